/*
 * Hosts the GIF editor. It chooses a presenter from the launch mode, opens sub-menus as fragments
 * that slide over the bottom bar, and hands the edit state to the save screen. Playback, snapshots
 * and menus go through modeController, which is cast to ElvaraPresenter throughout. atRoot and
 * currentFragment decide whether back closes a menu, finishes a fragment or leaves the editor.
 * Pausing and resuming follow the lifecycle through wasPlaying. onDestroy stops the player and the
 * timer, frees the GPU image and releases the stickers.
 */
package com.brivaza.gifmaker.ui.activities;

import app.support.FrameTicker;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Size;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.elvara.ElvaraPresenter;
import app.elvara.GifPlayerWrapper;
import app.elvara.PicturePlayerWrapper;
import app.elvara.PlayerWrapperContract;
import app.elvara.VideoElvaraPresenter;

import com.daasuu.epf.EPlayerView;
import com.brivaza.gifmaker.GifSession;
import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.base.BaseActivity;
import com.brivaza.gifmaker.base.BaseApplication;
import com.brivaza.gifmaker.bean.MainTabBean;
import com.brivaza.gifmaker.dialogs.CacheTaskDialog;
import com.brivaza.gifmaker.handpaint.EraserView;
import com.brivaza.gifmaker.sticker.StickerView;
import com.brivaza.gifmaker.timeline.view.AxisHorizontalScrollView;
import com.brivaza.gifmaker.timeline.view.ElvaraView;
import com.brivaza.gifmaker.ui.adapters.MainTabAdapter;
import com.brivaza.gifmaker.ui.fragments.ColorPickerFragment;
import com.brivaza.gifmaker.ui.fragments.elvara.RowMenuFragment;
import com.brivaza.gifmaker.ui.fragments.elvara.StickerMenuFragment;
import com.brivaza.gifmaker.ui.fragments.operate.BaseGifFragment;
import com.brivaza.gifmaker.ui.fragments.operate.TextStickerFragment;
import com.brivaza.gifmaker.utils.LoadingDialogHelper;
import com.brivaza.gifmaker.views.CropMaskView;

import sticker2.Sticker;
import sticker2.TextStickerItem;

import app.device.AppUtils;

import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

import app.player.Player;
import app.store.StoreItem;
import app.sticker.playback.TaskHelper;

import callbacks.ColorPickSnapshotCallback;

import app.editor.CropState;
import app.editor.FilterEffect;
import app.editor.Scale;

import app.listeners.ArchiveRemoveAction;
import app.listeners.ExitAfterCallback;
import app.listeners.MainActivityHolder;
import app.listeners.MainTabListener;
import app.listeners.StickerListener;
import listeners.TransitionListener;

import app.filter.CropFilter;
import app.filter.GpuFilter;
import app.filter.MaskFilter;
import app.filter.OverlayFilter;

