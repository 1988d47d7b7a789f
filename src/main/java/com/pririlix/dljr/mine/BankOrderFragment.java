/*
 * Lists the user's bank loan orders with status 1 in a refreshable, paged RecyclerView. onCreate
 * builds the adapter that maps each BankOrder onto an item_order row. onCreateView binds the
 * views, and onViewCreated attaches a layout manager, divider and the adapter. onRefresh and
 * onLoadMoreRequested both set the shared callback's refresh flag and then send one request. The
 * response is parsed into orders and passed to the adapter.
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

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.pririlix.dljr.App;
import com.pririlix.dljr.R;
import com.pririlix.dljr.bean.BankOrder;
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

public class BankOrderFragment extends SwipeFragment
        implements RecyclerAdapter.OnLoadMoreListener {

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
     * The pattern gives day precision only, formatted in the device's default time zone.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private List<BankOrder> totalList = new ArrayList<>();
    private RecyclerAdapter<BankOrder> adp;
    private Intent intent;


    public BankOrderFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        totalList.clear();
        // The adapter is kept across view recreation because it is created here, not in
        // onCreateView.
        adp = new RecyclerAdapter<BankOrder>(getContext(), R.layout.item_order) {
            @Override
            protected void convert(BaseViewHolder helper, BankOrder bean) {
                helper.setText(R.id.tv_name, bean.getProduct_name());
                helper.setText(R.id.tv_amount, "金额:" + bean.getLoan_amount() + "元");
                // Units 0, 1 and 2 append 年, 月 or 日 to the period and label the rate as yearly,
                // monthly or daily. For example, period 30 with unit 2 gives "期数:30日". Other unit
                // values write neither field.
                switch (bean.getPeriod_unit()){
                    case 0:
                        helper.setText(R.id.tv_term, "期数:" + bean.getLoan_period() + "年");
                        helper.setText(R.id.tv_rate, "年利率:" + bean.getLoan_rate()+"%");
                        break;
                    case 1:
                        helper.setText(R.id.tv_term, "期数:" + bean.getLoan_period() + "月");
                        helper.setText(R.id.tv_rate, "月利率:" + bean.getLoan_rate()+"%");
                        break;
                    case 2:
                        helper.setText(R.id.tv_term, "期数:" + bean.getLoan_period() + "日");
                        helper.setText(R.id.tv_rate, "日利率:" + bean.getLoan_rate()+"%");
                        break;
                }

                // create_time is read as milliseconds since the epoch.
                helper.setText(R.id.tv_time,
                        dateFormat.format(new Date(bean.getCreate_time())));
                // The orange background is cleared first and set again only for status -1, so a
                // recycled row does not keep it; unknown statuses leave the old text.
                helper.setBackgroundRes(R.id.tv_look, 0);
                // Only -1 gets the rejection-reason text; 0 to 3 share the progress text and
                // change only the status label.
                switch (bean.getStatus()) {
                    case -1:
                        helper.setText(R.id.tv_status, "未通过");
                        helper.setText(R.id.tv_look, "查看拒绝原因");
                        helper.setBackgroundRes(R.id.tv_look,R.drawable.bg_out_orange);
                        break;
                    case 0:
                        helper.setText(R.id.tv_status, "申请中");
                        helper.setText(R.id.tv_look, "查看进度");
                        break;
                    case 1:
                        helper.setText(R.id.tv_status, "待放款");
                        helper.setText(R.id.tv_look, "查看进度");
                        break;
                    case 2:
                        helper.setText(R.id.tv_status, "放款中");
                        helper.setText(R.id.tv_look, "查看进度");
                        break;
                    case 3:
                        helper.setText(R.id.tv_status, "已完成");
                        helper.setText(R.id.tv_look, "查看进度");
                        break;
                }
            }
        };
        // This makes the adapter route its load-more trigger to onLoadMoreRequested.
        adp.setOnLoadMoreListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,@Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_simpledetail, container, false);
        // Binding here, before returning, means the fields are set by the time onViewCreated uses
        // recycler.
        ButterKnife.bind(this,view);
        return view;
    }
    @Override
    public void onViewCreated(View view,@Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each onViewCreated adds one decoration to a freshly inflated RecyclerView, so dividers
        // do not accumulate.
        LinearDivider linearDivider = new LinearDivider(getContext(), LinearLayoutManager.HORIZONTAL, 0);
        linearDivider.setDrawLast(false);
        linearDivider.setDivider(getResources().getDrawable(R.drawable.essay_divider_1dp), 0, 0, 0);
        recycler.addItemDecoration(linearDivider);
        recycler.setAdapter(adp);

    }

    /**
     * Shared by both load paths; the refresh flag set just before request is the one handleMessage
     * sees.
     */
    private VolleyRequest.CallResult2 callResult = new VolleyRequest.CallResult2() {
        @Override
        public void handleMessage(JsonObject json) {
            // A non-success code skips parsing and tells the adapter the load failed.
            if (json.get(CM.Code).getAsInt() == CM.SUCCESS) {
                List<BankOrder> list = YUtils.fromJson(
                        json.get(CM.Data).getAsJsonObject().get("orders"),
                        new TypeToken<List<BankOrder>>(){}.getType());
                // The callback's own isRefresh() is combined with the response in
                // DataHandler.isRefresh to decide replace versus append. More pages are signalled
                // only when over CM.PAGESIZE orders return.
                adp.onLoadSuccess(list,
                        DataHandler.isRefresh(json, isRefresh()), list.size() > CM.PAGESIZE);
            }else {
                adp.onLoadError();
            }
            // Called after either branch so the swipe indicator never stays spinning.
            endRefresh();
        }
    };

    @Override
    public void onRefresh() {
        // Set before request because request reads the flag to pick the page.
        callResult.setRefresh(true);
        request();
    }

    @Override
    public void onLoadMoreRequested() {
        callResult.setRefresh(false);
        request();
    }

    private void request() {
        Map<String, String> map = DataHandler.getNewParams("/loanOrder/bankOrderList");
        // A refresh sends page "1"; load-more sends adapter.getPage(), for example "2" after one
        // loaded page if getPage reports 2.
        map.put("currPage", callResult.isRefresh()?"1":(adp.getPage() + ""));
        map.put("pageSize", "18");
        // Status "1" is what separates this list from BankAllOrderFragment, which sends "0".
        map.put("status", "1");
        map.put(CM.USER_ID, App.getMyUserId());
        DataHandler.sendSilenceRequest(map, getContext(), callResult);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields after the view is destroyed; adp and its rows are kept.
        ButterKnife.unbind(this);
    }
}
