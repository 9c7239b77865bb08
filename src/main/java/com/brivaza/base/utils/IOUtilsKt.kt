/*
 * Scope helpers that run a block on a Closeable and always close it afterward through
 * IOUtils.close.
 */
@file:JvmName("IOUtilsKt")

package com.brivaza.base.utils

import java.io.Closeable

/**
 * 自动释放资源并且捕捉异常
 * @return block 的结果，过程中报错时为 false
 */
fun <T : Closeable> T.autoClose(block: (T) -> Boolean): Boolean {
    return try {
        block(this)
    } catch (e: Exception) {
        e.printStackTrace()
        false
    } finally {
        IOUtils.close(this)
    }
}

/**
 * 自动释放资源并继续抛出异常
 */
fun <T : Closeable, R> T.autoCloseWithError(block: (T) -> R): R {
    // Close errors are swallowed, so they never replace an exception thrown by block.
    try {
        return block(this)
    } finally {
        IOUtils.close(this)
    }
}
