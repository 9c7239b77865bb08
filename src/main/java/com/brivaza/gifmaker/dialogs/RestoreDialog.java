/*
 * Confirmation dialog that deletes a stored archive. The caller passes an int "operate_type" in
 * the arguments and may set onConfirm. Confirming removes the VIDEO archive when the type is 0 and
 * the PHOTO archive for any other value, then runs onConfirm and dismisses. Cancel taps go to a
 * DispatchingClickListener built with this dialog.
 */
package com.brivaza.gifmaker.dialogs;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.listener3.DispatchingClickListener;
import app.util.FileUtils2;

import com.brivaza.gifmaker.GifSession;
import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.base.DialogOption;
import com.brivaza.gifmaker.base.LifecycleDialog;
import com.brivaza.gifmaker.store.StoreEnum;

public class RestoreDialog extends LifecycleDialog {

    public Runnable onConfirm;
    public int operateType;

    public RestoreDialog() {
        super(createOption());
    }

    private static DialogOption createOption() {
        DialogOption option = new DialogOption();
        // The dialog is 80% of the screen width; other options keep DialogOption defaults.
        option.setWidth((int) (FileUtils2.getScreenWidth() * 0.8f));
        return option;
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            dismiss();
            return;
        }
        // A missing key reads as -1 and closes the dialog; any other value is accepted.
        operateType = bundle.getInt("operate_type", -1);
        if (operateType == -1) {
            dismiss();
        }
    }

    @Override
    public void initView(@NonNull View rootView) {
        TextView confirmButton = rootView.findViewById(R.id.confirm_button);
        TextView cancelButton = rootView.findViewById(R.id.cancle_button);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The archive is removed before onConfirm runs, so the callback already sees it
                // gone.
                GifSession.removeArchive(operateType == 0 ? StoreEnum.VIDEO : StoreEnum.PHOTO);
                if (onConfirm != null) {
                    onConfirm.run();
                }
                dismiss();
            }
        });
        cancelButton.setOnClickListener(new DispatchingClickListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_restore;
    }
}
