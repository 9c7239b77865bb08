/*
 * Shows a one-row sticker menu and a container into which a StickerAnimationFragment can slide.
 * initData reads the isTextSticker argument and builds the entries. It sets the grid's span count
 * to the number of entries so they all fit in one row, and forwards each tap to listener together
 * with this fragment. showAnimationFragment and removeAnimationFragment add and remove the
 * animation list as a child fragment in animation_wrapper. animationFragment records whether that
 * list is currently shown.
 */
package com.brivaza.gifmaker.ui.fragments.elvara;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.sticker.StickerView;
import com.brivaza.gifmaker.timeline.view.ElvaraView;
import com.brivaza.gifmaker.ui.adapters.StickerMenuAdapter;
import com.valdano.library.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import app.editor.StickerItem;

public class StickerMenuFragment extends BaseFragment {

    /**
     * Equals the type of the last menu entry.
     */
    public static final int ACTION_CLOSE = 0;

    public RecyclerView menuList;

    /**
     * Non-null only while the animation list is added. The show and remove methods both use it as
     * their guard.
     */
    public StickerAnimationFragment animationFragment;

    /**
     * Receives every menu tap. While it is null, taps are ignored.
     */
    public MenuListener listener;

    @Override
    public int getRootView() {
        return R.layout.dialog_sticker_menu;
    }

    @Override
    public void initData() {
        // With no arguments or no such key, the flag stays false and the extra entry is left out.
        boolean isTextSticker = false;
        Bundle args = getArguments();
        if (args != null) {
            isTextSticker = args.getBoolean("isTextSticker", false);
        }

        // Entries are listed in display order, each with a type number, a label and an icon. The
        // type 6 entry is added only for text stickers, which gives seven entries instead of six.
        List<StickerItem> menus = new ArrayList<>();
        menus.add(new StickerItem(2, "区间", R.drawable.ic_sticker_time));
        menus.add(new StickerItem(3, "动画", R.drawable.ic_sticker_animation));
        if (isTextSticker) {
            menus.add(new StickerItem(6, "样式", R.drawable.ic_sticker_style));
        }
        menus.add(new StickerItem(4, "上移", R.drawable.ic_sticker_up));
        menus.add(new StickerItem(5, "下移", R.drawable.ic_sticker_down));
        menus.add(new StickerItem(1, "删除", R.drawable.ic_sticker_delete));
        menus.add(new StickerItem(0, "关闭", R.drawable.ic_sticker_close));

        StickerMenuAdapter adapter = new StickerMenuAdapter(requireContext(), menus);
        // The span count equals the entry count, so six entries give six columns in a single row.
        GridLayoutManager manager = new GridLayoutManager(requireContext(), menus.size());
        menuList.setLayoutManager(manager);
        menuList.setAdapter(adapter);

        // The adapter's callback is wrapped so the listener also learns which menu fragment the
        // tap came from.
        adapter.listener = new StickerMenuAdapter.StickerMenuListener() {
            @Override
            public void onMenuItemSelect(StickerItem menuItem) {
                if (listener != null) {
                    listener.onMenuItemSelect(StickerMenuFragment.this, menuItem);
                }
            }
        };
    }

    @Override
    public void initView(@NonNull View view) {
        menuList = view.findViewById(R.id.sticker_menu_list);

        FrameLayout menuContainer = view.findViewById(R.id.animation_wrapper);

        StickerView sticker = getActivity().findViewById(R.id.stickerView);
        ElvaraView elvaraView = getActivity().findViewById(R.id.elvara_view);
    }

    /**
     * Slides the animation list in over the menu; does nothing while it is shown.
     */
    public final void showAnimationFragment() {
        if (animationFragment != null) {
            return;
        }
        animationFragment = new StickerAnimationFragment();
        // The host lets the animation list's back button call removeAnimationFragment on this
        // menu.
        animationFragment.host = new StickerMenuHost(this);
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Enter slides in from the right and exit slides out to the right. Removal sets the same
        // pair, so its exit animation plays.
        transaction.setCustomAnimations(R.anim.fragment_slide_in_right, R.anim.fragment_slide_out_right);
        transaction.add(R.id.animation_wrapper, animationFragment).commit();
    }

    public final void removeAnimationFragment() {
        if (animationFragment == null) {
            return;
        }
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.setCustomAnimations(R.anim.fragment_slide_in_right, R.anim.fragment_slide_out_right);
        transaction.remove(animationFragment).commit();
        // Cleared as soon as the removal is committed, so a later show call adds a fresh instance.
        animationFragment = null;
    }

    public interface MenuListener {

        /**
         * An entry of the menu was tapped; its type is the action.
         */
        void onMenuItemSelect(StickerMenuFragment menu, StickerItem item);
    }
}
