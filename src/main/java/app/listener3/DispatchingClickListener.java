/*
 * Routes a view click to one of many screens and dialogs through a single listener class. Each
 * constructor stores its argument as the target and fixes a selector number. onClick switches on
 * that number, casts the target back to the type that constructor took and, in most cases, calls a
 * static handler of that type with the target and the clicked view. Two cases, the restore dialog
 * and the sticker time dialog, do their work inline, and the save params case calls an instance
 * method. Target and selector are final and are set together, so each instance always takes the
 * same branch.
 */
package app.listener3;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.device.AppUtils;
import com.brivaza.base.ui.activity.InstallWxApkActivity;
import com.brivaza.base.ui.activity.WebViewActivity;
import com.brivaza.base.ui.base.BaseFragment;
import com.brivaza.base.ui.dialogs.InputDialog;
import com.brivaza.gifmaker.GifSession;
import com.brivaza.gifmaker.dialogs.AlgorithmIntroDialog;
import com.brivaza.gifmaker.dialogs.AssetDialog;
import com.brivaza.gifmaker.dialogs.CacheTaskDialog;
import com.brivaza.gifmaker.dialogs.DownloadConfirmDialog;
import com.brivaza.gifmaker.dialogs.FrameDurationDialog;
import com.brivaza.gifmaker.dialogs.GoldIntroDialog;
import com.brivaza.gifmaker.dialogs.GuideDialog;
import com.brivaza.gifmaker.dialogs.LoginDialog;
import com.brivaza.gifmaker.dialogs.ParamsIntroDialog;
import com.brivaza.gifmaker.dialogs.PermissionDialog;
import com.brivaza.gifmaker.dialogs.PhotoCountDialog;
import com.brivaza.gifmaker.dialogs.RecommendDialog;
import com.brivaza.gifmaker.dialogs.RestoreDialog;
import com.brivaza.gifmaker.dialogs.RewardDialog;
import com.brivaza.gifmaker.dialogs.SearchRecordDelDialog;
import com.brivaza.gifmaker.dialogs.SigninDialog;
import com.brivaza.gifmaker.dialogs.StickerTimeDialog;
import com.brivaza.gifmaker.dialogs.TeenPswDialog;
import com.brivaza.gifmaker.dialogs.TtfNameDialog;
import com.brivaza.gifmaker.dialogs.VipDialog;
import com.brivaza.gifmaker.store.StoreEnum;
import com.brivaza.gifmaker.ui.activities.DetainmentActivity;
import com.brivaza.gifmaker.ui.activities.MainActivity;
import com.brivaza.gifmaker.ui.activities.SaveParamsActivity;
import com.brivaza.gifmaker.ui.activities.TestActivity;
import com.brivaza.gifmaker.ui.activities.TypefaceManageActivity;
import com.brivaza.gifmaker.ui.activities.user.OrderListActivity;
import com.brivaza.gifmaker.ui.activities.user.RegisterActivity;

import kotlin.jvm.functions.Function0;

/**
 * Click listener whose handler is chosen by the constructor it was created with.
 *
 * Selector 21 belonged to a ThumbnailGuideDialog of another version of the app; this tree has no
 * such dialog and nothing shows one, so that selector is not here.
 */
public final class DispatchingClickListener implements View.OnClickListener {
    /**
     * Holds whatever the chosen constructor received. Its real type is known only through
     * selector, and the cast in onClick is correct only because both fields are assigned in the
     * same constructor.
     */
    public final Object target;
    /**
     * Ranges over 0 to 20 and 22 to 29, and each value pairs with exactly one constructor and one
     * case of the switch.
     */
    public final int selector;

    /**
     * Java picks the overload by the argument's compile-time type, so which handler runs is fixed
     * where the listener is built. A Function0 target leads to the retry handler of
     * InstallWxApkActivity, not to any handler of its own.
     */
    public DispatchingClickListener(Function0 target) {
        selector = 0;
        this.target = target;
    }

    public DispatchingClickListener(WebViewActivity target) {
        selector = 1;
        this.target = target;
    }

