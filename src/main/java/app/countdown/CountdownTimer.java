/*
 * Counts down to startTimeMs + durationMs. start either reports expiry at once or posts the first
 * message. On each message the handler recomputes the remaining time, gives it to the listener as
 * an HH:MM:SS string and reposts itself one second later; once the end has passed it calls expire
 * and stops reposting. cancel removes pending messages to stop the loop. Both checks read
 * Time.currentTime, so startTimeMs must be on the same time base.
 */
package app.countdown;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.brivaza.base.utils.Time;

public class CountdownTimer {

    public long durationMs;//倒计时的总时长
    public long startTimeMs;//倒计起始始时间
    public CountdownListener listener;

    public CountdownTimer(long startTime, long duration) {
        this.startTimeMs = startTime;
        this.durationMs = duration;
    }

    /**
     * 当某个数小于10的时候，在前面补0
     */
    public String padTwoDigits(int value) {
        // Example: 7 gives "07", while 42 stays "42".
        if (value < 10) {
            return "0" + value;
        }
        return String.valueOf(value);
    }

    /**
     * Bound to the looper of the thread that constructs the timer, so refresh and expire run on
     * that thread.
     */
    public Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            long nowTime = Time.currentTime();
            if (startTimeMs + durationMs < nowTime) {//如果当前的时间戳大于倒计时的起始时间与所设置的可以倒计时的时长之和，说明倒计时已结束，通知过期
                if (listener != null) {
                    listener.expire();
                }
            } else {//在限制条件内，正常实时刷新UI
                // Example: 3,725,000 ms left gives 1 hour, 2 minutes and 5 seconds, shown as
                // "01:02:05"; hours are not wrapped at 24.
                long durationCurCountdown = (startTimeMs + durationMs) - nowTime;
                int countHour = (int) (durationCurCountdown / (60 * 60 * 1000));
                int countMinutes = (int) ((durationCurCountdown % (60 * 60 * 1000)) / (60 * 1000));
                int countSecond = (int) (((durationCurCountdown % (60 * 60 * 1000)) % (60 * 1000) / 1000));
                String timerText = padTwoDigits(countHour) + ":" + padTwoDigits(countMinutes) + ":" + padTwoDigits(countSecond);
                if (listener != null) {
                    listener.refresh(timerText);
                }
                //1s之后还是会发送，这样就实现了一个定时器的效果
                handler.sendEmptyMessageDelayed(10086, 1000);
            }
        }
    };

    public void cancel() {
        handler.removeCallbacksAndMessages(null);
    }

    public void start() {
        long curTime = Time.currentTime();
        // At exactly the end time this check is false, so one last "00:00:00" refresh is shown and
        // expiry comes on the next tick.
        if (startTimeMs + durationMs < curTime) {
            if (listener != null) {
                listener.expire();
            }
        } else {
            handler.sendEmptyMessage(10086);
        }
    }

    public interface CountdownListener {
        void refresh(String timerStr);

        void expire();
    }

}
