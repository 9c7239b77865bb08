/*
 * Opens a customer service chat through the WeChat open SDK, but only for a logged-in user on a
 * device with the WeChat client installed. Otherwise a toast explains why, and a guest is also
 * shown the login dialog. When the client's supported API level is below the required value, a
 * fallback message is shown instead.
 */
package app.support;

import androidx.fragment.app.FragmentActivity;

import com.brivaza.gifmaker.dialogs.LoginDialog;
import com.brivaza.translate_ja.open.wx.WxHelper;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.gifmaker.presenter.UserInfoHolder;
import app.device.AppUtils;

public class CustomerServiceHelper {

    /**
     * 跳转到客服界面
     */
    public static void openCustomerService(FragmentActivity activity) {
        //判断用户是否登录
        if (!UserInfoHolder.getInstance().isLoggedIn()) {
            AppUtils.showToast("为方便了解您的情况，请登录后再来联系客服");
            new LoginDialog().show(activity.getSupportFragmentManager(), "dialog_login");
            return;
        }
        if (!WxHelper.api.isWXAppInstalled()) {
            AppUtils.showToast("当前设备没有安装微信客户端，无法与客服发起会话");
            return;
        }
        Boolean result = false;
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID");
        // result becomes true only when the request is sent here, so every other path ends in the
        // fallback toast below.
        if (iwxapi.getWXAppSupportAPI() >= 671090490) {
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            //corpID 和 URL填写自己企业微信的对应值
            req.corpId = "YOUR_CORP_ID";
            req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";
            WxHelper.api.sendReq(req);
            result = true;
        }
        if (!result) {
            AppUtils.showToast("与专属客服发起会话失败， 您可以通过“我的”界面加用户交流群进行反馈。");
        }
    }
}
