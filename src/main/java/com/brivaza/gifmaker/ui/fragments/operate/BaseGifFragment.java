/*
 * Base for the editing panels. The host sets listener, and closing casts it to
 * MainFragmentCallback and calls onBackClicked; subclasses with no host call removeSelf instead.
 */
package com.brivaza.gifmaker.ui.fragments.operate;

import com.brivaza.gifmaker.ui.activities.MainFragmentCallback;
import com.valdano.library.base.BaseFragment;

import stickerholder.StickerImage;

public abstract class BaseGifFragment extends BaseFragment {

  public OperateCallback listener;

  public void notifyFinished() {
    if (listener != null) {
      ((MainFragmentCallback) listener).onBackClicked(this);
    }
  }

  public void removeSelf() {
    // Removal is skipped once state is saved, because commit would throw then.
    if (isAdded() && !isStateSaved()) {
      getParentFragmentManager().beginTransaction().remove(this).commit();
    }
  }

  public interface OperateCallback {

    /**
     * Loads the image and puts it on the sticker view.
     */
    void saveGif(StickerImage image);
  }
}
