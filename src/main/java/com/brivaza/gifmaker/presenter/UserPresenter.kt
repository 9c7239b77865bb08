/*
 * Runs auto login in GlobalScope, which is not tied to any screen lifecycle. On success it stores
 * the converted user info in UserInfoHolder.
 */
package com.brivaza.gifmaker.presenter

import com.brivaza.gifmaker.net.NetRepo

import app.gifmaker.presenter.UserInfoHolder

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object UserPresenter {

    fun getUserInfo(){
         GlobalScope.launch {
             val rest = NetRepo.autoLogin()
             if (rest.isSuccess()) {
                 val resp = rest.data()
                 val userInfo = resp.toUserInfo()
                 UserInfoHolder.getInstance().setUserInfo(userInfo)
             } else if (rest.code == 403) {
                 UserInfoHolder.getInstance().setUserInfo(UserInfoHolder.getInstance().getUserInfo())
             }
         }
    }
}
