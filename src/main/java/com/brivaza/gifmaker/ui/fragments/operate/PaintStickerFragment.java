/*
 * Hand-drawing editor whose strokes become a bitmap sticker. initView binds the layout and click
 * handlers; initData, which relies on those views and so must run after it, fills both color rows,
 * the width bars, the three mode tabs and the paint view callback. onClick dispatches close,
 * confirm, color picking, undo and redo. Undo and redo move Stroke objects between the paint
 * view's handPaints and redoPaints lists, then refresh the tool buttons through the paint view's
 * callback. Colors come back either from the picker dialog or from onActivityResult, and both
 * paths go through applyColor keyed by request code.
 */
package com.brivaza.gifmaker.ui.fragments.operate;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.jaygoo.widget.RangeSeekBar;
import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.handpaint.HandPaintView;
import com.brivaza.gifmaker.ui.activities.MainFragmentCallback;
import com.brivaza.gifmaker.ui.adapters.ColorListAdapter;
import com.brivaza.gifmaker.utils.CommonDecoration;
import com.brivaza.image_picker.MediaPicker;
import com.valdano.library.dialog.ColorPickerDialog;
import com.valdano.library.views.CircleColorView;

import java.util.ArrayList;
import java.util.List;

import stickerholder.StickerBitmap;
import app.ui.listeners.ColorPickerLauncher;
import app.ui.listeners.HandPaintModeListener;
import app.ui.listeners.PaintArrowColorListener;
import app.ui.listeners.PaintCustomColorListener;
import app.ui.listeners.PaintEraserWidthListener;
import app.ui.listeners.PaintTabListener;
import app.ui.listeners.PaintWidthListener;
import strokes.Stroke;

public class PaintStickerFragment extends BaseGifFragment implements View.OnClickListener {

    /**
     * Index shared by the first selected tab, the paint view's starting mode and the first visible
     * panel.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Tool panels in the order pen, arrow, eraser. showPanel treats a position as an index into
     * this list, so the order must line up with the tab order built in initData.
     */
    public List<View> panels = new ArrayList<>();

    public HandPaintView paintView;
    public ImageView backButton;
    public ImageView confirmButton;

    public LinearLayout penColorLayout;
    public CircleColorView penColorView;
    public RecyclerView penColorList;
    public TabLayout modeTabs;
    public ImageView undoButton;
    public ImageView redoButton;

    public RelativeLayout penPanel;
    public RelativeLayout arrowPanel;
    public RelativeLayout eraserPanel;

    public CircleColorView arrowColorView;
    public RecyclerView arrowColorList;
    public ColorListAdapter arrowColorAdapter;
    public LinearLayout arrowColorLayout;
    public RangeSeekBar penWidthSeekBar;
    public ColorListAdapter penColorAdapter;
    public RangeSeekBar arrowWidthSeekBar;

    @Override
    public int getRootView() {
        return R.layout.fragment_paint_edit;
    }

