/*
 * Dialog-like activity sized to 90% of the screen width with a wrapped height, holding a
 * container, confirm and cancel texts and a FeedVm. Confirm and cancel get listener objects built
 * with this activity, and a TaskRunner is posted to the dialog layout. Touching outside closes the
 * screen. finishWithExit returns RESULT_OK with an exit flag of 1.
 */
package com.brivaza.gifmaker.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.click.ClickListener;
import app.dispatch.TaskRunner;
import app.listener3.DispatchingClickListener;

import com.brivaza.adbase.feed.FeedVm;
import com.brivaza.gifmaker.R;

public class DetainmentActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;

    public FeedVm feedViewModel;

    public FrameLayout container;
    public TextView confirmText;
    public TextView cancelText;
    public LinearLayout dialogLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is requested on every release except Android 8.0 (API 26).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        feedViewModel = new ViewModelProvider(this).get(FeedVm.class);

        setContentView(R.layout.dialog_detainment);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Example: a 1080-pixel-wide display gives a window width of 972.
        attributes.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.9f);
        getWindow().setAttributes(attributes);

        container = (FrameLayout) findViewById(R.id.container);
        confirmText = (TextView) findViewById(R.id.confirmText);
        cancelText = (TextView) findViewById(R.id.cancelText);
        dialogLayout = (LinearLayout) findViewById(R.id.dialog_bg);

        confirmText.setOnClickListener(new ClickListener(this));
        cancelText.setOnClickListener(new DispatchingClickListener(this));

        // Runs TaskRunner later on the UI thread, once the dialog layout's message queue reaches
        // it, not during onCreate.
        dialogLayout.post(new TaskRunner(this));
        setFinishOnTouchOutside(true);
    }

    // 带着 exit 标记返回结果并关闭页面
    public static void finishWithExit(DetainmentActivity detainmentActivity, View view) {
        // The launching intent is reused, so its existing extras go back along with the flag.
        Intent intent = detainmentActivity.getIntent();
        intent.putExtra("exit", 1);
        detainmentActivity.setResult(Activity.RESULT_OK, intent);
        // Goes to AppCompatActivity's back handling, whose default finishes the screen and
        // delivers the result set just before.
        detainmentActivity.callSuperOnBackPressed();
    }

    private void callSuperOnBackPressed() {
        super.onBackPressed();
    }
}
