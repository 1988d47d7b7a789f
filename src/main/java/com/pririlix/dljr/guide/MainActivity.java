/*
 * Hosts the app's bottom-tab screen. onCreate builds the tabs from two flags stored in the shared
 * preferences file CM.Prefer, then asks the server for operating options in the background.
 * Optional tabs go between home and the last two tabs, so the handlers that make those last two
 * tabs require login compute their indices from the same flags. The options reply is saved back to
 * the same preferences, and a stored Android version newer than the installed version name opens
 * an update prompt whose positive button is handled by onClick. The back key closes the app only
 * on a second press within two seconds.
 */
package com.pririlix.dljr.guide;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.pririlix.dljr.App;
import com.pririlix.dljr.R;
import com.pririlix.dljr.borrow.H5BorrowFragment;
import com.pririlix.dljr.custom.MyFragmentTabHost;
import com.pririlix.dljr.forum.CCFragment;
import com.pririlix.dljr.fragment.DiscoverFragment;
import com.pririlix.dljr.fragment.MyBillFragment;
import com.pririlix.dljr.fragment.UserFragment;
import com.pririlix.dljr.io.DataHandler;
import com.pririlix.dljr.io.VolleyRequest;
import com.pririlix.dljr.ui.BaseActivity;
import com.pririlix.dljr.ui.ConfirmDialog;
import com.pririlix.dljr.utils.CM;
import com.pririlix.dljr.utils.VersionUtils;

import java.util.ArrayList;
import java.util.Map;

