/*
 * Extension functions and helpers for Android widgets: clipping views, building GradientDrawable
 * backgrounds, press and translate animations, focus and touch-area control, RecyclerView spacing
 * and animator settings, ViewPager2 page scaling, long-press suppression, EditText length filters,
 * colored text spans, navigation-bar visibility and file-name trimming. The functions share no
 * state, and each acts only on its receiver or arguments. Several reach private framework members
 * by reflection and swallow failures, so a failed call leaves the widget unchanged instead of
 * throwing.
 */
package com.garrilia.aviation.utils

import android.graphics.Outline
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View
import android.view.ViewOutlineProvider
import android.view.ViewPropertyAnimator
import android.view.Window
import android.view.animation.BounceInterpolator
import android.view.animation.LinearInterpolator
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager2.widget.ViewPager2

import com.garrilia.aviation.App
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout

/**
 * @des 系统所有widget的扩展
 */
//view剪切成圆形
fun View.clipViewCircle() {
    // 必须设置为true
    clipToOutline = true
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // The outline is recomputed from the current size whenever the framework asks, so it
            // follows resizing; a non-square view gets an ellipse.
            outline.setOval(0, 0, view.width, view.height)
        }
    }
}

//view剪切成圆角矩形
fun View.clipViewRoundRect(radius: Float) {
    // 必须设置为true
    clipToOutline = true
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // radius is used as given, in pixels, unlike getShapeDrawable, which passes its radius
            // through dp2px.
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }
}

/**
 * 获取bg背景shape对象
 * @param bgColorId 背景颜色
 * @param radius 圆角半径, 0为直角
 * @param bgStrokeWidth 边框宽度, 0为不显示边框
 * @param bgStrokeColorId 边框颜色
 */
fun getShapeDrawable(
    @ColorInt bgColorId: Int,
    radius: Float = 0F,
    bgStrokeWidth: Float = 0F,
    @ColorInt bgStrokeColorId: Int = 0
): GradientDrawable {
    val drawable = GradientDrawable()
    // A radius or stroke width of 0 or less skips that setting, giving square corners or no
    // border; the stroke width is truncated to an Int after dp2px.
    if (radius > 0f) {
        drawable.cornerRadius = dp2px(radius)
    }
    if (bgStrokeWidth > 0f) {
        drawable.setStroke(dp2px(bgStrokeWidth).toInt(), bgStrokeColorId)
    }
    drawable.setColor(bgColorId)
    return drawable
}

//添加点击缩放效果
fun View.addClickStretchEffect() {
    // Pressing shrinks the view to 80% over 30 ms, and release or cancel restores full size.
    // Returning false leaves the event unconsumed, so normal click handling still runs.
    setOnTouchListener { _, event ->
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                animate().scaleX(0.8f).scaleY(0.8f).setDuration(30)
                    .setInterpolator(BounceInterpolator()).start()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                animate().cancel()
                animate().scaleX(1f).scaleY(1f).setDuration(30)
                    .setInterpolator(BounceInterpolator()).start()
            }
        }
        false
    }
}

/**
 * 使控件可以获取焦点
 */
fun View.forceRequestFocus() {
    // Touch-mode focusability is set before requestFocus, because without it a view cannot take
    // focus while in touch mode.
    isFocusable = true
    isFocusableInTouchMode = true
    requestFocus()
}

/**
 * 控件丢失焦点失去焦点
 */
fun View.forceLoseFocus() {
    isFocusable = false
    isFocusableInTouchMode = false
    clearFocus()
}

//扩展控件点击区域
fun View.expandClickRegion(expandValue: Int) {
    // The rect is built in a post to the parent so getHitRect reads the laid-out position. A 40x40
    // rect at (100,100) with expandValue 10 becomes 60x60 from (90,90). A parent holds one
    // touchDelegate, so expanding a second child replaces the first.
    val parent = this.parent as View
    parent.post {
        val rect = Rect()
        //设置控件Rect
        this.getHitRect(rect)
        rect.top -= expandValue
        rect.bottom += expandValue
        rect.left -= expandValue
        rect.right += expandValue
        //设置控件父布局上的触摸代理
        parent.touchDelegate = TouchDelegate(rect, this)
    }
}

