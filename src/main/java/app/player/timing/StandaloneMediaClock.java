package app.player.timing;

import app.player.C;
import app.player.PlaybackParameters;

/**
 * A standalone {@link MediaClock} which can be started.
 */
public final class StandaloneMediaClock implements MediaClock {

  public final Clock clock;

  public boolean started;
  public long baseUs;
  public long baseElapsedMs;
  public PlaybackParameters playbackParameters;

  /**
   * Creates a new standalone media clock using the given {@code clock} as its time source.
   */
  public StandaloneMediaClock(Clock clock) {
    this.clock = clock;
    playbackParameters = PlaybackParameters.DEFAULT;
  }

  /**
   * Moves the base position. While running, it also re-anchors the elapsed time, so the position
   * counts up from positionUs from this moment.
   */
  public void resetPosition(long positionUs) {
    this.baseUs = positionUs;
    if (started) {
      baseElapsedMs = clock.elapsedRealtimeMs();
    }
  }

  @Override
  public void setPlaybackParameters(PlaybackParameters playbackParameters) {
    if (started) {
      // Store the current position as the new base, in case the playback speed changes.
      resetPosition(getPositionUs());
    }
    this.playbackParameters = playbackParameters;
  }

  @Override
  public PlaybackParameters getPlaybackParameters() {
    return playbackParameters;
  }

  @Override
  public long getPositionUs() {
    long positionUs = baseUs;
    if (started) {
      long elapsedSinceBaseMs = clock.elapsedRealtimeMs() - baseElapsedMs;
      // Speed 1 takes the exact ms-to-us conversion. Other speeds add the precomputed
      // scaledUsPerMs for each elapsed ms.
      if (playbackParameters.speed == 1f) {
        positionUs += C.msToUs(elapsedSinceBaseMs);
      } else {
        positionUs += playbackParameters.scaledUsPerMs * elapsedSinceBaseMs;
      }
    }
    return positionUs;
  }

  /**
   * A second call keeps the first anchor, so the position does not jump back.
   */
  public void start() {
    if (!started) {
      baseElapsedMs = clock.elapsedRealtimeMs();
      started = true;
    }
  }
}
