/*
 * On a long press in the activity's web view, checks whether the press hit an image and, if so,
 * asks in a dialog whether to save it locally. Confirming requests storage and camera permissions
 * through PermissionX. Once all are granted and the hit result carries an image address, that
 * address passes through GifTypeDetector and then GifDownloadTask on an IO thread. The outcome is
 * shown on the main thread by GifDownloadToastConsumer or by a failure toast. The listener keeps
 * no state beyond the activity, whose webView and mActivity fields it reads.
 */
package com.brivaza.gifmaker.ui.activities;

import app.listeners.GifDownloadTask;
import app.listeners.GifDownloadToastConsumer;
import app.listeners.GifTypeDetector;

import com.permissionx.guolindev.callback.RequestCallback;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import com.permissionx.guolindev.PermissionMediator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableJust;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Objects;

/**
 * Each long press builds a fresh dialog and, if confirmed, a fresh download chain.
 */
public class ImageLongClickListener implements View.OnLongClickListener{
    public final GifDownloadActivity gifDownloadActivity;

    public ImageLongClickListener(GifDownloadActivity gifDownloadActivity) {
        this.gifDownloadActivity = gifDownloadActivity;
    }

    @Override
    public boolean onLongClick(View v) {
        // The hit test describes the element under the latest touch; only the two image types open
        // the dialog, and every other type skips straight to the return.
        final WebView.HitTestResult result = gifDownloadActivity.webView.getHitTestResult();
        if(result.getType() == WebView.HitTestResult.IMAGE_TYPE || result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE){
            AlertDialog.Builder builder = new AlertDialog.Builder(gifDownloadActivity.mActivity);
            builder.setTitle("提示");
            builder.setMessage("保存图片到本地");
            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The address is read when the confirm button is tapped, from the hit result
                    // captured when the press happened.
                    String extra = result.getExtra();//获取图片路径
                    PermissionMediator permissionX = new PermissionMediator(gifDownloadActivity);
                    // All three permissions are requested together, and the download runs only
                    // when every one is granted; if any is denied the callback does nothing and
                    // shows no message.
                    permissionX.permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE).request(new RequestCallback() {
                                @Override
                                public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                                    if(allGranted){
                                        // A null or empty address shows an address-error toast
                                        // instead of starting a chain.
                                        if(TextUtils.isEmpty(extra)){
                                            Toast.makeText(gifDownloadActivity, "图片地址有误", Toast.LENGTH_SHORT).show();
                                        }else{
                                            Objects.requireNonNull(extra, "The item is null");
                                            // The chain emits the single address, maps it through
                                            // the type detector, then through the download task.
                                            ObservableJust just = new ObservableJust<>(extra);
                                            GifTypeDetector typeDetector = new GifTypeDetector(gifDownloadActivity, extra);
                                            ObservableMap typed = new ObservableMap<>(just, typeDetector);
                                            GifDownloadTask downloadTask = new GifDownloadTask(gifDownloadActivity, extra);
                                            // GifTypeDetector gives the file suffix, which
                                            // GifDownloadTask saves the URL's body under.
                                            // GifDownloadToastConsumer receives the result.
                                            new ObservableMap<>(typed, downloadTask).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(new GifDownloadToastConsumer(gifDownloadActivity), new Consumer<Throwable>() {
                                                        // Catches a failure thrown by either map stage,
                                                        // since both run in the same chain; observeOn makes
                                                        // this toast run on the main thread.
                                                        @Override
                                                        public void accept(Throwable throwable) {
                                                            Toast.makeText(gifDownloadActivity, "图片保存失败", Toast.LENGTH_SHORT).show();
                                                        }
                                                    }, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                                        }
                                    }
                                }
                            });
                }
            });
            // Cancel only dismisses the dialog; nothing is requested or downloaded.
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
        // Returning true consumes every long press, image or not, so the view's default long-press
        // handling does not run.
        return true;
    }
}
