/*
 * Handles taps on the save screen's histogram control. VIP or trial users toggle the histogram
 * panel open or shut. Other users who are not logged in get the login dialog, and logged-in users
 * who are not VIP get the VIP offer.
 */
package app.listeners;

import android.view.View;

import app.device.AppUtils;
import app.gifmaker.presenter.UserInfoHolder;

import com.brivaza.gifmaker.dialogs.LoginDialog;
import com.brivaza.gifmaker.dialogs.VipDialog;
import com.brivaza.gifmaker.ui.activities.SaveParamsActivity;

public class SaveParamsVipClickListener implements View.OnClickListener{
    public final SaveParamsActivity activity;
    public SaveParamsVipClickListener(SaveParamsActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        UserInfoHolder holder = UserInfoHolder.getInstance();
        if(AppUtils.isVipOrTrial()) {
            // The toggle's selected state serves as the panel's open flag, so the two are always
            // changed together.
            if (activity.histogramToggle.isSelected()) {
                activity.histogramToggle.setSelected(false);
                activity.histogramLayout.setVisibility(View.GONE);
            } else {
                activity.histogramToggle.setSelected(true);
                activity.histogramLayout.setVisibility(View.VISIBLE);
            }
            // The quality seek bar is rebuilt after each toggle, whichever way it went.
            activity.initQualitySeekBar();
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
