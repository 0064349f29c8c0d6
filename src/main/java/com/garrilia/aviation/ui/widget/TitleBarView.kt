/*
 * Builds a title bar in code with a back button on the left, a title, a right text button and,
 * when the isRightLoad attribute is set, a hidden LoadingView on the right. The init block reads
 * the two boolean attributes first. It then creates each child with a generated id, records its
 * size and constraints in one ConstraintSet, and applies that set once after all children are
 * added. By default the left button finishes the hosting Activity. The public setters restyle,
 * resize or re-wire the three text views. Resizing goes through a fresh ConstraintSet cloned from
 * the current layout, so constraints set earlier survive.
 */
package com.garrilia.aviation.ui.widget

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.garrilia.aviation.R
import com.garrilia.aviation.utils.addClickStretchEffect
import com.garrilia.aviation.utils.dp2px
import com.garrilia.aviation.utils.expandClickRegion

/**
 * 标题栏
 *
 * @constructor
 *
 * @param context 上下文
 * @param attrs 定义 xml 布局属性
 * @param defStyleAttr style
 */
class TitleBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): ConstraintLayout(context, attrs, defStyleAttr) {
    /** 左侧按钮 */
    private lateinit var mTvLeft: TextView
    /** 标题 */
    private lateinit var mTvTitle: TextView
    /** 右侧按钮 */
    private lateinit var mTvRight: TextView
    /** 右侧是否有加载 */
    private var isRightLoad = false
    /** 是否展示左侧标题*/
    private var isLeftTitle = false
    /**
     * Stays null unless isRightLoad was true at construction, so callers of getLoadImgRight must
     * handle null.
     */
    private var mLoadImgRight: LoadingView? = null

    /** 右侧加载图标*/
    fun getLoadImgRight(): LoadingView? {
        return mLoadImgRight
    }

    /**
     * 右侧按钮
     */
    fun getTvRight(): TextView {
        // Exposes the right text view itself, so callers can change properties that no setter here
        // covers.
        return mTvRight
    }

    /**
     * 设置 view 的宽度和高度
     *
     * @param view
     * @param width
     * @param height
     */
    private fun setViewWidthAndHeight(view: View, width: Int, height: Int) {
        // Cloning first copies every child's existing constraints; applying a bare ConstraintSet
        // would replace them, so here only the given view's width and height change.
        val set = ConstraintSet()
        set.clone(this)
        set.constrainWidth(view.id, width)
        set.constrainHeight(view.id, height)
        set.applyTo(this)
    }

    /**
     * 设置 mTvLeft 的宽度和高度
     *
     * @param width
     * @param height
     */
    fun setTvLeftWidthAndHeight(width: Int, height: Int) {
        setViewWidthAndHeight(mTvLeft, width, height)
    }

    /**
     * 设置 mTvLeft 背景
     *
     * @param resId
     */
    fun setTvLeftBackgroundResource(resId: Int) {
        mTvLeft.setBackgroundResource(resId)
    }

