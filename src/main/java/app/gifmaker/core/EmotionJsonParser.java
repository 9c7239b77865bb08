/*
 * Rx function that turns a JSON array string into a list of EmotionBean with Gson, then passes
 * each bean's cover and every emoji address through HttpConstants.withServerSetting and returns
 * the same list.
 */
package app.gifmaker.core;

import com.brivaza.gifmaker.bean.EmotionBean;
import com.brivaza.gifmaker.utils.HttpConstants;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class EmotionJsonParser implements io.reactivex.functions.Function {

    private final EmotionRepository repository;

    public EmotionJsonParser(EmotionRepository repository) {

        this.repository = repository;
    }

    @Override
    public Object apply(Object obj) {

        String json = (String) obj;
        // The EmotionListType subclass carries the generic List element type at runtime. Gson
        // returns null for null or empty input, so such input fails at the loop below.
        List<EmotionBean> emotions = (new Gson()).fromJson(json, new EmotionListType(repository).getType());
        // The packs lie on the backend's file host, which the gifmaker.server setting replaces.
        for (EmotionBean emotion : emotions) {
            emotion.setCover(HttpConstants.withServerSetting(emotion.getCover()));
            List<String> emojis = new ArrayList<>();
            for (String emoji : emotion.getEmojis()) {
                emojis.add(HttpConstants.withServerSetting(emoji));
            }
            emotion.setEmojis(emojis);
        }
        return emotions;
    }
}
