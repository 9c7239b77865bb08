/*
 * Turns a deferred server call into a Rest. A successful NetResp whose data has type T gives its
 * data. A failing code, missing or wrongly typed data, cancellation or any other exception each
 * give a failure with a message.
 */
package com.brivaza.base.bean

import kotlinx.coroutines.Deferred
import retrofit2.HttpException
import java.util.concurrent.CancellationException

/**
 * 将接口返回封装成 Rest
 */
suspend inline fun <reified T : Any, reified R : NetResp<T>> fromDeferred(
    function: () -> Deferred<R>
): Rest<T> {
    try {
        val resp = function().await()
        return if (resp.success) {
            val data = resp.data
            // Null data fails this check, so a successful reply without data becomes a failure.
            if (data is T) {
                Rest.success(data)
            } else {
                Rest.fail(
                    msg = "请求失败",
                    deverMsg = "类型不匹配, 需要的类型${T::class}, 返回的类型 $data "
                )
            }
        } else {
            Rest.fail(msg = resp.msg, code = resp.code, deverMsg = "$resp")
        }
    } catch (e: CancellationException) {
        e.printStackTrace()
        return Rest.fail(e, "已取消", e.message)
    } catch (e: Exception) {
        e.printStackTrace()
        return if (e is HttpException) {
            Rest.fail(e, e.code(), "数据异常", null)
        } else {
            Rest.fail(e, "请求失败，请查看网络是否正常。", e.message.orEmpty())
        }
    }
}
