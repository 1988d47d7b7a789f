/*
 * Fetches the user's card list from /creditcard/creditList each time the fragment starts and after
 * a card is deleted, and turns its two arrays into AcountEnt rows. detailedList is the same list
 * object the adapter shows, so handleMessage clears and refills it in place, then notifies the
 * adapter. simpleList is kept only to be passed to SimpleBillAct. Row clicks and delete clicks
 * index into detailedList by position. The static helpers for day distance, money text and card
 * tails are called from other screens too.
 */
package com.pririlix.dljr.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.pririlix.dljr.App;
import com.pririlix.dljr.R;
import com.pririlix.dljr.act.BillDetailsAct;
import com.pririlix.dljr.act.FreePeriodActivity;
import com.pririlix.dljr.act.SimpleBillAct;
import com.pririlix.dljr.adapter.HomeFragmentAdapter;
import com.pririlix.dljr.bean.AcountEnt;
import com.pririlix.dljr.bean.BillEnt;
import com.pririlix.dljr.bean.CardEnt;
import com.pririlix.dljr.email.MultAddEmailActivity;
import com.pririlix.dljr.io.DataHandler;
import com.pririlix.dljr.io.VolleyRequest;
import com.pririlix.dljr.swiprecyclerview.ItemRemoveRecycleView;
import com.pririlix.dljr.swiprecyclerview.OnItemClickListener;
import com.pririlix.dljr.utils.CM;
import com.pririlix.dljr.utils.ToastUtils;
import com.pririlix.dljr.utils.YUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

/**
 * Home tab: the user's cards with their current bill (creditList.detailedList), the way to the
 * bill import, to the free-period list and to the simple bills (creditList.simpleList).
 */
public class MyBillFragment extends Fragment implements VolleyRequest.CallResult, HomeFragmentAdapter.OnBillClickListener {

