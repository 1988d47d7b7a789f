/*
 * Shows a paged, pull-to-refresh list of bills fetched from the "/finance/bills" endpoint. The
 * adapter is built once in onCreate and attached to the RecyclerView in onViewCreated, after
 * ButterKnife has bound the views. A swipe refresh and the adapter's load-more callback both set
 * the refresh flag on one shared callback and then call request, which picks the page from that
 * flag. The callback hands the parsed bills back to the adapter and ends the refresh either way.
 */
package com.pririlix.dljr.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.pririlix.dljr.App;
import com.pririlix.dljr.R;
import com.pririlix.dljr.bean.Bill;
import com.pririlix.dljr.io.DataHandler;
import com.pririlix.dljr.io.VolleyRequest;
import com.pririlix.dljr.ui.SwipeFragment;
import com.pririlix.dljr.utils.CM;
import com.pririlix.dljr.utils.YUtils;
import com.pririlix.dljr.widget.MultiSwipeRefreshLayout;
import com.pririlix.dljr.widget.recycler.BaseViewHolder;
import com.pririlix.dljr.widget.recycler.RecyclerAdapter;
import com.pririlix.dljr.widget.stickyheader.LinearDivider;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

   public class NotBillFragment extends SwipeFragment implements RecyclerAdapter.OnLoadMoreListener {
        @Bind(R.id.swipe)
        MultiSwipeRefreshLayout swipe;
        @Bind(R.id.recycler)
        RecyclerView recycler;
        @Bind(R.id.iv)
        ImageView iv;
        @Bind(R.id.text_content)
        TextView textContent;
        @Bind(R.id.isEmpty_show)
        LinearLayout isEmptyShow;

        private RecyclerAdapter<Bill> adp;

        private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        private List<Bill> totalList = new ArrayList<>();
        /**
         * One callback instance serves every request, so its refresh flag holds whatever the most
         * recent onRefresh or onLoadMoreRequested set.
         */
        private VolleyRequest.CallResult2 callResult =new VolleyRequest.CallResult2(){
            @Override
            public void handleMessage(JsonObject jsonObject) {
                if (jsonObject.get(CM.Code).getAsInt() == CM.SUCCESS) {
                    List<Bill> list = YUtils.fromJson(jsonObject.get(CM.Data).getAsJsonObject()
                            .get("bills"),new TypeToken<List<Bill>>() {}.getType());
                    // The "more pages" flag is true only when this page holds more than
                    // CM.PAGESIZE bills. The refresh argument comes from DataHandler.isRefresh,
                    // given the response and this callback's flag.
                    adp.onLoadSuccess(list, DataHandler.isRefresh(jsonObject, isRefresh()), list.size() > CM.PAGESIZE);
                }else {
                    adp.onLoadError();
                }
               // Runs after both success and error, so the swipe indicator stops in either case.
               endRefresh();
            }
        };

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            totalList.clear();
            // Built here rather than in onCreateView, so one adapter instance outlives view
            // recreation and is reattached in onViewCreated.
            adp = new RecyclerAdapter<Bill>(getContext(), R.layout.item_bill_not) {
                @Override
                protected void convert(BaseViewHolder helper, Bill bill) {
                    helper.setText(R.id.tv_amount,"¥ "+bill.getBill().getRepaymentAmount());
                    // Needs at least one period per bill. It reads the first period's repayment
                    // date, treats it as epoch milliseconds and formats it with the yyyy-MM-dd
                    // pattern.
                    helper.setText(R.id.tv_date,dateFormat.format(new Date(bill.getPeriods().get(0).getPeriodRepaymentDate()))+"还款");
                    helper.setText(R.id.tv_period_amount,"样例信贷"+bill.getBill().getRepaymentAmount()+"元");

                }
            };
            adp.setOnLoadMoreListener(this);

        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_simpledetail, container, false);
            // Binding must happen before onViewCreated, which dereferences recycler.
            ButterKnife.bind(this, rootView);
            return rootView;
        }

        @Override
        public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            recycler.setLayoutManager(new LinearLayoutManager(getContext()));
            LinearDivider linearDivider = new LinearDivider(getContext(), LinearLayoutManager.HORIZONTAL, 0);
            linearDivider.setDrawLast(false);
            linearDivider.setDivider(getResources().getDrawable(R.drawable.essay_divider_1dp), 0, 0, 0);
            recycler.addItemDecoration(linearDivider);
            recycler.setAdapter(adp);
        }
        @Override
        public void onRefresh() {
            callResult.setRefresh(true);
            request();
        }
        @Override
        public void onLoadMoreRequested() {
            callResult.setRefresh(false);
            request();
        }


        private void request(){
            Map<String, String> params = DataHandler.getNewParams("/finance/bills");
            // A refresh always asks for page "1". Load-more asks for the adapter's current page,
            // so if getPage returns 3 the request sends cur=3.
            params.put("cur", callResult.isRefresh()?"1":adp.getPage()+"");
            // The page size sent to the server is fixed here and is separate from the CM.PAGESIZE
            // used in the has-more check.
            params.put("size", "18");
            params.put("type","0");
            params.put(CM.USER_ID, App.getMyUserId());
            DataHandler.sendSilenceRequest(params, getContext(), callResult);
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            ButterKnife.unbind(this);
        }
    }
