/*
 * Shows a finished GIF whose location arrives as the "path" intent extra, and offers actions on
 * it. initData checks that the file is valid, then loads the preview, resolution, byte size and
 * storage path, creates the export presenter and loads a feed ad into the banner frame. The byte
 * size is read on an IO thread and posted back on the main thread, and the disposable is released
 * in onDestroy. Export runs through ExportPresenter, which calls back showLoading, hideLoading,
 * exportSuccess and exportFail on this activity as its ExportView.
 */
package com.brivaza.gifmaker.ui.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider

import app.support.RecommendHelper
import app.support.ShareHelper
import app.gif.GifUtils
import app.deviceid.AppUtils
import app.device.AppUtils as ToastUtils
import util.ScreenUtils
import app.media.Prefs
import app.media.PathUtils
import app.gif.view.ExportView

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

import app.gifmaker.presenter.ExportPresenter

import io.reactivex.internal.functions.Functions

import io.reactivex.Observable

import io.reactivex.disposables.CompositeDisposable

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import com.bumptech.glide.Glide

@SuppressLint("CheckResult", "SetTextI18n")
class GifResultActivity : BaseActivity(), View.OnClickListener, ExportView {

    private var mImgActivityGifResultReturn: ImageView? = null //返回button
    private var mImgActivityGifResultShare: ImageView? = null //分享button
    private var mImgActivityGifResult: ImageView? = null //用来显示预览图
    private var mTvGifResultPixel: TextView? = null //图片分辨率
    private var mTvGifResultSize: TextView? = null //图片大小
    private var mTvGifResultLocation: TextView? = null //图片存放路径
    private var mLlGifResultHome: LinearLayout? = null //回到首页button
    private var mFrameGifResultBanner: FrameLayout? = null //广告容器
    /**
     * Image location from the intent; used as the Glide source, the Uri for the size read, and the
     * argument for sharing, preview and export.
     */
    private var mPath: String? = null
    /**
     * Created only in loadGifSize, so it stays null if initData returned early; onDestroy
     * therefore uses a safe call.
     */
    private var mCompositeDisposable: CompositeDisposable? = null
    private var mTvGifResultCommuity: TextView? = null //跳转至到社区
    private var mTvGifResultComment: TextView? = null //跳转至应用商店评论
    private var mRlActivityGifResult: RelativeLayout? = null //预览界面
    private var mTvGifResultExport: TextView? = null //导出
    /**
     * Gets this activity as its view in initData and is detached in onDestroy.
     */
    private var exportPresenter: ExportPresenter? = null

    private var feenVm: FeedVm? = null //feen流广告


    override fun getRootContext() = this

    override fun isNeedStatubar() = false

    override fun isNeedImmersive() = false

    override fun isNeedDarkState() = true

    override fun getRootView() = R.layout.activity_gif_result

