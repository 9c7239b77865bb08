/*
 * Runs the export of one file for an ExportView and reports the outcome back to it. exportImage
 * shows loading and installs a listener on the shared HandlerHolder. For image files it runs a
 * WorkTask on the thread pool; for anything else it posts an ActionRunner to the holder's handler.
 * The listener hides loading, then shows success or failure. detach drops the view and clears
 * pending handler work.
 */
package app.gifmaker.presenter;

import android.content.Context;

import app.gif.view.ExportView;
import app.gifmaker.core.HandlerHolder;
import app.dispatch.ActionRunner;
import app.mvp.BasePresenter;
import app.support.ThreadPoolManager;
import app.task.WorkTask;

import com.valdano.library.utils.FileUtils;

public class ExportPresenter extends BasePresenter {
    public HandlerHolder exporter = new HandlerHolder();

    public ExportPresenter() {
        super(2);
    }

    public void detach() {
        this.view = null;
        // A null token removes every pending callback and message, so queued results are not
        // delivered after detach.
        this.exporter.handler.removeCallbacksAndMessages(null);
    }

    public void exportImage(String path) {
        ExportView exportView = (ExportView) this.view;
        if (exportView != null) {
            exportView.showLoading();
        }

        HandlerHolder work = this.exporter;
        HandlerHolder.HandlerListener presenter = new HandlerHolder.HandlerListener() {
            public void onComplete() {
                // The view is read again when the callback fires rather than captured, so a
                // detached presenter (view null) skips the UI updates.
                ExportView loadingView = (ExportView) ExportPresenter.this.view;
                if (loadingView != null) {
                    loadingView.hideLoading();
                }

                ExportView failView = (ExportView) ExportPresenter.this.view;
                if (failView != null) {
                    failView.exportFail();
                }

            }

            public void onSuccess(String path) {
                ExportView loadingView = (ExportView) ExportPresenter.this.view;
                if (loadingView != null) {
                    loadingView.hideLoading();
                }

                ExportView successView = (ExportView) ExportPresenter.this.view;
                if (successView != null) {
                    successView.exportSuccess();
                }
            }
        };
        // The listener is set before either path starts work, so the result always finds it. A
        // later exportImage replaces it on the same holder.
        work.listener = presenter;
        // Needs an attached view: the context for both the file-type check and the WorkTask comes
        // from it.
        Context rootContext = ((ExportView) this.view).getRootContext();
        if (!FileUtils.isFileType(rootContext, path, FileUtils.FileEnum.image)) {
            ActionRunner action = new ActionRunner(work);
            work.handler.post(action);
        } else {
            WorkTask task = new WorkTask(work, rootContext, path);
            ThreadPoolManager.getInstance().executor.execute(task);
        }
    }
}
