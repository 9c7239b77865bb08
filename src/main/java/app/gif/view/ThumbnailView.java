/*
 * Callback for a screen that receives a list of thumbnail holders to show.
 */
package app.gif.view;

import app.context.ContextProvider;

import com.brivaza.gifmaker.bean.ThumbnailHolder;

import java.util.List;

public interface ThumbnailView extends ContextProvider {
    void showThumbnails(List<ThumbnailHolder> holders);
}
