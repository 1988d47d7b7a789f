/*
 * Loads the user's red packets from RED_ENVELOPE_URL once per created view and lists them, or
 * shows the empty layout when the list comes back empty. onCreateView binds the views, sets up the
 * list and sends the request with this fragment as callback. handleMessage parses
 * data.pointDetails and passes it to initData, which builds the adapter. Each row shows the name,
 * its validity dates and either a fixed value or a min~max range, with dates formatted by getTime.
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
import com.pririlix.dljr.bean.RedPacketEnt;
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

/**
 * 红包
 */
public class RedPacketFrag extends Fragment implements VolleyRequest.CallResult {
    /**
     * Created only by initData, and only for a non-empty list.
     */
    RecyclerAdapter<RedPacketEnt> adapter;
    @Bind(R.id.red_packet_recycleview)
    RecyclerView recyclerView;
    @Bind(R.id.empty_layout)
    LinearLayout emptyLayout;

    public static final String RED_ENVELOPE_URL = "/user/redEnvelopeList";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_red_packet, container, false);
        // Binding must precede setDivider and sendRequest, which use recyclerView and, through the
        // reply, emptyLayout.
        ButterKnife.bind(this, view);
        setDivider();
        sendRequest();
        return view;
    }

    private void setDivider() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        LinearDivider divider = new LinearDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 0);
        divider.setDrawLast(false);
        divider.setDivider(getResources().getDrawable(R.drawable.essay_divider_1dp), 0, 0, 0);
        recyclerView.addItemDecoration(divider, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Views are unbound only when the fragment itself is destroyed, so handleMessage's null
        // check only takes effect from then on.
        ButterKnife.unbind(this);
    }

    private void initData(List list) {
        // A null or empty list shows the empty layout instead of building an adapter.
        if (list != null && list.size() > 0) {
            emptyLayout.setVisibility(View.GONE);
            adapter = new RecyclerAdapter<RedPacketEnt>(getActivity(), R.layout.red_packet_item, list) {
                @Override
                protected void convert(BaseViewHolder helper, RedPacketEnt item) {
                    helper.setText(R.id.tv_title, item.getName());
                    try {
                        // Sets the plain expiry text first; the branches below may overwrite it
                        // with a start or end date.
                        helper.setText(R.id.tv_duration, getTime("yyyy-MM-dd", item.getTime()) + "过期");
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
                    // When getBetweenDay of the start time is above 0, the row shows the start
                    // date and the pending label, with the button and texts in grey.
                    if (MyBillFragment.getBetweenDay(item.getStartTime()) > 0) {
                        try {
                            helper.setText(R.id.tv_duration, "生效时间" + getTime("yyyy-MM-dd", item.getStartTime()));
                            helper.setText(R.id.tv_btn, "待生效");
                            helper.setTextColor(R.id.tv_btn, getContext().getResources().getColor(R.color.bill_tc_gray));
                            helper.setBackgroundRes(R.id.tv_btn, R.drawable.lable_tv_continue_2);
                            helper.setTextColor(R.id.tv_title, getContext().getResources().getColor(R.color.bill_tc_gray));
                            helper.setTextColor(R.id.tv_duration, getContext().getResources().getColor(R.color.bill_tc_gray));
                            helper.setTextColor(R.id.tv_min_amount, getContext().getResources().getColor(R.color.bill_tc_gray));
                            helper.setTextColor(R.id.tv_max_amount, getContext().getResources().getColor(R.color.bill_tc_gray));
                            helper.setTextColor(R.id.tv_amount_unit, getContext().getResources().getColor(R.color.bill_tc_gray));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    } else if (MyBillFragment.getBetweenDay(item.getStartTime()) <= 0 && MyBillFragment.getBetweenDay(item.getEndTime()) >= 0) {
                        try {
                            helper.setText(R.id.tv_duration, getTime("yyyy-MM-dd", item.getEndTime()) + "过期");
                            helper.setText(R.id.tv_btn, "去使用");
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }

                    // Example: valueType 1 with value 5 shows "" and "5"; any other type with min
                    // 2 and max 8 shows "2~" and "8".
                    if (item.getValueType() == 1) {  //1指固定值，返回value
                        helper.setText(R.id.tv_min_amount, "");
                        helper.setText(R.id.tv_max_amount, item.getValue() + "");
                    } else {                //取区间值
                        helper.setText(R.id.tv_min_amount, item.getMinValue() + "~");
                        helper.setText(R.id.tv_max_amount, item.getMaxValue() + "");
                    }
                    helper.setText(R.id.tv_content, item.getDescription());

                }
            };
            recyclerView.setAdapter(adapter);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
        }


    }

    private void sendRequest() {
        Map<String, String> map = DataHandler.getNewParams(RED_ENVELOPE_URL);
        map.put("type", "1");
        map.put("userId", App.getMyUserId());
        DataHandler.sendSilenceRequest(map, getActivity(), this);
    }

    @Override
    public void handleMessage(JsonObject json) {
        // A reply that arrives after the views were unbound (the screen was left) is dropped.
        if (recyclerView == null) {
            return;
        }
        // Any other code does nothing, so neither the list nor the empty layout changes.
        if (json.get(CM.Code).getAsInt() == CM.SUCCESS) {
            ArrayList<RedPacketEnt> data = YUtils.fromJson(json.get(CM.Data).
                    getAsJsonObject().get("pointDetails")
                    , new TypeToken<ArrayList<RedPacketEnt>>() {
                    }.getType());
            initData(data);
        }
    }

    /**
     * Formats time with the given pattern, or with yyyy.MM.dd when type is null; for example
     * getTime("yyyy-MM-dd", 0) gives today's date.
     */
    public static String getTime(String type, long time) throws ParseException {
        SimpleDateFormat format;
        if (type == null) {
            format = new SimpleDateFormat("yyyy.MM.dd");
        } else {
            format = new SimpleDateFormat(type);
        }
        // A time of 0 is read as the current moment, not as the epoch start.
        Date date = time == 0 ? new Date(System.currentTimeMillis()) : new Date(time);
        return format.format(date);
    }


}