    @Override
    public void initView(View view) {
        paintView = view.findViewById(R.id.paintView);
        RelativeLayout panelLayout = view.findViewById(R.id.paintPanel);
        backButton = view.findViewById(R.id.paintBackButton);
        confirmButton = view.findViewById(R.id.paintConfirmButton);
        LinearLayout penColorParent = view.findViewById(R.id.penColorParent);
        penColorView = view.findViewById(R.id.penColorView);
        penColorList = view.findViewById(R.id.penColorList);
        penColorLayout = view.findViewById(R.id.penColorLayout);
        modeTabs = view.findViewById(R.id.paintTypeTabs);
        undoButton = view.findViewById(R.id.paintBackTool);
        redoButton = view.findViewById(R.id.paintAheadTool);

        penPanel = view.findViewById(R.id.penPanel);
        arrowPanel = view.findViewById(R.id.arrowPanel);
        arrowColorView = view.findViewById(R.id.arrowColorView);
        arrowColorList = view.findViewById(R.id.arrowColorList);
        arrowColorLayout = view.findViewById(R.id.arrowColorLayout);
        eraserPanel = view.findViewById(R.id.eraserPanel);
        penWidthSeekBar = view.findViewById(R.id.rangeSeekBar);
        arrowWidthSeekBar = view.findViewById(R.id.arrowRangeBar);

        // Insertion order fixes the panel indices 0, 1 and 2 that showPanel uses.
        panels.add(penPanel);
        panels.add(arrowPanel);
        panels.add(eraserPanel);

        backButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        penColorLayout.setOnClickListener(this);
        arrowColorLayout.setOnClickListener(this);
        undoButton.setOnClickListener(this);
        redoButton.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Horizontal swatch row for the pen color. Taps on it go to PaintCustomColorListener,
        // which is set below.
        penColorList.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        penColorAdapter = new ColorListAdapter(mActivity);
        penColorList.setAdapter(penColorAdapter);
        penColorList.addItemDecoration(new CommonDecoration(0, 10));
        // The same fully opaque color (alpha byte 0xFF) starts as both the pen and the arrow
        // color, so the swatch views and the paint view agree before any pick.
        int defaultColor = 0xFF1E953F;
        penColorView.setCustomColor(defaultColor);
        paintView.setNormalColor(defaultColor);
        penColorAdapter.listener = new PaintCustomColorListener(this);
        // Progress 30 is the starting position of the pen width bar; later moves are reported to
        // PaintWidthListener.
        penWidthSeekBar.setProgress(30f);
        penWidthSeekBar.setOnRangeChangedListener(new PaintWidthListener(this));

        arrowColorList.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        arrowColorAdapter = new ColorListAdapter(mActivity);
        arrowColorList.setAdapter(arrowColorAdapter);
        arrowColorList.addItemDecoration(new CommonDecoration(0, 10));
        arrowColorView.setCustomColor(defaultColor);
        paintView.setArrowColor(defaultColor);
        arrowColorAdapter.listener = new PaintArrowColorListener(this);
        arrowWidthSeekBar.setProgress(30f);
        arrowWidthSeekBar.setOnRangeChangedListener(new PaintEraserWidthListener(this));
        // Three tab titles, added in order, so tab i lines up with panels index i and with paint
        // view mode i.
        String[] paintModes = new String[]{"画笔", "箭头", "橡皮擦"};
        for (String mode : paintModes) {
            TabLayout.Tab tab = modeTabs.newTab();
            // Inflated with attachToRoot false because setCustomView places the view in the tab
            // itself. setTabBold later looks up tabTitleText inside this view.
            View tabView = LayoutInflater.from(mActivity).inflate(R.layout.layout_tab_cstom, modeTabs, false);
            ((TextView) tabView.findViewById(R.id.tabTitleText)).setText(mode);
            tab.setCustomView(tabView);
            modeTabs.addTab(tab);
        }
        modeTabs.addOnTabSelectedListener(new PaintTabListener(this));
        // The first tab added to an empty TabLayout is selected automatically, before the listener
        // above existed, so no selection event reaches it. The first tab is therefore bolded by
        // hand.
        setTabBold(this, modeTabs.getTabAt(DEFAULT_INDEX), true);
        // Mode, bold tab and visible panel all use DEFAULT_INDEX, so the three start in step.
        paintView.setMode(DEFAULT_INDEX);
        // onClick later casts this callback back to HandPaintModeListener to update the undo and
        // redo buttons.
        paintView.setOperateCallback(new HandPaintModeListener(this));
        showPanel(DEFAULT_INDEX);

    }

    /**
     * Toggles fake bold on the title's paint. The tab must carry the custom view made in initData;
     * otherwise getCustomView returns null and this throws.
     */
    public static void setTabBold(PaintStickerFragment fragment, TabLayout.Tab tab, boolean isBold) {
        TabLayout.Tab normalTab = tab;
        View customNormalView = normalTab.getCustomView();
        ((TextView) customNormalView.findViewById(R.id.tabTitleText)).getPaint().setFakeBoldText(isBold);
    }

