/*
 * Collects a new card's number, holder name, bank and card type, validates them and sends an
 * add-card request. The bank comes back from SelectBankAct through onActivityResult. The card type
 * comes from a single-level picker over the cards list. On submit the fields are checked in order,
 * and the first empty one stops with a toast. Otherwise a parameter map goes out through
 * DataHandler. handleMessage posts a SynNewCard event and closes the screen when the response code
 * equals CM.SUCCESS.
 */
package com.pririlix.dljr.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.pririlix.dljr.App;
import com.pririlix.dljr.R;
import com.pririlix.dljr.city.OptionsPickerView;
import com.pririlix.dljr.email.HandAddEmailAct;
import com.pririlix.dljr.email.SelectBankAct;
import com.pririlix.dljr.event.SynNewCard;
import com.pririlix.dljr.io.DataHandler;
import com.pririlix.dljr.io.VolleyRequest;
import com.pririlix.dljr.ui.BaseActivity;
import com.pririlix.dljr.utils.CM;
import com.pririlix.dljr.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class NewCardAct extends BaseActivity implements VolleyRequest.CallResult {
    @Bind(R.id.ib_back)
    ImageButton ibBack;

    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Bind(R.id.ib_right)
    ImageButton ibRight;

    @Bind(R.id.tv_account_tail)
    EditText account;

    @Bind(R.id.tv_account_name)
    EditText name;

    @Bind(R.id.hint_view_1)
    TextView hint1;

    @Bind(R.id.hint_view_2)
    TextView hint2;

    @Bind(R.id.layout_select_bank)
    RelativeLayout selectBank;

    @Bind(R.id.layout_select_card)
    RelativeLayout selectCard;

    @Bind(R.id.tv_select_card)
    TextView tvCard;

    @Bind(R.id.tv_select_bank)
    TextView tvBank;

    @Bind(R.id.tv_sure_apply)
    TextView apply;

    private OptionsPickerView cardPicker;
    /**
     * The order of entries matters. The picker index maps straight into this list, and submit
     * compares the chosen label with element 0 to set cardType.
     */
    private ArrayList<String> cards = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_new_card);
        ButterKnife.bind(this);
        tintbar();
        initBar();
        // Each field gets a watcher built from the field, its hint view, this context and a
        // number: 16 for the account and 10 for the name.
        account.addTextChangedListener(new HandAddEmailAct.MyTextWatcher(account, hint1, this, 16, false));
        name.addTextChangedListener(new HandAddEmailAct.MyTextWatcher(name, hint2, this, 10, false));
        account.setFocusable(true);
        account.setFocusableInTouchMode(true);
        // Requesting focus and setting ALWAYS_VISIBLE soft input opens the keyboard on the account
        // field when the screen appears.
        account.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // These labels are both what the picker shows and what tvCard receives. They are in place
        // before any click can build the picker.
        cards.add("信用卡");
        cards.add("储蓄卡");
    }

    private void initBar() {
        tvTitle.setText("新增卡片");
        ibRight.setVisibility(View.GONE);
    }

    @OnClick({R.id.ib_back, R.id.layout_select_bank, R.id.layout_select_card, R.id.tv_sure_apply})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.layout_select_bank:
                Intent intent = new Intent(this, SelectBankAct.class);
                // The chosen bank returns in onActivityResult, which matches on CARD_REQUEST_CODE.
                startActivityForResult(intent, CARD_REQUEST_CODE);
                break;
            case R.id.layout_select_card:
                // A new picker is built on every tap. The listener uses only options1 as an index
                // into cards, because only one level of data is set.
                cardPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        tvCard.setText(cards.get(options1));
                    }
                }).isCenterLabel(true).build();
                cardPicker.setPicker(cards);//添加数据源
                cardPicker.show();
                break;
            case R.id.tv_sure_apply:
                String apply_account = account.getText().toString().trim();
                String apply_name = name.getText().toString().trim();
                String apply_card = tvCard.getText().toString().trim();
                String apply_bank = tvBank.getText().toString().trim();
                // Checks run in the order account, bank, card type, name. The first empty value
                // shows its toast and returns, so each tap gives at most one message.
                if (TextUtils.isEmpty(apply_account)) {
                    ToastUtils.showShort(this, "请输入银行卡号");
                    return;
                }
                if (TextUtils.isEmpty(apply_bank)) {
                    ToastUtils.showShort(this, "请选择银行");
                    return;
                }
                if (TextUtils.isEmpty(apply_card)) {
                    ToastUtils.showShort(this, "请选择银行卡种");
                    return;
                }
                if (TextUtils.isEmpty(apply_name)) {
                    ToastUtils.showShort(this, "请输入持卡人");
                    return;
                }
                Map<String, String> map = DataHandler.getNewParams(NEW_CARD);
                map.put("account", apply_account);
                map.put("accountName", apply_name);
                map.put("bankName", apply_bank);
                // Example: picking the first label sends "0", and picking the second sends "1".
                // Since apply_card is non-empty at this point, "1" covers any text other than the
                // first label.
                if (apply_card.equals(cards.get(0))) {
                    map.put("cardType",  "0");
                } else {
                    map.put("cardType", "1");
                }
                map.put("userId", App.getMyUserId());
                // Passing this as the CallResult routes the server response to handleMessage.
                DataHandler.sendTrueRequest(map, this, this, true);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match before data is read. A cancelled or different result leaves tvBank
        // unchanged.
        if (requestCode == CARD_REQUEST_CODE && resultCode == SelectBankAct.RESULTCODE) {
            String bankName = data.getStringExtra("bankName");
            tvBank.setText(bankName);
        }
    }

    @Override
    public void handleMessage(JsonObject json) {
        // Any other code leaves the screen open, and nothing is shown from here.
        if (json.get(CM.Code).getAsInt() == CM.SUCCESS) {
            // The event goes out before finish, so EventBus subscribers of SynNewCard learn of the
            // new card as this screen closes.
            EventBus.getDefault().post(new SynNewCard());
            finish();
        }
    }

    /**
     * Request code for the bank picker. onActivityResult only accepts results tagged with it.
     */
    public static final int CARD_REQUEST_CODE = 100;
    public static final int NEW_CARD_RESULT = 101;
    /**
     * Path handed to DataHandler.getNewParams to start the request's parameter map.
     */
    public static final String NEW_CARD = "/creditcard/addCard";
}
