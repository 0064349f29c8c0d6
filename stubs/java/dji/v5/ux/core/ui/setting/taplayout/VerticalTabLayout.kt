// Stand-in for the drone UX widget library (dji.v5.ux, not published as a binary): a column of icon tabs tied to a
// ViewPager whose adapter is a TabAdapter: a tap on a tab shows its page, and the page shown checks its tab.
package dji.v5.ux.core.ui.setting.taplayout

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager

class VerticalTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
    }

    fun setupWithViewPager(viewPager: ViewPager) {
        removeAllViews()
        val adapter = viewPager.adapter as? TabAdapter ?: return
        for (position in 0 until adapter.count) {
            addView(QTabView(context, adapter.getIcon(position)).apply {
                setBackgroundResource(adapter.getBackground(position))
                setOnClickListener { viewPager.currentItem = position }
            })
        }
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = check(position)
        })
        check(viewPager.currentItem)
    }

    private fun check(position: Int) {
        for (i in 0 until childCount) (getChildAt(i) as QTabView).isChecked = i == position
    }
}
