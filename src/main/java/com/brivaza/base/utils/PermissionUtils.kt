/*
 * Maps Android permission keys to registered Permission entries that carry a title, a purpose text
 * and optional version or check settings, and runs a two-stage request: an explanation dialog
 * first, then a PermissionX request for whatever is still missing. Every lookup goes through the
 * shared usePermissions set, so each key passed to the explain or request methods must be in the
 * built-in list or added with register beforehand, or getPermission throws. The extension
 * functions at the end adapt activities and fragments to requirePermissionWith, and the caller's
 * callback gets one Boolean for the whole set.
 */
package com.brivaza.base.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.brivaza.base.ui.dialogs.ConfirmDialog
import com.permissionx.guolindev.PermissionMediator
import kotlin.jvm.JvmStatic

object PermissionUtils {
    /**
     * This is the registry that getPermission searches. mutableSetOf keeps insertion order, so
     * find returns the earliest entry whose key matches. maxSDkVersion and checkHandler are stored
     * on each Permission and are not read anywhere in this object.
     */
    private val usePermissions = mutableSetOf(
        Permission(
            title = "内部存储写入权限",
            key = Manifest.permission.WRITE_EXTERNAL_STORAGE,
            desc = "低版本系统保存缓存数据到到相册",
            maxSDkVersion = Build.VERSION_CODES.Q
        ),
        Permission(
            title = "读取IMEI码",
            key = Manifest.permission.READ_PHONE_STATE,
            desc = "读取设备识别码，确保用户唯一性",
            maxSDkVersion = Build.VERSION_CODES.P
        ),
        Permission(
            title = "录音权限",
            key = Manifest.permission.RECORD_AUDIO,
            desc = "录制要是使用的音频"
        ),
        Permission(
            title = "粗略定位权限",
            key = Manifest.permission.ACCESS_COARSE_LOCATION,
            desc = "获取位置以完善噪音测量报告，不授予不影响其他功能使用"
        ),
        Permission(
            title = "精确定位权限",
            key = Manifest.permission.ACCESS_FINE_LOCATION,
            desc = "获取位置以完善噪音测量报告，不授予不影响其他功能使用"
        ),
        Permission(
            title = "精确定位权限",
            key = Manifest.permission.ACCESS_FINE_LOCATION,
            desc = "获取位置以完善噪音测量报告，不授予不影响其他功能使用"
        ),
        Permission(
            title = "修改设置权限",
            key = Manifest.permission.WRITE_SETTINGS,
            desc = "获取位置以完善噪音测量报告，不授予不影响其他功能使用",
            checkHandler = { Settings.System.canWrite(it) }
        ),
    )

    /**
     * Each permission becomes one styled block: a newline, the title in bold black at 16sp, then
     * an indented purpose line.
     */
    private fun explainToCharSequence(permissions: Collection<Permission>): CharSequence {
        val builder = SpanBuilder()
        permissions.forEach {
            builder.append("\n")
            builder.append(it.title, Color.BLACK, 16.sp.toInt(), Typeface.BOLD)
            builder.append("\n\t·  用途: ")
            builder.append(it.desc)
            builder.append("\n")
        }
        return builder.build()
    }

    /**
     * Keeps the input order and returns only the entries whose own hasPermission check fails for
     * this context. verifyByReceiver is passed through unchanged.
     */
    private fun filterNotGranted(
        context: Context,
        verifyByReceiver: Boolean,
        permissions: Collection<Permission>,
    ): List<Permission> {
        val notGranted = buildList {
            permissions.forEach {

                if (!it.hasPermission(context, verifyByReceiver)) {
                    add(it)
                }
            }
        }
        return notGranted
    }

    /**
     * Matches on the exact key. An unregistered key throws instead of returning null, so
     * explainPermission, explainToString and requirePermissionWith all stop at the first unknown
     * key.
     */
    fun getPermission(key: String): Permission {
        val permission = usePermissions.find {
            it.key == key
        } ?: throw Exception("不支持的权限${key}, 请通过 register 方法添加对应的权限说明. 建议在app初始化的时候注册进来")
        return permission
    }

    /**
     * This is a plain runtime check through ContextCompat that does not use the registry. apply
     * logs the result and still returns the same Boolean.
     */
    @JvmStatic
    fun hasPermission(context: Context, permission: String): Boolean {
        return (ContextCompat.checkSelfPermission(
            context, permission
        ) == PackageManager.PERMISSION_GRANTED).apply {
            this@PermissionUtils.log("hasPermission= ${permission}, result=${this}")
        }
    }

    /**
     * Empty input returns an empty string without touching the registry. Otherwise each key is
     * resolved in order, so an unknown key throws before any text is built.
     */
    fun explainPermission(permissions: List<String>): CharSequence {
        if (permissions.isEmpty()) {
            return ""
        }
        val value = buildList(permissions.size) {
            permissions.forEach {
                val permission = getPermission(it)
                add(permission)
            }
        }
        return explainToCharSequence(value)
    }

    /**
     * When there is nothing to explain, the callback fires with true at once and no dialog
     * appears. Otherwise both buttons dismiss the dialog: the middle one reports false and the
     * right one reports true.
     */
    fun explainPermissionDialog(
        fm: FragmentManager,
        permissions: Collection<Permission>,
        result: (Boolean) -> Unit,
    ) {
        if (permissions.isEmpty()) {
            result(true)
            return
        }

        val dialog = ConfirmDialog().apply {
            title = "我们需要您授予以下权限"
            message = explainToCharSequence(permissions)
            option.apply {
                outAutoCancel = false
            }

            middleButton(text = "下次", autoDismiss = true) {
                result(false)
            }
            rightButton(text = "开始授权", autoDismiss = true) {
                result(true)
            }
        }

        dialog.show(fm, "explain_permission")
    }

