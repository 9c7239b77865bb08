package com.brivaza.base.utils

import android.content.Context
import android.os.Build

/**
 *
 * @param title String
 * @param key String
 * @param desc String 描述
 * @param mustRequire Boolean 是否必须获取
 * @param maxSDkVersion Int 最大SDK版本（包括此版本）。小于等于此版本，则申请此权限
 * @param minSdkVersion Int 最小SDK版本。大于等于此版本，则申请此权限
 * @param checkHandler Function1<Context, Boolean>?
 */
class Permission(val title: String, val key: String, val desc: String, val mustRequire: Boolean = true, val maxSDkVersion: Int = 1000, val minSdkVersion: Int = 0, val checkHandler: ((Context) -> Boolean)? = null) {

  /**
   * 判断相等：权限Key值相等即可
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Only key decides equality; title, desc and SDK bounds are ignored, so a set keeps one
    // Permission per key.
    if (other !is Permission) return false
    return key == other.key
  }

  /**
   * Hashes on key alone to stay consistent with equals.
   */
  override fun hashCode() = key.hashCode()

  /**
   * 是否已获取此权限。
   * @param context Context
   * @param notSdkLevelReturnTo Boolean 不在SDK区间内，返回此值
   */
  fun hasPermission(context: Context, notSdkLevelReturnTo: Boolean): Boolean {
    // A checkHandler overrides both the SDK range and the system check.
    checkHandler?.let { return it(context) }
    // Both bounds are inclusive; with minSdkVersion=23 on SDK 21, notSdkLevelReturnTo is returned.
    return if (Build.VERSION.SDK_INT in minSdkVersion..maxSDkVersion) {
      PermissionUtils.hasPermission(context, key)
    } else {
      notSdkLevelReturnTo
    }
  }

  override fun toString(): String {
    return "Permission(title='$title', key='$key', desc='$desc', mustRequire=$mustRequire, maxSDkVersion=$maxSDkVersion, minSdkVersion=$minSdkVersion, checkHandler=$checkHandler)"
  }


}
