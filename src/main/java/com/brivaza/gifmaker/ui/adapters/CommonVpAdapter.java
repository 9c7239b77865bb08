/*
 * Feeds a fixed list of fragments to a ViewPager, one page per fragment in list order.
 */
package com.brivaza.gifmaker.ui.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CommonVpAdapter extends FragmentPagerAdapter {

    public List<? extends Fragment> fragments;

    public CommonVpAdapter(@NonNull @NotNull FragmentManager fm, List<? extends Fragment> fragments) {
        // With this behavior only the visible page's fragment reaches RESUMED; the other pages
        // stop at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @NotNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE makes every page count as changed, so notifyDataSetChanged
        // rebuilds the pages instead of keeping them in place.
        return POSITION_NONE;
    }
}
