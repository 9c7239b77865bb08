/*
 * Keeps one ad loader per request id and routes preload, load and cache checks to it. On a miss,
 * loader() asks AdFactory for one by request type and stores it. preLoad and hasCache act only on
 * cache loaders; clear empties each loader and then the map.
 */
package com.brivaza.adbase

import android.content.Context

import androidx.fragment.app.FragmentActivity

import app.observers.AdClearListener
import app.observers.AdWrapperSet

import com.brivaza.adbase.base.AdLoader
import com.brivaza.adbase.base.AdWrapper
import com.brivaza.adbase.base.BaseAdReq
import com.brivaza.adbase.base.CacheLoader

object AdLoadManager {

    private val loaders = hashMapOf<String, AdLoader<*, *>>()

    private fun <R : BaseAdReq, T : AdWrapper<*>> findLoader(req: R): AdLoader<R, T>? {
        return loaders.get(req.id) as? AdLoader<R, T>
    }

    private fun <R : BaseAdReq, T : AdWrapper<*>> loader(
        context: Context,
        req: R,
    ): AdLoader<R, T> {
        var loader = findLoader<R, T>(req)
        return if (loader != null) {
            loader
        } else {
            // The loader is chosen by req.type but cached by req.id, so a later request with the
            // same id reuses it whatever its type.
            loader = AdFactory.createLoader(context, req.type) as AdLoader<R, T>
            loaders[req.id] = loader
            return loader
        }
    }

    fun clear() {
        loaders.values.forEach {
            it.clear()
        }
        loaders.clear()
    }

    fun <R : BaseAdReq> hasCache(req: R): Boolean {
        return (findLoader<R, AdWrapper<*>>(req) as? CacheLoader<R, *, *>)?.hasCache() ?: false
    }

    fun <R : BaseAdReq, T : AdWrapper<*>> preLoad(
        activity: FragmentActivity,
        req: R
    ) {
        val loader = loader<R, T>(activity.applicationContext, req)
        if (loader is CacheLoader<R, *, *>) {
            loader.preLoad(activity, req)
        }
    }

    fun <R : BaseAdReq, T : AdWrapper<*>> load(
        activity: FragmentActivity,
        req: R,
        wrapperSet: AdWrapperSet? = null
    ): T {
        return loader<R, T>(activity.applicationContext, req).load(activity, req).also { wrapper ->
            wrapperSet?.let {
                // The set becomes the wrapper's clear listener and keeps the wrapper in its list.
                wrapper.clearListener = it as AdClearListener<AdWrapper<*>>
                it.adWrappers.add(wrapper)
            }
        }
    }
}