    public DispatchingClickListener(BaseFragment target) {
        selector = 2;
        this.target = target;
    }

    public DispatchingClickListener(InputDialog target) {
        selector = 3;
        this.target = target;
    }

    public DispatchingClickListener(AlgorithmIntroDialog target) {
        selector = 4;
        this.target = target;
    }

    public DispatchingClickListener(AssetDialog target) {
        selector = 5;
        this.target = target;
    }

    public DispatchingClickListener(CacheTaskDialog target) {
        selector = 6;
        this.target = target;
    }

    public DispatchingClickListener(DownloadConfirmDialog target) {
        selector = 7;
        this.target = target;
    }

    public DispatchingClickListener(FrameDurationDialog target) {
        selector = 8;
        this.target = target;
    }

    public DispatchingClickListener(GoldIntroDialog target) {
        selector = 9;
        this.target = target;
    }

    public DispatchingClickListener(GuideDialog target) {
        selector = 10;
        this.target = target;
    }

    public DispatchingClickListener(LoginDialog target) {
        selector = 11;
        this.target = target;
    }

    public DispatchingClickListener(PermissionDialog target) {
        selector = 12;
        this.target = target;
    }

    public DispatchingClickListener(PhotoCountDialog target) {
        selector = 13;
        this.target = target;
    }

    public DispatchingClickListener(RecommendDialog target) {
        selector = 14;
        this.target = target;
    }

    /**
     * Selector 15 keeps the restore logic in onClick itself instead of in a handler of
     * RestoreDialog.
     */
    public DispatchingClickListener(RestoreDialog target) {
        selector = 15;
        this.target = target;
    }

    public DispatchingClickListener(RewardDialog target) {
        selector = 16;
        this.target = target;
    }

    public DispatchingClickListener(SearchRecordDelDialog target) {
        selector = 17;
        this.target = target;
    }

    public DispatchingClickListener(SigninDialog target) {
        selector = 18;
        this.target = target;
    }

    /**
     * Selector 19 calls no handler of StickerTimeDialog, and onClick only dismisses the dialog.
     */
    public DispatchingClickListener(StickerTimeDialog target) {
        selector = 19;
        this.target = target;
    }

    public DispatchingClickListener(TeenPswDialog target) {
        selector = 20;
        this.target = target;
    }

    public DispatchingClickListener(TtfNameDialog target) {
        selector = 22;
        this.target = target;
    }

    public DispatchingClickListener(VipDialog target) {
        selector = 23;
        this.target = target;
    }

    public DispatchingClickListener(DetainmentActivity target) {
        selector = 24;
        this.target = target;
    }

    /**
     * Selector 25 ignores the clicked view and always opens the video decode entry of the params
     * intro.
     */
    public DispatchingClickListener(SaveParamsActivity target) {
        selector = 25;
        this.target = target;
    }

    public DispatchingClickListener(TestActivity target) {
        selector = 26;
        this.target = target;
    }

    public DispatchingClickListener(TypefaceManageActivity target) {
        selector = 27;
        this.target = target;
    }

    public DispatchingClickListener(OrderListActivity target) {
        selector = 28;
        this.target = target;
    }

