/*
 * Shows the account-closure screen: a notice built around the stored support email address, and a
 * button that copies that address to the clipboard. The base activity supplies the title bar, the
 * back icon and the lifecycle hooks. initData relies on the views that initView finds, so the base
 * class must call initView first.
 */
package com.brivaza.gifmaker.ui.activities.user;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.base.BaseActivity;

import app.media.Prefs;

import util.FilePaths;

public class CloseAccountActivity extends BaseActivity {

    public TextView tipText;

    public TextView copyEmailButton;

    @Override
    public int getRootView() {
        return R.layout.activity_close_account;
    }

    @Override
    public boolean isNeedTitle() {
        return true;
    }

    @Override
    public boolean isNeedDarkState() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // When no address is stored the default empty string is used, so both the notice and the
        // copied text are then left without an address.
        String email = Prefs.getString2("company_email", "");
        // The fixed prefix, the address and the fixed suffix are passed in that order to
        // FilePaths.join, and the result becomes the tip text.
        String join = FilePaths.join("帐号注销将会清除您在当前应用的所有数据，包括会员信息、订单信息等，请您谨慎操作。如果确认账户注销，请发送邮件联系官方客服，邮箱号：",
                email,
                "。确认无误后，我们将在15个工作日内清除您的账户信息");
        tipText.setText(join);
        // The lambda captures email, so a tap copies the address as it was read when the screen
        // opened, not a value stored later.
        copyEmailButton.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("company_email", email);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(mActivity, "已经复制至剪切板", Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    public void initView() {
        tipText = (TextView) findViewById(R.id.tip_text);
        copyEmailButton = (TextView) findViewById(R.id.copy_email_button);
        mTvTitle.setText("注销帐号");
        mImgReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
