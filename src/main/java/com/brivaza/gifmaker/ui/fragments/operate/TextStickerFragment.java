/*
 * Text sticker editor that either creates a new sticker or edits an existing one, depending on
 * whether stickerOption was set before initData. initData builds six option tabs and six option
 * pages, all handed the same TextSticker, then binds the text box and preview to it and installs
 * TextRefreshListener as its listener. Typing writes the text into the sticker and asks that
 * listener to redraw. Confirm either adds a new sticker to the main sticker view and notifies the
 * mode controller, or, when editing, makes the existing one visible and redraws; in both cases the
 * fragment then closes.
 */
package com.brivaza.gifmaker.ui.fragments.operate;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.ui.activities.MainFragmentCallback;
import com.brivaza.gifmaker.ui.adapters.CommonVpAdapter;
import com.brivaza.gifmaker.ui.fragments.text.BaseTextFragment;
import com.brivaza.gifmaker.ui.fragments.text.TextBorderFragment;
import com.brivaza.gifmaker.ui.fragments.text.TextPaddingFragment;
import com.brivaza.gifmaker.ui.fragments.text.TextShadowFragment;
import com.brivaza.gifmaker.ui.fragments.text.TextStyleFragment;
import com.brivaza.gifmaker.ui.fragments.text.TextTemplateFragment;
import com.brivaza.gifmaker.ui.fragments.text.TextTypefaceFragment;
import com.brivaza.gifmaker.views.NoScrollViewPager;
import com.brivaza.gifmaker.views.TextPreviewView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.device.AppUtils;
import app.ui.listeners.TextRefreshListener;
import app.ui.listeners.TextTabListener;
import sticker.TextSticker;
import sticker2.Sticker;

public class TextStickerFragment extends BaseGifFragment implements View.OnClickListener {

    public TextPreviewView previewView;
    public EditText textInput;
    public ImageView confirmButton;
    public TabLayout styleTabs;
    public NoScrollViewPager optionPager;
    /**
     * Set this before initData to edit an existing sticker; leave it null to create a new one.
     */
    public TextSticker stickerOption;
    /**
     * Fixed once in initData and read by confirm to choose between adding a sticker and updating
     * one.
     */
    public boolean isEditing;

    @Override
    public int getRootView() {
        return R.layout.fragment_text_edit;
    }

    @Override
    public boolean isNeedLazyLoad() {
        return true;
    }

    @Override
    public void initView(View view) {
        RelativeLayout panel = view.findViewById(R.id.textStickerPanel);
        textInput = view.findViewById(R.id.textInput);
        confirmButton = view.findViewById(R.id.textConfirmButton);
        styleTabs = view.findViewById(R.id.textStyleTabs);
        previewView = view.findViewById(R.id.textPreviewView);
        optionPager = view.findViewById(R.id.textOptionPager);

        confirmButton.setOnClickListener(this);
        textInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Returns early until initData has set stickerOption, so text changes before that
                // are not stored.
                if (stickerOption == null) {
                    return;
                }
                String originalStr = s.toString();
                String aim = TextUtils.isEmpty(originalStr) ? "" : originalStr;
                stickerOption.content = aim;
                // Redraws only once a listener is installed. The cast assumes the
                // TextRefreshListener set in initData.
                if (stickerOption.listener != null) {
                    ((TextRefreshListener) stickerOption.listener).redrawText();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void initData() {
        // Edit mode must be decided before the null check below replaces a missing option with a
        // new TextSticker; otherwise every open would count as editing.
        isEditing = stickerOption != null;
        if (stickerOption == null) {
            stickerOption = new TextSticker();
        }
        // Six tab titles, in the same order as the six pages added below, so tab i maps to page i.
        String[] options = new String[]{"模板", "样式", "描边", "间距", "字体", "阴影"};
        for (String option : options) {
            TabLayout.Tab tab = styleTabs.newTab();
            View tabView = LayoutInflater.from(mActivity).inflate(R.layout.layout_tab_cstom, styleTabs, false);
            ((TextView) tabView.findViewById(R.id.tabTitleText)).setText(option);
            tab.setCustomView(tabView);
            styleTabs.addTab(tab);
        }
        // Added after the tabs, so the automatic selection of the first added tab never reaches
        // it. That is why the first tab is bolded by hand on the next line.
        styleTabs.addOnTabSelectedListener(new TextTabListener(this));
        setTabBold(this, styleTabs.getTabAt(0), true);
        List<BaseTextFragment> fragments = new ArrayList<>();
        fragments.add(new TextTemplateFragment());
        fragments.add(new TextStyleFragment());
        fragments.add(new TextBorderFragment());
        fragments.add(new TextPaddingFragment());
        fragments.add(new TextTypefaceFragment());
        fragments.add(new TextShadowFragment());
        for (BaseTextFragment fragment : fragments) {
            // Every page is handed the same stickerOption that the preview and the text box use.
            fragment.setTextStickerOptionBean(stickerOption);
        }
        CommonVpAdapter optionAdapter = new CommonVpAdapter(
                getChildFragmentManager(),
                fragments
        );
        optionPager.setAdapter(optionAdapter);
        optionPager.setOffscreenPageLimit(fragments.size());
        styleTabs.getTabAt(0).select();
        // setText fires onTextChanged, which stores the same text back into stickerOption, and the
        // cursor is then moved to the end. content must be non-null here, or length() throws.
        textInput.setText(stickerOption.content);
        textInput.setSelection(stickerOption.content.length());
        // Installed after setText, so filling in the initial text does not trigger this fragment's
        // TextRefreshListener; later keystrokes do.
        stickerOption.listener = new TextRefreshListener(this);
        previewView.setTextStickerOptionBean(stickerOption);
        previewView.invalidate();
    }

    /**
     * Same fake-bold toggle as the paint editor's. The tab must carry the custom view inflated in
     * initData.
     */
    public static void setTabBold(TextStickerFragment fragment, TabLayout.Tab tab, boolean isBold) {
        View customView = tab.getCustomView();
        ((TextView) customView.findViewById(R.id.tabTitleText)).getPaint().setFakeBoldText(isBold);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textConfirmButton:
                if (listener == null) {
                    removeSelf();
                } else {
                    // The analytics event is sent on every confirm tap before the empty-text
                    // check, so rejected taps are counted too.
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("text_sticker_init", "comfirm");
                    MobclickAgent.onEventObject(mActivity, "gif_text_sticker", params);
                    // Empty text shows a toast and keeps the editor open, without adding or
                    // changing any sticker.
                    if (TextUtils.isEmpty(textInput.getText().toString())) {
                        AppUtils.showToast("请输入文字");
                        return;
                    }
                    // isEditing selects exactly one of the two blocks below.
                    if (listener != null && !isEditing) {
                        MainFragmentCallback callback = (MainFragmentCallback) listener;
                        // A new sticker is created on the main sticker view from stickerOption and
                        // handed to the mode controller.
                        Sticker sticker = callback.mainActivity.stickerView.addElvaraSticker(stickerOption);
                        callback.mainActivity.modeController.onStickerAdded(sticker);
                        ((MainFragmentCallback) listener).closeFragment(TextStickerFragment.this);
                    }
                    if (listener != null && isEditing) { // 修改
                        // When editing, the changes are already held in stickerOption, so this
                        // branch only sets visible and redraws the sticker view.
                        stickerOption.visible = true;
                        ((MainFragmentCallback) listener).mainActivity.stickerView.invalidate();
                        ((MainFragmentCallback) listener).closeFragment(TextStickerFragment.this);
                    }
                }
                break;
            default:
                break;
        }
    }
}
