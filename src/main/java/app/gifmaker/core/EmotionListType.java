/*
 * Gson TypeToken subclass that carries the List of EmotionBean type at runtime.
 */
package app.gifmaker.core;

import com.brivaza.gifmaker.bean.EmotionBean;

import java.util.List;

public class EmotionListType extends com.google.gson.reflect.TypeToken<List<EmotionBean>> {

    public EmotionListType(EmotionRepository repo) {

    }
}
