/*
 * Shows a fixed-width progress dialog while a GIF is generated, and loads a feed ad into a
 * placeholder. initData picks a ParamsProcessor from the params type and sets its callback to a
 * GenerateCallbackHolder whose view points back to this dialog, so the processor's progress
 * arrives in setProgress, a finished result path in showMessage and a failure in onError. Callers
 * must set params, and optionally listener, before initData runs; without params the dialog
 * dismisses itself. onDestroy detaches the dialog from the holder.
 */
package com.brivaza.gifmaker.dialogs;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import app.gif.view.ProgressMessageView;
import app.util.FileUtils2;

import com.brivaza.adbase.feed.FeedAdWrapper;
import com.brivaza.adbase.feed.FeedDisplay;
import com.brivaza.adbase.feed.FeedReq;
import com.brivaza.adbase.feed.FeedVm;
import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.base.DialogOption;
import com.brivaza.gifmaker.base.LifecycleDialog;
import com.brivaza.gifmaker.gif.bean.ParamsBean;
import com.brivaza.gifmaker.views.ProgressView;

import app.gifmaker.presenter.GenerateCallback;
import app.gifmaker.presenter.GenerateCallbackHolder;

import util.ScreenUtils;

import org.jetbrains.annotations.NotNull;

import generators.GeneratorOne;
import generators.GeneratorThree;
import generators.GeneratorTwo;
import generators.GeneratorZero;
import generators.ParamsProcessor;

public class GifGenerateDialog extends LifecycleDialog implements ProgressMessageView {
    /**
     * Width is 90% of the screen width, height wraps content, gravity is centered; on a 1080 px
     * wide screen the dialog is 972 px wide. The other arguments are passed as given.
     */
    public static DialogOption DEFAULT_OPTION = new DialogOption(false, false, (int) (FileUtils2.getScreenWidth() * 0.9f), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, null, 0.3f);
    /**
     * Posting through this main-looper handler lets showMessage run its dismiss and listener call
     * on the main thread, whichever thread calls it.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public GenerateCallbackHolder generator;
    public FeedVm feedVm;
    public FrameLayout container;
    public ProgressView progressView;
    public TextView actionButton;
    public ImageView closeButton;
    /**
     * Set only by showMessage; until then the action button ignores taps.
     */
    public boolean finished;
    /**
     * Holds the message passed to showMessage, which this dialog treats as the generated file's
     * path and hands to listener.
     */
    public String resultPath;
    public ParamsBean params;
    public ResultListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_gif_generate;
    }

    public GifGenerateDialog() {
        super(DEFAULT_OPTION);
    }

    @Override
    public void setProgress(int progress) {
        Log.d("GifProcessDialog", "onProgres() called with: progress = [" + progress + "]");
        // Posting through the view runs the update on the UI thread, whichever thread reports
        // progress.
        progressView.post(new Runnable() {
            @Override
            public void run() {
                progressView.setProgress(progress);
            }
        });
    }

    @Override
    public void showMessage(String message) {
        // finished and resultPath are set before the post, so a later tap on the action button
        // sees the result too.
        finished = true;
        resultPath = message;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                dismissAllowingStateLoss();
                if (listener != null) {
                    listener.onResult(resultPath);
                }
            }
        });
    }

    @Override
    public Context getRootContext() {
        return requireContext();
    }

    @Override
    public void initData() {
        // Without params there is nothing to generate, so the dialog closes at once.
        if (params == null) {
            dismissAllowingStateLoss();
            return;
        }
        generator = new GenerateCallbackHolder();
        generator.view = this;
        // Types 0, 1 and 2 map to GeneratorZero, GeneratorOne and GeneratorTwo; any other value,
        // negatives included, falls through to GeneratorThree.
        int type = params.getType();
        ParamsProcessor processor;
        if (type == 0) {
            processor = new GeneratorZero();
        } else if (type == 1) {
            processor = new GeneratorOne();
        } else if (type == 2) {
            processor = new GeneratorTwo();
        } else {
            processor = new GeneratorThree();
        }
        // progress and results of the generation are forwarded through the holder to this dialog
        processor.callback = new GenerateCallback(generator);
        processor.process(params);
        feedVm = new ViewModelProvider(this).get(FeedVm.class);
        // The ad matches the dialog width (90% of the screen) less 10 dp, at a 0.66 height ratio;
        // with a 1080 px screen and 10 dp as 30 px, that gives 942 by about 621.7 px.
        float realWidth = ScreenUtils.screenWidth(requireContext()) * 0.9f - ScreenUtils.dpToPx(requireContext(), 10.0f);
        FeedReq request = new FeedReq("YOUR_FEED_AD_ID", realWidth, realWidth * 0.66f);
        FeedAdWrapper adWrapper = (FeedAdWrapper) feedVm.load(requireActivity(), request);
        // Displaying against the view lifecycle owner ties the ad to this dialog's view rather
        // than to the fragment.
        adWrapper.display(getViewLifecycleOwner(), new FeedDisplay(requireActivity(), container));
    }

    @Override
    public void initView(@NotNull View rootView) {
        container = rootView.findViewById(R.id.layout_ad_place);
        progressView = rootView.findViewById(R.id.view_progress);
        actionButton = rootView.findViewById(R.id.action_btn);
        closeButton = rootView.findViewById(R.id.cancel_btn);
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before generation finishes the tap is ignored; afterwards it closes the dialog
                // and reports resultPath again.
                if (!finished) return;
                dismissAllowingStateLoss();

                if (listener != null) {
                    listener.onResult(resultPath);
                }
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only dismisses the dialog and does not call listener.
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the holder's view drops its reference to this destroyed dialog.
        if (generator != null) {
            generator.view = null;
            generator = null;
        }
    }

    @Override
    public void onError(String message) {
        // Posting through a view runs the UI work on the UI thread; an empty or null message skips
        // the toast, but the dialog is still dismissed.
        actionButton.post(new Runnable() {
            @Override
            public void run() {
                closeButton.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(message)) {
                    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
                }
                dismissAllowingStateLoss();
            }
        });
    }

    /**
     * Receives the path of the generated file.
     */
    public interface ResultListener {
        void onResult(String path);
    }
}
