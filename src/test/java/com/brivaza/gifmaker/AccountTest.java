/*
 * Drives the app under Robolectric with native graphics through account, VIP order, coin, ad,
 * update and settings flows, using the screen steps inherited from AppSteps. A separate server
 * process is started before each test and destroyed after it, and tests check the screens, toasts
 * and the server's request log. Some helpers also talk to that server straight over HTTP as a
 * second client, to make accounts and orders before the app is opened.
 */
package com.brivaza.gifmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import app.media.Prefs;

import com.brivaza.gifmaker.ui.activities.AboutActivity;
import com.brivaza.gifmaker.ui.activities.GifCompressActivity;
import com.brivaza.gifmaker.ui.activities.HomeActivity;
import com.brivaza.gifmaker.ui.activities.ProtocolActivity;
import com.brivaza.gifmaker.ui.activities.SettingActivity;
import com.brivaza.gifmaker.ui.activities.user.BindActivity;
import com.brivaza.gifmaker.ui.activities.user.ConvertActivity;
import com.brivaza.gifmaker.ui.activities.user.LoginActivity;
import com.brivaza.gifmaker.ui.activities.user.OrderActivity;
import com.brivaza.gifmaker.ui.activities.user.OrderDetailActivity;
import com.brivaza.gifmaker.ui.activities.user.OrderListActivity;
import com.brivaza.gifmaker.ui.activities.user.PayResultActivity;
import com.brivaza.gifmaker.ui.activities.user.RegisterActivity;
import com.brivaza.gifmaker.ui.activities.user.UserInfoActivity;
import com.brivaza.gifmaker.ui.activities.user.VipActivity;
import com.brivaza.pay.ui.AlipayWebActivity;
import com.brivaza.pay.viewmodels.PayResult;
import com.brivaza.pay.viewmodels.PayVm;
import com.bytedance.sdk.openadsdk.PlaceholderVideoActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Account, VIP, coins, update and ads, each job from the launcher through the app's own screens,
 * against a fresh backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountTest extends AppSteps {
    /**
     * The process for the current test; restartServer swaps it, so quit always stops whichever one
     * is current.
     */
    private Process server;

    /**
     * Each test gets its own server process, and the asserts expect numbering to start over every
     * time: the first user is ID 10001 and the first order 900001.
     */
    @Before
    public void startServer() throws Exception {
        server = Host.startServer();
    }

    @After
    public void quit() throws Exception {
        finishAll();
        stopServer();
    }

    /**
     * waitFor blocks until the process has exited, so restartServer never has two server processes
     * alive at once.
     */
    private void stopServer() throws Exception {
        server.destroy();
        server.waitFor();
    }

    /**
     * Drops the default server from startServer and starts one with these flags, e.g.
     * "--ad-delay", "3" or "--offer-update"; call it before the app is launched.
     */
    private void restartServer(String... options) throws Exception {
        stopServer();
        server = Host.startServer(options);
    }

    // --- steps a person takes ------------------------------------------------------------------

    /** Drags a finger over the view by dy pixels, as a pull down (dy > 0) or up. */
    private void drag(View view, float dy) throws Exception {
        // Every event shares the same down time, so the view sees one gesture.
        long start = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves, each a tenth further, e.g. dy = 600 goes 60 px per step down to y + 600.
            view.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
            // The condition is never met, so each step ends only at the 20 limit, spacing the
            // moves in time as a real drag.
            host.runUntil(() -> false, 20);
        }
        view.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** Logs in with a password from the profile tab, and comes back home. */
    private void logIn(String phone, String password) throws Exception {
        // Tab 3 is the profile tab; tapping the avatar opens the login screen only while logged
        // out.
        tab(3);
        tap("image_mine_avatar");
        awaitTop(LoginActivity.class);
        type("edit_activity_login_phone", phone);
        type("edit_activity_login_pwd", password);
        // The agreement box must be ticked before submitting, as every login and registration here
        // does.
        tap("iv_login_agreement");
        tap("tv_activity_login_submit");
        awaitTop(HomeActivity.class);
    }

    /** Logs in with WeChat from the profile tab, and comes back home. */
    private void logInWithWeChat() throws Exception {
        tab(3);
        tap("image_mine_avatar");
        awaitTop(LoginActivity.class);
        tap("iv_login_agreement");
        tap("ll_activity_login_wx");
        awaitTop(HomeActivity.class);
    }

    /** Logs out from the user info screen, back home. */
    private void logOut() throws Exception {
        tap("tv_user_info_logout");
        tap("tvDialogLogoutConfirm");
        awaitTop(HomeActivity.class);
        // The guest prompt text shows the profile has switched back to the logged-out state, not
        // just that the screen changed.
        await(() -> Host.texts().contains("点击头像进行登录"));
    }

    /** Opens an order for the first VIP card and pays it through the channel in this row. */
    private void orderFirstCard(String payRow) throws Exception {
        tab(3);
        tap("image_mine_level");
        awaitTop(VipActivity.class);
        // Index 0 is the first card, whose name the order screen must show.
        tapItem("recycler_activity_vip_combo", 0);
        awaitTop(OrderActivity.class);
        assertEquals("月度会员", text("tv_activity_order_combo"));
        tap(payRow);
        tap("tv_activity_order_pay");
        // The payment channel is read from the log only as a prefix here; callers check the
        // channel value themselves.
        await(() -> log().contains("POST /picture-edit/order/buy_vip?payChannel="));
    }

    /** The order list from the VIP page shows the first order unpaid. */
    private void orderListedUnpaid() throws Exception {
        tap("img_head_return");
        awaitTop(VipActivity.class);
        tap("tv_activity_vip");
        awaitTop(OrderListActivity.class);
        list("mRecyclerActivityOrderList");
        // 900001 is the first order made in this test's server.
        assertTrue(Host.texts().containsAll(List.of("ID:900001", "月度会员", "订单未支付")));
    }

    // --- the backend stand-in --------------------------------------------------------------------

    /** The last SMS code the stand-in sent to this phone (it prints them once sent). */
    private static String smsCode(String phone) throws Exception {
        // The phone is put into the regex as is, and the tag in brackets may be any word, so codes
        // of every request type match.
        Pattern pattern = Pattern.compile("SMS code for " + phone + " \\(\\w+\\): (\\d+)");
        // Polls the log up to 50 times 100 ms, about five seconds, until a code for this phone
        // appears.
        for (int i = 0; i < 50 && !pattern.matcher(log()).find(); i++) {
            Thread.sleep(100);
        }
        Matcher matcher = pattern.matcher(log());
        String code = null;
        // Keeps the last match, so a code sent again later wins; stays null when none appeared in
        // time.
        while (matcher.find()) {
            code = matcher.group(1);
        }
        return code;
    }

    /** A request to the stand-in from another client; gives the session cookie it sets, if any. */
    private static String send(String method, String path, String cookie) throws Exception {
        // The base comes from the gifmaker.server system property and path is appended as given.
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("gifmaker.server") + path).openConnection();
        connection.setRequestMethod(method);
        if (cookie != null) {
            connection.setRequestProperty("Cookie", cookie);
        }
        // Any status other than 200 fails the test at once.
        assertEquals(200, connection.getResponseCode());
        String session = connection.getHeaderField("Set-Cookie");
        // The body is read to the end to finish the exchange; its content is not used.
        connection.getInputStream().readAllBytes();
        // Keeps only the name=value part, e.g. a header "SESSION=abc; Path=/" gives "SESSION=abc".
        return session == null ? null : session.split(";")[0];
    }

    /** An account registered earlier, on another phone; gives its session there. */
    private static String registered(String phone, String password) throws Exception {
        // Asks for a registration code (type 1), registers with the code read from the log, then
        // logs in by password; the returned cookie lets send act as that user.
        send("GET", "/sms/code_by_type?phone=" + phone + "&type=1", null);
        send("POST", "/sso_new/regist?phone=" + phone + "&password=" + password + "&nickName=Mei&code=" + smsCode(phone), null);
        return send("POST", "/sso_new/loginByPassword?phone=" + phone + "&password=" + password, null);
    }

    // --- account ---------------------------------------------------------------------------------

    @Test
    public void registerThenLogIn() throws Exception {
        home();
        tab(3);
        tap("image_mine_avatar");
        awaitTop(LoginActivity.class);
        tap("tv_activity_login_register");
        awaitTop(RegisterActivity.class);
        type("editActivityRegisterPhone", "13800000001");
        tap("tvActivityRegisterVerify");
        // The code is only read after the tap, since smsCode waits for it to be printed.
        type("editActivityRegisterVerify", smsCode("13800000001"));
        type("editActivityRegisterNickname", "小明");
        type("editActivityRegisterPwd", "secret1");
        type("editActivityRegisterConfirm", "secret1");
        tap("ivLoginAgreement");
        tap("tvActivityRegisterSubmit");
        await(() -> toasted("注册成功，请前往登录！"));
        // Closing the register screen is what brings back the login screen for the password login.
        tap("imgActivityRegisterClose");
        awaitTop(LoginActivity.class);
        type("edit_activity_login_phone", "13800000001");
        type("edit_activity_login_pwd", "secret1");
        tap("iv_login_agreement");
        tap("tv_activity_login_submit");
        awaitTop(HomeActivity.class);
        // The newly registered account is the first user, hence ID 10001.
        await(() -> Host.texts().contains("小明") && Host.texts().contains("ID:10001"));
        assertTrue(log().contains("POST /picture-edit/sso_new/regist"));
        assertTrue(log().contains("POST /picture-edit/sso_new/loginByPassword"));
    }

    @Test
    public void smsCodeLogIn() throws Exception {
        home();
        tab(3);
        tap("image_mine_avatar");
        awaitTop(LoginActivity.class);
        // Switches the login screen to the SMS code form.
        tap("tv_activity_login_change");
        type("edit_activity_login_phone", "13800000002");
        tap("tv_activity_login_verify");
        type("edit_activity_login_verify", smsCode("13800000002"));
        tap("iv_login_agreement");
        tap("tv_activity_login_submit");
        awaitTop(HomeActivity.class);
        // a first SMS login registers the phone
        await(() -> Host.texts().contains("用户0002") && Host.texts().contains("ID:10001"));
        // The app asks for its code with type 2, unlike the registration request type 1 used by
        // registered.
        assertTrue(log().contains("GET /picture-edit/sms/code_by_type?phone=13800000002&type=2"));
    }

    @Test
    public void wrongPasswordShowsTheStandInsMessage() throws Exception {
        // The account exists on the server before the app opens, so only the password is wrong.
        registered("13800000003", "secret1");
        home();
        tab(3);
        tap("image_mine_avatar");
        awaitTop(LoginActivity.class);
        type("edit_activity_login_phone", "13800000003");
        type("edit_activity_login_pwd", "wrong12");
        tap("iv_login_agreement");
        tap("tv_activity_login_submit");
        await(() -> toasted("手机号或密码错误"));
        // A failed login must leave the login screen on top.
        assertTrue(host.top() instanceof LoginActivity);
    }

    @Test
    public void userInfoThenLogout() throws Exception {
        registered("13800000004", "secret1");
        home();
        logIn("13800000004", "secret1");
        tab(3);
        tap("image_mine_avatar");
        awaitTop(UserInfoActivity.class);
        // These values come from registered: user 10001 with the nickname and phone it registered.
        assertEquals("10001", text("tv_user_info_id"));
        assertEquals("Mei", text("tv_user_info_nickname"));
        assertEquals("13800000004", text("tv_user_info_phone"));
        logOut();
    }

    @Test
    public void weChatLogInMakesAUserWithoutAPhoneThenFindsIt() throws Exception {
        home();
        logInWithWeChat();
        // the nickname comes from the stand-in WeChat's account, which ends in 0001
        await(() -> Host.texts().contains("微信用户0001") && Host.texts().contains("ID:10001"));
        tap("image_mine_avatar");
        awaitTop(UserInfoActivity.class);
        assertEquals("绑定", text("tv_user_info_bind"));
        // A WeChat-only user has no phone, so its phone field must not be shown while the bind
        // button is.
        assertNull(shown("tv_user_info_phone"));
        logOut();
        logInWithWeChat();
        await(() -> Host.texts().contains("ID:10001"));
        // Exactly two WeChat logins were sent, one per login, and both ended as user 10001, so the
        // second found the first user and made no new one.
        assertEquals(2, count(log(), "GET /picture-edit/sso_new/loginByWx?code=" + HostWeChat.OPENID + "."));
    }

    @Test
    public void boundPhoneShowsAndLogsInToTheSameUser() throws Exception {
        home();
        logInWithWeChat();
        tap("image_mine_avatar");
        awaitTop(UserInfoActivity.class);
        tap("tv_user_info_bind");
        awaitTop(BindActivity.class);
        type("edit_activity_bind_phone", "13800000009");
        tap("tv_activity_bind_verify");
        // Binding asks for its own SMS code, read from the log like the others.
        type("edit_activity_bind_verify", smsCode("13800000009"));
        type("edit_activity_bind_pwd", "secret1");
        type("edit_activity_bind_confirm", "secret1");
        tap("tv_activity_bind_submit");
        awaitTop(UserInfoActivity.class);
        await(() -> "13800000009".equals(shown("tv_user_info_phone")));
        logOut();
        // A password login with the newly bound phone must reach the WeChat user, same nickname
        // and ID.
        logIn("13800000009", "secret1");
        await(() -> Host.texts().contains("微信用户0001") && Host.texts().contains("ID:10001"));
    }

    @Test
    public void accountDeletionIsSentAndLogsOut() throws Exception {
        registered("13800000005", "secret1");
        home();
        logIn("13800000005", "secret1");
        tab(3);
        tap("image_mine_avatar");
        awaitTop(UserInfoActivity.class);
        tap("tv_delete_user");
        // button_middle confirms the deletion dialog; the success message then waits for
        // button_right to close it.
        tap("button_middle");
        await(() -> Host.texts().stream().anyMatch(t -> t.startsWith("您的注销申请已提交成功")));
        // The request is checked only for the user ID at the start of its content.
        assertTrue(log().contains("POST /picture-edit/feedback/save?content=10001"));
        tap("button_right");
        awaitTop(HomeActivity.class);
        await(() -> Host.texts().contains("点击头像进行登录"));
    }

    // --- VIP and orders --------------------------------------------------------------------------

    @Test
    public void vipCardsAreListed() throws Exception {
        home();
        tab(3);
        tap("image_mine_level");
        awaitTop(VipActivity.class);
        // Three cards are listed; only two names and prices are checked.
        assertEquals(3, list("recycler_activity_vip_combo").getAdapter().getItemCount());
        assertTrue(Host.texts().containsAll(List.of("月度会员", "12.0元", "年度会员", "68.0元")));
        assertTrue(log().contains("GET /picture-edit/vip-card/vip_card_list"));
    }

    @Test
    public void orderIsListedAndItsDetailRefreshed() throws Exception {
        registered("13800000006", "secret1");
        home();
        logIn("13800000006", "secret1");
        // The zfb row pays through the Alipay web page checked just below.
        orderFirstCard("rl_activity_order_zfb");
        awaitTop(AlipayWebActivity.class);
        // leaving the payment page unpaid
        back();
        awaitTop(OrderActivity.class);
        await(() -> toasted("取消支付"));
        orderListedUnpaid();
        tapItem("mRecyclerActivityOrderList", 0);
        awaitTop(OrderDetailActivity.class);
        assertEquals("900001", text("tv_order_detail_id"));
        // Refreshing asks the server again, which keeps the order unpaid.
        tap("tv_order_detail_refresh");
        await(() -> toasted("刷新成功"));
        assertEquals("订单未支付", text("tv_order_detail_status"));
        assertTrue(log().contains("GET /picture-edit/order/check_order_pay?orderId=900001"));
    }

    @Test
    public void orderListPullsToRefreshAndLoadsMore() throws Exception {
        // The cookie from registered lets the HTTP requests below make orders for this user.
        String session = registered("13800000007", "secret1");
        // Thirty orders fill the first page of 30 exactly, the size the app requests.
        for (int i = 0; i < 30; i++) {
            send("POST", "/order/buy_vip?payChannel=1&vipId=2", session);
        }
        home();
        logIn("13800000007", "secret1");
        tab(3);
        tap("image_mine_level");
        awaitTop(VipActivity.class);
        tap("tv_activity_vip");
        awaitTop(OrderListActivity.class);
        RecyclerView orders = list("mRecyclerActivityOrderList");
        // All 30 show without scrolling further, one page.
        assertEquals(30, orders.getAdapter().getItemCount());
        // an order made meanwhile on the other phone shows after pulling down
        send("POST", "/order/buy_vip?payChannel=1&vipId=1", session);
        // A 600 px downward drag is a pull to refresh, which requests page 1 again, hence two such
        // requests.
        drag(find("mRefreshActivityOrderList"), 600);
        await(() -> Host.texts().contains("ID:900031"));
        assertEquals(2, count(log(), "GET /picture-edit/order/order_list?current=1&size=30"));
        // swiping to the end of the list, then pulling up there, fetches the next page
        for (int i = 0; i < 5 && orders.getAdapter().getItemCount() < 31; i++) {
            drag(find("mRefreshActivityOrderList"), -3000);
            // Waits up to 1000 for page 2 to arrive after each drag; the loop stops once there are
            // 31 items.
            host.runUntil(() -> orders.getAdapter().getItemCount() == 31, 1000);
        }
        assertEquals(31, orders.getAdapter().getItemCount());
        assertTrue(log().contains("GET /picture-edit/order/order_list?current=2&size=30"));
    }

    @Test
    public void weChatPayLeavesTheOrderUnpaid() throws Exception {
        registered("13800000010", "secret1");
        home();
        logIn("13800000010", "secret1");
        orderFirstCard("rl_activity_order_wx");
        // WeChat's billing answers unpaid, and the payment comes back cancelled
        await(() -> toasted("用户已取消"));
        // The WeChat row sends payChannel 0.
        assertTrue(log().contains("POST /picture-edit/order/buy_vip?payChannel=0"));
        orderListedUnpaid();
    }

    /**
     * split with limit -1 keeps empty trailing parts, so the parts are always one more than the
     * matches, e.g. "aXbXc" and "X" give 3 parts, so 2.
     */
    private static int count(String text, String part) {
        return text.split(Pattern.quote(part), -1).length - 1;
    }

    @Test
    public void payResultPollsTheOrderOncePaid() throws Exception {
        registered("13800000008", "secret1");
        home();
        logIn("13800000008", "secret1");
        orderFirstCard("rl_activity_order_zfb");
        awaitTop(AlipayWebActivity.class);
        // the payment answers paid, as Alipay's page would on a real payment (test code only)
        PayVm.Companion.payResult(PayResult.CODE_SUCCESS, "支付成功");
        host.top().finish();
        awaitTop(PayResultActivity.class);
        // the stand-in keeps every order unpaid
        await(() -> Host.texts().contains("点击刷新订单"));
        assertTrue(log().contains("GET /picture-edit/order/get_order?orderId=900001"));
        tap("ll_pay_result_status");
        // Tapping the status asks the server again, and the same unpaid prompt must come back.
        await(() -> log().contains("GET /picture-edit/order/check_order_pay?orderId=900001"));
        await(() -> Host.texts().contains("点击刷新订单"));
    }

    // --- coins -----------------------------------------------------------------------------------

    @Test
    public void signInGivesCoinsDoubledByTheVideo() throws Exception {
        launch();
        // the video offer is ticked by default
        tap("text_view_signin");
        // The video opens over the app and must close by itself before the reward shows.
        awaitTop(PlaceholderVideoActivity.class);
        awaitTop(HomeActivity.class);
        // 26 coins is the sign-in reward doubled by the watched video.
        await(() -> "恭喜您获得26金币".equals(shown("tv_dialog_reward_tips")));
        tap("image");
        // Closing the dialog must leave the home screen's balance at the same 26.
        assertEquals("26", text("tv_money_count"));
    }

    @Test
    public void lotteryGivesTenToFifteenCoins() throws Exception {
        home();
        tab(3);
        tap("relative_mine_layout1");
        assertEquals("点击抽奖", text("tv_strategy_lottery"));
        tap("tv_strategy_lottery");
        await(() -> find("tv_dialog_reward_tips") != null);
        // Strips every non-digit from the message, leaving just the number of coins.
        int coins = Integer.parseInt(text("tv_dialog_reward_tips").replaceAll("\\D", ""));
        assertTrue(coins >= 10 && coins <= 15);
        tap("image");
        // the next draw waits three hours
        await(() -> !"点击抽奖".equals(shown("tv_strategy_lottery")));
        back();
        tab(0);
        // The home screen balance is exactly the lottery's coins, as the user had none before.
        assertEquals(String.valueOf(coins), text("tv_money_count"));
    }

    @Test
    public void rewardVideoThenItsDoubleReward() throws Exception {
        home();
        tab(3);
        tap("relative_mine_layout1");
        tap("tv_strategy_ad");
        awaitTop(PlaceholderVideoActivity.class);
        awaitTop(HomeActivity.class);
        // The first video's reward dialog offers doubling.
        await(() -> "点击翻倍".equals(shown("first_text_reward")));
        tap("first_text_reward");
        // the second video covers the app; the double reward is granted once the app is back
        awaitTop(PlaceholderVideoActivity.class);
        awaitTop(HomeActivity.class);
        // The toast and the changed button text both show the double reward was granted.
        await(() -> toasted("奖励已发放") && "兑换会员".equals(shown("first_text_reward")));
        assertEquals("恭喜您获得10金币", text("tv_dialog_reward_tips"));
        tap("image");
        back();
        tab(0);
        // 10 coins from the first video plus 10 from doubling give 20.
        assertEquals("20", text("tv_money_count"));
    }

    @Test
    public void coinsBuyATrialThatUnlocksFreeCompression() throws Exception {
        // 140 coins earned on earlier days
        Prefs.putString("local_role", "{\"quality\":140}");
        home();
        tab(1);
        tap("relative_compress_pick");
        // a guest without VIP or trial is asked to log in
        tap("tvDialogLoginClose");
        tab(3);
        tap("relative_mine_layout1");
        ((TabLayout) find("tab_layout")).getTabAt(1).select();
        tap("vip_convert");
        awaitTop(ConvertActivity.class);
        assertEquals("140", text("tv_convert_gold_status"));
        tapItem("recycler_activity_convert_combo", 0);
        // 140 coins are not enough for the first combo.
        await(() -> toasted("当前金币不足,请参与金币活动获取"));
        // a video for 10 more coins; its reward dialog shows once the app is back
        tap("img_activity_convert_ad");
        awaitTop(PlaceholderVideoActivity.class);
        awaitTop(ConvertActivity.class);
        await(() -> "恭喜您获得10金币".equals(shown("tv_dialog_reward_tips")));
        tap("image");
        // 140 plus the video's 10 coins give 150.
        assertEquals("150", text("tv_convert_gold_status"));
        tapItem("recycler_activity_convert_combo", 0);
        // The exchange spends all 150 coins, so the first combo costs exactly 150.
        await(() -> toasted("兑换成功") && "0".equals(shown("tv_convert_gold_status")));
        // The expiry field must no longer show the not-yet-opened text.
        assertFalse("暂未开通".equals(text("tv_convert_expire_status")));
        tap("img_activity_convert_return");
        awaitTop(HomeActivity.class);
        back();
        tab(1);
        tap("relative_compress_pick");
        File gif = gif();
        // With the trial active the picker is offered and its file opens the compress screen, with
        // no login dialog.
        assertTrue(host.pick(gif));
        awaitTop(GifCompressActivity.class);
    }

    private static File gif() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "small.gif");
        // A fresh 40 x 30 all-black RGB image written as a GIF with ImageIO, overwriting any
        // earlier one.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "gif", file);
        return file;
    }

    // --- ads and the app update ------------------------------------------------------------------

    @Test
    public void adsShowFromTheFirstStart() throws Exception {
        launch();
        // videoAdPlayed comes from AppSteps and must be set by the launch itself.
        assertTrue(videoAdPlayed);
        assertTrue(Host.texts().contains("看视频领双倍金币"));
        tap("imageView");
        assertTrue(find("iv_get_money") != null);
        ViewGroup container = (ViewGroup) find("linear_home_ad_container");
        List<String> ad = new ArrayList<>();
        collect(container, ad);
        // The home ad container must hold exactly one collected entry, "AD".
        assertEquals(List.of("AD"), ad);
    }

    @Test
    public void adsWaitForTheDelay() throws Exception {
        // The server is restarted with an ad delay of 3, which this test passes as three hours of
        // clock time.
        restartServer("--ad-delay", "3");
        launch();
        // With the delay not yet passed, no video, double coin offer, coin icon or home ad shows.
        assertFalse(videoAdPlayed);
        assertFalse(Host.texts().contains("看视频领双倍金币"));
        tap("imageView");
        assertTrue(find("iv_get_money") == null);
        assertEquals(0, ((ViewGroup) find("linear_home_ad_container")).getChildCount());
        tab(3);
        tap("relative_mine_layout1");
        assertEquals("暂未开放", text("tv_strategy_ad"));
        back();
        // three hours later
        ShadowSystemClock.advanceBy(Duration.ofHours(3));
        // Reopening the page reads the clock again, so the offer now shows as watchable.
        tap("relative_mine_layout1");
        assertEquals("点击观看", text("tv_strategy_ad"));
    }

    @Test
    public void updateDownloadsThenAsksToInstall() throws Exception {
        // The server offers an update, so launching shows the update dialog with version v1.1.0.
        restartServer("--offer-update");
        launch();
        assertEquals("v1.1.0", text("tv_version"));
        tap("btDialogUpdateConfirm");
        // the app asks for the permission to install packages
        await(() -> !host.sentOut.isEmpty());
        Intent settings = host.sentOut.get(0);
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        assertEquals("package:com.brivaza.gifmaker", settings.getDataString());
        File apk = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("download"), "gifmaker-update.apk");
        // The downloaded file must start with "PK", the ZIP header every APK has.
        assertEquals("PK", new String(Files.readAllBytes(apk.toPath()), 0, 2, StandardCharsets.ISO_8859_1));
        assertTrue(log().contains("GET /picture-edit/files/update/gifmaker-update.apk"));
        // once allowed, the downloaded package goes to the installer
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        tap("btDialogUpdateConfirm");
        await(() -> host.sentOut.size() == 2);
        Intent install = host.sentOut.get(1);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The package is handed over through a content URI from the app's file provider, not as a
        // file path.
        assertEquals("content://com.brivaza.gifmaker.TTFileProvider/external_files/download/gifmaker-update.apk", install.getDataString());
    }

    // --- settings, about, sharing, cache ---------------------------------------------------------

    @Test
    public void personalisedSwitchIsKept() throws Exception {
        home();
        tab(3);
        tap("relative_mine_setting");
        awaitTop(SettingActivity.class);
        // Personalised services start switched on.
        assertTrue(((android.widget.Switch) find("switch_activity_setting_about")).isChecked());
        tap("switch_activity_setting_about");
        await(() -> Host.texts().contains("关闭个性化服务"));
        // button1 is the positive button of the dialog that asks before switching off.
        tap("button1");
        tap("img_activity_setting_return");
        awaitTop(HomeActivity.class);
        tap("relative_mine_setting");
        awaitTop(SettingActivity.class);
        // Reopening the settings screen must show the switch off, so the choice was kept, not only
        // shown.
        assertFalse(((android.widget.Switch) find("switch_activity_setting_about")).isChecked());
    }

    @Test
    public void teenModeOnAndOffWithItsPassword() throws Exception {
        home();
        tab(3);
        tap("relative_mine_setting");
        awaitTop(SettingActivity.class);
        tap("switch_activity_setting_teen");
        await(() -> Host.texts().contains("请设置密码"));
        // A two digit password is refused; at least four are needed.
        type("edit_text", "12");
        tap("text_view3");
        assertTrue(toasted("密码不得小于4位数"));
        type("edit_text", "1234");
        tap("text_view3");
        // The mode turns on only with a valid password set.
        await(() -> toasted("已打开青少年模式"));
        assertTrue(((android.widget.Switch) find("switch_activity_setting_teen")).isChecked());
        // a wrong password keeps it on
        tap("switch_activity_setting_teen");
        await(() -> Host.texts().contains("请验证密码"));
        type("edit_text", "9999");
        tap("text_view3");
        // A wrong password must leave the switch on.
        await(() -> toasted("密码验证失败"));
        assertTrue(((android.widget.Switch) find("switch_activity_setting_teen")).isChecked());
        tap("switch_activity_setting_teen");
        await(() -> Host.texts().contains("请验证密码"));
        type("edit_text", "1234");
        tap("text_view3");
        await(() -> toasted("已关闭青少年模式"));
        assertFalse(((android.widget.Switch) find("switch_activity_setting_teen")).isChecked());
    }

    @Test
    public void aboutShowsVersionProtocolsAndUpdateCheck() throws Exception {
        home();
        tab(3);
        tap("relative_mine_layout1_about");
        awaitTop(AboutActivity.class);
        // The whitespace between label and value may be any length; version 1 and channel official
        // are expected.
        assertTrue(text("tv_activity_about_version").matches("版本号:\\s+1\\s+渠\\s+道:\\s+official"));
        String[][] protocols = {{"rl_activity_about_protocol", "用户协议", "useragree.html"},
                {"rl_activity_about_privacy", "隐私协议", "privacy.html"},
                {"rl_activity_about_pay", "儿童/青少年个人信息保护规则", "teenager.html"}};
        for (String[] protocol : protocols) {
            tap(protocol[0]);
            awaitTop(ProtocolActivity.class);
            assertEquals(protocol[1], text("tv_title"));
            // The web view loads after the screen opens, so this waits for a URL before checking
            // its file name.
            await(() -> shadowOf((WebView) find("web_html")).getLastLoadedUrl() != null);
            assertTrue(shadowOf((WebView) find("web_html")).getLastLoadedUrl().contains(protocol[2]));
            back();
            awaitTop(AboutActivity.class);
        }
        tap("rl_activity_about_update");
        await(() -> toasted("当前已是最新版本"));
        // Two app/info requests in all, the tap's being the second, and it finds no newer version.
        assertEquals(2, count(log(), "GET /picture-edit/app/info"));
    }

    @Test
    public void sharingTheAppSendsItsAddress() throws Exception {
        home();
        tab(3);
        tap("relative_mine_layout4");
        await(() -> !host.sentOut.isEmpty());
        Intent chooser = host.sentOut.get(0);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual share intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text must end with the download address read from the server, hence the
        // shareAddress request checked below.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(",快来试试吧！https://www.gifmaker.example/download"));
        assertTrue(log().contains("GET /picture-edit/app/getExact?ckey=shareAddress"));
    }

    @Test
    public void clearingTheCacheEmptiesTheImageCache() throws Exception {
        home();
        // A 16-byte file in the image cache directory, made after the app started, gives the
        // clearing something to remove.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "image_manager_disk_cache/cached.0");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[16]);
        tab(3);
        tap("relative_mine_layout1_cache");
        assertTrue(toasted("缓存已清除"));
        // The toast shows at once, but the file may be deleted only later, so the test waits for
        // it to go.
        await(() -> !cached.exists());
    }
}
