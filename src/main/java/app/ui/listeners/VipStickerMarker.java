/*
 * RxJava mapping step that flags sticker categories as VIP by matching their names against entries
 * parsed from the bundled "emotion.json" asset, then returns the same list. The parsed entries
 * first pass through EmotionRepository.markVipEmotions.
 */
package app.ui.listeners;

import com.google.gson.Gson;
import com.brivaza.gifmaker.bean.EmotionBean;
import com.brivaza.gifmaker.bean.StickerSortBean;
import com.brivaza.gifmaker.ui.fragments.operate.ImageStickerFragment;

import app.device.AppUtils;
import app.gifmaker.core.EmotionListType;
import app.gifmaker.core.EmotionRepository;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class VipStickerMarker implements Function {

    public VipStickerMarker(ImageStickerFragment imageStickerFragment) {

    }

    @Override
    public Object apply(Object __sortBeans) throws IOException {

        ArrayList<StickerSortBean> sortBeans = (ArrayList<StickerSortBean>) __sortBeans;

        EmotionRepository emotionRepository = new EmotionRepository();
        String json = emotionRepository.readAssetText("emotion.json");
        List<EmotionBean> emotionBeans = new Gson().fromJson(json, new EmotionListType(emotionRepository).getType());
        emotionRepository.markVipEmotions(emotionBeans);

        // Only emotion entries from index 4 on can mark a matching sort as VIP.
        EmotionBean element;
        for (int j = 0; j < emotionBeans.size(); j++) {
            if (j < 4) {
                continue;
            }
            element = emotionBeans.get(j);
            for (StickerSortBean sortBean : sortBeans) {
                // A match sets VIP only when the user is neither VIP nor on trial, so those users
                // see no badge. A match never clears an existing flag, and every category with the
                // matching name is flagged.
                if (element.getName().equals(sortBean.getName()) && !AppUtils.isVipOrTrial()) {
                    sortBean.setVip(true);
                }
            }
        }
        return sortBeans;
    }

}
