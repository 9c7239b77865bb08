/*
 * Callback for a screen that receives the stickers of one sort to list.
 */
package app.gif.view;

import app.context.ContextProvider;

import com.brivaza.gifmaker.bean.StickerSortBean;

import java.util.List;

public interface StickerListView extends ContextProvider {
    void showStickers(List<StickerSortBean.StickerBean> stickerBeans);
}
