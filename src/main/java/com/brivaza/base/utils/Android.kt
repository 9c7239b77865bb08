/*
 * Extension and top-level helpers for everyday Android chores: toasts, dp/sp conversion, launching
 * URLs, apps, activities and settings, multi-tap detection, clipboard, soft keyboard, resources,
 * network and permission checks, vibration, and try/catch wrappers. Each toast helper takes one of
 * two paths: by default it goes through ToastHelper, and otherwise it builds a toast with
 * ToastFactory and shows it. Unit conversion always uses the system display metrics rather than a
 * Context's own resources. No helper keeps shared state, except the counters inside each
 * multi-click touch listener.
 */
package com.brivaza.base.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.Settings
import android.util.Log
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.snackbar.Snackbar
import com.brivaza.base.JaBaseApp
import com.brivaza.base.bean.Rest
import java.io.Closeable
import app.toast.ToastFactory

/**
 * With useHelper true the call goes to ToastHelper.normal. Otherwise ToastFactory builds a toast,
 * using LENGTH_LONG or LENGTH_SHORT as longDuration says, and shows it. The error, warning,
 * success and info helpers below take the same two paths.
 */
fun Context.showToast(
  text: CharSequence,
  longDuration: Boolean = false,
  useHelper: Boolean = true
) {
  if (useHelper) {
    ToastHelper.normal(this, text, longDuration)
  } else {
    ToastFactory.makeDefaultToast(
      this,
      text,
      if (longDuration) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
    ).show()
  }
}

/**
 * Plain form for callers with no receiver; it always uses the short duration and the helper path.
 */
fun showToast(context: Context, text: CharSequence) {
  context.showToast(text)
}

fun Context.errorToast(
  text: CharSequence,
  longDuration: Boolean = false,
  useHelper: Boolean = true
) {
  if (useHelper) {
    ToastHelper.error(this, text, longDuration)
  } else {
    ToastFactory.makeErrorToast(
      this,
      text,
      if (longDuration) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
    ).show()
  }
}

fun Context.warningToast(
  text: CharSequence,
  longDuration: Boolean = false,
  useHelper: Boolean = true
) {
  if (useHelper) {
    ToastHelper.warning(this, text, longDuration)
  } else {
    ToastFactory.makeWarningToast(this, text, if (longDuration) Toast.LENGTH_LONG else Toast.LENGTH_SHORT)
      .show()
  }
}

fun Context.successToast(
  text: CharSequence,
  longDuration: Boolean = false,
  useHelper: Boolean = true
) {
  if (useHelper) {
    ToastHelper.success(this, text, longDuration)
  } else {
    ToastFactory.makeSuccessToast(this, text, if (longDuration) Toast.LENGTH_LONG else Toast.LENGTH_SHORT)
      .show()
  }
}

fun Context.infoToast(
  text: CharSequence,
  longDuration: Boolean = false,
  useHelper: Boolean = true
) {
  if (useHelper) {
    ToastHelper.info(this, text, longDuration)
  } else {
    ToastFactory.makeInfoToast(this, text, if (longDuration) Toast.LENGTH_LONG else Toast.LENGTH_SHORT)
      .show()
  }
}

/**
 * Converts dp to pixels with the system's display metrics. At density 2.0, 10f becomes 20f.
 */
fun getDp(dp: Float): Float {
  return TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    dp,
    Resources.getSystem().displayMetrics
  )
}

/**
 * The result is truncated, not rounded. At density 1.5, 3 dp gives 4.5 and returns 4.
 */
fun getDp(dp: Int): Int {
  return TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(),
    Resources.getSystem().displayMetrics
  ).toInt()
}

/**
 * 10.dp: the extension form of getDp(Int). Its getter gets its own JVM name, as getDp(Int) already
 * has the plain one.
 */
val Int.dp: Int
  @JvmName("intDp")
  get() = getDp(this)

/**
 * COMPLEX_UNIT_SP scales by density and also by the user's font scale.
 */
