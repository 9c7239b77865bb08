/*
 * Implements OkHttp's CookieJar on top of the PersistentCookieStore singleton. Cookies are kept in
 * memory as host → (name@domain → Cookie). Each change is mirrored to the store's preferences: the
 * host key holds the comma-joined cookie keys, and each cookie key holds the encoded cookie.
 * Loading is delegated to the store's getCookies. Saving and clearing both lock on the store.
 */
package com.brivaza.base.net

import android.text.TextUtils

import app.cookie.PersistentCookieStore

import com.brivaza.base.JaBaseApp

import java.util.concurrent.ConcurrentHashMap

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

class CookieJarImpl() : CookieJar {
    val cookieStore = PersistentCookieStore.getInstance(JaBaseApp.context)

    fun clear() {
        synchronized(cookieStore) {
            val preferences = cookieStore.preferences
            val edit = preferences.edit()
            // Wipes every entry in the store's preferences, then empties the in-memory map under
            // the same lock.
            edit.clear()
            edit.apply()
            cookieStore.cookies.clear()
        }
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> = cookieStore.getCookies(url)


    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        for (cookie in cookies) {
            synchronized(cookieStore) {
                val name = cookie.name + "@" + cookie.domain   // set Cookie‘s key
                when {
                    // An already expired persistent cookie is removed instead of stored.
                    // Non-persistent session cookies always take the else branch.
                    cookie.persistent && cookie.expiresAt <= System.currentTimeMillis() -> {
                        if (cookieStore.cookies.containsKey(url.host)) {
                            cookieStore.cookies[url.host]?.remove(name)
                        }
                    }

                    else -> {
                        if (!cookieStore.cookies.containsKey(url.host)) {
                            cookieStore.cookies[url.host] = ConcurrentHashMap<String, Cookie>()
                        }
                        cookieStore.cookies[url.host]!![name] = cookie
                    }
                }

                // Skipped when the host has no map, so an expired cookie for an unknown host
                // writes nothing.
                if (cookieStore.cookies[url.host] != null) {
                    val preferences = cookieStore.preferences
                    val edit = preferences.edit()
                    // Rewrites the host's key list from the current map after each cookie.
                    edit.putString(url.host, TextUtils.join(",", cookieStore.cookies[url.host]!!.keys))
                    // After a removal the key is gone, so its stored value is deleted too.
                    if (cookieStore.cookies[url.host]!!.containsKey(name)) {
                        edit.putString(name, cookieStore.encodeCookie(SerializableOkHttpCookies(cookie)))
                    } else {
                        edit.remove(name)
                    }
                    // apply() commits asynchronously; the in-memory map is already updated.
                    edit.apply()
                }
            }
        }
    }
}
