/*
 * Progress dialog for a transform running in TransformActivity. It opens non-cancelable with no
 * action. The host then calls updateButton, which labels the action button by success and binds a
 * tap that either reruns the transform or opens VideoActivity with the activity's result path.
 * Only then can the dialog be dismissed by back or an outside tap. The dialog must be hosted by
 * TransformActivity, since the tap casts its activity to that class.
 */
package com.brivaza.gifmaker.dialogs;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.util.FileUtils2;

import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.base.DialogOption;
import com.brivaza.gifmaker.base.LifecycleDialog;
import com.brivaza.gifmaker.ui.activities.TransformActivity;
import com.brivaza.gifmaker.ui.activities.VideoActivity;
import com.brivaza.gifmaker.views.ProgressView;

public class TransformDialog extends LifecycleDialog {
    public ProgressView progressBar;
    public TextView actionButton;
    public ResultListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_transform;
    }

    public TransformDialog() {
        super(createOption());
    }

    /**
     * The dialog is 90% of the screen width, wraps its height and is centered; back presses and
     * outside taps cannot close it until updateButton enables them.
     */
    private static DialogOption createOption() {
        DialogOption option = new DialogOption();
        option.setAlpha(0.3f);
        option.setCancleable(false);
        option.setGravity(Gravity.CENTER);
        option.setWidth((int) (FileUtils2.getScreenWidth() * 0.9f));
        option.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        option.setOutAutoCancle(false);
        return option;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(@NonNull View rootView) {
        FrameLayout container = rootView.findViewById(R.id.layout_ad_transform);
        progressBar = rootView.findViewById(R.id.view_progress_transform);
        actionButton = rootView.findViewById(R.id.btn_action);
    }

    public interface ResultListener {
    }

    /**
     * Needs initView to have run, because it uses actionButton, and getDialog to be non-null,
     * because it sets outside-tap cancelling.
     */
    public void updateButton(boolean success) {
        // success picks the first label and failure the second.
        if (success) {
            actionButton.setText("点击查看");
        } else {
            actionButton.setText("再次尝试");
        }

        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the presence of listener is checked; with none set, the tap just dismisses.
                if (listener != null) {
                    // the listener belongs to the hosting TransformActivity
                    TransformActivity activity = (TransformActivity) requireActivity();
                    // An empty result reruns the transform with a freshly built config; otherwise
                    // the result path is passed to VideoActivity under "path".
                    if (TextUtils.isEmpty(activity.mResult)) {
                        activity.presenter.transform(activity.buildConfig());
                    } else {
                        Intent intent = new Intent(activity, VideoActivity.class);
                        intent.putExtra("path", activity.mResult);
                        activity.startActivity(intent);
                    }
                }
                dismiss();
            }
        });
        // Once a result is shown, back and outside taps may close the dialog.
        setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
    }
}
