package app.player.timing;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.Nullable;

/**
 * The default implementation of {@link Clock}.
 */
public class DefaultClock implements Clock {

  /** {@inheritDoc} Returns {@link SystemClock#uptimeMillis()}. */
  @Override
  public long uptimeMs() {
    return SystemClock.uptimeMillis();
  }

  /** {@inheritDoc} Returns a wrapped Android {@link Handler}. */
  @Override
  public com.google.android.exoplayer2.util.c_2 createHandler(Looper looper, @Nullable Handler.Callback callback) {
    // Wraps a platform Handler on the given looper in f_2.
    return new com.google.android.exoplayer2.util.f_2(new Handler(looper, callback));
  }

  /** {@inheritDoc} Returns {@link SystemClock#elapsedRealtime()}. */
  @Override
  public long elapsedRealtimeMs() {
    // Counts deep sleep too, unlike uptimeMs, so a media position built on it keeps advancing
    // across device sleep.
    return SystemClock.elapsedRealtime();
  }

  /**
   * {@inheritDoc}
   *
   * <p>This method has no effect. The call returns immediately without blocking the calling thread.
   */
  @Override
  public void onThreadBlocked() {}
}
