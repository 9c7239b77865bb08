/*
 * Shows the fonts offered by the server presenter and downloads one when its row asks for it.
 * initView looks up the RecyclerView and observes typeFaceLd, and initData asks the presenter to
 * fetch the list. Each emission goes through loadTypefaces, which builds a new adapter and hooks
 * its download click to downloadTask. downloadTask runs a FontDownloadTask, and each task callback
 * updates the FontInfo in place and asks the current adapter to rebind that row. loadTypefaces
 * relies on initView having set the RecyclerView first.
 */
package com.brivaza.gifmaker.ui.fragments.typeface

import android.content.Context
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivaza.gifmaker.R
import com.brivaza.gifmaker.presenter.ServerTtfPresenter
import com.brivaza.gifmaker.ui.adapters.ServerTtfAdapter
import com.brivaza.gifmaker.utils.CommonDecoration
import com.valdano.library.base.BaseFragment
import sticker.FontInfo
import app.gif.task.FontDownloadTask

class DownloadFragment : BaseFragment() {
    private var mRecyclerFragmentDownload: RecyclerView? = null
    /**
     * Replaced on every list emission, so download callbacks notify whichever adapter is current
     * when they fire.
     */
    var serverTtfAdapter: ServerTtfAdapter? = null
    private val mServerTtfPresenter: ServerTtfPresenter by viewModels()

    private fun downloadTask(
        fontInfo: FontInfo,
        position: Int
    ) {
        // Each callback below mutates the passed FontInfo in place, then calls notifyItemChanged
        // for the same position with a non-null payload, which makes RecyclerView request a
        // partial bind of that row.
        val task = FontDownloadTask(
            fontInfo.downloadUrl,
            fontInfo.fileName,
            requireContext())
        task.listener = object : FontDownloadTask.DownloadListener2 {
            // On success the entry points at the downloaded file and its preview, and type and
            // needDownload are both reset to 0.
            override fun onComplete(downloadPath: String, previewPath: String) {
                fontInfo.type = 0
                fontInfo.address = downloadPath
                fontInfo.previewPath = previewPath
                fontInfo.needDownload = 0
                serverTtfAdapter!!.notifyItemChanged(position, true)
            }

            override fun onError() {
                fontInfo.needDownload = 3
                serverTtfAdapter!!.notifyItemChanged(position, true)
            }

            override fun onStart() {
                fontInfo.needDownload = 2
                serverTtfAdapter!!.notifyItemChanged(position, true)
            }
        }
        // Callbacks arrive later, after execute has returned.
        task.execute()
    }

    override fun getRootView(): Int {
        return R.layout.fragment_download_local
    }

    private fun getRootContext(): Context {
        return requireContext()
    }

    private fun loadTypefaces(typefaces: List<FontInfo>) {
        val rootContext = getRootContext()
        serverTtfAdapter = ServerTtfAdapter(rootContext, typefaces)
        val layoutManager = LinearLayoutManager(rootContext)
        // The RecyclerView comes from initView and must be set before the first emission reaches
        // this method.
        mRecyclerFragmentDownload!!.layoutManager = layoutManager
        mRecyclerFragmentDownload!!.adapter = serverTtfAdapter
        val commonDecoration = CommonDecoration(
            1,
            1
        )
        mRecyclerFragmentDownload!!.addItemDecoration(
            commonDecoration
        )
        // The click hands over a nullable FontInfo, which is asserted non-null before the download
        // starts.
        serverTtfAdapter!!.listener = ServerTtfAdapter.OnDownloadClickListener { typeface, position ->
            downloadTask(
                typeface!!,
                position
            )
        }
    }

    override fun initData() {
        // Only starts the fetch; the result reaches loadTypefaces through the observer registered
        // in initView.
        mServerTtfPresenter.getTtfList()
    }

    override fun initView(view: View) {
        this.mRecyclerFragmentDownload = view.findViewById<View>(R.id.recycler_fragment_download) as RecyclerView
        val mutableLiveData = mServerTtfPresenter.typeFaceLd
        mutableLiveData.observe(viewLifecycleOwner) { typeFaceList ->
            loadTypefaces(
                typeFaceList!!
            )
        }
    }

    companion object {
        // Handler called by the shared listener class lambdas.ListenerAdapter.
        @JvmStatic
        fun downloadTypeface(fragment: DownloadFragment, fontInfo: FontInfo, position: Int) {
            fragment.downloadTask(fontInfo, position)
        }
    }
}
