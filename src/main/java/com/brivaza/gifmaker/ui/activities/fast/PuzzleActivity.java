/*
 * Shows a set of images in a three-column grid and, on confirm, sends all of them with the chosen
 * encoder settings to the generation dialog. The images come as a serializable list in the "data"
 * extra. initData reads that list, binds PuzzleAdapter, connects the algorithm panel to
 * PuzzleParamListener and requests a feed ad sized to the screen. It uses views found by initView,
 * so initView must run before it. onClick turns algorithmParam into ActionParams, takes the output
 * size from the first image and shows GifGenerateDialog with a PuzzleResultListener.
 */
package com.brivaza.gifmaker.ui.activities.fast;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resize.AlgorithmPanel;

import com.cs.encoder.base.QuantType;
import com.brivaza.adbase.feed.FeedAdWrapper;
import com.brivaza.adbase.feed.FeedDisplay;
import com.brivaza.adbase.feed.FeedReq;
import com.brivaza.adbase.feed.FeedVm;
import com.brivaza.base.utils.ImageUtils2;
import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.base.BaseActivity;
import com.brivaza.gifmaker.bean.AlgorithmParamBean;
import com.brivaza.gifmaker.dialogs.GifGenerateDialog;
import com.brivaza.gifmaker.gif.bean.FastParamBean;
import com.brivaza.gifmaker.gif.bean.ParamsBean;
import com.brivaza.gifmaker.ui.adapters.PuzzleAdapter;

import java.util.ArrayList;

import actions.ActionParams;

import util.ScreenUtils;

import ui.listener.PuzzleParamListener;
import ui.listener.PuzzleResultListener;

public class PuzzleActivity extends BaseActivity implements View.OnClickListener {
    public ArrayList<String> imagePaths;
    public AlgorithmParamBean algorithmParam = new AlgorithmParamBean();
    public RecyclerView puzzleList;
    public FrameLayout adContainer;
    public TextView confirmButton;
    public static final int DEFAULT_VALUE = 0;

    public FeedVm feedVm;

    @Override
    public int getRootView() {
        return R.layout.activity_puzzle;
    }

    @Override
    public boolean isNeedTitle() {
        return true;
    }

    @Override
    public boolean isNeedDarkState() {
        return true;
    }

    @Override
    public void initData(Bundle bundle) {
        // The cast is unchecked: whatever is stored under "data" is treated as a list of path
        // strings. A null extra ends the activity before any view is bound.
        imagePaths = (ArrayList<String>) getIntent().getSerializableExtra("data");
        if (imagePaths == null) {
            finish();
            return;
        }
        PuzzleAdapter adapter = new PuzzleAdapter(this, imagePaths);
        puzzleList.setAdapter(adapter);
        // Three items per row.
        puzzleList.setLayoutManager(new GridLayoutManager(this, 3));
        AlgorithmPanel arithmeticView = new AlgorithmPanel(this);
        arithmeticView.listener = new PuzzleParamListener(this);
        arithmeticView.refreshState();
        feedVm = new ViewModelProvider(this).get(FeedVm.class);
        // The ad slot is the screen width in pixels less ScreenUtils.dpToPx(this, 10), with a
        // height of 0.66 times that. For example, a width of 1050 gives a height of 693.
        float width = getResources().getDisplayMetrics().widthPixels - ScreenUtils.dpToPx(this, 10.0F);
        ((FeedAdWrapper) feedVm.load(this, new FeedReq("YOUR_FEED_AD_ID", width, 0.66F * width))).display(this, new FeedDisplay(this, adContainer));
    }

    @Override
    public void initView() {
        puzzleList = findViewById(R.id.puzzle_list);
        adContainer = findViewById(R.id.puzzle_ad_container);
        confirmButton = findViewById(R.id.puzzle_confirm_button);
        mTvTitle.setText("拼接");
        mImgReturn.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_head_return:
                finish();
                break;
            case R.id.puzzle_confirm_button:
                ActionParams action = new ActionParams();
                AlgorithmParamBean paramBean = this.algorithmParam;
                // The field is created on declaration, so this branch runs unless it was later set
                // to null. HISTOGRAM is applied whatever the bean holds.
                if (paramBean != null) {
                    action.ditherOption = paramBean.getDitherOption();
                    action.quality = paramBean.getQuality();
                    action.diff = paramBean.isDiff();
                    action.palette = paramBean.isPalette();
                    action.quantType = QuantType.HISTOGRAM;
                }

                // A copy, so the parameters hold their own list apart from imagePaths.
                ArrayList<String> list = new ArrayList<>(imagePaths);
                // Guards get(0), which would throw on an empty selection; in that case action.size
                // keeps its default. With images of mixed sizes, only the first image's dimensions
                // are used.
                if (!imagePaths.isEmpty()) {
                    action.size = ImageUtils2.getImageSize(this, imagePaths.get(0));
                }
                ParamsBean params = new FastParamBean(action, list);
                params.setType(3);

                GifGenerateDialog dialog = new GifGenerateDialog();

                dialog.params = params;
                dialog.listener = new PuzzleResultListener(PuzzleActivity.this);
                dialog.show(getSupportFragmentManager(), "gif_generate");
                break;
        }
    }
}
