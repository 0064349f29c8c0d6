/*
 * Lists a user's child accounts and lets the user create, rename or delete them through dialogs.
 * Every change path ends by calling getChildData, which asks TeamViewModel for the list and
 * replaces the adapter's contents on success or shows a toast on failure. initView sets up the
 * RecyclerView with an empty-state view and a header, and it loads the first page of data.
 * createObserver wires the per-row edit and delete icons, and onClick handles the add button. Each
 * action disables the view that opened a dialog until the dialog reports back, which blocks
 * opening a second copy.
 */
package com.garrilia.aviation.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garrilia.aviation.R
import com.garrilia.aviation.base.BaseBindingActivity
import com.garrilia.aviation.databinding.ActivityTeamBinding
import com.garrilia.aviation.model.ChildAccount
import com.garrilia.aviation.ui.adapter.TeamAdapter
import com.garrilia.aviation.ui.dialog.ConfirmDialog
import com.garrilia.aviation.ui.dialog.CreateChildCountDialog
import com.garrilia.aviation.ui.dialog.EditNickNameDialog
import com.garrilia.aviation.utils.ToastUtils
import com.garrilia.aviation.utils.sp2px
import com.garrilia.aviation.vm.TeamViewModel

/**
 * 团队管理页面
 */
class TeamActivity:BaseBindingActivity<TeamViewModel,ActivityTeamBinding>() {
    /**
     * The adapter is created lazily on first use, which happens in initView when it is attached to
     * the RecyclerView.
     */
    private val mAdapter by lazy { TeamAdapter() }
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mViewBind.tbvTitle.setTvTitleText(R.string.team_title)
        mViewBind.tbvTitle.setBackgroundColor(ContextCompat.getColor(mViewBind.tbvTitle.context, R.color.color_174277))
        //设置空页面
        mViewBind.rvTeam.layoutManager = LinearLayoutManager(this)
        mViewBind.rvTeam.adapter = mAdapter
        val emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, mViewBind.rvTeam, false)
        val mEmptyTv: TextView = emptyView.findViewById(R.id.empty_view_tv)
        // sp2px converts 12sp into pixels, so the size is passed with COMPLEX_UNIT_PX and the text
        // still scales with the user's font setting.
        mEmptyTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(12f))
        mEmptyTv.text = "暂无记录^_^"
        // BaseQuickAdapter shows this view when its data list is empty.
        mAdapter.setEmptyView(emptyView)
        //设置头部
        val headerView = LayoutInflater.from(this).inflate(R.layout.adapter_item_team_header, mViewBind.rvTeam, false)
        mAdapter.setHeaderView(headerView)

        // The first load happens here. Later reloads are triggered only by the dialog callbacks
        // and the delete callback.
        getChildData()
        mViewBind.listener = this
    }
    override fun createObserver() {
        super.createObserver()
        mAdapter.setOnItemChildClickListener(
            object : com.chad.library.adapter.base.listener.OnItemChildClickListener {
                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    // The clicked row's data is read from the adapter at the reported position and
                    // cast to ChildAccount. Rows of any other type would fail this cast.
                    val childAccount = adapter.getItem(position) as ChildAccount
                    val mView = view
                    when (view.id) {
                        R.id.iv_team_edit -> {
                            // The edit icon stays disabled until either dialog button fires, so a
                            // double tap cannot stack rename dialogs. The right button also
                            // reloads the list to show the new nickname.
                            mView.isEnabled = false
                            val nickNameDialog = EditNickNameDialog(childAccount)
                            nickNameDialog.setLeftViewListener {
                                mView.isEnabled = true
                            }
                            nickNameDialog.setRightViewListener {
                                //刷新数据
                                getChildData()
                                mView.isEnabled = true
                            }
                            nickNameDialog.show(supportFragmentManager, "EditNickNameDialog")
                        }
                        R.id.iv_team_delete -> {
                            val confirmDialog = ConfirmDialog(
                                "确定要删除这个子账号吗?", "取消", "确认"
                            )
                            mView.isEnabled = false
                            confirmDialog.setLeftViewListener {
                                mView.isEnabled = true
                            }
                            confirmDialog.setRightViewListener {
                                // The account is deleted by its user name. Re-enabling the icon,
                                // reloading the list and the success toast all wait for the view
                                // model's callback. The left button only re-enables the icon and
                                // makes no request.
                                mViewModel.deleteChildAccount(childAccount.mUserName) {
                                    mView.isEnabled = true
                                    getChildData()
                                    ToastUtils.showToast("删除成功")
                                }
                            }
                            confirmDialog.show(supportFragmentManager, "ConfirmDialog")
                        }
                    }
                }

            })

    }
     companion object{
         /**
          * 启动活动
          */
        fun start(context: Context){
            val intent = Intent(context,TeamActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.iv_team_add->{
                // The add button is disabled while the create dialog is open. Both buttons
                // re-enable it, but only the right one reloads the list.
                mViewBind.ivTeamAdd.isEnabled = false
                val createDialog = CreateChildCountDialog()
                createDialog.setLeftViewListener {
                    mViewBind.ivTeamAdd.isEnabled = true

                }
                createDialog.setRightViewListener {
                    mViewBind.ivTeamAdd.isEnabled = true
                    getChildData()
                }

                createDialog.show(supportFragmentManager, "CreateChildCountDialog")
            }
        }

    }
    fun getChildData(){
        // The first lambda receives the loaded accounts, and setList replaces every row rather
        // than appending. The second lambda runs on failure and leaves the current rows as they
        // are.
        mViewModel.getChildAccountsList({
            mAdapter.setList(it)
        }, {
            ToastUtils.showToast("获取数据失败")
        })
    }
}
