package app.gifmaker.core;

import com.brivaza.gifmaker.bean.EmotionBean;

import java.util.List;

/**
 * Supplies the generic List<EmotionBean> type used when parsing emotion JSON.
 */
public class EmotionListType extends r5.a_2<List<EmotionBean>> {

    public EmotionListType(EmotionRepository repo) {

    }
}
