/*
 * Shared helpers for the emotion Rx stages: readAssetText loads a whole asset from the application
 * context as a String, and markVipEmotions sets VIP flags by list position.
 */
package app.gifmaker.core;

import androidx.annotation.NonNull;

import app.util2.FileUtils2;

import com.brivaza.gifmaker.base.BaseApplication;
import com.brivaza.gifmaker.bean.EmotionBean;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class EmotionRepository {
    public io.reactivex.disposables.Disposable source;

    /**
     * The first four emotions are free, the rest are marked as VIP.
     */
    @NonNull
    public final List<EmotionBean> markVipEmotions(List<EmotionBean> emotions) {
        int index = 0;

        // Size is read once, the beans are edited in place and the same list is returned. With six
        // beans, indices 0 to 3 get false and 4 and 5 get true; an empty list comes back
        // untouched.
        for (int size = emotions.size(); index < size; ++index) {
            EmotionBean emotionBean = emotions.get(index);
            if (index < 4) {
                emotionBean.setVip(false);
            } else {
                emotionBean.setVip(true);
            }
        }

        return emotions;
    }

    @NonNull
    public final String readAssetText(String fileName) throws IOException {
        InputStream inputStream = BaseApplication.appContext.getAssets().open(fileName);
        // The buffer is sized from available() and filled by one read; the bytes become text in
        // the platform default charset.
        byte[] buffer = new byte[inputStream.available()];
        inputStream.read(buffer);
        String text = new String(buffer);
        FileUtils2.closeQuietly(inputStream);
        return text;
    }
}
