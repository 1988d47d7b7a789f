/*
 * Shows loan products in a list, one row per CreditLoanBean, with name, amount range, receive
 * time, rate and term. getView reuses rows through a ViewHolder kept in the row's tag and formats
 * each field straight from the bean at that position. The two private helpers turn numeric type
 * codes into localized text. The "go loan" button in every row shares this adapter as its
 * listener, stores its row position as the button's tag, and hands the click to the
 * CreditCallBack.
 */
package com.pririlix.dljr.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pririlix.dljr.R;
import com.pririlix.dljr.bean.CreditLoanBean;
import com.pririlix.dljr.iinterface.CreditCallBack;

import java.util.List;

/**
 * 借款列表的adapter
 */

public class LoanListAdapter extends BaseAdapter implements View.OnClickListener {
    private Context mContext;
    /**
     * Held by reference and read on every getView call, so changes to the caller's list appear
     * once the adapter is told to refresh.
     */
    private List<CreditLoanBean> mList;
    private LayoutInflater mInflater;
    private CreditCallBack mCallBack;


    public LoanListAdapter(Context context, List<CreditLoanBean> list, CreditCallBack callBack) {
        this.mContext = context;
        this.mList = list;
        mInflater = LayoutInflater.from(mContext);
        this.mCallBack = callBack;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A row is inflated and its child views looked up only once; recycled rows get their
        // holder back from the tag.
        if (null == convertView) {
            convertView = mInflater.inflate(R.layout.credit_list_loan_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.credit_icon = (ImageView) convertView.findViewById(R.id.credit_loan_icon);
            viewHolder.credit_title = (TextView) convertView.findViewById(R.id.credit_loan_title);
            viewHolder.credit_cash = (TextView) convertView.findViewById(R.id.credit_cash);
            viewHolder.credit_loan_time = (TextView) convertView.findViewById(R.id.credit_loan_time);
            viewHolder.credit_loan_rate = (TextView) convertView.findViewById(R.id.credit_loan_rate);
            viewHolder.credit_loan_duration = (TextView) convertView.findViewById(R.id.credit_loan_duration);
            viewHolder.credit_go_loan = (TextView) convertView.findViewById(R.id.tv_go_loan);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.credit_title.setText(mList.get(position).getProductName());
        // The amount range is shown as "min~max", for example 1000 and 5000 give "1000~5000".
        viewHolder.credit_cash.setText(mList.get(position).getMinLine() + "~" + mList.get(position).getMaxLine());
        viewHolder.credit_loan_time.setText(getReceiveTime(position));
        setRateAndTerm(position,viewHolder.credit_loan_rate,viewHolder.credit_loan_duration);
        // One shared listener serves every row, so the position tag is the only way onClick can
        // tell which row was tapped. It is reset on each bind because recycled buttons carry an
        // old position.
        viewHolder.credit_go_loan.setOnClickListener(this);
            viewHolder.credit_go_loan.setTag(position);

        return convertView;
    }

    class ViewHolder {
        ImageView credit_icon;
        TextView credit_title;
        TextView credit_cash;
        TextView credit_loan_time;
        TextView credit_loan_rate;
        TextView credit_loan_duration;
        TextView credit_go_loan;
    }

    @Override
    public void onClick(View v) {
        // The callback gets the tapped button itself; its tag holds the row position set in
        // getView.
        mCallBack.btnClick(v);
    }

    /**
     * Builds the time number followed by a unit string chosen by receive type 0, 1 or 2. For
     * example, time 3 with type 1 gives "3" plus credit_receive_time_2. Any other type returns
     * null.
     */
    private StringBuilder getReceiveTime(int position){
        int type=mList.get(position).getReceiveType();
        int time=mList.get(position).getReceiveTime();
        StringBuilder stringBuilder= new StringBuilder(time+"");
        if(type==0)
            stringBuilder.append(mContext.getString(R.string.credit_receive_time_1));

         else if(type==1)
             stringBuilder.append ( mContext.getString(R.string.credit_receive_time_2));

        else if(type==2)
            stringBuilder.append(mContext.getString(R.string.credit_receive_time_3));
        else
            stringBuilder=null;

        return stringBuilder;
    }

    /**
     * The term type picks both the rate label and the term unit. Type 0 uses years, 1 months and 2
     * days. For example, type 0 with rate 1.5 and terms 1 and 3 gives the rate label plus "1.5%",
     * and the term label plus "1~3" plus the year string. For any other type neither view is
     * written, so a recycled row keeps its earlier text.
     */
    private void setRateAndTerm(int position, TextView tvRate, TextView tvDuration){
        int type=mList.get(position).getTermType();
        double rate=mList.get(position).getRate();
        int minTerm=mList.get(position).getMinTerm();
        int maxTerm=mList.get(position).getMaxTerm();
        if(type==0){
            tvRate.setText(mContext.getString(R.string.credit_receive_rate_1)+rate+"%");
            tvDuration.setText(mContext.getString(R.string.credit_loan_term)+minTerm+"~"+maxTerm+mContext.getString(R.string.credit_term_year));
        }

        if(type==1){
            tvRate.setText(mContext.getString(R.string.credit_receive_rate_2)+rate+"%");
            tvDuration.setText(mContext.getString(R.string.credit_loan_term)+minTerm+"~"+maxTerm+mContext.getString(R.string.credit_term_month));
        }

        if(type==2){
            tvRate.setText(mContext.getString(R.string.credit_receive_rate_3)+rate+"%");
            tvDuration.setText(mContext.getString(R.string.credit_loan_term)+minTerm+"~"+maxTerm+mContext.getString(R.string.credit_term_day));
        }


    }
}
