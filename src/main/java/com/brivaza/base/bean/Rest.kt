/*
 * Wraps a call result as either a value or a failure. Code CODE_SUCCESS (0) marks success and any
 * other code marks failure, and the companion factories build each case. The extensions below
 * await a Deferred and turn cancellation or any other exception into a failed Rest instead of
 * letting it propagate.
 */
package com.brivaza.base.bean

import androidx.annotation.Keep
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred
import retrofit2.HttpException

@Keep
class Rest<T>(
    val value: T?,
    val code: Int,
    val msg: String = "",
    val deverMsg: String? = null,
    val error: Throwable? = null
) {
    var canRetry: Boolean = false

    /**
     * Only for a successful result: a Rest without a value throws NullPointerException here.
     */
    fun data(): T = value!!

    fun eq(o: T?) = o == value

    /**
     * Computed once at construction, which is valid because code never changes.
     */
    private val isSuccess = code == CODE_SUCCESS
    fun isSuccess() = isSuccess

    fun isCancel() = error is CancellationException

    companion object {
        const val CODE_SUCCESS = 0
        const val CODE_ERROR = -1

        @JvmStatic
        fun <T> fromValue(value: T?, msg: String = ""): Rest<T> {
            // A null value gives a failure with code -1 and msg. Any other value gives a success.
            return value?.let { Rest(it, CODE_SUCCESS) } ?: Rest(null, CODE_ERROR, msg)
        }

        @JvmStatic
        fun <T> success(data: T): Rest<T> {
            return Rest(data, CODE_SUCCESS)
        }

        fun <T> success(data: T, msg: String): Rest<T> {
            return Rest(data, CODE_SUCCESS, msg)
        }

        /**
         * A failure that carries only its message.
         */
        @JvmStatic
        fun <T> fail(msg: String): Rest<T> {
            return Rest(null, CODE_ERROR, msg)
        }

        @JvmStatic
        fun <T> fail(error: Throwable? = null, msg: String = "", deverMsg: String? = null): Rest<T> {
            return Rest(null, CODE_ERROR, msg, deverMsg, error)
        }

        @JvmStatic
        fun <T> fail(error: Throwable? = null, code: Int, msg: String = "", deverMsg: String? = null): Rest<T> {
            // Keeps the rule that a failure never carries code 0, which would make isSuccess true.
            if (code == CODE_SUCCESS) {
                throw IllegalArgumentException("code 不能是 $CODE_SUCCESS")
            }
            return Rest(null, code, msg, deverMsg, error)
        }

        /**
         * 沿用另一个结果的错误信息构造失败结果
         */
        fun <T> fail(result: Rest<*>): Rest<T> {
            // Copies the code, messages and error but drops the value, so the result can take a
            // different type parameter.
            return Rest(null, result.code, result.msg, result.deverMsg, result.error)
        }
    }

    override fun toString(): String {
        return "Rest(value=$value, msg='$msg', deverMsg=$deverMsg, error=${error?.message}), isSuccess=$isSuccess"
    }
}

/**
 * Kotlin callers read the result as a property, Java callers call isSuccess().
 */
val Rest<*>.isSuccess: Boolean
    get() = isSuccess()

@Suppress("NOTHING_TO_INLINE")
suspend inline fun <X, Y> Deferred<X>.fromDeferred(
    crossinline success: (X) -> Rest<Y>,
    crossinline error: (Exception) -> Rest<Y> = { Rest.fail(it, "失败", it.message ?: "") }
): Rest<Y> {
    return try {
        // The error lambda receives every exception except cancellation. Cancellation always
        // becomes a failure with the message 已取消.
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
    // Cancellation is not caught separately here, so it falls into the generic Exception branch
    // and gets the network message.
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
        // invoke runs inside try, so an exception thrown while creating the Deferred also reaches
        // the catch blocks.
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
