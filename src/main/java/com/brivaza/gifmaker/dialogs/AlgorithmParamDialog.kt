/*
 * Lets the user pick GIF encoding parameters (quality, dither mode, and palette and diff flags)
 * and hands them back through callback. initView binds the views, then initData takes an
 * AlgorithmParamBean from the "data" argument, or a new one, and addListener wires each control to
 * write straight into that bean. Confirming passes that same, already changed bean to callback and
 * dismisses.
 */
package com.brivaza.gifmaker.dialogs

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.Switch
import android.widget.TextView
import app.gif.GifSettings
import app.util.FileUtils2
import com.cs.encoder.base.DitherOption
import com.brivaza.gifmaker.R
import com.brivaza.gifmaker.base.DialogOption
import com.brivaza.gifmaker.base.LifecycleDialog
import com.brivaza.gifmaker.bean.AlgorithmParamBean

class AlgorithmParamDialog : LifecycleDialog(
    DialogOption(
        outAutoCancel = true,
        width = (FileUtils2.getScreenWidth() * 0.9f).toInt()
    )
) {
    lateinit var sbQuality: SeekBar
    lateinit var rgDither: RadioGroup
    lateinit var rbDitherAuto: RadioButton
    lateinit var rbDitherOpen: RadioButton
    lateinit var rbDitherClose: RadioButton
    lateinit var switchPalette: Switch
    lateinit var switchDiff: Switch
    lateinit var tvCertain: TextView
    /**
     * Set by the caller before confirming; if it is null, confirming only dismisses.
     */
    var callback: ((AlgorithmParamBean) -> Unit)? = null
    var algorithmParamBean: AlgorithmParamBean?=null
    override fun initView(view: View) {
        sbQuality = view.findViewById(R.id.sb_quality)
        rgDither = view.findViewById(R.id.rg_dither)
        rbDitherAuto = view.findViewById(R.id.rb_dither_auto)
        rbDitherOpen = view.findViewById(R.id.rb_dither_open)
        rbDitherClose = view.findViewById(R.id.rb_dither_close)
        switchPalette = view.findViewById(R.id.switch_palette)
        switchDiff = view.findViewById(R.id.switch_diff)
        tvCertain = view.findViewById(R.id.tv_certain)
    }

    override fun getLayoutId() = R.layout.dialog_algorithm_param

    override fun initData() {
        var param = arguments?.getSerializable("data")
        // A missing argument, or one of another type, falls back to a default bean, so the
        // listeners always have an object to write into.
        if (param !is AlgorithmParamBean) {
            param = AlgorithmParamBean()
        }
        algorithmParamBean=param
        addListener(param)
    }

    /**
     * Needs initView to have run first, because touching an unbound lateinit view throws
     * UninitializedPropertyAccessException.
     */
    fun addListener(algorithmParamBean: AlgorithmParamBean) {
        val p = GifSettings.current.quality
        // Starts from the global GifSettings quality, not the bean's, so 0.75 gives progress 75
        // and 0.333 truncates to 33. It is set before the listener is attached, so it does not
        // write to the bean.
        sbQuality.progress = (p * 100).toInt()
        sbQuality.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Maps progress back to a float, so progress 40 gives 0.4.
                algorithmParamBean.quality = progress / 100F
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {

            }

            override fun onStopTrackingTouch(p0: SeekBar?) {

            }

        })
        // An id that matches none of the three branches leaves ditherOption unchanged.
        rgDither.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_dither_auto -> {
                    algorithmParamBean.ditherOption = DitherOption.AUTO
            }
                R.id.rb_dither_open -> {
                    algorithmParamBean.ditherOption = DitherOption.DITHER
                }
                R.id.rb_dither_close->{
                    algorithmParamBean.ditherOption = DitherOption.NONE
                }
            }
        }
        switchPalette.setOnCheckedChangeListener { _, isChecked ->
            algorithmParamBean.isPalette=isChecked
        }
        switchDiff.setOnCheckedChangeListener { _, isChecked ->
            algorithmParamBean.isDiff=isChecked
        }
        tvCertain.setOnClickListener {
            callback?.invoke(algorithmParamBean)
            dismiss()
        }
    }

    companion object {
        // Handlers called by the shared listener classes (app.click, app.listener3, lambdas).
        @JvmStatic
        fun onConfirmClick(dialog: AlgorithmParamDialog, bean: AlgorithmParamBean, view: View) {
            dialog.callback?.invoke(bean)
            dialog.dismiss()
        }
    }
}
