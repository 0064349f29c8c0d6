/*
 * Declares the login screen, typed by its view model and binding, plus a static launcher.
 */
package com.garrilia.aviation.ui.activity

import android.app.Activity
import android.content.Intent
import com.garrilia.aviation.base.BaseBindingActivity
import com.garrilia.aviation.databinding.ActivityLoginBinding
import com.garrilia.aviation.vm.LoginViewModel

class LoginActivity : BaseBindingActivity<LoginViewModel, ActivityLoginBinding>() {

    companion object {
        /**
         * Starts the screen with an explicit intent that carries no extras or flags.
         */
        fun open(activity: Activity) {
            activity.startActivity(Intent(activity, LoginActivity::class.java))
        }
    }
}