    /**
     * Plain-text counterpart of explainToCharSequence, used as the message of PermissionX's
     * rationale and settings dialogs. Each entry is a blank line, the title, then a tab-indented
     * purpose line.
     */
    fun explainToString(permissions: Collection<String>): String {
        val required = buildList(permissions.size) {
            permissions.forEach {
                val permission = getPermission(it)
                add(permission)
            }
        }
        return buildString {
            required.forEach {
                appendLine()
                appendLine(it.title)
                appendLine("	·  用途:" + it.desc)
            }
        }
    }

    /**
     * Removing first lets the new instance replace an entry the set treats as equal. add on its
     * own would keep the element already present and drop the new one.
     */
    fun register(permission: Permission) {
        usePermissions.remove(permission)
        usePermissions.add(permission)
    }

    /**
     * Every key is resolved to its Permission up front, so an unregistered key throws before any
     * dialog is shown.
     */
    fun requirePermissionWith(
        context: Context,
        fm: FragmentManager,
        permissionX: () -> PermissionMediator,
        permissions: Set<String>,
        requireBySetting: Boolean = true,
        verifyByReceiver: Boolean,
        call: (Boolean) -> Unit,
    ) {
        val requested = buildList(permissions.size) {
            permissions.forEach {
                val permission = getPermission(it)
                add(permission)
            }
        }
        val notGranted = filterNotGranted(context, verifyByReceiver, requested)
        // When everything is already granted, the call succeeds without showing any UI.
        if (notGranted.isEmpty()) {
            call(true)
            return
        }

        // The explanation lists only the missing entries. Declining it reports false, and
        // PermissionX is never invoked.
        explainPermissionDialog(fm, notGranted) { granted ->
            if (!granted) {
                call(false)
                return@explainPermissionDialog
            }

            // permissionX is called only after the user agrees, and it is asked only for the keys
            // that were not granted.
            val permissionRequester = permissionX()
                .permissions(notGranted.map { it.key })

            permissionRequester
                .onExplainRequestReason { scope, deniedList ->
                    scope.showRequestReasonDialog(deniedList, explainToString(deniedList), "授权", "拒绝")
                }
                .apply {
                    // When requireBySetting is false, no forward-to-settings dialog is set up on
                    // this request.
                    if (requireBySetting) {
                        onForwardToSettings { scope, deniedList ->
                            scope.showForwardToSettingsDialog(deniedList, explainToString(deniedList), "授权", "拒绝")
                        }
                    }
                }
                .request { allGranted, _, deniedList ->
                    if (allGranted) {
                        call(true)
                        return@request
                    }

                    // Denied optional permissions still count as success
                    val mustRequire = deniedList.map { getPermission(it) }
                        .any { it.mustRequire }

                    // Example: RECORD_AUDIO and ACCESS_COARSE_LOCATION are requested and only
                    // location is denied. If location's mustRequire is false, this reports true; a
                    // single denied entry with mustRequire true makes it false.
                    if (mustRequire) {
                        call(false)
                    } else {
                        call(true)
                    }
                }
        }
    }

    /**
     * Applies the same replace-by-removal as the single-entry overload to a batch. permissions is
     * iterated twice, so a one-shot Iterable would be consumed by removeAll and add nothing.
     */
    fun register(permissions: Iterable<Permission>) {
        usePermissions.removeAll(permissions)
        usePermissions.addAll(permissions)
    }
}

/**
 * forwardToSettings becomes requireBySetting and verifyByReceiver is fixed to true. The
 * PermissionMediator is built from this activity only when the request actually starts.
 */
fun FragmentActivity.requirePermissionWith(
    permission: Set<String>,
    showRationale: Boolean = true,
    forwardToSettings: Boolean = true,
    call: (Boolean) -> Unit,
) = PermissionUtils.requirePermissionWith(
    this, supportFragmentManager, { PermissionMediator(this) },
    permission, forwardToSettings, true, call
)

/**
 * A null key returns success straight away, with no dialog or registry lookup. Any other key is
 * wrapped in a one-element set.
 */
fun FragmentActivity.requirePermissionWith(
    permission: String?,
    showRationale: Boolean = true,
    forwardToSettings: Boolean = true,
    call: (Boolean) -> Unit,
) = if (permission == null) call(true) else
    PermissionUtils.requirePermissionWith(
        this, supportFragmentManager, { PermissionMediator(this) },
        setOf(permission), forwardToSettings, true, call
    )

/**
 * Uses requireContext, which throws if the fragment is not attached, and childFragmentManager to
 * host the explanation dialog.
 */
fun Fragment.requirePermissionWith(
    permission: Set<String>,
    showRationale: Boolean = true,
    forwardToSettings: Boolean = true,
    call: (Boolean) -> Unit,
) = PermissionUtils.requirePermissionWith(
    requireContext(), childFragmentManager, { PermissionMediator(this) },
    permission, forwardToSettings, true, call
)

/**
 * Fragment version of the nullable single-key form: null reports true immediately, and any other
 * key goes through the set-based flow with the same fixed arguments.
 */
fun Fragment.requirePermissionWith(
    permission: String?,
    showRationale: Boolean = true,
    forwardToSettings: Boolean = true,
    call: (Boolean) -> Unit,
) = if (permission == null) call(true) else
    PermissionUtils.requirePermissionWith(
        requireContext(), childFragmentManager, { PermissionMediator(this) },
        setOf(permission), forwardToSettings, true, call
    )
