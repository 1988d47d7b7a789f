/*
 * Second step of a bank loan application. The user fills in job, pay method, years ranges, several
 * yes/no answers, housing and credit, each through a single-column picker, and then submits.
 * onCreate binds the views, keeps the intent extras and fills the option lists. Each tap reaches
 * onViewClicked, which either builds a picker whose selection writes the chosen string into the
 * tapped text view, or, for apply, checks the agreement box and posts the application through
 * DataHandler. A successful reply opens BankSuccessActivity and closes this screen.
 */
package com.pririlix.dljr.bank;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.pririlix.dljr.App;
import com.pririlix.dljr.R;
import com.pririlix.dljr.city.OptionsPickerView;
import com.pririlix.dljr.io.DataHandler;
import com.pririlix.dljr.io.VolleyRequest;
import com.pririlix.dljr.ui.BaseActivity;
import com.pririlix.dljr.utils.CM;
import com.pririlix.dljr.utils.ToastUtils;
import com.pririlix.dljr.utils.YUtils;

import java.util.ArrayList;
import java.util.Map;

/**
 * The bound fields are package-private because the binder in the same package assigns them
 * directly; making them private would break that binding.
 */
public class BankApply2Activity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_guide)
    TextView tvGuide;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_one)
    TextView tvOne;
    @Bind(R.id.tv_profession)
    TextView tvProfession;
    @Bind(R.id.tv_salary_type)
    TextView tvSalaryType;
    @Bind(R.id.et_salary_amount)
    EditText etSalaryAmount;
    @Bind(R.id.tv_yuan)
    TextView tvYuan;
    @Bind(R.id.tv_company_old)
    TextView tvCompanyOld;
    @Bind(R.id.tv_live_bool)
    TextView tvLiveBool;
    @Bind(R.id.tv_social)
    TextView tvSocial;
    @Bind(R.id.tv_house_type)
    TextView tvHouseType;
    @Bind(R.id.tv_car_bool)
    TextView tvCarBool;
    @Bind(R.id.tv_credit)
    TextView tvCredit;
    @Bind(R.id.et_age)
    EditText etAge;
    @Bind(R.id.tv_years)
    TextView tvYears;
    @Bind(R.id.tv_contact)
    TextView tvContact;
    @Bind(R.id.cb_agree)
    CheckBox cbAgree;
    @Bind(R.id.tv_protocol)
    TextView tvProtocol;
    @Bind(R.id.tv_apply)
    TextView tvApply;

    /**
     * Each picker field is replaced by a newly built picker every time its text view is tapped, so
     * it only holds the latest one. Nothing else in the class reads these fields.
     */
    private OptionsPickerView opJob, opsalaryType, opcompanyAge, opLivebool, opSocialbool, opHousetype, opCarbool, opCreditable;
    /**
     * The option lists are filled once in initData. Each picker displays a list and maps the
     * chosen position back into that same list, so the display order and the lookup order always
     * agree.
     */
    private ArrayList<String> job = new ArrayList<String>();
    private ArrayList<String> salaryType = new ArrayList<String>();
    private ArrayList<String> companyAge = new ArrayList<String>();
    private ArrayList<String> livebool = new ArrayList<String>();
    private ArrayList<String> socialbool = new ArrayList<String>();
    private ArrayList<String> houseType = new ArrayList<String>();
    private ArrayList<String> carbool = new ArrayList<String>();
    private ArrayList<String> creditable = new ArrayList<String>();
    /**
     * Intent extras, read only when apply is tapped. They are expected to hold loanAmount,
     * loanPeriod and loanProductId as strings.
     */
    private Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_apply2);
        // Binding must come after setContentView, because the binder looks each id up in the
        // content view and throws if one is missing.
        ButterKnife.bind(this);
        setupAppbar();
        tintbar();
        bundle = getIntent().getExtras();
        // initData appends without clearing, so it must run only once per instance. A second call
        // would make every picker show each option twice.
        initData();
        // The contact number shown is the logged-in user's mobile taken from App, not something
        // the user types on this screen.
        tvContact.setText(App.getMyUser().getMobile());

    }

    /**
     * Fills the eight lists in display order. An entry's position is the options1 index the
     * matching picker reports when that row is chosen.
     */
    private void initData() {
        job.add("白领");
        job.add("公务员");
        job.add("教师");
        job.add("个体户");
        job.add("其他");

        salaryType.add("发放银行卡");
        salaryType.add("现金发放");

        companyAge.add("1-5年");
        companyAge.add("6-10年");
        companyAge.add("11-15年");
        companyAge.add("15年以上");

        livebool.add("是");
        livebool.add("否");

        socialbool.add("是");
        socialbool.add("否");

        houseType.add("按揭");
        houseType.add("全款");
        houseType.add("小户型");
        houseType.add("别墅");

        carbool.add("是");
        carbool.add("否");

        creditable.add("优秀");
        creditable.add("良好");
        creditable.add("中等");
        creditable.add("很差");
    }

    /**
     * These ids must match the views the binder gives listeners, and each case below is keyed by
     * the same ids. Views not listed, such as the two edit fields, never reach this method.
     */
    @OnClick({R.id.iv_back, R.id.tv_profession, R.id.tv_salary_type, R.id.tv_company_old, R.id.tv_live_bool, R.id.tv_social, R.id.tv_house_type, R.id.tv_car_bool, R.id.tv_credit, R.id.tv_protocol, R.id.tv_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Tapping the protocol text reaches this method but has no effect here.
            case R.id.tv_protocol:
                break;
            case R.id.tv_apply:
                // Nothing is sent until the agreement box is ticked. The request carries only the
                // loan amount, period and product id from the previous screen plus the user id; the
                // picked answers, salary amount and age are not sent.
                if (!cbAgree.isChecked()) {
                    ToastUtils.showShort(this, "请先同意贷款服务协议");
                    break;
                }
                // getNewParams starts the parameter map for the /loanOrder/applyBank path, and the
                // entries below are added to it.
                Map<String, String> map = DataHandler.getNewParams("/loanOrder/applyBank");
                // Each value comes from the extras as a string. Bundle.getString returns null for
                // a key that is absent.
                map.put("loanAmount", bundle.getString("loanAmount"));
                map.put("loanPeriod", bundle.getString("loanPeriod"));
                map.put("loanProductId", bundle.getString("loanProductId"));
                // Repayment periods is fixed at "1", whatever loanPeriod holds.
                map.put("repaymentPeriods", "1");
                map.put("userId", App.getMyUserId());
                DataHandler.sendTrueRequest(map, BankApply2Activity.this, new VolleyRequest.CallResult() {

                    @Override
                    public void handleMessage(JsonObject message) {
                        // Only the success code is acted on; any other code leaves the user on the
                        // form, and this callback shows nothing. On success the screen finishes
                        // after starting BankSuccessActivity, so pressing back does not return to
                        // it.
                        if (message.get(CM.Code).getAsInt() == CM.SUCCESS) {
                            ToastUtils.showShort(BankApply2Activity.this, "申请成功");
                            YUtils.startActivity(BankApply2Activity.this, BankSuccessActivity.class);
                            finish();
                        }
                    }
                }, true);
                break;
            case R.id.tv_profession:
                // A new picker is built on every tap instead of being reused. Only options1, the
                // row index in job, is used, because setPicker receives a single list.
                opJob = new OptionsPickerView.Builder(BankApply2Activity.this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // For example, choosing the third row gives options1 = 2, so job.get(2)
                        // puts 教师 into tvProfession.
                        tvProfession.setText(job.get(options1));
                    }
                }).isCenterLabel(true).build();
                opJob.setPicker(job);
                opJob.show();
                break;
            case R.id.tv_salary_type:
                // The same pattern for pay method. Its list has two entries, so options1 is 0 or 1
                // and selects 发放银行卡 or 现金发放.
                opsalaryType = new OptionsPickerView.Builder(BankApply2Activity.this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        tvSalaryType.setText(salaryType.get(options1));
                    }
                }).isCenterLabel(true).build();
                opsalaryType.setPicker(salaryType);
                opsalaryType.show();
                break;
            case R.id.tv_company_old:
                // Four years ranges, so options1 runs from 0 to 3; choosing 15年以上 gives index 3.
                opcompanyAge = new OptionsPickerView.Builder(BankApply2Activity.this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        tvCompanyOld.setText(companyAge.get(options1));
                    }
                }).isCenterLabel(true).build();
                opcompanyAge.setPicker(companyAge);
                opcompanyAge.show();
                break;
            case R.id.tv_live_bool:
                // This yes/no picker has its own two-item list. The socialbool and carbool lists
                // hold the same entries, but each can be changed on its own.
                opLivebool = new OptionsPickerView.Builder(BankApply2Activity.this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        tvLiveBool.setText(livebool.get(options1));
                    }
                }).isCenterLabel(true).build();
                opLivebool.setPicker(livebool);
                opLivebool.show();
                break;
            case R.id.tv_social:
                // Another yes/no picker over its own list; index 0 writes 是 and index 1 writes 否.
                opSocialbool = new OptionsPickerView.Builder(BankApply2Activity.this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        tvSocial.setText(socialbool.get(options1));
                    }
                }).isCenterLabel(true).build();
                opSocialbool.setPicker(socialbool);
                opSocialbool.show();
                break;
            case R.id.tv_house_type:
                // Four housing entries; for example, index 1 writes 全款 into tvHouseType.
                opHousetype = new OptionsPickerView.Builder(BankApply2Activity.this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        tvHouseType.setText(houseType.get(options1));
                    }
                }).isCenterLabel(true).build();
                opHousetype.setPicker(houseType);
                opHousetype.show();
                break;
            case R.id.tv_car_bool:
                // The car yes/no picker follows the same two-entry pattern over carbool.
                opCarbool = new OptionsPickerView.Builder(BankApply2Activity.this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        tvCarBool.setText(carbool.get(options1));
                    }
                }).isCenterLabel(true).build();
                opCarbool.setPicker(carbool);
                opCarbool.show();
                break;
            case R.id.tv_credit:
                // Four credit grades ordered from best to worst, so index 0 writes 优秀 and index 3
                // writes 很差.
                opCreditable = new OptionsPickerView.Builder(BankApply2Activity.this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        tvCredit.setText(creditable.get(options1));
                    }
                }).isCenterLabel(true).build();
                opCreditable.setPicker(creditable);
                opCreditable.show();
                break;
        }
    }
}
