/*
 * Drives the EraserView and StickerView, which are looked up in the activity and are not owned by
 * this fragment. While the panel is open, stickers are hidden and the eraser is enabled; onDestroy
 * disables it, clears its callback and frees the magnifier bitmap. Undo and redo move the newest
 * stroke between handPaints and redoPaints, then refresh the buttons through EraserToolListener.
 * Setup shows a loading dialog and hands a ListenerAdapter to the player's awaitSnapshot. Width,
 * round-paint and tab changes go to the listener classes in app.ui.listeners.
 */
package com.brivaza.gifmaker.ui.fragments.operate;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.elvara.PlayerWrapperContract;
import app.media.MediaUtils;
import app.ui.listeners.EraserRoundPaintListener;
import app.ui.listeners.EraserTabListener;
import app.ui.listeners.EraserToolListener;
import app.ui.listeners.EraserWidthListener;

import com.google.android.material.tabs.TabLayout;
import com.jaygoo.widget.RangeSeekBar;
import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.handpaint.EraserView;
import com.brivaza.gifmaker.sticker.StickerView;
import com.brivaza.gifmaker.ui.activities.MainActivity;
import com.brivaza.gifmaker.utils.LoadingDialogHelper;

import lambdas.ListenerAdapter;

import strokes.MagnifierView;
import strokes.Stroke;

import java.util.List;

public class EraserFragment extends BaseGifFragment implements View.OnClickListener {

  public static final int NO_FLAG = 0;
  public EraserView      eraserView;
  public TabLayout       modeTabs;
  public RadioButton     eraseRadio;
  public RangeSeekBar    widthSeekBar;
  public ImageView       undoButton;
  public ImageView       redoButton;
  public ImageView       closeButton;
  public StickerView     stickerView;

  @Override public int getRootView() {
    return R.layout.fragment_eraser;
  }

  @Override public void initData() {
    // Strokes kept on the shared view from an earlier session light up the undo and redo buttons
    // as soon as the panel opens.
    if (eraserView.hasHandPaints()) {
      undoButton.setSelected(true);
    }
    if (eraserView.hasRedoPaints()) {
      redoButton.setSelected(true);
    }
    // The sticker layer is hidden while erasing. onDestroy does not show it again.
    stickerView.setVisibility(View.GONE);
    eraserView.setEnAble(true);
    eraserView.setMode(3);
    // 初始化：画笔粗细
    widthSeekBar.setProgress(eraserView.getPaintWidth());
    // 监听：画笔粗细
    widthSeekBar.setOnRangeChangedListener(new EraserWidthListener(this));
    eraseRadio.setOnCheckedChangeListener(new EraserRoundPaintListener(this));
    // 橡皮擦 / 恢复
    String[] titles = new String[] { "涂抹", "恢复" };
    // Tabs are added in title order, so tab 0 is 涂抹 and tab 1 is 恢复.
    for (String title : titles) {
      TabLayout.Tab newTab = modeTabs.newTab();
      View customView =
          LayoutInflater.from(mActivity).inflate(R.layout.item_tab_emoji, modeTabs, false);
      ((TextView) customView.findViewById(R.id.tv_emoji_text)).setText(title);
      newTab.setCustomView(customView);
      // 添加
      modeTabs.addTab(newTab);
    }
    // 设置监听
    modeTabs.addOnTabSelectedListener(new EraserTabListener(this));
    // 初始化Tab的选中效果
    TextView cornerText =
        (TextView) modeTabs.getTabAt(0).getCustomView().findViewById(R.id.tv_emoji_text);
    cornerText.getPaint().setFakeBoldText(true);
    eraserView.setMode(3);
    MainActivity mainActivity = (MainActivity) getActivity();
    if (mainActivity != null) {
      // The dialog opens whenever an activity exists. The snapshot wait and the tool callback
      // happen only when modeController is non-null.
      LoadingDialogHelper.INSTANCE.showLoading(getChildFragmentManager(), true, "");
      PlayerWrapperContract playerWrapper = mainActivity.modeController;
      if (playerWrapper != null) {
        playerWrapper.awaitSnapshot(new ListenerAdapter(this));
        // 工具回调
        eraserView.setOperateCallback(new EraserToolListener(this));
      }
    }
  }

