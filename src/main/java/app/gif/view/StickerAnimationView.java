/*
 * Callback for a screen that receives a list of sticker animation items to display.
 */
package app.gif.view;

import app.context.ContextProvider;

import com.brivaza.gifmaker.bean.StickerAnimationBean;

import java.util.List;

public interface StickerAnimationView extends ContextProvider {
    void showStickerAnimations(List<StickerAnimationBean> animationBeans);
}
