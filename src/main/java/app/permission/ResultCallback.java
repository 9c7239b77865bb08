/*
 * Single-method callback that receives an allGranted flag and the lists of granted and denied
 * permissions.
 */
package app.permission;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 当进行权限申请时，进行权限申请结果回调的接口。
 */
public interface ResultCallback {
    void onResult(boolean allGranted,
                  @NonNull List<String> grantedList,
                  @NonNull List<String> deniedList);
}
