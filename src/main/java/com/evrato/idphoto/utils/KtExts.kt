/*
 * Extension helpers for Android screens and JSON requests: dp-to-pixel conversion, status bar
 * height lookup, activity launching, toasts, and Gson conversion through one shared instance;
 * toJsonBody serializes with toJsonString, then wraps the text as an application/json body.
 */
package com.evrato.idphoto.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.util.TypedValue
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/**
 * Uses system display metrics, so 8f on a density-2.0 screen gives 16f.
 */
fun Float.getDp(): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)

fun Context.getStatubarHeight(): Int {
    var result = 0
    //获取status_bar_height资源的ID
    var resourceId = this.resources.getIdentifier("status_bar_height", "dimen", "android");
    // A missing resource yields 0, so callers get 0 rather than an exception.
    if (resourceId > 0) {
        //根据资源ID获取响应的尺寸值
        result = this.resources.getDimensionPixelSize(resourceId);
    }
    return result;
}

fun Context.openActivity(
    clazz: Class<out AppCompatActivity>,
    integer: Int? = null,
    intentFillter: Intent.() -> Unit
) {
    val intent = Intent(this, clazz).apply {
        // Non-activity contexts need NEW_TASK to start an activity; the caller's filter runs
        // afterward and may still change flags.
        if (this@openActivity !is Activity) {
            setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        this.intentFillter()
    }
    // The request code applies only to Activity contexts; otherwise it is ignored.
    if (integer != null && this@openActivity is Activity) {
        (this as Activity).startActivityForResult(intent, integer)
    } else {
        startActivity(intent)
    }
}

fun Context.showToast(content: String) {
    Toast.makeText(this, content, Toast.LENGTH_SHORT).show()
}

inline fun <reified T> String.toGsonObj(): T? {
    var args: T? = null
    try {
        // The anonymous TypeToken keeps T's generic arguments; a parse failure prints the trace
        // and returns null.
        args = gson.fromJson(this, object : TypeToken<T>() {}.type)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return args
}

fun Any.toJsonBody(): RequestBody {
    return this.toJsonString().toRequestBody()
}

fun Any.toJsonString(): String {
    return gson.toJson(this)
}

fun String.toRequestBody(): RequestBody {
    return RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), this)
}

/**
 * Public because the inline reified toGsonObj reads it from callers' code.
 */
val gson = Gson()
