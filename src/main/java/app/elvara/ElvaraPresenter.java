/*
 * Base presenter for sticker editing over a played clip. The constructor finds the player,
 * sticker, timeline and scroll views, and it forwards every scroll to the subclass. pauseEditing
 * and resumeEditing switch the player, the play button and auto scroll together, and the sticker
 * menu and row menu are kept from showing at the same time. openEditor loads sticker animations on
 * an io thread and hands them, with the stored item, to ElvaraSortConsumer, which puts saved
 * stickers back on the view; syncBankToData goes the other way and writes the view's sticker bank
 * into elvaraData. A FrameTicker calls onPlaybackTick only while manualMode is true.
 */
package app.elvara;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.player.BasePlayer;
import app.player.Player;
import app.store.StoreItem;
import app.support.FrameTicker;
import app.gifmaker.core.StickerAnimationLoader;
import com.daasuu.epf.EPlayerView;
import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.sticker.StickerView;
import com.brivaza.gifmaker.sticker.animations.Animation;
import com.brivaza.gifmaker.sticker.animations.AnimationChain;
import com.brivaza.gifmaker.timeline.bean.ElvaraBean;
import com.brivaza.gifmaker.timeline.view.AxisHorizontalScrollView;
import com.brivaza.gifmaker.timeline.view.ElvaraView;
import com.brivaza.gifmaker.ui.activities.MainActivity;
import com.brivaza.gifmaker.ui.fragments.elvara.RowMenuFragment;
import com.brivaza.gifmaker.ui.fragments.elvara.StickerMenuFragment;
import com.brivaza.gifmaker.utils.LoadingDialogHelper;

import editor.RowMenuHost;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableJust;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

import sticker2.ImageStickerItem;
import sticker2.Sticker;
import sticker2.TextStickerItem;
import sticker.TextSticker;
import stickerholder.StickerImage;

public abstract class ElvaraPresenter implements PlayerWrapperContract {

    public MainActivity activity;
    public Player editorController;
    /**
     * The stored draft. When it is null, openEditor and syncBankToData return without work, and
     * VideoElvaraPresenter finishes the activity if it is still null after reading extras.
     */
    public StoreItem elvaraData;
    public EditorListener requestPauseCallback;

    // 视图
    public EPlayerView playerView;
    public GPUImageView gpuView;
    public StickerView stickerView;
    public ImageView toggleButton;
    public AxisHorizontalScrollView scrollView;
    public ElvaraView elvaraView;

    // 菜单
    public StickerMenuFragment stickerMenu;
    public RowMenuFragment rowMenu;

    // 播放时间：单位毫秒
    public long startTime, endTime;
    /**
     * Passed by startTimer to the FrameTicker as its time scale. The startTime and endTime fields
     * above are in milliseconds and also bound the StickerTimeDialog.
     */
    public float scale = 1f;

    /**
     * True while playback should drive the timeline. resumeEditing sets it through
     * setAutoScroll(true), and ticker frames reach onPlaybackTick only while it is true.
     */
    public boolean manualMode = true; // 标记当前的模式
    /**
     * Created on the first startTimer call and reused after that, so its frame listener is set
     * only once.
     */
    public FrameTicker animationTimer;

