/*
 * Shows the saved GIF records, newest first, and lets the user select some or all of them and
 * delete them. Records are loaded from LitePal into a GifRecordAdapter. The manage button switches
 * edit mode on and off, and the selected states of the manage and select-all buttons mirror that
 * mode. Deletion runs on an RxJava io thread. The result comes back on the main thread, where the
 * list is trimmed and edit mode is left. The subscription is held in a CompositeDisposable that
 * onDestroy disposes.
 */
package com.brivaza.gifmaker.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.base.BaseActivity;
import com.brivaza.gifmaker.bean.GifRecordBean;
import com.brivaza.gifmaker.ui.adapters.GifRecordAdapter;
import com.brivaza.gifmaker.utils.LoadingDialogHelper;
import com.valdano.library.utils.FileUtils;

import app.util2.FileUtils2;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableCreate;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import org.litepal.LitePal;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Each view field is bound in initView, and initData dereferences recyclerView, so initView must
 * run first.
 */
public class GifRecordActivity extends BaseActivity implements View.OnClickListener {

    public ImageView backButton;
    public RecyclerView recyclerView;
    public TextView manageButton;
    public GifRecordAdapter adapter;
    public TextView deleteButton;
    public RelativeLayout bottomBar;
    public TextView selectAllText;
    public ImageView selectAllButton;
    /**
     * True while the bottom bar is shown and the adapter is in edit mode. Back and the back button
     * read it to leave edit mode instead of closing the screen.
     */
    public boolean editMode;
    /**
     * Collects the delete subscriptions so that onDestroy can dispose them, which drops a pending
     * result once the screen is gone.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void initData(Bundle bundle) {
        // The query sorts descending on the timestamp column, so the most recent record is first
        // in the list.
        List<GifRecordBean> list = LitePal.order("timestamp desc").find(GifRecordBean.class);
        adapter = new GifRecordAdapter(mActivity, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter);
        // The adapter calls back on each item tap. In edit mode, the select-all control is kept in
        // step with the tapped selection.
        adapter.onRecordClickListener = new GifRecordAdapter.OnRecordClickListener() {
            @Override
            public void onItemClick() {
                List<GifRecordBean> records = adapter.records;
                if(editMode){
                    int selectCount = 0;
                    for (GifRecordBean record : records) {
                        if(record.isSelected){
                            selectCount++;
                        }
                    }
                    // The button shows the "all selected" state only when every record is
                    // selected. For example, 3 of 3 selected shows it and 2 of 3 clears it. An
                    // empty list also counts as all selected, because 0 equals 0.
                    if(selectCount==records.size()) {
                        selectAllButton.setSelected(true);
                        selectAllText.setText("清空");
                    }else {
                        selectAllButton.setSelected(false);
                        selectAllText.setText("全选");
                    }
                }

            }

            @Override
            public void onPlayButtonClick(int tag, GifRecordBean record) {

            }
        };
    }

    @Override
    public void initView() {
        backButton = findViewById(R.id.back_button);
        recyclerView = findViewById(R.id.recycler_view);
        manageButton = findViewById(R.id.manage_button);
        selectAllButton = findViewById(R.id.select_all_button);
        selectAllText =  findViewById(R.id.select_all_text);
        deleteButton =  findViewById(R.id.delete_button);
        bottomBar = findViewById( R.id.bottom_bar);
        FrameLayout layout = findViewById(R.id.total);

        backButton.setOnClickListener(this);
        selectAllButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        manageButton.setOnClickListener(this);
    }



    @Override
    public int getRootView() {
        return R.layout.activity_gif_record;
    }

    @Override
    public boolean isNeedImmersive() {
        return false;
    }

    @Override
    public boolean isNeedStatubar() {
        return false;
    }

    @Override
    public boolean isNeedDarkState() {
        return true;
    }

    @Override
    public void onBackPressed() {
        if(editMode){
            exitEditMode();
        }else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.manage_button:
                // The manage button's selected state doubles as the edit-mode flag on screen. Each
                // branch flips it together with editMode, the bottom bar and the adapter.
                if(manageButton.isSelected()){
                    editMode = false;
                    bottomBar.setVisibility(View.GONE);
                    adapter.setEditMode(false);

                    manageButton.setText("管理");
                    manageButton.setSelected(false);
                }else {
                    editMode = true;

                    bottomBar.setVisibility(View.VISIBLE);
                    adapter.setEditMode(true);

                    manageButton.setText("取消");
                    manageButton.setSelected(true);
                }
                break;
            case R.id.back_button:
                if(editMode){
                    exitEditMode();
                }else {
                    finish();
                }
                break;
            case R.id.select_all_button:
                // Toggles between select-all and clear-all. The button's selected state records
                // which of the two was last applied.
                if(selectAllButton.isSelected()){
                    selectAllButton.setSelected(false);
                    selectAllText.setText("全选");
                    adapter.setAllSelected(false);
                }else {
                    selectAllButton.setSelected(true);
                    selectAllText.setText("清空");
                    adapter.setAllSelected(true);
                }
                break;
            case R.id.delete_button:
                // Copies the selected records into a separate list before going off the main
                // thread, so the background step works on a fixed set.
                int selectCount = 0;
                final List<GifRecordBean> selected = new ArrayList<>();
                for (GifRecordBean record : adapter.records) {
                    if(record.isSelected){
                        selectCount++;
                        selected.add(record);
                    }
                }
                // Stops with a toast when nothing is selected, so no loading dialog is shown and
                // no subscription is made.
                if(selectCount==0){
                    Toast.makeText(mActivity,"请选择要删除的条目",Toast.LENGTH_SHORT).show();
                    return;
                }
                LoadingDialogHelper.INSTANCE.showLoading(getSupportFragmentManager(),false,"请稍候...");
                // Computed before any deletion, while adapter.records still has its full size. For
                // example, 5 selected out of 5 gives true.
                final boolean deletesAll = selectCount == adapter.records.size();

                ObservableOnSubscribe<Boolean> observableOnSubscribe = new ObservableOnSubscribe<Boolean>() {
                    @Override
                    public void subscribe(ObservableEmitter<Boolean> emitter) {
                        // Deletes each selected record from the database, then from the adapter.
                        // The backing list is updated on the main thread once this completes.
                        final GifRecordAdapter adapter2 = adapter;
                        List<GifRecordBean> list = selected;
                        Iterator<GifRecordBean> iterator = list.iterator();
                        while (iterator.hasNext()){
                            GifRecordBean record = iterator.next();
                            if(record.isSelected){
                                // Each selected row is deleted by its id on the io thread.
                                LitePal.delete(GifRecordBean.class,record.getId());
                                try{
                                    // A failure here is only logged. The database row is already
                                    // gone, and the record is still removed from the list afterwards.
                                    adapter2.deleteRecord(record);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }

                        }
                        // once no record is left, the artifact folder is removed as well
                        if(deletesAll){
                            // Only runs when every record was selected, as computed before the
                            // delete started.
                            FileUtils.deleteFile(FileUtils2.getDir("artifact"));
                        }
                        // A single true signals success. The value itself is not used by the
                        // main-thread consumer.
                        emitter.onNext(true);
                    }
                };

                // subscribeOn moves the database and file work to the io scheduler. observeOn
                // brings both consumers back to the main thread, where views and the adapter list
                // may be touched.
                final Disposable disposable = new ObservableCreate<>(observableOnSubscribe)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        Boolean aBoolean = (Boolean) o;
                        // On success the loading dialog closes and edit mode ends before the list
                        // is trimmed.
                        LoadingDialogHelper.INSTANCE.hideLoading();

                        exitEditMode();
                        // The deleted records are removed from the list here, so the whole
                        // adapter is refreshed.
                        adapter.records.removeAll(selected);
                        adapter.notifyDataSetChanged();
                    }
                }, new Consumer<Object>() {
                    // On error the dialog is still closed and edit mode ends, but adapter.records
                    // is left as it was.
                    @Override
                    public void accept(Object o) {
                        LoadingDialogHelper.INSTANCE.hideLoading();

                        Throwable throwable = (Throwable) o;
                        exitEditMode();
                    }
                },Functions.EMPTY_ACTION, Functions.emptyConsumer());
                disposables.add(disposable);


                break;
        }
    }

    /**
     * Resets every edit-mode indicator at once: the flag, the select-all button and label, the
     * bottom bar, the adapter mode, and the manage button's label and state.
     */
    public final void exitEditMode() {
        editMode = false;
        selectAllButton.setSelected(false);
        selectAllText.setText("全选");
        bottomBar.setVisibility(View.GONE);
        adapter.setEditMode(false);
        manageButton.setText("管理");
        manageButton.setSelected(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing after super.onDestroy cancels any delete still running, so its consumers never
        // touch the destroyed views.
        disposables.dispose();
    }
}
