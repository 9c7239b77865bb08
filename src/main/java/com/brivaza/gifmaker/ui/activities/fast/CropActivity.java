/*
 * Lets the user pick a crop area on one image, whose path comes in the intent's "data" extra, and
 * sends that crop with encoder settings to a generation dialog. initData reads the path, shows the
 * image with Glide, measures it and posts a size update to the crop view. It then fills a
 * horizontal ratio list whose adapter listener calls back into this activity, as the algorithm
 * panel's listener does. It uses the views that initView looks up, so initView must run first. On
 * confirm, onClick builds ActionParams with a CropFilter from the crop view's current geometry
 * plus the algorithmParam values, and shows GifGenerateDialog with a CropResultListener.
 */
package com.brivaza.gifmaker.ui.activities.fast;

import android.os.Bundle;
import android.util.Size;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.brivaza.gifmaker.ui.adapters.GifCropAdapter;
import com.brivaza.gifmaker.utils.CommonDecoration;
import com.brivaza.gifmaker.views.CropImageView;

import java.util.ArrayList;

import actions.ActionParams;

import util.ScreenUtils;

import app.editor.CropState;
import app.editor.OverlayItem;

import app.filter.CropFilter;

import ui.listener.CropParamListener;
import ui.listener.CropRatioListener;
import ui.listener.CropResultListener;
import ui.listener.CropSizeUpdater;

import com.bumptech.glide.Glide;

import app.resize.AlgorithmPanel;

public class CropActivity extends BaseActivity implements View.OnClickListener {

    public String filePath;
    public ImageView previewImage;
    public CropImageView cropView;
    public RecyclerView ratioList;
    public GifCropAdapter ratioAdapter;
    public AlgorithmParamBean algorithmParam = new AlgorithmParamBean();
    public FrameLayout adContainer;
    public TextView confirmButton;
    public static final int DEFAULT_VALUE = 0;

    public FeedVm feedVm;

    @Override
    public int getRootView() {
        return R.layout.activity_crop;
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
        // A missing extra closes the screen at once, and the return stops the rest of setup from
        // running with a null path.
        filePath = getIntent().getStringExtra("data");
        if (filePath == null) {
            finish();
            return;
        }
        Glide.with(this).load(filePath).into(previewImage);
        Size size = ImageUtils2.getImageSize(this, filePath);
        // Posted rather than run now, so the update runs later from the crop view's message queue,
        // after this setup pass ends. The size is the image's own measured width and height.
        cropView.post(new CropSizeUpdater(this, size));

        ArrayList<OverlayItem> list = new ArrayList<>();
        // The first entry carries -1 instead of a width-to-height value. It starts as the selected
        // entry, and its value is the crop view's starting ratio below.
        OverlayItem defautItem = new OverlayItem("原始", -1.0f);
        list.add(defautItem);
        // Each later value is the label's first number divided by its second: "16:9" gives about
        // 1.78 and "1:2" gives 0.5. One operand is always a float literal, so 3 / 2f is 1.5 and
        // not the integer 1.
        list.add(new OverlayItem("1:1", 1.0f));
        list.add(new OverlayItem("1:2", 0.5f));
        list.add(new OverlayItem("1:3", 1.0f / 3f));

        list.add(new OverlayItem("2:1", 2.0f));
        list.add(new OverlayItem("2:3", 2f / 3f));

        list.add(new OverlayItem("3:1", 3.0f));
        list.add(new OverlayItem("3:2", 3 / 2f));
        list.add(new OverlayItem("3:4", 3 / 4f));

        list.add(new OverlayItem("4:3", 4 / 3f));

        list.add(new OverlayItem("5:3", 5f / 3f));
        list.add(new OverlayItem("5:4", 5 / 4f));

        list.add(new OverlayItem("16:9", 16 / 9f));

        // Compares by reference, so only the default object is marked selected, even if another
        // entry held equal values.
        for (OverlayItem ratio : list) {
            if (ratio == defautItem) {
                ratio.selected = true;
            } else
                ratio.selected = false;
        }

        // Reads the default item's opacity field and passes it to the crop view as its starting
        // ratio, so the view matches the highlighted entry.
        float scale = defautItem.opacity;
        cropView.setRatio(scale);
        ratioAdapter = new GifCropAdapter(mActivity, list);
        ratioList.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        ratioList.addItemDecoration(new CommonDecoration(0, 13));
        ratioList.setAdapter(ratioAdapter);
        // Ratio taps come back to this activity through CropRatioListener, which is given this
        // instance.
        ratioAdapter.listener = new CropRatioListener(this);

        // Encoder choices made in the panel go to CropParamListener. refreshState is called only
        // after that listener is in place.
        AlgorithmPanel arithmeticView = new AlgorithmPanel(this);
        arithmeticView.listener = new CropParamListener(this);
        arithmeticView.refreshState();
        feedVm = new ViewModelProvider(this).get(FeedVm.class);
        // The ad slot is the screen width in pixels minus what ScreenUtils.dpToPx returns for 10,
        // and its height is 0.66 of that. If that call returns 30 on a 1080-pixel screen, the
        // request is 1050 by 693.
        float width = getResources().getDisplayMetrics().widthPixels - ScreenUtils.dpToPx(this, 10.0F);
        ((FeedAdWrapper) feedVm.load(this, new FeedReq("YOUR_FEED_AD_ID", width, 0.66F * width))).display(this, new FeedDisplay(this, adContainer));
    }

    @Override
    public void initView() {
        mTvTitle.setText("裁剪");
        previewImage = findViewById(R.id.crop_preview_image);
        cropView = findViewById(R.id.crop_view);
        ratioList = findViewById(R.id.ratio_list);
        adContainer = findViewById(R.id.crop_ad_container);
        confirmButton = findViewById(R.id.crop_confirm_button);
        mImgReturn.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_head_return:
                finish();
                break;
            case R.id.crop_confirm_button:
                ActionParams action = new ActionParams();
                // Takes the crop view's state at tap time: the crop rectangle, the view's own
                // width and height, and its horizontal and vertical scale.
                CropState options = new CropState(cropView.getCropRect(), cropView.getWidth(), cropView.getHeight(), cropView.getHorizontalScale(), cropView.getVerticalScale());
                CropFilter filter = new CropFilter(options);

                action.getFilters().cropFilter = filter;
                AlgorithmParamBean paramBean = this.algorithmParam;
                // algorithmParam starts as a new bean, and this check covers it being set to null
                // later. The quantizer is HISTOGRAM whatever the bean holds.
                if (paramBean != null) {
                    action.ditherOption = paramBean.getDitherOption();
                    action.quality = paramBean.getQuality();
                    action.diff = paramBean.isDiff();
                    action.palette = paramBean.isPalette();
                    action.quantType = QuantType.HISTOGRAM;
                }

                // The fast path takes a list of inputs. Here it holds only the source file.
                ArrayList<String> list = new ArrayList<>();
                list.add(filePath);
                ParamsBean params = new FastParamBean(action, list);
                params.setType(7);

                GifGenerateDialog dialog = new GifGenerateDialog();

                dialog.params = params;
                dialog.listener = new CropResultListener(CropActivity.this);
                dialog.show(getSupportFragmentManager(), "gif_generate");
                break;
        }
    }
}
