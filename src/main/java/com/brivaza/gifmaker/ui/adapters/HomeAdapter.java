/*
 * Pages through a list of fragments supplied by the caller, where position i shows
 * fragments.get(i).
 */
package com.brivaza.gifmaker.ui.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class HomeAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments;

    public HomeAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
        // With this behaviour, off-screen pages stay at STARTED and only the visible page reaches
        // onResume.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
