// Stand-in for the JetpackMvvm library (me.hgj.jetpackmvvm): the library's start-up provider, declared in the
// manifest as the library's own manifest does, which keeps KtxActivityManger filled.
package me.hgj.jetpackmvvm.base

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import me.hgj.jetpackmvvm.ext.lifecycle.KtxActivityManger

class Ktx : ContentProvider() {
    override fun onCreate(): Boolean {
        KtxActivityManger.register(context!!.applicationContext as Application)
        return true
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0
}
