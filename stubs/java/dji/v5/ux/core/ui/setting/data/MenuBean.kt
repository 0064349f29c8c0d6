// Stand-in for the drone UX widget library (dji.v5.ux, not published as a binary): a settings menu entry, its icon
// when selected and when not.
package dji.v5.ux.core.ui.setting.data

class MenuBean(val selectIcon: Int, val normalIcon: Int)
