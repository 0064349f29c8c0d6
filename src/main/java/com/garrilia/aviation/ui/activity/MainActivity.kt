/*
 * Hosts the navigation fragment container and takes over the system back button. Inside the nav
 * graph, back moves up one destination. On mainFragment, two presses within two seconds are needed
 * to close the activity.
 */
package com.garrilia.aviation.ui.activity

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.garrilia.aviation.R
import com.garrilia.aviation.base.BaseBindingActivity
import com.garrilia.aviation.databinding.ActivityMainBinding
import com.garrilia.aviation.utils.ToastUtils
import com.garrilia.aviation.vm.MainViewModel

class MainActivity : BaseBindingActivity<MainViewModel, ActivityMainBinding>() {


    /**
     * Time in milliseconds of the last back press that showed the exit toast; starting at 0 means
     * the first press on the main screen always falls outside the 2000 ms window.
     */
    var exitTime = 0L
    override fun initView(savedInstanceState: Bundle?) {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val navController: NavController =
                    Navigation.findNavController(this@MainActivity, R.id.main_fragment)
                // A null current destination falls through to the exit branch, just as being on
                // mainFragment does.
                if (navController.currentDestination != null && navController.currentDestination!!.id != R.id.mainFragment) {
                    navController.navigateUp()
                } else {
                    // On the main screen a second back press within 2 seconds exits
                    if (System.currentTimeMillis() - exitTime > 2000) {
                        ToastUtils.showToast("再按一次退出程序")
                        exitTime = System.currentTimeMillis()
                    } else {
                        this@MainActivity.finish()
                    }
                }
            }

        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases ToastUtils when the activity goes away.
        ToastUtils.destroy()
    }
}
