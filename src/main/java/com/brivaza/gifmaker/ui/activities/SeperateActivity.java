/*
 * Shows every frame of the GIF named by the intent's "path" extra in a three-column grid, lets the
 * user pick frames, and then either exports the picks or hands their positions back to the caller.
 * initData uses the views that initView looks up, so it relies on initView having run first. In
 * mode 0 the confirm button saves the chosen frames to image storage through ExportTask(0). The
 * use button, shown only when two or more frames are picked, runs ExportTask(1), which writes PNGs
 * into the session cache and opens PictureListActivity with their URIs. In mode 1 confirm returns
 * the frame positions as the "indexs" extra. The adapter owns the frame list and the selection,
 * and the activity also edits both directly when inverting.
 */
package com.brivaza.gifmaker.ui.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.brivaza.base.JaBaseApp;
import com.brivaza.base.utils.BitmapImageData;
import com.brivaza.base.utils.IOUtils;
import com.brivaza.base.utils.ImageUtils2;
import com.brivaza.base.utils.media.MediaSource;
import com.brivaza.gifmaker.GifSession;
import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.base.BaseActivity;
import com.brivaza.gifmaker.dialogs.SeperateProgressDialog;
import com.brivaza.gifmaker.store.StoreEnum;
import com.brivaza.gifmaker.ui.adapters.GifSeperateAdapter;
import com.brivaza.gifmaker.utils.GridDecoration;
import com.brivaza.gifmaker.utils.TextAppendWrapper;

import app.util.FileUtils2;
import app.editor.FrameItem;
import pl.droidsonroids.gif.GifDrawable;
import app.deviceid.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分割页面
 */
public class SeperateActivity extends BaseActivity implements View.OnClickListener {

    //bitmap缓存
    public static Map<String, Bitmap> bitmapCache = new HashMap<>();

    public RelativeLayout contentLayout;
    public RecyclerView recyclerView;
    public ImageView backButton;
    public TextView useButton;
    public TextView confirmButton;
    public TextView selectAllButton;
    public TextView invertButton;
    public TextView countText;

    /**
     * The decoded GIF. The adapter shares it for the grid, ExportTask seeks through it to pull
     * full frames, and onDestroy releases it.
     */
    public GifDrawable imageSource;

    /**
     * Holds items, with one FrameItem per frame and a dirty flag marking selection, and
     * selectedItems. Both are read here, and the invert button rewrites them without going through
     * the adapter.
     */
    public GifSeperateAdapter adapter;

    public String path;
    /**
     * Taken from the intent with default 0, which exports frames. 1 only returns the positions of
     * the selected frames and never exports.
     */
    public int mode;

    @Override
    public boolean isNeedImmersive() {
        return false;
    }

    @Override
    public boolean isNeedDarkState() {
        return true;
    }

    @Override
    public boolean isNeedStatubar() {
        return false;
    }

    @Override
    public int getRootView() {
        return R.layout.activity_seperate;
    }

