/*
 * Lists the user's credit cards with each card's interest-free period and an estimate of its
 * available balance. onCreate sends a silent request for the card list. handleMessage joins each
 * card in the reply with that card's final bill to make an AcountEnt, skipping cards that have no
 * bills. initRecycler then shows the entries, or shows the empty layout when there are none.
 * Tapping a row opens BillDetailsAct for that card. getDayOfMonth is a separate helper that
 * returns how many days a timestamp's month has.
 */
package com.pririlix.dljr.act;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.pririlix.dljr.App;
import com.pririlix.dljr.R;
import com.pririlix.dljr.bean.AcountEnt;
import com.pririlix.dljr.bean.BillEnt;
import com.pririlix.dljr.bean.CardEnt;
import com.pririlix.dljr.email.AddEbankResultActivity;
import com.pririlix.dljr.fragment.MyBillFragment;
import com.pririlix.dljr.io.DataHandler;
import com.pririlix.dljr.io.VolleyRequest;
import com.pririlix.dljr.ui.BaseActivity;
import com.pririlix.dljr.utils.CM;
import com.pririlix.dljr.utils.YUtils;
import com.pririlix.dljr.widget.recycler.BaseViewHolder;
import com.pririlix.dljr.widget.recycler.RecyclerAdapter;
import com.pririlix.dljr.widget.stickyheader.LinearDivider;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class FreePeriodActivity extends BaseActivity implements VolleyRequest.CallResult {

	@Bind(R.id.period_recycler)
    RecyclerView period_recycler;
	/**
	 * A new adapter is built each time initRecycler gets a non-empty list.
	 */
	private RecyclerAdapter<AcountEnt> adapter;
	@Bind(R.id.empty_layout)
    LinearLayout emptyLayout;
	@Bind(R.id.ib_back)
    ImageButton ivBack;
	@Bind(R.id.tv_title)
    TextView tvTitle;
	@Bind(R.id.ib_right)
    ImageButton ibRight;

	/**
	 * Gathers every entry that handleMessage builds, next to the list handed to the adapter.
	 */
	private ArrayList<AcountEnt> latestBills = new ArrayList<AcountEnt>();

	@OnClick(R.id.ib_back)
    void onViewClicked() {
    	finish();
    }
	/**
	 * res is set before the request goes out, so it is ready when the adapter's convert needs the
	 * sum_is_empty string.
	 */
	private Resources res;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_free_peroid);
		ButterKnife.bind(this);
        tintbar();
		initBar();
		res = getResources();
		
		sendRequest(App.getMyUserId());
		
	}

	private void initBar() {
		tvTitle.setText("免息期");
		ibRight.setVisibility(View.GONE);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}
	private void initRecycler(List list){
		// With no entries, the empty layout is shown and the method returns before any adapter is
		// made.
		if (!(list.size() > 0) || list == null){
			emptyLayout.setVisibility(View.VISIBLE);
            return;
        }else{
        	emptyLayout.setVisibility(View.GONE);
        }
		adapter = new RecyclerAdapter<AcountEnt>(this, R.layout.item_free_recycler, list) {

            @Override
            protected void convert(BaseViewHolder helper, final AcountEnt item) {
            	helper.setImageUrl(R.id.free_ic_icon, item.getImage(), R.drawable.default_bill);
            	// A null bank name blanks the divider text as well as the bank, so no lone
            	// separator is left; an empty bank name keeps the divider.
            	if (item.getBankName() == null){
            		helper.setText(R.id.free_tv_bank, "");
            		helper.setText(R.id.tv_divider, "");
            	}else {
            		helper.setText(R.id.free_tv_bank, item.getBankName());
            	}
            	if (item.getAccountName() == null) {
            		helper.setText(R.id.free_tv_account, "");
            	}else{
            		helper.setText(R.id.free_tv_account, item.getAccountName());
            	}
            	
            	helper.setText(R.id.free_tv_tail, AddEbankResultActivity.getLast4Num(item.getAccount()));
            	// Example: a limit of 10000 against a bill of 12000 gives a negative difference,
            	// so the balance reads as 0. A bill amount of -1 shows the whole limit. A bill of
            	// 3000 shows 7000, formatted by getMoneyType.
            	if (item.getTotalAmount() - item.getAmount() < 0) {
            		helper.setText(R.id.free_tv_balance, "可用余额为0");
            	}else {
            		if (item.getAmount() == -1) {
            			helper.setText(R.id.free_tv_balance, "可用约"+MyBillFragment.getMoneyType(item.getTotalAmount()));
            		}else{
            			helper.setText(R.id.free_tv_balance, "可用约"+MyBillFragment.getMoneyType(item.getTotalAmount() - item.getAmount()));
            		}
            	}
            	// A free period of 0 or less shows the sum_is_empty string instead of a day count.
            	helper.setText(R.id.free_iv_date, item.getFreePeroid() > 0 ? item.getFreePeroid()+"天" : res.getString(R.string.sum_is_empty));
                // The listener keeps this row's item, so a tap opens the details for that card
                // with its entry and card id.
                helper.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(FreePeriodActivity.this, BillDetailsAct.class);
                        intent.putExtra("latestBill", item);
                        intent.putExtra("cardId", item.getCardId());
                        startActivity(intent);
                    }
                });
            }
        };
        // The decoration uses the 1dp divider drawable, and setDrawLast(false) is applied before
        // the decoration is attached.
        period_recycler.setLayoutManager(new LinearLayoutManager(this));
        LinearDivider dividerDecoration = new LinearDivider(FreePeriodActivity
                .this, LinearLayoutManager.HORIZONTAL, 0);
        dividerDecoration.setDrawLast(false);
        dividerDecoration.setDivider(getResources().getDrawable(R.drawable.essay_divider_1dp), 0, 0, 0);
        period_recycler.addItemDecoration(dividerDecoration, 0);
        period_recycler.setAdapter(adapter);
	}
	/**
     * 发送http请求获取网银最新账单
     */
    private void sendRequest(String userId) {
        Map<String, String> map = DataHandler.getNewParams("/creditcard/creditList");
        map.put("userId", userId);
        // The reply comes back through handleMessage, because this activity is passed as the
        // callback.
        DataHandler.sendSilenceRequest(map, this, this);
    }

	@Override
	public void handleMessage(JsonObject json) {
		// Any code other than success is ignored and the screen keeps its current state.
		int code = json.get(CM.Code).getAsInt();
		if (code == CM.SUCCESS) {
            // 最新账单（latestBills）
            JsonElement billElement = json.get(CM.Data)
                    .getAsJsonObject().get("creditList")
                    .getAsJsonObject().get("detailedList");
            // cardBillEnts is parsed only to count the entries. Each card and its bills are then
            // read again from the same array by index, so data.creditList.detailedList must be a
            // JSON array.
            ArrayList cardBillEnts = YUtils.fromJson(
            		billElement, new TypeToken<ArrayList>() {}.getType());
            ArrayList<AcountEnt> acountEnts = new ArrayList<AcountEnt>();
            for (int i = 0; i < cardBillEnts.size(); i++) {
            	CardEnt cardEnt = YUtils.fromJson(json.get(CM.Data)
                        .getAsJsonObject().get("creditList")
                        .getAsJsonObject().get("detailedList").getAsJsonArray().get(i).getAsJsonObject().get("card"),
                		CardEnt.class);
            	ArrayList<BillEnt> detail = YUtils.fromJson(json.get(CM.Data)
                        .getAsJsonObject().get("creditList")
                        .getAsJsonObject().get("detailedList").getAsJsonArray().get(i).getAsJsonObject().get("bills")
                        , new TypeToken<ArrayList<BillEnt>>() {}.getType());
                // A card with no bill yet has no latest bill to build its entry from, so it is left out.
                if (detail == null || detail.isEmpty()) continue;
                // Each entry joins the card's fields with its chosen bill's fields; the free
                // period is taken from the card's grace period.
                AcountEnt acountEnt = new AcountEnt();
                acountEnt.setUserId(cardEnt.getUserId());
				acountEnt.setCardTime(cardEnt.getTime());
				acountEnt.setBankName(cardEnt.getBankName());
				acountEnt.setAccount(cardEnt.getAccount());
				acountEnt.setAccountName(cardEnt.getAccountName());
				acountEnt.setBillDate(cardEnt.getBillDate());
				acountEnt.setRepaymentDate(cardEnt.getRepaymentDate());
				acountEnt.setTotalAmount(cardEnt.getTotalAmount());
				acountEnt.setIntegral(cardEnt.getIntegral());
				acountEnt.setGracePeriod(cardEnt.getGracePeriod());
				acountEnt.setImage(cardEnt.getImage());
				acountEnt.setCardStatus(cardEnt.getStatus());
				acountEnt.setCardId(cardEnt.getId());
				acountEnt.setFreePeroid(cardEnt.getGracePeriod());
				// Takes the last bill as the latest.
				BillEnt latestBill = detail.get(detail.size() - 1);
				// All bill fields below come from that final element, so the order of bills in the
				// reply decides which bill is shown.
				acountEnt.setBillTime(latestBill.getTime());
				acountEnt.setAmount(latestBill.getAmount());
				acountEnt.setMinRepayAmount(latestBill.getMinRepayAmount());
				acountEnt.setDateFrom(latestBill.getDateFrom());
				acountEnt.setDateTo(latestBill.getDateTo());
				acountEnt.setPeriod(latestBill.getPeriod());
				acountEnt.setRepaymentTime(latestBill.getRepaymentTime());
				acountEnt.setDateRepayment(latestBill.getDateRepayment());
				acountEnt.setBillStatus(latestBill.getStatus());
                latestBills.add(acountEnt);
                acountEnts.add(acountEnt);
            }
            // Only cards that had bills are passed on, so if no card has any bill the empty layout
            // is shown.
            initRecycler(acountEnts);
		}
	}
	/**
	 * The year and month come from the timestamp in the default time zone, and the Calendar starts
	 * from the current time.
	 */
	public static int getDayOfMonth(long timeStamp) {
		Date date = new Date(timeStamp);
		int year = date.getYear() + 1900;
		int month = date.getMonth() + 1;
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.YEAR, year);
		cal.set(Calendar.MONTH, month - 1);
		// Setting the day to 1 before the roll keeps the month from shifting when today's day
		// number is past the end of the target month.
		cal.set(Calendar.DAY_OF_MONTH, 1);
		cal.roll(Calendar.DAY_OF_MONTH, -1);// 回滚到当月最后一天
		// Rolling day 1 back by one wraps around within the same month to its last day, so a
		// leap-year February gives 29 and a 30-day month gives 30.
		return cal.get(Calendar.DAY_OF_MONTH);
	}
}
