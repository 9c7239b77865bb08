/*
 * Handles taps on image stickers in an EmotionFragment. It first decides whether the user may use
 * the sticker, then passes it to the fragment's emotionCallback as the matching item type. Only
 * type 1 categories, for users who are neither VIP nor on trial, can be locked; there the
 * fragment's emotions list decides. A locked tap shows a login or VIP prompt, or nothing at all,
 * and adds no sticker.
 */
package com.brivaza.gifmaker.ui.fragments.emotion;

import com.brivaza.gifmaker.bean.EmotionBean;
import com.brivaza.gifmaker.bean.StickerSortBean;
import com.brivaza.gifmaker.dialogs.LoginDialog;
import com.brivaza.gifmaker.dialogs.VipDialog;
import com.brivaza.gifmaker.ui.adapters.ImageStickerAdapter;
import com.brivaza.gifmaker.ui.fragments.operate.ImageStickerEmotionCallback;

import app.device.AppUtils;

import app.gifmaker.presenter.UserInfoHolder;

import stickerholder.DecorStickerItem;
import stickerholder.ImageStickerItem;

import app.util.FileUtils2;

public class ImageStickerListener implements ImageStickerAdapter.OnStickerClickListener {

    public final EmotionFragment fragment;

    public ImageStickerListener(EmotionFragment fragment) {
        this.fragment = fragment;
    }

    public void onStickerClick(StickerSortBean.StickerBean data) {
        // In categories of type 1, non-VIP users may only use a category listed as a non-VIP emotion
        boolean locked = false;
        // Example: a non-VIP user in a type 1 category is locked at first. If emotions holds a
        // non-VIP entry with the category's name, the tap goes through. If emotions is still null,
        // the tap is dropped without a prompt.
        if (!AppUtils.isVipOrTrial() && fragment.sortBean.getType() == 1) {
            locked = true;
            if (fragment.emotions != null) {
                boolean free = false;
                for (EmotionBean sticker : fragment.emotions) {
                    if (!sticker.isVip() && sticker.getName().equals(fragment.sortBean.getName())) {
                        free = true;
                        break;
                    }
                }
                if (free) {
                    locked = false;
                } else if (!UserInfoHolder.getInstance().isLoggedIn()) {
                    AppUtils.showToast("该贴图为会员专享，请先登录");
                    LoginDialog dialog = new LoginDialog();
                    dialog.show(fragment.getChildFragmentManager(), "dialog_login");
                } else if (!AppUtils.isVipOrTrial()) {
                    AppUtils.showToast("该贴图为会员专享，请开通会员");
                    VipDialog dialog = new VipDialog();
                    dialog.show(fragment.getChildFragmentManager(), "dialog_vip");
                } else {
                    locked = false;
                }
            }
        }
        if (locked) {
            return;
        }

        // A path without a leading slash becomes an ImageStickerItem. An absolute path is sent by
        // path if it is a GIF, and otherwise becomes a DecorStickerItem.
        String path = data.getPath();
        if (!path.startsWith("/")) {
            if (fragment.emotionCallback != null) {
                ImageStickerItem item = new ImageStickerItem(path);
                ((ImageStickerEmotionCallback) fragment.emotionCallback).addEmotionBean(item);
            }
        } else {
            if (FileUtils2.isGifFile(path)) {
                if (fragment.emotionCallback != null) {
                    ((ImageStickerEmotionCallback) fragment.emotionCallback).addEmotionByName(path);
                }
            } else {
                if (fragment.emotionCallback != null) {
                    DecorStickerItem item = new DecorStickerItem(path);
                    ((ImageStickerEmotionCallback) fragment.emotionCallback).addEmotionBean(item);
                }
            }
        }
    }

}
