package com.brivaza.gifmaker.net

import androidx.annotation.Keep
import com.brivaza.base.bean.NetResp

@Keep
class BaseResp<T>(
    override val data: T?,
    private val ret: String,//0成功
    override val msg: String = "",
    val devMsg: String? = null,
) : NetResp<T> {
    /**
     * For example, "5" gives 5, while "00" or "abc" gives -1, so a non-"0" ret never reads as
     * success.
     */
    override val code: Int
        get() {
            // ret "0" is reported as code 0, any other ret value as a non-zero code
            return if ("0" == ret) 0 else (ret.toIntOrNull()?.takeIf { it != 0 } ?: -1)
        }
}
