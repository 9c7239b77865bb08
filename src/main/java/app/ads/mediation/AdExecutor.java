/*
 * Runs ad tasks on one lazily created background thread; submit and execute both use
 * double-checked locking on the class so that concurrent first callers build a single pool.
 * saveSampleRecord stores a caller-supplied string in private preferences for a random sample of
 * calls.
 */
package app.ads.mediation;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AdExecutor {

    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static volatile ThreadPoolExecutor executor;

    public static final Random random = new Random();

    public static <T> Future<T> submit(Callable<T> callable) {
        if (executor == null)
            synchronized (AdExecutor.class) {
                if (executor == null)
                    initExecutor();
            }
        return executor.submit(callable);
    }

    public static void initExecutor() {
        // One thread and an unbounded queue mean tasks run one at a time, in submission order.
        executor = new ThreadPoolExecutor(1, 1, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    }

    public static void execute(Runnable runnable) {
        if (executor == null)
            synchronized (AdExecutor.class) {
                if (executor == null)
                    initExecutor();
            }
        executor.execute(runnable);
    }

    public static void saveSampleRecord(String s, Context context) {
        //5%采样
        if (context == null)
            return;
        // nextInt(100) yields 0 to 99, so only 0 to 4 pass: about five calls in a hundred.
        if (random.nextInt(100) < 5) {
            try {
                SharedPreferences sp = context.getSharedPreferences("cb_test", Context.MODE_PRIVATE);
                // Each sampled call overwrites the previous value under the same key.
                sp.edit().putString("gdt", s).apply();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
