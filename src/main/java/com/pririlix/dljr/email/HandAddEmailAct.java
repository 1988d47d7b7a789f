/*
 * Lets the user enter a credit card bill by hand and submit it to the server. The user types the
 * last four digits of the card, a name, a credit limit and a bill amount; a text watcher limits
 * each of these fields and shows or hides its hint. The bank comes back from SelectBankAct through
 * onActivityResult, which also stores the bank image in bankImage. The bill and repayment days are
 * chosen from a 31-entry picker. On submit the fields are checked in order, stopping at the first
 * failure, and packed into a map that sendRequest copies into the request for ADDCARDBILL. A
 * success reply opens MainActivity.
 */
package com.pririlix.dljr.email;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.pririlix.dljr.guide.MainActivity;
import com.pririlix.dljr.io.DataHandler;
import com.pririlix.dljr.io.VolleyRequest;
import com.pririlix.dljr.ui.BaseActivity;
import com.pririlix.dljr.utils.CM;
import com.pririlix.dljr.utils.ToastUtils;
import com.pririlix.dljr.utils.YUtils;
import com.pririlix.dljr.widget.ClearEditText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class HandAddEmailAct extends BaseActivity implements VolleyRequest.CallResult {

    /**
     * These view fields are set by ButterKnife.bind in onCreate and nulled by the binder's unbind,
     * so they are valid only in between.
     */
    @Bind(R.id.ib_back)
    ImageButton ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ib_right)
    ImageButton ibRight;

    @Bind(R.id.tv_account_tail)
    ClearEditText accountTail;
    @Bind(R.id.tv_select_bank)
    TextView selectBank;
    @Bind(R.id.tv_bank_name)
    ClearEditText name;
    @Bind(R.id.tv_select_billdate)
    TextView selectBillDate;
    @Bind(R.id.tv_select_repaymentdate)
    TextView selectRepaymentDate;
    @Bind(R.id.tv_credit_limit)
    ClearEditText creditLimit;
    @Bind(R.id.tv_bill_amount)
    ClearEditText billAmount;
    @Bind(R.id.tv_sure_apply)
    TextView apply;
    @Bind(R.id.hint_view_1)
    TextView hintTail;
    @Bind(R.id.hint_view_2)
    TextView hintName;
    @Bind(R.id.hint_view_3)
    TextView hintLimit;
    @Bind(R.id.hint_view_4)
    TextView hintAmount;
    @Bind(R.id.layout_select_bank)
    RelativeLayout layoutSelectBank;
    @Bind(R.id.layout_select_billdate)
    RelativeLayout layoutSelectBill;
    @Bind(R.id.layout_select_repaymentdate)
    RelativeLayout layoutSelectRepay;

    /**
     * Replaced by a new picker on every tap of a date row, so it holds only the last picker shown.
     */
    private OptionsPickerView datePicker;
    public static final int REQUESTCODE = 1;
    /**
     * Path handed to DataHandler.getNewParams to build the request for the manual bill import.
     */
    public static final String ADDCARDBILL = "/creditCardBill/manualImportBill";
    /**
     * These nine constants are the parameter keys. onViewClicked uses them to fill its map and
     * sendRequest reuses them for the outgoing request, so a renamed key changes both sides.
     */
    private final String userId = "userId";
    private final String bankName = "bankName";
    private final String account = "account";
    private final String accountName = "accountName";
    private final String totalAmount = "totalAmount";
    private final String dateFrom = "dateFrom";
    private final String dateRepayment = "dateRepayment";
    private final String amount = "amount";
    private final String imageUrl = "imageUrl";
    /**
     * Stays null until SelectBankAct returns a result, and is sent as imageUrl exactly as stored.
     */
    private String bankImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_email_hand_add);
        // Binding has to come after setContentView, because the views are found in the inflated
        // layout. initBar and the watchers below use the bound fields.
        ButterKnife.bind(this);
        tintbar();
        initBar();
        // The limits are: account tail at most 4 characters, name at most 10, and limit and amount
        // at most 7 digits before a dot with at most 2 after it.
        accountTail.addTextChangedListener(new MyTextWatcher(accountTail, hintTail, this, 4, false));
        creditLimit.addTextChangedListener(new MyTextWatcher(creditLimit, hintLimit, this, 7, true));
        billAmount.addTextChangedListener(new MyTextWatcher(billAmount, hintAmount, this, 7, true));
        name.addTextChangedListener(new MyTextWatcher(name, hintName, this, 10, false));
        accountTail.setFocusable(true);
        accountTail.setFocusableInTouchMode(true);
        // Focus goes to the account tail input and the keyboard is forced visible, so typing can
        // start at once.
        accountTail.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * 初始化 头
     */
    private void initBar() {
        tvTitle.setText("手动添加");
        ibRight.setVisibility(View.GONE);
    }


    @OnClick({R.id.ib_back, R.id.layout_select_bank, R.id.layout_select_billdate, R.id.layout_select_repaymentdate, R.id.tv_sure_apply})
    void onViewClicked(View view) {
        String tail;
        String bank;
        String accName;
        String billDate;
        String repaymentDate;
        String limit;
        String billA;
        // Rebuilt on every click with 31 labels, "1日" through "31日". The picker index is the day
        // minus one.
        ArrayList<String> days = new ArrayList<>();
        for (int i = 1; i < 32; i++) {
            days.add(i + "日");
        }
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.layout_select_bank:   //选择银行类别
                startActivityForResult(new Intent(this, SelectBankAct.class), REQUESTCODE);
                break;
            case R.id.layout_select_billdate:   //选择账单日
                setDate(days, selectBillDate);
                break;
            case R.id.layout_select_repaymentdate:  //选择还款日
                setDate(days, selectRepaymentDate);
                break;
            case R.id.tv_sure_apply:    //提交数据
                tail = accountTail.getText().toString().trim();
                bank = selectBank.getText().toString().trim();
                accName = name.getText().toString().trim();
                billDate = selectBillDate.getText().toString().trim();
                repaymentDate = selectRepaymentDate.getText().toString().trim();
                limit = creditLimit.getText().toString().trim();
                billA = billAmount.getText().toString().trim();
                // The watcher caps the tail at 4 characters, so together with this check it must
                // be exactly 4.
                if (TextUtils.isEmpty(tail) || tail.length() < 4) {
                    ToastUtils.showShort(this, "请输入信用卡后4位");
                    return;
                }
                if (TextUtils.isEmpty(bank)) {
                    ToastUtils.showShort(this, "请选择银行");
                    return;
                }
                if (TextUtils.isEmpty(accName)) {
                    ToastUtils.showShort(this, "请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(billDate)) {
                    ToastUtils.showShort(this, "请选择账单日");
                    return;
                }
                if (TextUtils.isEmpty(repaymentDate)) {
                    ToastUtils.showShort(this, "请选择还款日");
                    return;
                }
                if (TextUtils.isEmpty(limit)) {
                    ToastUtils.showShort(this, "请输入信用卡额度");
                    return;
                }
                if (TextUtils.isEmpty(billA)) {
                    ToastUtils.showShort(this, "请输入账单金额");
                    return;
                }
                // Rejects amounts such as ".5" or "12." but checks no other format. The watcher
                // only warns about a leading dot and does not remove it.
                if (billA.startsWith(".") || limit.startsWith(".") || billA.endsWith(".") || limit.endsWith(".")) {
                    ToastUtils.showShort(this, "你输入的金额格式有误");
                    return;
                }
                Map<String, String> map = null;
                try {
                    map = new HashMap<>();
                    // The user id is turned into a string by concatenating it with an empty
                    // string.
                    map.put(userId, App.getMyUser().getId() + "");
                    map.put(bankName, bank);
                    map.put(account, tail);
                    map.put(accountName, accName);
                    map.put(totalAmount, limit);
                    // Cuts the trailing "日" from the picker label, so "15日" is sent as "15". The
                    // emptiness check above keeps substring from getting a negative end.
                    map.put(dateFrom, billDate.substring(0, billDate.length() - 1));
                    map.put(dateRepayment, repaymentDate.substring(0, repaymentDate.length() - 1));
                    map.put(amount, billA);
                    map.put(imageUrl, bankImage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                sendRequest(map);
                break;
        }
    }

    /**
     * Starts from the base parameters that DataHandler builds for ADDCARDBILL and copies the nine
     * values in under the same keys. Passing this as the callback routes the reply to
     * handleMessage.
     */
    private void sendRequest(Map<String, String> params) {
        Map<String, String> model = DataHandler.getNewParams(ADDCARDBILL);
        model.put(userId, params.get(this.userId));
        model.put(bankName, params.get(this.bankName));
        model.put(account, params.get(this.account));
        model.put(accountName, params.get(this.accountName));
        model.put(totalAmount, params.get(this.totalAmount));
        model.put(dateFrom, params.get(this.dateFrom));
        model.put(dateRepayment, params.get(this.dateRepayment));
        model.put(amount, params.get(this.amount));
        model.put(imageUrl, params.get(this.imageUrl));
        DataHandler.sendTrueRequest(model, this, this, true);
    }

    @Override
    public void handleMessage(JsonObject json) {
        // Reads the status under CM.Code. Only CM.SUCCESS leads to navigation and a toast; any
        // other code is ignored here and the screen stays open.
        int code = json.get(CM.Code).getAsInt();
        if (code == CM.SUCCESS) {
            YUtils.startActivity(this, MainActivity.class);
            ToastUtils.showShort(this, "添加成功");
        }
    }

    /**
     * Builds a fresh picker over the day list and writes the chosen label into textView, which is
     * either the bill-day or the repayment-day field. The index options1 maps directly into days,
     * so picking the fifth row sets "5日".
     */
    private void setDate(ArrayList<String> days, final TextView textView) {
        datePicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                textView.setText(days.get(options1));
            }
        }).isCenterLabel(true).build();
        datePicker.setPicker(days);
        datePicker.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the reference to the last picker when the activity is destroyed.
        if (datePicker != null) {
            datePicker = null;
        }
    }

    /**
     * Puts the current year and month, in the pattern yyyy年MM月, in front of str. For str "15日" the
     * result has the form yyyy年MM月15日.
     */
    private String getTime(String str) throws ParseException {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
        return format.format(date) + str;
    }

    /**
     * Parses strTime with the given SimpleDateFormat pattern and returns epoch milliseconds, or 0
     * when the parse yields null. Text that does not match the pattern throws ParseException to
     * the caller.
     */
    public static long stringToLong(String strTime, String formatType)
            throws ParseException {
        SimpleDateFormat formatter = new SimpleDateFormat(formatType);
        Date date = formatter.parse(strTime);
        if (date == null) return 0;
        return date.getTime();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for REQUESTCODE that carries SelectBankAct.RESULTCODE updates the bank.
        // Any other result leaves the bank text and bankImage unchanged.
        if (requestCode == REQUESTCODE && resultCode == SelectBankAct.RESULTCODE) {
            String bankName = data.getStringExtra("bankName");
            selectBank.setText(bankName);
            bankImage = data.getStringExtra("imageUrl");
        }
    }

    /**
     * Watches one input field. It shows mHintView while the field is empty and, after each change,
     * enforces either a character cap or a number cap with up to two decimals, depending on
     * mIsDouble.
     */
    public static class MyTextWatcher implements TextWatcher {

        private EditText mEdit;
        private boolean mIsDouble;
        private int editStart;
        private int editEnd;
        private Context mContext;
        private int length;
        private TextView mHintView;

        public MyTextWatcher(EditText edit, TextView hintView, Context context, int length, boolean isDouble) {
            this.mEdit = edit;
            this.mContext = context;
            this.length = length;
            this.mIsDouble = isDouble;
            this.mHintView = hintView;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int
                after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            if (TextUtils.isEmpty(s)) {
                mHintView.setVisibility(View.VISIBLE);
            } else {
                mHintView.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable edit) {
            // Records the caret before editing, because the over-length branches remove the
            // character just before it.
            editStart = mEdit.getSelectionStart();
            editEnd = mEdit.getSelectionEnd();
            String string = edit.toString();
            if (mIsDouble) {
                // A dot at index 0 only shows a toast and the text stays as typed. A third decimal
                // is removed: "12.345" has posDot 2 and 6-2-1 = 3 decimals, so delete(5, 6) leaves
                // "12.34".
                if (string.contains(".")) {
                    int posDot = string.indexOf(".");
                    if (posDot == 0) {
                        ToastUtils.showShort(mContext, "请输入小数或者整数");
                    }
                    if (string.length() - posDot - 1 > 2) {
                        edit.delete(posDot + 3, posDot + 4);
                    }
                } else if (string.length() > length) {
                    ToastUtils.showShort(mContext, "你输入的数字需小于1千万");
                    edit.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    mEdit.setText(edit);
                    mEdit.setSelection(tempSelection);
                }
            } else {
                // Text fields: a fifth character in the tail (length 4) or an eleventh in the name
                // (length 10) is removed from before the caret, and the field is rewritten with
                // the shortened text.
                if (string.length() > length) {
                    ToastUtils.showShort(mContext, "你输入的字符不能超过" + length + "位");
                    edit.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    mEdit.setText(edit);
                    mEdit.setSelection(tempSelection);
                }
            }
        }
    }

}
