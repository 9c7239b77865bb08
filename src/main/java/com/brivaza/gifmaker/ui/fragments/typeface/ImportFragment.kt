package com.brivaza.gifmaker.ui.fragments.typeface

import android.view.View
import android.widget.TextView
import app.util2.FileUtils2
import com.brivaza.gifmaker.R
import com.valdano.library.base.BaseFragment

/**
 * 导入字体: tells where font files can be put so that the local font list picks them up.
 */
class ImportFragment : BaseFragment() {
    private var mTvImport: TextView? = null

    override fun getRootView(): Int {
        return R.layout.fragment_import
    }

    override fun initView(view: View) {
        mTvImport = view.findViewById(R.id.import_text)
    }

    override fun initData() {
        mTvImport!!.text = FileUtils2.getFontDir().absolutePath
    }
}
