/*
 * Replays saved stickers onto a StickerView one item at a time, in list order. playNext hands the
 * item at index to a pool task (EffectTask for images, ElementTask for text), which preloads
 * resources and sends 10010. The handler, on the looper thread that built this chain, then adds
 * the sticker, attaches its animations, notifies the editor and sends 10086, which advances index
 * and calls playNext again. The loop ends once index passes the last item; loading is then hidden
 * and, in restore mode, playback is finished on the editor. Callers set listener and call playNext
 * once to start.
 */
package app.sticker.playback;

import app.support.ThreadPoolManager;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import app.elvara.ElvaraSaveCallback;

import com.brivaza.gifmaker.bean.StickerAnimationBean;
import com.brivaza.gifmaker.sticker.StickerView;
import com.brivaza.gifmaker.sticker.animations.Animation;
import com.brivaza.gifmaker.utils.EditManager;
import com.brivaza.gifmaker.utils.LoadingDialogHelper;

import java.util.List;

import stickerholder.StickerImage;
import sticker.TextSticker;
import sticker2.Sticker;

/**
 * textSticker和stickerEffect回放链
 * 对 item.payload 类型 分别进行加载
 */
public class PlaybackChain {

    /**
     * 当前回放位置
     */
    public int index;
    public StickerView stickerView;
    public List<PlaybackItem> items;
    public List<StickerAnimationBean> stickers;
    /**
     * When non-null this must be an ElvaraSaveCallback. When null, stickers are still added, but
     * the editor is never told and the loading dialog is never hidden.
     */
    public PlaybackListener listener;

    public PlaybackChain(StickerView stickerView, List<PlaybackItem> items,List<StickerAnimationBean> stickers) {
        this.stickerView = stickerView;
        this.stickers = stickers;
        this.items = items;
    }


    /**
     * Bound to the constructing thread's looper, so sticker-view changes and index updates all
     * happen on that thread while loading runs on the pool.
     */
    public Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 10086) {
                // index advances only here, after an item has been fully handled, so the pool
                // never works on two items at once.
                index++;
                if (index > items.size() - 1) {
                    if (listener != null) {
                        // The listener must be a ElvaraSaveCallback, or this cast throws.
                        ElvaraSaveCallback callback = (ElvaraSaveCallback) listener;
                        if (EditManager.isRestoreMode()) {
                            callback.editor.finishPlayback();
                        }
                        LoadingDialogHelper.INSTANCE.hideLoading();
                    }
                } else {
                    playNext();
                }
            } else if (msg.what == 10010) {
                // Reads the same index playNext used, because index does not change until 10086 is
                // handled.
                PlaybackItem playbackItem = items.get(index);
                Object raw = playbackItem.payload;
                if (raw instanceof StickerImage) {
                    StickerImage stickerEffect = (StickerImage) raw;
                    // loadEffectInfo is called again here on the handler thread after the pool
                    // preload. If it yields null the image is skipped, but playback still
                    // advances.
                    if (stickerEffect.loadEffectInfo() != null) {
                        Sticker sticker = stickerView.addStickerFromModel(stickerEffect);
                        sticker.setStartTime(stickerEffect.startTime);
                        sticker.setEndTime(stickerEffect.endTime);
                        List<Integer> selectedIds = stickerEffect.animationIds;
                        // 对当前Sticker添加对应的进出场动画
                        if (selectedIds != null && selectedIds.size()>0) {
                            // For each wanted id, every bean is scanned, so animations are added
                            // in id order: ids [3, 1] against beans 1, 2, 3 add 3 then 1.
                            for (Integer id : selectedIds) {
                                for (StickerAnimationBean defaultResource : stickers) {
                                    Animation animation = defaultResource.getAnimation();
                                    if (animation.getAnimationId() == id){
                                        sticker.addAnimation(animation);
                                    }
                                }
                            }
                        }
                        if (listener != null) {
                            ((ElvaraSaveCallback) listener).editor.onStickerAdded(sticker, false);
                        }
                    }
                } else if (raw instanceof TextSticker) {
                    TextSticker textSticker = (TextSticker) raw;
                    // The text sticker is marked visible before it is placed on the view.
                    textSticker.visible = true;
                    Sticker sticker = stickerView.addElvaraSticker(textSticker);
                    sticker.setStartTime(textSticker.startTime);
                    sticker.setEndTime(textSticker.endTime);
                    List<Integer> animationIds = textSticker.animationIds;
                    // Here the beans form the outer loop, so the same ids [3, 1] add 1 then 3, in
                    // bean order.
                    for (StickerAnimationBean defaultResource : stickers) {
                        // 对当前Sticker添加对应的进出场动画
                        if (animationIds != null && animationIds.size()>0) {
                            for (Integer id : animationIds) {
                                Animation animation = defaultResource.getAnimation();
                                if (animation.getAnimationId() == id){
                                    sticker.addAnimation(animation);
                                }
                            }
                        }
                    }
                    if (listener != null) {
                        ((ElvaraSaveCallback) listener).editor.onStickerAdded(sticker, false);
                    }
                }
                // Sent for both payload kinds, and also when an image is skipped, so the chain
                // keeps moving.
                handler.sendEmptyMessage(10086);
            }

        }
    };

    public void playNext() {
        // With no items the chain ends at once, with the same finishing steps used after the last
        // item.
        if (items == null || items.size() == 0) {
            if (listener != null) {
                ElvaraSaveCallback callback = (ElvaraSaveCallback) listener;
                if (EditManager.isRestoreMode()) {
                    callback.editor.finishPlayback();
                }
                LoadingDialogHelper.INSTANCE.hideLoading();
            }
            return;
        }
        // Each payload must be a StickerImage or a TextSticker. Any other type starts no task, so
        // no 10010 arrives and the chain stays at that item.
        PlaybackItem playbackItem = items.get(index);
        Object raw = playbackItem.payload;
        if (raw instanceof StickerImage) {
            StickerImage stickerEffect = (StickerImage) raw;
            ThreadPoolManager.runOnPool(new EffectTask(this, stickerEffect));
        }
        if (raw instanceof TextSticker) {
            TextSticker textSticker = (TextSticker) raw;
            ThreadPoolManager.runOnPool(new ElementTask(this, textSticker));
        }
    }

    public interface PlaybackListener {

    }


}
