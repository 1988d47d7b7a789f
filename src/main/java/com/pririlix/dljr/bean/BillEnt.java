/*
 * Read-only values of one card bill. The long fields hold the bill's times (time, dateFrom,
 * dateTo, repaymentTime, dateRepayment). amount and minRepayAmount are doubles, while period,
 * status and isSettle are plain integer codes. With no setters or constructor arguments, instances
 * get their values only through direct field writes.
 */
package com.pririlix.dljr.bean;

/** One bill of a card (the "bills" of a card entry). */
public class BillEnt {
    private long time;
    private long dateFrom;
    private long dateTo;
    private long repaymentTime;
    private long dateRepayment;
    private double amount;
    private double minRepayAmount;
    private int period;
    private int status;
    private int isSettle;

    public long getTime() {
        return time;
    }

    public long getDateFrom() {
        return dateFrom;
    }

    public long getDateTo() {
        return dateTo;
    }

    public long getRepaymentTime() {
        return repaymentTime;
    }

    public long getDateRepayment() {
        return dateRepayment;
    }

    public double getAmount() {
        return amount;
    }

    public double getMinRepayAmount() {
        return minRepayAmount;
    }

    public int getPeriod() {
        return period;
    }

    public int getStatus() {
        return status;
    }

    public int getIsSettle() {
        return isSettle;
    }
}
