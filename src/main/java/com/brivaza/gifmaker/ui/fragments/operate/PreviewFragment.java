/*
 * Preview screen with only a back button. It closes through the MainFragmentCallback listener, or
 * removes itself when no listener is set, and it also closes itself whenever notifyFinished fires.
 */
package com.brivaza.gifmaker.ui.fragments.operate;

import android.view.View;
import android.widget.ImageView;

import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.ui.activities.MainFragmentCallback;

public class PreviewFragment extends BaseGifFragment {

    @Override
    public int getRootView() {
        return R.layout.fragment_preview;
    }

    @Override
    public void initView(View view) {
        ImageView backButton = view.findViewById(R.id.previewBackButton);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    removeSelf();
                } else {
                    ((MainFragmentCallback) listener).closeFragment(PreviewFragment.this);
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void notifyFinished() {
        // The base handling runs first, then the host is asked to close this fragment. This needs
        // a non-null listener.
        super.notifyFinished();
        ((MainFragmentCallback)listener).closeFragment(this);
    }


}