fun getSp(sp: Float): Float {
  return TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_SP,
    sp,
    Resources.getSystem().displayMetrics
  )
}

/**
 * Unlike getDp(Int), this returns a Float, so no fractional pixels are lost.
 */
fun getSp(sp: Int): Float {
  return TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_SP, sp.toFloat(),
    Resources.getSystem().displayMetrics
  )
}

/**
 * 16.sp: the extension form of getSp(Int), with its own JVM getter name like Int.dp.
 */
val Int.sp: Float
  @JvmName("intSp")
  get() = getSp(this)

/**
 * Returns true only when some activity resolves the VIEW intent and it has been started. Otherwise
 * it shows fallbackToast, if one is given, and returns false.
 */
fun Context.openUrl(url: String, fallbackToast: String? = null): Boolean {
  Uri.parse(url).let {
    Intent(Intent.ACTION_VIEW, it).apply {
      if (this.resolveActivity(packageManager) != null) {
        // Needed because the receiver may be a non-Activity Context, such as the application.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(this)
        return true
      } else fallbackToast?.let {
        showToast(fallbackToast)
      }
    }
  }
  return false
}

fun Context.openApp(packageName: String) {
  // getLaunchIntentForPackage yields null for a package that is not installed or has no launch
  // activity, and that case falls through to the toast.
  packageManager.getLaunchIntentForPackage(packageName)?.let {
    startActivity(it)
  } ?: showToast("该应用暂时无法启动")
}

fun FragmentManager.addFragment(containerId: Int, fm: Fragment, addToBackStack: Boolean = false) {
  // A fragment that is already attached is removed in its own committed transaction first. Both
  // commits are asynchronous and run in order, so the remove runs before the add.
  if (fm.activity != null) beginTransaction().remove(fm).commit()
  beginTransaction().apply {
    if (addToBackStack) addToBackStack(null)
    add(containerId, fm)
  }.commit()
}

/**
 * FLAG_ACTIVITY_NEW_TASK is set only for non-Activity contexts. intentInflater runs afterwards, so
 * it can add extras or flags, and it can also overwrite the flag.
 */
fun Context.openActivity(
  clazz: Class<out AppCompatActivity>,
  intentInflater: (Intent.() -> Unit) = { }
) {
  Intent(this, clazz).apply {
    if (this@openActivity !is Activity) {
      flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }
    intentInflater()
    startActivity(this)
  }
}

/**
 * Same intent setup as openActivity, but the intent goes to the launcher, whose registered
 * callback receives the result.
 */
fun Context.openActivityResult(
  clazz: Class<out AppCompatActivity>,
  activityResult: ActivityResultLauncher<Intent>,
  intentInflater: (Intent.() -> Unit) = { }
) {
  Intent(this, clazz).apply {
    if (this@openActivityResult !is Activity) {
      flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }
    intentInflater()
    activityResult.launch(this)
  }
}

/**
 * shortClassName drops the package prefix when the class is inside the app package, giving for
 * example ".MainActivity".
 */
fun Activity.TAG(): String = componentName.shortClassName

/**
 * Opens this app's details screen in system settings. A failure to start it is printed rather than
 * thrown.
 */
fun Context.openAppSetting() {
  Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    data = Uri.fromParts("package", packageName, null)
  }.let {
    try {
      startActivity(it)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }
}

/**
 * Calls listener exactly on the times-th quick tap. Returning false then resets the count, and
 * returning true before that keeps it counting. With times = 3, taps 1 and 2 keep counting and tap
 * 3 fires.
 */
fun View.setMultiClick(times: Int, listener: ((View) -> Unit)) {
  setMultiClick { v, count ->
    if (count == times) {
      listener(v)
      return@setMultiClick false
    } else return@setMultiClick true
  }
}

/**
 * The listener returns true for every event, so it consumes all touches and the view's normal
 * click handling never runs. Each view gets its own down time, last-tap time and count.
 */
