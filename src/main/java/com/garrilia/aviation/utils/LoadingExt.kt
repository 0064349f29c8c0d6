package com.garrilia.aviation.utils

import androidx.fragment.app.FragmentActivity
import com.garrilia.aviation.ui.dialog.LoadingDialog

/**
 * Shows one LoadingDialog over the activity, at once. LoadingDialog has no text, so the message is
 * not shown. The dialog is found by its type: BaseDialog.show loses the fragment's tag.
 */
fun FragmentActivity.showLoadingExt(message: String) {
    if (supportFragmentManager.fragments.none { it is LoadingDialog }) {
        LoadingDialog().show(supportFragmentManager, "LoadingDialog")
        supportFragmentManager.executePendingTransactions()
    }
}

fun FragmentActivity.dismissLoadingExt() {
    supportFragmentManager.fragments.filterIsInstance<LoadingDialog>().forEach { it.dismiss() }
}
