/*
 * A ConstraintLayout compound view shows an icon, a title, optional content text and, for bottom
 * menus, a grid RecyclerView of options. The constructor inflates the binding and reads the styled
 * attributes once, and is_bottom_menu decides whether the grid gets a layout manager. Callers then
 * fill the grid with one of the data setters. Each setter installs a new adapter whose item click
 * selects the tapped position. selectBgColor and switchSelect show or hide the grid.
 */
package com.garrilia.aviation.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrilia.aviation.R
import com.garrilia.aviation.databinding.CameraMenuItemLayoutBinding
import com.garrilia.aviation.model.CameraBean
import com.garrilia.aviation.ui.adapter.ItemAdapts
import com.garrilia.aviation.ui.adapter.PictureItemAdapter
import dji.v5.ux.core.extension.getColor

class CameraMenuItemWidget : ConstraintLayout {
    private lateinit var mBindView: CameraMenuItemLayoutBinding
    private var mIcon: Drawable? = null
    /**
     * Set only from the is_bottom_menu attribute; it decides whether selectBgColor also shows or
     * hides the grid.
     */
    private var mIsBottom = false

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        mBindView = CameraMenuItemLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        val ta = context.obtainStyledAttributes(
            attrs, R.styleable.CameraMenuWidget, defStyleAttr, 0
        )
        mIcon = ta.getDrawable(R.styleable.CameraMenuWidget_icon)
        mIsBottom = ta.getBoolean(R.styleable.CameraMenuWidget_is_bottom_menu, false)
        val title = ta.getString(R.styleable.CameraMenuWidget_title)
        val  content = ta.getString(R.styleable.CameraMenuWidget_tv_content)
        // The content view is hidden only here, from the attribute; setContent and setPanorama
        // change its text but never its visibility.
        if (TextUtils.isEmpty(content)) {
            mBindView.tvContent.visibility = GONE
        }
        if (!mIsBottom) {
            mBindView.recyclerMenu.visibility = GONE
        } else {
            // spanCount defaults to 1, a single column; with 3 the options are laid out three per
            // row.
            val spanCount = ta.getInt(R.styleable.CameraMenuWidget_spanCount, 1)
            mBindView.recyclerMenu.layoutManager = GridLayoutManager(context, spanCount)
        }
        mBindView.tvTitle.text = title
        mBindView.tvContent.text = content
        if (mIcon != null) {
            mBindView.img.setImageDrawable(mIcon)
        }
        // Recycled only after every attribute has been read; the TypedArray must not be used
        // afterwards.
        ta.recycle()
    }


    /**
     * On a widget that is not a bottom menu, only the background changes between color_174277 and
     * transparent.
     */
    fun selectBgColor(select: Boolean) {
        if (select) {
            mBindView.clBg.setBackgroundColor(
                this.getColor(
                    R.color.color_174277
                )
            )
            if (mIsBottom) {
                mBindView.recyclerMenu.visibility = View.VISIBLE
            }
        } else {
            mBindView.clBg.setBackgroundColor(
                this.getColor(
                    R.color.uxsdk_transparent
                )
            )
            if (mIsBottom) {
                mBindView.recyclerMenu.visibility = View.GONE
            }
        }
    }


    /**
     * 拍照模式
     */
    fun setPictureData(list: ArrayList<String>, callBack: ((Int) -> Unit)? = null) {
        val data = list.map { CameraBean(content = it) }.toMutableList()
        val adapter = PictureItemAdapter(data)
        mBindView.recyclerMenu.adapter = adapter
        // select runs before callBack, so the adapter is updated even when no callBack was given.
        adapter.setOnItemClickListener { _, _, pos ->
            adapter.select(pos)
            callBack?.invoke(pos)
        }
    }

    fun setMenDate(list: ArrayList<String>) {
        val data = mutableListOf<CameraBean>()
        list.forEach {
            data.add(CameraBean(content = it))
        }
        val adapter = ItemAdapts(data)
        mBindView.recyclerMenu.adapter = adapter
        adapter.setOnItemClickListener { _, _, pos ->
            adapter.select(pos)
        }
    }

    /**
     * The caller's list is handed to the adapter as it is, rather than built from strings.
     */
    fun setMenuData(list: ArrayList<CameraBean>) {
        val adapter = ItemAdapts(list)
        mBindView.recyclerMenu.adapter = adapter
        adapter.setOnItemClickListener { _, _, pos ->
            adapter.select(pos)
        }
    }

    fun setContent(time: Double) {
        // toInt drops the fraction, so 2.9 displays as "2s".
        mBindView.tvContent.text = "${time.toInt()}s"
    }

    /**
     * Returns whatever text is shown, such as "5s" after setContent(5.0).
     */
    fun getContent()=mBindView.tvContent.text.toString()

    fun setPanorama(content:String){
        mBindView.tvContent.text=content
    }


    /**
     * Requires setPictureData to have installed the adapter, because the adapter is cast to
     * PictureItemAdapter.
     */
    fun updatePosition(position: Int) {
        (mBindView.recyclerMenu.adapter as PictureItemAdapter).select(position)
    }


    /**
     * Toggles the grid whatever the value of mIsBottom.
     */
    fun switchSelect() {
        if (mBindView.recyclerMenu.visibility == View.GONE) {
            mBindView.recyclerMenu.visibility = View.VISIBLE
        } else {
            mBindView.recyclerMenu.visibility = View.GONE
        }
    }

}
