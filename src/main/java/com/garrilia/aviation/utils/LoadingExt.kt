package com.garrilia.aviation.utils

import androidx.fragment.app.FragmentActivity
import com.garrilia.aviation.ui.dialog.LoadingDialog

private const val LOADING_TAG = "LoadingDialog"

/**
 * Shows the activity's LoadingDialog (one per activity, found by its tag). LoadingDialog has no text,
 * so the message is not shown.
 */
fun FragmentActivity.showLoadingExt(message: String) {
    val dialog = supportFragmentManager.findFragmentByTag(LOADING_TAG) as? LoadingDialog ?: LoadingDialog()
    if (!dialog.isShowing()) {
        dialog.show(supportFragmentManager, LOADING_TAG)
        supportFragmentManager.executePendingTransactions()
    }
}

fun FragmentActivity.dismissLoadingExt() {
    (supportFragmentManager.findFragmentByTag(LOADING_TAG) as? LoadingDialog)?.dismiss()
}
