/*
 * Shows one sticker category in a four-column grid; the category arrives as the Serializable
 * "data" argument. initData picks a loader by category type and passes its results through
 * StickerLoadCallback to the presenter, which calls showStickers. For type 1 it also loads the
 * emotion list, which ImageStickerListener reads to decide whether a category is free. Tapped
 * stickers and images returned to onActivityResult go to emotionCallback, which must be an
 * ImageStickerEmotionCallback.
 */
package com.brivaza.gifmaker.ui.fragments.emotion;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.bean.EmotionBean;
import com.brivaza.gifmaker.bean.StickerSortBean;
import com.brivaza.gifmaker.ui.adapters.ImageStickerAdapter;
import com.brivaza.gifmaker.ui.adapters.NetStickerAdapter;
import com.brivaza.gifmaker.ui.fragments.operate.ImageStickerEmotionCallback;
import com.brivaza.gifmaker.utils.GridDecoration;

import java.util.List;

import app.gifmaker.presenter.EmotionLoader;
import app.gifmaker.presenter.StickerLoadCallback;
import app.gifmaker.presenter.StickerSortPresenter;

import app.sticker2.StickerAssetLoader;
import app.sticker2.StickerFileLoader;

import stickerholder.EffectStickerItem;

import app.util.FileUtils2;

import app.gif.view.EmotionView;
import app.gif.view.StickerListView;

public class EmotionFragment extends BaseEmotionFragment implements StickerListView, EmotionView {

    public static final int DEFAULT_TYPE = 0;

    public RecyclerView stickerList;

    public StickerSortPresenter presenter;

    public StickerSortBean sortBean;

    public EmotionLoader loader;

    /**
     * Null until showEmotions runs, and loaded only for type 1 categories.
     */
    public List<EmotionBean> emotions;

    @Override
    public int getRootView() {
        return R.layout.fragment_emotion;
    }

    @Override
    public void initData() {
        Bundle args = getArguments();
        // Both the arguments and the "data" entry are required. Without them the dereferences
        // below fail.
        sortBean = (StickerSortBean) args.getSerializable("data");

        presenter = new StickerSortPresenter();
        presenter.view = this;
        int type = sortBean.getType();
        // For example, type 0 uses StickerAssetLoader, while types 1 and 2 use StickerFileLoader.
        if (type != 1 && type != 2) {
            presenter.source = new StickerAssetLoader();
        } else {
            presenter.source = new StickerFileLoader();
        }
        presenter.source.loadStickers(sortBean, new StickerLoadCallback(presenter));

        if (sortBean.getType() == 1) {
            loader = new EmotionLoader();
            loader.view = this;
            loader.loadEmotions();
        }
    }

    @Override
    public void initView(View view) {
        stickerList = view.findViewById(R.id.sticker_list);


    }

    @Override
    public void showEmotions(List<EmotionBean> emotions) {
        this.emotions = emotions;
    }

    @Override
    public void showStickers(List<StickerSortBean.StickerBean> stickers) {
        // Types 0 and 1 share the image adapter and type 2 uses the net adapter. Any other type
        // leaves the grid empty.
        switch (sortBean.getType()) {
            case 0:
            case 1: {
                ImageStickerAdapter adapter = new ImageStickerAdapter(requireContext(), stickers);
                stickerList.setLayoutManager(new GridLayoutManager(requireContext(), 4));
                stickerList.setAdapter(adapter);
                stickerList.addItemDecoration(new GridDecoration(0, 13));

                adapter.listener = new ImageStickerListener(this);
                break;
            }
            case 2: {
                NetStickerAdapter adapter = new NetStickerAdapter(requireContext(), stickers);
                stickerList.setLayoutManager(new GridLayoutManager(requireContext(), 4));
                stickerList.setAdapter(adapter);
                stickerList.addItemDecoration(new GridDecoration(0, 13));

                adapter.listener = new NetStickerListener(this);
                break;
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for request code 10086 are handled, and data must carry a "path"
        // extra.
        if (resultCode == Activity.RESULT_OK
                && requestCode == 10086) {
            String path = data.getStringExtra("path");
            // GIF files are added by path through addEmotionByName. Any other file is wrapped in
            // an EffectStickerItem.
            if (FileUtils2.isGifFile(path)) {
                if (emotionCallback != null) {
                    ((ImageStickerEmotionCallback) emotionCallback).addEmotionByName(path);
                }
            } else {
                if (emotionCallback != null) {
                    EffectStickerItem item = new EffectStickerItem(path);
                    ((ImageStickerEmotionCallback) emotionCallback).addEmotionBean(item);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both the presenter and the loader are detached from this fragment when it is destroyed.
        if (presenter != null) {
            presenter.destroy();
        }
        if (loader != null) {
            loader.view = null;
        }
    }

    @Override
    public Context getRootContext() {
        return requireContext();
    }
}