    /**
     * 设置 mTvLeft 字体大小
     *
     * @param size 像素值
     */
    fun setTvLeftTextSize(size: Float) {
        // The size is taken in raw pixels, not sp, so the user's font scale is not applied again.
        mTvLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    /**
     * 设置 mTvLeft 字体颜色
     *
     * @param resId
     */
    fun setTvLeftTextColor(resId: Int) {
        // resId is a color resource id, resolved through ContextCompat before it is set.
        mTvLeft.setTextColor(ContextCompat.getColor(context, resId))
    }

    /**
     * 设置 mTvLeft 字体样式
     *
     * @param isBold
     */
    fun setTvLeftTextStyle(isBold: Boolean) {
        if (isBold) {
            // Only the typeface changes; DEFAULT_BOLD or DEFAULT replaces any typeface set
            // earlier.
            mTvLeft.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            mTvLeft.setTypeface(Typeface.DEFAULT);
        }
    }

    /**
     * 设置 mTvLeft 名称
     *
     * @param resId
     */
    fun setTvLeftText(resId: Int) {
        mTvLeft.setText(resId)
    }

    /**
     * 设置 mTvLeft 名称
     *
     * @param text
     */
    fun setTvLeftText(text: String) {
        mTvLeft.text = text
    }

    /**
     * 添加 mTvLeft 点击事件
     */
    fun setTvLeftOnClickListener(listener: () -> Unit) {
        mTvLeft.addClickStretchEffect()
        // This replaces the default listener installed in init, so the left button no longer
        // finishes the Activity unless the passed lambda does so.
        mTvLeft.setOnClickListener { listener() }
    }

    /**
     * 设置 mTvTitle 的宽度和高度
     *
     * @param width
     * @param height
     */
    fun setTvTitleWidthAndHeight(width: Int, height: Int) {
        setViewWidthAndHeight(mTvTitle, width, height)
    }

    /**
     * 设置 mTvTitle 字体大小
     *
     * @param size 像素值
     */
    fun setTvTitleTextSize(size: Float) {
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    /**
     * 设置 mTvTitle 字体颜色
     *
     * @param resId
     */
    fun setTvTitleTextColor(resId: Int) {
        mTvTitle.setTextColor(ContextCompat.getColor(context, resId))
    }

    /**
     * 设置 mTvTitle 字体样式
     *
     * @param isBold
     */
    fun setTvTitleTextStyle(isBold: Boolean) {
        if (isBold) {
            mTvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            mTvTitle.setTypeface(Typeface.DEFAULT);
        }
    }

    /**
     * 设置 mTvTitle 名称
     *
     * @param resId
     */
    fun setTvTitleText(resId: Int) {
        mTvTitle.setText(resId)
    }

    /**
     * 设置 mTvTitle 名称
     *
     * @param text
     */
    fun setTvTitleText(text: String) {
        mTvTitle.text = text
    }

    /**
     * 设置 mTvTitle 背景
     *
     * @param resId
     */
    fun setTvTitleBackgroundResource(resId: Int) {
        // The text is cleared so that only the background resource shows in the title slot.
        mTvTitle.text = ""
        mTvTitle.setBackgroundResource(resId)
    }

    /**
     * 设置 mTvRight 的宽度和高度
     *
     * @param width
     * @param height
     */
    fun setTvRightWidthAndHeight(width: Int, height: Int) {
        setViewWidthAndHeight(mTvRight, width, height)
    }

    /**
     * 设置 mTvRight 背景
     *
     * @param resId
     */
    fun setTvRightBackgroundResource(resId: Int) {
        mTvRight.setBackgroundResource(resId)
    }

    /**
     * 设置 mTvRight 字体大小
     *
     * @param size 像素值
     */
    fun setTvRightTextSize(size: Float) {
        mTvRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    /**
     * 设置 mTvRight 字体颜色
     *
     * @param resId
     */
    fun setTvRightTextColor(resId: Int) {
        mTvRight.setTextColor(ContextCompat.getColor(context, resId))
    }

    /**
     * 设置 mTvRight 字体样式
     *
     * @param isBold
     */
    fun setTvRightTextStyle(isBold: Boolean) {
        if (isBold) {
            mTvRight.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            mTvRight.setTypeface(Typeface.DEFAULT);
        }
    }

    /**
     * 设置 mTvRight 名称
     *
     * @param resId
     */
    fun setTvRightText(resId: Int) {
        mTvRight.setText(resId)
    }

    /**
     * 设置 mTvRight 名称
     *
     * @param text
     */
    fun setTvRightText(text: String) {
        mTvRight.text = text
    }

    /**
     * 设置 mTvRight 可不可用
     *
     * @param isEnabled
     */
    fun isTvRightEnabled(isEnabled: Boolean) {
        mTvRight.isEnabled = isEnabled
        // A disabled right button is drawn at half opacity, and being disabled also stops it from
        // delivering clicks.
        mTvRight.alpha = if (isEnabled) 1f else 0.5f
    }

    /**
     * 添加 mTvRight 点击事件
     */
    fun setTvRightOnClickListener(listener: () -> Unit) {
        mTvRight.addClickStretchEffect()
        mTvRight.setOnClickListener { listener() }
    }

    init {
        // Both flags default to false. They are read before any child is built because they decide
        // where the title sits and whether the loading view exists.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBarView, defStyleAttr, 0)
        isRightLoad = typedArray.getBoolean(R.styleable.TitleBarView_isRightLoad, isRightLoad)
        isLeftTitle = typedArray.getBoolean(R.styleable.TitleBarView_isLeftTitle, isLeftTitle)
        typedArray.recycle()
        // 创建 Set 对象，设置约束
        val set = ConstraintSet()
        // The set is cloned before the children below exist; each block adds its view and then
        // records constraints for that view's generated id.
        set.clone(this)

        run {
            // 左侧文本
            val tvLeft = TextView(context)
            tvLeft.id = View.generateViewId()
            // The back icon is attached only when the drawable resolves. Otherwise the left view
            // stays an empty button of width dp2px(30F).
            val drawableLeft = ContextCompat.getDrawable(context, R.drawable.ic_back)
            if (drawableLeft != null) {
                drawableLeft.setBounds(0, 0, drawableLeft.intrinsicWidth, drawableLeft.intrinsicHeight)
                tvLeft.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null)
            }
            // 添加到布局中
            addView(tvLeft)

            // 设置 mTvLeft 的宽度和高度
            set.constrainWidth(tvLeft.id, dp2px(30F).toInt())
            // MATCH_CONSTRAINT together with top and bottom pinned to the parent makes the left
            // button as tall as the bar.
            set.constrainHeight(tvLeft.id, ConstraintSet.MATCH_CONSTRAINT)

            // 添加左侧约束
            set.connect(tvLeft.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            set.connect(tvLeft.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            set.connect(tvLeft.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            set.setMargin(tvLeft.id, ConstraintSet.START, dp2px(5F).toInt());

            mTvLeft = tvLeft
        }

        run {
            // 标题
            val tvTitle = TextView(context)
            tvTitle.id = View.generateViewId()
            // getDimension already returns pixels, so the size is set with COMPLEX_UNIT_PX to
            // avoid scaling it a second time.
            tvTitle.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                tvTitle.resources.getDimension(dji.v5.ux.R.dimen.uxsdk_text_size_15sp)
            )
            tvTitle.setTextColor(ContextCompat.getColor(context, R.color.white))
            tvTitle.gravity = Gravity.CENTER

            tvTitle.typeface = Typeface.DEFAULT_BOLD
            // 添加到布局中
            addView(tvTitle)

            // 设置 mTvTitle 的宽度和高度
            set.constrainWidth(tvTitle.id, ConstraintSet.WRAP_CONTENT)
            set.constrainHeight(tvTitle.id, ConstraintSet.WRAP_CONTENT)

            // 添加上下约束
            set.connect(tvTitle.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            set.connect(tvTitle.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            // 水平约束
            if (isLeftTitle) {
                // 添加左侧约束
                set.connect(tvTitle.id, ConstraintSet.START, mTvLeft.id, ConstraintSet.START);
                // Example: the left button starts 5 dp from the edge and is 30 dp wide. The
                // title's start is the button's start plus 30 dp, so the title begins at 35 dp,
                // where the button ends.
                set.setMargin(tvTitle.id, ConstraintSet.START, dp2px(30F).toInt());
            } else {
                // 居中约束
                set.connect(tvTitle.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
                // Pinning both start and end to the parent with a WRAP_CONTENT width centers the
                // title horizontally.
                set.connect(tvTitle.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            }

            mTvTitle = tvTitle
        }

        run {
            // 右侧文本
            val tvRight = TextView(context)
            tvRight.id = View.generateViewId()
            // 添加到布局中
            addView(tvRight)

            // 设置 mTvRight 的宽度和高度
            set.constrainWidth(tvRight.id, ConstraintSet.WRAP_CONTENT)
            set.constrainHeight(tvRight.id, ConstraintSet.WRAP_CONTENT)

            // 添加右侧约束
            set.connect(tvRight.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            set.connect(tvRight.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            set.connect(tvRight.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            // The right text sits 15 dp from the end edge and is vertically centered by its top
            // and bottom constraints.
            set.setMargin(tvRight.id, ConstraintSet.END, dp2px(15F).toInt());

            mTvRight = tvRight
        }

        if (isRightLoad) {
            // 右侧加载图标
            val loadImgRight = LoadingView(context)
            loadImgRight.id = View.generateViewId()
            // 添加到布局中
            addView(loadImgRight)

            // 设置 mLoadImgRight 的宽度和高度
            set.constrainWidth(loadImgRight.id, dp2px(25F).toInt())
            set.constrainHeight(loadImgRight.id, dp2px(25F).toInt())

            // 添加右侧约束
            set.connect(loadImgRight.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            set.connect(loadImgRight.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            set.connect(loadImgRight.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            // The loading view uses the same end edge as the right text, but with a 10 dp margin
            // and a fixed 25 dp box, so it shares that corner of the bar.
            set.setMargin(loadImgRight.id, ConstraintSet.END, dp2px(10F).toInt());

            // It starts hidden; callers show it through getLoadImgRight.
            loadImgRight.visibility = View.GONE
            mLoadImgRight = loadImgRight
        }

        // A single applyTo writes every recorded constraint. Without it, the added views would
        // have no constraints and would sit at the top-left corner.
        set.applyTo(this)

        setBackgroundResource(R.color.color_3a3e42)
        val clickView = mTvLeft
        clickView.expandClickRegion(dp2px(20F).toInt())
        clickView.addClickStretchEffect()
        // The as? cast yields null when the view's context is not an Activity, and the tap then
        // does nothing.
        clickView.setOnClickListener {
            (context as? Activity)?.finish()
        }
    }
}
