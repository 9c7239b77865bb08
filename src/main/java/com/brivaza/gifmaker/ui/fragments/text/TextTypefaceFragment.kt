/*
 * Shows the text sticker's fonts in a four-column grid, lets the user pick one, and downloads
 * fonts that are not yet stored. initView subscribes to the presenter's font list with the view
 * lifecycle. initData makes sure an option bean exists before it asks the presenter for fonts.
 * Each list the presenter delivers goes through loadTypefaces, which builds or refreshes the
 * adapter and marks the font held in the bean. Picking a font writes it into the shared bean and
 * asks the bean's listener to redraw. A download callback updates the font's fields and refreshes
 * only that font's row.
 */
package com.brivaza.gifmaker.ui.fragments.text

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brivaza.gifmaker.R
import com.brivaza.gifmaker.presenter.TypefacePresenter
import com.brivaza.gifmaker.ui.adapters.TextStickerTypefaceAdapter
import com.brivaza.gifmaker.utils.GridDecoration
import app.ui.listeners.TextRefreshListener
import sticker.FontInfo
import sticker.TextSticker
import app.gif.task.FontDownloadTask

class TextTypefaceFragment : BaseTextFragment(), View.OnClickListener {
    private var mRecyclerTextStickerTypeface: RecyclerView? = null
    /**
     * Scoped to this fragment by viewModels(), so the presenter and its live data last longer than
     * any one view of the fragment.
     */
    private val mTypefacePresenter: TypefacePresenter by viewModels()

    var mTextStickerTypefaceAdapter: TextStickerTypefaceAdapter? = null

    override fun getRootView(): Int {
        return R.layout.text_sticker_rv
    }

    override fun initData() {
        loadOptionBean()
        //加载字体样式，数据请求
        mTypefacePresenter.getTypeface()
    }

    override fun initView(view: View) {
        mRecyclerTextStickerTypeface = view.findViewById<View>(R.id.recyclerview) as RecyclerView
        val typeFaceLD = mTypefacePresenter.typeFaceLD
        // With viewLifecycleOwner, updates stop when the view is destroyed. A recreated view gets
        // the last list again and takes the rebuild branch, because its new RecyclerView has no
        // adapter yet.
        typeFaceLD.observe(viewLifecycleOwner) { fontInfos -> loadTypefaces(fontInfos) }
    }

    override fun loadOptionBean() {
        // An existing bean is kept, so an earlier selection survives. A blank TextSticker is made
        // only when none is set.
        if (textStickerOptionBean == null) {
            textStickerOptionBean = TextSticker()
        }
    }

    private fun loadTypefaces(fonts: List<FontInfo>) {
        // Only the first call for each view builds the adapter and sets up the grid. Later calls
        // just swap the list, so the item decoration is never added twice.
        if (mTextStickerTypefaceAdapter != null && mRecyclerTextStickerTypeface!!.adapter === mTextStickerTypefaceAdapter) {
            mTextStickerTypefaceAdapter!!.typefaces = fonts
            mTextStickerTypefaceAdapter!!.notifyDataSetChanged()
        } else {
            mTextStickerTypefaceAdapter = TextStickerTypefaceAdapter(mActivity, fonts)
            //单击监听
            mTextStickerTypefaceAdapter!!.selectListener = TextStickerTypefaceAdapter.OnSelectListener { fontInfo ->
                selectTypeface(fontInfo)
            }
            mTextStickerTypefaceAdapter!!.moreListener = TextStickerTypefaceAdapter.OnMoreListener { fontInfo, position ->
                downloadTask(fontInfo, position)
            }
            // Four fonts per row. The decoration is added only on this branch.
            val layoutManager = GridLayoutManager(mActivity, 4)
            mRecyclerTextStickerTypeface!!.layoutManager = layoutManager
            mRecyclerTextStickerTypeface!!.addItemDecoration(GridDecoration(11, 11))
            mRecyclerTextStickerTypeface!!.adapter = mTextStickerTypefaceAdapter
        }
        //标记已选的字体
        if (mTextStickerTypefaceAdapter != null && textStickerOptionBean != null) {
            val fontInfo = textStickerOptionBean.textTypeface
            if (fontInfo != null) {
                for (typeface in mTextStickerTypefaceAdapter!!.typefaces) {
                    if (typeface.fileName.equals(fontInfo.fileName)) {
                        typeface.selected = true
                    } else {
                        typeface.selected = false
                    }
                }
                mTextStickerTypefaceAdapter!!.notifyDataSetChanged()
            }
        }
    }

    private fun selectTypeface(fontInfo: FontInfo?) {
        if (textStickerOptionBean != null) {
            // A null fontInfo is stored as is and clears the typeface. A redraw is requested only
            // when the bean has a listener.
            textStickerOptionBean.textTypeface = fontInfo
            if (textStickerOptionBean.listener != null) (textStickerOptionBean.listener as TextRefreshListener).redrawText()
        }
    }

    private fun downloadTask(fontInfo: FontInfo, position: Int) {
        // Each callback refreshes the row at the position captured here, with a payload of true.
        // It sets needDownload to 2 on start and 3 on error.
        val downloadTask = FontDownloadTask(fontInfo.downloadUrl, fontInfo.fileName, requireContext())
        downloadTask.listener = object : FontDownloadTask.DownloadListener2 {
            override fun onStart() {
                fontInfo.needDownload = 2
                mTextStickerTypefaceAdapter!!.notifyItemChanged(position, true)
            }

            override fun onError() {
                fontInfo.needDownload = 3
                mTextStickerTypefaceAdapter!!.notifyItemChanged(position, true)
            }

            override fun onComplete(downloadPath: String, previewPath: String) {
                // On success the font points at the downloaded file and its preview. Type and
                // needDownload both become 0 before the row is redrawn.
                fontInfo.type = 0
                fontInfo.address = downloadPath
                fontInfo.previewPath = previewPath
                fontInfo.needDownload = 0
                mTextStickerTypefaceAdapter!!.notifyItemChanged(position, true)
            }
        }
        downloadTask.execute()
    }

    override fun isNeedLazyLoad(): Boolean {
        return true
    }

    override fun onClick(v: View) {
        val id = v.id
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result with request code 998 makes the presenter reload the font list.
        if (requestCode == 998) {
            val requireContext = requireContext()
            mTypefacePresenter.refreshTypeface(requireContext)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * 是否已经加载过一次
     */
    private var isLoaded = false
    override fun onResume() {
        super.onResume()
        // The first resume only sets the flag. Every later resume asks the presenter to refresh
        // with the current context.
        if (isLoaded) {
            val requireContext = requireContext()
            mTypefacePresenter.refreshTypeface(requireContext)
        }
        isLoaded = true
    }

    private val rootContext: Context
        get() = mActivity

    companion object {
        // Handlers called by the shared listener classes (app.listener.CallbackAdapter, lambdas.ListenerAdapter).
        @JvmStatic
        fun selectTypeface(fragment: TextTypefaceFragment, fontInfo: FontInfo?) {
            fragment.selectTypeface(fontInfo)
        }

        @JvmStatic
        fun downloadTypefaceAt(fragment: TextTypefaceFragment, fontInfo: FontInfo, position: Int) {
            fragment.downloadTask(fontInfo, position)
        }
    }
}
