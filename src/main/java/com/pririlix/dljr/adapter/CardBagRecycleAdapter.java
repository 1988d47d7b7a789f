/*
 * Binds a list of card accounts into RecyclerView rows that all use one layout. onCreateViewHolder
 * inflates a row, and ViewHolder looks up its views once. onBindViewHolder then fills those views
 * from the entry at that position in the list given to the constructor. The row's action label
 * depends on the card number, and a tap on it goes back to the CardBagClickListener with the row's
 * position, so the caller decides what copying or completing a number does. The list is held by
 * reference, so the caller owns it and must notify the adapter after changing it.
 */
package com.pririlix.dljr.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pririlix.dljr.R;
import com.pririlix.dljr.bean.AcountEnt;
import com.pririlix.dljr.fragment.CardBagCreditFrag;
import com.pririlix.dljr.fragment.MyBillFragment;
import com.pririlix.dljr.utils.CheckUtils;
import com.pririlix.dljr.utils.YUtils;

import java.util.ArrayList;

public class CardBagRecycleAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;

    /**
     * Both callbacks get the position the row was bound with, which the caller uses to index the
     * same list it passed in.
     */
    public interface CardBagClickListener {
        /**
         * 复制卡号
         */
        void copyCardNum(int position);

        /**
         * 补全卡号
         */
        void fillInfo(int position);

    }

    private Context mContext;
    private ArrayList<AcountEnt> mList;
    private CardBagClickListener clickListener;

    public CardBagRecycleAdapter(Context context, ArrayList<AcountEnt> list, CardBagClickListener listener) {
        mContext = context;
        mList = list;
        inflater = LayoutInflater.from(mContext);
        clickListener = listener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is still passed so the layout's own size params are applied.
        return new ViewHolder(inflater.inflate(R.layout.iten_card_bag, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        AcountEnt cardBagEnt = mList.get(position);
        /**
         * 银行卡图标
         */
        if (cardBagEnt.getImage() == null) {
            viewHolder.cardIcon.setImageResource(R.drawable.default_bill);
        } else {
            // Glide is given the application context, so the load is not tied to the lifecycle of
            // the screen that holds the list; the stored image value goes through YUtils.getUrl
            // before loading.
            Glide.with(mContext.getApplicationContext()).load(YUtils.getUrl(cardBagEnt.getImage())).into(viewHolder.cardIcon);
        }
        //设置标题
        viewHolder.bankName.setText(cardBagEnt.getBankName() == null ? "" : cardBagEnt.getBankName());
        viewHolder.accountName.setText(cardBagEnt.getAccountName() == null ? "" : cardBagEnt.getAccountName());
        //卡号
        if (cardBagEnt.getAccount().length() == 16 && !cardBagEnt.getAccount().contains("*") && !cardBagEnt.getAccount().contains("-")) {
            // A number counts as complete only if it has exactly 16 characters with no '*' or '-'.
            // For example "1234567812345678" offers copying, while a masked "1234****5678" or any
            // other length offers completion. Both branches format the number the same way; only
            // the label and the callback differ.
            viewHolder.account.setText(CheckUtils.bankFormat(cardBagEnt.getAccount()));
            viewHolder.fillCard.setText("复制卡号");
            viewHolder.fillCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback gets the position captured when this row was bound.
                    clickListener.copyCardNum(position);
                }
            });
        } else {
            viewHolder.account.setText(CheckUtils.bankFormat(cardBagEnt.getAccount()));
            viewHolder.fillCard.setText("补全卡号");
            viewHolder.fillCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.fillInfo(position);
                }
            });
        }
        //更新时间
        viewHolder.time.setText(CardBagCreditFrag.calculateTime(cardBagEnt.getCardTime()) + "前更新");
        //应还帐单金额
        viewHolder.amount.setText("¥" + MyBillFragment.getMoneyType(cardBagEnt.getTotalAmount()));
    }

    @Override
    public int getItemCount() {
        // The count is the live size of the shared list.
        return mList.size();
    }

    /**
     * Holds the row's views, found once per inflated row so binding does no lookups; delete and
     * linearLayout are public so code outside the adapter can reach them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        //卡图标图标
        private ImageView cardIcon;
        //银行名称
        private TextView bankName;
        //开户人姓名
        private TextView accountName;
        //卡号
        private TextView account;
        //补全卡号
        private TextView fillCard;
        //最后更新时间
        private TextView time;
        //应还帐单
        private TextView amount;
        //整个item布局
        public LinearLayout linearLayout;
        //刪除按钮
        public TextView delete;



        public ViewHolder(View itemView) {
            super(itemView);

            linearLayout = itemView.findViewById(R.id.main_layout);
            cardIcon = itemView.findViewById(R.id.iv_card_icon);
            bankName = itemView.findViewById(R.id.tv_card_bank);
            accountName = itemView.findViewById(R.id.tv_card_accountname);
            account = itemView.findViewById(R.id.tv_card_account);
            fillCard = itemView.findViewById(R.id.tv_fill_card);
            time = itemView.findViewById(R.id.tv_card_time);
            amount = itemView.findViewById(R.id.tv_card_amount);
            delete = itemView.findViewById(R.id.card_item_delete);
        }
    }
}
