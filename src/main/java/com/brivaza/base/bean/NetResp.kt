/*
 * Describes a server reply. success is true only when code equals SUCCESS (0).
 */
package com.brivaza.base.bean

/**
 * 对接服务器返回数据时，将原始数据使用此接口进行封装
 */
interface NetResp<T> {
    val code: Int
    val data: T?
    val msg: String

    val success: Boolean
        get() = code == SUCCESS

    companion object {
        const val SUCCESS = 0
        const val FAIL = -1
    }

}
