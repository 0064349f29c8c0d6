// Stand-in for the drone UX widget library (dji.v5.ux, not published as a binary): what a VerticalTabLayout asks
// its pager's adapter for each tab.
package dji.v5.ux.core.ui.setting.taplayout;

public interface TabAdapter {
    int getCount();

    int getBadge(int position);

    QTabView.TabIcon getIcon(int position);

    QTabView.TabTitle getTitle(int position);

    int getBackground(int position);
}
