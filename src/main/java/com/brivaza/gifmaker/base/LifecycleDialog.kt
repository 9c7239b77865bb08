/*
 * Base dialog fragment that applies a DialogOption to its window and defers showing until the host
 * activity is resumed. Subclasses supply the layout, initView and initData; the fragment inflates
 * the layout, calls initView when the view exists, applies window options once the activity is
 * created, and calls initData on the first resume only. Loading helpers delegate to
 * LoadingDialogHelper using the host activity's fragment manager.
 */
package com.brivaza.gifmaker.base

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.brivaza.gifmaker.R
import com.brivaza.gifmaker.utils.LoadingDialogHelper
import app.callback.ActivityLifecycleAdapter

abstract class LifecycleDialog(val option: DialogOption) : DialogFragment() {
    /**
     * 是否已经绑定数据
     */
    var isLoaded = false

    /**
     * Must run after the dialog window exists; it copies size, gravity and dim amount into the
     * window attributes and reassigns them so they take effect.
     */
    private fun effectOpttion(window: Window) {
        isCancelable = option.cancleable
        val params = window.attributes
        option.bgColor?.let {
            window.setBackgroundDrawable(it)
        }
        params.width = option.width //宽度
        params.height = option.height
        params.gravity = option.gravity
        val alpha = option.alpha
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        params.dimAmount = alpha //半透明
        window.attributes = params
        dialog?.setCanceledOnTouchOutside(option.outAutoCancle)
    }

    /**
     * 展示loading
     */
    fun showLoading() {
        val supportFragmentManager = requireActivity().supportFragmentManager
        LoadingDialogHelper.showLoading(supportFragmentManager)
    }

    /**
     * 隐藏loading
     */
    fun hideLoading() {
        LoadingDialogHelper.hideLoading()
    }

    fun showDialog(
        fragmentActivity: FragmentActivity, tag: String =
            "dialog"
    ) {
        // When the activity is not resumed, a one-shot application-wide callback waits for that
        // activity to resume and unregisters itself after showing.
        if (fragmentActivity.lifecycle.currentState == Lifecycle.State.RESUMED) {
            show(fragmentActivity.supportFragmentManager, tag)
        } else {
            BaseApplication.instance.registerActivityLifecycleCallbacks(object :
                ActivityLifecycleAdapter() {
                override fun onActivityResumed(p0: Activity) {
                    if (fragmentActivity == p0) {
                        show(fragmentActivity.supportFragmentManager, tag)
                        BaseApplication.instance.unregisterActivityLifecycleCallbacks(this)
                    }
                }

                // If the activity is destroyed before it resumes, the dialog is never shown.
                override fun onActivityDestroyed(p0: Activity) {
                    if (fragmentActivity == p0) {
                        BaseApplication.instance.unregisterActivityLifecycleCallbacks(this)
                    }
                }
            })
        }
    }

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun initView(view: View)

    abstract fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Frameless style with the app's dialog theme, set before the dialog is created.
        setStyle(STYLE_NO_FRAME, R.style.app_Dialog)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A fragment restored from saved state is dismissed at once, so window options are not
        // applied to it.
        if (savedInstanceState!=null){
            dismiss()
            return
        }
        dialog?.window?.let {
            System.out.println("window= " + it.attributes)
            effectOpttion(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onResume() {
        super.onResume()
        // isLoaded keeps initData to a single call even though onResume fires again after each
        // pause.
        if (!isLoaded) {
            isLoaded=true
            initData()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before onActivityCreated applies window options and before the first
        // initData.
        initView(view)
    }
}
