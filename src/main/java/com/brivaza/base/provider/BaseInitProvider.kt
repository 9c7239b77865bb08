/*
 * Uses a ContentProvider only to run JaBaseApp.init with the provider's context when the process
 * creates its providers, which Android does before Application.onCreate. Every data operation is a
 * no-op.
 */
package com.brivaza.base.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import com.brivaza.base.JaBaseApp

/**
 * 在应用启动时通过ContentProvider初始化JaBaseApp
 */
internal class BaseInitProvider : ContentProvider() {
    override fun onCreate(): Boolean {
        // The system has attached a context by the time onCreate runs, which the !! assertion
        // relies on. Returning true reports the provider as loaded.
        JaBaseApp.init(context!!)
        return true
    }

    /**
     * Query, insert, update, delete and getType all return null or zero, so callers of this
     * authority never get data back.
     */
    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int = 0
}