    /**
     * The adapter holds this instance, so its contents are changed in place; assigning a new list
     * here would leave the adapter showing the old one.
     */
    private ArrayList<AcountEnt> detailedList = new ArrayList<>();
    /**
     * Filled by handleMessage and sent whole to SimpleBillAct as a parcelable list.
     */
    private ArrayList<AcountEnt> simpleList = new ArrayList<>();
    private HomeFragmentAdapter adapter;
    private View emptyView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_bill, container, false);
        emptyView = view.findViewById(R.id.tv_empty);
        ItemRemoveRecycleView recycler = (ItemRemoveRecycleView) view.findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new HomeFragmentAdapter(getContext(), detailedList, this);
        recycler.setAdapter(adapter);
        recycler.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The row goes to BillDetailsAct both as the whole entry with its latest bill and
                // as the bare card id.
                AcountEnt item = detailedList.get(position);
                Intent intent = new Intent(getActivity(), BillDetailsAct.class);
                intent.putExtra("latestBill", item);
                intent.putExtra("cardId", item.getCardId());
                startActivity(intent);
            }

            @Override
            public void onDeleteClick(int position) {
                Map<String, String> map = DataHandler.getNewParams("/creditcard/removeCard");
                // Removes the card on the server. On success the whole list is fetched again
                // rather than edited locally; a failed code leaves it unchanged.
                map.put("cardId", detailedList.get(position).getCardId() + "");
                DataHandler.sendSilenceRequest(map, getContext(), new VolleyRequest.CallResult() {
                    @Override
                    public void handleMessage(JsonObject json) {
                        if (json.get(CM.Code).getAsInt() == CM.SUCCESS) {
                            ToastUtils.showShort(getContext(), "删除成功");
                            onRefresh();
                        }
                    }
                });
            }
        });
        // The import hub with all its ways: mailbox, by hand, e-bank, scan.
        view.findViewById(R.id.tv_add_bill).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YUtils.startActivity(getContext(), MultAddEmailActivity.class);
            }
        });
        view.findViewById(R.id.tv_free_period).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YUtils.startActivity(getContext(), FreePeriodActivity.class);
            }
        });
        view.findViewById(R.id.tv_simple_bill).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SimpleBillAct.class);
                // Passes the simpleList from the last reply; before any reply it is empty.
                intent.putParcelableArrayListExtra("simpleBills", simpleList);
                startActivity(intent);
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads on every start, so returning from import or details shows fresh data.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        Map<String, String> map = DataHandler.getNewParams("/creditcard/creditList");
        map.put("userId", App.getMyUserId());
        DataHandler.sendSilenceRequest(map, getContext(), this);
    }

    @Override
    public void keepRepay() {
    }

    @Override
    public void handleMessage(JsonObject json) {
        // Nothing is cleared on a failed code, so the screen keeps the previous data.
        if (json.get(CM.Code).getAsInt() != CM.SUCCESS) {
            return;
        }
        JsonObject creditList = json.get(CM.Data).getAsJsonObject().get("creditList").getAsJsonObject();
        detailedList.clear();
        // One row per card with its latest bill, the last one, as FreePeriodActivity reads this list.
        for (JsonElement item : creditList.get("detailedList").getAsJsonArray()) {
            ArrayList<BillEnt> bills = getBills(item);
            // A card with no bills still gets a row, with its bill fields left at their defaults.
            // With bills [A, B, C], the row carries C.
            detailedList.add(toAcountEnt(getCard(item), bills.isEmpty() ? null : bills.get(bills.size() - 1)));
        }
        // One simple bill per bill, as SimpleBillAct builds them.
        simpleList.clear();
        for (JsonElement item : creditList.get("simpleList").getAsJsonArray()) {
            for (BillEnt bill : getBills(item)) {
                // The card's fields repeat on each entry, so a card with 3 bills adds 3 entries.
                simpleList.add(toAcountEnt(getCard(item), bill));
            }
        }
        adapter.notifyDataSetChanged();
        // The empty text depends only on detailedList; simple-list entries do not hide it.
        emptyView.setVisibility(detailedList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private static CardEnt getCard(JsonElement item) {
        return YUtils.fromJson(item.getAsJsonObject().get("card"), CardEnt.class);
    }

    private static ArrayList<BillEnt> getBills(JsonElement item) {
        return YUtils.fromJson(item.getAsJsonObject().get("bills"), new TypeToken<ArrayList<BillEnt>>() {
        }.getType());
    }

    /**
     * Flattens one card and, when given, one bill into an AcountEnt. card must be non-null; bill
     * may be null.
     */
    private static AcountEnt toAcountEnt(CardEnt card, BillEnt bill) {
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
        acountEnt.setCardType(card.getCardType());
        if (bill != null) {
            acountEnt.setBillTime(bill.getTime());
            acountEnt.setAmount(bill.getAmount());
            acountEnt.setMinRepayAmount(bill.getMinRepayAmount());
            acountEnt.setDateFrom(bill.getDateFrom());
            acountEnt.setDateTo(bill.getDateTo());
            acountEnt.setPeriod(bill.getPeriod());
            acountEnt.setRepaymentTime(bill.getRepaymentTime());
            acountEnt.setDateRepayment(bill.getDateRepayment());
            acountEnt.setBillStatus(bill.getStatus());
        }
        return acountEnt;
    }

    /**
     * Whole calendar days from today to the time: 0 today, 1 tomorrow, negative in the past.
     */
    public static int getBetweenDay(long time) {
        Calendar day = Calendar.getInstance();
        // Both calendars are cut to midnight before subtracting. Due tomorrow at 08:00 with now at
        // 23:00 gives 86,400,000 ms, so 1; due earlier today gives 0.
        day.setTimeInMillis(time);
        // Rounded, so a day with a daylight-saving shift still counts as one.
        return (int) Math.round((startOfDay(day) - startOfDay(Calendar.getInstance())) / (double) DateUtils.DAY_IN_MILLIS);
    }

    private static long startOfDay(Calendar c) {
        // Mutates and then reads the calendar it is given; getBetweenDay passes it fresh instances
        // only.
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /**
     * Money text without a currency sign, grouped, at most two decimals: 1234.5 gives "1,234.5",
     * 0 gives "0".
     */
    public static String getMoneyType(double money) {
        // The pattern groups digits in threes and keeps at least one integer digit, so 0.5 gives
        // "0.5". A third decimal is rounded away, and the separators follow the default locale's
        // symbols.
        return new DecimalFormat("###,###,##0.##").format(money);
    }

    /**
     * Last four characters of a card number; a shorter or null one is returned as it is.
     */
    public static String getLast4Num(String num) {
        // "123456789" gives "6789", and "12" gives "12".
        return num != null && num.length() >= 4 ? num.substring(num.length() - 4) : num;
    }
}
