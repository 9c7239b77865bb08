/*
 * Shows a user group's name and number, read from JSON stored in Prefs under "user_group_info".
 * The join button opens a join link built from the group's key through an app-handled URL scheme,
 * and shows a toast when no installed app can handle it.
 */
package com.brivaza.gifmaker.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.base.BaseActivity;
import com.brivaza.gifmaker.bean.UserGroupBean;

import app.media.Prefs;

public class UserGroupActivity extends BaseActivity {
  public TextView groupNumberText;
  public TextView joinButton;
  public TextView groupNameText;

  public UserGroupBean groupBean;

  @Override
  public boolean isNeedTitle() {
    return true;
  }

  @Override
  public boolean isNeedDarkState() {
    return true;
  }

  @Override
  public void initData(Bundle saveInstance) {
    mTvTitle.setText("用户群");
    // An empty default means no JSON is parsed; groupBean then stays null and the texts keep their
    // layout values.
    String info = Prefs.getString2("user_group_info", "");
    if (!TextUtils.isEmpty(info)) {
      // Malformed JSON makes Gson throw here, and that exception is not caught.
      groupBean = new Gson().fromJson(info, UserGroupBean.class);
      groupNameText.setText(groupBean.getGroupName());
      groupNumberText.setText(groupBean.getGroupNumber());
    }
  }

  @Override
  public void initView() {
    groupNumberText = findViewById(R.id.id_group_number);
    joinButton = findViewById(R.id.id_group_join);
    groupNameText = findViewById(R.id.id_group_name);
    joinButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // A missing bean or an empty key makes the tap do nothing.
        String key = groupBean == null ? null : groupBean.getGroupKey();
        if (!TextUtils.isEmpty(key)) {
          joinQQGroup(key);
        }
      }
    });
  }

  // Opens the QQ group join page through the QQ app
  private void joinQQGroup(String key) {
    Intent intent = new Intent();
    // The key is appended as the value of the last parameter in the already-encoded query.
    intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" + key));
    try {
      // When no installed app handles the scheme, startActivity throws ActivityNotFoundException,
      // which the broad catch turns into a toast.
      startActivity(intent);
    } catch (Exception e) {
      Toast.makeText(mActivity, "未安装手Q或安装的版本不支持", Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public int getRootView() {
    return R.layout.activity_user_group;
  }
}
