package com.brivaza.base.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionMediator

/**
 * The mediator is passed as a lambda, so it is only created if the request actually runs.
 */
fun FragmentActivity.requirePermissionWith(
    permission: Set<String>,
    showRationale: Boolean = true,
    forwardToSettings: Boolean = true,
    call: (Boolean) -> Unit,
) = PermissionUtils.requirePermissionWith(
    this, supportFragmentManager, { PermissionMediator(this) },
    permission, showRationale, forwardToSettings, call
)

/**
 * A null permission counts as granted: call(true) runs at once and nothing is requested.
 */
fun FragmentActivity.requirePermissionWith(
    permission: String?,
    showRationale: Boolean = true,
    forwardToSettings: Boolean = true,
    call: (Boolean) -> Unit,
) = if (permission == null) call(true) else
    PermissionUtils.requirePermissionWith(
        this, supportFragmentManager, { PermissionMediator(this) },
        setOf(permission), showRationale, forwardToSettings, call
    )

/**
 * requireContext() throws if the fragment is not attached, so call this only while it is attached.
 * Requests go through childFragmentManager.
 */
fun Fragment.requirePermissionWith(
    permission: Set<String>,
    showRationale: Boolean = true,
    forwardToSettings: Boolean = true,
    call: (Boolean) -> Unit,
) = PermissionUtils.requirePermissionWith(
    requireContext(), childFragmentManager, { PermissionMediator(this) },
    permission, showRationale, forwardToSettings, call
)

fun Fragment.requirePermissionWith(
    permission: String?,
    showRationale: Boolean = true,
    forwardToSettings: Boolean = true,
    call: (Boolean) -> Unit,
) = if (permission == null) call(true) else
    PermissionUtils.requirePermissionWith(
        requireContext(), childFragmentManager, { PermissionMediator(this) },
        setOf(permission), showRationale, forwardToSettings, call
    )
