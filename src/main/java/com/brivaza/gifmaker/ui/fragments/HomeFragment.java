/*
 * Home screen that sends each tool tile to a media picker, a recording helper or another screen,
 * alongside a promotion grid, a coin count, a reward-ad button and a feed ad. initView finds the
 * views, makes this fragment their click listener and observes CoinManager.coinsLiveData. initData
 * then fills the promotion grid, shows the count from ConfigManager's export config, hides the
 * reward button when reward ads are not allowed, and starts the feed ad. onClick passes this
 * fragment plus an integer mode to small action classes, so one class such as ScaleCropLauncher or
 * ReverseRotateLauncher serves two tiles. refreshData re-reads the count.
 */
package com.brivaza.gifmaker.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.countdown.CoinManager;
import app.device.AppUtils;
import app.dispatch.TaskRunner;
import app.gif.GifUtils;
import app.sticker.playback.TaskHelper;
import app.util.FileUtils2;

import com.brivaza.adbase.base.AdType;
import com.brivaza.adbase.feed.FeedAdWrapper;
import com.brivaza.adbase.feed.FeedReq;
import com.brivaza.adbase.feed.FeedVm;
import com.brivaza.adbase.reward.RewardAdWrapper;
import com.brivaza.adbase.reward.RewardDisplay;
import com.brivaza.adbase.reward.RewardVm;
import com.brivaza.base.utils.Time;
import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.ad.AdInfo;
import com.brivaza.gifmaker.ad.gm.utils.GromoreConst;
import com.brivaza.base.bean.Rest;
import com.brivaza.gifmaker.ui.activities.HomeActivity;
import com.brivaza.gifmaker.ui.activities.user.VipActivity;
import com.brivaza.gifmaker.ui.adapters.PromoteAdapter;
import com.brivaza.gifmaker.utils.LoadingDialogHelper;
import com.brivaza.image_picker.MediaPicker;
import com.valdano.library.base.BaseFragment;

import app.gifmaker.presenter.AdManager;
import app.gifmaker.presenter.ConfigManager;

import java.util.ArrayList;
import java.util.List;

import app.editor.AppPromotion;
import app.editor.ExportConfig;

import ui.listener.LiveDataObserver;

import home.actions.HomeActionRunnable;
import home.actions.HomeAdDisplay;
import home.actions.ImageSelectHandler;
import home.actions.MediaResultHandler;
import home.actions.PathForwarder;
import home.actions.ResultPoster;
import home.actions.ReverseRotateLauncher;
import home.actions.ScaleCropLauncher;

public class HomeFragment extends BaseFragment implements View.OnClickListener {
    public TextView countText;
    public ImageView vipImage;
    public RelativeLayout homeLayout1;
    public RelativeLayout homeLayout2;
    public LinearLayout videoLayout;
    public LinearLayout photoLayout;
    public RelativeLayout homeLayout3;
    public LinearLayout gifLayout;
    public LinearLayout layoutM;
    public LinearLayout layoutL;
    public LinearLayout layoutK;
    public LinearLayout layoutJ;
    public LinearLayout promoteLayout;
    public RecyclerView promoteList;
    public FrameLayout homeAdContainer;
    public static final int DEFAULT_TYPE = 0x0;
    public FeedVm feedVm;
    public ImageView homeImage;
    public ImageView rewardImage;
    public RewardVm rewardVm;

    @Override
    public int getRootView() {
        return R.layout.fragment_home;
    }

    /**
     * Opens the GIF-only picker on the child fragment manager. PathForwarder gets this fragment
     * and the callback, which is how the launcher passed in receives the picked path.
     */
    public void pickGifWithCallback(ResultCallback<String> callback) {
        FragmentManager fragmentManager = getChildFragmentManager();
        MediaPicker.selectImage(fragmentManager, MediaPicker.Option.gif(), new PathForwarder(this, callback));
    }

    /**
     * Shows the loading dialog on the activity's fragment manager, then asks the photo TaskHelper
     * to request a record. ResultPoster gets the runnable with mode 1, while the
     * relative_home_first tile uses the video helper with mode 0.
     */
    public final void showLoadingThen(Runnable runnable) {
        LoadingDialogHelper.INSTANCE.showLoading(requireActivity().getSupportFragmentManager(), true, "加载中");
        TaskHelper.getPhotoHelper().requestRecord(new ResultPoster(this, runnable, 1));
    }

