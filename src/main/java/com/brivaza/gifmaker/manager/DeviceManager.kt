/*
 * Holds device identifiers for the process. init registers the OAID library once, reads the
 * Android ID and starts an asynchronous OAID lookup whose result is cached. OAIDOrNull reads only
 * the cache, and getOaidOrLoad also starts a new lookup when the cache is empty.
 */
package com.brivaza.gifmaker.manager

import android.app.Application
import android.content.Context
import com.brivaza.base.JaBaseApp
import app.io.Logger
import com.github.gzuliyujiang.oaid.IGetter
import com.github.gzuliyujiang.oaid.DeviceID
import com.github.gzuliyujiang.oaid.DeviceIdentifier

object DeviceManager {

    @JvmStatic
    var androidId: String? = null
        private set

    @JvmStatic
    val OAIDOrNull: String?
        get() {
            return cachedOaid
        }


    /**
     * 缓存 oaid 数据
     */
    @JvmStatic
    private var cachedOaid: String? = null
    /**
     * Becomes true only after a non-blank OAID has been cached, so errors and blank results leave
     * it false and a later call tries again.
     */
    private var oaidLoaded = false

    private val logger: Logger by lazy {
        Logger.create("OaidManager", false)
    }

    /**
     * 更新oaid
     */
    private fun loadOAID(context: Context) {
        if (loaded()) return
        DeviceID.getOAID(context, object : IGetter {
            override fun onOAIDGetComplete(oaid: String) {
                if (oaid.isNotBlank()) {
                    cachedOaid = oaid
                    oaidLoaded = true
                    logger.log("DeviceIdentifier  oaid ==>$oaid")
                }
            }

            override fun onOAIDGetError(error: Exception) {
                error.printStackTrace()
            }
        })
    }

    private fun loaded(): Boolean {
        if (oaidLoaded) return true
        oaidLoaded = cachedOaid?.isNotBlank() == true
        return oaidLoaded
    }

    fun getOaidOrLoad(): String? {
        // Returns before the callback fires, so the first call can return null.
        if (cachedOaid.isNullOrBlank()) loadOAID(JaBaseApp.context)
        logger.log("get oaid=${cachedOaid}")
        return cachedOaid
    }

    fun init(app: Application) {
        val appContext = app.applicationContext
        // register the id sdk only once
        if (!DeviceIdentifier.registered) {
            // The check is repeated inside the lock, so a thread that waited while another
            // registered does not register again.
            synchronized(DeviceIdentifier::class.java) {
                if (!DeviceIdentifier.registered) {
                    DeviceID.register(app)
                    DeviceIdentifier.registered = true
                }
            }
        }
        androidId = DeviceID.getAndroidID(appContext)
        loadOAID(appContext)
    }
}
