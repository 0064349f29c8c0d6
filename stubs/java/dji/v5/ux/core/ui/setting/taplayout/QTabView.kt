// Stand-in for the drone UX widget library (dji.v5.ux, not published as a binary): one tab of a VerticalTabLayout,
// a plain view showing the tab's icon (its selected or normal drawable) on the icon's background.
package dji.v5.ux.core.ui.setting.taplayout

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView

class QTabView(context: Context, private val icon: TabIcon) : FrameLayout(context) {
    private val iconView = ImageView(context)

    var isChecked: Boolean = false
        set(value) {
            field = value
            iconView.setImageResource(if (value) icon.selectedIcon else icon.normalIcon)
        }

    init {
        iconView.setBackgroundResource(icon.background)
        addView(iconView, LayoutParams(icon.width, icon.height, icon.gravity))
        isChecked = false
    }

    class TabIcon private constructor(
        val selectedIcon: Int, val normalIcon: Int, val gravity: Int, val width: Int, val height: Int, val background: Int
    ) {
        class Builder {
            private var selectedIcon = 0
            private var normalIcon = 0
            private var gravity = Gravity.CENTER
            private var width = LayoutParams.WRAP_CONTENT
            private var height = LayoutParams.WRAP_CONTENT
            private var background = 0

            fun setIcon(selectedIcon: Int, normalIcon: Int) = apply {
                this.selectedIcon = selectedIcon
                this.normalIcon = normalIcon
            }

            fun setIconGravity(gravity: Int) = apply { this.gravity = gravity }

            fun setIconSize(width: Int, height: Int) = apply {
                this.width = width
                this.height = height
            }

            fun setBackground(background: Int) = apply { this.background = background }

            fun build() = TabIcon(selectedIcon, normalIcon, gravity, width, height, background)
        }
    }

    /** A tab's title; the project's tabs have none. */
    class TabTitle
}
