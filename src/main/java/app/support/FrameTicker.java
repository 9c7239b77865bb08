/*
 * Main-thread clock that, about every 16 ms, advances a timestamp from timestampStart toward
 * timestampEnd and passes it to the listener, wrapping back to the start. start queues the first
 * message, and each handled message queues the next one until stop removes the pending message.
 */
package app.support;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

public class FrameTicker {

    public Handler handler;
    public long duration;
    public long startTime;
    public long currentTime;
    public FrameListener2 listener;
    public float timeScale;

    public interface FrameListener2 {
        void onFrame(long time);
    }

    public FrameTicker(long timestampStart, long timestampEnd, float timeScale) {
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                if (duration == 0) {
                    // A zero-length range ends the ticking, because no next message is queued.
                    return;
                }
                // Adds 16 ms times timeScale, casts the sum back to long, then wraps it. Example:
                // with start 1000, end 1100 and timeScale 2, the value 1096 becomes 1128 and then
                // 1028.
                currentTime += 16 * FrameTicker.this.timeScale;
                currentTime = startTime + ((currentTime - startTime) % duration);
                if (listener != null) {
                    listener.onFrame(currentTime);
                }
                handler.sendEmptyMessageDelayed(10086, 16);
            }
        };
        this.startTime = timestampStart;
        this.timeScale = timeScale;
        this.currentTime = timestampStart;
        this.duration = timestampEnd - timestampStart;
    }

    public void stop() {
        handler.removeMessages(10086);
    }

    public void start() {
        handler.sendEmptyMessageDelayed(10086, 16);
    }
}
