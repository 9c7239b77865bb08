/*
 * Tracks the last sign-in time, read once from the Prefs key "signin_time" when the single
 * instance is built. getSigninCooldown and its two aliases return the milliseconds from that
 * sign-in to the next local midnight. They return 0 when there is no sign-in or when that span
 * exceeds one day.
 */
package app.gifmaker.presenter;

import com.brivaza.base.utils.Time;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.media.Prefs;

public class SigninManager {
    public static SigninManager instance;
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    public long signinTime = 0;

    public static SigninManager getInstance() {
        if (instance == null) {
            instance = new SigninManager();
        }
        return instance;
    }

    public SigninManager() {
        this.signinTime = Prefs.getLong2("signin_time", 0L);
    }

    // The cooldown counts from the last sign-in.
    public long getStartTime() {
        return signinTime;
    }

    public long remainingTime() {
        return getSigninCooldown();
    }

    public long getRemainingTime() {
        return getSigninCooldown();
    }

    public long getSigninCooldown() {
        long cooldown = 0;
        long lastSignin = signinTime;
        if (lastSignin != 0) {
            long now = Time.currentTime();
            // 次日 00:00:00
            Calendar cal = Calendar.getInstance();
            cal.setTime(new Date(now));
            cal.add(Calendar.DATE, +1);
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            // Milliseconds are not reset, so the target midnight keeps the current time's
            // millisecond part.
            cal.set(Calendar.SECOND, 0);
            long offset = cal.getTimeInMillis() - lastSignin;
            long limit = 24 * 60 * 60 * 1000L;
            // Example: a sign-in at 20:00 today is 4 h before the next midnight, so 14,400,000 ms
            // is returned; a sign-in at 20:00 yesterday gives 28 h, over the limit, so the result
            // is 0.
            if (offset <= limit) {
                cooldown = offset;
            }
        }

        return cooldown;
    }
}