//主动释放ImageView的bitmap资源
fun ImageView.releaseResource() {
    val drawable = drawable
    // Only a BitmapDrawable's bitmap is recycled, and the isRecycled check makes repeated calls
    // harmless.
    when (drawable) {
        is BitmapDrawable -> {
            val bitmap = drawable.bitmap
            bitmap?.let {
                if (!it.isRecycled) it.recycle()
            }
        }
    }
}

//关闭RecyclerView的更新动画效果
fun RecyclerView.closeDefaultAnimator() {
    // Zeroing all four durations and disabling change animations makes updates apply at once; a
    // null itemAnimator leaves the list as is.
    itemAnimator?.let {
        it.addDuration = 0
        it.changeDuration = 0
        it.moveDuration = 0
        it.removeDuration = 0
        (it as SimpleItemAnimator).supportsChangeAnimations = false
    }
}

//为RecyclerView设置线性item之间间隔的分割线
fun RecyclerView.setLinearItemDecoration(spacing: Int) {
    this.addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // The first position gets spacing above and below, and the rest only below, so equal
            // gaps appear above the first row and between rows.
            when (parent.getChildAdapterPosition(view)) {
                0 -> {
                    outRect.top = spacing
                    outRect.bottom = spacing
                }
                else -> {
                    outRect.bottom = spacing
                }
            }
        }
    })
}

/**
 * set GridLayoutManager item spacing
 */
fun RecyclerView.setGridItemDecoration(spanCount: Int, spacing: Int, includeEdge: Boolean) {
    this.addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view) // item position
            // With spanCount 3 and spacing 30, includeEdge gives left/right of 30/10, 20/20 and
            // 10/30 for columns 0 to 2; without edges they are 0/20, 10/10 and 20/0. Integer
            // division truncates when spacing is not a multiple of spanCount.
            val column = position % spanCount // item column

            if (includeEdge) {
                outRect.left =
                    spacing - column * spacing / spanCount // spacing - column * ((1f / spanCount) * spacing)
                outRect.right =
                    (column + 1) * spacing / spanCount // (column + 1) * ((1f / spanCount) * spacing)

                // With edges, only the first row gets a top inset. Without them, every later row
                // gets spacing on top, so nothing sits above the first row.
                if (position < spanCount) { // top edge
                    outRect.top = spacing
                }
                outRect.bottom = spacing // item bottom
            } else {
                outRect.left = column * spacing / spanCount // column * ((1f / spanCount) * spacing)
                outRect.right =
                    spacing - (column + 1) * spacing / spanCount // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                if (position >= spanCount) {
                    outRect.top = spacing // item top
                }
            }
        }
    })
}

//Viewpager2 fragment滑动缩放效果
fun ViewPager2.pagerChangeAnimator() {
    // A page at offset 0.5 is shifted 125 px and scaled to 0.5, and beyond 1 it is scaled to 0.
    // The absolute offset means pages on both sides shift right.
    setPageTransformer { page, position ->
        val absPos = Math.abs(position)
        //设置左右预留的宽度
        page.translationX = absPos * 250F
        //设置过渡动画
        val scale = if (absPos > 1) 0F else 1 - absPos
        page.scaleX = scale
        page.scaleY = scale
    }
}

