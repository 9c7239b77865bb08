/*
 * Shows the result of a GIF compression. The output path, the old byte size and the old width and
 * height arrive as Intent extras, and the screen shows the GIF, its location and the old and new
 * pixel and byte sizes side by side. The view fields are bound in initView, and initData then
 * validates the file, fills the labels (the new byte size is read on an IO thread with RxJava) and
 * loads a feed ad into the frame layout. Exporting goes through ExportPresenter, which calls back
 * into this activity's ExportView methods, and onDestroy disposes the pending size read and
 * detaches the presenter.
 */
package com.brivaza.gifmaker.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider

import app.deviceid.AppUtils
import util.ScreenUtils
import app.gif.GifUtils
import app.gif.view.ExportView
import app.gifmaker.presenter.ExportPresenter
import app.media.PathUtils
import app.media.Prefs
import app.support.RecommendHelper
import app.support.ShareHelper
import app.device.AppUtils as ToastUtils

import com.brivaza.adbase.feed.FeedAdWrapper
import com.brivaza.adbase.feed.FeedDisplay
import com.brivaza.adbase.feed.FeedReq
import com.brivaza.adbase.feed.FeedVm
import com.brivaza.base.utils.ImageUtils
import com.brivaza.base.utils.requirePermissionWith
import com.brivaza.gifmaker.R
import com.brivaza.gifmaker.base.BaseActivity
import com.brivaza.gifmaker.utils.LoadingDialogHelper
import com.valdano.library.utils.FileUtils

import com.bumptech.glide.Glide

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers

import java.io.IOException

/**
 * Acts as the click listener for every tappable view and as the ExportView that ExportPresenter
 * reports loading and export results to.
 */
class CompressResultActivity : BaseActivity(), View.OnClickListener, ExportView {
    private var mRlCompressResultTitle: RelativeLayout? = null
    private var mImgCompressResultReturn: ImageView? = null
    private var mImgCompressResultShare: AppCompatImageView? = null
    private var mImgCompresseResultShow: ImageView? = null
    private var mTvCompressResultCommuity: TextView? = null
    private var mTvCompressResultPixelold: TextView? = null
    private var mTvCompressResultPixelnew: TextView? = null
    private var mTvCompressResultSizeold: TextView? = null
    private var mTvCompressResultSizenew: TextView? = null
    private var mTvCompressResultLocation: TextView? = null
    private var mLlCompressResultHome: LinearLayout? = null
    private var mTvCompressResultComment: TextView? = null
    private var mFrameCompressResult: FrameLayout? = null
    private var mRlCompresseResultShow: RelativeLayout? = null
    private var mTvCompressResultExport: TextView? = null
    /**
     * Path of the compressed GIF from the "path" extra; display, size reading, sharing, the viewer
     * and export all use it.
     */
    private var mPath: String? = null
    private var exportPresenter: ExportPresenter? = null

    /**
     * Obtained through ViewModelProvider in initData, so it is scoped to this activity.
     */
    private var feenVm: FeedVm? = null

