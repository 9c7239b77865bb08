/*
 * A progress overlay built on LifecycleDialog. The no-argument constructor gives it a 120×120 dp
 * size. initView binds the text view and initData fills it from the "msg" argument. initData must
 * run after initView, because tvDialogProgress is lateinit.
 */
package com.brivaza.gifmaker.dialogs

import android.view.View
import android.widget.TextView
import app.util.FileUtils2
import com.brivaza.gifmaker.R
import com.brivaza.gifmaker.base.DialogOption
import com.brivaza.gifmaker.base.LifecycleDialog

class ProgressDialog(option: DialogOption) : LifecycleDialog(option) {
    lateinit var tvDialogProgress: TextView

    constructor() : this(DialogOption(false, false, FileUtils2.dpToPx(120), FileUtils2.dpToPx(120)))

    override fun initData() {
        val msg = arguments?.getString("msg")
        // A missing or empty msg leaves the layout's own text in place.
        if (!msg.isNullOrEmpty()) {
            tvDialogProgress.text = msg
        }
    }

    override fun initView(view: View) {
        tvDialogProgress = view.findViewById(R.id.tv_dialog_progress)
    }


    override fun getLayoutId(): Int {
        return R.layout.dialog_progress
    }
}
