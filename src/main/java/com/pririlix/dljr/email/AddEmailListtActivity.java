/*
 * Lists the mailboxes the user has already added, in rows that offer a delete action. Each onStart
 * fetches the list for the current user and rebuilds the adapter and divider. Tapping a row passes
 * that mailbox's saved data to AddEmailResultActivity and closes this screen. A delete asks for
 * confirmation, tells the server, and on success drops the row, closing the screen once none
 * remain.
 */
package com.pririlix.dljr.email;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.pririlix.dljr.App;
import com.pririlix.dljr.R;
import com.pririlix.dljr.bean.EmailAdded;
import com.pririlix.dljr.io.DataHandler;
import com.pririlix.dljr.io.VolleyRequest;
import com.pririlix.dljr.swiprecyclerview.ItemRemoveAdapter;
import com.pririlix.dljr.swiprecyclerview.ItemRemoveRecycleView;
import com.pririlix.dljr.swiprecyclerview.OnItemClickListener;
import com.pririlix.dljr.ui.BaseActivity;
import com.pririlix.dljr.ui.ConfirmDialog;
import com.pririlix.dljr.utils.CM;
import com.pririlix.dljr.utils.YUtils;
import com.pririlix.dljr.widget.stickyheader.LinearDivider;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

public class AddEmailListtActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.recycler)
    RecyclerView recycler;
    @Bind(R.id.ib_back)
    ImageButton ibBack;
    @Bind(R.id.ib_right)
    ImageButton ibRight;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.toolbar)
    RelativeLayout toolbar;
    @Bind(R.id.swiperecycler)
    ItemRemoveRecycleView swiperecycler;
    private ItemRemoveAdapter adapter;
    private Bundle bundle;
    /**
     * Shared by the row handlers and deleteMailbox, and replaced by each initData, so positions
     * refer to the latest reply.
     */
    private List<EmailAdded> list;
    private LinearDivider divider;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_email_list);
        ButterKnife.bind(this);
        tintbar();
        fillText(R.id.tv_title, "邮箱选择");
        // The listener is set once here; the rows it serves are refreshed by initData in onStart.
        swiperecycler.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                bundle = new Bundle();
                // The extras are renamed on the way: sid goes under "url" and the entry's url
                // under "jump", while type is sent as text, e.g. 2 becomes "2".
                bundle.putString("type", list.get(position).getType() + "");
                bundle.putString("url", list.get(position).getSid());
                bundle.putString("cookie", list.get(position).getCookie());
                bundle.putString("key", list.get(position).getMailKey());
                bundle.putString("jump", list.get(position).getUrl());
                YUtils.startActivity(AddEmailListtActivity.this, AddEmailResultActivity.class, bundle);
                // Finishing here means leaving the result screen does not come back to this list.
                finish();
            }

            // Only a click whose view id is R.id.positive starts the delete; any other click
            // matches no case.
            @Override
            public void onDeleteClick(final int position) {
                ConfirmDialog.getInstance(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.positive:
                                deleteMailbox(position);
                                break;
                        }
                    }
                }).setTitle("提示").setMessage("确认进行删除吗?").setNegativeString("取消").setPositiveString("确定").show(getSupportFragmentManager(), "");
            }
        });
    }

    /**
     * Loading in onStart rather than onCreate refreshes the list each time the screen becomes
     * visible again, e.g. after a mailbox is added through AddEmailActivity.
     */
    @Override
    protected void onStart() {
        super.onStart();
        initData();
    }

    /**
     * The position is the one given when the delete was requested; the request sends that row's id
     * and the user id, and the local list changes only on a success code.
     */
    private void deleteMailbox(final int position) {
        Map<String, String> map = DataHandler.getNewParams("/creditCardBill/deleteMail");
        map.put("id", list.get(position).getId() + "");
        map.put(CM.USER_ID, App.getMyUserId());
        DataHandler.sendSilenceRequest(map, this, new VolleyRequest.CallResult() {
            @Override
            public void handleMessage(JsonObject json) {
                if (json.get(CM.Code).getAsInt() == CM.SUCCESS) {
                    // Drops the row locally instead of fetching again; with three rows, deleting
                    // position 1 leaves two and the adapter is told to redraw.
                    list.remove(position);
                    // Once the last mailbox is gone the screen closes instead of showing an empty
                    // list.
                    if (list.size() == 0) {
                        finish();
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Fetches the current user's mailboxes from data.mailBoxes; on any other code the screen is
     * left as it was.
     */
    private void initData() {
        Map<String, String> map = DataHandler.getNewParams("/creditCardBill/mailBoxes");
        map.put(CM.USER_ID, App.getMyUserId());
        DataHandler.sendTrueRequest(map, this, new VolleyRequest.CallResult() {
            @Override
            public void handleMessage(JsonObject json) {
                if (json.get(CM.Code).getAsInt() == CM.SUCCESS) {
                    JsonObject jo = json.get(CM.Data).getAsJsonObject();
                    list = YUtils.fromJson(jo.get("mailBoxes"),new TypeToken<List<EmailAdded>>(){}.getType());
                    // A new adapter over the new list, even an empty one, so no row of an earlier
                    // list stays shown; deleteMailbox relies on it being set.
                    if (list != null) {
                        adapter = new ItemRemoveAdapter(AddEmailListtActivity.this, list);
                        swiperecycler.setAdapter(adapter);
                    }
                    //设置布局管理器
                    swiperecycler.setLayoutManager(new LinearLayoutManager(AddEmailListtActivity.this));
                    // Called on every onStart, so the divider of the last start is taken off first.
                    if (divider != null) swiperecycler.removeItemDecoration(divider);
                    divider = new LinearDivider(AddEmailListtActivity.this, LinearLayoutManager.HORIZONTAL, 0);
                    divider.setDrawLast(false);
                    divider.setDivider(getResources().getDrawable(R.drawable.essay_divider), 0, 0, 0);
                    swiperecycler.addItemDecoration(divider);
                    swiperecycler.setAdapter(adapter);
                }
            }
        }, false);
    }

    /**
     * Back finishes this screen; the right button opens AddEmailActivity without finishing this
     * one, so onStart reloads the list on return.
     */
    @OnClick({R.id.ib_back, R.id.ib_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.ib_right:
                YUtils.startActivity(AddEmailListtActivity.this, AddEmailActivity.class);
                break;
        }
    }
}
