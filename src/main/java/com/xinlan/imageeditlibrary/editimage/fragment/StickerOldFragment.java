/*
 * Builds the image editor's sticker panel. onCreateView inflates the sticker layout into rootView,
 * and onActivityCreated then finds the flipper, the two horizontal RecyclerViews and the buttons
 * inside it, so rootView must exist before that callback runs. The type list gets a
 * StickerTypeAdapter and the sticker list a StickerAdapter, and each is handed this fragment. The
 * back button returns the host activity to its main menu through goBack, while the close button
 * only flips this fragment's own ViewFlipper back one page.
 */
package com.xinlan.imageeditlibrary.editimage.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xinlan.imageeditlibrary.R;
import com.xinlan.imageeditlibrary.dragon.MixView;
import com.xinlan.imageeditlibrary.editimage.EditImageActivity;
import com.xinlan.imageeditlibrary.editimage.adapter.StickerAdapter;
import com.xinlan.imageeditlibrary.editimage.adapter.StickerTypeAdapter;

import java.util.ArrayList;

import app.io.FileWriter;

/**
 * 贴图主界面Fragment
 */
public class StickerOldFragment extends BaseEditFragment {
    public View backToMenu;// 返回主菜单
    public RecyclerView typeList;//贴图类型
    public RecyclerView stickerList; //贴图列表
    public FileWriter stickerHelper;
    public StickerAdapter stickerAdapter;
    public View rootView;
    public ViewFlipper viewFlipper;
    public View closeButton;
    public MixView mixView;

    public StickerOldFragment() {
        // The list is created but never kept.
        new ArrayList<>();
    }

    /**
     * Sets the host activity's mode to 0, shows page 0 of its ViewPager and flips its ViewFlipper
     * back one view, so activity must be non-null whenever this runs.
     */
    public void goBack() {
        activity.mode = 0;
        activity.viewPager.setCurrentItem(0);
        activity.viewFlipper.showPrevious();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Keeps the activity's MixView reference; it is read at this point, so it reflects
        // whatever the activity holds once its creation has finished.
        mixView = activity.mixView;
        // All lookups go through rootView, so calling this before onCreateView has inflated it
        // would fail with a NullPointerException.
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewFlipper);
        viewFlipper.setInAnimation(activity, R.anim.in_bottom_to_top);
        viewFlipper.setOutAnimation(activity, R.anim.out_top_to_bottom);

        backToMenu = rootView.findViewById(R.id.back_to_main);
        typeList = (RecyclerView) rootView.findViewById(R.id.sticker_type_list);
        // Fixed size lets RecyclerView skip a relayout of itself when adapter contents change.
        typeList.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        typeList.setLayoutManager(mLayoutManager);
        typeList.setAdapter(new StickerTypeAdapter(this));
        closeButton = rootView.findViewById(R.id.btn_close);

        stickerList = (RecyclerView) rootView.findViewById(R.id.sticker_list_panel);
        stickerList.setHasFixedSize(true);
        // A layout manager can serve only one RecyclerView, so the sticker list needs its own
        // horizontal instance.
        LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(activity);
        mLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        stickerList.setLayoutManager(mLayoutManager2);
        stickerAdapter = new StickerAdapter(this);
        stickerList.setAdapter(stickerAdapter);
        backToMenu.setOnClickListener(new BackClickListener());
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike goBack, this leaves the activity's mode and pages untouched and only
                // steps the inner flipper back.
                viewFlipper.showPrevious();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public final class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(final View v) {
            goBack();
        }
    }//end inner class

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // With a null parent, no layout params from container are applied and the view is not
        // attached here; the fragment attaches the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_edit_image_sticker, null);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
