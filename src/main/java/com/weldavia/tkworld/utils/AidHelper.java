/*
 * Loads a native library, starts the device-ID SDK with this object as listener, and passes a
 * non-empty OAID to the AppIdsUpdater. The updater gets no call when the SDK gives no supplier,
 * reports no support, or returns a null or empty OAID.
 */
package com.weldavia.tkworld.utils;

import android.content.Context;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

/**
 * Asks the device-ID SDK for the OAID and hands a valid one to the updater.
 */
public class AidHelper implements IIdentifierListener {

    private final AppIdsUpdater appIdsUpdater;

    public AidHelper(AppIdsUpdater appIdsUpdater, String lib) {
        // Loaded in the constructor, so the library is in place before getDeviceIds can call the
        // SDK.
        System.loadLibrary(lib);
        this.appIdsUpdater = appIdsUpdater;
    }

    public void getDeviceIds(Context context, boolean isGetOAID, boolean isGetVAID, boolean isGetAAID) {
        // The three flags choose which IDs the SDK fetches; the result arrives later through
        // onSupport.
        MdidSdkHelper.InitSdk(context, true, isGetOAID, isGetVAID, isGetAAID, this);
    }

    @Override
    public void onSupport(IdSupplier supplier) {
        // 设备不支持或 OAID 为空时不回调，调用方改用 ANDROID_ID
        if (supplier != null && supplier.isSupported()) {
            String oaid = supplier.getOAID();
            if (oaid != null && !oaid.isEmpty()) {
                appIdsUpdater.onIdsValid(oaid);
            }
        }
    }

    public interface AppIdsUpdater {
        void onIdsValid(String ids);
    }
}
