/*
 * Shows styled toasts through ToastFactory and skips a repeat of the same text shown shortly
 * before. Each public method wraps its arguments in a ToastInfo stamped with the current time and
 * passes it to toast. toast compares that ToastInfo with the single last shown one held by the
 * object and records it only after showing it.
 */
package com.brivaza.base.utils

import android.content.Context
import android.widget.Toast
import app.toast.ToastFactory
import kotlin.math.abs

object ToastHelper {

    /**
     * Only a shown toast replaces this, so a suppressed repeat does not extend the window; the
     * window is measured from the first display.
     */
    private var last: ToastInfo? = null

    private fun toast(context: Context, last: ToastInfo) {
        if (this.last?.same(last) == true) return
        // Any type without its own branch, including TYPE_NORMAL, falls to the default style.
        when (last.type) {
            ToastInfo.TYPE_ERROR -> ToastFactory.makeErrorToast(context, last.text, last.isLong.let { if (it) Toast.LENGTH_LONG else Toast.LENGTH_SHORT })
            ToastInfo.TYPE_INFO -> ToastFactory.makeInfoToast(context, last.text, last.isLong.let { if (it) Toast.LENGTH_LONG else Toast.LENGTH_SHORT })
            ToastInfo.TYPE_SUCCESS -> ToastFactory.makeSuccessToast(context, last.text, last.isLong.let { if (it) Toast.LENGTH_LONG else Toast.LENGTH_SHORT })
            ToastInfo.TYPE_WARNING -> ToastFactory.makeWarningToast(context, last.text, last.isLong.let { if (it) Toast.LENGTH_LONG else Toast.LENGTH_SHORT })
            else -> ToastFactory.makeDefaultToast(context, last.text, last.isLong.let { if (it) Toast.LENGTH_LONG else Toast.LENGTH_SHORT })
        }.show()
        this.last = last
    }

    fun error(context: Context, text: CharSequence, isLong: Boolean = false) {
        toast(context, ToastInfo(ToastInfo.TYPE_ERROR, text, isLong))
    }

    fun info(context: Context, text: CharSequence, isLong: Boolean = false) {
        toast(context, ToastInfo(ToastInfo.TYPE_INFO, text, isLong))
    }

    fun normal(context: Context, text: CharSequence, isLong: Boolean = false) {
        toast(context, ToastInfo(ToastInfo.TYPE_NORMAL, text, isLong))
    }

    fun success(context: Context, text: CharSequence, isLong: Boolean = false) {
        toast(context, ToastInfo(ToastInfo.TYPE_SUCCESS, text, isLong))
    }

    fun warning(context: Context, text: CharSequence, isLong: Boolean = false) {
        toast(context, ToastInfo(ToastInfo.TYPE_WARNING, text, isLong))
    }


    class ToastInfo(
        val type: Int,
        val text: CharSequence,
        val isLong: Boolean = false,
        val time: Long = System.currentTimeMillis()
    ) {

        fun same(toast: ToastInfo): Boolean {
            // This is called on the earlier toast, so its isLong sets the window: the same text
            // 2.5 s after a short toast is skipped, 3.5 s after is shown. Type is not compared.
            val time = if (isLong) 4000 else 3000
            return toast.text == text && abs(toast.time - this.time) < time
        }

        companion object {
            const val TYPE_NORMAL = 0
            const val TYPE_WARNING = 1
            const val TYPE_ERROR = 2
            const val TYPE_INFO = 3
            const val TYPE_SUCCESS = 4
        }
    }
}
