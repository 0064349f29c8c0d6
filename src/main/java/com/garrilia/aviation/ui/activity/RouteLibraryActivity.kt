/*
 * Hosts the route library: tabs backed by a ViewPager2, a spinner for choosing the aircraft model,
 * and import of KMZ files into a cache folder. initView builds the tabs and drops the first tab
 * label unless App.platformAppVer is "1". It then restores the saved model name from MMKV into
 * both the spinner and the remote fragment. Spinner picks push a numeric product code to the
 * remote fragment and save the model name back to MMKV, with entriesList and mProductTypeList
 * matched by index. A picked file is checked for ".kmz", copied into rootDir on the IO dispatcher,
 * and added to the local fragment, whose tab index also depends on the platform value.
 */
package com.garrilia.aviation.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.garrilia.aviation.App
import com.garrilia.aviation.base.BaseBindingActivity
import com.garrilia.aviation.databinding.ActivityRouterLibraryBinding
import com.garrilia.aviation.ui.adapter.RouterStateAdapter
import com.garrilia.aviation.ui.dialog.SelectMarkModeDialog
import com.garrilia.aviation.ui.fragment.routeLibrary.RouterLocalFragment
import com.garrilia.aviation.ui.fragment.routeLibrary.RouterRemoteFragment
import com.garrilia.aviation.utils.FileUtil
import com.garrilia.aviation.utils.MMKVUtil
import com.garrilia.aviation.utils.ToastUtils
import com.garrilia.aviation.utils.addClickStretchEffect
import com.garrilia.aviation.utils.removeDefaultLongClickListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import dji.v5.utils.common.DiskUtil
import dji.v5.ux.R

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import me.hgj.jetpackmvvm.util.LogUtils

