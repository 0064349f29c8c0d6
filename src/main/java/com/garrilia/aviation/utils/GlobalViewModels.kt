/*
 * Keeps one ViewModelStore per Application instance, so both globalViewModels extensions hand out
 * the same view model objects app-wide.
 */
package com.garrilia.aviation.utils

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

/** One store for the whole app, so that App and the screens share a view model such as MSDKManagerVM. */
object GlobalViewModelStore {
    private var app: Application? = null
    private var store = ViewModelStore()

    fun of(application: Application): ViewModelStore {
        // Identity check: another Application instance gets a fresh store, the same one keeps its
        // store.
        if (app !== application) {
            app = application
            store = ViewModelStore()
        }
        return store
    }
}

inline fun <reified VM : ViewModel> Application.globalViewModels(): Lazy<VM> =
    ViewModelLazy(VM::class, { GlobalViewModelStore.of(this) }, { ViewModelProvider.AndroidViewModelFactory.getInstance(this) })

/**
 * Store and factory are looked up on first use of the lazy value; requireActivity() throws if the
 * fragment is then unattached.
 */
inline fun <reified VM : ViewModel> Fragment.globalViewModels(): Lazy<VM> =
    ViewModelLazy(VM::class, { GlobalViewModelStore.of(requireActivity().application) },
        { ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application) })
