/*
 * Checks whether the app can read a Uri, taking a persistable read/write grant when it holds none.
 * Existing grants come from the ContentResolver's persisted list.
 */
package com.brivaza.image_picker

import android.content.Intent
import android.net.Uri
import com.brivaza.base.JaBaseApp
import com.brivaza.base.utils.tryCatch

/**
 * 申请一个持久的Uri读取权限
 *
 * @return 判断是否有权利能读取这个uri内容
 */

fun Uri.requirePermission(): Boolean {
    // Null-scheme and file Uris need no grant and count as readable.
    return when (scheme?.lowercase()) {
        null, "file" -> {
            true
        }
        else -> {
            if (hasPersistablePermission(this)) {
                return true
            }
            // If taking the grant fails, the stack trace is printed and false is returned; a null
            // result also becomes false.
            tryCatch({
                it.printStackTrace()
                false
            }) {
                JaBaseApp.context.contentResolver
                    .takePersistableUriPermission(
                        this, Intent.FLAG_GRANT_READ_URI_PERMISSION
                                or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    )
                true
            } ?: false
        }
    }
}

/**
 * 判断uri是否有持久的读取权限
 *
 * @param uri uri
 * @return 如果返回true代表可以读取
 */
private fun hasPersistablePermission(uri: Uri): Boolean {
    val permissions = JaBaseApp.context.contentResolver
        .persistedUriPermissions
    val permission = permissions
        .firstOrNull { it.getUri() == uri }
    // Only the read flag is checked.
    return permission != null && permission.isReadPermission
}
