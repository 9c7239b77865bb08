/*
 * Callback for a screen that receives a list of emotion items to show.
 */
package app.gif.view;

import app.context.ContextProvider;

import com.brivaza.gifmaker.bean.EmotionBean;

import java.util.List;

public interface EmotionView extends ContextProvider {
    void showEmotions(List<EmotionBean> emotionBeans);
}
