/*
 * Row of a month's transactions that also serves as the footer rows, told apart by isFoot. As a
 * MultiItemEntity its item type is always 2, which sets it apart from the month rows of Leve1Item
 * (type 1) in the same expandable list.
 */
package com.pririlix.dljr.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A transaction of a month's bill. isFoot: 0 a transaction, 1 "see all", 2 "none".
 */
public class BillPerson implements MultiItemEntity {
    /**
     * Public, with a getter but no setter, so footer rows are marked by assigning the field
     * directly.
     */
    public int isFoot;
    /**
     * Ties the row back to its bill; it is set either directly or through setBillId.
     */
    public int billId;
    private int id;
    private double amount;
    private String consumerSite;
    private String consumerType;
    private String consumerImage;
    private long time;

    public int getIsFoot() {
        return isFoot;
    }

    public int getBillId() {
        return billId;
    }

    public void setBillId(int billId) {
        this.billId = billId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getConsumerSite() {
        return consumerSite;
    }

    public void setConsumerSite(String consumerSite) {
        this.consumerSite = consumerSite;
    }

    public String getConsumerType() {
        return consumerType;
    }

    public void setConsumerType(String consumerType) {
        this.consumerType = consumerType;
    }

    public String getConsumerImage() {
        return consumerImage;
    }

    public void setConsumerImage(String consumerImage) {
        this.consumerImage = consumerImage;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * The value is 2 whatever isFoot holds, so footers and transactions share one item type, and
     * only isFoot tells them apart.
     */
    @Override
    public int getItemType() {
        return 2;
    }
}
