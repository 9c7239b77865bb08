package com.brivaza.gifmaker.store.utils;

import com.brivaza.gifmaker.store.StoreEnum;

import java.lang.reflect.Type;

import l5.f_2;
import l5.g_2;
import l5.h_2;
import l5.j_2;
import l5.l_2;
import l5.m_2;

import app.store.PhotoStore;
import app.store.StoreItem;
import app.store.VideoStore;

import app.adapter.AdapterHolder;

public class TaskAdapter implements m_2 ,g_2{
    @Override
    public h_2 a(Object src, Type typeOfSrc, l_2 context) {
        AdapterHolder task = (StoreItem) src;
        return task.getAdapter().e(task);
    }

    @Override
    public Object b(h_2 jsonElement, Type type, f_2 jsonDeserializationContext) {
        j_2 jobj = jsonElement.e();
        // storeType is an ordinal into StoreEnum; a value outside its range throws
        // ArrayIndexOutOfBoundsException before the switch.
        int storeType = jobj.a.get("storeType").c();
        StoreEnum storeEnum = StoreEnum.values()[storeType];
        StoreItem task;
        switch (storeEnum) {
            case PHOTO:
                task = PhotoStore.adapter.d(jobj);
                break;
            case VIDEO:
                task = VideoStore.adapter.d(jobj);
                break;
            default:
                throw new RuntimeException("not support");

        }

        return task;
    }
}
