/*
 * String extensions that log the receiver at each level under the tag "tag", or show it as a
 * toast. The toast defaults to BaseApplication's application context and a short duration.
 */
package com.brivaza.gifmaker.utils

import android.content.Context
import android.util.Log
import android.widget.Toast

import com.brivaza.gifmaker.base.BaseApplication

fun String.logd(){
    Log.d("tag",this)
}
fun String.loge(){
    Log.e("tag",this)
}
fun String.logi(){
    Log.i("tag",this)
}
fun String.logv(){
    Log.v("tag",this)
}
fun String.logw(){
    Log.w("tag",this)
}

fun String.toast(context: Context = BaseApplication.instance.applicationContext, duration:Int=Toast.LENGTH_SHORT){
    Toast.makeText(context, this, duration).show()
}
