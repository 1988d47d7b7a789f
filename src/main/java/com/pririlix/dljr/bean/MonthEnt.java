/*
 * One month entry with a bill id, a month label and an amount. It is Serializable so that an
 * ArrayList of them can travel as the "months" intent extra that BillPersonListAct reads.
 */
package com.pririlix.dljr.bean;

import java.io.Serializable;

/** A month of bills, passed on to the month's full list. */
public class MonthEnt implements Serializable {
    private int billId;
    private String month;
    private double amount;

    public int getBillId() {
        return billId;
    }

    public void setBillId(int billId) {
        this.billId = billId;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }
}
