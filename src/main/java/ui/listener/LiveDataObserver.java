/*
 * Serves as the LiveData observer for three screens. The constructor called fixes kind (0 for the
 * scale activity, 1 for the home fragment, 2 for the mine fragment), and onChanged switches on
 * kind to cast target and refresh that screen.
 */
package ui.listener;

import androidx.lifecycle.Observer;

import app.device.AppUtils;

import com.brivaza.gifmaker.bean.UserInfo;
import com.brivaza.gifmaker.ui.activities.fast.ScaleActivity;
import com.brivaza.gifmaker.ui.fragments.HomeFragment;
import com.brivaza.gifmaker.ui.fragments.MineFragment;

import app.editor.ExportConfig;

public final class LiveDataObserver implements Observer {

    @SuppressWarnings("rawtypes")
    public final Object target;
    /**
     * Chooses the branch in onChanged; any value other than 0 or 1 takes the mine fragment branch.
     */
    public final int kind;

    public LiveDataObserver(ScaleActivity activity) {
        kind = 0;
        target = activity;
    }

    public LiveDataObserver(HomeFragment fragment) {
        kind = 1;
        target = fragment;
    }

    public LiveDataObserver(MineFragment fragment) {
        kind = 2;
        target = fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onChanged(Object userInfo) {
        // Each branch casts the changed value to the type its screen expects, so a value of
        // another type throws ClassCastException.
        switch (kind) {
            case 0: {
                final ScaleActivity activity = (ScaleActivity) this.target;
                UserInfo info = (UserInfo) userInfo;
                boolean vip = AppUtils.isVipOrTrial();
                // Reconfigures the scale view only when dark mode is off and the user is VIP or on
                // trial; for example, darkMode false with vip true configures it.
                if (!activity.darkMode && vip) {
                    activity.scaleView.configure();
                }
                break;
            }
            case 1: {
                final HomeFragment fragment = (HomeFragment) this.target;
                ExportConfig config = (ExportConfig) userInfo;
                fragment.refreshCount();
                break;
            }
            default: {
                final MineFragment fragment = (MineFragment) this.target;
                UserInfo info = (UserInfo) userInfo;
                fragment.refreshUserInfo();
                break;
            }
        }
    }
}
