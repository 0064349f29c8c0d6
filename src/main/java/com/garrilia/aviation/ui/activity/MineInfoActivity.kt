/*
 * Opens the personal-centre screen; the activity declares nothing beyond its launcher, so all
 * behaviour comes from BaseBindingActivity and its binding.
 */
package com.garrilia.aviation.ui.activity

import android.content.Context
import android.content.Intent
import com.garrilia.aviation.base.BaseBindingActivity
import com.garrilia.aviation.databinding.ActivityMineInfoBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * 个人中心: hosts the mine-info navigation graph (profile, nickname, phone, password).
 */
class MineInfoActivity : BaseBindingActivity<BaseViewModel, ActivityMineInfoBinding>() {
    companion object {
        /**
         * 启动活动
         */
        fun start(context: Context) {
            // Explicit intent with no extras.
            context.startActivity(Intent(context, MineInfoActivity::class.java))
        }
    }
}
