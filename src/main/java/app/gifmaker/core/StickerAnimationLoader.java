/*
 * Reads animation.txt from the app assets, parses it with Gson into AnimationPropertyBean entries
 * and turns each into a StickerAnimationBean holding the name, both icons and an Animation built
 * from the entry's type and values. The returned list keeps file order and is never null.
 */
package app.gifmaker.core;

import android.content.res.AssetManager;

import com.brivaza.gifmaker.sticker.animations.Animation;

import app.util2.FileUtils2;

import com.google.gson.Gson;
import com.brivaza.gifmaker.base.BaseApplication;
import com.brivaza.gifmaker.bean.StickerAnimationBean;
import com.brivaza.gifmaker.sticker.animations.RotateAnimation;
import com.brivaza.gifmaker.sticker.animations.ScaleAnimation;
import com.brivaza.gifmaker.sticker.animations.TranslateAnimation;
import com.brivaza.gifmaker.sticker.bean.AnimationPropertyBean;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class StickerAnimationLoader {

    /**
     * 加载动画
     */
    public List<StickerAnimationBean> loadAnimations() {

        // Created before the try so that an IOException still returns the entries built so far,
        // possibly none.
        List stickerAnims = (List) (new ArrayList());
        AssetManager assets = BaseApplication.appContext.getAssets();
        InputStream inputStream = null;
        try {
            inputStream = assets.open("animation.txt");
            // The whole file goes into one buffer sized by available() and is decoded with the
            // platform default charset.
            byte[] byteArray = new byte[inputStream.available()];
            inputStream.read(byteArray);
            String animStr = new String(byteArray);
            Gson gson = new Gson();
            // The anonymous TypeToken keeps the List element type for Gson. Only IOException is
            // caught below, so a parse failure propagates to the caller.
            List<AnimationPropertyBean> propertyBeans = gson.fromJson(animStr, new com.google.gson.reflect.TypeToken<List<AnimationPropertyBean>>() {
            }.getType());
            Iterator iterator = propertyBeans.iterator();
            while (iterator.hasNext()) {

                AnimationPropertyBean propertyBean = (AnimationPropertyBean) iterator.next();
                Animation stickerAnim;
                int type = propertyBean.getType();
                // Every entry yields a bean, including types the switch does not handle.
                StickerAnimationBean animBean = new StickerAnimationBean();
                animBean.setName(propertyBean.getName());
                animBean.setNormalIcon(propertyBean.getNormalIcon());
                animBean.setSelectedIcon(propertyBean.getSelectedIcon());

                // Type 0 builds a RotateAnimation, 1 a ScaleAnimation and 2 a TranslateAnimation;
                // any other type leaves the bean without an animation.
                switch (type) {
                    case 0:
                        stickerAnim = (Animation) (new RotateAnimation(propertyBean.getValues()));
                        stickerAnim.setAnimationId(propertyBean.getAnimationId());
                        animBean.setAnimation(stickerAnim);
                        break;
                    case 1:
                        float[] values = propertyBean.getValues();
                        stickerAnim = (Animation) (new ScaleAnimation(values));
                        stickerAnim.setAnimationId(propertyBean.getAnimationId());
                        animBean.setAnimation(stickerAnim);
                        break;
                    case 2:
                        float[] translateValues = propertyBean.getValues();
                        TranslateAnimation transAnim;
                        // Null or empty values fall back to the no-argument TranslateAnimation,
                        // while rotation and scale get the values as they are.
                        if (translateValues != null && translateValues.length != 0) {
                            transAnim = new TranslateAnimation(translateValues);
                        } else {

                            transAnim = new TranslateAnimation();
                        }

                        transAnim.setAnimationId(propertyBean.getAnimationId());
                        // Only the translate case copies the orientation.
                        transAnim.setOrientation(propertyBean.getOrientation());
                        animBean.setAnimation(transAnim);
                        break;
                }

                stickerAnims.add(animBean);
            }


        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            FileUtils2.closeQuietly(inputStream);
        }

        return stickerAnims;
    }
}
