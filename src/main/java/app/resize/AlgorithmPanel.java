/*
 * Drives the optional encoding-parameter panel of a resize screen. It binds views looked up by id
 * in the activity, so the activity's layout must already be set, and keeps an AlgorithmParamBean
 * in step with the palette, diff and dither controls. Tapping the protocol row toggles the panel
 * for VIP or trial users and otherwise opens a login or VIP dialog. A ParamListener is told which
 * bean is active. Re-enabling the panel replaces paramBean, and every control listener reads that
 * field when it fires, so later edits go to the new bean.
 */
package app.resize;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.jaygoo.widget.RangeSeekBar;
import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.bean.AlgorithmParamBean;
import com.brivaza.gifmaker.dialogs.AlgorithmIntroDialog;
import com.brivaza.gifmaker.dialogs.LoginDialog;
import com.brivaza.gifmaker.dialogs.ParamsIntroDialog;
import com.brivaza.gifmaker.dialogs.VipDialog;

import app.device.AppUtils;
import app.gif.GifSettings;
import app.gifmaker.presenter.UserInfoHolder;

public class AlgorithmPanel implements View.OnClickListener {
    public FragmentActivity activity;
    public TextView protocol;
    public RelativeLayout protocolLayout;
    public ImageView enableSwitch;
    public LinearLayout content;
    public RadioGroup group;
    public TextView qualityHint;
    public RangeSeekBar qualitySeek;
    public Switch paletteSwitch;
    public Switch ditherSwitch;
    public TextView palHint;
    public TextView dithHint;

    public UserInfoHolder userManager = UserInfoHolder.getInstance();
    /**
     * Holds the current parameter set; a fresh instance replaces it each time the panel is
     * re-enabled, so earlier settings are dropped.
     */
    public AlgorithmParamBean paramBean = new AlgorithmParamBean();
    /**
     * Receives the active bean, or null when the panel is switched off. onClick calls it without a
     * null check, so it has to be assigned before a VIP or trial user taps the protocol row.
     */
    public ParamListener listener;

    public AlgorithmPanel(FragmentActivity activity) {
        this.activity = activity;
        LinearLayout root = activity.findViewById(R.id.bottom_panel);
        protocol = activity.findViewById(R.id.text_protocol);
        protocolLayout = activity.findViewById(R.id.layout_protocol);
        enableSwitch = activity.findViewById(R.id.button_switch);
        content = activity.findViewById(R.id.layout_pro_content);
        LinearLayout lyDith = activity.findViewById(R.id.layout_dither);
        group = activity.findViewById(R.id.group_dither);
        RadioButton autoDither = activity.findViewById(R.id.button_dither_auto);
        RadioButton forceDither = activity.findViewById(R.id.button_dither_force);
        RadioButton notDither = activity.findViewById(R.id.button_dither_not);
        LinearLayout lyQuality = activity.findViewById(R.id.layout_quality);
        qualityHint = activity.findViewById(R.id.text_quality);
        qualitySeek = activity.findViewById(R.id.seek_quality);
        LinearLayout lyPalette = activity.findViewById(R.id.layout_palette);
        paletteSwitch = activity.findViewById(R.id.switch_palette);
        LinearLayout lyDiff = activity.findViewById(R.id.layout_diff);
        ditherSwitch = activity.findViewById(R.id.switch_diff);
        palHint = activity.findViewById(R.id.text_palette);
        dithHint = activity.findViewById(R.id.text_diff);

        ((TextView) activity.findViewById(R.id.text_dither)).setOnClickListener(this);
        protocol.setOnClickListener(this);
        palHint.setOnClickListener(this);
        dithHint.setOnClickListener(this);
        qualityHint.setOnClickListener(this);
        protocolLayout.setOnClickListener(this);

        //关闭调色盘时必须关闭帧间差异
        paletteSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
                paramBean.setPalette(isChecked);
                // Unchecking ditherSwitch fires its own listener, which writes setDiff(false), so
                // both flags end up false.
                if (!isChecked && ditherSwitch.isChecked()){
                    ditherSwitch.setChecked(false);
                }
            }
        });
        //打开帧间差异时必须打开调色盘
        ditherSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
                if (isChecked) {
                    if (!paletteSwitch.isChecked()){
                        // Checking the palette switch runs the palette listener first, so
                        // setPalette(true) is written before setDiff(true) below.
                        paletteSwitch.setChecked(true);
                    }
                }
                paramBean.setDiff(isChecked);
            }
        });
    }

    /**
     * Safe to call repeatedly, because setOn...Listener replaces the previous radio-group and
     * seek-bar listeners rather than stacking them.
     */
    public void refreshState() {
        //更新dither模式
        group.setOnCheckedChangeListener(new DitherListener(this));
        // 更新当前质量
        float ratio = GifSettings.instance.ratio;
        // The stored ratio is multiplied by 100 to get the seek value, e.g. 0.75 becomes 75.
        qualitySeek.setProgress(ratio*100);
        qualitySeek.setOnRangeChangedListener(new RangeChangeListener(this));

        // This only opens the panel; for other users the switch and content keep whatever state
        // they already have.
        if (AppUtils.isVipOrTrial()){
            enableSwitch.setSelected(true);
            content.setVisibility(View.VISIBLE);
        }
    }

    public void showParamsIntro(ParamsIntroDialog.ParamsIntro intro) {
        ParamsIntroDialog dialog = new ParamsIntroDialog();
        dialog.setData(intro);
        dialog.safeShow(activity.getSupportFragmentManager(),"paramsIntroDialog");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.text_dither:
                showParamsIntro(ParamsIntroDialog.ParamsIntro.DITHER);
                break;
            case R.id.text_protocol:
                new AlgorithmIntroDialog().show(activity.getSupportFragmentManager(),"dialog_intro");
                break;
            case R.id.text_quality:
                showParamsIntro(ParamsIntroDialog.ParamsIntro.QUALITY);
                break;
            case R.id.text_palette:
                showParamsIntro(ParamsIntroDialog.ParamsIntro.PALETTE);
                break;
            case R.id.text_diff:
                showParamsIntro(ParamsIntroDialog.ParamsIntro.DIFF);
                break;
            case R.id.layout_protocol:
                // The on/off state lives only in enableSwitch's selected flag, not in a field.
                if (AppUtils.isVipOrTrial()){
                    if (enableSwitch.isSelected()){
                        enableSwitch.setSelected(false);
                        // Null tells the listener that custom parameters are off.
                        listener.onParamChanged(null);
                        content.setVisibility(View.GONE);
                    }else {
                        enableSwitch.setSelected(true);
                        // The new bean is reported before refreshState rebinds the controls.
                        paramBean = new AlgorithmParamBean();
                        listener.onParamChanged(paramBean);
                        content.setVisibility(View.VISIBLE);
                        refreshState();
                    }
                }else {
                    // 未登录先登录，已登录但不是VIP则提示开通
                    if (!userManager.isLoggedIn()){
                        new LoginDialog().show(activity.getSupportFragmentManager(),"dialog_login");
                    }else if (!AppUtils.isVip()){
                        new VipDialog().show(activity.getSupportFragmentManager(),"dialog_vip");
                    }
                }
                break;
        }
    }

    /**
     * Implemented by the host screen. The argument is the live bean that later control changes
     * mutate, or null when the panel is turned off.
     */
    public interface ParamListener{
        void onParamChanged(AlgorithmParamBean paramBean);
    }
}
