/*
 * Single-method callback that receives a PermissionX ExplainScope, the list of denied permissions
 * and a beforeRequest flag.
 */
package app.permission;

import androidx.annotation.NonNull;

import com.permissionx.guolindev.request.ExplainScope;

import java.util.List;

/**
 * 当进行权限申请时，进行权限描述的回调接口。
 */
public interface ExplainCallback {
    void onExplain(@NonNull ExplainScope scope,
                   @NonNull List<String> deniedList, boolean beforeRequest);
}
