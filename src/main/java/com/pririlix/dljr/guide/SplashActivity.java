/*
 * Shows the splash screen while two tasks run: fetching operating options into the shared
 * preferences, and getting a first location fix when permission allows. A delayed handler message
 * ends the screen. It comes after 5 s at the latest, or sooner once a fix arrives or permission is
 * refused, but never before 1 s from start. The handled flag makes that message route at most
 * once: to the main screen when the installed version code matches the stored one and the guided
 * flag is set, otherwise to the guide screen. The options handler also derives the enableCC and
 * enableLoan flags that the main screen reads when building its tabs.
 */
package com.pririlix.dljr.guide;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.JsonObject;
import com.pririlix.dljr.App;
import com.pririlix.dljr.R;
import com.pririlix.dljr.bean.User;
import com.pririlix.dljr.io.DataHandler;
import com.pririlix.dljr.io.VolleyRequest;
import com.pririlix.dljr.login.GuideActivity;
import com.pririlix.dljr.pickphoto.util.PermissionUtil;
import com.pririlix.dljr.utils.CM;
import com.pririlix.dljr.utils.YUtils;

import java.util.Map;

public class SplashActivity extends AppCompatActivity {
    /**
     * Installed version code, left at 0 if the package lookup fails. It is compared with preCode,
     * the code stored the last time the guide was started.
     */
    private int curCode;
    private int preCode;
    /**
     * Keys in the CM.Prefer file for the saved version code and the guided flag.
     */
    private final String versionCode = "app_version_code";
    private final String hasGuided = "app_guided";
    private SharedPreferences sp;
    private User user;
    private float new_version;
    private String version;
    private String versionName;
    private double versionNo;
    /**
     * Upper and lower bounds, in milliseconds, on how long the splash stays.
     */
    private final long MaxDelay = 5000;
    private final long MinDelay = 1000;
    private long startTime;
    /**
     * Created on the main thread, so its messages run there. Every message, whatever its what
     * value, goes through the handled check, so any after the first are ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (!handled) {
                handled = true;
                if (client != null)
                    client.stopLocation();
                next();
            }
        }
    };

    private boolean handled;

    /**
     * Null until locate runs, which happens only with location permission, so every use is
     * null-checked.
     */
    private AMapLocationClient client;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_act);
        PackageManager pm = getPackageManager();
        user = App.getMyUser();
        curCode = 0;
        try {
            PackageInfo information = pm.getPackageInfo(getPackageName(), 0);
            curCode = information.versionCode;
            versionName = information.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        sp = getSharedPreferences(CM.Prefer, MODE_PRIVATE);
        preCode = sp.getInt(versionCode, 0);
        // Timing starts before the request and the permission check, so the 5 s cap applies even
        // if neither finishes.
        startTiming();
        getSystemOptions();
        if (PermissionUtil.checkLocationPermission(this)) {
            locate();
        } else {
            // The answer arrives in onRequestPermissionsResult. Until then only the 5 s timeout
            // can end the screen.
            PermissionUtil.requestPermission(this, PermissionUtil.locationPermission);
        }
    }

    /*
     获取运营选项
      */
    private void getSystemOptions() {
        Map<String, String> mp = DataHandler.getNewParams("/system/options");
        DataHandler.sendSilenceRequest(mp, this, new VolleyRequest.CallResult() {
            @Override
            public void handleMessage(JsonObject json) {
                // Only a successful reply is used. Otherwise no keys change and the tab flags keep
                // their stored values.
                if (json.get(CM.Code).getAsInt() == CM.SUCCESS) {
                    JsonObject data_json = json.get(CM.Data).getAsJsonObject();
                    JsonObject option_json = data_json.get("options").getAsJsonObject();
                    final SharedPreferences sp = getSharedPreferences(CM.Prefer, MODE_PRIVATE);
                    // Stores the same keys as the main screen's handler, plus share and
                    // androidVersion. The main screen later compares the stored androidVersion
                    // with the installed version.
                    sp.edit()
                            .putString(CM.POINTMALL, option_json.get("pointMall").getAsString())
                            .putString(CM.FGBIKE, option_json.get("fgBike").getAsString())
                            .putString(CM.INVIATION, option_json.get("inviation").getAsString())
                            .putString(CM.CREDITMAIN, option_json.get("creditMain").getAsString())
                            .putString(CM.ASKQUE, option_json.get("askQue").getAsString())
                            .putString(CM.HELPCENTER, option_json.get("helpCenter").getAsString())
                            .putString(CM.AGREEMENT, option_json.get("agreement").getAsString())
                            .putString(CM.LOANLIST, option_json.get("loanlist").getAsString())
                            .putString(CM.INFOSERVICE, option_json.get("infoService").getAsString())
                            .putString(CM.MAILQUES, option_json.get("mailQues").getAsString())
                            .putString(CM.FIND, option_json.get("find").getAsString())
                            .putString(CM.SHARE, option_json.get("share").getAsString())
                            .putString(CM.ServiceNumber, option_json.get("tel").getAsString())
                            .putString(CM.android_version, option_json.get("androidVersion").getAsString())
                            .apply();

                    String enablecc = option_json.get("enableCC").getAsString();
                    String enableloan = option_json.get("enableLoan").getAsString();
                    version = option_json.get("androidVersion").getAsString();
                    // Both version strings are parsed as doubles. Example: server "2.1" and
                    // installed "2.0" gives 2.0 <= 2.1, so the card tab is enabled, while
                    // installed "2.2" disables it. The loan flag is written as "0" in both
                    // branches.
                    versionNo= Double.parseDouble(version);
                    double versionNum = Double.parseDouble(versionName);
                    if(versionNum<=versionNo){
                        sp.edit().putString(CM.enableCC, "1").putString(CM.enableLoan,"0").apply();
                    }else if(versionNum>versionNo){
                        sp.edit().putString(CM.enableCC, "0").putString(CM.enableLoan,"0").apply();
                    }

                }
            }
        });
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionUtil.REQUEST_CODE is the request code PermissionUtil.requestPermission uses. Any
        // other code is ignored and leaves only the 5 s timeout.
        if (requestCode == PermissionUtil.REQUEST_CODE) {
            // partiallyGranted decides the outcome. With permission, a fix ends timing through the
            // listener; without it, timing ends at once, subject to the 1 s minimum.
            if (PermissionUtil.partiallyGranted(grantResults)) {
                locate();
            } else {
                endTiming();
            }
        }
    }

    private void next() {
        // Main is chosen only when the version code is unchanged and the guided flag is true. A
        // first install (preCode 0) or an upgrade goes to the guide.
        if (curCode == preCode && sp.getBoolean(hasGuided, false)) {
            YUtils.startActivity(SplashActivity.this, MainActivity.class);
        } else {
            YUtils.startActivity(SplashActivity.this, GuideActivity.class);
            // Records the current code and resets the flag to false, so later launches keep going
            // to the guide until the flag is stored as true.
            sp.edit().putInt(versionCode, curCode).putBoolean(hasGuided, false).apply();
        }
        // The transition is set after starting the next activity and before finish so that it
        // applies to this switch.
        overridePendingTransition(R.anim.splash_in, R.anim.splash_out);
        finish();
    }

    private void locate() {
        client = new AMapLocationClient(getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        // Requests continuous updates rather than a single fix, so the listener may fire
        // repeatedly until stopLocation is called from the handler or the back press.
        option.setOnceLocation(false);
        option.setOnceLocationLatest(false);
        option.setLocationCacheEnable(true);
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        client.setLocationOption(option);
        client.setLocationListener(listener);
        client.startLocation();
    }

    private AMapLocationListener listener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Only an error-free fix counts; failed results leave the timeout running. Repeated
            // fixes each reschedule the message, which the handled flag makes harmless.
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                endTiming();
            }
        }
    };
    //开始计时,最多5S
    private void startTiming() {
        startTime = SystemClock.elapsedRealtime();
        // Message 1 is the only message used. endTiming removes it and schedules a sooner one.
        mHandler.sendEmptyMessageDelayed(1, MaxDelay);
    }

    //结束计时，最短1s
    private void endTiming() {
        mHandler.removeMessages(1);
        // Waits out the rest of the 1 s minimum. Example: 300 ms after start gives 1000 - 300 =
        // 700 ms; after 2500 ms the value is negative and clamps to 0, so next runs at once.
        long delay = Math.min(Math.max(0, MinDelay - SystemClock.elapsedRealtime() + startTime), MinDelay);
        mHandler.sendEmptyMessageDelayed(1, delay);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the location client when one was created.
        if (client != null)
            client.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Cancelling the pending message and stopping location keeps next from running after the
        // user backs out.
        mHandler.removeMessages(1);
        if (client != null)
            client.stopLocation();
        super.onBackPressed();

    }
}
