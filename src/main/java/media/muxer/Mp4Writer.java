/*
 * Writes encoded samples into an MPEG-4 file through MediaMuxer and holds samples back in memory
 * until the writer is marked started. Before that, each sample's bytes are appended to one direct
 * buffer, and its size, time and flags are kept in pendingSamples. Once started, samples go
 * straight to the muxer on trackIndex.
 */
package media.muxer;

import android.media.MediaCodec;
import android.media.MediaMuxer;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

import app.io.Logger;

public class Mp4Writer implements MuxerWrapper {

  public static final Logger LOG = new Logger(Mp4Writer.class.getSimpleName());
  public final MediaMuxer muxer;
  public ByteBuffer pendingBuffer;
  public int trackIndex;
  public boolean started = false;
  public final List<PendingSample> pendingSamples = new ArrayList<>();

  public Mp4Writer(@NonNull String path) {
    try {
      // A failure to create the output file is rethrown unchecked, so construction either yields a
      // muxer or throws.
      this.muxer = new MediaMuxer(path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
  }

  public final TmpBufferInfo bufferInfo = new TmpBufferInfo();

  public void writeSample(@NonNull ByteBuffer sampleData, @NonNull MediaCodec.BufferInfo info) {
    if (started) {
      muxer.writeSampleData(trackIndex, sampleData, info);
    } else {
      if (pendingBuffer == null) {
        // Allocated lazily on the first early sample; its 65536 bytes are the total room for all
        // pending sample data.
        pendingBuffer = ByteBuffer.allocateDirect(65536).order(ByteOrder.nativeOrder());
      }
      ((Buffer) sampleData).limit(info.offset + info.size);
      ((Buffer) sampleData).position(info.offset);
      // Copies bytes offset to offset+size, for example 100 to 149 for offset 100 and size 50, and
      // leaves sampleData's position at its limit. Samples sit back to back, so each one starts at
      // the sum of the earlier sizes.
      pendingBuffer.put(sampleData);
      pendingSamples.add(new PendingSample(info));
    }
  }

  /**
   * Keeps one held-back sample's size, time and flags; its bytes are found by its order in
   * pendingBuffer.
   */
  public static class PendingSample {

    public final int size;
    public final long timeUs;
    public final int flags;

    private PendingSample(MediaCodec.BufferInfo bufferInfo) {
      this.size = bufferInfo.size;
      this.timeUs = bufferInfo.presentationTimeUs;
      this.flags = bufferInfo.flags;
    }
  }
}
