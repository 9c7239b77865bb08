package app.listener3;

import android.net.Uri;
import android.view.View;

import com.brivaza.base.ui.activity.ApkFileInfo;
import com.brivaza.base.ui.activity.InstallWxApkActivity;
import com.brivaza.base.ui.dialogs.ConfirmDialog;
import com.brivaza.gifmaker.bean.AlgorithmParamBean;
import com.brivaza.gifmaker.dialogs.AlgorithmParamDialog;
import com.brivaza.image_picker.PickImageHolder;

/**
 * Click listener bound to two objects; the handler is chosen by the constructor used.
 *
 * The decompiled class also merged two lambdas of PermissionX's PermissionBuilder (the positive
 * and negative buttons of its RationaleDialogFragment); the library keeps those private and
 * carries its own, so their kinds (5 and 6) are not here.
 */
public final class BoundClickListener implements View.OnClickListener {
    /**
     * The types of first and second are fixed by the constructor that set kind, and onClick casts
     * them back by kind.
     */
    public final Object first;
    public final Object second;
    public final int kind;

    /**
     * Kinds 0 and 1 put the data object first and the owner second.
     */
    public BoundClickListener(ApkFileInfo first, InstallWxApkActivity second) {
        kind = 0;
        this.first = first;
        this.second = second;
    }

    public BoundClickListener(ConfirmDialog.ButtonOption first, ConfirmDialog second) {
        kind = 1;
        this.first = first;
        this.second = second;
    }

    /**
     * Reversed order: the dialog is first and its bean second, matching the argument order of
     * onConfirmClick.
     */
    public BoundClickListener(AlgorithmParamDialog first, AlgorithmParamBean second) {
        kind = 2;
        this.first = first;
        this.second = second;
    }

    /**
     * This ConfirmDialog is the gifmaker one, a different class from the one in kind 1 despite the
     * same simple name. Swapping the imports would change which handler runs.
     */
    public BoundClickListener(com.brivaza.gifmaker.dialogs.ConfirmDialog.ButtonOption first, com.brivaza.gifmaker.dialogs.ConfirmDialog second) {
        kind = 3;
        this.first = first;
        this.second = second;
    }

    public BoundClickListener(PickImageHolder first, Uri second) {
        kind = 4;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                InstallWxApkActivity.onApkInfoClick((ApkFileInfo) first, (InstallWxApkActivity) second, v);
                break;
            case 1:
                ((ConfirmDialog.ButtonOption) first).handleClick((ConfirmDialog) second, v);
                break;
            case 2:
                AlgorithmParamDialog.onConfirmClick((AlgorithmParamDialog) first, (AlgorithmParamBean) second, v);
                break;
            case 3:
                com.brivaza.gifmaker.dialogs.ConfirmDialog.ButtonOption.effectClick((com.brivaza.gifmaker.dialogs.ConfirmDialog.ButtonOption) first, (com.brivaza.gifmaker.dialogs.ConfirmDialog) second, v);
                break;
            case 4:
                PickImageHolder.onRemoveClicked((PickImageHolder) first, (Uri) second, v);
                break;
            // Not reached, since every constructor sets kind from 0 to 4.
            default:
        }
    }
}
