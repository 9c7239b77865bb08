/*
 * Shows a dialog for picking a color, either from a fixed grid of twenty swatches or by entering
 * custom hex, and keeps the current pick in mCurrentColor. The swatch adapter, the color-changed
 * listener and the hex text watcher each write to mCurrentColor. Opening the custom panel pushes
 * that value into the custom views. Confirming passes it, with the stored request code, to the
 * ColorPickerCallback, so setColorPickerCallback must come before confirmation.
 * setAbsorberCallback must come before initView for the absorber control to show.
 */
package com.valdano.library.dialog

import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import com.brivaza.base.ui.base.BaseDialog
import com.brivaza.base.ui.base.DialogOption
import com.valdano.library.R
import com.valdano.library.adapter.ColorPickerAdapter
import com.valdano.library.databinding.DialogColorPickerBinding

class ColorPickerDialog : BaseDialog<DialogColorPickerBinding>(DialogOption.defaultOption()), View.OnClickListener {

    private var mColorPickerCallback: ColorPickerCallback? = null
    /**
     * Stays opaque red until a swatch, the color listener or valid hex input replaces it.
     */
    private var mCurrentColor = Color.RED
    /**
     * Stays -1 until setColorPickerCallback stores the caller's code, which is passed back
     * unchanged on confirm.
     */
    private var mRequestCode = -1

    private var mAbsorberCallback: AbsorberCallback? = null

    override fun initView(view: View) {



        vb.j.setOnClickListener(this)

        vb.k.setOnClickListener(this)

        vb.c.setOnClickListener(this)

        vb.d.setOnClickListener(this)

        vb.e.setOnClickListener(this)

        // 更新颜色ui
        vb.i.setOnColorChangedListener { color ->
            mCurrentColor = color
            // Formats the signed ARGB int as uppercase hex. For Color.RED this gives FFFF0000, and
            // dropping the first two characters leaves FF0000, the RGB part shown for editing.
            val colorString = String.format("%06X", mCurrentColor)
            val trueColor = colorString.substring(2, colorString.length)
            vb.b.setText(trueColor)
            vb.b.setSelection(trueColor.length)
            vb.m.setBackgroundColor(mCurrentColor)
        }

        vb.b.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Only exactly six characters get parsed. Partial or cleared text is ignored
                // without resetting anything.
                val textContent = s.toString()

                // 无内容，退回编辑模式
                if (TextUtils.isEmpty(textContent)) {
                    return
                }

                // 位数不够，退回编辑模式
                if (textContent.length != 6) {
                    return
                }

                try {
                    // 获取颜色数值，因为会抛异常，所以放在try模块
                    val color = Color.parseColor("#$textContent")

                    // display the selected color
                    mCurrentColor = color
                    vb.i.color = color
                    vb.m.setBackgroundColor(color)
                } catch (e: Exception) {
                    Toast.makeText(requireContext(), "颜色格式化出错", Toast.LENGTH_SHORT).show()
                }
            }

            override fun afterTextChanged(s: Editable) {

            }

        })

        // Replaces the shared onClick listener on e with a direct call, and e is made visible only
        // here, so the absorber callback has to be set before initView runs.
        if (mAbsorberCallback != null) {
            vb.e.visibility = View.VISIBLE
            vb.e.setOnClickListener {
                mAbsorberCallback!!.call()
            }
        }


        val colors = ArrayList<ColorPickerAdapter.ColorItem>()
        for (color in MATERIAL_COLORS) {
            val colorInfo = ColorPickerAdapter.ColorItem()
            // toInt keeps the low 32 bits, so 0xFFF05B9D becomes the negative int that Android
            // uses for that opaque ARGB color.
            colorInfo.color = color.toInt()
            colors.add(colorInfo)
        }
        val cpa = ColorPickerAdapter(colors, requireContext())
        // Five columns lay out the twenty swatches as four rows.
        vb.f.layoutManager = GridLayoutManager(requireContext(), 5)
        vb.f.adapter = cpa
        // Picking a swatch updates only mCurrentColor; the custom views catch up when the custom
        // panel is opened.
        cpa.onColorChangedListener = { i, color -> mCurrentColor = color }
    }

    // 点击事件
    override fun onClick(v: View) {
        // 选择颜色
        if (v.id == R.id.id_material) {
            // The title and panel visibility swap here, and the custom branch below does the
            // reverse.
            vb.l.text = "选择颜色"
            vb.g.visibility = View.GONE
            vb.h.visibility = View.VISIBLE
            return
        }

        // 自定义颜色
        if (v.id == R.id.id_custom) {
            vb.l.text = "自定义颜色"
            vb.g.visibility = View.VISIBLE
            vb.h.visibility = View.GONE

            // 向自定义窗口传递当前选中颜色
            vb.i.color = mCurrentColor
            val colorString = String.format("%06X", mCurrentColor)
            val trueColor = colorString.substring(2, colorString.length)
            vb.b.setText(trueColor)
            return
        }

        // 确定
        if (v.id == R.id.id_positive) {
            // 数据回传
            mColorPickerCallback!!.onColorSelected(mRequestCode, mCurrentColor)
            dismiss()
            return
        }

        // 取消
        if (v.id == R.id.id_nagative) {
            dismiss()
            return
        }

        // 取色器
        if (v.id == R.id.id_absorber) {
            // Runs only when the absorber callback was set after initView; otherwise the listener
            // set there has already replaced this handler.
            if (mAbsorberCallback != null) {
                mAbsorberCallback!!.call()
            }

            return
        }
    }

    /**
     * 设置取色器回调函数
     * @param callback AbsorberCallback
     */
    fun setAbsorberCallback(callback: AbsorberCallback?) {
        mAbsorberCallback = callback
    }

    /**
     * 取色器回调
     */
    interface AbsorberCallback {
        fun call()
    }

    /**
     * 颜色选择回调
     */
    interface ColorPickerCallback {
        fun onColorSelected(requestCode: Int, color: Int)
    }

    /**
     * 设置颜色选择回调
     */
    fun setColorPickerCallback(
        requestCode: Int,
        callback: ColorPickerCallback?
    ) {
        mRequestCode = requestCode
        mColorPickerCallback = callback
    }

    companion object {
        /**
         * Stored as Long because Kotlin types literals above Int.MAX_VALUE, such as 0xFF000000, as
         * Long; initView narrows each one with toInt.
         */
        val MATERIAL_COLORS = longArrayOf(
                0xFFFFFFFF, 0xFF000000, 0xFFF05B9D, 0xFFDEAC8B,
                0xFF444693, 0xFF426AB2, 0xFFF25B6C, 0xFFF57921,
                0xFF81752D, 0xFF8552A1, 0xFF867892, 0xFFEF4136,
                0xFFAD6767, 0xFFAA373E, 0xFF1E953F, 0xFF65C295,
                0xFFD9D6C3, 0xFFC37E00, 0xFFFFD401, 0xFF8F4B38)
    }
}
