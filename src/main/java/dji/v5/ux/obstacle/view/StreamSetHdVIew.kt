/*
 * Shows a three-tab picker for live stream quality and keeps it in sync with the live stream
 * manager. Each time the view is attached, it rounds the tab strip's corners and rebuilds the
 * tabs. Each tab carries its StreamQuality as its tag. It then reads the current quality and
 * selects the matching tab while the selection listener is detached. Only later user selections
 * reach onTabSelected, which writes the chosen quality back to the manager.
 */
package dji.v5.ux.obstacle.view

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import dji.v5.manager.datacenter.MediaDataCenter
import dji.v5.manager.datacenter.livestream.StreamQuality
import dji.v5.manager.interfaces.ILiveStreamManager
import dji.v5.ux.R
import dji.v5.ux.core.base.widget.ConstraintLayoutWidget
import dji.v5.ux.obstacle.AvoidanceShortcutWidget

/**
 * @Description: 图传分辨率设置View
 */
class StreamSetHdVIew @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null

) : ConstraintLayoutWidget<AvoidanceShortcutWidget.ModelState>(context, attrs) ,
    TabLayout.BaseOnTabSelectedListener<TabLayout.Tab> {
    private lateinit var tbSetStreamHd: TabLayout
    /**
     * Fetched once at construction and shared by the read in onAttachedToWindow and the write in
     * onTabSelected.
     */
    private val streamManager: ILiveStreamManager = MediaDataCenter.getInstance().liveStreamManager

    private var title: TextView? = null

    /**
     * Supplies only the tab labels; the tab order comes from getLiveStreamQualities.
     */
    private val tabItemResMap:Map<StreamQuality, String> = mapOf(
        StreamQuality.SD to "低清",
        StreamQuality.HD to "标清",
        StreamQuality.FULL_HD to "高清",
    )

    private fun getLiveStreamQualities(): Array<StreamQuality> {
        return arrayOf(StreamQuality.FULL_HD, StreamQuality.HD, StreamQuality.SD)
    }
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        tbSetStreamHd= findViewById(R.id.tb_set_stram_hd)
        title= findViewById(R.id.tv_stream_hd_title)
        tbSetStreamHd.setClipToOutline(true)
        tbSetStreamHd.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                if (outline != null) {
                    val radius = context.resources.getDimension(R.dimen.uxsdk_4_dp)
                    // The radius is read from resources on every outline request, and a null view
                    // gives a zero-sized outline.
                    outline.setRoundRect(0, 0, view?.width?:0, view?.height?:0, radius)
                }
            }
        }

        // Tabs are cleared first so repeated attaches do not stack duplicates, and they are added
        // unselected so only updateSelectTab picks one.
        tbSetStreamHd.removeAllTabs()
        getLiveStreamQualities().forEachIndexed { index, streamQuality ->
            tbSetStreamHd.addTab(generateTabItem(streamQuality),false)
        }
        val isSetScreen = streamManager.getLiveStreamQuality()
        updateSelectTab(isSetScreen)
    }

    override fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        LayoutInflater.from(context).inflate(R.layout.uxsdk_setting_menu_stream_resolution_layout, this, true)
    }

    private fun generateTabItem(type: StreamQuality): TabLayout.Tab {
        val tabSD = tbSetStreamHd.newTab()
        tabSD.text = tabItemResMap[type]
        tabSD.tag=type
        return tabSD
    }
    /**
     * Either path ends with the listener registered: selectTab re-adds it on a match, otherwise
     * the line after the loop does.
     */
    private fun updateSelectTab(type: StreamQuality) {

        for (i in 0 until tbSetStreamHd.tabCount) {
            val tab = tbSetStreamHd.getTabAt(i)
            if (tab?.tag == type) {
                selectTab(tab)
                return
            }
        }
        tbSetStreamHd.addOnTabSelectedListener(this)
    }
    private fun selectTab(tab: TabLayout.Tab?) {
        // Detaching first stops the programmatic select from calling setLiveStreamQuality with the
        // value just read.
        tbSetStreamHd.removeOnTabSelectedListener(this)
        tab?.select()
        tbSetStreamHd.addOnTabSelectedListener(this)
    }
    override fun reactToModelChanges() {
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Reads back the tag assigned in generateTabItem.
        val type = tab?.tag as StreamQuality
        streamManager.setLiveStreamQuality(type)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }
}
