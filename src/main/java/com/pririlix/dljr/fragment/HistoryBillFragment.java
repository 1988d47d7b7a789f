/*
 * Shows the user's paid bills as a paged list with pull-to-refresh. The adapter is built once in
 * onCreate and attached to the RecyclerView in onViewCreated, so it outlives any rebuilt view.
 * onRefresh and onLoadMoreRequested each set the refresh flag on the shared callResult and then
 * call request, which reads that flag to choose the page. The reply comes back through
 * callResult.handleMessage, which either hands the rows to the adapter or reports an error, and
 * then calls endRefresh.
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

/**
 * 历史还款
 */
public class HistoryBillFragment extends SwipeFragment implements RecyclerAdapter.OnLoadMoreListener {

    @Bind(R.id.recycler)
    RecyclerView recycler;
    @Bind(R.id.swipe)
    MultiSwipeRefreshLayout swipe;
    private RecyclerAdapter<Bill> adp;
    @Bind(R.id.iv)
    ImageView iv;
    @Bind(R.id.text_content)
    TextView textContent;
    @Bind(R.id.isEmpty_show)
    LinearLayout isEmptyShow;
    /**
     * Gives day-precision text, year first with dashes; the time of day in the timestamp is
     * dropped.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private List<Bill> totalList = new ArrayList(); //分组总数据

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        totalList.clear();

        adp = new RecyclerAdapter<Bill>(getContext(), R.layout.item_bill_history) {
            @Override
            protected void convert(BaseViewHolder helper, Bill item) {
                // Each row shows the repayment amount, the first period's repayment date and the
                // amount again with a label; a bill must carry at least one period, because get(0)
                // is read.
                helper.setText(R.id.tv_amount, "¥ " + item.getBill().getRepaymentAmount());
                helper.setText(R.id.tv_date, dateFormat.format(new Date(item.getPeriods().get(0).getPeriodRepaymentDate())) + "借款");
                helper.setText(R.id.tv_period_amount, "星河信贷" + item.getBill().getRepaymentAmount() + "元");

                helper.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }
        };
        // Load-more calls from the adapter come back to onLoadMoreRequested in this fragment.
        adp.setOnLoadMoreListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_simpledetail, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        LinearDivider divider = new LinearDivider(getContext(), LinearLayoutManager.HORIZONTAL, 0);
        divider.setDrawLast(false);//禁止首尾线
        divider.setDivider(getResources().getDrawable(R.drawable.essay_divider_1dp), 0, 0, 0);
        recycler.addItemDecoration(divider);
        recycler.setAdapter(adp);
    }

    /**
     * One callback object serves refresh and load-more alike; its refresh flag, set just before
     * each request, decides the page asked for and is read again when the reply arrives.
     */
    private VolleyRequest.CallResult2 callResult = new VolleyRequest.CallResult2() {
        @Override
        public void handleMessage(JsonObject json) {
            if (json.get(CM.Code).getAsInt() == CM.SUCCESS) {
                List<Bill> list = YUtils.fromJson(json.get(CM.Data).getAsJsonObject().get("bills"), new TypeToken<List<Bill>>() {
                }.getType());
                // The second argument comes from DataHandler.isRefresh, given the reply and this
                // fragment's own isRefresh(); the third is true only when more rows arrived than
                // CM.PAGESIZE.
                adp.onLoadSuccess(list, DataHandler.isRefresh(json, isRefresh()), list.size() > CM.PAGESIZE);

            } else {
                adp.onLoadError();
            }
            // endRefresh runs after either branch, so it does not depend on the reply code.
            endRefresh();
        }
    };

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

    private void request() {
        Map<String, String> map = DataHandler.getNewParams("/finance/bills");
        // A refresh always asks for page 1; load-more asks for the page the adapter reports, e.g.
        // adp.getPage() returning 3 sends "3".
        map.put("cur", callResult.isRefresh() ? "1" : "" + adp.getPage());
        map.put("size", "18");
        map.put("type", "3");//类型 1—当前账单 2—待还账单 3—已还账单
        map.put(CM.USER_ID, App.getMyUserId());
        // The reply is delivered to callResult.handleMessage.
        DataHandler.sendSilenceRequest(map, getContext(), callResult);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; adp and its rows are kept and attached again when a new
        // view is created.
        ButterKnife.unbind(this);
    }
}
