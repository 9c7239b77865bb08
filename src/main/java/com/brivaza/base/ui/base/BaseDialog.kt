/*
 * DialogFragment base that creates its view binding by reflection from the generic argument. Once
 * the activity is created, it applies DialogOption settings to the window. If it is recreated from
 * saved state, it dismisses itself instead. The binding lives only between onCreateView and
 * onDestroyView. Show and dismiss helpers do nothing when the fragment manager's state is already
 * saved.
 */
package com.brivaza.base.ui.base

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.brivaza.base.ui.LoadingHelper
import com.brivaza.base.ui.UILoadingable
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

open class BaseDialog<VB : ViewBinding>(option: DialogOption? = null) : DialogFragment(),
    UILoadingable {
    /**
     * Called after every dismissal; set it to null to skip the callback.
     */
    var onDismiss: (() -> Unit)? = {}
    /**
     * A null constructor argument falls back to a default DialogOption.
     */
    var option: DialogOption = option ?: DialogOption()
    var loadingHelper: LoadingHelper = LoadingHelper()
    private var mViewBinding: VB? = null

    @Override
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A recreated dialog is closed rather than restored, and its options are not applied.
        if (savedInstanceState != null) {//重新唤起处理
            dismiss()
        } else {
            dialog?.apply {
                window?.apply {
                    println("window= ${this.attributes}")
                    effectOption(this)
                }
            }
        }
    }

    /**
     * onViewCreated为final，子类重写此方法初始化视图
     */
    open fun initView(view: View) {}

    @Override
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Final so subclasses hook in through initView.
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    private fun effectOption(window: Window) {
        isCancelable = option.cancleable
        // Only non-null option fields replace the window's current attributes.
        val layoutParams = window.attributes

        option.bgColor?.let {
            window.setBackgroundDrawable(it)
        }
        option.width?.let {
            layoutParams.width = it.toInt()
        }
        option.height?.let {
            layoutParams.height = it.toInt()
        }
        option.gravity?.let {
            layoutParams.gravity = it.toInt()
        }
        // A null or non-positive alpha leaves dimming untouched; for example, 0.5 adds
        // FLAG_DIM_BEHIND with dimAmount 0.5.
        val setDim = option.alpha ?: 0f
        if (setDim > 0) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            layoutParams.dimAmount = setDim
        }
        // Changes to the attributes object take effect only when it is assigned back.
        window.attributes = layoutParams
        dialog?.setCanceledOnTouchOutside(option.outAutoCancel)
    }

    @Override
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        return dialog
    }

    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to be called here, before onCreateDialog builds the dialog, for the theme
        // to apply.
        if (option.themeStyle != null) {
            setStyle(STYLE_NO_FRAME, option.themeStyle!!)
        }
    }

    @Override
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        try {
            // The runtime class must directly extend BaseDialog with a concrete binding as its
            // first type argument. For example, class X : BaseDialog<FooBinding>() resolves to
            // FooBinding.inflate; otherwise a cast fails.
            val type: Type = this::class.java.genericSuperclass
            val clazz = (type as ParameterizedType).actualTypeArguments[0] as Class<VB>
            val method =
                clazz.getDeclaredMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.java
                )
            // The receiver is null because generated inflate methods are static.
            // Boolean::class.java matches their primitive boolean parameter.
            val invoke: ViewBinding =
                method.invoke(null, layoutInflater, container, false) as VB
            mViewBinding = invoke as VB
            return invoke.root
        } catch (e: Throwable) {
            throw e
        }
    }

    /**
     * Throws NullPointerException before onCreateView or after onDestroyView.
     */
    val vb: VB
        get() = mViewBinding!!

    @Override
    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the binding does not keep the destroyed views.
        mViewBinding = null
    }

    @Override
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss?.invoke()
    }

    fun safeDismiss() {
        // Skipping the call once state is saved avoids the IllegalStateException that dismiss
        // throws at that point.
        if (!this.isDetached && !this.isStateSaved) {
            dismiss()
        }
    }

    fun safeShow(fm: FragmentManager, tag: String) {
        // Returns silently without showing the dialog when the manager has saved its state or been
        // destroyed.
        if (fm.isStateSaved || fm.isDestroyed) return
        show(fm, tag)
    }

    override fun showLoading(timeout: Long?, cancelable: Boolean) {
        loadingHelper.showLoading(this, timeout, cancelable)
    }

    override fun dismissLoading() {
        loadingHelper.dismissLoading()
    }
}
