/*
 * Base for the text-option pages: each holds a TextSticker its controls edit, refills the controls
 * from it in loadOptionBean, and can remove itself from its parent manager.
 */
package com.brivaza.gifmaker.ui.fragments.text;

import com.valdano.library.base.BaseFragment;

import sticker.TextSticker;

/**
 * 设置数据
 */
public abstract class BaseTextFragment extends BaseFragment {

  public TextSticker textStickerOptionBean;

  public abstract void loadOptionBean();

  public void removeSelf() {
    if (!isAdded() || isStateSaved()) {
      return;
    }
    getParentFragmentManager()
        .beginTransaction()
        .remove(this)
        .commitAllowingStateLoss();
  }

  public void setTextStickerOptionBean(TextSticker textStickerOptionBean) {
    this.textStickerOptionBean = textStickerOptionBean;
  }
}
