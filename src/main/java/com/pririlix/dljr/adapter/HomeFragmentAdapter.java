/*
 * Shows the home screen's account list, one RecyclerView row per AcountEnt with bank, holder, last
 * four digits, bill amount and a status block. onBindViewHolder works out the status from
 * MyBillFragment.getBetweenDay day counts for the statement date and the repayment date. It then
 * sets the countdown, overdue text and button style to match. Tapping a row's refresh icon reports
 * to the OnBillClickListener passed in. The list is held by reference and belongs to the caller.
 */
package com.pririlix.dljr.adapter;

import android.content.Context;
import android.content.res.Resources;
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
import com.pririlix.dljr.fragment.MyBillFragment;
import com.pririlix.dljr.utils.CalculateUtil;
import com.pririlix.dljr.utils.YUtils;

import java.util.ArrayList;

public class HomeFragmentAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private ArrayList<AcountEnt> list;
    private String chargeVariety = null;
    private Resources resources;
    private LayoutInflater inflater;
    private OnBillClickListener billClickListener;

    /**
     * onRefresh carries no position, so the receiver cannot tell which row's refresh icon was
     * tapped.
     */
    public interface OnBillClickListener {
        void onRefresh();

        void keepRepay();
    }

    public HomeFragmentAdapter(Context context, ArrayList<AcountEnt> list, OnBillClickListener refreshListener) {
        this.mContext = context;
        this.list = list;
        resources = context.getResources();
        inflater = LayoutInflater.from(context);
        billClickListener = refreshListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses item_account_rec, whatever the view type.
        return new ViewHolder(inflater.inflate(R.layout.item_account_rec, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Only ViewHolder rows are bound; a holder of any other type is left as it is.
        if (!(holder instanceof FootViewHolder) && holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            AcountEnt item = list.get(position);

            if (item.getImage() == null) {
                viewHolder.icon.setImageResource(R.drawable.default_bill);
            } else {
                Glide.with(mContext.getApplicationContext()).load(YUtils.getUrl(item.getImage())).into(viewHolder.icon);
            }

            /**
             * 设置标题
             */
            viewHolder.bank.setText(item.getBankName() == null ? "" : item.getBankName());
            viewHolder.name.setText(item.getAccountName() == null ? "" : item.getAccountName());
            // A zero or negative amount shows "-"; any positive amount goes through getMoneyType.
            viewHolder.num.setText(item.getAmount() <= 0 ? "-" : MyBillFragment.getMoneyType(item.getAmount()));
            viewHolder.account.setText(MyBillFragment.getLast4Num(item.getAccount()));

            // The branches are tested in order, and for whole-day counts exactly one applies. The
            // five cases are: statement more than a day ahead, repayment date passed, statement
            // passed but repayment still due, statement today, and statement tomorrow. Because the
            // overdue test comes second, an overdue bill whose statement is today or tomorrow
            // shows as overdue. For example, a statement in 5 days shows "5" with "天后出账", and a
            // repayment 3 days back gives -3 and "已经逾期3天".
            if (MyBillFragment.getBetweenDay(item.getDateTo()) > 1) {
                viewHolder.isExpend.setText("天后出账");
                // The count is joined to "" to make it text; a bare int passed to setText would be
                // read as a resource id.
                viewHolder.time.setText(MyBillFragment.getBetweenDay(item.getDateTo()) + "");
                viewHolder.date.setText(CalculateUtil.getRepayDate(item.getDateTo()));

                viewHolder.con.setText("继续还款");
                viewHolder.con.setBackgroundResource(R.drawable.lable_tv_continue);
                viewHolder.con.setTextColor(resources.getColor(R.color.bill_tc_black_1));

                // Each branch sets every view and colour that another branch changes, so a recycled
                // row keeps nothing from the item it showed before, for example an overdue label.
                viewHolder.time.setTextColor(resources.getColor(R.color.bill_tc_gray));
                viewHolder.isExpend.setTextColor(resources.getColor(R.color.bill_tc_gray));
                viewHolder.overdue.setText("");
            } else if (MyBillFragment.getBetweenDay(item.getDateRepayment()) < 0) {
                // This overdue case is the only one that switches the button to the filled style
                // with white text; it also blanks the countdown fields.
                viewHolder.overdue.setText("已经逾期" + (-MyBillFragment.getBetweenDay(item.getDateRepayment())) + "天");

                viewHolder.con.setText("立即还款");
                viewHolder.con.setBackgroundResource(R.drawable.lable_tv_continue_1);
                viewHolder.con.setTextColor(resources.getColor(R.color.white));
                viewHolder.isExpend.setText("");
                viewHolder.time.setText("");
                viewHolder.date.setText("");
                viewHolder.time.setTextColor(resources.getColor(R.color.bill_tc_gray));
                viewHolder.isExpend.setTextColor(resources.getColor(R.color.bill_tc_gray));
            } else if (MyBillFragment.getBetweenDay(item.getDateRepayment()) >= 0 && MyBillFragment.getBetweenDay(item.getDateTo()) < 0) {
                // The statement date has passed but repayment is still due; negating the day count
                // turns -2 into "2天前出账".
                viewHolder.overdue.setText(-MyBillFragment.getBetweenDay(item.getDateTo()) + "天前出账");

                viewHolder.con.setText("继续还款");
                viewHolder.con.setBackgroundResource(R.drawable.lable_tv_continue);
                viewHolder.con.setTextColor(resources.getColor(R.color.bill_tc_black_1));
                viewHolder.isExpend.setText("");
                viewHolder.time.setText("");
                viewHolder.date.setText("");
                viewHolder.time.setTextColor(resources.getColor(R.color.bill_tc_gray));
                viewHolder.isExpend.setTextColor(resources.getColor(R.color.bill_tc_gray));
            } else if (MyBillFragment.getBetweenDay(item.getDateTo()) == 0) {
                // Statement today: "今" joined with "天出账" is coloured orange. The next branch uses
                // "明" for tomorrow and stays gray.
                viewHolder.isExpend.setText("天出账");
                viewHolder.time.setText("今");
                viewHolder.date.setText(CalculateUtil.getRepayDate(item.getDateTo()));

                viewHolder.time.setTextColor(resources.getColor(R.color.bill_tc_orange_1));
                viewHolder.isExpend.setTextColor(resources.getColor(R.color.bill_tc_orange_1));
                viewHolder.overdue.setText("");
                viewHolder.con.setText("继续还款");
                viewHolder.con.setBackgroundResource(R.drawable.lable_tv_continue);
                viewHolder.con.setTextColor(resources.getColor(R.color.bill_tc_black_1));
            } else if (MyBillFragment.getBetweenDay(item.getDateTo()) == 1) {
                viewHolder.isExpend.setText("天出账");
                viewHolder.time.setText("明");
                viewHolder.date.setText(CalculateUtil.getRepayDate(item.getDateTo()));

                viewHolder.time.setTextColor(resources.getColor(R.color.bill_tc_gray));
                viewHolder.isExpend.setTextColor(resources.getColor(R.color.bill_tc_gray));
                viewHolder.overdue.setText("");
                viewHolder.con.setText("继续还款");
                viewHolder.con.setBackgroundResource(R.drawable.lable_tv_continue);
                viewHolder.con.setTextColor(resources.getColor(R.color.bill_tc_black_1));
            }

            // The listener is set again on every bind; setOnClickListener replaces the old one on
            // a reused holder rather than adding another.
            viewHolder.refresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    billClickListener.onRefresh();
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // The count comes straight from the list, with no extra footer row.
        return list.size();
    }

    /**
     * Fields are found once per inflated row; delete and linearLayout are public so code outside
     * the adapter can reach them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        //账号图标
        private ImageView icon;
        //刷新
        private ImageView refresh;
        //账户名称
        private TextView bank;
        //开户人姓名
        private TextView name;
        //账号尾数
        private TextView account;
        //账单金额
        private TextView num;
        //逾期还是继续还
        private TextView con;
        //带出还是账单日
        private TextView time;
        //日期
        private TextView date;
        //是否带出还是逾期
        private TextView overdue;
        //是否带出
        private TextView isExpend;
        //刪除按钮
        public TextView delete;
        //整个item布局
        public LinearLayout linearLayout;


        public ViewHolder(View itemView) {
            super(itemView);
            this.icon = (ImageView) itemView.findViewById(R.id.account_iv_icon);
            this.refresh = (ImageView) itemView.findViewById(R.id.account_iv_refresh);
            this.bank = (TextView) itemView.findViewById(R.id.account_tv_bank);
            this.name = (TextView) itemView.findViewById(R.id.account_tv_name);
            this.account = (TextView) itemView.findViewById(R.id.account_tv_account);
            this.num = (TextView) itemView.findViewById(R.id.account_tv_num);
            this.con = (TextView) itemView.findViewById(R.id.account_tv_continue);
            this.delete = (TextView) itemView.findViewById(R.id.item_delete);
            this.time = (TextView) itemView.findViewById(R.id.account_tv_time);
            this.isExpend = (TextView) itemView.findViewById(R.id.tv_isExpend);
            this.date = (TextView) itemView.findViewById(R.id.account_tv_date);
            this.overdue = (TextView) itemView.findViewById(R.id.tv_is_overdue);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.main_layout);
        }
    }

    /**
     * A holder with no bound views; onBindViewHolder leaves it untouched.
     */
    public class FootViewHolder extends RecyclerView.ViewHolder {

        public FootViewHolder(View itemView) {
            super(itemView);
        }
    }
}
