/*
 * Reads a stored first-start flag as soon as the base context is attached. In onCreate it loads a
 * native library and pre-initialises Umeng analytics, then completes the analytics setup with
 * automatic page collection only when that flag is false. It also keeps the application context in
 * a static field for global lookup.
 */
package com.weldavia.tkworld;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class BoxApplication extends Application {
    private boolean isFirst;
    SharedPreferences preferences;
    private static Context context;

    @Override
    protected void attachBaseContext(Context base){
        super.attachBaseContext(base);
        // This must follow super.attachBaseContext, which attaches the base context that
        // getSharedPreferences relies on.
        preferences = getSharedPreferences("NB_FIRST_START",MODE_PRIVATE);
        // A missing key yields true, so onCreate skips full analytics initialisation until a false
        // value has been stored.
        isFirst = preferences.getBoolean("FIRST_START",true);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getAppContext returns null until this assignment runs.
        context = getApplicationContext();

        // 加载so 需要在 Application 的 onCreate() 中去调用 System.loadLibrary("msaoaidsec")
        System.loadLibrary("msaoaidsec");
        // 友盟初始化操作_预初始化接口
        UMConfigure.preInit(getApplicationContext(), "YOUR_UMENG_APPKEY", "insxiaomi");
        if(!isFirst) {
            // 友盟初始化操作_初始化接口
            UMConfigure.init(this, "YOUR_UMENG_APPKEY", "insxiaomi", UMConfigure.DEVICE_TYPE_PHONE, "");
            // 页面收集模式：自动统计页面
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        }

    }

    public static Context getAppContext() {
        return context;
    }

}