    public final void refreshCount() {
        ExportConfig exportConfig = ConfigManager.getInstance().exportConfig;
        // With no export config loaded yet the old text stays. Otherwise the quality field is
        // shown as plain text, e.g. 25 becomes "25".
        if (null == exportConfig) return;
        int quality = exportConfig.quality;
        countText.setText(quality + "");
    }

    @Override
    public void initData() {
        Context context = requireContext();
        final String packageName = context.getPackageName();
        Intent marketIntent = GifUtils.createMarketIntent(packageName);
        final PackageManager packageManager = context.getPackageManager();
        // The promotion grid is built only when at least one activity answers the market intent
        // for this package. With none, promoteList gets no adapter or layout manager.
        List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(marketIntent, PackageManager.MATCH_DEFAULT_ONLY);
        boolean canResolved = resolveInfoList.size() > 0;
        if (canResolved) {
            ArrayList<AppPromotion> promotions = new ArrayList<>();
            AppPromotion promotion = new AppPromotion("图片编辑", R.mipmap.app_photo_editor, "com.brivaza.imageeditor", "com.brivaza.imageeditor.ui.activities.SplashActivity");
            promotions.add(promotion);

            AppPromotion promotion2 = new AppPromotion("免费证件照", R.mipmap.app_id_photo, "com.evrato.idphoto", "com.evrato.idphoto.ui.activities.SplashActivity");
            promotions.add(promotion2);

            AppPromotion promotion3 = new AppPromotion("自旋拼图", R.mipmap.app_pin_tu, "com.zixuan.puzzle", "com.zixuan.puzzle.ui.activities.SplashActivity");
            promotions.add(promotion3);

            AppPromotion promotion4 = new AppPromotion("中国地图", R.mipmap.app_map, "com.zx.map", "com.zx.map.ui.activities.SplashActivity");
            promotions.add(promotion4);

            PromoteAdapter promoteAdapter = new PromoteAdapter(requireContext(), promotions);
            // Four columns for the four entries, so the promotions fill a single row.
            promoteList.setLayoutManager(new GridLayoutManager(requireContext(), 4));
            promoteList.setAdapter(promoteAdapter);
        }

        refreshCount();
        // The reward button stays visible only when AdInfo allows reward ads. onClick still checks
        // separately before loading one.
        if (!AdInfo.INSTANCE.canShowAd(AdType.REWARD)) {
            rewardImage.setVisibility(View.GONE);
        }

        // Both view models are scoped to this fragment, so the ads they load follow its lifetime
        // rather than the activity's.
        this.feedVm = new ViewModelProvider(this).get(FeedVm.class);
        this.rewardVm = new ViewModelProvider(this).get(RewardVm.class);
        // Same sizing as the other ad screens: screen width minus 40dp, with height 0.66 of that
        // width.
        float dp = FileUtils2.getScreenWidth() - FileUtils2.dpToPx(40);
        float bannerHeight = dp * 0.66f;
        ((FeedAdWrapper) feedVm.load(requireActivity(), new FeedReq("YOUR_FEED_AD_ID", dp, bannerHeight)))
                .display(this, new HomeAdDisplay(this, requireActivity(), homeAdContainer));

    }

