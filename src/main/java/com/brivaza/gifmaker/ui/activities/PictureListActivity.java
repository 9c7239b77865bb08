/*
 * Lets the user order a set of pictures in a three-column grid with drag support, then either
 * start the editor in picture mode or return an edited frame list. The "type" extra, which
 * defaults to 2, picks the source. Type 3 takes a path list from the intent. Type 0 scans the
 * given paths on a thread pool behind a progress dialog. Any other type takes frames handed over
 * under "key_frame". In that last case the user edits a copy, which is written back into the
 * handed-over list only on confirm.
 */
package com.brivaza.gifmaker.ui.activities;

import app.support.ThreadPoolManager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.base.BaseActivity;
import com.brivaza.gifmaker.base.BaseApplication;
import com.brivaza.gifmaker.bean.FrameEntity;
import com.brivaza.gifmaker.dialogs.SeperateProgressDialog;
import com.brivaza.gifmaker.ui.adapters.PictureListAdapter;
import com.brivaza.gifmaker.utils.GridDecoration;
import com.brivaza.gifmaker.utils.NewItemTouchHelper;
import com.brivaza.image_picker.MediaPicker;

import java.util.ArrayList;
import java.util.List;

import app.listeners.FrameListLoadCallback;
import app.listeners.PickResultHandler;

import media.scan.MediaScanParams;
import media.scan.MediaScanTask;

public class PictureListActivity extends BaseActivity implements View.OnClickListener {
    public static final int DEFAULT_TYPE = 0;
    public static final int zero = 0;


    public RecyclerView recyclerView;
    public PictureListAdapter adapter;
    public ImageView addButton;
    public ImageView cancelButton;
    public ImageView confirmButton;
    /**
     * Picture paths used by type 3. The touch helper reorders this list directly, and confirm
     * sends it to the editor.
     */
    public ArrayList<String> pathList;
    public List<FrameEntity> frames;
    /**
     * Working copy of the handed-over frames. Reordering changes only this copy until confirm.
     */
    public List<FrameEntity> frames2 = new ArrayList<>();
    public NewItemTouchHelper touchHelper;
    public int type;

    @Override
    public boolean isNeedStatubar() {
        return false;
    }

    @Override
    public boolean isNeedDarkState() {
        return true;
    }

    @Override
    public void initData(Bundle bundle) {
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 2);
        adapter = new PictureListAdapter(mActivity, type);
        // Types other than 0 and 3 need frames from the transfer store. Without them the screen
        // finishes at once.
        if (type != 0 && type != 3) {

            frames = (List<FrameEntity>) BaseApplication.takeTransfer("key_frame");

            if (frames == null) {

                finish();
                return;
            }
            frames2.addAll(frames);
            adapter.frames = frames2;
            // Drag reordering moves items in frames2, the same list the adapter displays.
            touchHelper = new NewItemTouchHelper<>(adapter, frames2);
            recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
            recyclerView.setAdapter(adapter);
            recyclerView.addItemDecoration(new GridDecoration(10, 10));
            new ItemTouchHelper(touchHelper).attachToRecyclerView(recyclerView);
        } else if (type == 0) {

            // The progress dialog is passed to FrameListLoadCallback together with the activity,
            // so it can be handled when the scan reports back.
            SeperateProgressDialog dialog=new SeperateProgressDialog();
            dialog.safeShow(getSupportFragmentManager(),"loading");

            ArrayList<String> path = (ArrayList<String>) intent.getSerializableExtra("path");

            MediaScanParams params = new MediaScanParams(path,mActivity);
            params.listener=new FrameListLoadCallback(this,dialog);

            // The scan runs on the thread pool, not the main thread.
            ThreadPoolManager.runOnPool(new MediaScanTask(params));

        } else if (type == 3) {
            pathList = (ArrayList<String>) getIntent().getSerializableExtra("path");
            adapter.paths = pathList;
            touchHelper = new NewItemTouchHelper<>(adapter, pathList);
            recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
            recyclerView.setAdapter(adapter);
            recyclerView.addItemDecoration(new GridDecoration(10, 10));
            new ItemTouchHelper(touchHelper).attachToRecyclerView(recyclerView);
        }
    }

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.recycler_view);
        addButton = findViewById(R.id.add_picture);
        cancelButton = findViewById(R.id.cancel_button);
        confirmButton = findViewById(R.id.confirm_button);
        addButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public int getRootView() {
        return R.layout.activity_select_pic;
    }

    @Override
    public boolean isNeedImmersive() {
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_picture:
                // Opens a picker for up to 20 images. PickResultHandler receives the chosen
                // images.
                MediaPicker.selectMultiImage(getSupportFragmentManager(), 20, null, new PickResultHandler(this));
                break;
            case R.id.cancel_button:
                finish();
                break;
            case R.id.confirm_button:

                // Types 0 and 3 start the editor in picture mode (mode 2) with pathList under
                // "key_photo_data".
                if (type==0||type==3) {
                    ArrayList<String> paths=pathList;
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("mode", 2);
                    intent.putExtra("key_photo_data", paths);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    // The original list is cleared and refilled in place, so whoever handed it
                    // over sees the new order. RESULT_OK then signals the change to the caller.
                    frames.clear();
                    frames.addAll(frames2);

                    setResult(RESULT_OK, intent);
                }
                finish();
                break;
        }
    }


}