    /**
     * Shows only the panel at position and hides the others with GONE so they take no space. A
     * position outside 0..2 hides all three.
     */
    public void showPanel(int position) {
        for (int i = 0, size = panels.size(); i < size; i++) {
            View view = panels.get(i);
            if (i == position) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Back closes without saving anything drawn. With no listener, the fragment removes
            // itself.
            case R.id.paintBackButton:
                if (listener == null) {
                    removeSelf();
                } else {
                    ((MainFragmentCallback) listener).closeFragment(this);
                }
                break;
            case R.id.paintConfirmButton:
                if (listener == null) {
                    removeSelf();
                } else {
                    // A null bitmap skips the save, but the editor still closes.
                    Bitmap paintBit = paintView.getPaintBit();
                    if (paintBit != null) {
                        ((MainFragmentCallback) listener).saveGif(new StickerBitmap(paintBit));
                    }
                    ((MainFragmentCallback) listener).closeFragment(this);
                }
                break;
            case R.id.penColorLayout:
                // Request code 741 marks a pen color pick. applyColor and onActivityResult branch
                // on this same value.
                openColorPicker(741);
                break;
            case R.id.arrowColorLayout:
                // 747 marks an arrow color pick, and applyColor sends it to the arrow branch.
                openColorPicker(747);
                break;
            case R.id.paintBackTool:
                // Runs only when strokes exist. For example, with strokes A and B drawn and
                // nothing undone, B moves over, leaving handPaints [A] and redoPaints [B].
                if (paintView.hasHandPaints()) {
                    // move the last drawn stroke onto the redo list
                    if (paintView.handPaints.size() > 0) {
                        Stroke last = paintView.handPaints.get(paintView.handPaints.size() - 1);
                        paintView.redoPaints.add(last);
                        paintView.handPaints.remove(last);
                    }
                    // Redraws the view without the moved stroke, then enables or disables the undo
                    // and redo buttons from the new state of both lists.
                    paintView.invalidate();
                    // The callback installed in initData is a HandPaintModeListener, so the cast
                    // below holds as long as nothing replaces it.
                    HandPaintView.OperateCallback callback = paintView.operateCallback;
                    if (callback != null) {
                        ((HandPaintModeListener) callback).updateToolButtons(paintView.hasHandPaints(), paintView.hasRedoPaints());
                    }
                }
                break;
            case R.id.paintAheadTool:
                // Mirrors undo. Continuing the example, B moves from redoPaints back to
                // handPaints, giving [A, B] and an empty redo list.
                if (paintView.hasRedoPaints()) {
                    // move the last undone stroke back onto the drawn list
                    if (paintView.redoPaints.size() > 0) {
                        Stroke last = paintView.redoPaints.get(paintView.redoPaints.size() - 1);
                        paintView.handPaints.add(last);
                        paintView.redoPaints.remove(last);
                    }
                    paintView.invalidate();
                    HandPaintView.OperateCallback callback = paintView.operateCallback;
                    if (callback != null) {
                        ((HandPaintModeListener) callback).updateToolButtons(paintView.hasHandPaints(), paintView.hasRedoPaints());
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens the color dialog tagged with code. Its absorber action instead starts a gallery pick
     * through MediaPicker, passes the same code to ColorPickerLauncher and dismisses the dialog. A
     * color chosen in the dialog itself comes back with its request code and goes straight to
     * applyColor.
     */
    public final void openColorPicker(final int code) {
        final ColorPickerDialog dialog = new ColorPickerDialog();
        dialog.setAbsorberCallback(new ColorPickerDialog.AbsorberCallback() {
            @Override
            public void call() {
                MediaPicker.selectImage(
                        getChildFragmentManager(),
                        MediaPicker.Option.gallery(),
                        new ColorPickerLauncher(PaintStickerFragment.this, code)
                );
                dialog.dismiss();
            }
        });
        dialog.setColorPickerCallback(code, new ColorPickerDialog.ColorPickerCallback() {
            @Override
            public void onColorSelected(int requestCode, int color) {
                applyColor(color, requestCode);
            }
        });
        // Shown on the child fragment manager, so the dialog belongs to this fragment rather than
        // to the activity.
        dialog.safeShow(getChildFragmentManager(), "color_pick");
    }

    // code 741 is the pen color, anything else the arrow color
    public final void applyColor(int color, int code) {
        if (code == 741) {
            penColorView.setCustomColor(color);
            paintView.setNormalColor(color);
        } else {
            arrowColorView.setCustomColor(color);
            paintView.setArrowColor(color);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either code with RESULT_OK passes the intent's color extra to applyColor, using 0 when
        // the extra is absent. Any other request code, or a cancelled result, leaves both colors
        // unchanged.
        if (requestCode == 741 && resultCode == Activity.RESULT_OK) {
            applyColor(data.getIntExtra("color", 0), requestCode);
        } else if (requestCode == 747 && resultCode == Activity.RESULT_OK) {
            applyColor(data.getIntExtra("color", 0), requestCode);
        }
    }
}
