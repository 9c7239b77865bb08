package com.brivaza.gifmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brivaza.gifmaker.ui.activities.GifResultActivity;
import com.brivaza.gifmaker.ui.activities.HomeActivity;
import com.brivaza.gifmaker.ui.activities.SaveParamsActivity;
import com.brivaza.gifmaker.ui.activities.TransformActivity;
import com.brivaza.gifmaker.ui.activities.VideoActivity;
import com.brivaza.gifmaker.ui.activities.VideoClipActivity;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;
import java.util.stream.IntStream;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

/** The video jobs from the launcher, with videos that the test makes with ffmpeg. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoJobsTest {
    @ClassRule
    public static final ExternalResource SERVER = Host.server();

    /** Runs the host until the condition holds; else fails, saying what shows. */
    private static void await(Host host, BooleanSupplier condition, long millis) throws Exception {
        if (!host.runUntil(condition, millis)) {
            throw new AssertionError("on " + host.top() + ": " + Host.texts());
        }
    }

    /** Taps the view until the next screen is on top: before its screen has loaded, a tap does nothing. */
    private static void tapUntil(Host host, String id, Class<?> next) throws Exception {
        await(host, () -> next.isInstance(host.top()) || Host.tap(id) && next.isInstance(host.top()), 20_000);
    }

    /** 视频转GIF on the home tab, then the picker answered with the video. */
    private static void pickVideo(Host host, File video) throws Exception {
        assertTrue(Host.tap("relative_home_first"));
        // a draft that an earlier job left is offered first: 确定 drops it and goes on
        await(host, () -> host.pick(video) || Host.tap("confirm_button") && host.pick(video), 20_000);
    }

    /** 视频转GIF with the YUV decoder (SaveParams' YUV解码). */
    @Test
    public void videoBecomesGifThroughClipEditorAndSaveParams() throws Exception {
        videoBecomesGif(true);
    }

    /** 视频转GIF with every choice left as it comes: SaveParams starts on the GL decoder (GL解码). */
    @Test
    public void videoBecomesGifWithTheDefaultGlDecoder() throws Exception {
        videoBecomesGif(false);
    }

    /**
     * A 4 s 320x240 H.264 video of ffmpeg's test pattern at 15 fps, clipped whole, saved at 8 fps with
     * the YUV decoder or the one SaveParams starts on; the GIF's first frame shows the video's.
     */
    private static void videoBecomesGif(boolean yuv) throws Exception {
        File folder = Files.createTempDirectory("video").toFile();
        File video = new File(folder, "clip.mp4");
        assertEquals(0, new ProcessBuilder("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=size=320x240:rate=15", "-t", "4",
                "-c:v", "libx264", "-pix_fmt", "yuv420p", video.getPath()).inheritIO().start().waitFor());
        Host host = Host.home();
        pickVideo(host, video);
        await(host, () -> host.top() instanceof VideoClipActivity && Host.texts().contains("当前选择区间：0.0s~4.0s"), 20_000);
        // the strip under the player shows the video's frames
        ViewGroup strip = (ViewGroup) ((ViewGroup) host.top().findViewById(R.id.video_clip_container)).getChildAt(0);
        await(host, () -> IntStream.range(0, strip.getChildCount()).allMatch(i -> ((ImageView) strip.getChildAt(i)).getDrawable() != null), 20_000);
        assertTrue(Host.tap("video_clip_confirm_button"));
        tapUntil(host, "save_button", SaveParamsActivity.class);
        await(host, () -> Host.texts().contains("320*240"), 10_000);
        if (yuv) {
            Host.tap("rb_decoder_yuv");
            assertTrue(((RadioButton) host.top().findViewById(R.id.rb_decoder_yuv)).isChecked());
        }
        assertTrue(Host.tap("btn_generate"));
        await(host, () -> host.top() instanceof GifResultActivity, 60_000);
        File gif = new File(host.top().getIntent().getStringExtra("path"));
        File first = new File(folder, "first.png");
        assertEquals(0, new ProcessBuilder("ffmpeg", "-v", "error", "-i", video.getPath(), "-frames:v", "1", first.getPath())
                .inheritIO().start().waitFor());
        BufferedImage expected = ImageIO.read(first);
        try (ImageInputStream in = ImageIO.createImageInputStream(gif)) {
            ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
            reader.setInput(in);
            assertEquals(320, reader.getWidth(0));
            assertEquals(240, reader.getHeight(0));
            // at 8 fps a frame is kept once 125 ms have passed since the last kept one: every other frame of 15
            assertEquals(30, reader.getNumImages(true));
            BufferedImage frame = reader.read(0);
            long difference = 0;
            for (int y = 0; y < 240; y++) {
                for (int x = 0; x < 320; x++) {
                    for (int shift = 0; shift < 24; shift += 8) {
                        difference += Math.abs((frame.getRGB(x, y) >> shift & 0xff) - (expected.getRGB(x, y) >> shift & 0xff));
                    }
                }
            }
            // upright, in the video's colours, but for the GIF's palette
            assertTrue("mean difference " + difference / (320 * 240 * 3.0), difference < 320 * 240 * 3 * 12);
        }
    }

    /** GIF转视频: a 3-frame 120x90 GIF at 100 ms a frame, zoomed 2x, cropped to 16:9, turned 90 degrees, at 24 fps. */
    @Test
    public void gifBecomesMp4ThroughTransformScreens() throws Exception {
        File gif = new File(Files.createTempDirectory("gif").toFile(), "three.gif");
        writeGif(gif, 120, 90, 3);
        Host host = Host.home();
        assertTrue(Host.tap("linear_home_gif"));
        await(host, () -> host.pick(gif), 20_000);
        tapUntil(host, "id_transform_next", TransformActivity.class);
        for (String option : new String[] {"id_fps_24", "id_resize_2", "id_ratio_169", "id_rotation_90"}) {
            Host.tap(option);
        }
        assertTrue(Host.tap("id_common_save"));
        await(host, () -> Host.texts().contains("点击查看"), 30_000);
        tapUntil(host, "btn_action", VideoActivity.class);
        // 240x180 cropped to 16:9 is 240x135, turned 134x240 (even sides); 300 ms at 24 fps is 8 frames
        VideoActivity screen = (VideoActivity) host.top();
        await(host, () -> screen.videoPlayer.videoSize != null, 10_000);
        assertEquals(134, screen.videoPlayer.videoSize.width);
        assertEquals(240, screen.videoPlayer.videoSize.height);
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-count_frames", "-select_streams", "v:0", "-show_entries",
                "stream=codec_name,width,height,nb_read_frames", "-of", "csv=p=0", screen.path).start();
        assertEquals("h264,134,240,8", new String(probe.getInputStream().readAllBytes()).trim());
    }

    /** A GIF of frames in turn red, green, blue..., each shown 100 ms. */
    private static void writeGif(File file, int width, int height, int frames) throws Exception {
        List<BufferedImage> images = new ArrayList<>();
        for (int i = 0; i < frames; i++) {
            BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            Graphics2D graphics = image.createGraphics();
            graphics.setColor(new Color[] {Color.RED, Color.GREEN, Color.BLUE}[i % 3]);
            graphics.fillRect(0, 0, width, height);
            graphics.dispose();
            images.add(image);
        }
        GifFiles.write(file, 10, images);
    }

    /** A picked file that no video can be read from: the clip screen says so and closes. */
    @Test
    public void unreadableVideoEndsInTheClipScreensMessage() throws Exception {
        File video = new File(Files.createTempDirectory("video").toFile(), "broken.mp4");
        Files.write(video.toPath(), "not a video".getBytes());
        Host host = Host.home();
        pickVideo(host, video);
        await(host, () -> host.top() instanceof HomeActivity && "文件异常".equals(ShadowToast.getTextOfLatestToast()), 20_000);
    }
}
