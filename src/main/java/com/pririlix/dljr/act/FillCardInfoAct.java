/*
 * Shows a saved credit card's bank, holder, limit and repayment day and asks the user to type the
 * full card number for it. The card arrives as an AcountEnt in the intent, and initData fills the
 * labels from it. Saving rejects an entry shorter than 16 characters, sends the number with the
 * card's identifiers to the fix-card path, and handleMessage closes the screen with RESULT_OK when
 * the server answers with the success code.
 */
package com.pririlix.dljr.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.pririlix.dljr.R;
import com.pririlix.dljr.bean.AcountEnt;
import com.pririlix.dljr.email.HandAddEmailAct;
import com.pririlix.dljr.io.DataHandler;
import com.pririlix.dljr.io.VolleyRequest;
import com.pririlix.dljr.ui.BaseActivity;
import com.pririlix.dljr.utils.CM;
import com.pririlix.dljr.utils.CalculateUtil;
import com.pririlix.dljr.utils.ToastUtils;

import java.util.Map;

public class FillCardInfoAct extends BaseActivity implements VolleyRequest.CallResult {

	/**
	 * Path handed to DataHandler.getNewParams to build the save request in viewClick.
	 */
	public static final String FILL_CARD_INFO = "/creditcard/fixCard";
	public static final int INFO_RESULT_CODE = 101;
	@Bind(R.id.ib_back)
	ImageButton ibBack;
	@Bind(R.id.ib_right)
	ImageButton ibRight;
	@Bind(R.id.tv_title)
	TextView title;

	@Bind(R.id.hint_view_1)
	TextView tailHint;
	@Bind(R.id.tv_account_tail)
	EditText etTail;
	@Bind(R.id.tv_card_bankname)
	TextView bankName;
	@Bind(R.id.tv_card_accountname)
	TextView accountName;
	@Bind(R.id.tv_card_limit)
	TextView limit;
	@Bind(R.id.tv_card_billdate)
	TextView billdate;
	@Bind(R.id.tv_save)
	TextView save;

	/**
	 * The card being completed: initData reads it from the "CardBagEnt" extra, and viewClick
	 * reuses it for the request fields.
	 */
	private AcountEnt cardBagEnt;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_fill_info);

		// Binding has to come first because initBar and initData write to the bound views.
		ButterKnife.bind(this);
		tintbar();
		initBar();
		initData();
		etTail.addTextChangedListener(new HandAddEmailAct.MyTextWatcher(etTail, tailHint, this, 16,
				false));
		
		// The number field is made focusable and given focus, and the window is set to always show
		// the soft keyboard, so typing can start at once.
		etTail.setFocusable(true);    
		etTail.setFocusableInTouchMode(true);  
		etTail.requestFocus();    
	
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

	}

	private void initBar() {
		title.setText("补全卡号");
		ibRight.setVisibility(View.GONE);
	}

	private void initData() {
		Intent intent = getIntent();
		// The caller must put an AcountEnt under "CardBagEnt"; the lines below call its getters
		// directly.
		cardBagEnt = intent.getParcelableExtra("CardBagEnt");
		String tail = cardBagEnt.getAccount();
		String bank = cardBagEnt.getBankName();
		String account = cardBagEnt.getAccountName();
		double totalAmount = cardBagEnt.getTotalAmount();
		long date = cardBagEnt.getDateTo();
		if (TextUtils.isEmpty(tail)) {
			tailHint.setText("尾号为空,请补全完整卡号");
		} else {
			// Only the last four characters of a long tail are shown, so "6222021234" becomes
			// 1234; a tail shorter than four characters is shown whole.
			if (tail.length() >= 4) {
				tailHint.setText("尾号" + tail.substring(tail.length() - 4, tail.length()) + ",请补全完整卡号");
			} else {
				tailHint.setText("卡号" + tail + ",请补全完整卡号");
			}
		}
		if (TextUtils.isEmpty(bank)) {
			bankName.setText("");
		} else {
			bankName.setText(bank);
		}
		if (TextUtils.isEmpty(account)) {
			accountName.setText("");
		} else {
			accountName.setText(account);
		}
		// A limit of 0 or a date of 0 counts as missing and shows the sum_is_empty string instead.
		if (totalAmount == 0) {
			limit.setText(getResources().getString(R.string.sum_is_empty));
		} else {
			limit.setText(totalAmount + "");
		}
		if (date == 0) {
			billdate.setText(getResources().getString(R.string.sum_is_empty));
		} else {
			// A leading zero is removed from the repayment day, so "05" is shown as 5 followed by
			// the day suffix.
			if (CalculateUtil.getRepaymentDate(date).startsWith("0")) {
				billdate.setText(CalculateUtil.getRepaymentDate(date).substring(1) + "日");
			} else {
				billdate.setText(CalculateUtil.getRepaymentDate(date) + "日");
			}
		}
	}

	@OnClick({ R.id.ib_back, R.id.tv_save })
	void viewClick(View v) {
		switch (v.getId()) {
		case R.id.ib_back:
			finish();
			break;
		case R.id.tv_save:
			// The entry is trimmed first. An empty entry and an entry shorter than 16 characters
			// each get their own toast, and no request is sent.
			String tail = etTail.getText().toString().trim();
			if(TextUtils.isEmpty(tail)){
				ToastUtils.showShort(this, "请输入卡号");
				return;
			}
			if(tail.length() < 16){
				ToastUtils.showShort(this, "请输入完整卡号");
				return;
			}
			Map<String, String> map = DataHandler
			.getNewParams(FILL_CARD_INFO);
			map.put("account", tail);
			map.put("accountName", cardBagEnt.getAccountName());
			map.put("bankName", cardBagEnt.getBankName());
			// The numeric card type and id are turned into strings with + "" because the request
			// map holds only strings.
			map.put("cardType", cardBagEnt.getCardType()+"");
			map.put("cardId", cardBagEnt.getCardId()+"");
			// The server's reply comes back through handleMessage, because this activity is passed
			// as the callback.
			DataHandler.sendTrueRequest(map, this, this, true);
			
			break;
		default:
			break;
		}
	}
	@Override
	public void handleMessage(JsonObject json) {
		// Only the success code is acted on; any other code leaves the screen open with nothing
		// shown.
		int code = json.get(CM.Code).getAsInt();
		if(code == CM.SUCCESS){
			ToastUtils.showShort(this, "补全成功");
			// RESULT_OK tells the activity that started this screen that the number was saved.
			setResult(RESULT_OK);
			finish();
		}
	}

}
