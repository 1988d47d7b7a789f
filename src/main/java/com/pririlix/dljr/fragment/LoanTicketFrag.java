/*
 * Shows the user's entries of type 2 from "/user/redEnvelopeList", parsed from the reply's
 * pointDetails array. onCreateView binds the views, styles the list and sends the request right
 * away. The fragment is its own callback: handleMessage passes the parsed list to initData, which
 * either builds and attaches an adapter or shows the empty layout. Each row's text and colours
 * depend on what MyBillFragment.getBetweenDay returns for the entry's start and end times.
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
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LoanTicketFrag extends Fragment implements VolleyRequest.CallResult{
    @Bind(R.id.red_packet_recycleview)
    RecyclerView recyclerView;
    @Bind(R.id.empty_layout)
    LinearLayout emptyLayout;
    /**
     * Created only when a non-empty list arrives; otherwise it stays null and the list has no
     * adapter.
     */
    RecyclerAdapter<RedPacketEnt> adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View   view = inflater.inflate(R.layout.frag_red_packet,container,false);
        ButterKnife.bind(this,view);
        setDivider();
        // The request is sent on every view creation, so a rebuilt view loads the list again.
        sendRequest();
        return view;
    }

    private void setDivider() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        LinearDivider divider = new LinearDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 0);
        divider.setDrawLast(false);//禁止首尾线
        divider.setDivider(getResources().getDrawable(R.drawable.essay_divider_1dp), 0, 0, 0);
        recyclerView.addItemDecoration(divider, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding waits for onDestroy, so the bound fields stay set until the fragment itself is
        // destroyed; handleMessage drops replies once they are null.
        ButterKnife.unbind(this);
    }

/**
     * 初始化数据
     * @param list
     */

   private  void  initData(List list){
       // Null and empty lists take the same branch: the empty layout is shown and no adapter is
       // set.
       if(list!=null&&list.size()>0){
           emptyLayout.setVisibility(View.GONE);
          adapter  = new RecyclerAdapter<RedPacketEnt>(getActivity(), R.layout.red_packet_item,list) {
              @Override
              protected void convert(BaseViewHolder helper, RedPacketEnt item) {
                  helper.setText(R.id.tv_title,item.getName());
                  try {
                      // The default text is the expiry date from getTime, which the branches below
                      // may replace; a ParseException is only logged, leaving whatever text the
                      // row already held.
                      helper.setText(R.id.tv_duration,RedPacketFrag.getTime("yyyy-MM-dd",item.getTime())+"过期");
                  } catch (ParseException e) {
                      e.printStackTrace();
                  }
                  // A recycled row may have been a pending one: its label and colours go back to the
                  // normal ones first, and the pending branch below greys them again.
                  helper.setText(R.id.tv_btn,"去使用");
                  helper.setTextColor(R.id.tv_btn,getContext().getResources().getColor(R.color.white));
                  helper.setBackgroundRes(R.id.tv_btn,R.drawable.lable_tv_continue_1);
                  helper.setTextColor(R.id.tv_title,getContext().getResources().getColor(R.color.bill_tc_black));
                  helper.setTextColor(R.id.tv_min_amount,getContext().getResources().getColor(R.color.bill_tc_orange_1));
                  helper.setTextColor(R.id.tv_max_amount,getContext().getResources().getColor(R.color.bill_tc_orange_1));
                  helper.setTextColor(R.id.tv_amount_unit,getContext().getResources().getColor(R.color.bill_tc_orange_1));
                  // A positive getBetweenDay result for the start time marks the entry as pending:
                  // the start date is shown and the button, title, duration and amounts turn grey.
                  // For example, a result of 3 takes this branch, while 0 or less moves on to the
                  // next test.
                  if(MyBillFragment.getBetweenDay(item.getStartTime())>0){
                      try {
                          helper.setText(R.id.tv_duration,"生效时间"+RedPacketFrag.getTime("yyyy-MM-dd",item.getStartTime()));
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
                  }else if(MyBillFragment.getBetweenDay(item.getStartTime())<=0&&MyBillFragment.getBetweenDay(item.getEndTime())>=0){
                      try {
                          helper.setText(R.id.tv_duration,RedPacketFrag.getTime("yyyy-MM-dd",item.getEndTime())+"过期");
                          helper.setText(R.id.tv_btn,"去使用");
                      } catch (ParseException e) {
                          e.printStackTrace();
                      }
                  }
                  // Value type 1 shows a single value with the lower field blank; any other type
                  // shows a range, e.g. min 5 and max 20 give "5~" and "20".
                  if(item.getValueType()==1){
                      helper.setText(R.id.tv_min_amount,"");
                      helper.setText(R.id.tv_max_amount,item.getValue()+"");
                  }else{
                      helper.setText(R.id.tv_min_amount,item.getMinValue()+"~");
                      helper.setText(R.id.tv_max_amount,item.getMaxValue()+"");
                  }
                  helper.setText(R.id.tv_content,item.getDescription());
              }
          };
          recyclerView.setAdapter(adapter);
       }else {
          //显示缺省页面
          emptyLayout.setVisibility(View.VISIBLE);
       }
   }

    /**
     * Asks for type 2 entries for the current user; the reply comes to this fragment's
     * handleMessage.
     */
    private void sendRequest() {
        Map<String, String> map = DataHandler.getNewParams("/user/redEnvelopeList");
        map.put("type","2");
        map.put("userId",App.getMyUserId());
        DataHandler.sendSilenceRequest(map, getActivity(),this);
    }

    /**
     * 网络请求回调
     * @param json
     */
    @Override
    public void handleMessage(JsonObject json) {
        // A reply that arrives after the views were unbound (the screen was left) is dropped.
        if (recyclerView == null) {
            return;
        }
        // A non-success code leaves the list and the empty layout as they are.
        if (json.get(CM.Code).getAsInt() == CM.SUCCESS) {
            ArrayList<RedPacketEnt> data =  YUtils.fromJson(json.get(CM.Data).getAsJsonObject().get("pointDetails"), new TypeToken<ArrayList<RedPacketEnt>>() {
            }.getType());
            initData(data);
        }
    }
}
