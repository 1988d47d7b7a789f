/*
 * Feeds a ListView with credit card offers, one row per bean in the list given at construction.
 * getView inflates a row only when no recycled view is offered, and stores a ViewHolder in the
 * view's tag. When a view is reused, it reads that holder back, so the view lookups happen once
 * per row view. Each bind sets the title, the card name and the applicant count.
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
import com.pririlix.dljr.bean.CreaditBankBean;

import java.util.List;

public class CreditListAdapter extends BaseAdapter {
    private Context mContext;
    private List<CreaditBankBean> mList;
    protected LayoutInflater mInflater;

    public CreditListAdapter(Context context, List<CreaditBankBean> list) {
        mContext = context;
        mList = list;
        mInflater = LayoutInflater.from(mContext);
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
        // The row id is just the position, so ids change whenever the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // ListView passes a null convertView when it has no recycled row; the tag set in this
        // branch is what the else branch reads back.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.credit_list_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.bank_icon = convertView.findViewById(R.id.credit_bank_icon);
            viewHolder.bank_content = convertView.findViewById(R.id.credit_bank_content);
            viewHolder.bank_title = convertView.findViewById(R.id.credit_bank_title);
            viewHolder.bank_num = convertView.findViewById(R.id.credit_bank_num);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.bank_content.setText(mList.get(position).getTitle());
        viewHolder.bank_title.setText(mList.get(position).getCardName());
        // The apply count is followed by "万人", so 12 shows as "12万人".
        viewHolder.bank_num.setText(mList.get(position).getApplyNum() + "万人");
        return convertView;
    }

    class ViewHolder {
        ImageView bank_icon;
        TextView bank_title;
        TextView bank_content;
        TextView bank_num;
    }
}
