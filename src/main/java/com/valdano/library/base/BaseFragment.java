package com.valdano.library.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * The fragment counterpart of the gifmaker BaseActivity: inflates getRootView(), then calls
 * initView(view) and initData(). A lazy fragment runs initData() on its first resume instead, so a
 * page of a ViewPager loads only once it is shown. refreshData() runs on every later resume.
 */
public abstract class BaseFragment extends Fragment {

    public Activity mActivity;
    private boolean isDataLoaded;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = requireActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getRootView(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new view needs its data again, e.g. when a ViewPager page is rebuilt.
        isDataLoaded = false;
        initView(view);
        if (!isNeedLazyLoad()) {
            isDataLoaded = true;
            initData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isDataLoaded) {
            isDataLoaded = true;
            initData();
        } else {
            refreshData();
        }
    }

    public boolean isNeedLazyLoad() {
        return false;
    }

    /**
     * Called when the fragment is shown again after its data was loaded.
     */
    public void refreshData() {
    }

    public abstract int getRootView();

    public abstract void initView(View view);

    public abstract void initData();
}
