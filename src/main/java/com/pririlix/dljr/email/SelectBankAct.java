/*
 * Lets the user pick a credit-card bank and returns it to the caller. On each onStart it requests
 * the bank list, with the screen itself as the callback. handleMessage shows the whole list and
 * keeps a copy in banks. Every text change in the search box rebuilds searchList from banks and
 * shows that. Tapping a row returns result code RESULTCODE with the bank's name and image address,
 * then closes the screen. Each display, whether the full list or the filtered one, builds a new
 * adapter.
 */
package com.pririlix.dljr.email;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.pririlix.dljr.R;
import com.pririlix.dljr.bean.BankEnt;
import com.pririlix.dljr.io.DataHandler;
import com.pririlix.dljr.io.VolleyRequest;
import com.pririlix.dljr.ui.BaseActivity;
import com.pririlix.dljr.utils.CM;
import com.pririlix.dljr.utils.ToastUtils;
import com.pririlix.dljr.utils.YUtils;
import com.pririlix.dljr.widget.recycler.BaseViewHolder;
import com.pririlix.dljr.widget.recycler.RecyclerAdapter;

import java.util.ArrayList;

/**
 * 搜索银行
 */
public class SelectBankAct extends BaseActivity implements VolleyRequest.CallResult {
    @Bind(R.id.ib_back)
    ImageButton ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ib_right)
    ImageButton ibRight;
    @Bind(R.id.et_search)
    EditText search;
    @Bind(R.id.bank_recycleview)
    RecyclerView bankList;

    private RecyclerAdapter<BankEnt> adapter;
    /**
     * Full list from the latest successful reply; the search filter reads from it and never
     * changes it.
     */
    private ArrayList<BankEnt> banks = new ArrayList<>();
    /**
     * Reused for every filter pass and cleared first each time, so it only holds matches for the
     * current text.
     */
    private ArrayList<BankEnt> searchList = new ArrayList<>();
    public static final String CREDITCARDBANKS = "/creditcard/banks";    //信用卡银行列表
    /**
     * Callers compare the returned result code against 2 to find the picked bank.
     */
    public static final int RESULTCODE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_email_hand_bank);
        ButterKnife.bind(this);
        tintbar();
        initBar();
        // The watcher is added before any data arrives; text typed before the reply filters an
        // empty list and shows nothing.
        search.addTextChangedListener(new MyTextWatcher());
        search.setFocusable(true);
        search.setFocusableInTouchMode(true);
        search.requestFocus();
        // Keeps the keyboard open on entry so the user can start typing at once.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        sendRequest();
    }

    private void initBar() {
        tvTitle.setText("手动添加");
        ibRight.setVisibility(View.GONE);
    }

    private void initData(final ArrayList<BankEnt> list) {
        // Each call makes a new adapter over the given list and replaces the old one.
        adapter = new RecyclerAdapter<BankEnt>(this, R.layout.item_recycle_card_banks, list) {
            @Override
            protected void convert(BaseViewHolder helper, final BankEnt item) {
                // Concatenating with an empty string turns the image value into a String for the
                // holder and the result extra.
                helper.setImageUrl(R.id.iv_bank_icon, item.getImage()+"");
                helper.setText(R.id.tv_bank_name,item.getBankName());
                helper.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra("bankName", item.getBankName());
                        intent.putExtra("imageUrl", item.getImage()+"");
                        // The picked bank goes back through the activity result, with extras
                        // "bankName" and "imageUrl".
                        setResult(RESULTCODE, intent);
                        finish();
                    }
                });
            }
        };
        bankList.setLayoutManager(new LinearLayoutManager(this));
        bankList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void sendRequest() {
        // This activity is passed as the callback, so the reply arrives in handleMessage below.
        DataHandler.sendTrueRequest(DataHandler.getNewParams(CREDITCARDBANKS), this, this, true);
    }

    @Override
    public void handleMessage(JsonObject json) {
        // On a failure code neither the display nor banks changes.
        if (json.get(CM.Code).getAsInt() == CM.SUCCESS) {
            ArrayList<BankEnt> bankList = YUtils.fromJson(json.get(CM.Data).getAsJsonObject().get("banks"), new TypeToken<ArrayList<BankEnt>>() {
            }.getType());
            // Shows the full list even if search text is already typed, until the next text change
            // filters it.
            initData(bankList);
            // the request is repeated on every onStart, so replace the previous result
            banks.clear();
            banks.addAll(bankList);

        }
    }

    @OnClick(R.id.ib_back)
    void onViewClick(){
        finish();
    }

    private class MyTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Cleared first because the same list object is refilled on every keystroke.
            searchList.clear();
            // Text longer than 8 characters only triggers a toast; the text is not cut and
            // filtering still runs.
            if (s.length() > 8) {
                ToastUtils.showShort(SelectBankAct.this, "最多输入8位");
            }
            for (int i = 0; i < banks.size(); i++) {
                // Case-sensitive substring match: "工商" matches "中国工商银行", and empty text matches
                // every bank, so clearing the box shows the full list again.
                if (banks.get(i).getBankName().contains(s)) {
                    searchList.add(banks.get(i));
                }
            }
            // A new adapter is built over searchList on every change.
            initData(searchList);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
