/*
 * Lazily supplies the activity's default ViewModel factory as a zero-argument function, reading it
 * each time it is invoked.
 */
package com.garrilia.aviation.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultFactoryProvider(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
