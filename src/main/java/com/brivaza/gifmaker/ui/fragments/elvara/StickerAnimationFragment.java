/*
 * Loads sticker animation entries off the main thread and lists them horizontally, with entries
 * already in the current timeline item's chain marked selected. initData creates a
 * StickerAnimationPresenter with this fragment as its view. It then runs an AnimationMapper on an
 * io thread and delivers the result through AnimationConsumer on the main thread;
 * showStickerAnimations is the view method that builds the list. The timeline and sticker views
 * are looked up in the hosting activity, so that activity's layout must contain them. The back
 * button reaches the owning StickerMenuFragment through host and asks it to remove this fragment.
 */
package com.brivaza.gifmaker.ui.fragments.elvara;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.bean.StickerAnimationBean;
import com.brivaza.gifmaker.sticker.StickerView;
import com.brivaza.gifmaker.sticker.animations.AnimationChain;
import com.brivaza.gifmaker.timeline.bean.ElvaraBean;
import com.brivaza.gifmaker.timeline.view.ElvaraView;
import com.brivaza.gifmaker.ui.adapters.StickerAnimationAdapter;
import com.valdano.library.base.BaseFragment;

import io.reactivex.internal.functions.Functions;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.gifmaker.presenter.AnimationConsumer;
import app.gifmaker.presenter.AnimationMapper;
import app.gifmaker.presenter.StickerAnimationPresenter;

import io.reactivex.Observable;

import app.gif.view.StickerAnimationView;

import io.reactivex.schedulers.Schedulers;

/**
 * Horizontal list of sticker animations. Entries already in the current elvara's animation chain
 * start out selected.
 */
public class StickerAnimationFragment extends BaseFragment implements
        StickerAnimationView {

    public RecyclerView animationList;

    public ElvaraView elvaraView;
    public StickerView stickerView;

    public StickerAnimationPresenter presenter;

    /**
     * StickerMenuFragment sets this to a StickerMenuHost before adding the fragment. The back
     * button casts it to that type.
     */
    public AnimationHost host;

    @Override
    public int getRootView() {
        return R.layout.dialog_sticker_animation;
    }

    @Override
    public void initData() {
        presenter = new StickerAnimationPresenter();
        presenter.view = this;
        // Observable.just(0) emits one seed value to trigger the work. The mapping runs on
        // Schedulers.io and the consumer runs on the main thread, so it may touch views. Errors
        // are not handled here and go to RxJava's global error handler.
        Observable.just(0).map(new AnimationMapper(presenter)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AnimationConsumer(presenter), Functions.ON_ERROR_MISSING,
                        Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    @Override
    public void initView(@NonNull View view) {
        animationList = view.findViewById(R.id.sticker_animation_list);

        ImageView backButton = view.findViewById(R.id.sticker_animation_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (host != null) {
                    ((StickerMenuHost) host).menu.removeAnimationFragment();
                }
            }
        });

        // These views belong to the hosting activity, not to this fragment's layout.
        // showStickerAnimations dereferences elvaraView without a null check.
        elvaraView = getActivity().findViewById(R.id.elvara_view);
        stickerView = getActivity().findViewById(R.id.stickerView);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once the fragment is destroyed, the presenter no longer holds a reference to it.
        if (presenter != null) {
            presenter.view = null;
        }
    }

    @Override
    public void showStickerAnimations(List<StickerAnimationBean> animations) {
        // With no current item, or an item without a chain, nothing is preselected. For example,
        // if the chain contains two of five listed animations, only those two are set selected.
        ElvaraBean bean = elvaraView.getCurrentItem();
        if (bean != null) {
            AnimationChain chain = bean.data.getAnimationChain();
            if (chain != null) {
                for (StickerAnimationBean item : animations) {
                    if (chain.containAnimation(item.getAnimation())) {
                        item.setSelected(true);
                    }
                }
            }
        }

        // The adapter is built after the entries are marked, so the selection shows as soon as the
        // list is drawn.
        StickerAnimationAdapter adapter = new StickerAnimationAdapter(requireContext(), animations);
        LinearLayoutManager manager = new LinearLayoutManager(requireContext(),
                RecyclerView.HORIZONTAL, false);
        animationList.setLayoutManager(manager);
        animationList.setAdapter(adapter);

        // Clicks are handled by AnimationHostImpl, which holds this fragment.
        adapter.listener = new AnimationHostImpl(this);
    }

    @Override
    public Context getRootContext() {
        return requireContext();
    }

    /**
     * Marker type for the fragment's host. StickerMenuHost implements it and carries the menu
     * fragment.
     */
    public interface AnimationHost {

    }

    /**
     * The animation list's listener: holds this fragment, whose timeline, sticker view and host the
     * list's clicks act on.
     */
    public static class AnimationHostImpl implements StickerAnimationAdapter.AnimationClickListener {
        public final StickerAnimationFragment fragment;

        public AnimationHostImpl(StickerAnimationFragment fragment) {
            this.fragment = fragment;
        }
    }
}
