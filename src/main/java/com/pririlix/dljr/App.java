/*
 * Application subclass that sets up app-wide services and holds shared state for the rest of the
 * program. The constructor registers QQ and WeChat keys, attachBaseContext installs MultiDex, and
 * onCreate publishes static instance and context fields and initialises AppUtils, the crash
 * handler and a shared OkHttp client with 60-second timeouts. The current user is lazily loaded
 * from JSON in SharedPreferences, and each setUser writes it back. It also stores a Bluetooth LE
 * service reference and a Bitmap for any caller.
 */
package com.pririlix.dljr;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.support.multidex.MultiDex;

import com.google.gson.Gson;
import com.pririlix.dljr.act.singleton.CrashHandler;
import com.pririlix.dljr.bean.User;
import com.pririlix.dljr.service.BluetoothLeService;
import com.pririlix.dljr.utils.CM;
import com.pririlix.dljr.utils.YUtils;
import com.umeng.socialize.PlatformConfig;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class App extends Application {

    public static int exit = 1;
    public static int versionPrompts = 1;

    private BluetoothLeService bluetoothLeService;

    private User user;
    private static App app;
    private static Context context;
    private Bitmap mBitmap;

    @Override
    protected void attachBaseContext(Context base){
        super.attachBaseContext(base);
        // Must run in attachBaseContext so that classes in secondary dex files can load before
        // onCreate uses them.
        MultiDex.install(base);
    }

    public App(){
        // Runs in the constructor, so the keys are registered before onCreate.
        PlatformConfig.setQQZone(CM.QQ_APPID, CM.QQ_APPSECRET);
        PlatformConfig.setWeixin(CM.WX_APPID, CM.WX_APPSECRET);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        context=getApplicationContext();
        // getInstance() returns null until this line has run.
        app=this;
        AppUtils.init(context);

        CrashHandler.getInstance().init(this);


        //Set the default connection timeout and read timeout parameters
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(60000, TimeUnit.MILLISECONDS)
                .readTimeout(60000, TimeUnit.MILLISECONDS)
                .build();
        OkHttpUtils.initClient(okHttpClient);
    }

    public static App getInstance() {
        return app;
    }


    public static App getInstance(Context context) {
        return (App) context.getApplicationContext();
    }

    public static User getMyUser() {
        return getInstance().getCurrentUser();
    }

    public static String getMyUserId() {
        // An id of 0 is treated as no user and gives an empty string; for example, id 42 gives
        // "42". This never throws for a missing user, because getCurrentUser falls back to an
        // empty User.
        return (getInstance().getCurrentUser().getId()==0)?"":getInstance().getCurrentUser().getId()+"";
    }

    public BluetoothLeService getBluetoothLeService() {
        return bluetoothLeService;
    }

    public void setBluetoothLeService(BluetoothLeService bluetoothLeService) {
        this.bluetoothLeService = bluetoothLeService;
    }

    public User getCurrentUser() {
        // Loads the user only once, from the saved JSON. If nothing is stored or parsing gives
        // null, an empty User is used, so callers never see null.
        if (user == null) {
            synchronized (this) {
                if (user == null) {
                    SharedPreferences sp = getSharedPreferences(CM.Prefer, Context.MODE_PRIVATE);
                    user = YUtils.fromJson(sp.getString(CM.SAVE_USER, ""),
                            User.class);
                    if(user==null){
                        user=new User();
                    }
                }
            }
        }
        return user;
    }

    public void clearUserInfo(){
        setUser(new User());
        SharedPreferences preferences =getSharedPreferences(CM.Prefer,MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Wipes the whole preference file, not just the user entry. Because this runs after
        // setUser's write, the saved user key ends up removed.
        editor.clear();
        editor.commit();
    }

    public void setUser(User user) {
        this.user = user;
        cacheUser();
    }

    public void cacheUser(){
        SharedPreferences sp = getSharedPreferences(CM.Prefer, Context.MODE_PRIVATE);
        Gson g = new Gson();
        // apply updates the in-memory preferences at once and writes to disk in the background.
        sp.edit().putString(CM.SAVE_USER, g.toJson(user)).apply();
    }

    public Bitmap getBitmap(){
        return mBitmap;
    }

    public void setBitmap(Bitmap mBitmap){
        this.mBitmap = mBitmap;
    }
}
