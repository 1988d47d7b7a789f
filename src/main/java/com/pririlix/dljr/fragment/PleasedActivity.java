/*
 * Shows a 0-to-10 satisfaction survey as a list and submits the chosen score to the
 * "/user/evaluate" endpoint. onCreate binds the views, sets up the title bar, builds the labels
 * and hands them to a SelectAdapter. That adapter's item clicks turn the tapped row into a score
 * held in pleased. Tapping the right-hand text posts that score with the user id and closes the
 * screen once the server reports success; the back button just closes it.
 */
package com.pririlix.dljr.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.pririlix.dljr.App;
import com.pririlix.dljr.R;
import com.pririlix.dljr.adapter.SelectAdapter;
import com.pririlix.dljr.io.DataHandler;
import com.pririlix.dljr.io.VolleyRequest;
import com.pririlix.dljr.ui.BaseActivity;
import com.pririlix.dljr.utils.CM;
import com.pririlix.dljr.utils.ToastUtils;
import com.pririlix.dljr.widget.NormalItemViewColor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PleasedActivity extends BaseActivity {


    @Bind(R.id.recycler)
    RecyclerView recycler;
    @Bind(R.id.ib_back)
    ImageButton ibBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ib_right)
    ImageButton ibRight;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.nivc_10)
    NormalItemViewColor nivc10;
    @Bind(R.id.nivc_9)
    NormalItemViewColor nivc9;
    @Bind(R.id.nivc_8)
    NormalItemViewColor nivc8;
    @Bind(R.id.nivc_7)
    NormalItemViewColor nivc7;
    @Bind(R.id.nivc_6)
    NormalItemViewColor nivc6;
    @Bind(R.id.nivc_5)
    NormalItemViewColor nivc5;
    @Bind(R.id.nivc_4)
    NormalItemViewColor nivc4;
    @Bind(R.id.nivc_3)
    NormalItemViewColor nivc3;
    @Bind(R.id.nivc_2)
    NormalItemViewColor nivc2;
    @Bind(R.id.nivc_1)
    NormalItemViewColor nivc1;
    @Bind(R.id.nivc_0)
    NormalItemViewColor nivc0;
    @Bind(R.id.ll_email_add)
    LinearLayout llEmailAdd;
    private List<String> datas;
    /**
     * Defaults to the top score, so submitting without tapping a row sends 10.
     */
    private int pleased=10;
    private int maxScore=10;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pleased);
        // Binding comes before initbar, which dereferences tvRight and ibRight, and before the
        // adapter setup, which uses recycler.
        ButterKnife.bind(this);
        tintbar();
        initbar();
        // datas must exist before the adapter is constructed with it.
        initData();
        final SelectAdapter mAdapter = new SelectAdapter(this, datas);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new SelectAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, String data,int position) {
                // Rows run from 10 down to 0, so the score is maxScore minus the row index:
                // position 0 gives 10, position 3 gives 7 and position 10 gives 0.
                pleased=maxScore-position;
                ToastUtils.showShort(PleasedActivity.this,pleased+"");
            }
        });
    }
    private void initbar(){
        fillText(R.id.tv_title,"满意度调查");
        tvRight.setVisibility(View.VISIBLE);
        fillText(R.id.tv_right,"提交");
        ibRight.setVisibility(View.GONE);
    }

    public void initData() {

        datas = new ArrayList<>();

        // Produces eleven entries, highest first, which is the order the click handler's
        // subtraction relies on; scores 0, 5 and 10 get extra wording.
        for (int i = 10;i >= 0; i--) {
            if (i == 0) {
                datas.add(i + "分（非常不愿意）");
            } else if (i == 5) {
                datas.add(i + "分（也许会）");
            }else if (i == 10) {
                datas.add(i + "分（非常愿意）");
            } else {
                datas.add(i + "分");
            }
        }

    }

    @OnClick({R.id.ib_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_right:
                Map<String, String> params = DataHandler.getNewParams("/user/evaluate");
                params.put("score", pleased+"");
                params.put(CM.USER_ID, App.getMyUserId());
                DataHandler.sendTrueRequest(params, this, new VolleyRequest.CallResult() {
                    @Override
                    public void handleMessage(JsonObject jsonObject) {
                        // Only a success code finishes the activity; any other code leaves the
                        // screen open, and nothing is shown here.
                        if (jsonObject.get(CM.Code).getAsInt() == CM.SUCCESS) {
                            ToastUtils.showShort(PleasedActivity.this,"提交成功,谢谢配合");
                            finish();
                        }
                    }
                },true);
                break;
        }
    }
}
