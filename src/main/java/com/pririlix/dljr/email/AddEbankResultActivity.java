/*
 * Imports credit card bills with the type, cookie and url it receives from the launching screen
 * and shows the result. onCreate binds the views and reads those extras, then initData shows a
 * loading dialog and sends one request built from them together with the user id. On a success
 * code the callback hides the loading panel and parses the reply into MaxBean. It then shows the
 * card count, the summed bill count and the mail address, and fills the list with one row per card
 * whose tap opens BillDetailsAct. Any other code shows a toast and closes the screen. The buttons
 * either close the screen or restart the app at MainActivity.
 */
package com.pririlix.dljr.email;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.pririlix.dljr.App;
import com.pririlix.dljr.R;
import com.pririlix.dljr.act.BillDetailsAct;
import com.pririlix.dljr.bean.MaxBean;
import com.pririlix.dljr.fragment.MyBillFragment;
import com.pririlix.dljr.guide.MainActivity;
import com.pririlix.dljr.io.DataHandler;
import com.pririlix.dljr.io.VolleyRequest;
import com.pririlix.dljr.ui.BaseActivity;
import com.pririlix.dljr.utils.CM;
import com.pririlix.dljr.utils.ToastUtils;
import com.pririlix.dljr.utils.YUtils;
import com.pririlix.dljr.widget.recycler.BaseViewHolder;
import com.pririlix.dljr.widget.recycler.RecyclerAdapter;
import com.pririlix.dljr.widget.stickyheader.LinearDivider;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import java.util.Map;

public class AddEbankResultActivity extends BaseActivity {

