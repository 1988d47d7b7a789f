/*
 * Shows a menu of six card-service rows. After inflating the layout and binding the rows, it reads
 * one preference flag to decide whether the apply-card row is shown. All six rows share one click
 * handler that switches on the clicked view's id. Two rows start another screen, and the remaining
 * four only show a short toast. Bindings are released in onDestroy.
 */
package com.pririlix.dljr.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririlix.dljr.R;
import com.pririlix.dljr.act.TermCalculateAct;
import com.pririlix.dljr.io.DataHandler;
import com.pririlix.dljr.utils.CM;
import com.pririlix.dljr.utils.ToastUtils;
import com.pririlix.dljr.utils.YUtils;
import com.pririlix.dljr.web.MyWebActivity;

public class BillBankServiceFrag extends Fragment {
    /**
     * These rows are filled in by ButterKnife.bind in onCreateView and cleared by
     * ButterKnife.unbind in onDestroy. They are null outside that span.
     */
    @Bind(R.id.layout_apply_card)
    LinearLayout applyCard;
    @Bind(R.id.layout_increase_limit)
    LinearLayout increaseLimit;
    @Bind(R.id.layout_card_fee)
    LinearLayout cardFee;
    @Bind(R.id.layout_term_calculate)
    LinearLayout termCalculate;
    @Bind(R.id.layout_contact_bank)
    LinearLayout contactBank;
    @Bind(R.id.layout_website_bank)
    LinearLayout websiteBank;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView=inflater.inflate(R.layout.frag_bank_service, container, false);
        ButterKnife.bind(this, rootView);
        // The flag is stored as a string in the private preference file named by CM.Prefer.
        SharedPreferences prefer = getContext().getSharedPreferences(CM.Prefer, Context.MODE_PRIVATE);
        String enableCC = prefer.getString(CM.enableCC, "1");
        // Only the exact string "0" hides the apply-card row; any other value, or a missing key
        // (which defaults to "1"), shows it. Both branches set the visibility explicitly, so the
        // row's state never depends on the layout's default.
        if (enableCC.equals("0")) {
            applyCard.setVisibility(View.GONE);
        } else {
            applyCard.setVisibility(View.VISIBLE);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * The six ids listed here must match the six cases below. An id bound here but missing from
     * the switch would be clicked and silently ignored.
     */
    @OnClick({R.id.layout_apply_card, R.id.layout_increase_limit,R.id.layout_card_fee,
            R.id.layout_term_calculate,R.id.layout_contact_bank,R.id.layout_website_bank})
    void onViewClick(View v){
        switch (v.getId()){
            case R.id.layout_apply_card:
                // The web screen gets a URL built from DataHandler.getDomain() plus a fixed path,
                // a fixed title, and an isApplyCard flag set to true.
                Intent intent = new Intent(getContext(), MyWebActivity.class);
                intent.putExtra(CM.URL, DataHandler.getDomain()+"/FED/creditApp/index.html#/creditMain");
                intent.putExtra(CM.TITLE,"办信用卡");
                intent.putExtra("isApplyCard",true);
                startActivity(intent);
                break;
            case R.id.layout_increase_limit:
                // This row, like the card-fee, contact-bank and website-bank rows, only shows a
                // short toast and does not navigate anywhere.
                ToastUtils.showShort(getActivity(), "待开发");
                break;
            case R.id.layout_card_fee:
                ToastUtils.showShort(getActivity(), "待开发");
                break;
            case R.id.layout_term_calculate:
                // The term-calculation row is the only case here that opens a screen through
                // YUtils instead of building an Intent directly.
                YUtils.startActivity(getActivity(), TermCalculateAct.class);
                break;
            case R.id.layout_contact_bank:
                ToastUtils.showShort(getActivity(), "待开发");
                break;
            case R.id.layout_website_bank:
                ToastUtils.showShort(getActivity(), "待开发");
                break;

        }
    }
}
