package com.garrilia.aviation.utils

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

/** One store for the whole app, so that App and the screens share a view model such as MSDKManagerVM. */
object GlobalViewModelStore {
    val store = ViewModelStore()
}

inline fun <reified VM : ViewModel> Application.globalViewModels(): Lazy<VM> =
    ViewModelLazy(VM::class, { GlobalViewModelStore.store }, { ViewModelProvider.AndroidViewModelFactory.getInstance(this) })

inline fun <reified VM : ViewModel> Fragment.globalViewModels(): Lazy<VM> =
    ViewModelLazy(VM::class, { GlobalViewModelStore.store },
        { ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application) })