class RouteLibraryActivity :
    BaseBindingActivity<BaseViewModel, ActivityRouterLibraryBinding>() {

    companion object {
        const val OPEN_FILE_CHOOSER = 0

        /**
         * Starts this screen with the name in the "ProductTypeName" extra; initView itself takes
         * the starting model from MMKV.
         */
        fun open(context: Context, productName: String) {
            val intent = Intent(context, RouteLibraryActivity::class.java)
            intent.putExtra("ProductTypeName", productName)
            context.startActivity(intent)
        }
    }

    /**
     * Index of the spinner row last applied. It starts at 0, so row 0 counts as already chosen
     * until onItemSelected sees a different position.
     */
    var mSelectedPosition: Int = 0


    val adapter by lazy {
        RouterStateAdapter(supportFragmentManager, lifecycle)
    }

    /**
     * Folder for imported KMZ files; copyPath appends the file name straight onto this string.
     */
    private val rootDir: String =
        DiskUtil.getExternalCacheDirPath(App.instance, "waypoint/")
    /**
     * Model names shown in the spinner and stored in MMKV; position i pairs with
     * mProductTypeList[i].
     */
    private val entriesList:MutableList<String> by lazy {
        mutableListOf(
            "M30",
            "M300",
            "M30D",
            "Mavic3EnterpriseAdvanced",
            "M350",
            "Matrice3"
        )
    }
    /**
     * Product codes handed to the remote fragment as strings; must keep the same length and order
     * as entriesList.
     */
    private val mProductTypeList:MutableList<Int> by lazy {
        mutableListOf( 67, 60, 80, 77, 89, 91)
    }
    /**
     * Tab title resources; initView removes the first one when the platform value isn't "1", so
     * every later title shifts down one position.
     */
    private val tabTxView = arrayListOf(
        com.garrilia.aviation.R.string.router_device,
        com.garrilia.aviation.R.string.router_remote,
        com.garrilia.aviation.R.string.router_local
    )


    override fun initView(savedInstanceState: Bundle?) {
        prepareMissionData()
        mViewBind.ivRouterBack.addClickStretchEffect()
        mViewBind.tvUploadKmz.addClickStretchEffect()
        mViewBind.addMarkRoute.addClickStretchEffect()
        mViewBind.tlKzmList.removeDefaultLongClickListener()
        // Swiping is off, so pages change only through the tab listener setting currentItem.
        mViewBind.vpKmz.setUserInputEnabled(false)
        mViewBind.vpKmz.adapter = adapter
        // The device tab only exists on platform "1"; otherwise the remote tab moves to index 0
        val fragment = if (App.platformAppVer == "1") {
            // With all three tabs, the remote fragment sits at index 1; otherwise it sits at index
            // 0.
            adapter.getFragment(1) as RouterRemoteFragment
        } else {
            mViewBind.spinner.visibility = View.GONE
            tabTxView.removeAt(0)
            adapter.getFragment(0) as RouterRemoteFragment
        }
        TabLayoutMediator(
            mViewBind.tlKzmList, mViewBind.vpKmz
        ){
            tab, position ->
            tab.text = getString(tabTxView[position])
        }.attach()
        val mAdapter = object : ArrayAdapter<String>(
            this@RouteLibraryActivity, R.layout.uxsdk_spinner_item_bord
        ){
            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View? {
                val view = super.getDropDownView(position, convertView, parent) as TextView?
                if (view != null) {
                    // Every row except the first gets its right-hand drawable made transparent
                    // rather than removed.
                    if (position != 0 && checkRightCompoundDrawable(view)) {
                        val drawable: Drawable = view.compoundDrawables[2].mutate()
                        drawable.alpha = 0
                        view.setCompoundDrawables(null, null, drawable, null)
                    }
                    // The applied row is drawn in full white and the others in 75% white.
                    if (mSelectedPosition == position) {
                        view.setTextColor(
                            ContextCompat.getColor(
                                this@RouteLibraryActivity,
                                R.color.uxsdk_white
                            )
                        )
                    } else {
                        view.setTextColor(
                            ContextCompat.getColor(
                                this@RouteLibraryActivity,
                                R.color.uxsdk_white_75_percent
                            )
                        )
                    }
                }
                return view
            }

            private fun checkRightCompoundDrawable(view: TextView?): Boolean {
                // Slot 2 of compoundDrawables is the right-hand drawable (order: left, top, right,
                // bottom).
                return view != null && view.compoundDrawables != null && view.compoundDrawables.size == 4 && view.compoundDrawables[2] != null
            }
        }
        mViewBind.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                LogUtils.warnInfo("onItemSelected , mSelectedPosition=$mSelectedPosition,position=$position")
                // Ignores callbacks for the row already applied. Because mSelectedPosition starts
                // at 0, picking row 0 at startup skips this block, and the fragment value then
                // comes only from initView.
                if (mSelectedPosition != position) {
                    mViewBind.spinner.setSelection(position, true)
                    mSelectedPosition = position
                    fragment.productTypeName = mProductTypeList[position].toString()
                    MMKVUtil.encode("ProductTypeName",entriesList[position])
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                LogUtils.warnInfo("onNothingSelected")
            }
        }
        mAdapter.addAll(entriesList)
        mViewBind.spinner.adapter = mAdapter
        // An empty stored value falls back to "M30". For example, a stored "M350" gives index 4,
        // product code 89, and spinner row 4.
        val string = MMKVUtil.decodeString("ProductTypeName") ?. let{ if(it.isEmpty())"M30" else it }
        val indexOf = entriesList.indexOf(string)
        fragment.productTypeName = mProductTypeList[indexOf].toString()
        // This selection fires onItemSelected, which records the index whenever it isn't 0.
        mViewBind.spinner.setSelection(indexOf, true)
        initListener()
    }

    private fun initListener(){
        mViewBind.setListener(this)
        // On platform "1", the spinner shows only on tab 1 (remote) and the local group only on
        // tab 2. Otherwise the local group goes with tab 1.
        mViewBind.tlKzmList.addOnTabSelectedListener(object :TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (App.platformAppVer == "1") {
                    if (tab?.position == 1){
                        mViewBind.spinner.visible()
                    }
                    if (tab?.position == 2) {
                        mViewBind.groupLocal.visible()
                    }
                } else {
                    if (tab?.position == 1) {
                        mViewBind.groupLocal.visible()
                    }
                }
                if (tab?.position == 2) {
                    mViewBind.groupLocal.visible()
                }

                if (tab != null) {
                    // Moves the ViewPager2 to match the tab, since user swiping is disabled.
                    mViewBind.vpKmz.currentItem = tab.position
                }
            }

            // Hides exactly what onTabSelected showed for the same position.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if (App.platformAppVer == "1") {
                    if (tab?.position == 1){
                        mViewBind.spinner.gone()
                    }
                    if (tab?.position == 2) {
                        mViewBind.groupLocal.gone()
                    }
                } else {
                    if (tab?.position == 1) {
                        mViewBind.groupLocal.gone()
                    }
                }
                if (tab?.position == 2) {
                    mViewBind.groupLocal.gone()
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

    }

    /**
     * Creates the import folder up front, so the FileOutputStream in copyPath has a directory to
     * write into.
     */
    private fun prepareMissionData() {
        val rootFile = File(rootDir)
        if (!rootFile.exists()) {
            rootFile.mkdirs()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            com.garrilia.aviation.R.id.iv_router_back -> {
                // back
                finish()
            }
            com.garrilia.aviation.R.id.tv_upload_kmz -> {
                showFileChooser()
            }
            com.garrilia.aviation.R.id.add_mark_route -> {
                // Passes the dialog's class name as the fragment tag.
                SelectMarkModeDialog().apply {
                    show(supportFragmentManager, this.javaClass.simpleName)
                }
            }
        }
    }

    private fun showFileChooser() {
        // Accepts any MIME type; the KMZ test happens later, on the resolved path, in checkPath.
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "*/*"
            addCategory(Intent.CATEGORY_OPENABLE)
        }
        val chooser = Intent.createChooser(intent, "Select KMZ File")
        startActivityForResult(chooser, OPEN_FILE_CHOOSER)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // resultCode isn't inspected, so any result that carries a Uri starts an import.
            OPEN_FILE_CHOOSER -> if (data != null) {
                val uri = data.data
                if (uri != null) {
                    sendWayLines(uri)
                }
            }

            else -> {}
        }
    }

    private fun sendWayLines(uri: Uri) {
        // Runs on the IO dispatcher because the copy blocks. A Uri that FileUtil can't turn into a
        // path ends the import without a message.
        lifecycleScope.launch(Dispatchers.IO) {
            val imgPath = FileUtil.getFilePathByUri(uri) ?: return@launch
            if (checkPath(imgPath)) {
                val targetImgPath: String = copyPath(imgPath)
                // The local fragment is tab 2 with three tabs and tab 1 otherwise. addData is
                // called from this IO coroutine, not from the main thread.
                if (App.platformAppVer == "1") {
                    (adapter.getFragment(2) as RouterLocalFragment).addData(targetImgPath)
                } else {
                    (adapter.getFragment(1) as RouterLocalFragment).addData(targetImgPath)
                }
            }
        }
    }

    /**
     * Copies the file byte for byte, in 1 KB chunks, into rootDir under its original name. An
     * existing file with that name is overwritten, and the new path is returned.
     */
    private fun copyPath(source: String): String {
        val sourceFile = File(source)
        val sourceName = sourceFile.name

        val target = "${rootDir}${sourceName}"
        val targetFile = File(target)
        // The use blocks close both streams even if a read or write throws.
        FileInputStream(sourceFile).use { inputFileStream ->
            FileOutputStream(targetFile).use { outputFileStream ->
                val bytes = ByteArray(1024)
                var byteRead: Int = 0
                // read returns -1 at end of file. Only byteRead bytes are written, so a short
                // final chunk adds no stale bytes.
                while (inputFileStream.read(bytes).also { byteRead = it } != -1) {
                    outputFileStream.write(bytes, 0, byteRead)
                }
            }
        }

        return target
    }

    /**
     * A substring test: "a.kmz.bak" passes and "A.KMZ" fails. A rejected path shows a toast and
     * returns false, so nothing is copied.
     */
    private fun checkPath(curMissionPath: String): Boolean {
        if (!curMissionPath.contains(".kmz")) {
            ToastUtils.showToast("Please choose KMZ file")
            return false
        } else {
            return true
        }
    }
}
