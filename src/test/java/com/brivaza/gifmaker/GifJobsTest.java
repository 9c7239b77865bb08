package com.brivaza.gifmaker;

import static com.brivaza.gifmaker.GifFiles.frames;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brivaza.gifmaker.bean.GifRecordBean;
import com.brivaza.gifmaker.ui.activities.CompressResultActivity;
import com.brivaza.gifmaker.ui.activities.GifRecordActivity;
import com.brivaza.gifmaker.ui.activities.GifResultActivity;
import com.brivaza.gifmaker.ui.activities.HomeActivity;
import com.brivaza.gifmaker.ui.activities.SeperateActivity;
import com.brivaza.gifmaker.ui.fragments.CompressFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

/**
 * The GIF jobs that run now, from the launcher through the app's own screens, with pictures and
 * GIFs that the test makes (handed to the app through the system picker), each checking the file
 * that the job writes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GifJobsTest {
    private static final int WHITE = 0xFFFFFFFF;
    @ClassRule
    public static final ExternalResource SERVER = Host.server();

    @Test
    public void photosBecomeAGifInThePickedOrderWithTheChosenFlip() throws Exception {
        Host host = Host.home();
        // more than 10 photos is for VIPs: the dialog's button leads a guest to log in
        File[] many = new File[11];
        for (int i = 0; i < many.length; i++) {
            many[i] = png("many" + i + ".png", Color.GRAY);
        }
        pick(host, "relative_home_second", many);
        assertTrue(host.runUntil(() -> tapText("开通会员"), 5_000));
        assertTrue(host.runUntil(() -> shown(host, "dialog_login"), 5_000));
        assertTrue(Host.tap("tvDialogLoginClose"));

        pick(host, "relative_home_second", png("blue.png", Color.BLUE), png("red.png", Color.RED), png("green.png", Color.GREEN));
        // the list shows the three photos picked
        assertTrue(host.runUntil(() -> listed(host, R.id.recycler_view) == 3 && free(host), 10_000));
        assertTrue(Host.tap("confirm_button"));
        assertTrue(host.runUntil(() -> free(host) && Host.tap("save_button"), 10_000));
        assertTrue(host.runUntil(() -> Host.tap("rb_flip_horizontal"), 10_000));
        assertTrue(tapText("生成"));
        List<BufferedImage> frames = frames(result(host));
        assertEquals(3, frames.size());
        assertColors(frames, Color.BLUE, Color.RED, Color.GREEN);
        assertEquals(60, frames.get(0).getWidth());
        assertEquals(40, frames.get(0).getHeight());
        // mirrored left to right: the white block is now at the top right
        assertEquals(WHITE, frames.get(0).getRGB(59, 0));
        assertEquals(Color.BLUE.getRGB(), frames.get(0).getRGB(0, 0));
    }

    @Test
    public void scaleWritesTheTypedSize() throws Exception {
        Host host = Host.home();
        pick(host, "linear_home_ek", gif("scale.gif", Color.RED, Color.GREEN));
        assertTrue(host.runUntil(() -> tapText("尺寸"), 10_000));
        assertTrue(((CompoundButton) host.top().findViewById(R.id.size_switch)).isChecked());
        ((TextView) host.top().findViewById(R.id.edit_width)).setText("40");
        ((TextView) host.top().findViewById(R.id.edit_height)).setText("30");
        assertTrue(Host.tap("scale_confirm_button"));
        List<BufferedImage> frames = frames(result(host));
        assertColors(frames, Color.RED, Color.GREEN);
        assertEquals(40, frames.get(0).getWidth());
        assertEquals(30, frames.get(0).getHeight());
    }

    @Test
    public void cropKeepsTheChosenRatio() throws Exception {
        Host host = Host.home();
        pick(host, "linear_home_em", gif("crop.gif", Color.RED, Color.GREEN));
        assertTrue(host.runUntil(() -> tapText("1:1"), 10_000));
        // the crop box follows the ratio when the screen is drawn
        drawScreen();
        assertTrue(Host.tap("crop_confirm_button"));
        List<BufferedImage> frames = frames(result(host));
        assertColors(frames, Color.RED, Color.GREEN);
        // a square across the whole height (the cast to whole pixels may drop one)
        assertTrue(frames.get(0).getWidth() >= 59 && frames.get(0).getWidth() <= 60);
        assertTrue(frames.get(0).getHeight() >= 59 && frames.get(0).getHeight() <= 60);
    }

    @Test
    public void reverseWritesTheFramesBackwardsAndTheHistoryDeletesItsRecordWithTheFile() throws Exception {
        Host host = Host.home();
        pick(host, "linear_home_ej", gif("reverse.gif", Color.RED, Color.GREEN, Color.BLUE));
        assertTrue(host.runUntil(() -> Host.tap("reverse_confirm_button"), 10_000));
        File reversed = result(host);
        assertColors(frames(reversed), Color.BLUE, Color.GREEN, Color.RED);

        // home, my works: the record is listed; managed, all selected and deleted, the file goes too
        assertTrue(Host.tap("ll_activity_gif_result_home"));
        assertTrue(host.runUntil(() -> host.top() instanceof HomeActivity, 5_000));
        ((TabLayout) host.top().findViewById(R.id.tab_activity_home)).getTabAt(3).select();
        assertTrue(host.runUntil(() -> Host.tap("relative_mine_layout3"), 5_000));
        assertTrue(host.runUntil(() -> host.top() instanceof GifRecordActivity && Host.texts().contains("gif倒放"), 5_000));
        assertTrue(tapText("管理"));
        assertTrue(Host.tap("select_all_button"));
        glance(host);
        assertTrue(tapText("删除"));
        assertTrue(host.runUntil(() -> !Host.texts().contains("gif倒放"), 5_000));
        assertTrue(LitePal.order("timestamp desc").find(GifRecordBean.class).isEmpty());
        assertFalse(reversed.exists());
    }

    @Test
    public void rotateTurnsClockwiseAndTheResultExportsToTheGalleryAndShares() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Robolectric.buildContentProvider(Gallery.class).create("media");
        Robolectric.buildContentProvider(FileProvider.class).create(context.getPackageManager()
                .resolveContentProvider("com.brivaza.gifmaker.TTFileProvider", PackageManager.GET_META_DATA));
        Host host = Host.home();
        pick(host, "linear_home_el", gif("rotate.gif", Color.RED, Color.GREEN));
        assertTrue(host.runUntil(() -> tapText("90°"), 10_000));
        assertTrue(((CompoundButton) host.top().findViewById(R.id.r90_button)).isChecked());
        assertTrue(Host.tap("rotate_confirm_button"));
        File rotated = result(host);
        List<BufferedImage> frames = frames(rotated);
        assertColors(frames, Color.RED, Color.GREEN);
        assertEquals(60, frames.get(0).getWidth());
        assertEquals(80, frames.get(0).getHeight());
        // the white block at the top left turned to the top right
        assertEquals(WHITE, frames.get(0).getRGB(59, 0));
        assertEquals(Color.RED.getRGB(), frames.get(0).getRGB(0, 0));

        // export: the GIF's bytes are written into the gallery through MediaStore
        assertTrue(tapText("导出"));
        assertTrue(host.runUntil(() -> "导出成功".equals(ShadowToast.getTextOfLatestToast()), 10_000));
        assertEquals(1, Gallery.items.size());
        assertArrayEquals(Files.readAllBytes(rotated.toPath()), Files.readAllBytes(Gallery.items.values().iterator().next().toPath()));

        // share: a chooser for the GIF's stream
        assertTrue(Host.tap("img_activity_gif_result_share"));
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        try (InputStream stream = context.getContentResolver().openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM))) {
            assertArrayEquals(Files.readAllBytes(rotated.toPath()), stream.readAllBytes());
        }
    }

    @Test
    public void joinPutsTheFramesOfBothGifsInOneAndAsksForTwo() throws Exception {
        Host host = Host.home();
        File first = gif("first.gif", Color.RED, Color.GREEN);
        pick(host, "linear_home_ep", first);
        assertTrue(host.runUntil(() -> "至少需要选择两张GIF图片".equals(ShadowToast.getTextOfLatestToast()), 5_000));

        pick(host, "linear_home_ep", first, gif("second.gif", Color.BLUE, Color.YELLOW, Color.CYAN));
        assertTrue(host.runUntil(() -> Host.tap("puzzle_confirm_button"), 10_000));
        assertColors(frames(result(host)), Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN);
    }

    @Test
    public void splitExportsTheChosenFramesAsPngAndUsesThemForANewGif() throws Exception {
        Robolectric.buildContentProvider(Gallery.class).create("media");
        Host host = Host.home();
        pick(host, "relative_home_third", gif("split.gif", Color.RED, Color.GREEN, Color.BLUE));
        assertTrue(host.runUntil(() -> host.top() instanceof SeperateActivity, 10_000));
        tapItem(host.top(), R.id.rv_seperate_grids, 0, R.id.img_item_rv_seperate_img);
        tapItem(host.top(), R.id.rv_seperate_grids, 2, R.id.img_item_rv_seperate_img);
        assertTrue(tapText("导出"));
        assertTrue(host.runUntil(() -> Gallery.items.size() == 2, 10_000));
        List<BufferedImage> pngs = new ArrayList<>();
        for (File file : Gallery.items.values()) {
            assertTrue(file.getName().endsWith(".png"));
            pngs.add(ImageIO.read(file));
        }
        assertColors(pngs, Color.RED, Color.BLUE);

        // the same frames make a new GIF through the picture list and the editor
        assertTrue(host.runUntil(() -> tapText("使用"), 5_000));
        assertTrue(host.runUntil(() -> listed(host, R.id.recycler_view) == 2 && free(host), 10_000));
        assertTrue(Host.tap("confirm_button"));
        assertTrue(host.runUntil(() -> free(host) && Host.tap("save_button"), 10_000));
        assertTrue(host.runUntil(() -> tapText("生成"), 10_000));
        List<BufferedImage> frames = frames(result(host));
        assertColors(frames, Color.RED, Color.BLUE);
        assertEquals(80, frames.get(0).getWidth());
    }

    @Test
    public void compressToTheEmojiPresetWritesASmallerGifAndFreeCompressionAsksAGuestToLogIn() throws Exception {
        Host host = Host.home();
        app.media.Prefs.putInt("generate_count", 3);
        ((TabLayout) host.top().findViewById(R.id.tab_activity_home)).getTabAt(1).select();
        // free compression is for VIPs and trials: a guest is asked to log in and no picker opens
        assertTrue(host.runUntil(() -> Host.tap("relative_compress_pick"), 5_000));
        assertTrue(host.runUntil(() -> shownIn(host, CompressFragment.class, "dialog_login"), 5_000));
        assertFalse(host.pick(new File("none.gif")));
        assertTrue(Host.tap("tvDialogLoginClose"));

        // the emoji preset: longest edge 240
        File noisy = noisyGif();
        assertTrue(Host.tap("relative_compress_pick1"));
        assertTrue(host.runUntil(() -> Host.tap("size_intro_confirm_button"), 5_000));
        assertTrue(host.runUntil(() -> host.pick(noisy), 5_000));
        assertTrue(host.runUntil(() -> Host.tap("generate_confirm_text"), 10_000));
        assertTrue(host.runUntil(() -> host.top() instanceof CompressResultActivity, 60_000));
        File compressed = new File(host.top().getIntent().getStringExtra("path"));
        BufferedImage frame = frames(compressed).get(0);
        assertEquals(240, frame.getWidth());
        assertEquals(180, frame.getHeight());
        assertTrue(compressed.length() < noisy.length());
        // with three GIFs made, the result screen asks to recommend the app: accepting shares it
        assertTrue(host.runUntil(() -> Host.tap("second_text_recommend"), 5_000));
        assertTrue(host.runUntil(() -> host.sentOut.stream().anyMatch(i -> Intent.ACTION_CHOOSER.equals(i.getAction())), 5_000));
    }

    /** Taps the tile and answers the picker it opens with these files. */
    private static void pick(Host host, String tile, File... files) throws Exception {
        assertTrue(Host.tap(tile));
        assertTrue(host.runUntil(() -> host.pick(files), 10_000));
    }

    /** The GIF that the result screen shows once the job is done. */
    private static File result(Host host) throws Exception {
        assertTrue(host.runUntil(() -> host.top() instanceof GifResultActivity, 60_000));
        return new File(host.top().getIntent().getStringExtra("path"));
    }

    /** Taps the control that shows this text, as a person would; says whether one showed. */
    private static boolean tapText(String text) {
        for (View window : Host.windows()) {
            View view = find(window, text);
            while (view != null && !view.isClickable()) {
                view = view.getParent() instanceof View ? (View) view.getParent() : null;
            }
            if (view != null) {
                view.performClick();
                return true;
            }
        }
        return false;
    }

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** How many items the list on top shows. */
    private static int listed(Host host, int list) {
        RecyclerView recycler = host.top().findViewById(list);
        return recycler == null || recycler.getAdapter() == null ? 0 : recycler.getAdapter().getItemCount();
    }

    private static void tapItem(Activity activity, int list, int position, int child) {
        RecyclerView recycler = activity.findViewById(list);
        assertTrue(recycler.findViewHolderForAdapterPosition(position).itemView.findViewById(child).performClick());
    }

    /** Whether the activity on top can be used: no dialog (such as a progress one) covers it. */
    private static boolean free(Host host) {
        List<View> windows = Host.windows();
        return !windows.isEmpty() && windows.get(windows.size() - 1) == host.top().getWindow().getDecorView();
    }

    /** Lets the screen settle a moment, as a person looks before the next tap. */
    private static void glance(Host host) throws InterruptedException {
        host.runUntil(() -> false, 300);
    }

    /** Whether a dialog with this tag shows over the activity on top. */
    private static boolean shown(Host host, String tag) {
        return ((FragmentActivity) host.top()).getSupportFragmentManager().findFragmentByTag(tag) != null;
    }

    private static boolean shownIn(Host host, Class<?> fragment, String tag) {
        return ((FragmentActivity) host.top()).getSupportFragmentManager().getFragments().stream()
                .filter(fragment::isInstance)
                .anyMatch(f -> f.getChildFragmentManager().findFragmentByTag(tag) != null);
    }

    /** Draws the screen, as the display does on a phone (Robolectric draws only when asked). */
    private static void drawScreen() throws Exception {
        Host.screenshot(new File("target/gif-jobs/screen.png"));
    }

    /** A picture filled with the colour, with a white block at its top left. */
    private static BufferedImage picture(int width, int height, Color color) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, width, height);
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, width / 4, height / 4);
        g.dispose();
        return image;
    }

    private static File png(String name, Color color) throws Exception {
        File file = new File("target/gif-jobs/" + name);
        file.getParentFile().mkdirs();
        ImageIO.write(picture(60, 40, color), "png", file);
        return file;
    }

    /** An 80x60 GIF with a frame of each colour, 100 ms each, as a camera or an app writes them. */
    private static File gif(String name, Color... colors) throws Exception {
        List<BufferedImage> frames = new ArrayList<>();
        for (Color color : colors) {
            frames.add(picture(80, 60, color));
        }
        return gif(name, frames);
    }

    private static File gif(String name, List<BufferedImage> frames) throws Exception {
        File file = new File("target/gif-jobs/" + name);
        file.getParentFile().mkdirs();
        return GifFiles.write(file, 10, frames);
    }

    /** A 480x360 GIF of two frames full of fine detail, as a photo has. */
    private static File noisyGif() throws Exception {
        Random random = new Random(6);
        List<BufferedImage> frames = new ArrayList<>();
        for (int f = 0; f < 2; f++) {
            BufferedImage image = new BufferedImage(480, 360, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < 360; y++) {
                for (int x = 0; x < 480; x++) {
                    image.setRGB(x, y, (x * 255 / 480) << 16 | (y * 255 / 360) << 8 | random.nextInt(128));
                }
            }
            frames.add(image);
        }
        return gif("noisy.gif", frames);
    }

    /** Each image, at its bottom right corner, shows these colours in turn (within the palette's error). */
    private static void assertColors(List<BufferedImage> images, Color... colors) {
        assertEquals(colors.length, images.size());
        for (int i = 0; i < colors.length; i++) {
            BufferedImage image = images.get(i);
            Color shown = new Color(image.getRGB(image.getWidth() - 1, image.getHeight() - 1));
            assertTrue("frame " + i + ": " + shown, Math.abs(shown.getRed() - colors[i].getRed()) < 16
                    && Math.abs(shown.getGreen() - colors[i].getGreen()) < 16 && Math.abs(shown.getBlue() - colors[i].getBlue()) < 16);
        }
    }

    /** The gallery's media store, as the phone has it: each item written into it is kept as a file. */
    public static class Gallery extends ContentProvider {
        static final Map<Uri, File> items = new LinkedHashMap<>();

        @Override
        public boolean onCreate() {
            items.clear();
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            Uri item = ContentUris.withAppendedId(uri, items.size() + 1);
            File file = new File("target/gif-jobs/gallery/" + items.size() + "-" + values.getAsString("_display_name"));
            file.getParentFile().mkdirs();
            items.put(item, file);
            return item;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(items.get(uri), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return items.remove(uri) == null ? 0 : 1;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
