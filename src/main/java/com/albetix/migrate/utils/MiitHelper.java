/*
 * Receives the device identifier result from the mdid SDK as its IIdentifierListener. The
 * constructor stores an AppIdsUpdater. When the SDK calls OnSupport, the support flag goes to
 * BasicApplication and the OAID goes to that updater. The two private InitSdk wrappers register
 * this object as the listener.
 */
package com.albetix.migrate.utils;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.core.IIdentifierListener;
import com.bun.miitmdid.core.MdidSdk;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.supplier.IdSupplier;
import com.albetix.migrate.base.BasicApplication;

public class MiitHelper implements IIdentifierListener {
    public interface AppIdsUpdater {
        void OnIdsAvalid(String ids);
    }

    private AppIdsUpdater _listener;

    public MiitHelper(AppIdsUpdater callBack)
    {
        _listener = callBack;
    }

    public void getDeviceIds(Context cxt) {
        System.currentTimeMillis();
        System.currentTimeMillis();
        // SDK 初始化未在此调用，返回值固定为 0
        int nres = 0;
        Log.d(getClass().getSimpleName(), "return value: " + String.valueOf(nres));
    }

    // 反射方式调用
    private int CallFromReflect(Context cxt)
    {
        // Static helper form of SDK init; passes this so OnSupport receives the result.
        return MdidSdkHelper.InitSdk(cxt, true, this);
    }

    // 直接调用方式
    private int DirectCall(Context cxt) {

        MdidSdk sdk = new MdidSdk();
        return sdk.InitSdk(cxt, this);
    }

    //OnSupport - SDK异步返回的是否支持的结果，以及获取到的OAID、AAID 、VAID
    @Override
    public void OnSupport(boolean isSupport, IdSupplier _supplier) {
        // With no supplier, neither the support flag nor the listener is updated.
        if(_supplier == null)
            return;
        BasicApplication.setIsSupportOaid(isSupport);
        String oaid = null;
        //OAID
        oaid = _supplier.getOAID();


        // The OAID is read before shutDown releases the supplier, then handed to the listener,
        // which may be null.
        _supplier.shutDown();
        if(_listener != null)
            _listener.OnIdsAvalid(oaid);
    }
}
