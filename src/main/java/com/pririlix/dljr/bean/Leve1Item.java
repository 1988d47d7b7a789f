/*
 * Month bill row of an expandable list. It extends AbstractExpandableItem of BillPerson, so its
 * sub-items are transaction rows. getLevel and getItemType both return 1, which sets its depth and
 * view type apart from BillPerson's type 2. Most fields are public and writable directly, while
 * dateRepayment and minRepayAmount are private with getters only.
 */
package com.pririlix.dljr.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A month's bill (/creditCardBill/bill); its children are the month's transactions.
 */
public class Leve1Item extends AbstractExpandableItem<BillPerson> implements MultiItemEntity {
    /**
     * The public fields can be assigned directly by code that builds rows; each getter returns the
     * same value.
     */
    public double amount;
    public int cardId;
    public long dateFrom;
    public long dateTo;
    public int id;
    public int period;
    public long repaymentTime;
    public int status;
    public long time;
    public int userId;
    public int isSettle;
    private long dateRepayment;
    private double minRepayAmount;

    public double getAmount() {
        return amount;
    }

    public int getCardId() {
        return cardId;
    }

    public long getDateFrom() {
        return dateFrom;
    }

    public long getDateTo() {
        return dateTo;
    }

    public int getId() {
        return id;
    }

    public int getPeriod() {
        return period;
    }

    public long getRepaymentTime() {
        return repaymentTime;
    }

    public int getStatus() {
        return status;
    }

    public long getTime() {
        return time;
    }

    public int getUserId() {
        return userId;
    }

    public int getIsSettle() {
        return isSettle;
    }

    public long getDateRepayment() {
        return dateRepayment;
    }

    public double getMinRepayAmount() {
        return minRepayAmount;
    }

    @Override
    public int getLevel() {
        return 1;
    }

    /**
     * This must differ from BillPerson's 2 so that month rows and transaction rows get different
     * item types.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
