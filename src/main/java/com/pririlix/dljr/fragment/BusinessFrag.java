/*
 * Loads the current user's coupon list and shows it in a RecyclerView, or shows an empty layout
 * when there is nothing to show. onCreateView binds the views, sets up the list and sends the
 * request; handleMessage parses "couponsList" and hands it to initData, which builds the row
 * adapter. Each row is styled as pending or usable by comparing its creation and expiry times
 * through MyBillFragment.getBetweenDay. getTime formats those millisecond timestamps.
 */
package com.pririlix.dljr.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.pririlix.dljr.App;
import com.pririlix.dljr.R;
import com.pririlix.dljr.bean.BusinessBean;
import com.pririlix.dljr.io.DataHandler;
import com.pririlix.dljr.io.VolleyRequest;
import com.pririlix.dljr.utils.CM;
import com.pririlix.dljr.utils.YUtils;
import com.pririlix.dljr.widget.recycler.BaseViewHolder;
import com.pririlix.dljr.widget.recycler.RecyclerAdapter;
import com.pririlix.dljr.widget.stickyheader.LinearDivider;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class BusinessFrag extends Fragment implements VolleyRequest.CallResult {
    /**
     * Request path for the coupon list; the user id is added as a parameter in sendRequest.
     */
    public static final String COUPONSLIST="/user/couponsList";
    @Bind(R.id.red_packet_recycleview)
    RecyclerView recyclerView;
    @Bind(R.id.empty_layout)
    LinearLayout emptyLayout;
    /**
     * Replaced with a new instance each time initData gets a non-empty list.
     */
    RecyclerAdapter<BusinessBean> adapter;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView=inflater.inflate(R.layout.frag_business, container, false);
        ButterKnife.bind(this, rootView);
        // The list layout must be set up before the request goes out, so a fast reply always finds
        // a configured RecyclerView.
        setDivider();
        sendRequest();
        return rootView;
    }

    private void setDivider() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        LinearDivider divider=new LinearDivider(getActivity(),LinearLayoutManager.HORIZONTAL,0);
        divider.setDrawLast(false);
        divider.setDivider(getResources().getDrawable(R.drawable.essay_divider_1dp),0,0,0);
        recyclerView.addItemDecoration(divider,0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * A null or empty list only shows emptyLayout. A non-empty one hides it and installs a fresh
     * adapter, so a previous adapter is never reused.
     */
    private void initData(final List list) {
        if(list!=null&&list.size()>0) {
            emptyLayout.setVisibility(View.GONE);
            adapter=new RecyclerAdapter<BusinessBean>(getActivity(),R.layout.red_packet_item,list){

                @Override
                protected void convert(BaseViewHolder helper, final BusinessBean item) {
                    // The title and description both come from getMechants(), so every coupon is
                    // expected to carry a merchant object.
                    helper.setText(R.id.tv_title, item.getMechants().getMechantName());
                    try {
                        // Default duration text: the expiry date as yyyy-MM-dd followed by a
                        // suffix. If formatting throws, the row keeps whatever duration text the
                        // recycled view already had.
                        helper.setText(R.id.tv_duration,getTime("yyyy-MM-dd",item.getExpireTime())+ "过期");
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // A recycled row may have been a pending one: its label and colours go back to the
                    // normal ones first, and the pending branch below greys them again.
                    helper.setText(R.id.tv_btn, "去使用");
                    helper.setTextColor(R.id.tv_btn, getContext().getResources().getColor(R.color.white));
                    helper.setBackgroundRes(R.id.tv_btn, R.drawable.lable_tv_continue_1);
                    helper.setTextColor(R.id.tv_title, getContext().getResources().getColor(R.color.bill_tc_black));
                    helper.setTextColor(R.id.tv_min_amount, getContext().getResources().getColor(R.color.bill_tc_orange_1));
                    helper.setTextColor(R.id.tv_max_amount, getContext().getResources().getColor(R.color.bill_tc_orange_1));
                    helper.setTextColor(R.id.tv_amount_unit, getContext().getResources().getColor(R.color.bill_tc_orange_1));
                    // A positive getBetweenDay for createTime selects the pending style. This
                    // branch replaces the duration with the start date and greys the button,
                    // title, duration and amount texts.
                    if (MyBillFragment.getBetweenDay(item.getCreateTime())>0) {
                        try {
                            helper.setText(R.id.tv_duration, "生效时间" + getTime("yyyy-MM-dd", item.getCreateTime()));
                        helper.setText(R.id.tv_btn,"待生效");
                        helper.setTextColor(R.id.tv_btn,getContext().getResources().getColor(R.color.bill_tc_gray));
                        helper.setBackgroundRes(R.id.tv_btn,R.drawable.lable_tv_continue_2);
                        helper.setTextColor(R.id.tv_title,getContext().getResources().getColor(R.color.bill_tc_gray));
                        helper.setTextColor(R.id.tv_duration,getContext().getResources().getColor(R.color.bill_tc_gray));
                        helper.setTextColor(R.id.tv_min_amount,getContext().getResources().getColor(R.color.bill_tc_gray));
                        helper.setTextColor(R.id.tv_max_amount,getContext().getResources().getColor(R.color.bill_tc_gray));
                        helper.setTextColor(R.id.tv_amount_unit,getContext().getResources().getColor(R.color.bill_tc_gray));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }else if(MyBillFragment.getBetweenDay(item.getCreateTime())<=0&&MyBillFragment.getBetweenDay(item.getExpireTime())>=0){
                        // When the coupon is no longer pending and getBetweenDay for expireTime is
                        // at least 0, it is in its usable window, and the expiry text and button
                        // label are set again. If neither branch matches, the reset values from
                        // above stay.
                        try {
                        helper.setText(R.id.tv_duration,getTime("yyyy-MM-dd",item.getExpireTime())+ "过期");
                        helper.setText(R.id.tv_btn,"去使用");
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    // The amount is written as plain text in every case, after the styling
                    // branches.
                    helper.setText(R.id.tv_max_amount, item.getAmount() + "");
                    helper.setText(R.id.tv_content,item.getMechants().getDesc());
                }
            };
            recyclerView.setAdapter(adapter);
        }else {
            // Nothing else is done here, so an adapter installed by an earlier call would stay
            // attached behind the empty layout.
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    private void sendRequest() {
        Map<String, String> params = DataHandler.getNewParams(COUPONSLIST);
        // The coupon list is requested for App.getMyUserId(); the reply arrives in handleMessage.
        params.put("userId", App.getMyUserId());
        DataHandler.sendSilenceRequest(params, getActivity(), this);
    }

    @Override
    public void handleMessage(JsonObject json) {
        // A reply that arrives after the views were unbound (the screen was left) is dropped.
        if (recyclerView == null) {
            return;
        }
        // A non-success code does nothing at all, so neither the list nor emptyLayout changes.
        if(json.get(CM.Code).getAsInt()==CM.SUCCESS){
            ArrayList<BusinessBean> businessBeanList = YUtils.fromJson(json.get(CM.Data).getAsJsonObject().get("couponsList"), new TypeToken<ArrayList<BusinessBean>>() {
            }.getType());
            initData(businessBeanList);
        }
    }

    /**
     * Formats a millisecond timestamp with a new SimpleDateFormat on each call, using the device's
     * default locale and time zone. For example, getTime("yyyy-MM-dd", 0) returns today's date,
     * because 0 is read as now.
     */
    public static String getTime( String type, long time) throws ParseException {
        SimpleDateFormat format;
        // A null pattern falls back to dots as separators, "yyyy.MM.dd".
        if (type == null) {
            format = new SimpleDateFormat("yyyy.MM.dd");
        } else {
            format = new SimpleDateFormat(type);
        }
        Date date;
        // A time of exactly 0 means the current moment, not the epoch; any other value, including
        // a negative one, is used as given.
        if (time == 0) {
            date = new Date(System.currentTimeMillis());
        } else {
            date = new Date(time);
        }
        return format.format(date);
    }
}