    @Override
    public void initView(View view) {
        // Observing with the view lifecycle owner stops delivery once this view is destroyed, so
        // coin updates never reach a stale view.
        CoinManager.coinsLiveData.observe(getViewLifecycleOwner(), new LiveDataObserver(this));
        homeLayout1 = (RelativeLayout) view.findViewById(R.id.relative_home_first);
        homeLayout2 = (RelativeLayout) view.findViewById(R.id.relative_home_second);
        homeLayout3 = (RelativeLayout) view.findViewById(R.id.relative_home_third);
        homeAdContainer = (FrameLayout) view.findViewById(R.id.linear_home_ad_container);
        homeImage = (ImageView) view.findViewById(R.id.image_home_click);

        videoLayout = (LinearLayout) view.findViewById(R.id.linear_home_ec);
        gifLayout = (LinearLayout) view.findViewById(R.id.linear_home_gif);
        photoLayout = (LinearLayout) view.findViewById(R.id.linear_home_ep);
        layoutJ = (LinearLayout) view.findViewById(R.id.linear_home_ej);
        layoutK = (LinearLayout) view.findViewById(R.id.linear_home_ek);
        layoutL = (LinearLayout) view.findViewById(R.id.linear_home_el);
        layoutM = (LinearLayout) view.findViewById(R.id.linear_home_em);
        promoteLayout = (LinearLayout) view.findViewById(R.id.linear_home_promote);

        countText = (TextView) view.findViewById(R.id.tv_money_count);
        rewardImage = (ImageView) view.findViewById(R.id.iv_get_money);
        vipImage = (ImageView) view.findViewById(R.id.iv_get_vip);
        promoteList = (RecyclerView) view.findViewById(R.id.list_promote);
        homeLayout1.setOnClickListener(this);
        homeLayout2.setOnClickListener(this);
        videoLayout.setOnClickListener(this);
        homeLayout3.setOnClickListener(this);
        gifLayout.setOnClickListener(this);
        photoLayout.setOnClickListener(this);
        layoutJ.setOnClickListener(this);
        layoutK.setOnClickListener(this);
        layoutL.setOnClickListener(this);
        layoutM.setOnClickListener(this);
        promoteLayout.setOnClickListener(this);
        rewardImage.setOnClickListener(this);
        vipImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_home_ec:
                // Runs HomeActionRunnable in mode 1 only after the photo record request goes
                // through showLoadingThen.
                showLoadingThen(new HomeActionRunnable(this, 1));
                break;
            case R.id.linear_home_gif:
                MediaPicker.selectImage(getChildFragmentManager(), MediaPicker.Option.gif(), new MediaResultHandler(this, 0));
                break;
            case R.id.linear_home_ek:
                pickGifWithCallback(new ScaleCropLauncher(this, 0));
                break;
            case R.id.linear_home_ep:
                // Multi-selection is capped at 9 GIFs, and ImageSelectHandler receives the list.
                MediaPicker.selectMultiImage(getChildFragmentManager(), 9, "image/gif", new ImageSelectHandler(this, 0));
                break;
            case R.id.linear_home_ej:
                pickGifWithCallback(new ReverseRotateLauncher(this, 0));
                break;
            case R.id.linear_home_el:
                pickGifWithCallback(new ReverseRotateLauncher(this, 1));
                break;
            case R.id.linear_home_em:
                pickGifWithCallback(new ScaleCropLauncher(this, 1));
                break;
            case R.id.linear_home_promote: //推广
                ((HomeActivity) (getActivity())).showPromotion();
                break;
            case R.id.relative_home_second:
                showLoadingThen(new TaskRunner(this));
                break;
            case R.id.relative_home_first:
                HomeActionRunnable runnable = new HomeActionRunnable(this, 0);
                // The same sequence as showLoadingThen, but with the video helper and ResultPoster
                // mode 0, so it is written out here instead of calling that method.
                LoadingDialogHelper.INSTANCE.showLoading(requireActivity().getSupportFragmentManager(), true, "加载中");
                TaskHelper.getVideoHelper().requestRecord(new ResultPoster(this, runnable, 0));
                break;
            case R.id.relative_home_third:
                MediaPicker.Option option = MediaPicker.Option.gallery();
                option.setMimeType("image/gif");
                MediaPicker.selectImage(getChildFragmentManager(), option, new MediaResultHandler(this, 1));
                break;
            case R.id.iv_get_money:
                // An invalid device time stops the flow with a toast before any ad request is
                // made.
                if (!Time.valid()) {
                    AppUtils.showToast("当前时间异常");
                    return;
                }
                Rest<String> rest = AdManager.getInstance().checkRewardAvailable();
                // A failed AdManager check shows the Rest message. Only when both checks pass is
                // the reward ad loaded, displayed through RewardDisplay and watched, with
                // MediaResultHandler mode 3 receiving the reward.
                if (!rest.isSuccess()) {
                    AppUtils.showToast(rest.getMsg());
                    return;
                }
                ((RewardAdWrapper) ((RewardAdWrapper) rewardVm.load(getActivity(), GromoreConst.INSTANCE.rewardAdReq(true)))
                        .display(this, new RewardDisplay(getActivity())))
                        .watchReward(this, new MediaResultHandler(this, 3));
                break;
            case R.id.iv_get_vip: //查看vip
                startActivity(new Intent(requireContext(), VipActivity.class));
                break;
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void refreshData() {
        super.refreshData();
        refreshCount();
    }

    /**
     * Single-value callback. pickGifWithCallback uses it with String to deliver the picked GIF
     * path.
     */
    public interface ResultCallback<T> {
        void onResult(T data);
    }
}
