package com.brivaza.gifmaker;

import static com.brivaza.gifmaker.GifFiles.frames;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.media.Prefs;

import com.brivaza.gifmaker.ui.activities.CommunityActivity;
import com.brivaza.gifmaker.ui.activities.CompressResultActivity;
import com.brivaza.gifmaker.ui.activities.GifCompressActivity;
import com.brivaza.gifmaker.ui.activities.HomeActivity;
import com.brivaza.gifmaker.ui.activities.SeperateActivity;
import com.brivaza.gifmaker.ui.activities.TypefaceManageActivity;
import com.brivaza.gifmaker.ui.activities.UserFeedbackActivity;
import com.brivaza.gifmaker.ui.activities.UserGroupActivity;
import com.brivaza.gifmaker.ui.activities.user.ConvertActivity;
import com.brivaza.gifmaker.ui.activities.user.LoginActivity;
import com.brivaza.gifmaker.ui.activities.user.VipActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The mine tab's jobs from the launcher: fonts, community (feedback, user group, customer
 * service), the asset dialog, and custom compression with a trial bought with coins.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineTest extends AppSteps {
    @ClassRule
    public static final ExternalResource SERVER = Host.server();

    @After
    public void quit() {
        finishAll();
    }

    @Test
    public void fontFromTheServerIsDownloadedListedAsLocalAndDeleted() throws Exception {
        home();
        tab(3);
        tap("relative_mine_typeface");
        awaitTop(TypefaceManageActivity.class);
        TabLayout tabs = (TabLayout) find("tab_layout");
        tabs.getTabAt(1).select();
        RecyclerView server = list("recycler_fragment_download");
        assertEquals(3, server.getAdapter().getItemCount());
        assertTrue(Host.texts().containsAll(List.of("DejaVuSans", "DejaVuSerif", "DejaVuSansMono")));
        assertTrue(log().contains("GET /picture-edit/font/list"));
        View row = server.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("DejaVuSans", ((TextView) row.findViewById(R.id.tv_typeface)).getText().toString());
        row.findViewById(R.id.tv_preview_server_ttf).performClick();
        await(() -> toasted("下载完成"));
        assertEquals("已下载", ((TextView) row.findViewById(R.id.tv_preview_server_ttf)).getText().toString());
        // the local tab lists the downloaded font, from its file
        tabs.getTabAt(0).select();
        RecyclerView local = list("recycler_fragment_local_typeface");
        assertEquals(1, local.getAdapter().getItemCount());
        View localRow = local.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("DejaVuSans", ((TextView) localRow.findViewById(R.id.typeface_manage_name)).getText().toString());
        File fonts = new File(RuntimeEnvironment.getApplication().getFilesDir(), "font/DejaVuSans");
        File[] downloads = fonts.listFiles();
        assertEquals(1, downloads.length);
        assertTrue(new File(downloads[0], "DejaVuSans.ttf").length() > 10_000);
        localRow.findViewById(R.id.typeface_manage_delete_button).performClick();
        await(() -> Host.texts().contains("确认要删除当前字体吗，删除后将无法直接使用该字体"));
        tap("button1");
        await(() -> local.getAdapter().getItemCount() == 0);
        assertFalse(fonts.exists());
    }

    @Test
    public void communityShowsFeedbackTheUserGroupAndTheCustomerServiceChat() throws Exception {
        home();
        logIn("13800000011");
        tab(3);
        tap("relative_mine_layout0");
        awaitTop(CommunityActivity.class);
        // feedback is the support site's page in a web view
        tap("item_feedback");
        awaitTop(UserFeedbackActivity.class);
        assertTrue(shadowOf((WebView) find("id_feedback_web")).getLastLoadedUrl().startsWith("https://support.qq.com/product/"));
        tap("id_feedback_back");
        awaitTop(CommunityActivity.class);
        // the user group from the backend's config, joined through QQ
        tap("item_group");
        awaitTop(UserGroupActivity.class);
        assertEquals("GIF制作交流群", text("id_group_name"));
        assertEquals("000000000", text("id_group_number"));
        tap("id_group_join");
        await(() -> !host.sentOut.isEmpty());
        assertTrue(host.sentOut.get(0).getDataString().startsWith("mqqopensdkapi://bizAgent/qm/qr?url="));
        assertTrue(host.sentOut.get(0).getDataString().endsWith("%26k%3Dgifmakergroup"));
        back();
        awaitTop(CommunityActivity.class);
        // customer service: the chat request goes to WeChat
        tap("item_server");
        assertEquals(List.of(List.of("YOUR_WECHAT_APP_ID", "YOUR_CORP_ID", "https://work.weixin.qq.com/kfid/YOUR_KF_ID")), host.weChat.chats);
    }

    @Test
    public void assetDialogCountsTheCoinsAndTheStoreReviewAddsFifteen() throws Exception {
        Prefs.putString("local_role", "{\"quality\":30}");
        home();
        tab(3);
        tap("relative_mine_layout1");
        assertEquals("仓库里只有30金币了", text("asset_title_text"));
        tap("tv_strategy_comment");
        assertEquals("market://details?id=com.brivaza.gifmaker", host.sentOut.get(0).getDataString());
        // back from the store
        host.leaveAndReturn();
        await(() -> "恭喜您获得15金币".equals(shown("tv_dialog_reward_tips")));
        tap("image");
        assertEquals("仓库里只有45金币了", text("asset_title_text"));
        assertEquals("已完成", text("tv_strategy_comment"));
        ((TabLayout) find("tab_layout")).getTabAt(1).select();
        assertTrue(list("vip_privilege_list").getAdapter().getItemCount() >= 4);
        tap("vip_open");
        awaitTop(VipActivity.class);
    }

    @Test
    public void customCompressionWithATrialWritesTheChosenFramesColoursAndSize() throws Exception {
        // 150 coins earned on earlier days buy a trial
        Prefs.putString("local_role", "{\"quality\":150}");
        home();
        tab(3);
        tap("relative_mine_layout1");
        ((TabLayout) find("tab_layout")).getTabAt(1).select();
        tap("vip_convert");
        awaitTop(ConvertActivity.class);
        tapItem("recycler_activity_convert_combo", 0);
        await(() -> toasted("兑换成功"));
        tap("img_activity_convert_return");
        awaitTop(HomeActivity.class);
        back();
        tab(1);
        tap("relative_compress_pick");
        File gif = gif();
        await(() -> host.pick(gif));
        awaitTop(GifCompressActivity.class);
        // the first and the last frame
        tap("separate_layout");
        awaitTop(SeperateActivity.class);
        RecyclerView grid = list("rv_seperate_grids");
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_item_rv_seperate_img).performClick();
        grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.img_item_rv_seperate_img).performClick();
        tap("seperate_confirm_button");
        awaitTop(GifCompressActivity.class);
        // the members' quality panel off: 10 colours (4% of 256), no dither
        tap("main_option_layout");
        ((SeekBar) find("speed_seekbar")).setProgress(4);
        tap("meishihao_rd");
        // a typed width, the height following at the locked ratio
        tap("compress_original_size_btn");
        tap("switch_ratio");
        type("edit_width", "40");
        assertEquals("30", text("edit_height"));
        tap("generate_confirm_text");
        assertTrue(host.runUntil(() -> host.top() instanceof CompressResultActivity, 60_000));
        List<BufferedImage> frames = frames(new File(host.top().getIntent().getStringExtra("path")));
        assertEquals(2, frames.size());
        Color[] shown = {Color.RED, Color.BLUE};
        for (int i = 0; i < 2; i++) {
            BufferedImage frame = frames.get(i);
            assertEquals(40, frame.getWidth());
            assertEquals(30, frame.getHeight());
            Set<Integer> colours = new HashSet<>();
            for (int y = 0; y < 30; y++) {
                for (int x = 0; x < 40; x++) {
                    colours.add(frame.getRGB(x, y));
                    // undithered: the shade runs left to right alone, each column one colour
                    assertEquals(frame.getRGB(x, 0), frame.getRGB(x, y));
                }
            }
            assertTrue(colours.size() <= 10);
            Color corner = new Color(frame.getRGB(39, 29));
            assertTrue(Math.abs(corner.getRed() - shown[i].getRed()) < 48 && Math.abs(corner.getBlue() - shown[i].getBlue()) < 48);
        }
    }

    // --- steps a person takes ------------------------------------------------------------------

    /** Logs in with a code sent by SMS from the profile tab (a first login registers the phone). */
    private void logIn(String phone) throws Exception {
        tab(3);
        tap("image_mine_avatar");
        awaitTop(LoginActivity.class);
        tap("tv_activity_login_change");
        type("edit_activity_login_phone", phone);
        tap("tv_activity_login_verify");
        Pattern sent = Pattern.compile("SMS code for " + phone + " \\(login\\): (\\d+)");
        await(() -> sent.matcher(log()).find());
        Matcher code = sent.matcher(log());
        code.find();
        type("edit_activity_login_verify", code.group(1));
        tap("iv_login_agreement");
        tap("tv_activity_login_submit");
        awaitTop(HomeActivity.class);
    }

    /** An 80x60 GIF of three frames, red, green and blue, each shaded from dark to bright, 100 ms each. */
    private static File gif() throws Exception {
        Color[] colors = {Color.RED, Color.GREEN, Color.BLUE};
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "custom.gif");
        List<BufferedImage> frames = new ArrayList<>();
        for (Color color : colors) {
            BufferedImage image = new BufferedImage(80, 60, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < 60; y++) {
                for (int x = 0; x < 80; x++) {
                    float shade = 0.3f + 0.7f * x / 80;
                    image.setRGB(x, y, new Color((int) (color.getRed() * shade), (int) (color.getGreen() * shade), (int) (color.getBlue() * shade)).getRGB());
                }
            }
            frames.add(image);
        }
        return GifFiles.write(file, 10, frames);
    }

}
