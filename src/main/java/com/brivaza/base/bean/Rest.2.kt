package com.brivaza.base.bean

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred
import retrofit2.HttpException

@Suppress("NOTHING_TO_INLINE")
suspend inline fun <X, Y> Deferred<X>.fromDeferred(
    crossinline success: (X) -> Rest<Y>,
    crossinline error: (Exception) -> Rest<Y> = { Rest.fail(it, "失败", it.message ?: "") }
): Rest<Y> {
    return try {
        success(await())
    } catch (e: CancellationException){
        e.printStackTrace()
        Rest.fail(e,"已取消",e.message)
    } catch (e: Exception) {
        error(e)
    }
}

@Suppress("NOTHING_TO_INLINE")
suspend inline fun <T> (() -> Deferred<T>).respFromDeferred(): Rest<T> {
    return try {
        invoke().let {
            Rest.success(it.await())
        }
    } catch (e: HttpException) {
        Rest.fail(e, e.message ?: "")
    } catch (e: Exception) {
        e.printStackTrace()
        Rest.fail(e, "请求失败，请查看网络是否正常。", e.message ?: "")
    }
}

suspend inline fun <X, Y> (() -> Deferred<X>).fromDeferred(
    success: (X) -> Rest<Y>,
    error: (Exception) -> Rest<Y> = { Rest.fail(it, "失败", it.message ?: "") }
): Rest<Y> {

    return try {
        // Calling invoke() inside try also catches failures while creating the Deferred.
        invoke().run {
            await().run {
                success(this)
            }
        }
    } catch (e: CancellationException){
        e.printStackTrace()
        Rest.fail(e,"已取消",e.message)
    } catch (e: Exception) {
        error(e)
    }
}
