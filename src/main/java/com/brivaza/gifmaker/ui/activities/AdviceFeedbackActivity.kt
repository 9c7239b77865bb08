/*
 * Collects a feedback text and an optional phone number, and mirrors each field's length into a
 * counter label as the user types. Both values are posted through NetRepo.feedBack when submit is
 * tapped. initView wires two TextWatchers and the click listener, and onClick checks the content
 * before submit starts a lifecycle-bound coroutine.
 */
package com.brivaza.gifmaker.ui.activities

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.lifecycleScope

import com.brivaza.base.utils.showToast
import com.brivaza.gifmaker.R
import com.brivaza.gifmaker.base.BaseActivity
import com.brivaza.gifmaker.net.NetRepo

import kotlinx.coroutines.launch

class AdviceFeedbackActivity : BaseActivity(), View.OnClickListener {

    private var mImgActivityAdviceReturn: ImageView? = null
    private var mEdtActivityAdviceContent: EditText? = null
    private var mTvActivityAdviceContentCount: TextView? = null
    private var mEdtActivityAdvicePhone: EditText? = null
    private var mTvActivityAdvicePhoneCount: TextView? = null
    private var mTvActivityAdviceSubmit: TextView? = null

    override fun getRootView(): Int = R.layout.activity_advice_feedback

    override fun initData(savedInstanceState: Bundle?) {}

    override fun initView() {
        mImgActivityAdviceReturn = findViewById(R.id.img_activity_advice_return)
        mEdtActivityAdviceContent = findViewById(R.id.edt_activity_advice_content)
        mTvActivityAdviceContentCount = findViewById(R.id.tv_activity_advice_content_count)
        mEdtActivityAdvicePhone = findViewById(R.id.edt_activity_advice_phone)
        mTvActivityAdvicePhoneCount = findViewById(R.id.tv_activity_advice_phone_count)
        mTvActivityAdviceSubmit = findViewById(R.id.tv_activity_advice_submit)

        mImgActivityAdviceReturn!!.setOnClickListener(this)
        mTvActivityAdviceSubmit!!.setOnClickListener(this)
        mEdtActivityAdviceContent!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            // The counter updates on every edit, and length counts UTF-16 characters: typing abc
            // shows 3, and clearing the field shows 0.
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                val text = charSequence.toString()
                mTvActivityAdviceContentCount!!.text = text.length.toString() + ""
            }

            override fun afterTextChanged(editable: Editable) {}
        })
        // Same counting for the phone field with its own label; nothing here limits or checks the
        // phone format.
        mEdtActivityAdvicePhone!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                val text = charSequence.toString()
                mTvActivityAdvicePhoneCount!!.text = text.length.toString() + ""
            }

            override fun afterTextChanged(editable: Editable) {}
        })
    }

    override fun isNeedImmersive(): Boolean = false

    override fun isNeedStatubar(): Boolean = false

    override fun isNeedDarkState(): Boolean = true

    /**
     * Only the return icon and the submit button are registered with this listener, so these two
     * branches cover every click it receives.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.img_activity_advice_return -> finish()
            R.id.tv_activity_advice_submit -> {
                val content = mEdtActivityAdviceContent!!.text.toString()
                // isEmpty only rejects a zero-length string, so content made only of spaces passes
                // and is submitted.
                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(mActivity, "请填写您的建议", Toast.LENGTH_SHORT).show()
                    return
                }
                // The phone is not validated, so an empty string is passed on when the user leaves
                // the field blank.
                val phone = mEdtActivityAdvicePhone!!.text.toString()
                submit(content, phone)
            }
        }
    }

    private fun submit(content: String, phone: String){
        // Tied to lifecycleScope, so leaving the screen before the call finishes cancels it and
        // skips the toast.
        lifecycleScope.launch {
            // The toast is shown once feedBack returns, without reading its result.
            NetRepo.feedBack(content,phone)
            showToast("您的建议已记录, 感谢您的反馈")
        }
    }
}