    override fun initData(bundle: Bundle?) {
        mPath = intent.getStringExtra("path")
        // On an invalid file the activity toasts, finishes and returns, so none of the later steps
        // run against a bad path.
        if (!FileUtils.isFileValid(this, mPath, FileUtils.FileEnum.image)) {
            Toast.makeText(this, "文件已损坏", Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        // loadImage dereferences the view fields with !!, so initView must have bound them before
        // this point.
        loadImage()
        thumbup()

        exportPresenter = ExportPresenter()
        // The view must be attached before any export click, because the presenter reports
        // progress and results through this activity's callbacks.
        exportPresenter!!.view = this

        feenVm = ViewModelProvider(this)[FeedVm::class.java]
        loadNativeAd()
    }

    private fun loadNativeAd() {
        val displayMetrics = resources.displayMetrics
        val width = displayMetrics.let {
            // The ad is the screen width minus 10 dp, and its height is 0.66 of that width; for
            // example, 1080 px at density 3 gives 1080 - 30 = 1050 by 693.
            val defalutWidth = it.widthPixels - ScreenUtils.dpToPx(this, 10f)
            defalutWidth
        }
        val feedWrapper = feenVm!!.load(this, FeedReq("YOUR_FEED_AD_ID", width, width * 0.66f)) as FeedAdWrapper
        feedWrapper.display(this, FeedDisplay(this, mFrameCompressResult!!))
    }

    private fun thumbup() {
        val count: Int = Prefs.getInt2("generate_count", 0)
        // The recommendation shows only when the stored count is exactly 3; nothing here
        // increments it, so other counts skip the prompt.
        if (count == 3) {
            RecommendHelper.showRecommendByStrategy(supportFragmentManager)
        }
    }

    private fun loadImage() {
        Glide.with(mActivity).asGif().load(mPath).into(mImgCompresseResultShow!!)
        mTvCompressResultLocation!!.text = PathUtils.stripStoragePrefix(mPath)
        loadGifPixel()
        loadGIfSize()
    }

    private fun loadGIfSize() {
        // Reads the new file size off the main thread and shows it when done
        val disposable = Observable.just(mPath)
            .map { _ ->
                val uri = PathUtils.toUri(mPath)
                // If openInputStream returns null, the !! throws inside map and the error consumer
                // prints the stack trace, leaving the new-size label unchanged.
                val stream = contentResolver.openInputStream(uri)
                // The text shown is the byte count read from the opened stream, formatted by AppUtils.
                stream!!.use { AppUtils.formatSize(it.readBytes().size.toLong()) }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { mTvCompressResultSizenew!!.text = it },
                { t -> t.printStackTrace() },
                Functions.EMPTY_ACTION,
                Functions.emptyConsumer())
        // A fresh container is created on each call and replaces any earlier one; onDestroy
        // disposes whichever is current so the subscriber never writes to the label after
        // destruction.
        mCompositeDisposable = CompositeDisposable()
        mCompositeDisposable!!.add(disposable)
        // A missing "oldSize" extra defaults to 0, so the old-size label then shows the formatted
        // zero size.
        val oldSize = intent.getLongExtra("oldSize", 0)
        mTvCompressResultSizeold!!.text = AppUtils.formatSize(oldSize)
    }

    private fun loadGifPixel() {
        try {
            // The new dimensions come from decoding the file itself rather than from an extra.
            val gifDrawable = AppUtils.createGifDrawable(this, mPath)
            val rate_new_width = gifDrawable.intrinsicWidth
            val rate_new_height = gifDrawable.intrinsicHeight
            mTvCompressResultPixelnew!!.text = "$rate_new_width * $rate_new_height"
            // The drawable is recycled immediately because only its intrinsic size was needed.
            gifDrawable.recycle()
        } catch (e: IOException) {
            // Only IOException is caught here; the label then shows placeholders instead of
            // dimensions.
            mTvCompressResultPixelnew!!.text = "? * ? "
            e.printStackTrace()
        }
        // Missing extras default to 0, giving an old-pixel label of "0 * 0".
        var rate_old_width = intent.getIntExtra("oldWidth", 0)
        var rate_old_height = intent.getIntExtra("oldHeight", 0)

        mTvCompressResultPixelold!!.text = "$rate_old_width * $rate_old_height"
    }

    override fun initView() {
        //设置状态栏颜色值
        changeStatubarColor(-0x1)
        // Each view is cast to the exact widget type the layout is expected to declare, so
        // changing a widget type in the layout breaks these casts.
        mRlCompressResultTitle = findViewById<View>(R.id.rl_compress_result_title) as RelativeLayout
        mImgCompressResultReturn = findViewById<View>(R.id.img_compress_result_return) as ImageView
        mImgCompressResultShare = findViewById<View>(R.id.img_compress_result_share) as AppCompatImageView
        mImgCompresseResultShow = findViewById<View>(R.id.img_compresse_result_show) as ImageView
        mTvCompressResultCommuity = findViewById<View>(R.id.tv_compress_result_commuity) as TextView
        mTvCompressResultPixelold = findViewById<View>(R.id.tv_compress_result_pixelold) as TextView
        mTvCompressResultPixelnew = findViewById<View>(R.id.tv_compress_result_pixelnew) as TextView
        mTvCompressResultSizeold = findViewById<View>(R.id.tv_compress_result_sizeold) as TextView
        mTvCompressResultSizenew = findViewById<View>(R.id.tv_compress_result_sizenew) as TextView
        mTvCompressResultLocation = findViewById<View>(R.id.tv_compress_result_location) as TextView
        mLlCompressResultHome = findViewById<View>(R.id.ll_compress_result_home) as LinearLayout
        mTvCompressResultComment = findViewById<View>(R.id.tv_compress_result_comment) as TextView
        mFrameCompressResult = findViewById<View>(R.id.frame_compress_result) as FrameLayout
        mRlCompresseResultShow = findViewById<View>(R.id.rl_compresse_result_show) as RelativeLayout
        mTvCompressResultExport = findViewById<View>(R.id.tv_compress_result_export) as TextView
        mImgCompressResultReturn!!.setOnClickListener(this)
        mImgCompressResultShare!!.setOnClickListener(this)
        mLlCompressResultHome!!.setOnClickListener(this)
        mTvCompressResultCommuity!!.setOnClickListener(this)
        mTvCompressResultComment!!.setOnClickListener(this)
        mRlCompresseResultShow!!.setOnClickListener(this)
        mTvCompressResultExport!!.setOnClickListener(this)
    }

    /**
     * Holds the subscription created in loadGIfSize; it stays null until that method runs, hence
     * the null check in onDestroy.
     */
    private var mCompositeDisposable: CompositeDisposable? = null
    override fun getRootView(): Int {
        return R.layout.activity_compress_result
    }

    override fun onClick(v: View) {
        when (v.id){
            // Return simply finishes, while the home button further down starts HomeActivity and
            // then finishes this screen.
            R.id.img_compress_result_return -> finish()

            R.id.img_compress_result_share -> ShareHelper.shareImage(mActivity, mPath)

            R.id.ll_compress_result_home->  {
                startActivity(Intent(mActivity, HomeActivity::class.java))
                finish()
            }
            R.id.tv_compress_result_commuity -> startActivity(Intent(mActivity, CommunityActivity::class.java))

            R.id.tv_compress_result_comment -> GifUtils.openAppStore(mActivity)

            R.id.rl_compresse_result_show ->  {
                val intent = Intent(this, PhotoActivity::class.java)
                // The viewer receives the same path under the "data" key.
                intent.putExtra("data", mPath)
                startActivity(intent)
            }
            // The export runs only when the permission callback reports true; on denial nothing
            // happens and no message is shown.
            R.id.tv_compress_result_export -> { requirePermissionWith(ImageUtils.savePermission){
                    if (it) {
                        exportPresenter!!.exportImage(mPath)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing cancels a size read still in flight, so its result is never delivered to a
        // destroyed activity.
        if (mCompositeDisposable != null) {
            mCompositeDisposable!!.dispose()
        }
        // The safe call skips detaching when initData returned early before creating the
        // presenter.
        exportPresenter?.detach()
    }

    /**
     * The loading dialog is shown while the presenter exports and removed in hideLoading; the
     * false argument is passed through to LoadingDialogHelper as given.
     */
    override fun showLoading() {
        LoadingDialogHelper.showLoading(supportFragmentManager, false,"正在导出...")
    }

    override fun hideLoading() {
        LoadingDialogHelper.hideLoading()
    }

    /**
     * Success and failure are reported only as toasts; the screen itself does not change after an
     * export.
     */
    override fun exportSuccess() {
        ToastUtils.showToast("导出成功")
    }

    override fun exportFail() {
        ToastUtils.showToast("导出失败")
    }

    /**
     * Gives the presenter this activity as the Context for its export work.
     */
    override fun getRootContext(): Context {
        return this
    }

    override fun isNeedDarkState(): Boolean {
        return true
    }

    override fun isNeedStatubar(): Boolean {
        return true
    }

}
