/*
 * Shows an available app version from mDataBean and, on confirm, downloads its downloadUrl through
 * the shared DownloadManager. The notification updater, the auto-installer and this dialog are all
 * registered as listeners under that url. Progress arrives through onUpdate and is turned into a
 * percentage on vb.d. Callers must set mDataBean and needForceUpdate before the view is created,
 * because initView reads them once; without mDataBean the dialog closes itself. Cancelling a
 * forced update dismisses the dialog and then runs the stored callback.
 */
package com.brivaza.gifmaker.dialogs

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import com.brivaza.base.ui.base.BaseDialog
import com.brivaza.base.ui.base.DialogOption
import com.brivaza.downloader.DownloadManager
import com.brivaza.downloader.callbacks.NotifycationUpdater
import com.brivaza.downloader.exceptions.MessageException
import com.brivaza.gifmaker.R
import com.brivaza.gifmaker.bean.UpdateBean
import com.brivaza.gifmaker.databinding.DialogUpdateBinding
import app.download.DownloadInfo
import download.DownloadRequest
import app.download.DownloadTask
import install.AutoInstallCallback
import install.UpdateListener
import java.util.concurrent.Executors

class UpdateDialog : BaseDialog<DialogUpdateBinding>(
    DialogOption {
        cancleable = false
        outAutoCancel = false
        width = DialogOption.DEFAULT_WIDTH
        height = ViewGroup.LayoutParams.WRAP_CONTENT
    }
), View.OnClickListener, UpdateListener {
    // Must be set before the dialog is shown: initView dismisses when it is null, and onClick
    // dereferences it with !!.
    var mDataBean: UpdateBean.DataBean? = null

    private var mOnUpdateCallback: (() -> Unit)? = null

    // Called when a forced update is cancelled.
    var onUpdateCallback: (() -> Unit)?
        get() = mOnUpdateCallback
        // Needs its own JVM name because setOnUpdateCallback below has the same JVM signature as
        // the generated setter.
        @JvmName("assignOnUpdateCallback")
        set(value) {
            mOnUpdateCallback = value
        }

    // When true, initView hides vb.b and a cancel click runs the callback after dismissing.
    var needForceUpdate = false

    override fun getOwer(): LifecycleOwner = viewLifecycleOwner

    @SuppressLint("SetTextI18n")
    override fun initView(view: View) {
        if (mDataBean == null) {
            dismiss()
            return
        }
        vb.e.text = mDataBean!!.updateContent
        vb.f.text = "v" + mDataBean!!.versionName
        vb.b.setOnClickListener(this)
        vb.c.setOnClickListener(this)
        vb.b.visibility = if (needForceUpdate) View.GONE else View.VISIBLE
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btDialogUpdateCancel -> {
                // Runs before dismiss so viewLifecycleOwner is read while the view still exists;
                // that getter throws once the fragment's view is gone.
                DownloadManager.getInstance(context).REMOVE_LISTENER(viewLifecycleOwner)
                if (needForceUpdate) {
                    dismiss()
                    mOnUpdateCallback?.invoke()
                } else {
                    dismiss()
                }
            }
            R.id.btDialogUpdateConfirm -> {
                vb.d.visibility = View.VISIBLE

                // A null or empty url stops here with a toast, before any listener is registered
                // or task is started.
                if (TextUtils.isEmpty(mDataBean!!.downloadUrl)) {
                    Toast.makeText(
                        requireContext(),
                        "下载出错",
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                val fileProvider = "com.brivaza.gifmaker.TTFileProvider"
                val request = DownloadRequest(mDataBean!!.downloadUrl, fileProvider)
                request.autoInstall = true
                request.showNotifycation = true
                val manager = DownloadManager.getInstance(context)
                // The executor is created once on the shared manager, and because it is
                // single-threaded, tasks started here run one after another.
                if (manager.executor == null) {
                    manager.executor = Executors.newSingleThreadExecutor()
                }
                // Listeners are added in this order under the url key: notification updater,
                // auto-installer, then this dialog.
                if (request.showNotifycation) {
                    if (TextUtils.isEmpty(fileProvider)) {
                        throw MessageException("showNotifycation 为true，未设置 fileProvider")
                    }
                    manager.addListener(
                        request.url,
                        NotifycationUpdater(manager.context.applicationContext, request.url, fileProvider)
                    )
                }
                if (request.autoInstall) {
                    if (TextUtils.isEmpty(fileProvider)) {
                        throw MessageException("autoInstall 为true，未设置 fileProvider")
                    }
                    manager.addListener(request.url, AutoInstallCallback(manager.context, request.url, fileProvider))
                }
                // Runs before the task check, so this dialog is registered for the url whether or
                // not a task is already running.
                manager.addListener(request.url, this)
                // start a new task only if none is running for this url yet
                if (manager.tasks[request.url] == null) {
                    val task = DownloadTask(manager.context, request, manager.TaskCallback())
                    // The task is stored before it runs, so a later confirm click finds the entry
                    // and starts nothing new.
                    manager.tasks[request.url] = task
                    manager.executor!!.execute(task)
                    // Locking on the listener collection keeps other code that holds the same lock
                    // from changing it mid-loop; each listener receives the task, its url and
                    // true.
                    synchronized(manager.taskListeners) {
                        for (listener in manager.taskListeners) {
                            listener.onResult(task, request.url, true)
                        }
                    }
                }
            }
        }
    }

    override fun onUpdate(info: DownloadInfo?) {
        if (info == null) return
        val progress = info.progress
        val downloaded = progress.downloaded
        val total = progress.total
        // A total of zero or less gives no percentage, so an unknown size leaves the progress
        // unchanged.
        if (total > 0) {
            // Float math avoids integer truncation: 512 downloaded of 2048 gives 0.25 × 100 = 25,
            // and toInt drops any fraction.
            val pro = (downloaded * 1.0f / total * 100).toInt()
            vb.d.progress = pro
        }
    }

    // Same effect as assigning onUpdateCallback, but callable from Java under this name.
    fun setOnUpdateCallback(onCancel: () -> Unit) {
        mOnUpdateCallback = onCancel
    }
}