    override fun initData(bundle: Bundle?) {
        mPath = intent.getStringExtra("path")
        // On an invalid file the screen finishes before anything loads, and the presenter and ad
        // view model are never created.
        if (!FileUtils.isValidFile(this, mPath, FileUtils.FileEnum.image)) {
            Toast.makeText(this, "文件已损坏", Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        loadImage()
        thumbup()

        exportPresenter = ExportPresenter()
        exportPresenter!!.view = this

        feenVm = ViewModelProvider(this).get(FeedVm::class.java)
        loadNativeAd()
    }

    private fun loadGifPixel() {
        try {
            // The drawable is decoded only to read its intrinsic size; any exception is printed
            // and the resolution text keeps its layout value.
            val drawable = AppUtils.createGifDrawable(this, mPath)
            val h: Int = drawable.intrinsicHeight
            val w: Int = drawable.intrinsicWidth
            // Height comes first, so a GIF 300 tall and 400 wide shows "300 * 400".
            mTvGifResultPixel!!.text = "$h * $w"
            AppUtils.recycleGif(drawable)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun loadGifSize() {
        // The size is found by reading the whole stream into memory and counting the bytes; map
        // runs on the IO scheduler and the subscriber runs on the main thread.
        val disposable = Observable.just(mPath)
            .map {
                val uri = PathUtils.toUri(mPath)
                // A null stream throws here inside map, which routes it to the error consumer.
                val inputStream = contentResolver.openInputStream(uri)!!
                AppUtils.formatSize(inputStream.use { it.readBytes().size.toLong() })
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { mTvGifResultSize!!.text = it }
                , {
                    // A size read failure is treated as a damaged file, so the screen closes.
                    ToastUtils.showToast("文件已损坏")
                    finish()
                    it.printStackTrace()
                }, Functions.EMPTY_ACTION, Functions.emptyConsumer())

        mCompositeDisposable = CompositeDisposable()
        mCompositeDisposable!!.add(disposable)

    }

    private fun loadImage() {
        Glide.with(mActivity)
            .load(mPath)
            .into(mImgActivityGifResult!!)
        mTvGifResultLocation!!.text = PathUtils.stripStoragePrefix(mPath)
        loadGifPixel()
        loadGifSize()
    }

    private fun loadNativeAd() {
        // The ad is the screen width minus 10dp, and its height is 0.66 of that; at 1080px width
        // and density 3 this gives 1050 by 693.
        val wh = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(10)).toFloat()
        val req = FeedReq("YOUR_FEED_AD_ID", wh, wh * 0.66f)
        // The load result is cast to FeedAdWrapper so it can render into the banner frame.
        val nativeAd = feenVm!!.load(this, req) as FeedAdWrapper
        nativeAd.display(
            this, FeedDisplay(
                this,
                mFrameGifResultBanner!!
            )
        )

    }

    /**
     * Binds every view and makes this activity the click listener for all seven clickable ones.
     * initData dereferences these fields with !!, so this must run before it.
     */
    override fun initView() {
        mImgActivityGifResultReturn = findViewById<View>(R.id.img_activity_gif_result_return) as ImageView //返回button
        mImgActivityGifResultShare = findViewById<View>(R.id.img_activity_gif_result_share) as ImageView //分享button
        mImgActivityGifResult = findViewById<View>(R.id.img_activity_gif_result) as ImageView //用来显示预览图
        mTvGifResultPixel = findViewById<View>(R.id.tv_activity_gif_result_pixel) as TextView //图片分辨率
        mTvGifResultSize = findViewById<View>(R.id.tv_activity_gif_result_size) as TextView //图片大小
        mTvGifResultLocation = findViewById<View>(R.id.tv_activity_gif_result_location) as TextView //图片存放路径
        mLlGifResultHome = findViewById<View>(R.id.ll_activity_gif_result_home) as LinearLayout //回到首页button
        mFrameGifResultBanner = findViewById<View>(R.id.frame_activity_gif_result_banner) as FrameLayout
        mTvGifResultCommuity = findViewById<View>(R.id.tv_activity_gif_result_commuity) as TextView
        mTvGifResultComment = findViewById<View>(R.id.tv_activity_gif_result_comment) as TextView
        mRlActivityGifResult = findViewById<View>(R.id.rl_activity_gif_result) as RelativeLayout
        mTvGifResultExport = findViewById<View>(R.id.tv_activity_gif_result_export) as TextView

        mImgActivityGifResultReturn!!.setOnClickListener(this)
        mImgActivityGifResultShare!!.setOnClickListener(this)
        mLlGifResultHome!!.setOnClickListener(this)
        mTvGifResultCommuity!!.setOnClickListener(this)
        mTvGifResultComment!!.setOnClickListener(this)
        mRlActivityGifResult!!.setOnClickListener(this)
        mTvGifResultExport!!.setOnClickListener(this)
    }

    private fun thumbup() {
        // The recommendation appears only when the stored count equals exactly 3.
        val generateCount: Int = Prefs.getInt2("generate_count", 0)
        if (generateCount == 3) RecommendHelper.showRecommendByStrategy(supportFragmentManager)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.img_activity_gif_result_return -> finish()

            R.id.img_activity_gif_result_share -> ShareHelper.shareImage(mActivity, mPath)

            // Opens the home screen and closes this one.
            R.id.ll_activity_gif_result_home -> {
                val intent = Intent(mActivity, HomeActivity::class.java)
                startActivity(intent)
                finish()
            }

            R.id.tv_activity_gif_result_commuity -> startActivity(
                Intent(
                    mActivity,
                    CommunityActivity::class.java
                )
            )

            R.id.tv_activity_gif_result_comment -> GifUtils.openAppStore(mActivity)

            R.id.rl_activity_gif_result -> {
                // The preview screen receives the path under the "data" key, not "path".
                val intent = Intent(this, PhotoActivity::class.java)
                intent.putExtra("data", mPath)
                startActivity(intent)
            }

            R.id.tv_activity_gif_result_export -> {
                // Export starts only after the save permission is granted. The presenter then
                // drives the loading dialog and the success or failure toast.
                requirePermissionWith(
                    ImageUtils.savePermission
                ) {
                    exportPresenter!!.exportImage(mPath)
                }
            }
        }
    }


    override fun exportSuccess() {
        ToastUtils.showToast("导出成功")
    }

    override fun exportFail() {
        ToastUtils.showToast("导出失败")
    }


    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops a pending size read from updating views or finishing an activity that is
        // already destroyed.
        mCompositeDisposable?.dispose()
        exportPresenter?.detach()
    }

    override fun showLoading() {
        LoadingDialogHelper.showLoading(supportFragmentManager, false, "正在导出...")
    }

    override fun hideLoading() {
        LoadingDialogHelper.hideLoading()
    }

}
