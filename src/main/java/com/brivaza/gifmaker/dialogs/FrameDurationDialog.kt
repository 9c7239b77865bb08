/*
 * Dialog for picking a frame duration in steps of a tenth of a second, with endSeekBar holding
 * whole seconds and startSeekBar holding tenths. The caller sets the duration and a confirm
 * listener before showing it. initView closes the dialog at once when no listener is set;
 * otherwise it seeds both bars from the stored duration and wires the buttons and bars. Moving
 * either bar rewrites thirdText, and confirming rebuilds milliseconds from both bars and passes
 * them, with the checkbox state, to the listener.
 */
package com.brivaza.gifmaker.dialogs

import android.util.Log
import android.view.View
import android.widget.Toast
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.brivaza.base.ui.base.BaseDialog
import com.brivaza.base.ui.base.DialogOption
import com.brivaza.gifmaker.databinding.DialogPicturePlayerBinding

/**
 * 帧时长
 */
class FrameDurationDialog : BaseDialog<DialogPicturePlayerBinding>(DialogOption.defaultOption()) {
    /**
     * Receives the chosen duration in milliseconds, always a multiple of 100, and whether checkBox
     * was ticked.
     */
    interface OnConfirmListener {
        fun confirm(duration: Int, pipeline: Boolean)
    }

    private var mOnConfirmListener: OnConfirmListener? = null

    /**
     * Starting duration in milliseconds, set by setDuration; at 0 both bars start at 0.
     */
    private var duration: Long = 0


    fun setOnConfirmListener(onConfirmListener: OnConfirmListener?) {
        this.mOnConfirmListener = onConfirmListener
    }

    fun getMOnConfirmListener(): OnConfirmListener? {
        return mOnConfirmListener
    }

    fun setMOnConfirmListener(mOnConfirmListener: OnConfirmListener?) {
        this.mOnConfirmListener = mOnConfirmListener
    }


    override fun initView(view: View) {
        // Without a listener the result would go nowhere, so the dialog closes before anything is
        // wired.
        if (mOnConfirmListener == null) {
            dismiss()
            return
        }
        // Posted so the bars get their progress after initView returns rather than during it.
        vb.endSeekBar.post { runDurationInit() }
        registerClickListener()
        registerRangeListener()
    }

    private fun runDurationInit() {
        // Splits milliseconds into whole seconds and tenths and drops the rest: 2350 gives 2 and
        // 3, shown as 2.3s.
        val first: Int = duration.toInt() / 1000
        val second: Int = duration.toInt() % 1000 / 100
        vb.endSeekBar.setProgress(first.toFloat())
        vb.startSeekBar.setProgress(second.toFloat())
        vb.thirdText.text = "当前：" + first + "." + second + "s"
    }

    private fun registerClickListener() {
        vb.firstText.setOnClickListener { dismiss() }
        vb.secondText.setOnClickListener {
            // Rebuilds milliseconds from both bars: 2 seconds and 5 tenths give 2500.
            val seconds = vb.endSeekBar.leftSeekBar.progress
                .toInt() * 1000 + vb.startSeekBar.leftSeekBar.progress.toInt() * 100
            // A zero total shows a toast and leaves the dialog open without calling the listener.
            if (seconds == 0) Toast.makeText(requireContext(), "时间无效", Toast.LENGTH_SHORT).show()
            else {
                mOnConfirmListener?.confirm(seconds, vb.checkBox.isChecked)
                dismiss()
            }
        }
    }

    private fun registerRangeListener() {
        vb.endSeekBar.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(
                view: RangeSeekBar,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
                Log.d("FrameDurationDialog", "view.getRangeSeekBarState()[0]:" + view.rangeSeekBarState[0]+"")
                Log.d(
                    "FrameDurationDialog",
                    "onRangeChanged() called with: view = [" + view + "], leftValue = [" + leftValue + "], rightValue = [" + rightValue + "], isFromUser = [" + isFromUser + "]"
                )
                // Only user drags reset the tenths bar to 0, so picking a new whole-second value
                // starts the tenths over; programmatic changes such as runDurationInit keep them.
                if (isFromUser) {
                    vb.startSeekBar.setProgress(0f)
                    val seconds = vb.endSeekBar.getRangeSeekBarState()[0].value.toInt()
                    val secondAdjust: Int = vb.startSeekBar.getRangeSeekBarState()[0].value.toInt()
                    Log.d("FrameDurationDialog", "second:$seconds")
                    Log.d("FrameDurationDialog", "secondAdjust:$secondAdjust")
                    vb.thirdText.text = "当前：" + seconds + "." + secondAdjust + "s"
                }
            }

            override fun onStartTrackingTouch(
                view: RangeSeekBar,
                isLeft: Boolean
            ) {
            }

            override fun onStopTrackingTouch(
                view: RangeSeekBar,
                isLeft: Boolean
            ) {
            }
        })
        vb.startSeekBar.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(
                view: RangeSeekBar,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
                if (isFromUser) {
                    val first: Int = vb.endSeekBar.getRangeSeekBarState()[0].value.toInt()
                    val second: Int = vb.startSeekBar.getRangeSeekBarState()[0].value.toInt()
                    // Uses the same formula as confirm and shows one decimal: 1 and 5 give 1500,
                    // shown as 1.5s.
                    val duration = first * 1000 + second * 100
                    val text3 = String.format("%.1f", duration / 1000f)
                    vb.thirdText.text = "当前：" + text3 + "s"
                }
            }

            override fun onStartTrackingTouch(
                view: RangeSeekBar,
                isLeft: Boolean
            ) {
            }

            override fun onStopTrackingTouch(
                view: RangeSeekBar,
                isLeft: Boolean
            ) {
            }
        })
    }

    /**
     * Takes milliseconds. Call it before the dialog is shown, or call refreshDuration afterwards,
     * because the bars read it only in runDurationInit.
     */
    fun setDuration(duration: Int) {
        this.duration = duration.toLong()
    }



    /**
     * Static entry points that replay clicks on the cancel and confirm views, so they take the
     * same path, including the zero check; refreshDuration re-seeds the bars from the stored
     * duration.
     */
    companion object
    {
        // Click handlers called by the shared listener classes (app.click, app.listener3).
        @JvmStatic
        fun onConfirmClick(dialog: FrameDurationDialog, view: View) {
            dialog.vb.secondText.performClick()
        }
        @JvmStatic
        fun onCancelClick(dialog: FrameDurationDialog, view: View) {
            dialog.vb.firstText.performClick()
        }
        @JvmStatic
        fun refreshDuration(dialog: FrameDurationDialog) {
            dialog.runDurationInit()
        }

        private const val TAG="FrameDurationDialog"
    }


}