//设置TabLayout指示器颜色（通过反射修改）
fun TabLayout.setIndicatorColor(@ColorRes resourceId: Int) {
    try {
        // Reads the private mTabStrip field and calls its setSelectedIndicatorColor with the color
        // resolved through App.instance; any failure is printed, and the indicator keeps its
        // color.
        val mTabStrip = TabLayout::class.java.getDeclaredField("mTabStrip")
        mTabStrip.isAccessible = true
        val mTabStripObj = mTabStrip.get(this)
        val method = mTabStripObj.javaClass
            .getDeclaredMethod("setSelectedIndicatorColor", Int::class.javaPrimitiveType)
        method.isAccessible = true
        method.invoke(mTabStripObj, ContextCompat.getColor(App.instance, resourceId))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

//移除TabLayout tab item的默认长按效果
fun TabLayout.removeDefaultLongClickListener() {
    // Only tabs present now are changed, so tabs added later stay long-clickable.
    val tabCount: Int = this.tabCount
    for (i in 0 until tabCount) {
        this.getTabAt(i)?.run {
            view.isLongClickable = false
            //去掉Android 8.0长按tab出现Toast
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                view.tooltipText = ""
            }
        }
    }
}

/**
 * 获取 EditText max length
 * @return
 */
fun EditText.getMaxCharLength(): Int {
    try {
        // The first filter whose class name matches LengthFilter has its mMax read by reflection;
        // no such filter, or any failure, yields 0.
        for (it in filters) {
            val cls: Class<*> = it::class.java
            // InputFilter.LengthFilter filter
            if (cls.name == "android.text.InputFilter\$LengthFilter") {
                for (field in cls.declaredFields) {
                    if (field.name == "mMax") {
                        field.isAccessible = true
                        return field.get(it) as Int
                    }
                }
            }
        }
    } catch (e: java.lang.Exception) {
        return 0
    }
    return 0
}

/**
 * EditText 设置max length
 */
fun EditText.setMaxCharLength(length: Int) {
    try {
        // Only an existing LengthFilter is changed in place; with none, the call does nothing.
        for (it in filters) {
            val cls: Class<*> = it::class.java
            // InputFilter.LengthFilter filter
            if (cls.name == "android.text.InputFilter\$LengthFilter") {
                for (field in cls.declaredFields) {
                    if (field.name == "mMax") {
                        field.isAccessible = true
                        field.set(it, length)
                    }
                }
            }
        }
    } catch (e: java.lang.Exception) {
    }
}

//修改同一个TextView内部不同文字之间的字体颜色
fun TextView.setDifferentTextColor(
    content: String,
    starts: IntArray,
    ends: IntArray,
    colors: IntArray
) {
    // Index i pairs starts[i], ends[i] and colors[i]. Ends are inclusive, so start 2 and end 4
    // color characters 2 to 4; an end of 0 or less runs to the end of the text. If a pair throws,
    // spans set before it are kept and the text is still applied.
    val builderSpan = SpannableString(content)
    try {
        //循环截取出每一个截取位置数组元素将builderSpan中对应截取位置的字体颜色修改成对应的colors[i]
        for (i in 0..starts.lastIndex) {
            val colorSpan = ForegroundColorSpan(colors[i])
            builderSpan.setSpan(
                colorSpan,  //颜色
                starts[i],  //开始截取位置
                if (ends[i] <= 0) builderSpan.length else ends[i] + 1,  //结束位置
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )  //设置截取规则
        }
    } catch (e: Exception) {
    }
    this.text = builderSpan
}

/**
 * 设置一个TextView不同位置,不同字体颜色
 */
fun TextView.setPartPositionTextColor(text: String, color: Int, startIndex: Int, count: Int) {
    // Empty text leaves the view unchanged. startIndex 3 with count 2 colors characters 3 and 4;
    // an out-of-range span is printed, and no text is set.
    if (!TextUtils.isEmpty(text)) {
        try {
            val style = SpannableStringBuilder(text)
            //设置部分文字颜色
            val foregroundColorSpan = ForegroundColorSpan(color)
            style.setSpan(
                foregroundColorSpan,
                startIndex,
                startIndex + count,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            //配置给TextView
            this.text = style
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/**
 * 横向移动动画 toX 移动的x轴位置
 * LinearInterpolator 是线性运动
 * AccelerateInterpolator 是加速运动
 * DecelerateInterpolator 是减速运动
 * AccelerateDecelerateInterpolator 是先加速后减速运动
 * AnticipateInterpolator 是先倒退再向前运动
 * AnticipateOvershootInterpolator 是先倒退，再向前加速，超出终点后，在倒退到终点
 * BounceInterpolator 是在终点位置有一个弹跳效果动画
 * CycleInterpolator 是循环播放指定次数，并且速率改变为正选曲线
 * OvershootInterpolator 是超过终点，回俩
 */
fun View.animateX(toX: Float): ViewPropertyAnimator {
    // The animator is returned so callers can chain more properties or a listener.
    return this.animate().setDuration(100).setInterpolator(LinearInterpolator())
        .translationX(toX)
}

/**
 * 纵向移动动画 toY 移动的y轴位置, alpha 目标透明度
 * LinearInterpolator 是线性运动
 * AccelerateInterpolator 是加速运动
 * DecelerateInterpolator 是减速运动
 * AccelerateDecelerateInterpolator 是先加速后减速运动
 * AnticipateInterpolator 是先倒退再向前运动
 * AnticipateOvershootInterpolator 是先倒退，再向前加速，超出终点后，在倒退到终点
 * BounceInterpolator 是在终点位置有一个弹跳效果动画
 * CycleInterpolator 是循环播放指定次数，并且速率改变为正选曲线
 * OvershootInterpolator 是超过终点，回俩
 */
fun View.animateY(alpha: Float, toY: Float): ViewPropertyAnimator {
    // alpha is the target opacity, animated together with the move over 100 ms.
    return this.animate().setDuration(100).setInterpolator(LinearInterpolator())
        .translationY(toY).alpha(alpha)
}

//禁用底部导航栏的长按功能
fun BottomNavigationView.removeDefaultLongClickListener() {
    // The first child is taken as the menu view, and each item's listener returns true, which
    // consumes the long press.
    val menuView = getChildAt(0) as BottomNavigationMenuView
    for (i in 0 until menuView.childCount) {
        val itemView = menuView.getChildAt(i) as BottomNavigationItemView
        itemView.setOnLongClickListener { true }
    }
}

/**
 * @param duration 点击之后, 重新设置可点击的时间 单位: 毫秒
 * 防快速点击
 */
fun View.setOnIntervalClick(duration: Long = 1000L) {
    //更新点击事件
    this.isEnabled = false
    // The view is disabled at once, and the block that re-enables it goes to
    // ExecutorUtil.mainThread with duration.
    ExecutorUtil.mainThread(duration) {
        this.isEnabled = true
    }
}

/**
 * 控制虚拟键开关
 * 虚拟键：navigationBar,导航按钮带的地方
 */
fun switchNavigationBar(window: Window, isShow: Boolean) {
    // Hiding also lays content out behind the bar, and IMMERSIVE_STICKY lets a swipe show the bar
    // only briefly.
    if (isShow) {
        val option = View.SYSTEM_UI_FLAG_VISIBLE
        window.decorView.systemUiVisibility = option
    } else {
        val option = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        window.decorView.systemUiVisibility = option
    }
}

/**
 * Both functions would compile to the same static signature taking a Window and a Boolean, so the
 * extension needs its own JVM name.
 */
@JvmName("switchWindowNavigationBar")
fun Window.switchNavigationBar(isShow: Boolean) = switchNavigationBar(this, isShow)

/**
 * 获取文件名（不含后缀名的文件名）
 */
fun String.getFileNameNoEx(): String {
    // The name is cut at the last dot, so "a.tar.gz" becomes "a.tar" and ".hidden" becomes empty;
    // a name without a dot is returned unchanged.
    if (this.isNotEmpty()) {
        val dot = this.lastIndexOf('.')
        if (dot > -1 && dot < this.length) {
            return this.substring(0, dot)
        }
    }
    return this
}
