/*
 * Shows a system message list built locally from two fixed entries, each stamped with the time the
 * screen was created. onCreate binds the views and sets the title. initRecycle then fills the
 * list, sets the layout manager and divider, and attaches the adapter. Tapping any row opens
 * MsgDetailsAct, and the back button finishes the screen.
 */
package com.pririlix.dljr.act;

import android.graphics.drawable.Drawable;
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
import com.pririlix.dljr.bean.InfosBean;
import com.pririlix.dljr.ui.BaseActivity;
import com.pririlix.dljr.utils.YUtils;
import com.pririlix.dljr.widget.recycler.BaseViewHolder;
import com.pririlix.dljr.widget.recycler.RecyclerAdapter;
import com.pririlix.dljr.widget.stickyheader.LinearDivider;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class SystemMsgAct extends BaseActivity{

    @Bind(R.id.system_recycle)
    RecyclerView infoRecycle;
    @Bind(R.id.ib_right)
    ImageButton ibRight;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ib_back)
    ImageButton ivBack;

    private RecyclerAdapter<InfosBean> adapter;
    private ArrayList<InfosBean> infosList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_system_msg);
        ButterKnife.bind(this);
        tintbar();
        initBar();
        initRecycle();
    }

    private void initBar() {
        tvTitle.setText("系统消息");
        ibRight.setVisibility(View.GONE);
    }

    @OnClick(R.id.ib_back)
    void onViewClicked() {
        this.finish();
    }

    private void initRecycle() {
        // Built once in onCreate, so the timestamps do not change while the screen stays open.
        infosList = getData();
        adapter = new RecyclerAdapter<InfosBean>(this,R.layout.item_system_msgs, infosList) {
            @Override
            protected void convert(BaseViewHolder helper, InfosBean item) {
                helper.setText(R.id.tv_info_title,item.getTitle());
                helper.setText(R.id.tv_info_content,item.getContent());
                helper.setText(R.id.tv_info_time,item.getTime());
                helper.setImageResource(R.id.iv_info_icon,R.drawable.app_logo);
                // Every row opens the same MsgDetailsAct with no extras, so the detail screen is
                // not told which message was tapped.
                helper.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        YUtils.startActivity(SystemMsgAct.this, MsgDetailsAct.class);
                    }
                });
            }
        };

        infoRecycle.setLayoutManager(new LinearLayoutManager(this));
        LinearDivider divider = new LinearDivider(this, LinearLayoutManager.HORIZONTAL, 0);
        divider.setDrawLast(false);
        Drawable vertical = getResources().getDrawable(
                R.drawable.essay_divider_1dp);
        divider.setDivider(vertical, 0, 0, 0);
        // Appended after any existing decorations, unlike SimpleBillAct, which inserts its divider
        // at index 0.
        infoRecycle.addItemDecoration(divider);
        infoRecycle.setAdapter(adapter);
    }

    private ArrayList<InfosBean> getData(){
        // One timestamp is taken and shared, so both entries show the same time.
        String time = getTime(System.currentTimeMillis());
        ArrayList<InfosBean> list = new ArrayList<InfosBean>();

        InfosBean info = new InfosBean();
        info.setTitle("申请进度1");
        info.setContent("申请进度申请进度申请进度申请进度申请进度申请进度申请进度申请进度申请进度");
        info.setTime(time);

        InfosBean info1 = new InfosBean();
        info1.setTitle("其他进度2");
        info1.setContent("申请进度申请进度申请进度申请进度申请进度申请进度申请进度申请进度申请进度");
        info1.setTime(time);

        list.add(info);
        list.add(info1);
        return list;
    }
    /**
     * Formats epoch milliseconds as yyyy-MM-dd HH:mm:ss in the default locale and time zone. HH is
     * the 24-hour clock, so 3 pm shows as 15. A new formatter is created on every call.
     */
    public static String getTime(long time){
        Date date = new Date(time);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }
}