    private Handler handler;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_bank_num)
    TextView tvBankNum;
    @Bind(R.id.tv_bill_num)
    TextView tvBillNum;
    @Bind(R.id.tv_email_address)
    TextView tvEmailAddress;
    @Bind(R.id.recycler)
    RecyclerView recycler;
    @Bind(R.id.tv_next)
    TextView tvNext;
    @Bind(R.id.result)
    LinearLayout result;
    @Bind(R.id.toolbar_loading)
    Toolbar toolbarLoading;
    @Bind(R.id.loading)
    LinearLayout loading;
    @Bind(R.id.iv_back_empty)
    ImageView ivBackEmpty;
    @Bind(R.id.tv_add_other)
    TextView tvAddOther;
    @Bind(R.id.empty)
    LinearLayout empty;

    /**
     * Running total of bills over all cards; it starts at 0 and initData runs once per onCreate,
     * so the sum is not carried over.
     */
    private int billNum;
    /**
     * type, cookie and url are copied unchanged into the request; each is null if the launching
     * intent lacks that extra.
     */
    private String type;
    private String cookie;
    private String url;
    /**
     * Created in initData and told about success by the callback.
     */
    private LoadingDialog ld;
    private RecyclerAdapter<MaxBean.BillBean> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_email_result);
        ButterKnife.bind(this);
        setupAppbar();
        handler = new Handler();

        type = getIntent().getStringExtra("type");
        cookie = getIntent().getStringExtra("cookie");
        url = getIntent().getStringExtra("url");
        initData();
    }

    private void initData() {
        ld = new LoadingDialog(this);
        ld.setLoadingText("账单导入中")
                .setSuccessText("导入成功")
                .setFailedText("导入失败")
                .show();
        // The map from getNewParams for this path gets the user id and the three extras added
        // below.
        Map<String, String> map = DataHandler.getNewParams("/creditCardBill/importEbank");
        map.put(CM.USER_ID, App.getMyUserId());
        map.put("type", type);
        map.put("cookie", cookie);
        map.put("url", url);

        DataHandler.sendSilenceRequest(map, this, new VolleyRequest.CallResult() {
            @Override
            public void handleMessage(JsonObject json) {
                // Only an exact match with CM.SUCCESS counts; any other code takes the failure
                // branch.
                if (json.get(CM.Code).getAsInt() == CM.SUCCESS) {
                    loading.setVisibility(View.GONE);
                    ld.loadSuccess();
                    MaxBean maxBean = YUtils.fromJson(json.get(CM.Data), MaxBean.class);
                    // With no bill list the dialog already reports success but the counts, mail
                    // and list stay unfilled.
                    if (maxBean.getBill() == null|| maxBean.getBill()==null)
                        return;
                    // Shown count is cards, not bills: e.g. two cards holding 3 and 0 bills show 2
                    // here and 3 in tvBillNum.
                    tvBankNum.setText(maxBean.getBill().size() + "");
                    for (int i = 0; i < maxBean.getBill().size(); i++) {
                        billNum = billNum + maxBean.getBill().get(i).getBills().size();
                    }
                    // Zero bills reveals the empty panel, whose back and add-other views only
                    // close the screen.
                    if (billNum==0) {
                        empty.setVisibility(View.VISIBLE);
                    }
                    tvBillNum.setText(billNum + "");
                    // Mail is optional in the reply, so the address text is left as laid out when
                    // it is absent.
                    if (maxBean.getMail() != null) {
                        tvEmailAddress.setText(maxBean.getMail().getMail());
                    }
                    // One row per card entry of getBill, in the order received.
                    adapter = new RecyclerAdapter<MaxBean.BillBean>(AddEbankResultActivity.this, R.layout.item_email_bill, maxBean.getBill()) {
                        @Override
                        protected void convert(BaseViewHolder helper, final MaxBean.BillBean item) {
                            // Bank name and full account are joined with no separator; only the
                            // details screen gets the short form.
                            helper.setText(R.id.tv_bank_name, item.getCard().getBankName() + item.getCard().getAccount());
                            helper.setText(R.id.tv_name, item.getCard().getAccountName());
                            helper.setText(R.id.tv_bill_num, item.getBills().size() + "封");
                            helper.setOnItemClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(AddEbankResultActivity.this, BillDetailsAct.class);
                                    intent.putExtra("cardId", item.getCard().getId());
                                    intent.putExtra("totalAmount", item.getCard().getTotalAmount());
                                    // The bill extras are taken from the card's first bill; a card
                                    // with an empty bill list opens details with its card extras only.
                                    if (item.getBills().size() > 0) {
                                        intent.putExtra("billDate", item.getBills().get(0).getDateTo());
                                        intent.putExtra("minRepayAmount", item.getBills().get(0).getMinRepayAmount());
                                        intent.putExtra("amount", item.getBills().get(0).getAmount());
                                        intent.putExtra("gracePeriod", MyBillFragment.getBetweenDay(item.getBills().get(0).getDateRepayment()));
                                        intent.putExtra("repaymentDate", item.getBills().get(0).getDateRepayment());
                                    }
                                    intent.putExtra("bankName", item.getCard().getBankName());
                                    // The details screen receives at most the last four characters
                                    // of the account.
                                    intent.putExtra("account", getLast4Num(item.getCard().getAccount()));
                                    intent.putExtra("fromCardBag", true);
                                    startActivity(intent);
                                }
                            });
                        }
                    };
                    // Layout manager, divider and adapter are set inside the callback, so the list
                    // stays empty until a successful reply.
                    recycler.setLayoutManager(new LinearLayoutManager(AddEbankResultActivity.this));
                    LinearDivider divider = new LinearDivider(AddEbankResultActivity.this, LinearLayoutManager.HORIZONTAL, 0);
                    divider.setDrawLast(false);
                    divider.setDivider(getResources().getDrawable(R.drawable.essay_divider), 0, 0, 0);
                    recycler.addItemDecoration(divider);
                    recycler.setAdapter(adapter);
                } else {
                    // The screen closes right after the toast, so nothing from a failed import is
                    // shown.
                    ToastUtils.showShort(AddEbankResultActivity.this, "导入失败,请重新导入!");
                    finish();
                }

            }
        });

    }


    /**
     * Returns the last four characters, e.g. "1234567890123456" gives "3456"; shorter input such
     * as "123" comes back unchanged, and null reaches the catch and returns null.
     */
    public static String getLast4Num(String bankCardNum) {
        String last4Num = bankCardNum;
        try {
            if (bankCardNum.length() >= 4) {
                last4Num = bankCardNum.substring(bankCardNum.length() - 4, bankCardNum.length());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return last4Num;
    }

    @OnClick({R.id.iv_back, R.id.iv_back_empty,R.id.tv_add_other, R.id.tv_next})
    public void onViewClicked(View view) {
        // Back, the empty panel's back and add-other all just finish; only next navigates.
        switch (view.getId()) {
            case R.id.iv_back_empty:
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add_other:
                finish();
                break;
            case R.id.tv_next:
                // NEW_TASK with CLEAR_TASK removes every activity in the task before MainActivity
                // starts, so back cannot return to the import screens.
                Intent intent = new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                break;
        }
    }
}
