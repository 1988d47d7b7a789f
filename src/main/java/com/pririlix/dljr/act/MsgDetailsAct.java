/*
 * Shows a list of message entries in a vertical RecyclerView. onCreate sets the layout and binds
 * the views, then fills the title bar and the list. The order matters because initBar and
 * initRecycler read bound fields. The data comes from getData, which builds two fixed entries
 * stamped with the current time. The adapter writes each entry's time, title and content onto the
 * row layout.
 */
package com.pririlix.dljr.act;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririlix.dljr.R;
import com.pririlix.dljr.bean.InfoDetailsBean;
import com.pririlix.dljr.ui.BaseActivity;
import com.pririlix.dljr.widget.recycler.BaseViewHolder;
import com.pririlix.dljr.widget.recycler.RecyclerAdapter;

import java.util.ArrayList;

public class MsgDetailsAct extends BaseActivity {
    @Bind(R.id.ib_back)
    ImageButton ivBack;

    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Bind(R.id.ib_right)
    ImageButton ibRight;

    @Bind(R.id.info_details_recycle)
    RecyclerView detailsRecycle;

    private ArrayList<InfoDetailsBean> detailsList;

    private RecyclerAdapter<InfoDetailsBean> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_info_details);
        // Must follow setContentView, since the binder searches the inflated layout. Calling
        // initBar or initRecycler before this would dereference null fields.
        ButterKnife.bind(this);
        tintbar();
        initBar();
        initRecycler();
    }

    private void initBar() {
        tvTitle.setText("系统消息");
        // GONE removes the right button from layout, so it takes no space in the bar.
        ibRight.setVisibility(View.GONE);
    }

    @OnClick(R.id.ib_back)
    void onViewClicked() {
        finish();
    }

    private void initRecycler() {
        detailsList = getData();
        // convert runs for each bound row. It copies the item's three strings into the row's views
        // by id, so every id must exist in item_info_details.
        adapter = new RecyclerAdapter<InfoDetailsBean>(this, R.layout.item_info_details, detailsList) {
            @Override
            protected void convert(BaseViewHolder helper, InfoDetailsBean item) {
                helper.setText(R.id.tv_details_time, item.getTime());
                helper.setText(R.id.iv_details_title, item.getTitle());
                helper.setText(R.id.iv_details_content, item.getContent());
            }
        };
        // A RecyclerView with no layout manager lays out no rows, so one is set here alongside the
        // adapter.
        detailsRecycle.setLayoutManager(new LinearLayoutManager(this));
        detailsRecycle.setAdapter(adapter);
   }

    private ArrayList<InfoDetailsBean> getData() {
        ArrayList<InfoDetailsBean> list = new ArrayList<>();
        InfoDetailsBean info = new InfoDetailsBean();
        // SystemMsgAct.getTime formats the current millisecond clock, so both entries show the
        // moment the list was built.
        info.setTime(SystemMsgAct.getTime(System.currentTimeMillis()));
        info.setTitle("进度");
        info.setContent("进度进度进度进度进度进度进度进度进度进度进度进度进度进度");
        list.add(info);
        InfoDetailsBean info2 = new InfoDetailsBean();
        info2.setTime(SystemMsgAct.getTime(System.currentTimeMillis()));
        info2.setTitle("进度");
        info2.setContent("进度进度进度进度进度进度进度进度进度进度进度进度进度进度");
        list.add(info2);
        return list;
    }
}
