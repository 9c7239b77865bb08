/*
 * Imitates Android's media classes on the host by handing the work to ffprobe and ffmpeg
 * processes. A Probe runs ffprobe once per file and feeds both the metadata retriever and the
 * extractor's Track, which indexes every packet's time, offset, size and sync flag so that samples
 * are read straight from the file. A codec is looked up among the two infos CodecList builds, and
 * it must be configured and started before buffers move. Each start or flush launches a fresh Run,
 * whose two daemon threads pipe queued bytes into ffmpeg and turn its output into a queue of
 * frames timed from the queued inputs. Decoded frames reach a Surface through HostGpu.render,
 * encoded access units can go to the Muxer, which has ffmpeg copy them into an MP4 on stop, and
 * YuvImage gives both codec directions a planar view of the same I420 bytes.
 */
package com.brivaza.gifmaker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.media.Image;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecInfo.CodecCapabilities;
import android.media.MediaCodecInfo.CodecProfileLevel;
import android.media.MediaCodecList;
import android.media.MediaCrypto;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.os.IBinder;
import android.view.Surface;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.MediaCodecInfoBuilder;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The host's stand-in for the phone's media framework, which Robolectric lacks: shadows (named in
 * robolectric.properties) that work from the file itself through Debian's ffmpeg and ffprobe.
 * <ul>
 * <li>MediaMetadataRetriever: duration, width, height, rotation and has-video as ffprobe reads
 * them; the frame at a time (scaled or not), turned as the video is shown, from ffmpeg. Paths,
 * uris and file descriptors (as Glide opens them) all end at the file.</li>
 * <li>MediaExtractor: the file's first video track, its samples as the file holds them (H.264 in
 * Annex-B form with its SPS/PPS as csd-0/csd-1, as Android gives them), their times and sync
 * flags, seekTo.</li>
 * <li>MediaCodecList and MediaCodec: an H.264 decoder (YUV420Flexible), an ffmpeg process that
 * turns the queued samples into I420 frames, handed out as buffers and as YUV_420_888 Images, or
 * rendered to the Surface it was configured with (a SurfaceTexture's, see HostGpu). configure
 * refuses a Surface that isn't valid, as Android refuses a released one.</li>
 * <li>The same list's H.264 encoder: an ffmpeg (libx264) process that turns the queued YUV 4:2:0
 * frames, written as buffers or Images, into access units with their SPS/PPS as csd-0/csd-1.</li>
 * <li>MediaMuxer: an MP4 of the H.264 samples written to it, muxed by ffmpeg when it stops.</li>
 * </ul>
 */
public final class HostMedia {
    /**
     * The four-byte Annex-B start code put before every NAL unit that Track and the encoder's run
     * hand out.
     */
    private static final byte[] START_CODE = {0, 0, 0, 1};

    private HostMedia() {
    }

    /** Runs a command to its end; its output, or an IOException when it fails. */
    static byte[] run(String... command) throws IOException {
        // Standard output is read to its end before waitFor, so a process that writes more than
        // the pipe holds cannot stall on a full pipe while this thread waits; its errors go
        // straight to this process's stderr.
        Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        byte[] out = process.getInputStream().readAllBytes();
        try {
            if (process.waitFor() != 0) {
                // The message names the program and its last argument, which for each command here
                // is the file it works on or the pipe it writes to.
                throw new IOException(command[0] + " failed on " + command[command.length - 1]);
            }
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        return out;
    }

    /** The file that an open descriptor reads (Linux keeps it in /proc/self/fd). */
    static String pathOf(FileDescriptor descriptor) {
        try {
            // Reads the descriptor's private int field through reflection; any failure here or in
            // resolving the link becomes an IllegalArgumentException.
            Field fd = FileDescriptor.class.getDeclaredField("fd");
            fd.setAccessible(true);
            // For example, descriptor 42 resolves the link /proc/self/fd/42 to the path the file
            // was opened at.
            return Files.readSymbolicLink(Paths.get("/proc/self/fd/" + fd.getInt(descriptor))).toString();
        } catch (ReflectiveOperationException | IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Where pattern first stands in data at or after from, or -1. */
    static int indexOf(byte[] data, byte[] pattern, int from) {
        // A plain scan: each start i from max(0, from) is tried byte by byte, and the labelled
        // continue moves to the next i on the first mismatch. For data 00 00 00 01 09 and pattern
        // 00 00 01 09 from 0, i = 0 fails at its third byte and i = 1 matches, so 1 is returned.
        outer:
        for (int i = Math.max(0, from); i + pattern.length <= data.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** ffprobe's account of a media file: its container and its first video stream. */
    static final class Probe {
        final String path;
        final JsonObject video;
        final long durationUs;
        final double fps;

        /**
         * The path is kept so that ffmpeg and the extractor can later open the same file.
         */
        Probe(String path) throws IOException {
            this.path = path;
            // -select_streams v:0 limits the stream list to the first video stream, and -show_data
            // adds its extradata as the hex dump that extradata() reads.
            JsonObject info = JsonParser.parseString(new String(run("ffprobe", "-v", "error", "-of", "json", "-show_format",
                    "-show_streams", "-show_data", "-select_streams", "v:0", path), StandardCharsets.UTF_8)).getAsJsonObject();
            JsonArray streams = info.getAsJsonArray("streams");
            // video is null for a file with no video stream; width, height, rotation and extradata
            // read it without checking, so their callers test it first.
            video = streams == null || streams.size() == 0 ? null : streams.get(0).getAsJsonObject();
            JsonElement duration = info.getAsJsonObject("format").get("duration");
            // The container's duration in seconds becomes microseconds, so 2.5 gives 2,500,000; a
            // format without a duration gives 0.
            durationUs = duration == null ? 0 : Math.round(duration.getAsDouble() * 1e6);
            // avg_frame_rate is a fraction, so 30000/1001 gives about 29.97.
            fps = video == null ? 0 : ratio(video.get("avg_frame_rate").getAsString());
        }

        int width() {
            return video.get("width").getAsInt();
        }

        int height() {
            return video.get("height").getAsInt();
        }

        /** Degrees clockwise, as Android gives them; ffprobe's display matrix turns the other way. */
        int rotation() {
            JsonArray sideData = video.getAsJsonArray("side_data_list");
            for (int i = 0; sideData != null && i < sideData.size(); i++) {
                JsonElement rotation = sideData.get(i).getAsJsonObject().get("rotation");
                if (rotation != null) {
                    // An ffprobe rotation of -90 gives ((90 % 360) + 360) % 360 = 90, and one of
                    // 90 gives (-90 + 360) % 360 = 270. The first side-data entry with a rotation
                    // decides, and none gives 0.
                    return ((-rotation.getAsInt()) % 360 + 360) % 360;
                }
            }
            return 0;
        }

        /** The stream's extra data (for H.264 its avcC record), from ffprobe's hex dump. */
        byte[] extradata() {
            JsonElement dump = video.get("extradata");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (String line : dump == null ? new String[0] : dump.getAsString().split("\n")) {
                // "00000000: 0164 000c ffe1 ...  .d......": the hex sits between the offset and the text
                String hex = line.length() < 10 ? "" : line.substring(10, Math.min(line.length(), 49)).replace(" ", "");
                // Columns 10 to 48 hold at most eight groups of four hex digits. With the spaces
                // removed, the digits are read in pairs, so 0164 000c gives the bytes 01 64 00 0c;
                // an odd last digit is skipped, and a missing dump gives an empty array.
                for (int i = 0; i + 1 < hex.length(); i += 2) {
                    out.write(Integer.parseInt(hex.substring(i, i + 2), 16));
                }
            }
            return out.toByteArray();
        }

        static double ratio(String value) {
            String[] parts = value.split("/");
            // A value without a slash is a whole number, so 25 gives 25.0; a zero denominator, as
            // in 0/0, gives 0 and not NaN.
            double denominator = parts.length > 1 ? Double.parseDouble(parts[1]) : 1;
            return denominator == 0 ? 0 : Double.parseDouble(parts[0]) / denominator;
        }
    }

    @Implements(MediaMetadataRetriever.class)
    public static class Retriever {
        private Probe probe;

        /** Every setDataSource (path, uri, descriptor) ends here with the open file. */
        @Implementation
        protected void _setDataSource(FileDescriptor fd, long offset, long length) {
            try {
                // An ffprobe failure comes out as an unchecked exception, since this method
                // declares none.
                probe = new Probe(pathOf(fd));
            } catch (IOException e) {
                throw new RuntimeException("setDataSource failed", e);
            }
        }

        @Implementation
        protected String nativeExtractMetadata(int key) {
            // Without a probe or a video stream, every key answers null, has-video included.
            if (probe == null || probe.video == null) {
                return null;
            }
            switch (key) {
                case MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO:
                    return "yes";
                case MediaMetadataRetriever.METADATA_KEY_DURATION:
                    // Milliseconds, truncated: 2,500,700 us gives 2500.
                    return String.valueOf(probe.durationUs / 1000);
                case MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH:
                    return String.valueOf(probe.width());
                case MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT:
                    return String.valueOf(probe.height());
                case MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION:
                    return String.valueOf(probe.rotation());
                default:
                    return null;
            }
        }

        /** getFrameAtTime and getScaledFrameAtTime: the frame shown at that time (at most the last one), as ffmpeg decodes it. */
        @Implementation
        protected Bitmap _getFrameAtTime(long timeUs, int option, int width, int height, MediaMetadataRetriever.BitmapParams params) {
            if (probe == null || probe.video == null) {
                return null;
            }
            // The last frame starts one frame interval before the end: 2,000,000 us at 25 fps
            // gives 2,000,000 - 40,000 = 1,960,000. A request for 5,000,000 is clamped to that,
            // one below zero is clamped to 0, and the result is written in seconds, here 1.96.
            long last = probe.durationUs - (probe.fps > 0 ? Math.round(1e6 / probe.fps) : 0);
            String seconds = String.valueOf(Math.max(0, Math.min(timeUs, last)) / 1e6);
            List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-v", "error", "-ss", seconds, "-i", probe.path, "-frames:v", "1"));
            // Scaling is asked for only when both sizes are positive; otherwise the frame keeps
            // the size ffmpeg decodes it at.
            if (width > 0 && height > 0) {
                command.addAll(Arrays.asList("-vf", "scale=" + width + ":" + height));
            }
            // One PNG goes to standard output, which run returns whole and BitmapFactory decodes.
            command.addAll(Arrays.asList("-f", "image2pipe", "-c:v", "png", "-"));
            try {
                byte[] png = run(command.toArray(new String[0]));
                // Empty output and a failed run both give null rather than an exception.
                return png.length == 0 ? null : BitmapFactory.decodeByteArray(png, 0, png.length);
            } catch (IOException e) {
                return null;
            }
        }
    }

    /** A file's first video track: where its samples lie, their times and sync flags. */
    static final class Track {
        final MediaFormat format;
        final String path;
        final long[] times;
        final long[] positions;
        final int[] sizes;
        final boolean[] sync;
        /** bytes of each NAL unit's length in an H.264 sample (avcC), 0 when samples stay as they are */
        final int lengthSize;

        Track(String path) throws IOException {
            Probe probe = new Probe(path);
            if (probe.video == null) {
                throw new IOException("Failed to instantiate extractor.");
            }
            this.path = path;
            String codec = probe.video.get("codec_name").getAsString();
            // H.264 gets video/avc; any other codec name is only prefixed, so hevc gives
            // video/hevc.
            format = MediaFormat.createVideoFormat("h264".equals(codec) ? MediaFormat.MIMETYPE_VIDEO_AVC : "video/" + codec,
                    probe.width(), probe.height());
            format.setLong(MediaFormat.KEY_DURATION, probe.durationUs);
            format.setInteger(MediaFormat.KEY_FRAME_RATE, (int) Math.round(probe.fps));
            format.setInteger(MediaFormat.KEY_ROTATION, probe.rotation());
            byte[] avcC = probe.extradata();
            // Only H.264 extradata that starts with version byte 1 and has more than seven bytes
            // is read as avcC. Extradata already in Annex-B form starts with 0, so it leaves
            // lengthSize 0 and the samples as stored.
            if ("h264".equals(codec) && avcC.length > 7 && avcC[0] == 1) {
                // avcC: ..., lengthSizeMinusOne, SPS count, (length, SPS)..., PPS count, (length, PPS)...
                lengthSize = (avcC[4] & 3) + 1;
                // Byte 4's low two bits plus one give the NAL length size, so 0xff gives 4; the
                // SPS count sits at byte 5, where parsing goes on.
                int at = 5;
                for (String csd : new String[] {"csd-0", "csd-1"}) {
                    // The SPS count keeps only the byte's low five bits, as avcC reserves the top
                    // three; the PPS count that follows uses the whole byte.
                    int count = avcC[at++] & (csd.equals("csd-0") ? 31 : 255);
                    ByteArrayOutputStream units = new ByteArrayOutputStream();
                    for (int i = 0; i < count; i++) {
                        // Each unit's 16-bit big-endian length, such as 00 19 for 25 bytes, is
                        // replaced by a start code, so csd-0 holds every SPS and csd-1 every PPS
                        // in Annex-B form.
                        int length = (avcC[at] & 255) << 8 | avcC[at + 1] & 255;
                        units.write(START_CODE, 0, 4);
                        units.write(avcC, at + 2, length);
                        at += 2 + length;
                    }
                    format.setByteBuffer(csd, ByteBuffer.wrap(units.toByteArray()));
                }
            } else {
                lengthSize = 0;
            }
            // One CSV line per packet, in the order ffprobe reads them from the file, with the
            // fields read below as pts, dts, size, pos and flags. The times therefore follow that
            // order and need not rise where frames are reordered.
            String[] packets = new String(run("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries",
                    "packet=pts,dts,size,pos,flags", "-of", "csv=p=0", path), StandardCharsets.UTF_8).trim().split("\n");
            String[] timeBase = probe.video.get("time_base").getAsString().split("/");
            long num = Long.parseLong(timeBase[0]);
            long den = Long.parseLong(timeBase[1]);
            times = new long[packets.length];
            positions = new long[packets.length];
            sizes = new int[packets.length];
            sync = new boolean[packets.length];
            int largest = 0;
            for (int i = 0; i < packets.length; i++) {
                String[] packet = packets[i].split(",");
                // A packet without a pts takes its dts instead.
                long pts = Long.parseLong(packet[0].equals("N/A") ? packet[1] : packet[0]);
                // Ticks become microseconds, multiplied before they are divided so that whole
                // ticks are not rounded away: pts 512 in a 1/15360 time base gives 512 * 1,000,000
                // / 15360 = 33,333.
                times[i] = pts * 1_000_000L * num / den;
                sizes[i] = Integer.parseInt(packet[2]);
                positions[i] = Long.parseLong(packet[3]);
                // ffprobe marks a key packet with K in its first flag column, as in K_.
                sync[i] = packet[4].startsWith("K");
                largest = Math.max(largest, sizes[i]);
            }
            // Codec input buffers are sized from this. read can make a sample longer than stored
            // when its NAL lengths take fewer than four bytes, since each length becomes a
            // four-byte start code, and the 64 extra bytes leave room for that.
            format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, largest + 64);
        }

        /** Sample i as Android hands it out: H.264 NAL units each behind a start code. */
        byte[] read(RandomAccessFile file, int i) throws IOException {
            byte[] data = new byte[sizes[i]];
            file.seek(positions[i]);
            file.readFully(data);
            // Samples of a stream without avcC are handed out as stored.
            if (lengthSize == 0) {
                return data;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream(data.length + 16);
            // Each pass reads a big-endian length of lengthSize bytes and copies that many bytes
            // after a start code, so with lengthSize 4, 00 00 00 05 and five bytes become 00 00 00
            // 01 and the same five. A length running past the sample copies only what remains, and
            // fewer than lengthSize trailing bytes end the loop.
            for (int at = 0; at + lengthSize <= data.length; ) {
                int length = 0;
                for (int b = 0; b < lengthSize; b++) {
                    length = length << 8 | data[at++] & 255;
                }
                out.write(START_CODE, 0, 4);
                out.write(data, at, Math.min(length, data.length - at));
                at += length;
            }
            return out.toByteArray();
        }
    }

    @Implements(MediaExtractor.class)
    public static class Extractor {
        private Track track;
        private RandomAccessFile file;
        private boolean selected;
        private int sample;

        /**
         * Both data-source paths end here: ffprobe builds the track's index, and samples are then
         * read from this open file by their offsets.
         */
        private void open(String path) throws IOException {
            track = new Track(path);
            file = new RandomAccessFile(path, "r");
        }

        /** setDataSource of a path or uri string. */
        @Implementation
        protected void nativeSetDataSource(IBinder httpService, String path, String[] keys, String[] values) throws IOException {
            // A string that is not a local file, such as a remote url, fails with the same
            // IOException as a file without video.
            if (!new File(path).isFile()) {
                throw new IOException("Failed to instantiate extractor.");
            }
            open(path);
        }

        @Implementation
        protected void setDataSource(FileDescriptor fd, long offset, long length) throws IOException {
            open(pathOf(fd));
        }

        @Implementation
        protected int getTrackCount() {
            // Zero before a data source is set, one after it.
            return track == null ? 0 : 1;
        }

        @Implementation
        protected MediaFormat getTrackFormat(int index) {
            // A copy, so a caller that changes the returned format leaves the track's own keys
            // untouched.
            return new MediaFormat(track.format);
        }

        @Implementation
        protected void selectTrack(int index) {
            // The index is ignored, as there is just one track; sample queries report the end
            // until a track is selected.
            selected = true;
        }

        @Implementation
        protected void unselectTrack(int index) {
            selected = false;
        }

        /**
         * True while a track is selected and the cursor, which starts at sample 0, is still inside
         * the track; once false, each sample query below answers -1.
         */
        private boolean at() {
            return selected && sample < track.times.length;
        }

        @Implementation
        protected void seekTo(long timeUs, int mode) {
            // Only sync samples are candidates, checked in file order. With syncs at 0, 2,000,000
            // and 4,000,000 us and a seek to 2,900,000, NEXT_SYNC picks the first at or after the
            // time (4,000,000) and PREVIOUS_SYNC the last at or before it (2,000,000), or the
            // first sync when none lies before. Any other mode picks the nearest (2,000,000), with
            // the earlier sync winning a tie.
            int chosen = -1;
            for (int i = 0; i < track.times.length; i++) {
                long time = track.times[i];
                if (track.sync[i] && (mode == MediaExtractor.SEEK_TO_NEXT_SYNC ? time >= timeUs && chosen < 0
                        : mode == MediaExtractor.SEEK_TO_PREVIOUS_SYNC ? time <= timeUs || chosen < 0
                        : chosen < 0 || Math.abs(time - timeUs) < Math.abs(track.times[chosen] - timeUs))) {
                    chosen = i;
                }
            }
            // With no sync chosen, the cursor goes past the end, so reads then report the end of
            // the track.
            sample = chosen < 0 ? track.times.length : chosen;
        }

        @Implementation
        protected boolean advance() {
            // Moving past the last sample leaves the cursor there, and false tells the caller the
            // track has ended.
            sample++;
            return at();
        }

        @Implementation
        protected int readSampleData(ByteBuffer buffer, int offset) throws IOException {
            if (!at()) {
                return -1;
            }
            byte[] data = track.read(file, sample);
            // The limit is opened to capacity so the sample can be put at offset; then position
            // and limit frame exactly the sample, so offset 0 and 1000 bytes leave position 0 and
            // limit 1000. A buffer with too little room after offset throws from put.
            buffer.limit(buffer.capacity());
            buffer.position(offset);
            buffer.put(data);
            buffer.limit(offset + data.length);
            buffer.position(offset);
            return data.length;
        }

        @Implementation
        protected int getSampleTrackIndex() {
            return at() ? 0 : -1;
        }

        @Implementation
        protected long getSampleTime() {
            return at() ? track.times[sample] : -1;
        }

        @Implementation
        protected long getSampleSize() throws IOException {
            // The size is that of the sample as handed out, so the sample is read and converted
            // again to measure it.
            return at() ? track.read(file, sample).length : -1;
        }

        @Implementation
        protected int getSampleFlags() {
            return !at() ? -1 : track.sync[sample] ? MediaExtractor.SAMPLE_FLAG_SYNC : 0;
        }

        @Implementation
        protected void release() throws IOException {
            // Only the file is closed; an extractor that never got a data source has nothing to
            // close.
            if (file != null) {
                file.close();
            }
        }
    }

    @Implements(MediaCodecList.class)
    public static class CodecList {
        private static MediaCodecInfo[] codecs;

        /**
         * Built once on first use and shared, and synchronized so that concurrent first callers
         * get the same array; the decoder comes before the encoder, and lookups walk that order.
         */
        static synchronized MediaCodecInfo[] codecs() {
            if (codecs == null) {
                codecs = new MediaCodecInfo[] {avc("host.ffmpeg.avc.decoder", false), avc("host.ffmpeg.avc.encoder", true)};
            }
            return codecs;
        }

        private static MediaCodecInfo avc(String name, boolean encoder) {
            MediaFormat format = new MediaFormat();
            format.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_VIDEO_AVC);
            CodecProfileLevel[] levels = new CodecProfileLevel[3];
            // Each codec claims the Baseline, Main and High profiles at level 5.1, with flexible
            // and planar YUV 4:2:0 colour formats.
            int[] profiles = {CodecProfileLevel.AVCProfileBaseline, CodecProfileLevel.AVCProfileMain, CodecProfileLevel.AVCProfileHigh};
            for (int i = 0; i < levels.length; i++) {
                levels[i] = new CodecProfileLevel();
                levels[i].profile = profiles[i];
                levels[i].level = CodecProfileLevel.AVCLevel51;
            }
            return MediaCodecInfoBuilder.newBuilder().setName(name).setIsEncoder(encoder).setIsSoftwareOnly(true)
                    .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format)
                            .setIsEncoder(encoder).setProfileLevels(levels)
                            .setColorFormats(new int[] {CodecCapabilities.COLOR_FormatYUV420Flexible, CodecCapabilities.COLOR_FormatYUV420Planar})
                            .build())
                    .build();
        }

        @Implementation
        protected static int native_getCodecCount() {
            return codecs().length;
        }

        @Implementation
        protected static MediaCodecInfo getNewCodecInfoAt(int index) {
            return codecs()[index];
        }

        @Implementation
        protected static Map<String, Object> native_getGlobalSettings() {
            return new HashMap<>();
        }
    }

    /** An output buffer: its bytes, time and flags. */
    static final class Frame {
        final ByteBuffer data;
        final long time;
        final int flags;

        /**
         * The array is wrapped, so data's limit is the frame's length; an empty array marks the
         * end-of-stream buffer.
         */
        Frame(byte[] data, long time, int flags) {
            this.data = ByteBuffer.wrap(data);
            this.time = time;
            this.flags = flags;
        }
    }

    /** One started run of a codec: its ffmpeg process, what waits to go in and what came out. */
    static final class Run {
        /**
         * The three-byte start code and NAL header (type 9) of an access unit delimiter. x264
         * writes it behind a four-byte start code, whose leading zero the search leaves on the end
         * of the unit before.
         */
        private static final byte[] ACCESS_UNIT_DELIMITER = {0, 0, 1, 9};
        private static final byte[] NAL_START = {0, 0, 1};
        /**
         * A sentinel compared by identity: only this instance stops the writer, so an empty array
         * queued by a caller is written as nothing and does not end the input.
         */
        static final byte[] END = new byte[0];
        final Process process;
        /**
         * Bytes waiting for ffmpeg's standard input, filled on the caller's thread and drained by
         * the writer thread.
         */
        final BlockingQueue<byte[]> input = new LinkedBlockingQueue<>();
        /**
         * Filled by the reader thread; it is a deque so that a frame taken too early can be put
         * back at the front.
         */
        final LinkedBlockingDeque<Frame> output = new LinkedBlockingDeque<>();
        /** times of the queued samples not yet out, the earliest first */
        final PriorityQueue<Long> times = new PriorityQueue<>();
        /**
         * The time given to the last output; it repeats when no queued time is left, and the
         * end-of-stream frame carries it.
         */
        long lastTime;
        /** the output's format: a decoder's frames, or an encoder's stream (with its csd once known) */
        final MediaFormat format;

        /** A decoder's run gives frames of frameSize bytes, an encoder's H.264 access units. */
        Run(List<String> command, int frameSize, MediaFormat format, boolean encoder) throws IOException {
            this.format = format;
            // ffmpeg's errors go to this process's stderr, while its stdin and stdout are the
            // pipes owned by the two threads below.
            process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.INHERIT).start();
            Thread writer = new Thread(() -> {
                try (OutputStream out = process.getOutputStream()) {
                    // Each queued chunk is written and flushed at once, so ffmpeg gets it without
                    // waiting for more; END ends the loop, and closing the stream tells ffmpeg its
                    // input is over.
                    for (byte[] data = input.take(); data != END; data = input.take()) {
                        out.write(data);
                        out.flush();
                    }
                } catch (IOException | InterruptedException e) {
                    // the process ended
                }
            }, "host-codec-in");
            Thread reader = new Thread(() -> {
                // However the output ends, at end of file or when the process is destroyed, the
                // end-of-stream frame below is added once.
                try (DataInputStream in = new DataInputStream(process.getInputStream())) {
                    if (encoder) {
                        readAccessUnits(in);
                    }
                    // A decoder's output is cut into fixed frames of frameSize bytes, 115,200 for
                    // 320x240; readFully throws at the end, and a partial last frame is dropped.
                    while (!encoder) {
                        byte[] frame = new byte[frameSize];
                        in.readFully(frame);
                        add(frame, 0);
                    }
                } catch (IOException e) {
                    // the end of the output
                }
                // The end-of-stream frame has no bytes and carries the last output's time.
                output.add(new Frame(new byte[0], lastTime, MediaCodec.BUFFER_FLAG_END_OF_STREAM));
            }, "host-codec-out");
            // Daemon threads cannot keep the test JVM from exiting if a run is never stopped.
            writer.setDaemon(true);
            reader.setDaemon(true);
            writer.start();
            reader.start();
        }

        void queue(byte[] data, long time, int flags) {
            // Only non-empty samples that are not parameter sets get an output time. The times go
            // into a min-heap, so outputs get them earliest first: samples queued at 0, 66,666 and
            // 33,333 us come out timed 0, 33,333 and 66,666.
            if (data.length > 0 && (flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0) {
                synchronized (times) {
                    times.add(time);
                }
            }
            input.add(data);
            // An end-of-stream buffer still writes its bytes; END then closes ffmpeg's input, so
            // ffmpeg reaches the end of its stream and writes out its last frames.
            if ((flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                input.add(END);
            }
        }

        /** The encoder's stream, cut before each access unit delimiter (x264 writes one per frame). */
        private void readAccessUnits(DataInputStream in) throws IOException {
            // Bytes after the last cut stay in pending and are scanned again with the next chunk,
            // since the next delimiter may not have arrived yet.
            ByteArrayOutputStream pending = new ByteArrayOutputStream();
            byte[] chunk = new byte[1 << 16];
            for (int n; (n = in.read(chunk)) > 0; ) {
                pending.write(chunk, 0, n);
                byte[] data = pending.toByteArray();
                int start = 0;
                // The search starts four bytes past the current unit's start, so the delimiter
                // that opens it is not found again. With delimiters at 1 and 501, the first search
                // from 4 finds 501 and emits bytes 0 to 500, and the next search starts at 505.
                for (int next; (next = indexOf(data, ACCESS_UNIT_DELIMITER, start + 4)) >= 0; start = next) {
                    accessUnit(Arrays.copyOfRange(data, start, next));
                }
                // pending now holds only the unfinished unit, from its delimiter on.
                pending.reset();
                pending.write(data, start, data.length - start);
            }
            // When the stream ends, whatever is left is the last access unit.
            if (pending.size() > 0) {
                accessUnit(pending.toByteArray());
            }
        }

        /** An encoded frame; the first one's parameter sets make the output format and a codec-config buffer. */
        private void accessUnit(byte[] data) {
            int flags = 0;
            byte[] sps = null;
            byte[] pps = null;
            // Walks the NAL units by their three-byte start codes; each unit runs to the next
            // start code, and at + 3 < length ensures a header byte follows.
            for (int at = indexOf(data, NAL_START, 0); at >= 0 && at + 3 < data.length; ) {
                int end = indexOf(data, NAL_START, at + 3);
                int last = end < 0 ? data.length : end;
                // Trailing zeros are trimmed, which drops the first zero of a following four-byte
                // start code, so bytes 88 00 00 00 01 keep the unit ending at 88.
                while (last > at + 3 && data[last - 1] == 0) {
                    last--;
                }
                // The NAL type is the header's low five bits, so header 0x67 gives 7, an SPS; 8 is
                // a PPS, and 5, an IDR slice, flags a key frame.
                int type = data[at + 3] & 31;
                flags |= type == 5 ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                ByteArrayOutputStream unit = new ByteArrayOutputStream();
                unit.write(START_CODE, 0, 4);
                unit.write(data, at + 3, last - at - 3);
                sps = type == 7 ? unit.toByteArray() : sps;
                pps = type == 8 ? unit.toByteArray() : pps;
                at = end;
            }
            // The parameter sets go into the run's output format before the codec-config buffer is
            // queued, so the format the caller is told of already holds csd-0 and csd-1; later
            // access units do not change it.
            if (!format.containsKey("csd-0") && sps != null && pps != null) {
                format.setByteBuffer("csd-0", ByteBuffer.wrap(sps));
                format.setByteBuffer("csd-1", ByteBuffer.wrap(pps));
                ByteArrayOutputStream csd = new ByteArrayOutputStream();
                csd.writeBytes(sps);
                csd.writeBytes(pps);
                // The codec-config buffer holds both sets back to back, at time 0.
                output.add(new Frame(csd.toByteArray(), 0, MediaCodec.BUFFER_FLAG_CODEC_CONFIG));
            }
            // The access unit goes out whole, still in Annex-B form with its delimiter and any
            // parameter sets.
            add(data, flags);
        }

        void add(byte[] data, int flags) {
            synchronized (times) {
                // Runs on the reader thread while queue runs on the caller's, hence the shared
                // lock; with no time left, the last one repeats.
                Long time = times.poll();
                lastTime = time == null ? lastTime : time;
            }
            output.add(new Frame(data, lastTime, flags));
        }

        void stop() {
            // Destroying the process ends the reader's stream, so the reader adds its
            // end-of-stream frame; END lets the writer leave its wait.
            process.destroy();
            input.add(END);
        }
    }

    @Implements(MediaCodec.class)
    public static class Codec {
        private MediaCodecInfo info;
        private MediaFormat format;
        private Surface surface;
        private MediaFormat outputFormat;
        private boolean announced;
        private Run run;
        /**
         * Four input buffers, allocated at start; an index is taken by dequeueInputBuffer and is
         * free again as soon as it is queued, since queueInputBuffer copies the bytes out.
         */
        private final ByteBuffer[] inputs = new ByteBuffer[4];
        /**
         * Free input indices, cleared and refilled with 0 to 3 by every launch.
         */
        private final BlockingQueue<Integer> freeInputs = new LinkedBlockingQueue<>();
        /**
         * Output frames handed to the caller and not yet released, by index.
         */
        private final Map<Integer, Frame> dequeued = new HashMap<>();

        @Implementation
        protected void native_setup(String name, boolean nameIsType, boolean encoder, int pid, int uid) {
            // By type, a codec must match both direction and mime; by name, it must match exactly.
            // The codecs are walked to the end, so if several match, the last one wins.
            for (MediaCodecInfo codec : CodecList.codecs()) {
                if (nameIsType ? codec.isEncoder() == encoder && Arrays.asList(codec.getSupportedTypes()).contains(name)
                        : codec.getName().equals(name)) {
                    info = codec;
                }
            }
            // An unknown name or type fails here, with the NAME_NOT_FOUND code in the message.
            if (info == null) {
                throw new IllegalArgumentException("Failed to initialize " + name + ", error 0xfffffffe (NAME_NOT_FOUND)");
            }
        }

        @Implementation
        protected String getName() {
            return info.getName();
        }

        @Implementation
        protected String getCanonicalName() {
            return info.getName();
        }

        @Implementation
        protected MediaCodecInfo getCodecInfo() {
            return info;
        }

        @Implementation
        protected void configure(MediaFormat format, Surface surface, MediaCrypto crypto, int flags) {
            // Only surfaces that report themselves valid are accepted; a SurfaceTexture's Surface
            // is valid while HostGpu knows its handle.
            if (surface != null && !surface.isValid()) {
                throw new IllegalArgumentException("The surface has been released");
            }
            // A copy, so changes the caller makes to its format after configuring do not reach the
            // codec.
            this.format = new MediaFormat(format);
            this.surface = surface;
        }

        private int width() {
            return format.getInteger(MediaFormat.KEY_WIDTH);
        }

        private int height() {
            return format.getInteger(MediaFormat.KEY_HEIGHT);
        }

        /** Bytes of a YUV 4:2:0 frame of the configured size. */
        private int frameSize() {
            // Planar YUV 4:2:0, with chroma planes of half the width and height rounded up:
            // 320x240 gives 76,800 + 2 * 160 * 120 = 115,200 bytes, and 5x3 gives 15 + 2 * 3 * 2 =
            // 27.
            return width() * height() + 2 * ((width() + 1) / 2) * ((height() + 1) / 2);
        }

        @Implementation
        protected void start() {
            if (format == null) {
                throw new IllegalStateException("start() before configure()");
            }
            // Each input buffer holds both a raw frame of the configured size, as an encoder
            // takes, and the largest sample the format announces, as a decoder takes.
            for (int i = 0; i < inputs.length; i++) {
                inputs[i] = ByteBuffer.allocateDirect(Math.max(frameSize(), format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)
                        ? format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE) : 0));
            }
            launch();
        }

        private void launch() {
            // Every launch starts clean, with all four inputs free and no output held, so indices
            // from before a flush mean nothing after it.
            freeInputs.clear();
            for (int i = 0; i < inputs.length; i++) {
                freeInputs.add(i);
            }
            dequeued.clear();
            String size = width() + "x" + height();
            try {
                if (info.isEncoder()) {
                    // YUV 4:2:0 frames go in; H.264 comes out, an access unit delimiter before each frame
                    float fps = format.getNumber(MediaFormat.KEY_FRAME_RATE, 30).floatValue();
                    // zerolatency keeps x264 from holding frames back, aud=1 writes the delimiter
                    // that Run cuts on, and -g sets the frames between key frames: 30 fps with an
                    // interval of 1 gives 30, and an interval of 0 gives 1, so every frame is a
                    // key frame.
                    List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-v", "error", "-f", "rawvideo", "-pix_fmt", "yuv420p",
                            "-s", size, "-framerate", String.valueOf(fps), "-i", "pipe:0", "-c:v", "libx264", "-preset", "veryfast",
                            "-tune", "zerolatency", "-x264-params", "aud=1", "-g",
                            String.valueOf(Math.max(1, Math.round(fps * format.getNumber(MediaFormat.KEY_I_FRAME_INTERVAL, 1).floatValue())))));
                    // The bit rate is passed only when the format sets one; otherwise libx264
                    // picks its own.
                    if (format.containsKey(MediaFormat.KEY_BIT_RATE)) {
                        command.addAll(Arrays.asList("-b:v", String.valueOf(format.getInteger(MediaFormat.KEY_BIT_RATE))));
                    }
                    command.addAll(Arrays.asList("-f", "h264", "pipe:1"));
                    run = new Run(command, 0, MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width(), height()), true);
                } else {
                    // The decoded frames are described as planar I420 without row or slice
                    // padding. ffmpeg probes at most 32 bytes with no analysis time before
                    // decoding. -s resizes every frame to the configured size, so each is exactly
                    // frameSize bytes for the reader, and -fps_mode passthrough writes each
                    // decoded frame once, none duplicated or dropped.
                    MediaFormat frames = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_RAW, width(), height());
                    frames.setInteger(MediaFormat.KEY_COLOR_FORMAT, CodecCapabilities.COLOR_FormatYUV420Planar);
                    frames.setInteger(MediaFormat.KEY_STRIDE, width());
                    frames.setInteger(MediaFormat.KEY_SLICE_HEIGHT, height());
                    // the samples go in as an H.264 stream; raw frames come out in the order they are shown
                    run = new Run(Arrays.asList("ffmpeg", "-v", "error", "-probesize", "32", "-analyzeduration", "0", "-threads", "1",
                            "-f", "h264", "-i", "pipe:0", "-f", "rawvideo", "-pix_fmt", "yuv420p", "-s", size,
                            "-fps_mode", "passthrough", "pipe:1"), frameSize(), frames, false);
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            // The output format is the run's own object, so parameter sets the encoder finds later
            // show up in it.
            outputFormat = run.format;
            // Parameter sets in the input format, such as the extractor's csd-0 and csd-1 for a
            // decoder, go in ahead of any sample, as codec-config data that takes no output time.
            for (String csd : new String[] {"csd-0", "csd-1"}) {
                ByteBuffer data = format.getByteBuffer(csd);
                if (data != null) {
                    byte[] bytes = new byte[data.remaining()];
                    // A duplicate is read, so the format's own buffer keeps its position for the
                    // next launch after a flush.
                    data.duplicate().get(bytes);
                    run.queue(bytes, 0, MediaCodec.BUFFER_FLAG_CODEC_CONFIG);
                }
            }
        }

        private Run running() {
            if (run == null) {
                throw new IllegalStateException("the codec is not started");
            }
            return run;
        }

        @Implementation
        protected int dequeueInputBuffer(long timeoutUs) {
            // Throws unless the codec has been started, as the other queue and dequeue calls do
            // through running.
            running();
            try {
                // A negative timeout waits for a free buffer; otherwise the wait is bounded, so
                // 10,000 waits up to 10 ms. An interrupt answers like a timeout.
                Integer index = timeoutUs < 0 ? freeInputs.take() : freeInputs.poll(timeoutUs, TimeUnit.MICROSECONDS);
                return index == null ? MediaCodec.INFO_TRY_AGAIN_LATER : index;
            } catch (InterruptedException e) {
                return MediaCodec.INFO_TRY_AGAIN_LATER;
            }
        }

        @Implementation
        protected ByteBuffer getInputBuffer(int index) {
            ByteBuffer buffer = inputs[index];
            // Position 0 and limit at capacity, so the caller writes a fresh sample from the
            // start.
            buffer.clear();
            return buffer;
        }

        /** An encoder's input as a YUV_420_888 image to write, laid out as I420. */
        @Implementation
        protected Image getInputImage(int index) {
            // The image's planes are views of this input buffer, so pixels written to them are
            // what queueInputBuffer later copies; the image's time is 0.
            return new YuvImage(inputs[index], width(), height(), 0);
        }

        @Implementation
        protected void queueInputBuffer(int index, int offset, int size, long presentationTimeUs, int flags) {
            // The bytes are copied out before the index is freed, so the caller may reuse the
            // buffer at once.
            byte[] data = new byte[size];
            ByteBuffer buffer = inputs[index].duplicate();
            buffer.limit(offset + size).position(offset);
            buffer.get(data);
            running().queue(data, presentationTimeUs, flags);
            freeInputs.add(index);
        }

        @Implementation
        protected int dequeueOutputBuffer(MediaCodec.BufferInfo info, long timeoutUs) {
            Run run = running();
            Frame frame;
            try {
                // A negative timeout waits; a bounded wait that ends empty, or an interrupt, gives
                // INFO_TRY_AGAIN_LATER.
                frame = timeoutUs < 0 ? run.output.takeFirst() : run.output.pollFirst(timeoutUs, TimeUnit.MICROSECONDS);
            } catch (InterruptedException e) {
                frame = null;
            }
            if (frame == null) {
                return MediaCodec.INFO_TRY_AGAIN_LATER;
            }
            if (!announced) {
                // the output's format is told before its first buffer
                announced = true;
                run.output.addFirst(frame);
                return MediaCodec.INFO_OUTPUT_FORMAT_CHANGED;
            }
            // The lowest index not held is used: with 0 and 1 held, a frame gets 2, and once 0 is
            // released the next frame gets 0.
            int index = 0;
            while (dequeued.containsKey(index)) {
                index++;
            }
            dequeued.put(index, frame);
            // Offset 0; the size is the frame's length, 0 for end of stream.
            info.set(0, frame.data.limit(), frame.time, frame.flags);
            return index;
        }

        @Implementation
        protected ByteBuffer getOutputBuffer(int index) {
            Frame frame = dequeued.get(index);
            // A duplicate, so the caller's reads leave the held frame's position alone; an unknown
            // index gives null.
            return frame == null ? null : frame.data.duplicate();
        }

        @Implementation
        protected Image getOutputImage(int index) {
            Frame frame = dequeued.get(index);
            // The end-of-stream buffer has no image; a decoder frame's image uses the configured
            // size, which the decoder scales every frame to.
            return frame == null || frame.data.limit() == 0 ? null : new YuvImage(frame.data, width(), height(), frame.time);
        }

        /** Gives the buffer back; with render, a decoder's frame goes to its Surface at the video's rotation. */
        @Implementation
        protected void releaseOutputBuffer(int index, boolean render) {
            // The frame leaves the held set either way; only a non-empty frame of a codec
            // configured with a Surface is drawn, turned by the input format's rotation, or by 0
            // when it has none.
            Frame frame = dequeued.remove(index);
            if (render && surface != null && frame != null && frame.data.limit() > 0) {
                HostGpu.render(surface, frame.data, width(), height(), format.getInteger(MediaFormat.KEY_ROTATION, 0));
            }
        }

        @Implementation
        protected void releaseOutputBuffer(int index, long renderTimestampNs) {
            // The frame is drawn at once, as with render set to true.
            releaseOutputBuffer(index, true);
        }

        @Implementation
        protected MediaFormat getOutputFormat() {
            // Until the first output has been announced, the configured format is given.
            return announced ? outputFormat : format;
        }

        @Implementation
        protected MediaFormat getInputFormat() {
            return format;
        }

        @Implementation
        protected void flush() {
            // A flush drops every queued input and pending output along with the old process, then
            // starts a new one and sends the parameter sets again; announced stays set, so no
            // second format change is reported.
            running().stop();
            launch();
        }

        @Implementation
        protected void stop() {
            if (run != null) {
                run.stop();
                // With run null, buffer calls throw until start launches again; the configuration
                // is kept for that.
                run = null;
            }
        }

        @Implementation
        protected void reset() {
            stop();
            // Clearing the format makes start throw until configure is called again, and announced
            // is cleared so that the next run reports its format anew.
            format = null;
            surface = null;
            announced = false;
        }

        @Implementation
        protected void release() {
            stop();
        }
    }

    @Implements(MediaMuxer.class)
    public static class Muxer {
        /**
         * Muxing state by handle, shared by the static native calls; the handles come from this
         * class's own counter, which starts at 1.
         */
        private static final Map<Long, Muxing> MUXINGS = new ConcurrentHashMap<>();
        private static final AtomicLong HANDLES = new AtomicLong();

        /** What a muxer has been given: its file, and its H.264 track's parameter sets, samples and times. */
        static final class Muxing {
            final String path;
            final ByteArrayOutputStream stream = new ByteArrayOutputStream();
            final List<Long> times = new ArrayList<>();
            int tracks;

            Muxing(String path) {
                this.path = path;
            }
        }

        @Implementation
        protected static long nativeSetup(FileDescriptor fd, int format) {
            long handle = HANDLES.incrementAndGet();
            MUXINGS.put(handle, new Muxing(pathOf(fd)));
            return handle;
        }

        @Implementation
        protected static int nativeAddTrack(long handle, String[] keys, Object[] values) {
            Muxing muxing = MUXINGS.get(handle);
            List<String> names = Arrays.asList(keys);
            // Only one track, and only H.264; keys and values are parallel arrays, so the mime is
            // the value at its key's index.
            if (muxing.tracks > 0 || !MediaFormat.MIMETYPE_VIDEO_AVC.equals(values[names.indexOf(MediaFormat.KEY_MIME)])) {
                throw new IllegalArgumentException("the host muxes one H.264 video track");
            }
            // The encoder's csd-0 and csd-1, SPS and PPS in Annex-B form, open the stream, so
            // ffmpeg's H.264 reader finds them before the first frame.
            for (String csd : new String[] {"csd-0", "csd-1"}) {
                if (names.contains(csd)) {
                    ByteBuffer data = ((ByteBuffer) values[names.indexOf(csd)]).duplicate();
                    byte[] bytes = new byte[data.remaining()];
                    data.get(bytes);
                    muxing.stream.writeBytes(bytes);
                }
            }
            // The single track gets index 0.
            return muxing.tracks++;
        }

        /**
         * Nothing to prepare; samples are only collected until stop.
         */
        @Implementation
        protected static void nativeStart(long handle) {
        }

        @Implementation
        protected static void nativeWriteSampleData(long handle, int track, ByteBuffer buffer, int offset, int size, long timeUs, int flags) {
            Muxing muxing = MUXINGS.get(handle);
            // The bytes from offset for size are copied and appended to the stream, and the time
            // is kept; the track index and flags are not recorded.
            byte[] data = new byte[size];
            ByteBuffer window = buffer.duplicate();
            window.limit(offset + size).position(offset);
            window.get(data);
            muxing.stream.writeBytes(data);
            muxing.times.add(timeUs);
        }

        /** The samples (Annex-B) become the MP4's track at their mean frame rate. */
        @Implementation
        protected static void nativeStop(long handle) {
            Muxing muxing = MUXINGS.get(handle);
            int count = muxing.times.size();
            // Every sample gets the mean interval between the first and last times: ten samples
            // from 0 to 900,000 us give 900,000 / 9 = 100,000 us, a rate of 1000000/100000 = 10
            // fps. Fewer than two samples give 33,333 us, and equal times give at least 1.
            long interval = count < 2 ? 33_333 : Math.max(1, (Collections.max(muxing.times) - Collections.min(muxing.times)) / (count - 1));
            try {
                File stream = File.createTempFile("host-muxer", ".h264");
                Files.write(stream.toPath(), muxing.stream.toByteArray());
                // The stream is copied into MP4 without re-encoding, with each frame timed evenly
                // at the mean rate, and -y overwrites the descriptor's file by its path.
                run("ffmpeg", "-v", "error", "-y", "-framerate", "1000000/" + interval, "-f", "h264", "-i", stream.getPath(),
                        "-c", "copy", "-f", "mp4", muxing.path);
                stream.delete();
            } catch (IOException e) {
                throw new IllegalStateException("Failed to stop the muxer", e);
            }
        }

        @Implementation
        protected static void nativeRelease(long handle) {
            // The collected stream goes away with its handle.
            MUXINGS.remove(handle);
        }
    }

    /** A YUV_420_888 image over an I420 buffer. */
    static final class YuvImage extends Image {
        private final int width;
        private final int height;
        private final long timeUs;
        private final Plane[] planes;

        YuvImage(ByteBuffer data, int width, int height, long timeUs) {
            this.width = width;
            this.height = height;
            this.timeUs = timeUs;
            // I420 plane sizes: 320x240 puts Y at 0 for 76,800 bytes, then U at 76,800 and V at
            // 96,000, each 19,200 bytes with rows of 160.
            int chromaWidth = (width + 1) / 2;
            int chroma = chromaWidth * ((height + 1) / 2);
            planes = new Plane[] {plane(data, 0, width * height, width), plane(data, width * height, chroma, chromaWidth),
                    plane(data, width * height + chroma, chroma, chromaWidth)};
            // Image's own validity flag, which close clears.
            mIsImageValid = true;
        }

        private static Plane plane(ByteBuffer data, int offset, int length, int rowStride) {
            // A duplicate and its slice share the buffer's bytes but not its position or limit, so
            // each plane starts at index 0 and writes land in the frame itself.
            ByteBuffer window = data.duplicate();
            window.limit(offset + length).position(offset);
            ByteBuffer bytes = window.slice();
            return new Plane() {
                @Override
                public int getRowStride() {
                    return rowStride;
                }

                @Override
                public int getPixelStride() {
                    // Planar, so each sample is its own byte and none are interleaved.
                    return 1;
                }

                @Override
                public ByteBuffer getBuffer() {
                    return bytes;
                }
            };
        }

        @Override
        public int getFormat() {
            return ImageFormat.YUV_420_888;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public long getTimestamp() {
            // Image timestamps are in nanoseconds, while the codec's times are in microseconds.
            return timeUs * 1000;
        }

        @Override
        public int getTransform() {
            return 0;
        }

        @Override
        public int getScalingMode() {
            return 0;
        }

        @Override
        public Plane[] getPlanes() {
            return planes;
        }

        @Override
        public void close() {
            mIsImageValid = false;
        }
    }
}