    public ElvaraPresenter(MainActivity activity) {
        this.activity = activity;
        this.playerView = activity.findViewById(R.id.videoView);
        this.gpuView = activity.findViewById(R.id.gpuImageView);
        this.stickerView = activity.findViewById(R.id.stickerView);
        this.toggleButton = activity.findViewById(R.id.play_button);

        this.elvaraView = activity.findViewById(R.id.elvara_view);
        this.scrollView = activity.findViewById(R.id.hsv);
        // isByUser comes from the scroll view; VideoElvaraPresenter pauses and seeks the player
        // only when it is true.
        this.scrollView.setOnScrollListener(new AxisHorizontalScrollView.OnScrollListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt, boolean isByUser) {
                ElvaraPresenter.this.onScrollChanged(l, t, oldl, oldt, isByUser);
            }
        });
    }

    /**
     * Returns at once when no sticker menu is shown. commitAllowingStateLoss lets the removal run
     * even after the activity has saved its state, and clearing the field afterwards is how
     * showStickerMenu and this null check tell that no menu is up.
     */
    public void removeStickerMenu() {
        if (stickerMenu == null) return;

        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.push_bottom_in, R.anim.push_bottom_out);
        transaction.remove(stickerMenu).commitAllowingStateLoss();
        stickerMenu = null;
    }

    /**
     * Same steps as removeStickerMenu, applied to the row menu.
     */
    public void removeRowMenu() {
        if (rowMenu == null) return;

        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.push_bottom_in, R.anim.push_bottom_out);
        transaction.remove(rowMenu).commitAllowingStateLoss();
        rowMenu = null;
    }

    /**
     * A selected play button marks the paused state. setAutoScroll(false) turns off player looping
     * and clears manualMode, so ticker frames stop moving the timeline.
     */
    public void pauseEditing() {
        toggleButton.setSelected(true);
        if (editorController != null) {
            editorController.pause();
        }
        setAutoScroll(false);
        scrollView.setManualMode(true);
    }

    /**
     * This returns without a dialog when there is no data or when both sticker lists are null or
     * empty. Otherwise it pauses and loads sticker animations off the main flow.
     * ElvaraDataMapper turns the loader into its animations, and ElvaraSortConsumer rebuilds
     * the playback.
     */
    public void openEditor() {
        if (elvaraData == null) return;

        ArrayList<StickerImage> stickers = elvaraData.getStickers();
        List<TextSticker> textStickers = elvaraData.getTextStickers();
        boolean noStickers = stickers == null || stickers.size() == 0;
        boolean noTextStickers = textStickers == null || textStickers.size() == 0;
        if (noStickers && noTextStickers) return;

        // 如果有贴图动画需要载入
        LoadingDialogHelper.INSTANCE.showLoading(activity.getSupportFragmentManager(), false, "");
        // Playback is paused before loading starts, so the play button shows the paused state
        // while stickers are restored.
        pauseEditing();

        // The consumer keeps the item that was current at call time, even if elvaraData is
        // replaced before loading ends.
        StoreItem finalBean = elvaraData;
        // The loader is built and mapped on Schedulers.io(), and ElvaraSortConsumer receives the
        // list on the Android main thread, where the sticker view may be touched.
        new ObservableMap<>(new ObservableJust<>(new StickerAnimationLoader()),
                new ElvaraDataMapper(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ElvaraSortConsumer(this, finalBean), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    /**
     * Mirror of pauseEditing: start2 resumes the player, and setAutoScroll(true) turns looping
     * back on and lets ticker frames call onPlaybackTick.
     */
    public void resumeEditing() {
        toggleButton.setSelected(false);
        if (editorController != null) {
            editorController.start2();
        }
        setAutoScroll(true);
        scrollView.setManualMode(false);
    }

    /**
     * Sets manualMode and the player's looping flag to the same value. The cast requires
     * editorController to be a BasePlayer, or a ClassCastException is thrown.
     */
    public void setAutoScroll(boolean b) {
        manualMode = b;
        if (editorController != null) {
            ((BasePlayer) editorController).looping = b;
        }
    }

    public abstract void onPlaybackTick();

    /**
     * The row menu is always closed first. Any sticker menu already shown is removed and a new one
     * is built, so the menu is bound to the sticker of the current timeline item. With no timeline
     * view, no current item or no sticker, no menu is shown. Text stickers get the isTextSticker
     * argument.
     */
    public void showStickerMenu() {
        removeRowMenu();

        if (elvaraView == null) return;
        if (stickerMenu != null) {
            removeStickerMenu();
        }

        ElvaraBean bean = elvaraView.getCurrentItem();
        if (bean == null) return;

        Sticker sticker = bean.data;
        if (sticker == null) return;

        stickerMenu = new StickerMenuFragment();
        if (sticker instanceof TextStickerItem) {
            Bundle args = new Bundle();
            args.putBoolean("isTextSticker", true);
            stickerMenu.setArguments(args);
        }
        // StickerSelectListener keeps this sticker, so every pick in this menu acts on it even if
        // the selection changes later.
        stickerMenu.listener = new StickerSelectListener(this, sticker);

        FragmentManager manager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.setCustomAnimations(R.anim.push_bottom_in, R.anim.push_bottom_out);
        transaction.add(R.id.container, stickerMenu).commit();
    }

    public void showRowMenu() {
        removeStickerMenu();
        // Unlike the sticker menu, a row menu that is already shown is kept rather than rebuilt.
        if (rowMenu != null) return;

        rowMenu = new RowMenuFragment();
        rowMenu.owner = new RowMenuHost(this);

        FragmentManager manager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.setCustomAnimations(R.anim.push_bottom_in, R.anim.push_bottom_out);
        transaction.add(R.id.container, rowMenu).commit();
    }

    /**
     * The first call creates and starts the ticker, with a listener that checks manualMode on
     * every frame. Later calls stop the same ticker, reset it and start it again. For example,
     * start 2000 and end 5000 give startTime and currentTime 2000 and duration 3000.
     */
    public void startTimer(long start, long end, float scale) {
        if (animationTimer == null) {
            animationTimer = new FrameTicker(start, end, scale);
            animationTimer.listener = new FrameTicker.FrameListener2() {
                @Override
                public void onFrame(long position) {
                    if (manualMode) {
                        onPlaybackTick();
                    }
                }
            };
            animationTimer.start();
        } else {
            animationTimer.stop();
            animationTimer.startTime = start;
            animationTimer.timeScale = scale;
            animationTimer.currentTime = start;
            animationTimer.duration = end - start;
            animationTimer.start();
        }
    }

    public void syncBankToData() {
        if (elvaraData == null) return;

        // Both stored lists are emptied and rebuilt from the bank, so their content and order
        // follow the view. Bank entries whose type is neither 0 nor 1 are not written back.
        elvaraData.getStickers().clear();
        elvaraData.getTextStickers().clear();
        List<Sticker> bank = stickerView.getBank();
        for (int i = 0; i < bank.size(); i++) {
            Sticker sticker = bank.get(i);
            // 类型 0 为图片贴纸，1 为文字贴纸
            if (sticker.getType() == 0) {
                // The view item's bounds, times, scale and rotation are copied onto the stored
                // image before it is added again.
                ImageStickerItem stickerItem = (ImageStickerItem) sticker;
                StickerImage stickerImage = stickerItem.image;
                stickerImage.bounds = stickerItem.bounds;
                stickerImage.endTime = stickerItem.endTime;
                stickerImage.startTime = stickerItem.startTime;
                stickerImage.scale = stickerItem.scaleFactor;
                stickerImage.rotation = stickerItem.rotation;
                AnimationChain animationChain = stickerItem.animationChain;
                if (animationChain != null) {
                    List<Animation> animations = animationChain.getmAnimations();
                    // Ids are written only for a chain with at least one animation; otherwise the
                    // stored animationIds keep their earlier value.
                    if (animations != null && animations.size() > 0) {
                        ArrayList<Integer> ids = new ArrayList<>();
                        for (Animation animation : animations) {
                            ids.add(animation.getAnimationId());
                        }
                        stickerItem.image.animationIds = ids;
                    }
                }
                // queueId is the position in the shared bank, numbered across both kinds. For
                // example, bank [image, text, image] gives images 0 and 2 and text 1.
                // ElvaraSortConsumer sorts by it to restore this order.
                stickerImage.queueId = i;
                elvaraData.getStickers().add(stickerImage);
            } else if (sticker.getType() == 1) {
                // The text branch copies the same values, under the text sticker's own names such
                // as rotate and dstRect.
                TextStickerItem stickerItem = (TextStickerItem) sticker;
                TextSticker textSticker = stickerItem.textData;
                textSticker.startTime = stickerItem.startTime;
                textSticker.endTime = stickerItem.endTime;
                textSticker.rotate = stickerItem.rotation;
                textSticker.scale = stickerItem.scaleFactor;
                textSticker.dstRect = stickerItem.bounds;
                AnimationChain animationChain = stickerItem.animationChain;
                if (animationChain != null) {
                    List<Animation> animations = animationChain.getmAnimations();
                    if (animations != null && animations.size() > 0) {
                        ArrayList<Integer> ids = new ArrayList<>();
                        for (Animation animation : animations) {
                            ids.add(animation.getAnimationId());
                        }
                        stickerItem.textData.animationIds = ids;
                    }
                }
                textSticker.queueId = i;
                elvaraData.getTextStickers().add(textSticker);
            }
        }
        // submit runs once, after both lists hold the whole bank.
        elvaraData.submit();
    }

    /**
     * b is true for a sticker newly put on the view and false for one restored from the draft, as
     * onStickerAdded passes it.
     */
    public abstract void onElvaraChanged(Sticker sticker, boolean b);

    /**
     * A sticker came back from the draft (added false) or was newly put on the view (added true).
     */
    public void onStickerAdded(Sticker sticker, boolean added) {
        onElvaraChanged(sticker, added);
    }

    /**
     * Every sticker of the draft is back on the view. Restoring selects each one in turn, so the
     * last selection and its menu are cleared.
     */
    public void finishPlayback() {
        stickerView.clearSelection();
        elvaraView.clearSelectedStatus();
        removeStickerMenu();
    }

    public abstract void onScrollChanged(int l, int t, int oldl, int oldt, boolean isByUser);

    /** 监听编辑过程中的动作 */
    public interface EditorListener {

        void onUpdate();

        void onExit(boolean save);
    }
}
