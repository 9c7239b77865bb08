/*
 * Keeps a clock anchored to a server time read from an HTTP Date header, so its readings do not
 * follow changes to the device's wall clock. sync fetches that time under a mutex on the IO
 * dispatcher and stores an offset from elapsedRealtime. Once valid, currentTime adds that offset;
 * until then it returns the device clock and starts a background sync when more than 10 seconds
 * have passed since the last attempt.
 */
package com.brivaza.base.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.SystemClock
import androidx.annotation.WorkerThread
import androidx.core.content.ContextCompat
import com.brivaza.base.JaBaseApp
import app.io.Logger
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

object Time {
    @Volatile
    private var offset: Long = 0
    private val logger = Logger.create("Time", false)
    @Volatile
    private var valid = false
    /**
     * Holds the elapsedRealtime of the last sync attempt. It is set before the network call, so
     * failed attempts also delay the next auto sync.
     */
    private var syncTime = 0L

    private val mutex = Mutex()

    private const val PERIOD_AUTO_SYNC = 10_000L

    private fun autoSync() {
        if (valid) return
        if (SystemClock.elapsedRealtime() - syncTime > PERIOD_AUTO_SYNC) {
            GlobalScope.launch {
                sync()
            }
        }
    }

    @WorkerThread
    private fun netTime(context: Context): Long? {
        val connectivityManager = ContextCompat.getSystemService(context, ConnectivityManager::class.java)
        val isNetworkConnected = connectivityManager?.run {
            val network = activeNetwork // 获取当前网络连接对象
            val networkCapabilities = getNetworkCapabilities(network) // 获取当前网络连接能力
            networkCapabilities != null && (
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
        } ?: false
        // With no Wi-Fi, cellular or Ethernet transport, no request is tried.
        if (!isNetworkConnected) return null
        // The JVM system property "gifmaker.server" (see HttpConstants) replaces the time hosts.
        val urls = System.getProperty("gifmaker.server")?.let { arrayOf(it) } ?: arrayOf(
            "https://www.qq.com",
            "https://www.baidu.com"
        )

        // Hosts are tried in order, and the first one that answers supplies the time. After a
        // failure the loop waits 2 seconds before trying the next host.
        for (i in urls.indices) {
            try {
                // 连接指定url地址
                val url = URL(urls[i])
                val urlConn = url.openConnection() as HttpURLConnection
                urlConn.connectTimeout = 2000
                val code = urlConn.responseCode
                // date is the Date response header in milliseconds since the epoch;
                // HttpURLConnection returns 0 when the header is absent.
                val date = urlConn.date
                logger.log("isNetOnline counts: ${i}=code: $code, data=${date}")
                urlConn.disconnect()
                return date
            } catch (e: Exception) {
                try {
                    Thread.sleep(2000)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }

                logger.log("isNetOnline false,msg=" + e.message + ", 第" + (i + 1) + " 次")
                continue
            }
        }
        //所有检测网络均失败，则是没有网络或网络不可用
        return null
    }

    private fun update(time: Long) {
        // Example: a server time of 1,000,000 at elapsedRealtime 5,000 gives an offset of 995,000,
        // so at elapsedRealtime 8,000 currentTime returns 1,003,000.
        offset = time - SystemClock.elapsedRealtime()
        valid = true
    }

    suspend fun sync(): Boolean {
        mutex.withLock {
            // A valid sync less than 10 seconds old is reused without a request. While the time is
            // invalid, every call waiting on the mutex fetches again.
            if (valid && SystemClock.elapsedRealtime() - syncTime < 10_000) return true
            syncTime = SystemClock.elapsedRealtime()
            return withContext(Dispatchers.IO) {
                val t = netTime(context = JaBaseApp.context)
                if (t != null) {
                    update(t)
                    true
                } else false
            }
        }
    }

    @JvmStatic
    fun valid(): Boolean {
        return valid
    }

    @JvmStatic
    fun currentTime(): Long {
        return if (valid()) {
            SystemClock.elapsedRealtime() + offset
        } else {
            autoSync()
            System.currentTimeMillis()
        }
    }
}
