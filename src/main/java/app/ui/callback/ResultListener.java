/*
 * Bridges one callback to permission, activity-result and consumer interfaces while keeping an
 * integer kind. Permission outcomes go to the permission helper with the granted flag and both
 * lists, and activity results go through the caller helper; neither looks at kind. Only accept
 * branches on it, sending kind 2 to the compress handler.
 */
package app.ui.callback;

import app.permission.ResultCallback;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCallerKt;

import com.brivaza.base.utils.PermissionUtils$requirePermissionWith$1;
import com.brivaza.gifmaker.ui.activities.CompressResultActivity;
import com.brivaza.gifmaker.ui.activities.GifResultActivity;

import java.util.List;

import kotlin.jvm.functions.Function1;

import sa.Callback2;

public final class ResultListener implements ActivityResultCallback, ResultCallback, Callback2 {
    public final Function1 callback;
    public final int kind;

    @Override
    public void onResult(boolean isGranted, List grantedList, List deniedList) {
        PermissionUtils$requirePermissionWith$1.onPermissionResult(this.callback, isGranted, grantedList, deniedList);
    }

    public ResultListener(Function1 callback, int kind) {
        this.kind = kind;
        // All branches store the same callback, so kind changes nothing but the routing in accept.
        switch(kind) {
        case 0:
        default:
            this.callback = callback;
            break;
        case 1:
            this.callback = callback;
            break;
        case 2:
            this.callback = callback;
        }

    }

    @Override
    public void onActivityResult(Object result) {
        ActivityResultCallerKt.b(this.callback, result);
    }

    // The kind selects which activity handles the value.
    @Override
    public void accept(Object value) {
        // Kind 1 has no case, so like kind 0 it reaches the GIF acceptSize handler.
        switch(this.kind) {
            case 2: {
                CompressResultActivity.acceptResult(this.callback, value);
                return;
            }
            default: {
                GifResultActivity.acceptSize(this.callback, value);
            }
        }
    }
}
