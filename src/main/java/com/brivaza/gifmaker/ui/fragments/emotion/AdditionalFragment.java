/*
 * Lists emotion packs in a four-column grid and refreshes the image sticker tabs when a launched
 * page returns success. initData creates an EmotionLoader with this fragment as its view and
 * starts loading, and showEmotions receives the result. Taps go to StickerClickHandler, which
 * holds this fragment so its launcher can be used. registerForActivityResult must be called before
 * the fragment is started, so initView has to run while the fragment is being created.
 */
package com.brivaza.gifmaker.ui.fragments.emotion;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.bean.EmotionBean;
import com.brivaza.gifmaker.ui.adapters.AdditionalStickerAdapter;
import com.brivaza.gifmaker.ui.fragments.operate.ImageStickerFragment;
import com.brivaza.gifmaker.utils.GridDecoration;

import java.util.List;

import app.ui.listeners.EmotionFragmentListener;

import app.gifmaker.presenter.EmotionLoader;

import app.gif.view.EmotionView;

public class AdditionalFragment extends BaseEmotionFragment implements EmotionView {

    public RecyclerView stickerList;

    /**
     * Holds this fragment as its view until onDestroy clears it.
     */
    public EmotionLoader loader;

    public ActivityResultLauncher<Intent> pickImageLauncher;

    @Override
    public int getRootView() {
        return R.layout.fragment_additional;
    }

    @Override
    public void initData() {
        loader = new EmotionLoader();
        loader.view = this;
        loader.loadEmotions();
    }

    @Override
    public void initView(View view) {
        stickerList = view.findViewById(R.id.sticker_additional_list);

        // The launcher is registered once, and the result callback below is the only place that
        // handles what the launched page returns.
        pickImageLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Only a successful result rebuilds the image sticker tabs so new stickers
                    // appear; a cancelled result changes nothing. stickerCallback must be an
                    // EmotionFragmentListener.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        if (stickerCallback != null) {
                            ((EmotionFragmentListener) stickerCallback).imageStickerFragment.categoryTabs.removeAllTabs();
                            ImageStickerFragment.loadStickers(((EmotionFragmentListener) stickerCallback).imageStickerFragment);
                        }
                    }
                }
        );
    }

    @Override
    public void showEmotions(List<EmotionBean> emotions) {
        AdditionalStickerAdapter adapter = new AdditionalStickerAdapter(requireContext(), emotions);
        stickerList.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        // GridDecoration(0, 13) sets the spacing between grid cells.
        stickerList.addItemDecoration(new GridDecoration(0, 13));
        stickerList.setAdapter(adapter);

        // The listener is set after the adapter is installed, and the handler keeps this fragment
        // so it can reach pickImageLauncher.
        adapter.listener = new StickerClickHandler(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The loader no longer refers to this fragment after it is destroyed.
        if (loader != null) {
            loader.view = null;
        }
    }

    @Override
    public Context getRootContext() {
        return requireContext();
    }

    /**
     * The emotion-pack list's listener: a tap opens the pack's detail page through this fragment's
     * launcher, so the result comes back here.
     */
    public static class StickerClickHandler implements AdditionalStickerAdapter.OnStickerClickListener {
        public final AdditionalFragment fragment;

        public StickerClickHandler(AdditionalFragment fragment) {
            this.fragment = fragment;
        }
    }
}