    @Override
    public void initData(Bundle bundle) {
        Intent intent = getIntent();
        path = intent.getStringExtra("path");
        mode = intent.getIntExtra("mode", 0);
        // Without a path there is nothing to decode, so the page closes. The return keeps the
        // views from being set up after finish.
        if (TextUtils.isEmpty(path)) {
            finish();
            return;
        }
        //模式1只返回选中的帧序号，不显示使用按钮
        if (mode == 1) {
            // Mode 1 never exports, so the use button is hidden for the whole life of the page,
            // and the listener below leaves it alone.
            useButton.setVisibility(View.GONE);
            confirmButton.setText("");
        }
        try {
            // Decoding may throw IOException, which is handled below by hiding the grid instead of
            // showing broken frames.
            imageSource = AppUtils.createGifDrawable(this, path);
            // Fixed here and captured by the listener, so every label update shows the same total.
            final int frameCount = imageSource.getNumberOfFrames();
            adapter = new GifSeperateAdapter(mActivity, frameCount, imageSource);
            recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
            recyclerView.setAdapter(adapter);
            recyclerView.addItemDecoration(new GridDecoration(10, 10));
            // In mode 0 the use button appears only with at least two frames picked: a count of 1
            // hides it, and 2 shows it. The count label is refreshed in both modes.
            adapter.onSelectionChangedListener = new GifSeperateAdapter.OnSelectionChangedListener() {
                @Override
                public void onSelectionChanged(int count) {
                    if (mode == 0) {
                        if (count >= 2) {
                            useButton.setVisibility(View.VISIBLE);
                        } else {
                            useButton.setVisibility(View.GONE);
                        }
                    }
                    updateCount(count, frameCount);
                }
            };
            // Shows 0 out of the frame count before any frame is tapped.
            updateCount(0, frameCount);
        } catch (IOException e) {
            e.printStackTrace();
            // The grid is hidden, and the indefinite snackbar's only action closes the page, so
            // the user can only leave and pick another file.
            contentLayout.setVisibility(View.INVISIBLE);
            Snackbar.make(recyclerView,"选择的文件已损坏，请重新选择", Snackbar.LENGTH_INDEFINITE)
                    .setAction("", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    }).show();
        }
    }

    @Override
    public void initView() {
        contentLayout = findViewById(R.id.seperate_content_layout);
        recyclerView = findViewById(R.id.rv_seperate_grids);
        backButton = findViewById(R.id.back_icon);
        useButton = findViewById(R.id.seperate_use_button);
        confirmButton = findViewById(R.id.seperate_confirm_button);
        selectAllButton = findViewById(R.id.seperate_select_all_button);
        invertButton = findViewById(R.id.seperate_invert_button);
        countText = findViewById(R.id.seperate_count_text);

        backButton.setOnClickListener(this);
        useButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        selectAllButton.setOnClickListener(this);
        invertButton.setOnClickListener(this);
    }

    /**
     * Builds two 14dp spans into countText, the selected count in the accent colour followed by
     * "/" and the total in dark grey. For 3 of 12 frames that gives "3" and "/12".
     */
    public final void updateCount(int count, int frameCount) {
        TextAppendWrapper wrapper = new TextAppendWrapper();
        wrapper.append("" + count, new TextAppendWrapper.TextOption(FileUtils2.dpToPx(14), getResources().getColor(R.color.kolor_ff4a39)), null)
                .append("/" + frameCount, new TextAppendWrapper.TextOption(FileUtils2.dpToPx(14), Color.parseColor("#333333")), null)
                .bindTextView(countText);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.seperate_use_button:
                // Needs a non-empty selection. The task writes the frames into the session cache
                // and then leaves for the picture list.
                List<FrameItem> selectedItems = adapter.selectedItems;
                if (selectedItems != null && selectedItems.size() != 0) {
                    new ExportTask(1).execute(selectedItems);
                } else {
                    Toast.makeText(mActivity, "", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.seperate_confirm_button:
                if (mode == 0) {//导出选中的帧
                    List<FrameItem> selectedFramItems = adapter.selectedItems;
                    if (selectedFramItems != null && selectedFramItems.size() != 0) {
                        // ExportTask(0) saves each selected frame through ImageUtils2, and the
                        // page stays open afterwards.
                        new ExportTask(0).execute(selectedFramItems);
                    } else {
                        Toast.makeText(mActivity, "", Toast.LENGTH_SHORT).show();
                    }
                } else {//返回选中帧的序号
                    List<FrameItem> selectedFramItems = adapter.selectedItems;
                    if (selectedFramItems != null && selectedFramItems.size() != 0) {
                        ArrayList<Integer> indexs = new ArrayList<>();
                        // Positions come from the dirty flags over all items, not from
                        // selectedItems, so they are always in frame order. Items 0 to 4 with 1
                        // and 3 flagged give [1, 3].
                        for (int i = 0; i < adapter.items.size(); i++) {
                            if (adapter.items.get(i).dirty) {
                                indexs.add(i);
                            }
                        }
                        Intent intent = new Intent();
                        // ArrayList<Integer> is Serializable, so the list goes into the intent as
                        // a serializable extra under "indexs".
                        intent.putExtra("indexs", indexs);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        Toast.makeText(mActivity, "", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.seperate_select_all_button:
                // Chooses between selecting all and clearing all by comparing the button's current
                // label. It then swaps the label so the next tap does the opposite.
                if ("".equalsIgnoreCase(selectAllButton.getText().toString())) {
                    selectAllButton.setText("");
                    adapter.selectAll(true);
                } else {
                    selectAllButton.setText("");
                    adapter.selectAll(false);
                }
                break;
            case R.id.seperate_invert_button:
                //反选后重新收集选中的帧
                for (FrameItem item : adapter.items) {
                    // XOR with true flips each frame's selection flag.
                    item.dirty ^= true;
                }
                adapter.notifyDataSetChanged();
                // selectedItems is rebuilt from the flipped flags in frame order, so it matches
                // what the grid now draws.
                adapter.selectedItems.clear();
                for (FrameItem item : adapter.items) {
                    if (item.dirty) {
                        adapter.selectedItems.add(item);
                    }
                }
                if (mode == 0) {
                    // The same rule as the listener: the use button shows only when more than one
                    // frame is selected.
                    if (adapter.getSelectedCount() <= 1) {
                        useButton.setVisibility(View.GONE);
                    } else {
                        useButton.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }

    /**
     * Writes each selected frame as a PNG on a background thread and reports on the main thread.
     * The constructor runs on the main thread before execute: it shows the progress dialog and
     * starts a new PHOTO GifSession, whose cache directory mode 1 writes into.
     */
    public class ExportTask extends AsyncTask<List<FrameItem>, Void, Boolean> {

        /**
         * Shadows the activity's mode inside the task. Here 0 means save to image storage, and 1
         * means write to the cache and open the picture list.
         */
        public int mode;

        /**
         * Created only for mode 1 and read only on mode 1 branches. In mode 0 it stays null.
         */
        public ArrayList<String> savedUris;
        public final SeperateProgressDialog progressDialog;

        public ExportTask(int mode) {
            this.mode = mode;
            if (mode == 1) {
                savedUris = new ArrayList<>();
            }
            progressDialog = new SeperateProgressDialog();
            progressDialog.safeShow(getSupportFragmentManager(), "loading");
            GifSession.newSession(StoreEnum.PHOTO);
        }

        @Override
        public Boolean doInBackground(List<FrameItem>... params) {
            // Only the first list passed to execute is used.
            List<FrameItem> list = params[0];
            // Starts true and is cleared by any failed frame. A failure does not stop the loop, so
            // the remaining frames are still written.
            boolean isSuccess = true;
            for (int i = 0; i < list.size(); i++) {
                FrameItem item = list.get(i);
                // The copy gives this frame its own immutable ARGB_8888 bitmap before the drawable
                // seeks to the next frame.
                Bitmap bitmap = imageSource.seekToFrameAndGet(item.index).copy(Bitmap.Config.ARGB_8888, false);
                if (mode == 0) {
                    // The loop index follows the timestamp, so frames written in the same
                    // millisecond still get distinct names, such as T_0.png and T_1.png.
                    String displayName = System.currentTimeMillis() + "_" + i + ".png";
                    Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
                    //按图片格式补全文件后缀
                    String extension = "";
                    switch (format) {
                        case JPEG:
                            extension = "";
                            break;
                        case PNG:
                            break;
                        default:
                            extension = "";
                            break;
                    }
                    if (!displayName.endsWith(extension)) {
                        displayName = displayName + extension;
                    }
                    // A null result means this frame was not saved. The quality of 80 has no
                    // effect on PNG, because Bitmap.compress ignores quality for lossless PNG.
                    String value = ImageUtils2.getSourceValue(JaBaseApp.context, new BitmapImageData(bitmap, format, displayName, 80));
                    Log.d("SeperateActivity", "path:"+value);
                    if (value == null) {
                        isSuccess = false;
                    }
                } else {
                    // Each file goes into the directory of the session started in the constructor.
                    File file = new File(GifSession.get().taskCacheDir(), System.currentTimeMillis() + "_" + i + ".png");
                    MediaSource source = new BitmapImageData(bitmap, Bitmap.CompressFormat.PNG, file.getName(), 80);
                    String uri = null;
                    FileOutputStream stream = null;
                    try {
                        stream = new FileOutputStream(file);
                        // The URI is set only when write reports success. An exception is printed
                        // and leaves uri null, which counts as a failure below.
                        if (source.write(stream)) {
                            uri = Uri.fromFile(file).toString();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // The stream is closed on both the success and the exception path.
                        IOUtils.close(stream);
                    }
                    if (uri != null) {
                        savedUris.add(uri);
                    } else {
                        isSuccess = false;
                    }
                }
            }
            return isSuccess;
        }

        @Override
        public void onPostExecute(Boolean isSuccess) {
            super.onPostExecute(isSuccess);
            // onPostExecute runs on the main thread, so the dialog can be dismissed and the UI
            // touched here.
            progressDialog.dismiss();
            if (mode == 0) {
                String text = isSuccess ? "" : "";
                Toast.makeText(mActivity, text, Toast.LENGTH_SHORT).show();
            } else {
                // The picture list is opened as type 3 with only the URIs that were written, and
                // this page then finishes.
                Intent intent = new Intent(mActivity, PictureListActivity.class);
                intent.putExtra("type", 3);
                intent.putExtra("path", savedUris);
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        // The bitmap cached under "seperate" is the one SeperateDetailActivity displays. It is
        // recycled here together with the GIF.
        Bitmap bitmap = bitmapCache.get("seperate");
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        AppUtils.recycleGif(imageSource);
        super.onDestroy();
    }
}