fun View.setMultiClick(listener: ((View, count: Int) -> Boolean)) {
  setOnTouchListener(object : View.OnTouchListener {
    var downTime = 0L
    var lastTime = 0L
    var count = 0
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
      println("onTouch: ${event?.action}")
      when (event!!.action) {
        MotionEvent.ACTION_DOWN -> {
          downTime = System.currentTimeMillis()
        }
        MotionEvent.ACTION_UP -> {
          System.currentTimeMillis().let { time ->
            if ((time - downTime) < 300) {
              if ((time - lastTime) < 500) {
                count++
              } else {
                count = 1
              }
              lastTime = time
              if (listener(v!!, count)) {
                // Skips the reset below, so the run continues.
                return@let
              }
            }
            // Reached after a long press, or after the listener returns false. Either way the next
            // tap starts again from 1.
            downTime = 0L
            lastTime = 0L
            count = 0
          }
        }
      }
      return true;
    }
  })
}

/**
 * Pass null as toastText to copy without showing a toast.
 */
fun Context.copy(text: String, toastText: String? = "内容已经复制到粘贴板") {
  getSystemService(Context.CLIPBOARD_SERVICE).let {
    it as ClipboardManager
  }.setPrimaryClip(ClipData.newPlainText("Label", text))
  toastText?.let { showToast(toastText) }
}

/**
 * Reads only the first clip item. coerceToText turns URI or intent items into text. An empty
 * string comes back when there is no clip or it has no items.
 */
fun Context.copiedText(): CharSequence {
  getSystemService(Context.CLIPBOARD_SERVICE).let {
    it as ClipboardManager
  }.let { manager ->
    val primaryClip = manager.primaryClip
    if (primaryClip != null && primaryClip.itemCount > 0) {
      return primaryClip.getItemAt(0).coerceToText(this) ?: ""
    }
  }
  return ""
}

fun EditText.showInput() {
  val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
  inputManager?.showSoftInput(this, 1)
}

/**
 * The hard cast throws if the service is not an InputMethodManager. The view's window token says
 * which window gives up the keyboard.
 */
