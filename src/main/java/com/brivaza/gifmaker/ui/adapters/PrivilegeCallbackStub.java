/*
 * An empty RapidClickCallback whose constructor takes a VipPrivilegeAdapter but keeps nothing from
 * it.
 */
package com.brivaza.gifmaker.ui.adapters;

/**
 * Description: 存根文件
 **/
public class PrivilegeCallbackStub implements app.support.RapidClickDetector.RapidClickCallback {
    public PrivilegeCallbackStub(VipPrivilegeAdapter adapter) {
    }
}
