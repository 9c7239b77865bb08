/*
 * Click handler for the video clip screen whose behavior is fixed by kind at construction: kind 0
 * finishes the activity, and any other value opens a login dialog over it.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.brivaza.gifmaker.dialogs.LoginDialog;
import com.brivaza.gifmaker.ui.activities.VideoClipActivity;

public final class ClickActionListener implements View.OnClickListener {
 // 0: close the page, otherwise: show the login dialog
 private final int kind;
 private final VideoClipActivity activity;

 public ClickActionListener(VideoClipActivity activity, int kind) {
  this.kind=kind;
  this.activity=activity;
 }

 @Override
 public final void onClick(View view) {
  switch (kind) {
   case 0:
    Activity act = activity;
    int zero = VideoClipActivity.DEFAULT_VALUE;
    act.finish();
    break;
   default:
    FragmentActivity fragAct = activity;
    int zeroVal = VideoClipActivity.DEFAULT_VALUE;
    fragAct.getClass();
    LoginDialog loginDialog = new LoginDialog();
    // The dialog is added through the activity's support fragment manager under the tag
    // login_dialog, so it can be looked up by that tag.
    loginDialog.show(fragAct.getSupportFragmentManager(), "login_dialog");
    break;
  }
 }
}