    public DispatchingClickListener(RegisterActivity target) {
        selector = 29;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Cases 0 to 14, 16 to 18, 20, 22 to 24 and 26 to 29 forward the target and the view to a
        // static handler of the target's type, and the remaining cases act inline.
        switch (selector) {
            case 0:
                InstallWxApkActivity.onErrorRetryClick((Function0) target, v);
                break;
            case 1:
                WebViewActivity.onBackButtonClick((WebViewActivity) target, v);
                break;
            case 2:
                BaseFragment.onBackClick((BaseFragment) target, v);
                break;
            case 3:
                InputDialog.onCancelClick((InputDialog) target, v);
                break;
            case 4:
                AlgorithmIntroDialog.onCloseClick((AlgorithmIntroDialog) target, v);
                break;
            case 5:
                AssetDialog.onDebugClick((AssetDialog) target, v);
                break;
            case 6:
                // The dialog's third button: it closes the dialog (its other two run the cache and
                // ignore callbacks through CacheTaskClickListener).
                CacheTaskDialog.onDismissClick((CacheTaskDialog) target, v);
                break;
            case 7:
                DownloadConfirmDialog.onConfirmClick((DownloadConfirmDialog) target, v);
                break;
            case 8:
                FrameDurationDialog.onConfirmClick((FrameDurationDialog) target, v);
                break;
            case 9:
                GoldIntroDialog.onCloseClick((GoldIntroDialog) target, v);
                break;
            case 10:
                GuideDialog.onAgreeClick((GuideDialog) target, v);
                break;
            case 11:
                LoginDialog.onLoginClick((LoginDialog) target, v);
                break;
            case 12:
                PermissionDialog.onCancelClicked((PermissionDialog) target, v);
                break;
            case 13:
                PhotoCountDialog.onConfirmClicked((PhotoCountDialog) target, v);
                break;
            case 14:
                RecommendDialog.onIgnoreClicked((RecommendDialog) target, v);
                break;
            case 15:
                RestoreDialog restoreDialog = (RestoreDialog) target;
                final StoreEnum type;
                // Only operateType 0 means video. Any other value, for example 1, restores the
                // photo store instead.
                if (restoreDialog.operateType == 0) {
                    type = StoreEnum.VIDEO;
                } else {
                    type = StoreEnum.PHOTO;
                }

                // The activity is taken before any restore work, and requireActivity throws
                // IllegalStateException when the dialog has no activity.
                Activity activity = restoreDialog.requireActivity();
                // When GifSession.restore returns null, nothing is started and only the toast
                // below is shown.
                if (GifSession.restore(type) != null) {
                    Intent intent = new Intent(activity, MainActivity.class);
                    if (type == StoreEnum.VIDEO) {
                        // MainActivity gets mode 0 for a video restore and mode 2 for a photo
                        // restore. So operateType 0 gives mode 0, and operateType 1 gives mode 2.
                        intent.putExtra("mode", 0);
                    } else {
                        intent.putExtra("mode", 2);
                    }

                    activity.startActivity(intent);
                } else {
                    AppUtils.showToast("存档读取失败");
                }

                // This runs on both outcomes, after the activity has been started or the toast
                // shown.
                restoreDialog.dismiss();
                break;
            case 16:
                RewardDialog.onExchangeVipClick((RewardDialog) target, v);
                break;
            case 17:
                SearchRecordDelDialog.onCloseClick((SearchRecordDelDialog) target, v);
                break;
            case 18:
                SigninDialog.onSigninClick((SigninDialog) target, v);
                break;
            case 19:
                DialogFragment stickerTimeDialog = (StickerTimeDialog) target;
                // dismissAllowingStateLoss removes the dialog even after the host has saved its
                // state, where a plain dismiss would throw.
                stickerTimeDialog.dismissAllowingStateLoss();
                break;
            case 20:
                TeenPswDialog.onCancelClick((TeenPswDialog) target, v);
                break;
            case 22:
                TtfNameDialog.onConfirmClick((TtfNameDialog) target, v);
                break;
            case 23:
                VipDialog.onVipClick((VipDialog) target, v);
                break;
            case 24:
                DetainmentActivity.finishWithExit((DetainmentActivity) target, v);
                break;
            // Unlike the other forwarding cases, this one calls an instance method and passes no
            // view.
            case 25:
                ((SaveParamsActivity) target).showParamsIntro(ParamsIntroDialog.ParamsIntro.VIDEO_DECODE);
                break;
            case 26:
                TestActivity.previewAllFonts((TestActivity) target, v);
                break;
            case 27:
                TypefaceManageActivity.onBackButtonClick((TypefaceManageActivity) target, v);
                break;
            case 28:
                OrderListActivity.onReturnClick((OrderListActivity) target, v);
                break;
            case 29:
                RegisterActivity.onVerifyClick((RegisterActivity) target, v);
                break;
            // No constructor sets a selector outside 0 to 20 and 22 to 29, so no click falls
            // through to here.
            default:
                break;
        }
    }
}
