/*
 * Handles taps on the compress screen's VIP control. VIP or trial users toggle the VIP panel open
 * or shut. Other users who are not logged in get the login dialog, and logged-in users who are not
 * VIP get the VIP offer.
 */
package app.listeners;

import android.view.View;

import app.device.AppUtils;
import app.gifmaker.presenter.UserInfoHolder;

import com.brivaza.gifmaker.dialogs.LoginDialog;
import com.brivaza.gifmaker.dialogs.VipDialog;
import com.brivaza.gifmaker.ui.activities.GifCompressActivity;

public class GifCompressVipClickListener implements View.OnClickListener{
    public final GifCompressActivity activity;
    public GifCompressVipClickListener(GifCompressActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        UserInfoHolder holder = UserInfoHolder.getInstance();
        if(AppUtils.isVipOrTrial()) {
            // The icon's selected state serves as the panel's open flag, so the two are always
            // changed together.
            if (activity.vipIcon.isSelected()) {
                activity.vipIcon.setSelected(false);
                activity.vipPanel.setVisibility(View.GONE);
            } else {
                activity.vipIcon.setSelected(true);
                activity.vipPanel.setVisibility(View.VISIBLE);
            }
            // The quality bar is rebuilt after each toggle, whichever way it went.
            activity.initQualityBar();
        }else{
            if(!holder.isLoggedIn()){
                LoginDialog dialog = new LoginDialog();
                dialog.show(activity.getSupportFragmentManager(),"dialog_login");
            }else{
                // When isVip reports true on this branch, the tap does nothing.
                if(!AppUtils.isVip()) {
                    VipDialog dialog = new VipDialog();
                    dialog.show(activity.getSupportFragmentManager(), "dialog_vip");
                }
            }
        }
    }
}