fun View.hideInput() {
  (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
    .hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Returns null instead of throwing, for example when the id does not exist.
 */
fun Context.drawable(@DrawableRes id: Int): Drawable? {
  return try {
    resources.getDrawable(id, theme)
  } catch (e: Exception) {
    null
  }
}

fun Context.resUrl(@DrawableRes resId: Int): String = run {
  val resources = resources
  val builder = resources.getResourcePackageName(resId).run {
    buildString {
      append("android.resource://")
      append(this@run)
      append("/")
      append(resources.getResourceTypeName(resId))
      append("/")
      append(resources.getResourceEntryName(resId))
    }
  }
  return@run Uri.parse(builder).toString()
}

fun EditText.lastFocus() {
  // Moves the cursor after the last character.
  setSelection(text.length)
}

/**
 * Uses the context held by JaBaseApp, so callers need no Context of their own.
 */
fun getResString(res: Int): String {
  return JaBaseApp.context.getText(res).toString()
}

fun getResColor(res: Int): Int {
  return JaBaseApp.context.getColor(res)
}

/**
 * Returns true only when the active network has a Wi-Fi, cellular or Ethernet transport. Only
 * transports are tested, not capabilities such as validated internet. Having no service or no
 * active network gives false.
 */
fun Context.isNetActive(): Boolean {
  (ContextCompat.getSystemService(this, ConnectivityManager::class.java) ?: return false)
    .let { manager ->
      manager.getNetworkCapabilities(manager.activeNetwork)?.run {
        return (hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
          || hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
          || hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
      }
    }
  return false
}

inline fun <reified T : Parcelable> Intent.getParcelData(key: String): T? {
  // API 33 and above has the typed getParcelableExtra, and older levels fall back to the untyped
  // call. reified T supplies T::class.java.
  val data = if (Build.VERSION.SDK_INT > 32) {
    getParcelableExtra(key, T::class.java)
  } else {
    getParcelableExtra<T>(key)
  }
  return data
}

fun Context.hasPermission(permission: String): Boolean {
  return PermissionUtils.hasPermission(this, permission)
}

/**
 * Stops at the first missing permission. An empty list returns true.
 */
fun Context.hasPermissions(permissions: List<String>): Boolean {
  permissions.forEach { permitItem ->
    if (!hasPermission(permitItem)) {
      return false
    }
  }
  return true
}

/**
 * True as soon as any one permission is held. No arguments returns false.
 */
fun Context.hasOnePermissions(vararg permissions: String): Boolean {
  permissions.forEach { permitItem ->
    if (hasPermission(permitItem)) {
      return true
    }
  }
  return false
}

fun Activity.hideNavBar() {
  WindowInsetsControllerCompat(this.window, this.window.decorView).apply {
    hide(WindowInsetsCompat.Type.navigationBars())
  }
}



/**
 * The action runs when the action button is tapped.
 */
fun showSnakeBar(
  view: View,
  text: String,
  duration: Int = Snackbar.LENGTH_SHORT,
  actionText: String = "ok",
  action: (() -> Unit)
) {
  Snackbar.make(view, text, duration).apply {
    setAction(actionText) {
      action()
    }
    show()
  }
}

@SuppressLint("MissingPermission")
fun Context.vibrate(timeMillis: Long, amplitude: Float = 0.5f) {
  val vibrator = this.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
  if (!vibrator.hasVibrator()) {
    return
  }
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
    val effect = VibrationEffect.createOneShot(timeMillis, (255 * amplitude).toInt())
    vibrator.vibrate(effect)
  } else {
    vibrator.vibrate(timeMillis)
  }
}

@Deprecated("请使用IOUtils 里 autoClose", ReplaceWith("autoClose(block)"))
fun <T : Closeable> T.useSafe(block: (T) -> Boolean): Boolean {
  return autoClose(block)
}

inline fun Any.log(msg: Any) {
  // Intentionally does nothing.
}

inline fun Any.log(vararg msg: Any) {
  // Intentionally does nothing.
}

/**
 * A null tag becomes "NOTAG", and a null value is logged as an empty string.
 */
inline fun slog(any: Any?, tag: String? = null) {
  Log.i(tag ?: "NOTAG", any?.toString() ?: "")
}

/**
 * Any Throwable from call goes to function, whose result is returned. By default it prints the
 * stack trace and gives null. Passing null as function returns null without printing.
 */
inline fun <reified T> tryCatch(
  noinline function: ((Throwable) -> T?)? = {
    it.printStackTrace()
    null
  },
  call: () -> T?
): T? {
  try {
    return call()
  } catch (e: Throwable) {
    return function?.invoke(e)
  }
}

/**
 * A value that returns normally is passed to Rest.fromValue with a fixed message. Any Throwable
 * goes to Rest.fail.
 */
inline fun <reified T> tryCatchRest(call: () -> T): Rest<T> {
  try {
    return Rest.fromValue(call(), "请求失败")
  } catch (e: Throwable) {
    return Rest.fail(e)
  }
}

/**
 * Because Throwable is caught, a CancellationException from the calling coroutine also reaches
 * function. With the default handler it yields null instead of propagating.
 */
suspend inline fun <T> tryCatchSuspend(
  noinline function: ((Throwable) -> T?)? = {
    it.printStackTrace()
    null
  },
  call: suspend () -> T?
): T? {
  try {
    return call()
  } catch (e: Throwable) {
    return function?.invoke(e)
  }
}

/**
 * resolveRefs = true follows references to their final value. If the attribute does not resolve,
 * data stays at TypedValue's initial 0.
 */
fun themeColor(attr: Int, context: Context): Int {
  context.theme.run {
    val ar = TypedValue()
    resolveAttribute(attr, ar, true)
    return ar.data
  }
}
