package app.player.timing;

import androidx.annotation.GuardedBy;

/**
 * Offsets timestamps according to an initial sample timestamp and a reference clock timestamp.
 */
public final class PtsTimestampAdjuster {

  /**
   * Marks an unknown timestamp, which passes through both conversions unchanged.
   */
  private static final long TIME_UNSET = -9223372036854775807L;
  private static final long MICROS_PER_SECOND = 1000000L;
  // 2^33, the number of distinct 33-bit PTS values.
  private static final long MAX_PTS_PLUS_ONE = 8589934592L;

  // The desired value for the first adjusted sample timestamp.
  @GuardedBy("this")
  public long firstTimestampUs;
  // The last un-adjusted sample timestamp.
  @GuardedBy("this")
  public long lastSampleTimeUs;
  // The offset added to un-adjusted timestamps.
  @GuardedBy("this")
  public long timestampOffsetUs;

  /**
   * @param firstSampleTimestampUs The desired value for the first adjusted sample timestamp.
   *                               {@link Long#MAX_VALUE} may be passed if the value is not yet known.
   */
  public PtsTimestampAdjuster(long firstSampleTimestampUs) {
    // Long.MAX_VALUE leaves the offset at 0 when the first sample arrives.
    firstTimestampUs = firstSampleTimestampUs;
    lastSampleTimeUs = TIME_UNSET;
  }

  /**
   * Returns the adjusted value for a sample timestamp.
   *
   * @param timeUs The timestamp to adjust, in microseconds.
   * @return The adjusted timestamp, in microseconds.
   */
  public synchronized long adjustTimestampUs(long timeUs) {
    if (timeUs == TIME_UNSET) {
      return TIME_UNSET;
    }

    // Only the first sample sets the offset, so that sample maps to firstTimestampUs. Later
    // samples just record the raw time used to unwrap PTS. notifyAll wakes threads waiting on this
    // monitor for that first sample.
    if (lastSampleTimeUs != TIME_UNSET) {
      lastSampleTimeUs = timeUs;
    } else {
      if (firstTimestampUs != Long.MAX_VALUE) {
        timestampOffsetUs = firstTimestampUs - timeUs;
      }
      lastSampleTimeUs = timeUs;
      notifyAll();
    }
    return timeUs + timestampOffsetUs;
  }

  /**
   * Returns the adjusted timestamp for a given PTS value.
   *
   * @param pts A 90 kHz clock timestamp, expressed as a 33-bit integer.
   * @return The corresponding adjusted timestamp in microseconds.
   */
  public synchronized long ptsToUs(long pts) {
    if (pts == TIME_UNSET) {
      return TIME_UNSET;
    }
    if (lastSampleTimeUs != TIME_UNSET) {
      // The wrap count for the current PTS may be closestWrapCount or (closestWrapCount - 1),
      // and we need to snap to the one closest to lastSampleTimestamp.
      long lastPts = lastSampleTimeUs * 90000 / MICROS_PER_SECOND;
      // Rounds lastPts to the nearest multiple of 2^33. For example, lastPts = 2^33 - 100 gives 1,
      // so pts = 50 becomes 2^33 + 50 (150 away) rather than 50.
      long closestWrapCount = (lastPts + (MAX_PTS_PLUS_ONE / 2)) / MAX_PTS_PLUS_ONE;
      long ptsWrapBelow = pts + (MAX_PTS_PLUS_ONE * (closestWrapCount - 1));
      long ptsWrapAbove = pts + (MAX_PTS_PLUS_ONE * closestWrapCount);
      pts =
          Math.abs(ptsWrapBelow - lastPts) < Math.abs(ptsWrapAbove - lastPts)
              ? ptsWrapBelow
              : ptsWrapAbove;
    }
    // Converts 90 kHz ticks to microseconds: 90000 ticks is 1,000,000 us.
    long timeUs = (pts * MICROS_PER_SECOND) / 90000;
    return adjustTimestampUs(timeUs);
  }

  /** Returns the value to which the first adjusted timestamp is offset. */
  public synchronized long getFirstTimestampUs() {
    return firstTimestampUs;
  }

  /**
   * Returns 0 if no first timestamp was given, TIME_UNSET before the first sample, and the offset
   * otherwise.
   */
  public synchronized long getTimestampOffsetUs() {
    return firstTimestampUs == Long.MAX_VALUE
        ? 0
        : (lastSampleTimeUs == TIME_UNSET ? TIME_UNSET : timestampOffsetUs);
  }
}
