/*
 * Turns a click into a call on one of many screens or dialogs. The constructor overload chosen for
 * the caller's type records a fixed index next to the target. onClick switches on that index,
 * casts the target back to the matching type, and hands it and the clicked view to that type's
 * static handler. Most cases only forward. The sticker-time case does its work inline: it reads
 * the dialog's range seek bar, edits the sticker and elvara views, and then dismisses. Index and
 * target are final and set together, so each listener stays tied to one target.
 */
package app.click;

import app.elvara.ElvaraPresenter;
import app.elvara.StickerTimeListener;

import com.brivaza.base.ui.base.BaseActivity;
import com.brivaza.base.ui.dialogs.InputDialog;
import com.brivaza.base.ui.dialogs.SelectListDialog;
import com.brivaza.gifmaker.dialogs.AssetDialog;
import com.brivaza.gifmaker.dialogs.DownloadConfirmDialog;
import com.brivaza.gifmaker.dialogs.FrameDurationDialog;
import com.brivaza.gifmaker.dialogs.GuideDialog;
import com.brivaza.gifmaker.dialogs.LogoutDialog;
import com.brivaza.gifmaker.dialogs.ParamsIntroDialog;
import com.brivaza.gifmaker.dialogs.PermissionDialog;
import com.brivaza.gifmaker.dialogs.PhotoCountDialog;
import com.brivaza.gifmaker.dialogs.RecommendDialog;
import com.brivaza.gifmaker.dialogs.SearchRecordDelDialog;
import com.brivaza.gifmaker.dialogs.SigninDialog;
import com.brivaza.gifmaker.dialogs.StickerTimeDialog;
import com.brivaza.gifmaker.dialogs.TeenPswDialog;
import com.brivaza.gifmaker.dialogs.VipDialog;
import com.brivaza.gifmaker.ui.activities.DetainmentActivity;
import com.brivaza.gifmaker.ui.activities.VideoActivity;
import com.brivaza.gifmaker.ui.activities.user.BindActivity;
import com.brivaza.gifmaker.ui.activities.user.LoginActivity;
import com.brivaza.gifmaker.ui.activities.user.PayResultActivity;
import com.brivaza.image_picker.CustomMultiImagePickerActivity;
import com.brivaza.image_picker.PickNewImageHolder;

/**
 * One listener class serves many screens. Each constructor binds a target and fixes an index, and
 * onClick routes the click to that target's handler by index.
 *
 * Index 16 belonged to a ThumbnailGuideDialog of another version of the app; this tree has no such
 * dialog and nothing shows one, so that index is not here.
 */
public final class ClickListener implements android.view.View.OnClickListener {

    /**
     * Set by the constructor overload and read by onClick's switch, where a value with no case
     * falls to the default branch. Constructors assign 0 to 15 and 17 to 24, and 24 is the only
     * one that reaches default.
     */
    public final int index;
    /**
     * Held as Object and cast back in onClick. The cast matches because this field is set only by
     * the constructor that also fixes the index for that type.
     */
    public final Object target;

    /**
     * Every overload below follows this pattern: the parameter type alone decides the index. Java
     * picks the overload from the argument's static type at compile time, so a subclass gets the
     * index of its most specific declared parameter type.
     */
    public ClickListener(BaseActivity target) {
        this.index = 0;
        this.target = target;
    }

    public ClickListener(InputDialog target) {
        this.index = 1;
        this.target = target;
    }

    public ClickListener(SelectListDialog target) {
        this.index = 2;
        this.target = target;
    }

    public ClickListener(AssetDialog target) {
        this.index = 3;
        this.target = target;
    }

    public ClickListener(DownloadConfirmDialog target) {
        this.index = 4;
        this.target = target;
    }

    public ClickListener(FrameDurationDialog target) {
        this.index = 5;
        this.target = target;
    }

    public ClickListener(GuideDialog target) {
        this.index = 6;
        this.target = target;
    }

    public ClickListener(LogoutDialog target) {
        this.index = 7;
        this.target = target;
    }

    public ClickListener(ParamsIntroDialog target) {
        this.index = 8;
        this.target = target;
    }

    public ClickListener(PermissionDialog target) {
        this.index = 9;
        this.target = target;
    }

    public ClickListener(PhotoCountDialog target) {
        this.index = 10;
        this.target = target;
    }

    public ClickListener(RecommendDialog target) {
        this.index = 11;
        this.target = target;
    }

    public ClickListener(SearchRecordDelDialog target) {
        this.index = 12;
        this.target = target;
    }

