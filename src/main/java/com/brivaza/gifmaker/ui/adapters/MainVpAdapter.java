/*
 * A pager adapter that reports zero pages, so a ViewPager using it has no position to ask getItem
 * for.
 */
package com.brivaza.gifmaker.ui.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

public class MainVpAdapter extends FragmentPagerAdapter {
    protected MainVpAdapter() {
        super(null);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        throw null;
    }

    @Override
    public int getCount() {
        return 0;
    }
}
