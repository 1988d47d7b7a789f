/*
 * Shows the credit-card-bill import screen: a list of banks plus entries for adding a bill by
 * mailbox or by hand. onCreate inflates and binds the views and shows or hides the bill-adding
 * block from the "importEBank" extra. Each onStart sends two requests. One fills the saved mailbox
 * list, and the other rebuilds the bank list adapter. Taps arrive in onViewClicked, which relies
 * on the mailbox list to choose between two add-mailbox screens. Both requests are asynchronous,
 * so a tap before the mailbox reply arrives still finds the list null.
 */
package com.pririlix.dljr.email;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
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
import com.pririlix.dljr.App;
import com.pririlix.dljr.R;
import com.pririlix.dljr.bean.EmailAdded;
import com.pririlix.dljr.bean.NetBankBean;
import com.pririlix.dljr.io.DataHandler;
import com.pririlix.dljr.io.VolleyRequest;
import com.pririlix.dljr.ui.BaseActivity;
import com.pririlix.dljr.utils.CM;
import com.pririlix.dljr.utils.ToastUtils;
import com.pririlix.dljr.utils.YUtils;
import com.pririlix.dljr.web.EbankWebActivity;
import com.pririlix.dljr.web.MyWebActivity;
import com.pririlix.dljr.widget.recycler.BaseViewHolder;
import com.pririlix.dljr.widget.recycler.RecyclerAdapter;

import java.util.List;
import java.util.Map;

public class MultAddEmailActivity extends BaseActivity {
    @Bind(R.id.ib_back)
    ImageView ibBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.toolbar)
    RelativeLayout toolbar;
    @Bind(R.id.imageView)
    ImageView imageView;
    @Bind(R.id.ll_internetbank_add)
    LinearLayout llInternetbankAdd;
    @Bind(R.id.ll_scan_add)
    LinearLayout llScanAdd;
    @Bind(R.id.ll_email_add)
    LinearLayout llEmailAdd;
    @Bind(R.id.ll_mult_add)
    LinearLayout llMultAdd;
    @Bind(R.id.recycler)
    RecyclerView recycler;
    @Bind(R.id.ib_right)
    ImageButton ibRight;
    @Bind(R.id.layout_add_bill)
    LinearLayout creditLayout;
    /**
     * Shared by the bank item taps and the card-application tap; each path assigns a new Intent
     * before starting it.
     */
    private Intent intent;
    private RecyclerAdapter<NetBankBean> adapter;
    /**
     * Null until the first successful mailbox reply; onViewClicked reads it to choose a screen.
     */
    private List<EmailAdded> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mult_add_email);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        tintbar();
        initBar();
        // Defaults to false, so without the extra the bill-adding block stays visible.
        if (getIntent().getBooleanExtra("importEBank", false)) {
            creditLayout.setVisibility(View.GONE);
        } else {
            creditLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the screen becomes visible, so coming back from a started screen reloads
        // both the mailbox list and the bank list.
        initData();
    }

    private void initBar() {
        ibRight.setVisibility(View.GONE);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("办卡");
        fillText(R.id.tv_title, "信用卡账单");
    }

    private void initData() {
        Map<String, String> map = DataHandler.getNewParams("/creditCardBill/mailBoxes");
        // Only the mailbox request carries the user id; the bank request below does not.
        map.put(CM.USER_ID, App.getMyUserId());
        DataHandler.sendSilenceRequest(map, this, new VolleyRequest.CallResult() {
            @Override
            public void handleMessage(JsonObject json) {
                // On a non-success code the list keeps its previous value, null on the first load.
                if (json.get(CM.Code).getAsInt() == CM.SUCCESS) {
                    list = YUtils.fromJson(json.get(CM.Data).getAsJsonObject().get("mailBoxes"), new TypeToken<List<EmailAdded>>() {
                    }.getType());
                }
            }
        });
        Map<String, String> map1 = DataHandler.getNewParams("/creditcard/banks");
        DataHandler.sendTrueRequest(map1, this, new VolleyRequest.CallResult() {
            @Override
            public void handleMessage(JsonObject json) {
                if (json.get(CM.Code).getAsInt() == CM.SUCCESS) {
                    List<NetBankBean> bankBeanList = YUtils.fromJson(json.get(CM.Data).getAsJsonObject().get("banks"), new TypeToken<List<NetBankBean>>() {
                    }.getType());
                    // A new adapter is built on every successful reply and replaces the previous
                    // one.
                    adapter = new RecyclerAdapter<NetBankBean>(MultAddEmailActivity.this, R.layout.item_ebank, bankBeanList) {
                        @Override
                        protected void convert(BaseViewHolder helper, final NetBankBean item) {
                            ImageView ivLogo = helper.getView(R.id.iv_logo);

                            // The logo address is the domain followed by the item's image path, so
                            // an image "/logo.png" loads from domain + "/logo.png".
                            Glide.with(MultAddEmailActivity.this).load(DataHandler.getDomain() + item.getImage()).into(ivLogo);
                            helper.setText(R.id.tv_name, item.getBankName());
                            helper.setOnItemClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Only banks of type 0 open the web import page; any other
                                    // type only shows a toast.
                                    if (item.getType() == 0) {
                                        intent = new Intent(MultAddEmailActivity.this, EbankWebActivity.class);
                                        // The numeric bank type is passed as a String by
                                        // concatenating it with an empty string.
                                        intent.putExtra("type", "" + item.getBankType());
                                        intent.putExtra(CM.URL, item.getCreditcardEbankUrl());
                                        intent.putExtra(CM.TITLE, item.getBankName());
                                        intent.putExtra("bankKey", item.getBankKey());
                                        startActivity(intent);
                                    } else ToastUtils.showShort(MultAddEmailActivity.this, "开发中");
                                }
                            });
                        }
                    };
                    recycler.setLayoutManager(new LinearLayoutManager(MultAddEmailActivity.this));
                    recycler.setAdapter(adapter);
                }
            }
        }, false);
    }


    @OnClick({R.id.ib_back, R.id.tv_right, R.id.ll_email_add, R.id.ll_internetbank_add, R.id.ll_mult_add, R.id.ll_scan_add})
    public void onViewClicked(View view) {
        // ib_right, toolbar and the other bound views are not in the listener list, so only these
        // cases can occur.
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.ll_email_add:
                // An empty list is treated like a null one, so both go to the first-time add
                // screen.
                if (list != null && list.size() > 0)
                    YUtils.startActivity(this, AddEmailListtActivity.class);
                else YUtils.startActivity(this, AddEmailActivity.class);
                break;
            case R.id.ll_internetbank_add:
                ToastUtils.showShort(this, "待开发");
                break;
            case R.id.ll_mult_add:
                YUtils.startActivity(this, HandAddEmailAct.class);
                break;
            case R.id.ll_scan_add:
                ToastUtils.showShort(this, "待开发");
                break;
            case R.id.tv_right://办卡
                intent = new Intent(this, MyWebActivity.class);
                // The page path is fixed and only the domain comes from DataHandler.
                intent.putExtra(CM.URL, DataHandler.getDomain() + "/FED/creditApp/index.html#/creditMain");
                intent.putExtra(CM.TITLE, "办信用卡");
                startActivity(intent);
                break;
        }
    }
}