  @Override public void initView(View rootView) {
    widthSeekBar = rootView.findViewById(R.id.brushBar);
    modeTabs     = rootView.findViewById(R.id.tl_corner_and_real_gift);
    closeButton  = rootView.findViewById(R.id.detail_eraser_close);
    undoButton   = rootView.findViewById(R.id.detail_eraser_undo);
    redoButton   = rootView.findViewById(R.id.detail_eraser_redo);
    RelativeLayout root = rootView.findViewById(R.id.fl_root);

    LinearLayout ll_origin_cart    = rootView.findViewById(R.id.ll_origin_cart);
    eraseRadio                     = rootView.findViewById(R.id.radio_origin_cart);
    RadioButton  radio_origin_tl   = rootView.findViewById(R.id.radio_origin_tl);
    // These views are found through the activity, not rootView, so the fragment must be attached
    // here. onDestroy still uses eraserView.
    eraserView  = getActivity().findViewById(R.id.eraserView);
    stickerView = getActivity().findViewById(R.id.stickerView);
    // 点击监听
    undoButton.setOnClickListener(this);
    redoButton.setOnClickListener(this);
    closeButton.setOnClickListener(this);
  }

  @Override public void notifyFinished() {
    super.notifyFinished();
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.detail_eraser_undo:
        // 撤销
        if (!eraserView.hasHandPaints()) break;
        // undo
        if (eraserView.handPaints.size() > 0) {
          List<Stroke> handPaints = eraserView.handPaints;
          Stroke lastStroke = handPaints.get(handPaints.size() - 1);
          eraserView.redoPaints.add(lastStroke);
          eraserView.handPaints.remove(lastStroke);
        }
        eraserView.invalidate();
        // The cast relies on the callback being the EraserToolListener set in initData. It is null
        // before that and after onDestroy, and then the button refresh is skipped.
        EraserView.OperateCallback undoCallback = eraserView.operateCallback;
        if (undoCallback != null) {
          boolean canUndo = eraserView.hasHandPaints();
          boolean canRedo = eraserView.hasRedoPaints();
          ((EraserToolListener) undoCallback).updateToolButtons(canUndo, canRedo);
        }
        break;
      case R.id.detail_eraser_redo:
        // 重做
        if (!eraserView.hasRedoPaints()) break;
        // redo
        if (eraserView.redoPaints.size() > 0) {
          List<Stroke> redoPaints = eraserView.redoPaints;
          Stroke lastStroke = redoPaints.get(redoPaints.size() - 1);
          eraserView.handPaints.add(lastStroke);
          eraserView.redoPaints.remove(lastStroke);
        }
        eraserView.invalidate();
        EraserView.OperateCallback redoCallback = eraserView.operateCallback;
        if (redoCallback != null) {
          boolean canUndo = eraserView.hasHandPaints();
          boolean canRedo = eraserView.hasRedoPaints();
          ((EraserToolListener) redoCallback).updateToolButtons(canUndo, canRedo);
        }
        break;
      case R.id.detail_eraser_close:
        // 关闭
        if (listener == null) {
          removeSelf();
        } else {
          super.notifyFinished();
        }
        break;
      default:
        break;
    }
  }

  /**
   * The shared view lives on after this fragment, so editing is turned off and the callback is
   * cleared so it no longer points at this fragment.
   */
  @Override public void onDestroy() {
    super.onDestroy();
    eraserView.setEnAble(false);
    eraserView.setOperateCallback(null);
    eraserView.magnifierEnabled = false;
    // Recycling the magnifier's bitmap releases its pixels, and the magnifier is switched off
    // before the redraw.
    MagnifierView magnifier = eraserView.magnifier;
    if (magnifier != null) {
      MediaUtils.recycleBitmap(magnifier.bitmap);
      // The field is nulled after recycling, so the invalidate below never draws a recycled
      // bitmap.
      magnifier.bitmap = null;
    }
    eraserView.invalidate();
  }

  /**
   * Sets fake bold on a tab's title. This is the same text view initData bolds for the first tab,
   * so the tab needs the item_tab_emoji custom view.
   */
  public static void setTabFakeBold(EraserFragment fragment, TabLayout.Tab tab,
      boolean enableFakeBold) {
    ((TextView) tab.getCustomView().findViewById(R.id.tv_emoji_text)).getPaint()
        .setFakeBoldText(enableFakeBold);
  }
}
