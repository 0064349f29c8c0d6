// Stand-in for the JetpackMvvm library (me.hgj.jetpackmvvm): the members this project calls.
package me.hgj.jetpackmvvm.base.activity

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.util.getVmClazz

/** Inflates VB, the second type argument, through its static inflate(LayoutInflater). */
abstract class BaseVmVbActivity<VM : BaseViewModel, VB : ViewBinding> : BaseVmActivity<VM>() {

    lateinit var mViewBind: VB

    override fun layoutId(): Int = 0

    override fun initDataBind(): View? {
        @Suppress("UNCHECKED_CAST")
        mViewBind = getVmClazz(this, 1).getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as VB
        (mViewBind as? ViewDataBinding)?.lifecycleOwner = this
        return mViewBind.root
    }
}
