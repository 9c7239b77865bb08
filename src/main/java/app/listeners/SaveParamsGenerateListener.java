/*
 * Runs when GIF generation finishes. It sets the activity's process task flag and submits the
 * task, counts the generation in a per-day counter kept in preferences, and opens the result
 * screen with the output path.
 */
package app.listeners;

import android.content.Intent;

import app.media.Prefs;

import com.brivaza.gifmaker.dialogs.GifGenerateDialog;
import com.brivaza.gifmaker.ui.activities.GifResultActivity;
import com.brivaza.gifmaker.ui.activities.SaveParamsActivity;

import java.text.SimpleDateFormat;

public class SaveParamsGenerateListener implements GifGenerateDialog.ResultListener {
    public final SaveParamsActivity activity;
    public SaveParamsGenerateListener(SaveParamsActivity activity){
        this.activity = activity;
    }
    @Override
    public void onResult(String path) {
        activity.processTask.taskFlag = true;
        activity.processTask.submit();
        // With no stored reset time the default 0 is used, which never formats as today, so the
        // first run starts a new count.
        long time = Prefs.getLong2("generate_reset_time",0);
        long now = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String nowFormat = format.format(now);
        String timeFormat = format.format(time);
        // Days are compared as yyyy-MM-dd strings in the default time zone. The first generation
        // on a new day resets the count to 1 and stores now as the reset time.
        if(nowFormat.equals(timeFormat)){
            int count = Prefs.getInt2("generate_count",0);
            Prefs.putInt("generate_count",count+1);
        }else{
            Prefs.putInt("generate_count",1);
            Prefs.putLong("generate_reset_time",now);
        }
        Intent intent = new Intent(activity.mActivity, GifResultActivity.class);
        intent.putExtra("path",path);
        activity.startActivity(intent);
    }
}
