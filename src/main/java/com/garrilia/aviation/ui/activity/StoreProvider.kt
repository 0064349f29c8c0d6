/*
 * Lazily supplies the activity's ViewModelStore as a function object, reading it on each
 * invocation.
 */
package com.garrilia.aviation.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class StoreProvider(private val activity: ComponentActivity) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
