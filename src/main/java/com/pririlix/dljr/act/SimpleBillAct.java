/*
 * Shows a list of credit card bills, one row per bill, each with the card's image, bank name and
 * bill amount. On the first start the rows come from a parcelable list passed in with the intent.
 * On each later start the screen asks the server for the user's credit list, and handleMessage
 * flattens every card and its bills into AcountEnt rows. Both paths end in getData, which builds a
 * fresh adapter and sets it on the RecyclerView. onCreate must bind the views and set the layout
 * manager before onStart uses them.
 */
package com.pririlix.dljr.act;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.pririlix.dljr.App;
import com.pririlix.dljr.R;
import com.pririlix.dljr.bean.AcountEnt;
import com.pririlix.dljr.bean.BillEnt;
import com.pririlix.dljr.bean.CardEnt;
import com.pririlix.dljr.email.MultAddEmailActivity;
import com.pririlix.dljr.io.DataHandler;
import com.pririlix.dljr.io.VolleyRequest;
import com.pririlix.dljr.ui.BaseActivity;
import com.pririlix.dljr.utils.CM;
import com.pririlix.dljr.utils.CalculateUtil;
import com.pririlix.dljr.utils.ToastUtils;
import com.pririlix.dljr.utils.YUtils;
import com.pririlix.dljr.widget.recycler.BaseViewHolder;
import com.pririlix.dljr.widget.recycler.RecyclerAdapter;
import com.pririlix.dljr.widget.stickyheader.LinearDivider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SimpleBillAct extends BaseActivity implements VolleyRequest.CallResult {


    @Bind(R.id.ib_back)
    ImageButton ibBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ib_right)
    ImageButton ibRight;
    @Bind(R.id.layout_header)
    RelativeLayout headerLayout;
    @Bind(R.id.simple_recycle)
    RecyclerView simpleRecycle;
    private ArrayList<AcountEnt> simpleList;
    private RecyclerAdapter<AcountEnt> adapter;
    /**
     * Always true; it is sent to MultAddEmailActivity under the key importEBank when a row's
     * import view is tapped.
     */
    private final boolean isEBank = true;
    private final String importEBank = "importEBank";
    /**
     * Shared by onCreate and onStart, where its value chooses between the intent's list and a
     * server request.
     */
    private int count;

    @OnClick(R.id.ib_back)
    void onClickView() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_simple_bill);
        // Views must be bound before initBar and setDivider, which use tvTitle, ibRight and
        // simpleRecycle.
        ButterKnife.bind(this);
        tintbar();
        initBar();
        setDivider();
        // count is an instance field starting at 0, so it is 1 at the first onStart, which then
        // moves it on.
        count++;
        // Read here but used only by the first onStart; later server results replace the rows on
        // screen without changing this field.
        simpleList = getIntent().getParcelableArrayListExtra("simpleBills");
    }

    private void initBar() {
        tvTitle.setText("简版账单");
        ibRight.setVisibility(View.GONE);
    }

    private void setDivider() {
        // 设置线性布局管理器
        simpleRecycle.setLayoutManager(new LinearLayoutManager(this));
        // The divider drawable is set with zeros for the other three arguments, and the decoration
        // is added at index 0 of the RecyclerView's decorations.
        LinearDivider divider = new LinearDivider(this, LinearLayoutManager.HORIZONTAL, 0);
        divider.setDrawLast(false);
        Drawable vertical = getResources().getDrawable(
                R.drawable.simple_recylce_divider);
        divider.setDivider(vertical, 0, 0, 0);
        simpleRecycle.addItemDecoration(divider, 0);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Only the first onStart of this instance takes the intent's list; each later one (on return
        // from another screen) reloads from the server.
        if (count++ == 1) {
            getData(simpleList);
        } else {
            sendRequest();
        }

    }

    private void sendRequest() {
        // The activity is passed both as the context and as the CallResult, so the reply comes
        // back to handleMessage, which rebuilds the list.
        Map<String, String> map = DataHandler.getNewParams("/creditcard/creditList");
        map.put("userId", App.getMyUserId());
        DataHandler.sendSilenceRequest(map, this, this);
    }

    private void getData(List<AcountEnt> mDatas) {

        // Each call creates a new adapter over the given list and replaces the previous one, so a
        // reload rebinds every row instead of updating rows in place.
        adapter = new RecyclerAdapter<AcountEnt>(this, R.layout.item_simple_recycle, mDatas) {
            @Override
            protected void convert(BaseViewHolder helper, AcountEnt item) {
                // Loads the card's image URL with default_bill passed as the fallback drawable.
                helper.setImageUrl(R.id.iv_bill_icon, item.getImage(), R.drawable.default_bill);
                // An exact zero amount shows "0" alone, with the decimal view cleared so a recycled
                // row does not keep the decimal text of an earlier item.
                if (item.getAmount() == 0.0) {
                    helper.setText(R.id.tv_bill_amount,"0");
                    helper.setText(R.id.tv_amount_decimal, "");
                } else {
                    // CalculateUtil splits the amount into an integer part and a decimal part,
                    // shown in two views; how it rounds is decided there.
                    helper.setText(R.id.tv_bill_amount, CalculateUtil.getInteger(item.getAmount()));
                    helper.setText(R.id.tv_amount_decimal, CalculateUtil.getDecimal(item.getAmount()));
                }
                // A null bank name is written as empty text, so a reused row never keeps the
                // previous card's bank name.
                if (item.getBankName() != null) {
                    helper.setText(R.id.tv_bill_bankname, item.getBankName());
                } else {
                    helper.setText(R.id.tv_bill_bankname, "");
                }
                // The click listeners are set again on every bind. The tapped row's data is not
                // passed to either target screen; only the importEBank flag goes in the bundle.
                helper.setOnClickListener(R.id.tv_import, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean(importEBank, isEBank);
                        YUtils.startActivity(SimpleBillAct.this, MultAddEmailActivity.class, bundle);
                    }
                });
                helper.setOnClickListener(R.id.ignore_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtils.showShort(SimpleBillAct.this, "待开发");
                    }
                });
                helper.setOnClickListener(R.id.fill_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        YUtils.startActivity(SimpleBillAct.this, com.pririlix.dljr.email.HandAddEmailAct.class);
                    }
                });
            }
        };
        simpleRecycle.setAdapter(adapter);
    }

    @Override
    public void handleMessage(JsonObject jsonObject) {
        // A code other than success leaves the current adapter and rows unchanged.
        if (jsonObject.get(CM.Code).getAsInt() == CM.SUCCESS) {
            // This raw ArrayList is parsed only for its size. Each card and its bills are then
            // read again by index from data.creditList.simpleList, so that path must hold a JSON
            // array.
            ArrayList simpleEntries = YUtils.fromJson(jsonObject.get(CM.Data).getAsJsonObject()
                    .get("creditList").getAsJsonObject().get("simpleList"), new TypeToken<ArrayList>() {
            }.getType());
            ArrayList<AcountEnt> simpleBill = new ArrayList<AcountEnt>();
            for (int i = 0; i < simpleEntries.size(); i++) {
                CardEnt card = YUtils.fromJson(jsonObject.get(CM.Data).getAsJsonObject()
                        .get("creditList").getAsJsonObject().get("simpleList").getAsJsonArray().get(i).getAsJsonObject()
                        .get("card"), CardEnt.class);
                ArrayList<BillEnt> bills = YUtils.fromJson(jsonObject.get(CM.Data).getAsJsonObject()
                        .get("creditList").getAsJsonObject().get("simpleList").getAsJsonArray().get(i).getAsJsonObject()
                        .get("bills"), new TypeToken<ArrayList<BillEnt>>() {
                }.getType());
                // One row per bill, each carrying the card fields, so a card with two bills gives
                // two rows and a card with no bills (or none sent) gives none.
                if (bills == null) continue;
                for (BillEnt billent : bills) {
                    // Card fields are copied first and bill fields after. Where both carry a time
                    // or a status, they go to separate fields (cardTime/billTime,
                    // cardStatus/billStatus), so neither overwrites the other.
                    AcountEnt acountEnt = new AcountEnt();
                    acountEnt.setUserId(card.getUserId());
                    acountEnt.setCardTime(card.getTime());
                    acountEnt.setBankName(card.getBankName());
                    acountEnt.setAccount(card.getAccount());
                    acountEnt.setAccountName(card.getAccountName());
                    acountEnt.setBillDate(card.getBillDate());
                    acountEnt.setRepaymentDate(card.getRepaymentDate());
                    acountEnt.setTotalAmount(card.getTotalAmount());
                    acountEnt.setIntegral(card.getIntegral());
                    acountEnt.setGracePeriod(card.getGracePeriod());
                    acountEnt.setImage(card.getImage());
                    acountEnt.setCardStatus(card.getStatus());
                    acountEnt.setCardId(card.getId());
                    acountEnt.setBillTime(billent.getTime());
                    acountEnt.setAmount(billent.getAmount());
                    acountEnt.setMinRepayAmount(billent.getMinRepayAmount());
                    acountEnt.setDateFrom(billent.getDateFrom());
                    acountEnt.setDateTo(billent.getDateTo());
                    acountEnt.setPeriod(billent.getPeriod());
                    acountEnt.setRepaymentTime(billent.getRepaymentTime());
                    acountEnt.setDateRepayment(billent.getDateRepayment());
                    acountEnt.setBillStatus(billent.getStatus());

                    simpleBill.add(acountEnt);
                }
            }
            // Replaces the rows shown before, even when the result is empty.
            getData(simpleBill);
        }
    }
}
