/*
 * Carries requests from the operate fragments back to MainActivity. A chosen StickerImage is
 * loaded on an IO thread and then, on the main thread, added to the activity's stickerView and
 * bound to its modeController; addEffectSticker takes the same route. Closing a fragment removes
 * it, shows the sticker view, bottom bar and crop mask again, and sets atRoot. It then slides the
 * fragment container down out of view while the top bar slides back in.
 */
package com.brivaza.gifmaker.ui.activities;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import stickerholder.StickerImage;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableJust;
import io.reactivex.schedulers.Schedulers;
import sticker2.Sticker;

import com.brivaza.gifmaker.ui.fragments.operate.BaseGifFragment;

import java.util.Objects;

public class MainFragmentCallback implements BaseGifFragment.OperateCallback {

    public final MainActivity mainActivity;

    public MainFragmentCallback(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void saveGif(StickerImage image) {
        // A null image fails here, synchronously, before any thread switch happens.
        Objects.requireNonNull(image, "The item is null");
        new ObservableJust<>(image)
                .map(new Function() {
                    @Override
                    public Object apply(Object item) {
                        StickerImage stickerImage = (StickerImage) item;
                        // load runs on the IO scheduler because of subscribeOn below; the same
                        // object is passed on after loading. If load throws, the error goes to
                        // Functions.ON_ERROR_MISSING, RxJava's missing-handler consumer, since no
                        // error callback is given here.
                        stickerImage.load();
                        return stickerImage;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object item) {
                        StickerImage stickerImage = (StickerImage) item;
                        // Runs on the main thread, which view changes require; the returned
                        // Sticker is the one the mode controller binds.
                        Sticker sticker = mainActivity.stickerView.addStickerFromModel(stickerImage);
                        mainActivity.modeController.bindSticker(sticker);
                    }
                }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    /**
     * A picked image becomes a sticker the same way as an emotion.
     */
    public void addEffectSticker(StickerImage item) {
        saveGif(item);
    }

    /**
     * The fragment was left with its back or close button.
     */
    public void onBackClicked(BaseGifFragment fragment) {
        closeFragment(fragment);
    }

    public void closeFragment(Fragment fragment){
        FragmentTransaction fragmentTransaction = mainActivity.getSupportFragmentManager().beginTransaction();
        // commit schedules the removal; the activity's views below are made visible right away,
        // not after the removal completes.
        fragmentTransaction.remove(fragment);
        fragmentTransaction.commit();
        mainActivity.stickerView.setVisibility(View.VISIBLE);
        mainActivity.bottomBar.setVisibility(View.VISIBLE);
        mainActivity.cropMaskView.setVisibility(View.VISIBLE);
        mainActivity.atRoot = true;

        // 下面
        ObjectAnimator containerAnimator = ObjectAnimator.ofFloat(mainActivity.fragmentContainer, "translationY",
                0, mainActivity.fragmentContainer.getHeight());
        // Both animators use animDuration and play together, so they finish at once: the container
        // moves from 0 down by its own current height (a 600 px container ends at translationY
        // 600) while the top bar moves from minus its height back to 0.
        containerAnimator.setDuration(mainActivity.animDuration);

        // 上面
        ObjectAnimator topBarAnimator = ObjectAnimator.ofFloat(mainActivity.topBar, "translationY", -mainActivity.topBar.getHeight(), 0);
        topBarAnimator.setDuration(mainActivity.animDuration);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(containerAnimator, topBarAnimator);
        animatorSet.start();
    }
}
