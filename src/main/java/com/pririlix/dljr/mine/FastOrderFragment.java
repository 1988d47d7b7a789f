/*
 * Shows a paged list of the current user's cash-loan orders, asking the server only for status 1,
 * with pull-to-refresh and load-more. onCreate builds the adapter, whose convert fills one
 * item_order row per FastOrder; onCreateView inflates and binds the views, and onViewCreated
 * attaches the adapter to the RecyclerView. onRefresh and onLoadMoreRequested each set the refresh
 * flag on callResult before request, and handleMessage reads the same flag when passing the page
 * to the adapter, so it must be set before every send. The adapter lives from onCreate onward and
 * outlives each view, while onDestroyView clears only the bound view fields.
 */
package com.pririlix.dljr.mine;

import android.content.Intent;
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

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.pririlix.dljr.App;
import com.pririlix.dljr.R;
import com.pririlix.dljr.bean.FastOrder;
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

public class FastOrderFragment extends SwipeFragment implements RecyclerAdapter.OnLoadMoreListener {
    @Bind(R.id.recycler)
    RecyclerView recycler;
    @Bind(R.id.swipe)
    MultiSwipeRefreshLayout swipe;

    @Bind(R.id.iv)
    ImageView iv;
    @Bind(R.id.text_content)
    TextView textContent;
    @Bind(R.id.isEmpty_show)
    LinearLayout isEmptyShow;
    /**
     * Built once in onCreate and kept while the view is destroyed and recreated; request also
     * reads its page number for load-more.
     */
    private RecyclerAdapter<FastOrder> adp;
    /**
     * Keeps only the date, so orders created on the same day show the same text.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");  //显示时间格式
    private Intent intent;

    private List<FastOrder> totalList = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        totalList.clear();
        // convert is called for each bound row, recycled rows included, so every view it writes
        // must be written on each call or values from an earlier order remain.
        adp = new RecyclerAdapter<FastOrder>(getContext(), R.layout.item_order) {
            @Override
            protected void convert(BaseViewHolder helper, final FastOrder item) {
                helper.setText(R.id.tv_name, item.getProduct_name());
                helper.setText(R.id.tv_amount, "金额:" + item.getLoan_amount() + "元");
                // period_unit chooses both the term suffix and the rate label: unit 2, period 30,
                // rate 0.05 shows 期数:30日 and 日利率:0.05%. Values outside 0 to 2 set neither text.
                switch (item.getPeriod_unit()) {
                    case 0://年
                        helper.setText(R.id.tv_term, "期数:" + item.getLoan_period() + "年");
                        helper.setText(R.id.tv_rate, "年利率:" + item.getLoan_rate() + "%");
                        break;
                    case 1://月
                        helper.setText(R.id.tv_term, "期数:" + item.getLoan_period() + "月");
                        helper.setText(R.id.tv_rate, "月利率:" + item.getLoan_rate() + "%");
                        break;
                    case 2://日
                        helper.setText(R.id.tv_term, "期数:" + item.getLoan_period() + "日");
                        helper.setText(R.id.tv_rate, "日利率:" + item.getLoan_rate() + "%");
                        break;
                }
                // create_time is read as milliseconds since the epoch and shown as a date only.
                helper.setText(R.id.tv_time, dateFormat.format(new Date(item.getCreate_time())));
                // The orange background on tv_look is cleared first and set again only for status
                // -1, so a recycled row does not keep it. Unknown statuses leave both texts as
                // they were.
                helper.setBackgroundRes(R.id.tv_look, 0);
                switch (item.getStatus()) {
                    case -1://未通过
                        helper.setText(R.id.tv_status, "未通过");
                        helper.setText(R.id.tv_look, "查看拒绝原因");
                        helper.setBackgroundRes(R.id.tv_look, R.drawable.bg_out_orange);
                        break;
                    case 0://申请中
                        helper.setText(R.id.tv_status, "申请中");
                        helper.setText(R.id.tv_look, "查看进度");
                        break;
                    case 1://待放款
                        helper.setText(R.id.tv_status, "待放款");
                        helper.setText(R.id.tv_look, "查看进度");
                        break;
                    case 2://放款中
                        helper.setText(R.id.tv_status, "放款中");
                        helper.setText(R.id.tv_look, "查看进度");
                        break;
                    case 3://已完成
                        helper.setText(R.id.tv_status, "已完成");
                        helper.setText(R.id.tv_look, "查看进度");
                        break;
                }

                helper.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        };

        // Registers this fragment so the adapter can ask it for the next page through
        // onLoadMoreRequested.
        adp.setOnLoadMoreListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_simpledetail, container, false);
        // Fills the five @Bind fields; they are null before this and after onDestroyView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is attached here because recycler is bound only in onCreateView.
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        LinearDivider divider = new LinearDivider(getContext(), LinearLayoutManager.HORIZONTAL, 0);
        divider.setDrawLast(false);
        divider.setDivider(getResources().getDrawable(R.drawable.essay_divider_1dp), 0, 0, 0);
        recycler.addItemDecoration(divider);
        recycler.setAdapter(adp);
    }

    @Override
    public void onRefresh() {
        // Set before request, which reads it to send page 1.
        callResult.setRefresh(true);
        request();
    }

    @Override
    public void onLoadMoreRequested() {
        // Cleared so request sends the adapter's page rather than page 1.
        callResult.setRefresh(false);
        request();
    }

    private void request() {
        Map<String, String> map = DataHandler.getNewParams("/loanOrder/cashOrderList");
        // Refresh sends "1"; load-more sends adp.getPage() as text, so a page of 2 becomes "2".
        map.put("currPage", callResult.isRefresh() ? "1" : adp.getPage() + "");
        map.put("pageSize", "18");
        // This list asks for status 1 on every page.
        map.put("status", "1");//0 申请中，1 待放款 2，放款中，3已完成，-1未通过
        map.put(CM.USER_ID, App.getMyUserId());
        DataHandler.sendSilenceRequest(map, getContext(), callResult);
    }

    /**
     * Carries the refresh flag from request to its reply; handleMessage calls isRefresh() on this
     * same object.
     */
    private VolleyRequest.CallResult2 callResult = new VolleyRequest.CallResult2() {
        @Override
        public void handleMessage(JsonObject json) {
            // A code other than CM.SUCCESS goes to onLoadError; endRefresh follows either branch.
            if (json.get(CM.Code).getAsInt() == CM.SUCCESS) {
                // Orders are read from the orders member of the reply's data object.
                JsonElement data = json.get(CM.Data).getAsJsonObject().get("orders");
                List<FastOrder> orders = YUtils.fromJson(data, new TypeToken<List<FastOrder>>() {
                }.getType());
                // The last argument is true only when more than CM.PAGESIZE orders came back;
                // DataHandler.isRefresh receives the reply together with the flag set before the
                // request.
                adp.onLoadSuccess(orders, DataHandler.isRefresh(json, isRefresh()), orders.size() > CM.PAGESIZE);
            } else adp.onLoadError();
            endRefresh();
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; adp stays and is attached again in the next onViewCreated.
        ButterKnife.unbind(this);
    }

}
