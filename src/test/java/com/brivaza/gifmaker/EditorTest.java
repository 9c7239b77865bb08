package com.brivaza.gifmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brivaza.gifmaker.bean.MainTabBean;
import com.brivaza.gifmaker.bean.SpeedListBean;
import com.brivaza.gifmaker.timeline.view.ElvaraView;
import com.brivaza.gifmaker.ui.activities.CommonPictureActivity;
import com.brivaza.gifmaker.ui.activities.EmotionActivity;
import com.brivaza.gifmaker.ui.activities.GifResultActivity;
import com.brivaza.gifmaker.ui.activities.HomeActivity;
import com.brivaza.gifmaker.ui.activities.MainActivity;
import com.brivaza.gifmaker.ui.activities.PhotoActivity;
import com.brivaza.gifmaker.ui.activities.PictureListActivity;
import com.brivaza.gifmaker.ui.activities.SaveParamsActivity;
import com.brivaza.gifmaker.ui.activities.StickerDownloadActivity;
import com.brivaza.gifmaker.utils.GPUImageFilterTools;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowWebView;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageInputStream;

/**
 * The GIF editor, from the launcher (home tab, GIF编辑, a picked 4-frame 200x150 GIF) through each
 * tool to the saved GIF, which each test reads back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {
    @ClassRule
    public static final ExternalResource SERVER = Host.server();

    @org.junit.Rule
    public org.junit.rules.TestWatcher dump = new org.junit.rules.TestWatcher() {
        @Override
        protected void failed(Throwable e, org.junit.runner.Description d) {
            try {
                System.out.println("FAILED " + d.getMethodName() + " TEXTS " + Host.texts());
                Host.screenshot(new File("target/fail-" + d.getMethodName() + ".png"));
            } catch (Exception ignored) {
            }
        }
    };

    @Test
    public void filterChosenUnderMoreIsAppliedAndSaved() throws Exception {
        Host host = openEditor();
        MainActivity editor = (MainActivity) host.top();
        tool(host, MainTabBean.FILTER);
        assertTrue(Host.tap("more_filter_layout"));
        assertTrue(until(host, () -> Host.texts().contains("对比度"), 5_000));
        tapItem(host, "filterList", 3);
        assertTrue(until(host, () -> host.top() == editor, 5_000));
        assertEquals(GPUImageFilterTools.FilterType.CONTRAST, editor.overlayFilter.filterType);
        assertTrue(Host.tap("detail_filter_confirm"));
        assertEquals("200x150 4 frames 100,100,100,100", describe(save(host)));
    }

    @Test
    public void stickerFromADownloadedEmotionPackShows() throws Exception {
        Host host = openEditor();
        tool(host, MainTabBean.IMAGE);
        assertTrue(until(host, () -> Host.texts().contains("更多"), 5_000));
        // the built-in stickers' tab is named after their folder
        assertTrue(Host.texts().toString(), Host.texts().contains("basic"));
        stickerTab(host, "更多");
        assertTrue(until(host, () -> visibleList(host, "sticker_additional_list") != null, 5_000));
        tapItem(host, "sticker_additional_list", 0);
        assertTrue(until(host, () -> host.top() instanceof EmotionActivity, 5_000));
        assertTrue(Host.tap("download_button"));
        assertTrue(until(host, () -> Host.texts().contains("已下载"), 10_000));
        assertTrue(Host.tap("return_icon"));
        assertTrue(until(host, () -> host.top() instanceof MainActivity && Host.texts().contains("pack1"), 5_000));
        stickerTab(host, "pack1");
        tapItem(host, "sticker_list", 0);
        assertTrue(until(host, () -> !((MainActivity) host.top()).stickerView.bank.isEmpty(), 5_000));
        File out = save(host);
        assertEquals("200x150 4 frames 100,100,100,100", describe(out));
        assertTrue(pixels(out, 3, RED) > 50);
    }

    @Test
    public void textInADownloadedFontWithAPickedColourShows() throws Exception {
        Host host = openEditor();
        tool(host, MainTabBean.TEXT);
        sticker.TextSticker text = ((com.brivaza.gifmaker.ui.fragments.operate.TextStickerFragment) ((MainActivity) host.top()).currentFragment).stickerOption;
        ((EditText) host.top().findViewById(R.id.textInput)).setText("GIF");
        // the eyedropper: the colour under the finger on the picture becomes the text's colour
        textTab(host, "样式");
        assertTrue(Host.tap("fragment_text_style_color_bar_color_picker_text"));
        assertTrue(until(host, () -> find(host, "views_picker_color") != null, 5_000));
        View picker = find(host, "views_picker_color");
        touch(picker, picker.getWidth() / 2f, picker.getHeight() / 2f, picker.getWidth() / 2f, picker.getHeight() / 2f);
        assertTrue(until(host, () -> find(host, "views_picker_color") == null, 5_000));
        int frame = 0;
        while (distance(colour(frame), new Color(text.textColor)) > 12) {
            frame++;
        }
        // a font from the server's list: the first tap downloads it, the second chooses it
        textTab(host, "字体");
        assertTrue(until(host, () -> visibleList(host, "recyclerview") != null
                && visibleList(host, "recyclerview").getAdapter().getItemCount() > 2, 10_000));
        List<sticker.FontInfo> fonts = ((com.brivaza.gifmaker.ui.adapters.TextStickerTypefaceAdapter) visibleList(host, "recyclerview").getAdapter()).typefaces;
        int position = 0;
        while (!fonts.get(position).fileName.equals("DejaVuSans")) {
            position++;
        }
        sticker.FontInfo font = fonts.get(position);
        tapItem(host, "recyclerview", position, R.id.typeface_container);
        assertTrue(until(host, () -> font.needDownload == 0, 10_000));
        tapItem(host, "recyclerview", position, R.id.typeface_container);
        assertEquals(font, text.textTypeface);
        assertTrue(new File(font.address).length() > 10_000);
        assertTrue(Host.tap("textConfirmButton"));
        File out = save(host);
        assertEquals("200x150 4 frames 100,100,100,100", describe(out));
        // the text shows, in the picked colour, on a frame of another colour
        assertTrue(pixels(out, (frame + 2) % 4, colour(frame)) > 30);
    }

    @Test
    public void paintStrokeAddedAtTheTimelinesEndShows() throws Exception {
        Host host = openEditor();
        // the timeline dragged to its end: the new sticker's span ends there and so starts earlier
        android.widget.HorizontalScrollView timeline = host.top().findViewById(R.id.hsv);
        timeline.scrollTo(timeline.getChildAt(0).getWidth(), 0);
        until(host, () -> false, 300);
        tool(host, MainTabBean.PAINT);
        View paint = find(host, "paintView");
        touch(paint, paint.getWidth() * 0.2f, paint.getHeight() * 0.4f, paint.getWidth() * 0.8f, paint.getHeight() * 0.5f);
        assertTrue(Host.tap("paintConfirmButton"));
        assertTrue(until(host, () -> !((MainActivity) host.top()).stickerView.bank.isEmpty(), 5_000));
        File out = save(host);
        assertEquals("200x150 4 frames 100,100,100,100", describe(out));
        assertTrue(pixels(out, 3, new Color(0x1E953F)) > 100);
    }

    @Test
    public void eraserClearsWhereItWipes() throws Exception {
        Host host = openEditor();
        tool(host, MainTabBean.ERASER);
        View eraser = find(host, "eraserView");
        assertTrue(until(host, () -> ((com.brivaza.gifmaker.handpaint.EraserView) eraser).magnifier != null, 10_000));
        touch(eraser, eraser.getWidth() * 0.2f, eraser.getHeight() * 0.5f, eraser.getWidth() * 0.8f, eraser.getHeight() * 0.5f);
        assertTrue(Host.tap("detail_eraser_close"));
        // what the eraser wipes becomes transparent, which the GIF keeps with its transparency on
        File out = save(host, "cb_transparency");
        assertEquals("200x150 4 frames 100,100,100,100", describe(out));
        assertTrue(changedPixels(out, 0) > 100);
    }

    @Test
    public void clipToSquare() throws Exception {
        Host host = openEditor();
        tool(host, MainTabBean.CLIP);
        tapItem(host, "rv_crop_ratios", 1);
        until(host, () -> false, 500);
        assertTrue(Host.tap("detail_operate_confirm"));
        assertEquals("150x150 4 frames 100,100,100,100", describe(save(host)));
    }

    @Test
    public void doubleSpeedHalvesTheDelays() throws Exception {
        Host host = openEditor();
        tool(host, MainTabBean.SPEED);
        tapItem(host, "speedList", SpeedListBean.SPEED_2.ordinal());
        assertTrue(Host.tap("speedConfirmButton"));
        assertEquals("200x150 4 frames 50,50,50,50", describe(save(host)));
    }

    @Test
    public void frameDurationSetOnTheTimeline() throws Exception {
        Host host = openEditor();
        // the first frame's cell (the list starts with its header)
        RecyclerView frames = host.top().findViewById(R.id.frame_list);
        frames.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.shadowLayout).performClick();
        assertTrue(until(host, () -> find(host, "end_seek_bar") != null, 5_000));
        ((com.jaygoo.widget.RangeSeekBar) find(host, "end_seek_bar")).setProgress(1);
        ((com.jaygoo.widget.RangeSeekBar) find(host, "start_seek_bar")).setProgress(5);
        assertTrue(Host.tap("second_text_picture_player"));
        assertEquals("200x150 4 frames 1500,100,100,100", describe(save(host)));
    }

    @Test
    public void stickerAnimationMovesTheSticker() throws Exception {
        Host host = openEditor();
        addBuiltInSticker(host);
        assertTrue(until(host, () -> Host.texts().contains("动画"), 5_000));
        tapItem(host, "sticker_menu_list", 1);
        assertTrue(until(host, () -> visibleList(host, "sticker_animation_list") != null, 5_000));
        List<com.brivaza.gifmaker.bean.StickerAnimationBean> animations = ((com.brivaza.gifmaker.ui.adapters.StickerAnimationAdapter)
                visibleList(host, "sticker_animation_list").getAdapter()).items;
        int right = 0;
        while (!animations.get(right).getName().equals("右移")) {
            right++;
        }
        tapItem(host, "sticker_animation_list", right);
        File out = save(host);
        // the moving sticker is drawn at more time points than the 4 frames: it moves right through them
        String[] gif = describe(out).split(" ");
        assertEquals("200x150", gif[0]);
        int last = Integer.parseInt(gif[1]) - 1;
        assertTrue(last >= 3 && pixels(out, 0, RED) > 50);
        assertTrue(centreX(out, last, RED) > centreX(out, 0, RED) + 3);
    }

    @Test
    public void draftKeptOnLeavingIsRestored() throws Exception {
        Host host = openEditor();
        // the frames are cached in the draft's own folder, which goes with the draft
        MainActivity editor = (MainActivity) host.top();
        for (com.brivaza.gifmaker.bean.FrameEntity frame : ((app.player.FramePlayer) ((app.elvara.PicturePlayerWrapper) editor.modeController).player).frames) {
            assertEquals(com.brivaza.gifmaker.GifSession.get().taskCacheDir(), new File(frame.getCachePath()).getParentFile());
        }
        addBuiltInSticker(host);
        // back closes the sticker's menu, then leaving asks whether to keep the draft: keep it
        assertTrue(Host.tap("back_button"));
        assertTrue(until(host, () -> !Host.texts().contains("动画"), 5_000));
        assertTrue(Host.tap("back_button"));
        assertTrue(until(host, () -> Host.tap("cache_first_text"), 5_000));
        assertTrue(until(host, () -> host.top() instanceof HomeActivity, 5_000));
        assertTrue(Host.tap("linear_home_ec"));
        assertTrue(until(host, () -> Host.tap("cancle_button"), 10_000));
        assertTrue(until(host, () -> host.top() instanceof MainActivity, 10_000));
        assertTrue(until(host, () -> ((MainActivity) host.top()).stickerView.bank.size() == 1, 10_000));
        File out = save(host);
        assertEquals("200x150 4 frames 100,100,100,100", describe(out));
        assertTrue(pixels(out, 3, RED) > 50);
    }

    @Test
    public void webImageSearchedThenLongPressedIsSavedAsASticker() throws Exception {
        Host host = openEditor();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        tool(host, MainTabBean.IMAGE);
        assertTrue(until(host, () -> Host.texts().contains("网络"), 5_000));
        stickerTab(host, "网络");
        tapItem(host, "sticker_list", 0);
        assertTrue(until(host, () -> host.top() instanceof StickerDownloadActivity, 5_000));
        WebView web = ((StickerDownloadActivity) host.top()).webView;
        // the soft keyboard's search key sends the action with no key event
        EditText query = ((StickerDownloadActivity) host.top()).searchInput;
        query.setText("cat");
        query.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertEquals("https://cn.bing.com/images/search?q=cat", shadowOf(web).getLastLoadedUrl());
        String image = System.getProperty("gifmaker.server") + "/picture-edit/files/emotion/pack2/1.png";
        shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, image));
        // the host has no browser engine to take the press: the WebView's long-press listener gets it
        assertTrue(shadowOf(web).getOnLongClickListener().onLongClick(web));
        assertTrue(until(host, () -> Host.tap("button1"), 5_000));
        assertTrue(until(host, () -> host.top() instanceof MainActivity, 10_000));
        assertTrue(until(host, () -> !((MainActivity) host.top()).stickerView.bank.isEmpty(), 5_000));
        File out = save(host);
        assertEquals("200x150 4 frames 100,100,100,100", describe(out));
        assertTrue(pixels(out, 3, GREEN) > 50);
    }

    @Test
    public void framesReorderedAndDeletedInTheFrameListAreSaved() throws Exception {
        Host host = openEditor();
        openFrameList(host);
        RecyclerView grid = host.top().findViewById(R.id.recycler_view);
        // the first frame, held and dragged onto the last one's place; then the frame now first removed
        drag(host, grid, 0, 3);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.film_list_item_remove).performClick();
        until(host, () -> false, 300);
        assertTrue(Host.tap("confirm_button"));
        assertTrue(until(host, () -> host.top() instanceof MainActivity, 5_000));
        File out = save(host);
        assertEquals("200x150 3 frames 100,100,100", describe(out));
        int[] order = {2, 3, 0};
        for (int i = 0; i < order.length; i++) {
            assertEquals(200 * 150, pixels(out, i, colour(order[i])));
        }
    }

    @Test
    public void stickerRowDeletedFromTheRowMenuIsGone() throws Exception {
        Host host = openEditor();
        addBuiltInSticker(host);
        // a press on the sticker's delete handle that a parent takes over (a cancel) deletes nothing
        com.brivaza.gifmaker.sticker.StickerView stickers = ((MainActivity) host.top()).stickerView;
        android.graphics.RectF handle = stickers.bank.get(0).getDeleteHandleRect();
        long start = SystemClock.uptimeMillis();
        stickers.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, handle.centerX(), handle.centerY(), 0));
        stickers.dispatchTouchEvent(MotionEvent.obtain(start, start + 50, MotionEvent.ACTION_CANCEL, handle.centerX(), handle.centerY(), 0));
        until(host, () -> false, 300);
        assertEquals(1, stickers.bank.size());
        // a tap on the sticker's row beside its bar opens the row menu
        View rows = host.top().findViewById(R.id.elvara_view);
        float y = ElvaraView.rowTop(0) + ElvaraView.ROW_HEIGHT / 2f;
        touch(rows, 5, y, 5, y);
        assertTrue(until(host, () -> Host.tap("row_menu_delete"), 3_000));
        assertTrue(until(host, () -> ((MainActivity) host.top()).stickerView.bank.isEmpty(), 3_000));
        File out = save(host);
        assertEquals("200x150 4 frames 100,100,100,100", describe(out));
        assertEquals(0, pixels(out, 3, RED));
    }

    @Test
    public void imageAndGifStickersFromTheGalleryShow() throws Exception {
        Host host = openEditor();
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sticker.png");
        ImageIO.write(solid(80, 80, MAGENTA), "png", png);
        tool(host, MainTabBean.IMAGE);
        assertTrue(Host.tap("detail_operate_selectImage"));
        assertTrue(until(host, () -> host.pick(png), 5_000));
        assertTrue(until(host, () -> ((MainActivity) host.top()).stickerView.bank.size() == 1, 5_000));
        // the GIF tab picks a GIF of two 200 ms frames, yellow then cyan
        tool(host, MainTabBean.GIF);
        File gif = gif(new File(RuntimeEnvironment.getApplication().getCacheDir(), "sticker.gif"), 60, 60, 20, YELLOW, CYAN);
        assertTrue(until(host, () -> host.pick(gif), 5_000));
        assertTrue(until(host, () -> ((MainActivity) host.top()).stickerView.bank.size() == 2, 5_000));
        File out = save(host);
        assertEquals("200x150 4 frames 100,100,100,100", describe(out));
        // the image sticker lands near the centre at random: wholly behind the GIF sticker, about 228 of its ~500 pixels show
        assertTrue(pixels(out, 0, MAGENTA) > 150 && pixels(out, 3, MAGENTA) > 150);
        assertTrue(pixels(out, 0, YELLOW) > 200 && pixels(out, 0, CYAN) == 0);
        assertTrue(pixels(out, 3, CYAN) > 200 && pixels(out, 3, YELLOW) == 0);
    }

    @Test
    public void textTemplateStrokeSpacingAndAlignmentShow() throws Exception {
        Host host = openEditor();
        tool(host, MainTabBean.TEXT);
        ((EditText) host.top().findViewById(R.id.textInput)).setText("GIF\nI");
        // yellow on black; then a green stroke, widened; letters and lines spaced; lines to the left
        textTab(host, "模板");
        tapItem(host, "fragment_text_template_recycler_view", 2);
        textTab(host, "描边");
        // the template's stroke is on, and the panel's switch shows it
        assertTrue(((android.widget.CompoundButton) find(host, "fragment_text_border_switch_compat")).isChecked());
        tapItem(host, "fragment_text_border_color_recycler_view", 14);
        slide(host, "fragment_text_border_progress_seek_bar", 0.2f);
        textTab(host, "间距");
        slide(host, "fragment_text_vertical_padding_seek_bar", 0.5f);
        slide(host, "fragment_text_padding_seek_bar", 0.5f);
        textTab(host, "样式");
        assertTrue(Host.tap("fragment_text_style_alignment_text"));
        assertTrue(Host.tap("textConfirmButton"));
        File out = save(host);
        assertEquals("200x150 4 frames 100,100,100,100", describe(out));
        assertTrue(pixels(out, 2, YELLOW) > 30 && pixels(out, 2, new Color(0x1E953F)) > 100);
        // the text's two lines: "GIF" over "I"
        List<int[]> ink = points(out, 2, c -> distance(c, colour(2)) > 60);
        java.util.Set<Integer> rows = ink.stream().map(p -> p[1]).collect(java.util.stream.Collectors.toSet());
        int gap = java.util.Collections.min(rows);
        while (rows.contains(gap)) {
            gap++;
        }
        int split = gap;
        int[] first = bounds(ink, p -> p[1] < split), second = bounds(ink, p -> p[1] > split);
        // both lines start at the left; the letters stand apart; the lines too
        assertTrue(Math.abs(first[0] - second[0]) <= 2);
        assertTrue(first[2] - first[0] > 2.1 * (second[3] - second[1]));
        assertTrue(second[1] - first[3] > 0.5 * (second[3] - second[1]));
    }

    @Test
    public void previewsShowTheFrameAndTheSavedGif() throws Exception {
        Host host = openEditor();
        openFrameList(host);
        RecyclerView grid = host.top().findViewById(R.id.recycler_view);
        grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.film_list_item_image).performClick();
        assertTrue(until(host, () -> host.top() instanceof CommonPictureActivity && shown(host, "viewPager", colour(2)) > 10_000, 5_000));
        host.top().onBackPressed();
        assertTrue(until(host, () -> host.top() instanceof PictureListActivity, 5_000));
        assertTrue(Host.tap("cancel_button"));
        assertTrue(until(host, () -> host.top() instanceof MainActivity, 5_000));
        save(host);
        assertTrue(Host.tap("rl_activity_gif_result"));
        assertTrue(until(host, () -> host.top() instanceof PhotoActivity
                && shown(host, "photo_view", colour(0)) + shown(host, "photo_view", colour(1))
                + shown(host, "photo_view", colour(2)) + shown(host, "photo_view", colour(3)) > 10_000, 5_000));
    }

    // ------------------------------------------------------------------ the person's moves

    /** Opens the editor on a 4-frame 200x150 GIF, as a person does from the launcher. */
    static Host openEditor() throws Exception {
        Host host = Host.home();
        File input = gif(new File(RuntimeEnvironment.getApplication().getCacheDir(), "input.gif"));
        assertTrue(Host.tap("linear_home_ec"));
        // a draft kept by an earlier edit in this process is offered first: a new edit discards it
        assertTrue(until(host, () -> host.pick(input) || Host.tap("confirm_button") && false, 10_000));
        assertTrue(until(host, () -> host.top() instanceof MainActivity
                && ((RecyclerView) host.top().findViewById(R.id.frame_list)).getChildCount() > 1, 10_000));
        // paused, with the timeline dragged back to its start
        assertTrue(Host.tap("play_button"));
        ((android.widget.HorizontalScrollView) host.top().findViewById(R.id.hsv)).scrollTo(0, 0);
        until(host, () -> false, 300);
        return host;
    }

    /**
     * Runs the app until the condition holds, drawing its windows each turn as a phone draws its
     * frames (scrolling pagers and views that lay out on their first draw move on then).
     */
    static boolean until(Host host, java.util.function.BooleanSupplier condition, long millis) throws InterruptedException {
        return host.runUntil(() -> {
            for (View window : Host.windows()) {
                if (window.getWidth() > 0 && window.getHeight() > 0) {
                    window.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(window.getWidth(), window.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
                }
            }
            return condition.getAsBoolean();
        }, millis);
    }

    /** Taps the editor's tool tab, scrolled into view as a person scrolls the tab bar. */
    static void tool(Host host, MainTabBean tab) throws Exception {
        RecyclerView tabs = host.top().findViewById(R.id.tab_recycler);
        tabs.scrollToPosition(tab.ordinal());
        assertTrue(until(host, () -> tabs.findViewHolderForAdapterPosition(tab.ordinal()) != null, 2_000));
        tabs.findViewHolderForAdapterPosition(tab.ordinal()).itemView.performClick();
        until(host, () -> false, 500);
    }

    /** Adds the first built-in sticker (IMAGE tab, "basic"). */
    static void addBuiltInSticker(Host host) throws Exception {
        tool(host, MainTabBean.IMAGE);
        assertTrue(until(host, () -> Host.texts().contains("basic"), 5_000));
        stickerTab(host, "basic");
        tapItem(host, "sticker_list", 0);
        assertTrue(until(host, () -> !((MainActivity) host.top()).stickerView.bank.isEmpty(), 5_000));
    }

    /** Selects the sticker category tab with this name. */
    static void stickerTab(Host host, String name) throws Exception {
        com.google.android.material.tabs.TabLayout tabs = (com.google.android.material.tabs.TabLayout) find(host, "tl_sticker_type");
        selectTab(host, tabs, name, R.id.tab_name);
    }

    /** Selects the text panel's page tab with this title. */
    static void textTab(Host host, String name) throws Exception {
        selectTab(host, (com.google.android.material.tabs.TabLayout) find(host, "textStyleTabs"), name, R.id.tabTitleText);
    }

    static void selectTab(Host host, com.google.android.material.tabs.TabLayout tabs, String name, int title) throws Exception {
        assertTrue("tab " + name, until(host, () -> tabIndex(tabs, name, title) >= 0, 5_000));
        tabs.getTabAt(tabIndex(tabs, name, title)).view.performClick();
        until(host, () -> false, 500);
    }

    static int tabIndex(com.google.android.material.tabs.TabLayout tabs, String name, int title) {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            View custom = tabs.getTabAt(i).getCustomView();
            if (name.equals(((android.widget.TextView) custom.findViewById(title)).getText().toString())) {
                return i;
            }
        }
        return -1;
    }

    /** The shown view with this id name in the windows on screen, or null. */
    static View find(Host host, String idName) {
        View found = null;
        for (View window : Host.windows()) {
            int id = window.getResources().getIdentifier(idName, "id", window.getContext().getPackageName());
            View view = id == 0 ? null : window.findViewById(id);
            if (view != null && view.isShown()) {
                found = view;
            }
        }
        return found;
    }

    /** The list with this id name that shows on screen, the one in view where a pager holds several; or null. */
    static RecyclerView visibleList(Host host, String idName) {
        RecyclerView found = null;
        for (View window : Host.windows()) {
            List<View> views = new ArrayList<>();
            collect(window, window.getResources().getIdentifier(idName, "id", window.getContext().getPackageName()), views);
            for (View view : views) {
                if (view.isShown() && (found == null || view.getGlobalVisibleRect(new Rect()))) {
                    found = (RecyclerView) view;
                }
            }
        }
        return found;
    }

    static void collect(View view, int id, List<View> found) {
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    /** Taps the item at this position of the list with this id name, scrolled into view. */
    static void tapItem(Host host, String idName, int position) throws Exception {
        tapItem(host, idName, position, 0);
    }

    /** Taps the item (or its view with this id) at this position of the list with this id name. */
    static void tapItem(Host host, String idName, int position, int part) throws Exception {
        assertTrue(idName, until(host, () -> visibleList(host, idName) != null
                && visibleList(host, idName).getAdapter() != null
                && visibleList(host, idName).getAdapter().getItemCount() > position, 5_000));
        RecyclerView list = visibleList(host, idName);
        list.scrollToPosition(position);
        assertTrue(until(host, () -> list.findViewHolderForAdapterPosition(position) != null, 3_000));
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        (part == 0 ? item : item.findViewById(part)).performClick();
        until(host, () -> false, 300);
    }

    /** A finger pressed at one point, moved to another, and lifted. */
    static void touch(View view, float x0, float y0, float x1, float y1) {
        long start = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 8; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + 20 * i, MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 8, y0 + (y1 - y0) * i / 8, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + 200, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    /** The finger on the seek bar at this fraction of its width. */
    static void slide(Host host, String idName, float fraction) throws Exception {
        View bar = find(host, idName);
        touch(bar, bar.getWidth() * fraction, bar.getHeight() / 2f, bar.getWidth() * fraction, bar.getHeight() / 2f);
        until(host, () -> false, 200);
    }

    /** Opens the frame list from the head of the timeline's frames. */
    static void openFrameList(Host host) throws Exception {
        RecyclerView frames = host.top().findViewById(R.id.frame_list);
        frames.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.header_image).performClick();
        assertTrue(until(host, () -> host.top() instanceof PictureListActivity
                && ((RecyclerView) host.top().findViewById(R.id.recycler_view)).getChildCount() == 4, 5_000));
    }

    /** A finger held on one item of the list until it lifts, moved a little past another, and lifted. */
    static void drag(Host host, RecyclerView list, int from, int to) throws Exception {
        View a = list.findViewHolderForAdapterPosition(from).itemView;
        View b = list.findViewHolderForAdapterPosition(to).itemView;
        float x0 = a.getLeft() + a.getWidth() / 2f, y0 = a.getTop() + a.getHeight() / 2f;
        float x1 = b.getLeft() + b.getWidth() * 0.7f, y1 = b.getTop() + b.getHeight() * 0.7f;
        long start = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x0, y0, 0));
        until(host, () -> false, android.view.ViewConfiguration.getLongPressTimeout() + 300);
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
            until(host, () -> false, 50);
        }
        list.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x1, y1, 0));
        until(host, () -> false, 500);
    }

    /** Saves the edit: the save button, then generate on SaveParams; gives the output GIF. */
    static File save(Host host, String... options) throws Exception {
        assertTrue(Host.tap("save_button"));
        assertTrue(until(host, () -> host.top() instanceof SaveParamsActivity, 10_000));
        for (String option : options) {
            Host.tap(option);
            assertTrue(option, ((android.widget.CompoundButton) find(host, option)).isChecked());
        }
        assertTrue(until(host, () -> Host.tap("btn_generate"), 5_000));
        assertTrue(until(host, () -> host.top() instanceof GifResultActivity, 60_000));
        File out = new File(host.top().getIntent().getStringExtra("path"));
        return out;
    }

    // ------------------------------------------------------------------ the GIFs

    /** The input: 4 frames of 200x150, each one solid colour, 100 ms each. */
    static File gif(File file) throws Exception {
        return gif(file, 200, 150, 10, colour(0), colour(1), colour(2), colour(3));
    }

    /** A GIF of solid frames of these colours, each shown this many hundredths of a second. */
    static File gif(File file, int width, int height, int delay, Color... colours) throws Exception {
        List<BufferedImage> frames = new ArrayList<>();
        for (Color colour : colours) {
            frames.add(solid(width, height, colour));
        }
        return GifFiles.write(file, delay, frames);
    }

    static BufferedImage solid(int width, int height, Color colour) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(colour);
        g.fillRect(0, 0, width, height);
        g.dispose();
        return image;
    }

    /** The built-in sticker's and the first emotion pack's colour; the second pack's. */
    static final Color RED = new Color(230, 80, 80);
    static final Color GREEN = new Color(80, 180, 90);
    /** The gallery sticker's colours; yellow is also the text template's. */
    static final Color MAGENTA = new Color(240, 0, 240);
    static final Color YELLOW = new Color(255, 224, 0);
    static final Color CYAN = new Color(0, 230, 250);

    static Color colour(int frame) {
        return new Color(40 + 50 * frame, 120, 200 - 40 * frame);
    }

    /** The GIF's size, frame count and delays in ms, e.g. "200x150 4 frames 100,100,100,100". */
    static String describe(File file) throws Exception {
        ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
        try (ImageInputStream in = ImageIO.createImageInputStream(file)) {
            reader.setInput(in);
            int count = reader.getNumImages(true);
            StringBuilder delays = new StringBuilder();
            for (int i = 0; i < count; i++) {
                delays.append(i == 0 ? "" : ",").append(Integer.parseInt(node(reader, i, "GraphicControlExtension").getAttribute("delayTime")) * 10);
            }
            IIOMetadataNode screen = (IIOMetadataNode) ((IIOMetadataNode) reader.getStreamMetadata()
                    .getAsTree("javax_imageio_gif_stream_1.0")).getElementsByTagName("LogicalScreenDescriptor").item(0);
            return screen.getAttribute("logicalScreenWidth") + "x" + screen.getAttribute("logicalScreenHeight") + " " + count + " frames " + delays;
        }
    }

    static IIOMetadataNode node(ImageReader reader, int index, String name) throws Exception {
        IIOMetadataNode root = (IIOMetadataNode) reader.getImageMetadata(index).getAsTree("javax_imageio_gif_image_1.0");
        return (IIOMetadataNode) root.getElementsByTagName(name).item(0);
    }

    /** The output's frame as it shows: the frames up to it drawn over each other. */
    static BufferedImage frame(File file, int index) throws Exception {
        ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
        try (ImageInputStream in = ImageIO.createImageInputStream(file)) {
            reader.setInput(in);
            BufferedImage canvas = null;
            for (int i = 0; i <= index; i++) {
                BufferedImage part = reader.read(i);
                IIOMetadataNode descriptor = node(reader, i, "ImageDescriptor");
                if (canvas == null) {
                    canvas = new BufferedImage(reader.getWidth(0) + Integer.parseInt(descriptor.getAttribute("imageLeftPosition")),
                            reader.getHeight(0) + Integer.parseInt(descriptor.getAttribute("imageTopPosition")), BufferedImage.TYPE_INT_ARGB);
                }
                Graphics2D g = canvas.createGraphics();
                g.drawImage(part, Integer.parseInt(descriptor.getAttribute("imageLeftPosition")),
                        Integer.parseInt(descriptor.getAttribute("imageTopPosition")), null);
                g.dispose();
            }
            return canvas;
        }
    }

    /** How many of the frame's pixels are transparent or differ from the input frame's colour. */
    static int changedPixels(File file, int index) throws Exception {
        Color base = colour(index);
        return points(file, index, c -> c.getAlpha() < 128 || distance(c, base) > 60).size();
    }

    /** How many of the frame's pixels have (nearly) this colour. */
    static int pixels(File file, int index, Color colour) throws Exception {
        return points(file, index, c -> c.getAlpha() >= 128 && distance(c, colour) < 40).size();
    }

    /** The mean x of the frame's pixels that have (nearly) this colour. */
    static double centreX(File file, int index, Color colour) throws Exception {
        return points(file, index, c -> c.getAlpha() >= 128 && distance(c, colour) < 40).stream().mapToInt(p -> p[0]).average().orElse(-1);
    }

    /** The box {left, top, right, bottom} around these points. */
    static int[] bounds(List<int[]> points, java.util.function.Predicate<int[]> which) {
        int[] box = {Integer.MAX_VALUE, Integer.MAX_VALUE, -1, -1};
        for (int[] p : points) {
            if (which.test(p)) {
                box = new int[] {Math.min(box[0], p[0]), Math.min(box[1], p[1]), Math.max(box[2], p[0]), Math.max(box[3], p[1])};
            }
        }
        return box;
    }

    /** How many pixels of the shown view with this id name have (nearly) this colour. */
    static int shown(Host host, String idName, Color colour) {
        View view = find(host, idName);
        if (view == null || view.getWidth() == 0) {
            return 0;
        }
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(view.getWidth(), view.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(bitmap));
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return (int) java.util.Arrays.stream(pixels).filter(pixel -> distance(new Color(pixel, true), colour) < 40).count();
    }

    static int distance(Color a, Color b) {
        return Math.abs(a.getRed() - b.getRed()) + Math.abs(a.getGreen() - b.getGreen()) + Math.abs(a.getBlue() - b.getBlue());
    }

    static List<int[]> points(File file, int index, java.util.function.Predicate<Color> test) throws Exception {
        BufferedImage image = frame(file, index);
        List<int[]> points = new ArrayList<>();
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                if (test.test(new Color(image.getRGB(x, y), true))) {
                    points.add(new int[] {x, y});
                }
            }
        }
        return points;
    }
}
