/*
 * Builds a three-level expandable bill list on top of BaseMultiItemQuickAdapter: headers at the
 * top, bill periods beneath them, and per-bill spending or footer rows beneath those. The
 * constructor maps each item type to its layout, and convert dispatches on the view type to fill
 * the row and wire its clicks. Header and period rows open and close through the library's expand
 * and collapse, using the row's current adapter position. Spending rows download their icon on a
 * new thread and hand the bitmap back through a Handler. Footer rows can open BillPersonListAct
 * with the month list passed to the constructor.
 */
package com.pririlix.dljr.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pririlix.dljr.R;
import com.pririlix.dljr.act.BillPersonListAct;
import com.pririlix.dljr.bean.BillPerson;
import com.pririlix.dljr.bean.Leve1Item;
import com.pririlix.dljr.bean.Level0Item;
import com.pririlix.dljr.bean.MonthEnt;
import com.pririlix.dljr.fragment.MyBillFragment;
import com.pririlix.dljr.utils.CalculateUtil;
import com.pririlix.dljr.utils.YUtils;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ExpandableItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * These codes must match the type each MultiItemEntity reports, because convert casts the item
     * according to them.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_Person = 2;

    private boolean isExpand = false;
    private Context mContext;
    private MyHandler mHandler;
    private Resources resources;
    private ArrayList<MonthEnt> months;

    /**
     * The Handler is created here with no explicit looper, so it uses the looper of the thread
     * that builds the adapter, and downloaded icons are applied on that thread.
     */
    public ExpandableItemAdapter(List<MultiItemEntity> data, Context context, ArrayList<MonthEnt> monthsEnt) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_expandable_0);
        addItemType(TYPE_LEVEL_1, R.layout.item_expandable_1);
        addItemType(TYPE_Person, R.layout.item_expandable_person);
        mContext = context;
        months = monthsEnt;
        mHandler = new MyHandler(mContext);
        resources = mContext.getResources();
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                final Level0Item lv0 = (Level0Item) item;
                // species 0 puts the title and duration in the left columns; any other value puts
                // the title alone on the right and blanks the rest, so a recycled header never
                // shows both layouts.
                if (lv0.species == 0) {
                    helper.setText(R.id.item_level0_in, lv0.title);
                    helper.setText(R.id.item_level0_duration, lv0.duration);
                    helper.setText(R.id.item_level0_out, "");
                } else {
                    helper.setText(R.id.item_level0_in, "");
                    helper.setText(R.id.item_level0_duration, "");
                    helper.setText(R.id.item_level0_out, lv0.title);
                }
                // The arrow follows the header's state at bind too, so a recycled header shows its own.
                helper.setImageResource(R.id.item_level0_icon, lv0.isExpanded() ? R.drawable.bill_collapse : R.drawable.bill_expand);

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time rather than captured at bind, because
                        // expanding or collapsing rows above shifts where this header sits.
                        int pos = helper.getAdapterPosition();
                        if (lv0.isExpanded()) {
                            collapse(pos);
                            helper.setImageResource(R.id.item_level0_icon, R.drawable.bill_expand);
                        } else {
                            expand(pos);
                            helper.setImageResource(R.id.item_level0_icon, R.drawable.bill_collapse);
                        }
                    }
                });
                break;
            case TYPE_LEVEL_1:
                final Leve1Item lv1 = (Leve1Item) item;
                // isSettle 0 marks an open period. An open period shows no year, a fixed label in
                // orange, and hides a sum of zero or below. A settled period shows the year and
                // month of dateTo in black and hides only negative sums, so an amount of 0 is
                // blank when open but shown when settled.
                if (lv1.getIsSettle() == 0) {
                    helper.setText(R.id.item_level1_year, "");
                    helper.setText(R.id.item_level1_month, resources.getString(R.string.bill_is_unexpended));
                    // Each branch sets both text and colour, so a recycled row never keeps the
                    // other state's colour.
                    helper.setTextColor(R.id.item_level1_month, mContext.getResources().getColor(R.color.bill_tc_orange_1));
                    helper.setText(R.id.item_level1_sum, lv1.getAmount() <= 0 ? "" : MyBillFragment.getMoneyType(lv1.getAmount()));
                    helper.setTextColor(R.id.item_level1_sum, mContext.getResources().getColor(R.color.bill_tc_orange_1));
                } else {
                    helper.setText(R.id.item_level1_year, getYear(lv1.getDateTo()));
                    helper.setText(R.id.item_level1_month, getMonth(lv1.getDateTo()));
                    helper.setTextColor(R.id.item_level1_month, mContext.getResources().getColor(R.color.bill_tc_black));
                    helper.setText(R.id.item_level1_sum, lv1.getAmount() < 0 ? "" : MyBillFragment.getMoneyType(lv1.getAmount()));
                    helper.setTextColor(R.id.item_level1_sum, mContext.getResources().getColor(R.color.bill_tc_black));
                }

                helper.setText(R.id.item_level1_duration, CalculateUtil.getRepayDate(lv1.getDateFrom()) + "至" + CalculateUtil
                        .getRepayDate(lv1.getDateTo()));
                helper.setImageResource(R.id.item_level1_icon, R.drawable.bill_collapse);

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Period rows also read their position at click time, but they call expand
                        // and collapse with a false second argument, unlike headers.
                        int pos = helper.getAdapterPosition();
                        if (lv1.isExpanded()) {
                            collapse(pos, false);
                        } else {
                            expand(pos, false);
                        }
                    }
                });
                break;
            case TYPE_Person:
                final BillPerson person = (BillPerson) item;
                // The icon view is tagged with the row's item, so a download that ends after the row
                // was recycled for another item is dropped.
                helper.getView(R.id.item_person_icon).setTag(R.id.item_person_icon, person);
                // isFoot picks the row kind: 0 is a spending entry, 1 a footer linking to the full
                // list, and 2 a footer saying the bill has no details.
                switch (person.getIsFoot()) {
                    case 0:
                        helper.setText(R.id.item_person_content, CalculateUtil.getRepayDate(person.getTime()) + person
                                .getConsumerSite());
                        helper.setText(R.id.item_person_num, MyBillFragment.getMoneyType(person.getAmount()));
                        helper.setText(R.id.item_person_title, person.getConsumerType());
                        helper.setText(R.id.check_all, "");
                        // The old icon is cleared until this item's download ends. A new thread is
                        // started on every bind, with no cancelling.
                        helper.setImageResource(R.id.item_person_icon, R.drawable.default_bill);
                        // The download runs off the main thread, since Android forbids network
                        // access there. The result is posted back to mHandler, so the view is
                        // touched only on the handler's thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                final Bitmap bitmap = getBpFromUrl(YUtils.getUrl(person.getConsumerImage()));
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (helper.getView(R.id.item_person_icon).getTag(R.id.item_person_icon) != person) {
                                            return;
                                        }
                                        if (bitmap == null) {
                                            // A failed download leaves the placeholder image.
                                            helper.setImageResource(R.id.item_person_icon, R.drawable.default_bill);
                                        } else {
                                            helper.setImageBitmap(R.id.item_person_icon, bitmap);
                                        }
                                    }
                                });
                            }
                        }).start();
                        break;
                    case 1:
                        helper.setText(R.id.item_person_content, "");
                        helper.setText(R.id.item_person_num, "");
                        // Resource 0 clears the icon, so footer rows show no leftover image from a
                        // recycled spending row.
                        helper.setImageResource(R.id.item_person_icon, 0);
                        helper.setText(R.id.item_person_title, "");
                        helper.setText(R.id.check_all, resources.getString(R.string.check_all));
                        helper.setOnClickListener(R.id.check_all, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String month = null;
                                String amount = null;
                                // The loop runs over all months and keeps the last one whose
                                // billId matches; if none matches, month and amount are sent as
                                // null. The amount is prefixed with "¥", so 120.5 becomes
                                // "¥120.5".
                                for (MonthEnt monthEnt : months) {
                                    if (person.getBillId() == monthEnt.getBillId()) {
                                        month = monthEnt.getMonth();
                                        amount = "¥" + monthEnt.getAmount();
                                    }
                                }
                                Intent intent = new Intent(mContext, BillPersonListAct.class);
                                intent.putExtra("billId", person.getBillId());
                                // The full months list goes along with the bill id, so the next
                                // screen gets the same data this adapter was built with.
                                intent.putExtra("months", months);
                                intent.putExtra("month", month);
                                intent.putExtra("amount", amount);
                                mContext.startActivity(intent);
                            }
                        });
                        break;
                    case 2:
                        helper.setText(R.id.item_person_content, "");
                        helper.setText(R.id.item_person_num, "");
                        helper.setImageResource(R.id.item_person_icon, 0);
                        helper.setText(R.id.item_person_title, "");
                        helper.setText(R.id.check_all, resources.getString(R.string.bill_details_is_none));
                        break;
                }
                break;
        }
    }

    /**
     * Formats in the device's default time zone and locale; a time in March gives "03月".
     */
    public static String getMonth(long time) {
        Date date = new Date(time);
        SimpleDateFormat format = new SimpleDateFormat("MM月");
        return format.format(date);
    }

    /**
     * Like getMonth but returns the four-digit year, with the same default time zone.
     */
    public static String getYear(long time) {
        Date date = new Date(time);
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        return format.format(date);
    }

    /**
     * Called on the download thread: opens an HTTP connection, decodes the body into a bitmap and
     * returns it. It returns null for a malformed URL, an I/O failure or data BitmapFactory cannot
     * decode; errors are only printed.
     */
    private Bitmap getBpFromUrl(String url) {
        Bitmap bitmap = null;
        URL imageUrl = null;
        try {
            imageUrl = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) imageUrl.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream is = connection.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }


    /**
     * Keeps its context only through a WeakReference. Runnables given to post are run directly and
     * never pass through handleMessage.
     */
    static class MyHandler extends Handler {
        WeakReference<Context> mWeakReference;

        public MyHandler(Context activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final Context activity = mWeakReference.get();

        }
    }
}
