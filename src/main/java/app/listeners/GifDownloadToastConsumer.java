/*
 * Receives the download task's Boolean result and shows a short success toast on the activity when
 * it is true; a false result shows nothing.
 */
package app.listeners;

import android.widget.Toast;

import io.reactivex.functions.Consumer;

import com.brivaza.gifmaker.ui.activities.GifDownloadActivity;

public class GifDownloadToastConsumer implements Consumer<Object> {
    public final GifDownloadActivity activity;
    public GifDownloadToastConsumer(GifDownloadActivity activity){
        this.activity = activity;
    }
    @Override
    public void accept(Object obj) {
        // The unboxing cast expects a Boolean, which matches what the download task returns.
        boolean res = (boolean) obj;
        if(res){
            Toast.makeText(activity.mActivity,"下载成功",Toast.LENGTH_SHORT).show();
        }
    }
}
