/*
 * Shows one emoji pack passed as the "data" extra and lets the user download it. initData fills a
 * four-column grid with the pack's emojis and marks the download button as done if something
 * already exists at the pack's path. The button's click handler applies the VIP gate, then runs a
 * WorkTask on the thread pool, wired through HolderCallback to a MainThreadPresenter. That
 * presenter holds this activity as its LoadingCancelView, so the loading dialog and the success or
 * failure result come back through the overridden methods below. The button's selected state
 * doubles as the "already downloaded" flag.
 */
package com.brivaza.gifmaker.ui.activities;

import app.device.AppUtils;
import app.gifmaker.core.ResultHolder;
import app.support.ThreadPoolManager;
import app.task.WorkTask;
import app.gif.view.LoadingCancelView;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.base.BaseActivity;
import com.brivaza.gifmaker.bean.EmotionBean;
import com.brivaza.gifmaker.dialogs.LoginDialog;
import com.brivaza.gifmaker.dialogs.VipDialog;
import com.brivaza.gifmaker.ui.adapters.EmotionAdapter;
import com.brivaza.gifmaker.utils.GridDecoration;
import com.brivaza.gifmaker.utils.LoadingDialogHelper;
import com.valdano.library.utils.FileUtils;

import app.gifmaker.presenter.HolderCallback;
import app.gifmaker.presenter.MainThreadPresenter;
import app.gifmaker.presenter.UserInfoHolder;

import java.io.File;
import java.util.List;

public class EmotionActivity extends BaseActivity implements LoadingCancelView {

    public ImageView backView;
    public TextView nameText;
    public TextView downloadButton;
    public RecyclerView emojiRecycler;

    /**
     * Created in initData; its view reference is cleared in onDestroy.
     */
    public MainThreadPresenter downloader;
    public EmotionBean emotion;

    @Override
    public void showLoading() {
        LoadingDialogHelper.INSTANCE.showLoading(getSupportFragmentManager(), false, "下载中");
    }

    @Override
    public void hideLoading() {
        LoadingDialogHelper.INSTANCE.hideLoading();
    }

    @Override
    public void setCancelable(boolean finish) {
        // On success, returns RESULT_OK with the launching intent and marks the button as
        // downloaded, which blocks further clicks. On failure, only a toast is shown, so the
        // button stays usable for another attempt.
        if (finish) {
            setResult(RESULT_OK, getIntent());
            Toast.makeText(mActivity, "下载完成", Toast.LENGTH_SHORT).show();
            downloadButton.setText("已下载");
            downloadButton.setSelected(true);
        } else {
            Toast.makeText(mActivity, "下载失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public Context getRootContext() {
        return this;
    }

    @Override
    public void initView() {
        changeStatubarColor(Color.WHITE);
        backView = findViewById(R.id.return_icon);
        nameText = findViewById(R.id.title_text);
        downloadButton = findViewById(R.id.download_button);
        emojiRecycler = findViewById(R.id.emoji_recycler);

        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A selected button means the pack is already downloaded. The null checks cover
                // clicks that arrive when initData has not set the fields, for example after it
                // finished early.
                if (downloadButton.isSelected()) return;
                if (downloader == null) return;
                if (emotion == null) return;
                //判断VIP
                if (emotion.isVip() && !AppUtils.isVipOrTrial()) {
                    if (!UserInfoHolder.getInstance().isLogin()) {
                        new LoginDialog().show(getSupportFragmentManager(), "dialog_login");
                    } else {
                        new VipDialog().show(getSupportFragmentManager(), "dialog_vip");
                    }
                    return;
                }
                // The presenter's own progress holder is reused, and its listener is replaced on
                // every accepted click.
                ResultHolder loader = downloader.progressSource;
                loader.listener = new HolderCallback(downloader);
                List<String> emojis = emotion.getEmojis();
                // The download runs on the pool, off the main thread.
                ThreadPoolManager.runOnPool(new WorkTask(loader, emojis, emotion));
            }
        });
    }

    @Override
    public boolean isNeedDarkState() {
        return true;
    }

    @Override
    public boolean isNeedStatubar() {
        return true;
    }

    @Override
    public int getRootView() {
        return R.layout.activity_emotion;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        downloader = new MainThreadPresenter();
        // The view is attached before any download can start, so results always have a target
        // until onDestroy clears it.
        downloader.view = this;

        Intent data = getIntent();
        emotion = (EmotionBean) data.getSerializableExtra("data");
        data.getIntExtra("position", 0);
        // Without a pack there is nothing to show, so the activity closes; the early return skips
        // all setup below.
        if (emotion == null) {
            finish();
            return;
        }

        nameText.setText(emotion.getName());
        EmotionAdapter adapter = new EmotionAdapter(this, emotion.getEmojis());
        emojiRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        emojiRecycler.setAdapter(adapter);
        emojiRecycler.addItemDecoration(new GridDecoration(0, 13));
        //检查是否已经下载
        String path = FileUtils.c(this, "emotion/" + emotion.getName(), false);
        Log.d("EmotionActivity", path);
        if (new File(path).exists()) {
            downloadButton.setText("已下载");
            downloadButton.setSelected(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the activity from the presenter so the presenter stops referring to it once it
        // is destroyed.
        if (downloader != null) {
            downloader.view = null;
        }
    }
}
