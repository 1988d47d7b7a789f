/*
 * Plain data holder for one loan order: amounts, period settings, rate, status, product and user
 * ids, and three time values, each exposed through a getter and setter with no checks or derived
 * values. Unlike the Parcelable beans in this package it implements neither Parcelable nor
 * Serializable, so it cannot be put in a Parcel as it stands.
 */
package com.pririlix.dljr.bean;

public class FastOrder {

    /**
     * Amounts are int, so they hold whole numbers only and top out at Integer.MAX_VALUE; a
     * fractional amount cannot be represented here.
     */
    private int loan_amount;
    /**
     * icon, last_repay_time, verify_time and period_service_fee are typed Object, so nothing
     * constrains their runtime type; readers must check or cast before use, and a wrong cast fails
     * with ClassCastException.
     */
    private Object icon;
    private Object last_repay_time;
    private int loan_period;
    private int loan_product_id;
    private int period_unit;
    private int total_repayment_amount;
    private int id;
    private String product_name;
    private int period_repayment_amount;
    /**
     * status is a bare int code with no constants or checks here; setStatus accepts any int.
     */
    private int status;
    /**
     * The rate is the only double. create_time is a long while the other two time values are
     * Object, so the time fields do not share one representation.
     */
    private double loan_rate;
    private long create_time;
    private Object verify_time;
    private int repayment_periods;
    private int user_id;
    private Object period_service_fee;

    public int getLoan_amount() {
        return loan_amount;
    }

    public void setLoan_amount(int loan_amount) {
        this.loan_amount = loan_amount;
    }

    public Object getIcon() {
        return icon;
    }

    public void setIcon(Object icon) {
        this.icon = icon;
    }

    public int getRepayment_periods() {
        return repayment_periods;
    }

    public void setRepayment_periods(int repayment_periods) {
        this.repayment_periods = repayment_periods;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getLoan_product_id() {
        return loan_product_id;
    }

    public void setLoan_product_id(int loan_product_id) {
        this.loan_product_id = loan_product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public Object getLast_repay_time() {
        return last_repay_time;
    }

    public void setLast_repay_time(Object last_repay_time) {
        this.last_repay_time = last_repay_time;
    }

    public int getPeriod_unit() {
        return period_unit;
    }

    public void setPeriod_unit(int period_unit) {
        this.period_unit = period_unit;
    }

    public int getPeriod_repayment_amount() {
        return period_repayment_amount;
    }

    public void setPeriod_repayment_amount(int period_repayment_amount) {
        this.period_repayment_amount = period_repayment_amount;
    }

    public double getLoan_rate() {
        return loan_rate;
    }

    public void setLoan_rate(double loan_rate) {
        this.loan_rate = loan_rate;
    }

    public Object getVerify_time() {
        return verify_time;
    }

    public void setVerify_time(Object verify_time) {
        this.verify_time = verify_time;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTotal_repayment_amount() {
        return total_repayment_amount;
    }

    public void setTotal_repayment_amount(int total_repayment_amount) {
        this.total_repayment_amount = total_repayment_amount;
    }

    public int getLoan_period() {
        return loan_period;
    }

    public void setLoan_period(int loan_period) {
        this.loan_period = loan_period;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public Object getPeriod_service_fee() {
        return period_service_fee;
    }

    public void setPeriod_service_fee(Object period_service_fee) {
        this.period_service_fee = period_service_fee;
    }

}