public class MainActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Tabs in display order. Four is only the initial capacity; the list grows to five when both
     * optional tabs are enabled.
     */
    private ArrayList<Tab> mTabs = new ArrayList<Tab>(4);
    private MyFragmentTabHost mTabHost;
    private LayoutInflater mInflater;
    private Tab tab_home, tab_find, tab_borrow, tab_user, tab_cc;
    private SharedPreferences sp;
    /**
     * Latest version read from preferences. It stays 0 when none is stored, so no update prompt
     * appears in that case.
     */
    private float new_version;
    /**
     * Wall-clock time of the last back press that showed the exit toast. Starting at 0 makes the
     * first press always show it.
     */
    private long exitTime = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        tintbar();
        // Must be loaded before initTab, which reads the tab flags from it.
        sp = getSharedPreferences(CM.Prefer,MODE_PRIVATE);
        initTab();
        // Runs after the tabs exist. Its reply only updates preferences and may open the update
        // dialog, so the tabs already built are not rebuilt from it.
        getSystemOptions();

    }
    private void initTab() {
        tab_home = new Tab(R.drawable.selector_home, R.string.home,
                MyBillFragment.class);
        tab_borrow = new Tab(R.drawable.selector_borrow,
                R.string.borrow, H5BorrowFragment.class);
        tab_cc = new Tab(R.drawable.selector_borrow,
                R.string.createCard, CCFragment.class);
        tab_find = new Tab(R.drawable.selector_find, R.string.find,
                DiscoverFragment.class);
        tab_user = new Tab(R.drawable.selector_user, R.string.user,
                UserFragment.class);
        mTabs.clear();
        mTabs.add(tab_home);
        // The flag counts as on for any value except "0". A missing key defaults to "0" and hides
        // the tab.
        String enableloan = sp.getString(CM.enableLoan,"0");
        if(!enableloan.equals("0")){
            mTabs.add(tab_borrow);
        }
        String enablecc = sp.getString(CM.enableCC,"0");
        if(!enablecc.equals("0")){
            mTabs.add(tab_cc);
        }

        // Find and user are always the last two tabs, and the index arithmetic below relies on
        // that.
        mTabs.add(tab_find);
        mTabs.add(tab_user);

        mTabHost = (MyFragmentTabHost) findViewById(android.R.id.tabhost);
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realcontent);
        mInflater = LayoutInflater.from(this);
        for (Tab tab : mTabs) {
            // The tag is String.valueOf of the tab's text value, so each tab needs a distinct one.
            TabHost.TabSpec tabSpec = mTabHost.newTabSpec(String.valueOf(tab.getText()));
            tabSpec.setIndicator(buildView(tab));
            mTabHost.addTab(tabSpec, tab.getFragment(), null);
        }


        mTabHost.getTabWidget().setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
        // The find and user tabs are gated. With enableCC at "0" they are at indices 1 and 2,
        // with enableCC set at 2 and 3, and the borrow tab, when enabled, moves both up by loan.
        final int loan = enableloan.equals("0") ? 0 : 1;
        if(sp.getString(CM.enableCC,"0").equals("0")){
            // Replacing the tab view's click listener overrides the host's own switching, so a
            // logged-out user is sent to login and the tab does not change. Example: loan on and
            // CC off gives home, borrow, find, user, so find is at 1 + 1 = 2.
            mTabHost.getTabWidget().getChildTabViewAt(1 + loan).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!App.getMyUser().isLogIn()) {
                        toLogin();
                    } else {
                        mTabHost.setCurrentTab(1 + loan);
                        // The tab has to be switched by hand because this listener replaces the
                        // default one. Focus then moves forward within the tab widget.
                        mTabHost.getTabWidget().requestFocus(View.FOCUS_FORWARD);
                    }
                }
            });
            mTabHost.getTabWidget().getChildTabViewAt(2 + loan).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!App.getMyUser().isLogIn()) {
                        toLogin();
                    } else {
                        mTabHost.setCurrentTab(2 + loan);
                        mTabHost.getTabWidget().requestFocus(View.FOCUS_FORWARD);
                    }
                }
            });
        }else{
            // Same login gate with CC on. For example, loan on gives home, borrow, card, find,
            // user, so find is at 2 + 1 = 3 and user at 3 + 1 = 4.
            mTabHost.getTabWidget().getChildTabViewAt(2 + loan).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!App.getMyUser().isLogIn()) {
                        toLogin();
                    } else {
                        mTabHost.setCurrentTab(2 + loan);
                        mTabHost.getTabWidget().requestFocus(View.FOCUS_FORWARD);
                    }
                }
            });
            mTabHost.getTabWidget().getChildTabViewAt(3 + loan).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!App.getMyUser().isLogIn()) {
                        toLogin();
                    } else {
                        mTabHost.setCurrentTab(3 + loan);
                        mTabHost.getTabWidget().requestFocus(View.FOCUS_FORWARD);
                    }
                }
            });
        }
    }
    /**
     * Inflates one indicator with a null parent, so the tab widget assigns its layout parameters
     * when the tab is added. The icon is set as a background, not as the image source.
     */
    private View buildView(Tab tab) {
        View view = mInflater.inflate(R.layout.tab_indicator, null);
        ImageView Tab_img = (ImageView) view.findViewById(R.id.tab_img);
        TextView Tab_txt = (TextView) view.findViewById(R.id.tab_txt);
        Tab_img.setBackgroundResource(tab.getImage());
        Tab_txt.setText(tab.getText());
        return view;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For back, the superclass is not consulted and false is returned. All other keys keep
        // their default handling.
        boolean isBack = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {//是按下的返回键
            this.exit();
            isBack = false;
        } else {
            isBack = super.onKeyDown(keyCode, event);
        }
        return isBack;
    }

    public void exit() {//两秒内连按两次返回键结束程序
        // Example: a press at 10 000 ms after a toast at 9 000 ms is 1 000 ms apart, not above 2
        // 000, so the app ends. A press at 12 000 ms is 3 000 ms apart, so the toast shows again
        // and exitTime moves forward.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            finish();
            // finish alone would only close this activity. System.exit then ends the whole
            // process.
            System.exit(0);
        }
    }

    /*
    获取运营选项
     */
    private void getSystemOptions(){
        // Sends the /system/options request. Only a reply whose code equals CM.SUCCESS is used;
        // anything else is ignored.
        Map<String,String> mp = DataHandler.getNewParams("/system/options");
        DataHandler.sendSilenceRequest(mp, this, new VolleyRequest.CallResult() {
            @Override
            public void handleMessage(JsonObject json) {
                if(json.get(CM.Code).getAsInt()== CM.SUCCESS){
                    JsonObject data_json = json.get(CM.Data).getAsJsonObject();
                    JsonObject option_json = data_json.get("options").getAsJsonObject();

                    final SharedPreferences sp = getSharedPreferences(CM.Prefer,MODE_PRIVATE);
                    // Saves the option strings under their CM keys with apply, which writes
                    // asynchronously. Unlike the splash screen's handler, this one stores neither
                    // androidVersion, enableCC nor enableLoan.
                    sp.edit()
                            .putString(CM.POINTMALL,option_json.get("pointMall").getAsString())
                            .putString(CM.FGBIKE,option_json.get("fgBike").getAsString())
                            .putString(CM.INVIATION,option_json.get("inviation").getAsString())
                            .putString(CM.CREDITMAIN,option_json.get("creditMain").getAsString())
                            .putString(CM.ASKQUE,option_json.get("askQue").getAsString())
                            .putString(CM.HELPCENTER,option_json.get("helpCenter").getAsString())
                            .putString(CM.AGREEMENT,option_json.get("agreement").getAsString())
                            .putString(CM.LOANLIST,option_json.get("loanlist").getAsString())
                            .putString(CM.INFOSERVICE,option_json.get("infoService").getAsString())
                            .putString(CM.MAILQUES,option_json.get("mailQues").getAsString())
                            .putString(CM.FIND,option_json.get("find").getAsString())
                            .putString(CM.ServiceNumber,option_json.get("tel").getAsString())
                            .apply();

                    // Reads the version that the splash screen stored from the same reply field.
                    // An empty value leaves new_version unchanged.
                    String android_version = getSharedPreferences(CM.Prefer, MODE_PRIVATE).getString(CM.android_version, "");
                    if(!TextUtils.isEmpty(android_version)){
                        new_version = Float.parseFloat(android_version);
                    }
                    // Both sides are compared as floats. For example, stored "1.3" against
                    // installed "1.2" gives 1.3 > 1.2 and opens the prompt; equal values do not.
                    float old_version = Float.parseFloat(VersionUtils.getAppVersionName(MainActivity.this));
                    if(new_version>old_version){
                        findLatestVersion();
                    }
                }
            }
        });
    }
    /*
    发现新版本
     */
    private void findLatestVersion(){
        // App.versionPrompts is a process-wide counter. The dialog shows only when it equals 1 at the
        // time of the call, and every call increments it. This limits the prompt to one per
        // process as long as the counter starts at 1.
        if(App.versionPrompts==1){
        // Shown with keylistener, so the back key does not dismiss it and the choice must come
        // from a button.
        ConfirmDialog.getInstance(MainActivity.this)
                .setKeyListener(keylistener)
                .setMessage("发现新版本")
                .setPositiveString("确定更新")
                .setNegativeString("以后再说")
                .show(getSupportFragmentManager(),"");}
        App.versionPrompts++;
    }
    /**
     * Returns true, consuming the event, for the back key whenever the repeat count is 0, which
     * covers both press and release. Repeated events from holding the key pass through.
     */
    private DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            //拦截返回键，对话框不因返回键关闭
            return keyCode == KeyEvent.KEYCODE_BACK
                    && event.getRepeatCount() == 0;
        }
    };

    @Override
    public void onClick(View v) {
        // Only the view with id positive is handled: it opens the download page in whatever app
        // handles a VIEW intent for that address. Any other id does nothing.
        switch (v.getId()){
            case R.id.positive://前往下载
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname=com.pririlix.dljr");
                intent.setData(content_url);
                startActivity(intent);
                break;
        }
    }
}
