/*
 * Receives WeChat open SDK callbacks in an activity and turns a login authorization result into a
 * broadcast within this app. onCreate hands the launching intent to the shared api from WxHelper,
 * which calls back onReq or onResp; onResp wraps the outcome in a Rest success carrying the auth
 * code or a Rest failure with a message, broadcasts it, then closes the activity.
 */
package com.brivaza.gifmaker.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.brivaza.base.bean.Rest;
import com.brivaza.translate_ja.open.wx.WxHelper;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

  public IWXAPI api;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // WxHelper.api must already be set; if it is null, the call below throws and the catch only
    // prints the stack trace, so neither callback runs.
    api = WxHelper.api;
    try {
      Intent intent = getIntent();
      api.handleIntent(intent, this);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onReq(BaseReq baseReq) {
    Log.d("MicroMsg.WXEntryActivity", "baseReq.getType():" + baseReq.getType());
  }

  @Override public void onResp(BaseResp resp) {
    Log.d("MicroMsg.WXEntryActivity", "resp.errCode:" + resp.errCode);
    Intent intent = new Intent("com.brivaza.gifmaker.ui.activities.user.WxLogonReceiver");
    // Limiting the broadcast to this package means only receivers inside this app get the auth
    // code.
    intent.setPackage(getPackageName());
    switch (resp.errCode) {
      case BaseResp.ErrCode.ERR_AUTH_DENIED:
        Log.d("MicroMsg.WXEntryActivity", "授权出错");
        intent.putExtra("data", Rest.fail("授权出错"));
        sendBroadcast(intent);
        break;
      case BaseResp.ErrCode.ERR_USER_CANCEL:
        Log.d("MicroMsg.WXEntryActivity", "取消登录");
        intent.putExtra("data", Rest.fail("取消登录"));
        sendBroadcast(intent);
        break;
      case BaseResp.ErrCode.ERR_OK:
        Log.d("MicroMsg.WXEntryActivity", "微信登录成功");
        // Only a SendAuth response has a code field, so this branch expects a successful response
        // to come from a login request.
        String code = ((SendAuth.Resp) resp).code;
        intent.putExtra("data", Rest.success(code));
        sendBroadcast(intent);
        break;
      default:
        Log.d("MicroMsg.WXEntryActivity", "登录失败");
        intent.putExtra("data", Rest.fail("登录失败"));
        sendBroadcast(intent);
    }
    // Other error codes broadcast a failure before the activity closes.
    finish();
  }
}
