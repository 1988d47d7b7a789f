/*
 * Screen where the user picks a mailbox to import. onCreate inflates the layout, binds the views
 * and requests the mailbox list; on a success code the reply's mailList fills a RecyclerView whose
 * rows show a provider image and, on tap, open either EmailWebActivity or SelfEmailUiActivity
 * depending on the item's type. The help icon and the agreement link open MyWebActivity with paths
 * taken from shared preferences, with built-in defaults. A single intent field is reused by every
 * launch.
 */
package com.pririlix.dljr.email;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.pririlix.dljr.R;
import com.pririlix.dljr.bean.EmailBean;
import com.pririlix.dljr.io.DataHandler;
import com.pririlix.dljr.io.VolleyRequest;
import com.pririlix.dljr.ui.BaseActivity;
import com.pririlix.dljr.utils.CM;
import com.pririlix.dljr.utils.YUtils;
import com.pririlix.dljr.web.EmailWebActivity;
import com.pririlix.dljr.web.MyWebActivity;
import com.pririlix.dljr.widget.recycler.BaseViewHolder;
import com.pririlix.dljr.widget.recycler.RecyclerAdapter;

import java.util.List;
import java.util.Map;

public class AddEmailActivity extends BaseActivity {

    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.ll_qq_email)
    LinearLayout llQqEmail;
    @Bind(R.id.ll_163_email)
    LinearLayout ll163Email;
    @Bind(R.id.ll_126_email)
    LinearLayout ll126Email;
    @Bind(R.id.ll_139_email)
    LinearLayout ll139Email;
    @Bind(R.id.ll_sina_email)
    LinearLayout llSinaEmail;
    @Bind(R.id.ll_hotmail_email)
    LinearLayout llHotmailEmail;
    @Bind(R.id.ll_aliyun_email)
    LinearLayout llAliyunEmail;
    @Bind(R.id.ll_vip_email)
    LinearLayout llVipEmail;
    @Bind(R.id.ll_other_email)
    LinearLayout llOtherEmail;
    @Bind(R.id.tv_protocol)
    TextView tvProtocol;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.recycler)
    RecyclerView recycler;
    /**
     * Each click replaces it before starting the activity, so it holds only the latest launch.
     */
    private Intent intent;
    /**
     * Opened in onCreate before any click can occur; onViewClicked reads the help and agreement
     * paths from it.
     */
    private SharedPreferences sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the views up in it.
        setContentView(R.layout.activity_add_email);
        ButterKnife.bind(this);
        setupAppbar();
        tintbar();
        sp = getSharedPreferences(CM.Prefer, Context.MODE_PRIVATE);
        // Runs after bind, because the reply handler uses recycler.
        initData();
    }

    /**
     * Built only when the list request succeeds; it stays null otherwise.
     */
    private RecyclerAdapter<EmailBean> adapter;

    /**
     * Asks the server for the mailbox providers and builds the list from the reply; on any code
     * other than CM.SUCCESS nothing is set, so the list stays empty.
     */
    private void initData() {
        Map<String, String> map = DataHandler.getNewParams("/creditCardBill/mailList");
        DataHandler.sendTrueRequest(map, this, new VolleyRequest.CallResult() {
            @Override
            public void handleMessage(JsonObject json) {
                if (json.get(CM.Code).getAsInt() == CM.SUCCESS) {
                    // The providers sit under data.mailList and are turned into EmailBean objects
                    // by YUtils.fromJson.
                    JsonObject jo = json.get(CM.Data).getAsJsonObject();
                    //解析列表
                    List<EmailBean> list = YUtils.fromJson(jo.get("mailList"), new TypeToken<List<EmailBean>>() {
                    }.getType());
                    adapter = new RecyclerAdapter<EmailBean>(AddEmailActivity.this, R.layout.item_email, list) {
                        @Override
                        protected void convert(BaseViewHolder helper, EmailBean item) {
                            ImageView ivEmail = helper.getView(R.id.iv_email);
                            // Image paths are relative and get the domain prefixed, so an item
                            // with image "/a.png" loads getDomain() + "/a.png".
                            Glide.with(AddEmailActivity.this).load(DataHandler.getDomain() + item.getImage()).into(ivEmail);
                            helper.setOnItemClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Type 0 sends the item's mailType, url and key to
                                    // EmailWebActivity; any other type opens SelfEmailUiActivity,
                                    // the same target as the other-email row.
                                    if (item.getType() == 0) {
                                        intent = new Intent(AddEmailActivity.this, EmailWebActivity.class);
                                        // Appending "" makes the extra a String, e.g. 3 becomes
                                        // "3", so the receiver must read it with getStringExtra.
                                        intent.putExtra("type", item.getMailType() + "");
                                        intent.putExtra("url", item.getUrl());
                                        intent.putExtra(CM.TITLE, "邮箱登录");
                                        intent.putExtra("key", item.getMailKey());
                                        startActivity(intent);
                                    } else {
                                        YUtils.startActivity(AddEmailActivity.this, SelfEmailUiActivity.class);
                                    }
                                }
                            });
                        }
                    };
                    // The layout manager and adapter are set only here, after a successful reply.
                    recycler.setLayoutManager(new LinearLayoutManager(AddEmailActivity.this));
                    recycler.setAdapter(adapter);
                }
            }
        }, false);
    }

    /**
     * Handles the help icon, the other-email row and the agreement link; the provider rows listed
     * here have no case in the switch.
     */
    @OnClick({R.id.iv_right, R.id.ll_qq_email, R.id.ll_163_email, R.id.ll_126_email, R.id.ll_139_email, R.id.ll_sina_email, R.id.ll_hotmail_email, R.id.ll_aliyun_email, R.id.ll_vip_email, R.id.ll_other_email, R.id.tv_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_right:
                intent = new Intent(this, MyWebActivity.class);
                // A path stored under CM.MAILQUES is used when present; without one the page is
                // getDomain() + "/FED/creditApp/index.html#/mail-ques".
                intent.putExtra(CM.URL, DataHandler.getDomain() + sp.getString(CM.MAILQUES, "/FED/creditApp/index.html#/mail-ques"));
                intent.putExtra(CM.TITLE, "邮箱导入");
                startActivity(intent);
                break;
            case R.id.ll_other_email:
                YUtils.startActivity(this, SelfEmailUiActivity.class);
                break;
            case R.id.tv_protocol:
                intent = new Intent(this, MyWebActivity.class);
                // Same pattern as the help icon, with the path stored under CM.INFOSERVICE.
                intent.putExtra(CM.URL, DataHandler.getDomain() + sp.getString(CM.INFOSERVICE, "/FED/creditApp/index.html#/info-service"));
                intent.putExtra(CM.TITLE, "授权服务协议");
                startActivity(intent);
                break;
        }
    }

    /**
     * A separate overload for the back icon, which needs no view id.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