    public ClickListener(SigninDialog target) {
        this.index = 13;
        this.target = target;
    }

    public ClickListener(StickerTimeDialog target) {
        this.index = 14;
        this.target = target;
    }

    public ClickListener(TeenPswDialog target) {
        this.index = 15;
        this.target = target;
    }

    /**
     * The index jumps from 15 to 17; onClick has no case 16 and no constructor produces it.
     */
    public ClickListener(VipDialog target) {
        this.index = 17;
        this.target = target;
    }

    public ClickListener(DetainmentActivity target) {
        this.index = 18;
        this.target = target;
    }

    public ClickListener(VideoActivity target) {
        this.index = 19;
        this.target = target;
    }

    public ClickListener(BindActivity target) {
        this.index = 20;
        this.target = target;
    }

    public ClickListener(LoginActivity target) {
        this.index = 21;
        this.target = target;
    }

    public ClickListener(PayResultActivity target) {
        this.index = 22;
        this.target = target;
    }

    public ClickListener(CustomMultiImagePickerActivity target) {
        this.index = 23;
        this.target = target;
    }

    /**
     * Index 24 has no explicit case and is handled by onClick's default branch.
     */
    public ClickListener(PickNewImageHolder target) {
        this.index = 24;
        this.target = target;
    }

    /**
     * Runs on each click of the view this listener is set on. What happens depends only on the
     * index fixed at construction; most cases pass the view on unchanged, while cases 14, 18 and
     * 19 ignore it.
     */
    @Override
    public final void onClick(android.view.View view) {
        switch (index) {
            case 0: {
                // Casts and delegates to a static handler that takes the target first and the view
                // second. Cases 1 to 13, 15, 17 and 20 to 23 have the same shape.
                com.brivaza.base.ui.base.BaseActivity.dispatchTopBackClick(((com.brivaza.base.ui.base.BaseActivity) (target)), view);
                break;
            }
            case 1: {
                com.brivaza.base.ui.dialogs.InputDialog.onConfirmClick(((com.brivaza.base.ui.dialogs.InputDialog) (target)), view);
                break;
            }
            case 2: {
                com.brivaza.base.ui.dialogs.SelectListDialog.onDismissClick(((com.brivaza.base.ui.dialogs.SelectListDialog) (target)), view);
                break;
            }
            case 3: {
                com.brivaza.gifmaker.dialogs.AssetDialog.onCloseClick(((com.brivaza.gifmaker.dialogs.AssetDialog) (target)), view);
                break;
            }
            case 4: {
                com.brivaza.gifmaker.dialogs.DownloadConfirmDialog.onCancelClick(((com.brivaza.gifmaker.dialogs.DownloadConfirmDialog) (target)), view);
                break;
            }
            case 5: {
                com.brivaza.gifmaker.dialogs.FrameDurationDialog.onCancelClick(((com.brivaza.gifmaker.dialogs.FrameDurationDialog) (target)), view);
                break;
            }
            case 6: {
                com.brivaza.gifmaker.dialogs.GuideDialog.onQuitClick(((com.brivaza.gifmaker.dialogs.GuideDialog) (target)), view);
                break;
            }
            case 7: {
                com.brivaza.gifmaker.dialogs.LogoutDialog.onCloseClick(((com.brivaza.gifmaker.dialogs.LogoutDialog) (target)), view);
                break;
            }
            case 8: {
                com.brivaza.gifmaker.dialogs.ParamsIntroDialog.onCloseClicked(((com.brivaza.gifmaker.dialogs.ParamsIntroDialog) (target)), view);
                break;
            }
            case 9: {
                com.brivaza.gifmaker.dialogs.PermissionDialog.onConfirmClicked(((com.brivaza.gifmaker.dialogs.PermissionDialog) (target)), view);
                break;
            }
            case 10: {
                com.brivaza.gifmaker.dialogs.PhotoCountDialog.onCancelClicked(((com.brivaza.gifmaker.dialogs.PhotoCountDialog) (target)), view);
                break;
            }
            case 11: {
                com.brivaza.gifmaker.dialogs.RecommendDialog.onConfirmClicked(((com.brivaza.gifmaker.dialogs.RecommendDialog) (target)), view);
                break;
            }
            case 12: {
                com.brivaza.gifmaker.dialogs.SearchRecordDelDialog.onConfirmDeleteClick(((com.brivaza.gifmaker.dialogs.SearchRecordDelDialog) (target)), view);
                break;
            }
            case 13: {
                com.brivaza.gifmaker.dialogs.SigninDialog.onCloseClick(((com.brivaza.gifmaker.dialogs.SigninDialog) (target)), view);
                break;
            }
            case 14: {
                com.brivaza.gifmaker.dialogs.StickerTimeDialog obj = ((com.brivaza.gifmaker.dialogs.StickerTimeDialog) (target));
                // With no callback the range is not read and nothing is changed, but the dialog
                // still closes below.
                if (obj.callback != null) {
                    // Seek bar progress is a float and the int cast truncates, so 1500.7 and
                    // 3000.2 become 1500 and 3000. Bounds that differ only in their fractions,
                    // such as 2000.3 and 2000.9, both become 2000 and take the removal branch.
                    int stime = (int) obj.rangeSeekBar.getLeftSeekBar().getProgress();
                    int etime = (int) obj.rangeSeekBar.getRightSeekBar().getProgress();
                    StickerTimeDialog.Callback2 callback2 = obj.callback;
                    // The callback must be a StickerTimeListener, because the cast throws
                    // ClassCastException for any other Callback2. Its listener chain leads to the
                    // ElvaraPresenter whose views are edited.
                    StickerTimeListener listener = (StickerTimeListener) callback2;
                    if (stime == etime) { // 入画面即出
                        // Equal start and end leave no visible span, so the sticker and its
                        // elvara are removed instead of adjusted.
                        listener.listener.outer.stickerView.removeSticker(listener.sticker);
                        listener.listener.outer.elvaraView.delete();
                    } else {
                        // Unequal bounds reshape the elvara's time span against the editor's
                        // full duration, and then the sticker view redraws.
                        ElvaraPresenter outer = listener.listener.outer;
                        outer.elvaraView.adjustElvaraForTime(stime, etime, outer.editorController.getDuration());
                        listener.listener.outer.stickerView.invalidate();
                    }
                }
                // Runs whether or not a callback was set. The state-loss-tolerant dismiss avoids
                // the exception a plain dismiss throws once the host's state is already saved.
                obj.dismissAllowingStateLoss();
                break;
            }
            case 15: {
                com.brivaza.gifmaker.dialogs.TeenPswDialog.onConfirmClick(((com.brivaza.gifmaker.dialogs.TeenPswDialog) (target)), view);
                break;
            }
            case 17: {
                com.brivaza.gifmaker.dialogs.VipDialog.onCancelClick(((com.brivaza.gifmaker.dialogs.VipDialog) (target)), view);
                break;
            }
            case 18: {
                com.brivaza.gifmaker.ui.activities.DetainmentActivity obj = ((com.brivaza.gifmaker.ui.activities.DetainmentActivity) (target));
                int defaultValue = com.brivaza.gifmaker.ui.activities.DetainmentActivity.DEFAULT_VALUE;
                // Closes the activity directly instead of going through a handler; case 19 does
                // the same for VideoActivity.
                obj.finish();
                break;
            }
            case 19: {
                com.brivaza.gifmaker.ui.activities.VideoActivity obj = ((com.brivaza.gifmaker.ui.activities.VideoActivity) (target));
                int defaultIndex = com.brivaza.gifmaker.ui.activities.VideoActivity.DEFAULT_INDEX;
                obj.finish();
                break;
            }
            case 20: {
                com.brivaza.gifmaker.ui.activities.user.BindActivity.handleVerifyClick(((com.brivaza.gifmaker.ui.activities.user.BindActivity) (target)), view);
                break;
            }
            case 21: {
                com.brivaza.gifmaker.ui.activities.user.LoginActivity.onVerifyClick(((com.brivaza.gifmaker.ui.activities.user.LoginActivity) (target)), view);
                break;
            }
            case 22: {
                com.brivaza.gifmaker.ui.activities.user.PayResultActivity.onRefreshClick(((com.brivaza.gifmaker.ui.activities.user.PayResultActivity) (target)), view);
                break;
            }
            case 23: {
                com.brivaza.image_picker.CustomMultiImagePickerActivity.onConfirmClick(((com.brivaza.image_picker.CustomMultiImagePickerActivity) (target)), view);
                break;
            }
            default: {
                // Reached only by index 24, set by the PickNewImageHolder constructor, because
                // every other index a constructor sets has its own case.
                com.brivaza.image_picker.PickNewImageHolder.onPickNewClicked(((com.brivaza.image_picker.PickNewImageHolder) (target)), view);
                break;
            }
        }
    }
}
