/*
 * Writes info-level Logcat lines tagged GDT_ADN that include the current thread name.
 */
package ads.banner;

import android.util.Log;

import app.dispatch.TextBuilder;

/**
 * 打印日志（附带当前线程名）
 */
public class DebugLog{
    /**
     * False by default, so log calls do nothing until some code sets it true.
     */
    public  static boolean enabled = false;
    public static void log(String content) {
        if (enabled){
            Log.i("GDT_ADN", TextBuilder.create("Thread name is：")
                    .append(Thread.currentThread().getName())
                    .append("\nContent is：").append(content)
                    .toString()
            );
        }
    }
}