import overlay.OverlayTrack;
import actions.ActionParams;
import options.GifOptions;
import strokes.StrokeLayer;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    public static final int DEFAULT_MODE = 0;


    public ImageView backButton;
    public ImageView playButton;
    public ImageView saveButton;
    public RecyclerView tabRecycler;
    /**
     * Launch mode from the intent: 0 for video, 1 for GIF, 2 for pictures. It is also forwarded to
     * the save screen as "type".
     */
    public int mode = 0;
    public EPlayerView playerView;
    public StickerView stickerView;
    /**
     * True when no operation fragment is open. showFragment clears it, and back uses it to choose
     * between leaving the editor and finishing the current fragment.
     */
    public boolean atRoot=true;
    public RelativeLayout topBar;
    public ElvaraView elvaraView;
    public EraserView eraserView;
    public RelativeLayout bottomBar;
    public FrameLayout fragmentContainer;
    public GPUImageView gpuImageView;
    public CropMaskView cropMaskView;
    public PlayerWrapperContract modeController;
    public BaseGifFragment.OperateCallback fragmentListener;
    public BaseGifFragment currentFragment;
    public Scale pendingState=new Scale();
    /**
     * Set in onPause only when playback was paused there, so onResume resumes only what the pause
     * stopped.
     */
    public boolean wasPlaying;
    /**
     * Duration in milliseconds of the slide animations in showFragment.
     */
    public int animDuration=200;
    public FilterEffect overlayFilter;
    /**
     * When set, it scales the output size on save and adds a crop filter to the saved options.
     */
    public CropState cropRatio;
    @Override
    public void initData(Bundle bundle) {

        // A non-null bundle means the activity is being recreated, and it finishes at once instead
        // of rebuilding the editor from saved state.
        if(bundle!=null){
            finish();
            return;
        }
        GifSession.saveArchive();
        Intent intent = getIntent();
        mode = intent.getIntExtra("mode", 0);
        // Any mode other than 0, 1 or 2 reports a data error and finishes, which leaves
        // modeController null.
        if(mode==0)
        {
            modeController=new VideoElvaraPresenter(this);
        }else if(mode==1){
            modeController=new GifPlayerWrapper(this);
        }else if(mode==2){
            modeController=new PicturePlayerWrapper(this);
        }else {
            reportDataError("初始化时");

            return;
        }
        // The rest of the class casts modeController to ElvaraPresenter. Every wrapper assigned
        // above must be one, or those casts throw ClassCastException.
        modeController.init();
        ((ElvaraPresenter) modeController).requestPauseCallback = new MainActivityHolder(this);

    }

    @Override
    public void initView() {
        stickerView =  findViewById(R.id.stickerView);
        playerView =  findViewById(R.id.videoView);
        tabRecycler =  findViewById(R.id.tab_recycler);
        topBar =  findViewById(R.id.top_bar);
        fragmentContainer =  findViewById(R.id.fragment_container);
        backButton =  findViewById(R.id.back_button);
        playButton = findViewById(R.id.play_button);
        saveButton =  findViewById(R.id.save_button);
        bottomBar =  findViewById(R.id.bottom_bar);
        cropMaskView =  findViewById(R.id.cropMaskView);
        gpuImageView =  findViewById(R.id.gpuImageView);
        eraserView=  findViewById(R.id.eraserView);
        AxisHorizontalScrollView horizontalScrollView = findViewById(R.id.hsv);
        elvaraView = findViewById(R.id.elvara_view);

        backButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);

        // The eraser starts disabled, and the GPU view letterboxes the image on a light grey
        // background (0.94 on each channel).
        eraserView.setEnAble(false);
        gpuImageView.setScaleType(GPUImage.ScaleType.CENTER_INSIDE);
        gpuImageView.setBackgroundColor(0.94F, 0.94F, 0.94F);

        stickerView.setOnItemClick(new StickerListener(this));

        // One tab for each MainTabBean value, laid out horizontally. Tab taps are handled by
        // MainTabListener.
        MainTabAdapter adapter = new MainTabAdapter(mActivity, MainTabBean.values());
        tabRecycler.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL,
                false));
        tabRecycler.setAdapter(adapter);
        adapter.listener=new MainTabListener(this);
    }

    /**
     * Shows a loading dialog, then asks the presenter for a frame snapshot.
     * ColorPickSnapshotCallback receives the snapshot and passes the picked color on to the
     * listener.
     */
    public void pickColor(final ColorPickerFragment.ColorPickedListener listener) {
        LoadingDialogHelper.INSTANCE.showLoading(getSupportFragmentManager(),true,"准备取色");
        ColorPickSnapshotCallback callback = new ColorPickSnapshotCallback(this,listener);
        modeController.awaitSnapshot(callback);
    }
    /**
     * A text sticker also opens the text options fragment, bound to that sticker's text data.
     * Stickers of any kind are then selected on the timeline view.
     */
    public static void selectElvara(MainActivity activity, Sticker sticker){

        if(sticker instanceof TextStickerItem){
            TextStickerFragment stickerFragment = new TextStickerFragment();
            stickerFragment.stickerOption = ((TextStickerItem) sticker).textData;
            activity.showFragment(stickerFragment);
        }
        activity.elvaraView.selectElvara(sticker);
    }
    /**
     * Adds the fragment over the container and slides the container up from its own height to 0
     * while the top bar slides up by its own height, both over animDuration.
     */
    public final void showFragment(final BaseGifFragment baseGifFragment) {
        atRoot=false;
        currentFragment = baseGifFragment;
        // One MainFragmentCallback is created lazily and shared by every fragment shown later.
        if(fragmentListener ==null){
            fragmentListener =new MainFragmentCallback(this);
        }
        baseGifFragment.listener = fragmentListener;

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.fragment_container, baseGifFragment);
        fragmentTransaction.commit();
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(fragmentContainer,"translationY",fragmentContainer.getHeight(),0);
        animator1.setDuration(animDuration);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(topBar,"translationY",0,-topBar.getHeight());
        animator2.setDuration(animDuration);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator1,animator2);
        animatorSet.start();
        // The listener is attached after start, but it is still called when the animation ends,
        // because the set runs asynchronously on later frames.
        animatorSet.addListener(new TransitionListener(this));
    }

    @Override
    public int getRootView() {
        return R.layout.activity_main;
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
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only when a presenter exists, since initData can finish without
        // one.
        if(modeController !=null){
            modeController.onActivityResult(requestCode,resultCode,data);
        }
    }

    /**
     * Handles back in layers. Each step consumes the press if it closed something, and only the
     * last step leaves the editor.
     */
    public void back() {

        boolean b=false;

        final ElvaraPresenter controller = (ElvaraPresenter) modeController;

        // an open menu is closed first; only then does back leave the editor
        final RowMenuFragment menuFragment = controller.rowMenu;
        // An open row menu wins over everything else.
        if(menuFragment !=null){
            controller.removeRowMenu();
            b=true;
        }else {
            final StickerMenuFragment menuFragment2 = controller.stickerMenu;
            if(menuFragment2 !=null){

                // Inside the sticker menu, an open animation sub-fragment is closed first. The
                // sticker menu itself is closed only on a later press.
                if(menuFragment2.animationFragment!=null) {
                    menuFragment2.removeAnimationFragment();
                    b=true;
                }

                if(!b){
                    controller.removeStickerMenu();
                    b=true;
                }
            }
        }

        if(b) return;

        // At the root, the editor exits directly unless the presenter's data is restorable. In
        // that case a dialog lets the user keep it with ExitAfterCallback or discard it with
        // ArchiveRemoveAction.
        if (atRoot) {

            if(modeController ==null){
                reportDataError("退出时");
            }else {
                final StoreItem data = ((ElvaraPresenter) modeController).elvaraData;
                final boolean recordRestorable = TaskHelper.isRecordRestorable(data);

                if(!recordRestorable){
                    finish();
                }else {
                    CacheTaskDialog cacheTaskDialog = new CacheTaskDialog();
                    cacheTaskDialog.setCacheCallback(new ExitAfterCallback(this));
                    cacheTaskDialog.setIgnoreCallback(new ArchiveRemoveAction(this,data));
                    cacheTaskDialog.show(getSupportFragmentManager(), "dialog_cache_task");
                }

            }



        } else {
            // With an operation fragment open, back is passed to that fragment instead of leaving
            // the editor.
            currentFragment.notifyFinished();
        }
    }

    /**
     * Shows a toast with the hint followed by a fixed suffix, then finishes the activity.
     */
    public final void reportDataError(String hint) {
        AppUtils.showToast(hint+"数据错误");
        finish();
    }

    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    public void onPause() {
        super.onPause();
        if(modeController !=null){
            // The play button's unselected state is treated as "playing", so only then is editing
            // paused and wasPlaying set for onResume.
            if(!playButton.isSelected()){
                wasPlaying=true;
                ((ElvaraPresenter)modeController).pauseEditing();
            }
        }

    }

    @Override
    public void onClick(View v) {
        Player player;
        switch (v.getId()){
            case R.id.back_button:
                back();
                break;
            case R.id.play_button:
                // The handler does not flip the button's selected state itself. The sticker mode
                // below is read after the presenter call, so it follows whatever state that call
                // leaves.
                if(playButton.isSelected()){
                    stickerView.clearSelection();

                    if(modeController !=null){
                        ((ElvaraPresenter)modeController).resumeEditing();
                    }
                }else {
                    if(modeController !=null){
                        ((ElvaraPresenter)modeController).pauseEditing();
                    }
                }
                stickerView.setCurrentMode(playButton.isSelected() ? StickerView.StickerMode.drag : StickerView
                        .StickerMode.preview);
                break;
            case R.id.save_button:
                // Saving needs a presenter, a player and a known frame size. Without any of them
                // it returns without starting the save screen.
                if(modeController ==null){
                    return;
                }

                player = ((ElvaraPresenter) modeController).editorController;
                if(player==null){
                    return;
                }

                Intent saveIntent = new Intent(mActivity, SaveParamsActivity.class);
                Size size = player.getFrameSize();
                if(size==null){
                    Toast.makeText(mActivity, "尺寸获取异常", Toast.LENGTH_SHORT).show();
                    return;
                }

                int width = size.getWidth();
                int height = size.getHeight();

                Size targetSize;
                if(cropRatio ==null){
                    targetSize = new Size(width,height);
                }else {
                    // The output size divides the frame size by the crop factors and truncates.
                    // For example, 480x360 with scale 2.0 and brightness 1.5 gives 240x240.
                    final int targetWidth = (int) (width / cropRatio.scale);
                    final int targetHeight = (int) (height / cropRatio.brightness);
                    targetSize = new Size(targetWidth,targetHeight);

                }

                // Both the source frame size and the output size are sent, together with the
                // launch mode.
                saveIntent.putExtra("width", size.getWidth());
                saveIntent.putExtra("height", size.getHeight());
                saveIntent.putExtra("outputWidth", targetSize.getWidth());
                saveIntent.putExtra("outputHeight", targetSize.getHeight());
                saveIntent.putExtra("type",mode);
                startActivity(saveIntent);

                if (modeController !=null) {
                    stickerView.clearSelection();
                    final ElvaraPresenter controller = (ElvaraPresenter) modeController;

                    // Options are built from the current stickers and the presenter's scale.
                    // Overlay, crop, GPU and mask filters are attached only when their source
                    // exists.
                    final float scale = controller.scale;
                    ActionParams params = new ActionParams();
                    params.stickers = stickerView.getBank();
                    params.scale = scale;

                    GifOptions opt = params.build();
                    final List<Sticker> bank = stickerView.getBank();
                    // The overlay filter is only built when the sticker bank is non-empty.
                    if(bank==null||bank.size()==0);
                    else {
                        OverlayTrack track = new OverlayTrack(stickerView.getWidth(), stickerView.getHeight(), stickerView.getBank());
                        final OverlayFilter overlayFilter = new OverlayFilter(track);
                        opt.overlayFilter = overlayFilter;
                    }

                    if (cropRatio !=null) {
                        opt.cropFilter = new CropFilter(cropRatio);
                    }

                    // This reads the overlayFilter field. The local variable of the same name
                    // belongs to the else block above and is out of scope here.
                    if (overlayFilter !=null) {
                        opt.gpuFilter = new GpuFilter(overlayFilter);
                    }

                    // Hand-painted strokes become a mask layer sized to the eraser view.
                    if(eraserView.hasHandPaints()){
                        StrokeLayer layer = new StrokeLayer(eraserView.getWidth(),eraserView.getHeight(),eraserView.getHandPaints());
                        opt.maskFilter = new MaskFilter(layer);
                    }

                    // The transfers are stored in the same main-thread click handler. The started
                    // activity can only be created after this handler returns, so both entries are
                    // in place by then.
                    BaseApplication.putTransfer("key_action", params);
                }
                BaseApplication.putTransfer("key_task", ((ElvaraPresenter)modeController).elvaraData);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only if onPause paused playback, then clears the flag so a later resume does not
        // restart it.
        if(wasPlaying){
            if(modeController !=null){
                ((ElvaraPresenter)modeController).resumeEditing();
            }
            wasPlaying=false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Player player;
        // The player's updates are cancelled and every pending message on the animation timer's
        // handler is removed, so no frame callback reaches the destroyed views.
        if(modeController !=null){
            ElvaraPresenter modeController = (ElvaraPresenter) this.modeController;
            player = modeController.editorController;
            if(player!=null) {
                player.cancelUpdates();
            }
            FrameTicker animationTimer = modeController.animationTimer;
            if(animationTimer!=null){
                Handler handler = animationTimer.handler;
                if(handler!=null){
                    handler.removeCallbacksAndMessages(null);
                }
            }
        }
        // Releases the image held by GPUImage, then tears down the timeline view.
        if(gpuImageView!=null){
            GPUImage g=gpuImageView.getGPUImage();
            if (g!=null){
                g.deleteImage();
            }
        }

        if(elvaraView!=null){
            elvaraView.onDestroy();
        }

        // Each sticker is released before the bank is cleared, so no released sticker stays in the
        // list.
        if(stickerView!=null){
            final List<Sticker> bank = stickerView.bank;
            for (Sticker sticker : bank) {
                sticker.release();
            }
            bank.clear();
        }
    }
}
