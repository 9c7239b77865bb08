/*
 * Output-size chooser. It shows a horizontal list backed by GifSizeAdapter, spaced by
 * CommonDecoration, with back and confirm buttons. Both buttons take the same path: close through
 * the MainFragmentCallback listener, or remove the fragment when no listener is set.
 */
package com.brivaza.gifmaker.ui.fragments.operate;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.ui.activities.MainFragmentCallback;
import com.brivaza.gifmaker.ui.adapters.GifSizeAdapter;
import com.brivaza.gifmaker.utils.CommonDecoration;

public class SizeFragment extends BaseGifFragment implements View.OnClickListener {

    public ImageView backButton;
    public ImageView confirmButton;
    public RecyclerView sizeList;

    public GifSizeAdapter sizeAdapter;

    @Override
    public int getRootView() {
        return R.layout.fragment_size;
    }


    @Override
    public void initView(View view) {
        backButton = (ImageView) view.findViewById(R.id.sizeBackButton);
        confirmButton = (ImageView) view.findViewById(R.id.sizeConfirmButton);
        sizeList = (RecyclerView) view.findViewById(R.id.sizeList);

        backButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The adapter is built from the host activity and attached after the layout manager and
        // spacing are set. It uses sizeList from initView, so initView must have run first.
        sizeAdapter = new GifSizeAdapter(mActivity);
        sizeList.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        sizeList.addItemDecoration(new CommonDecoration(0, 13));
        sizeList.setAdapter(sizeAdapter);
    }

    @Override
    public void onClick(View view) {
        // Each branch falls back to removeSelf when no host listener is attached, so the fragment
        // can still close itself.
        int viewId = view.getId();

        switch (viewId) {
            case R.id.sizeBackButton:
                if (listener == null) {
                    removeSelf();
                } else {
                    ((MainFragmentCallback) listener).closeFragment(this);
                }
                break;
            case R.id.sizeConfirmButton:
                if (listener == null) {
                    removeSelf();
                } else {
                    ((MainFragmentCallback) listener).closeFragment(this);
                }
                break;
            default:
                break;
        }

    }
}
