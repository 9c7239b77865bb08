/*
 * Shows the explanation text for one GIF setting: the caller sets paramsIntro, directly or through
 * setData, before the view is built, and initView copies that entry's text into the text view.
 * Tapping the image closes the dialog. If no entry was set, the dialog dismisses itself straight
 * away.
 */
package com.brivaza.gifmaker.dialogs

import android.view.View
import com.brivaza.base.ui.base.BaseDialog
import com.brivaza.base.ui.base.DialogOption
import com.brivaza.gifmaker.databinding.DialogParamsIntroBinding

class ParamsIntroDialog : BaseDialog<DialogParamsIntroBinding>(DialogOption.defaultOption()) {

    var paramsIntro: ParamsIntro? = null

    override fun initView(view: View) {
        // Dismissing and returning here keeps the !! below from running on a null value.
        if (null == paramsIntro) {
            dismiss()
            return
        }
        vb.image.setOnClickListener { dismiss() }
        vb.text.text = paramsIntro!!.intro
    }

    fun setData(paramsIntro: ParamsIntro) {
        this.paramsIntro = paramsIntro
    }

    /**
     * Each entry carries its own user-facing text, which is shown as is.
     */
    enum class ParamsIntro(val intro: String) {
        FPS("每秒切换图片的数量。 fps越大，GIF越流畅，但是生成的GIF图片文件越大。  FPS越小，文件越小，可能会越卡顿。"),
        COMPRESS("GIF色彩丰富度，色彩丰富度会影响动图生成大小，色彩等级越高，图片越绚丽，动图越大，可以适当调整色彩等级以减小动图体积！"),
        PALETTE("可以轻微减少生成的动图文件大小"),
        DIFF("添加了贴图动画或者画面内容变化不多的情况下会大幅降低生成文件大小。注意：勾选该选项，则默认会勾选全局调色板。勾选该选项无法生成透明背景动图。"),
        DITHER("保证低质量情况图片不失真。"),
        VIDEO_DECODE("如果视频转动图生成的动图异常，可以尝试切换模式。YUV模式更快，GL模式兼容性更好"),
        QUALITY("GIF生成质量，质量会影响动图生成大小，质量越高，图片越绚丽，动图越大，可以适当调整质量等级以减小动图体积！");
    }

    companion object {
        // Click handlers called by the shared listener classes (app.click, app.listener3).
        @JvmStatic
        fun onCloseClicked(dialog: ParamsIntroDialog, view: View) {
            dialog.dismiss()
        }
    }
}
