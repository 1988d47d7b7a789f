/*
 * Holds one loan order as a plain mutable bean whose field names use underscores rather than
 * camelCase. It is not Parcelable and has no logic: each getter returns its field and each setter
 * stores its argument with no checks. Several fields are typed as Object, so their runtime type
 * and nullness depend on whatever filled them, and callers must check both before use.
 */
package com.pririlix.dljr.bean;

/**
 * 贷款订单
 */

public class BankOrder {

    /**
     * Stored as an int, while repayment and rate amounts below are doubles, so fractional loan
     * amounts cannot be held here.
     */
    private int loan_amount;
    /**
     * icon, fee_rate, last_repay_time, verify_time, once_rate and period_service_fee are
     * Object-typed. Each can be null or any type, so cast only after an instanceof check.
     */
    private Object icon;
    private int repayment_periods;
    private int status;
    private Object fee_rate;
    private int loan_product_id;
    private String product_name;
    private Object last_repay_time;
    private int period_unit;
    /**
     * period_repayment_amount and total_repayment_amount are doubles. No code here ties them to
     * loan_amount, loan_rate or the period count.
     */
    private double period_repayment_amount;
    private double loan_rate;
    private Object verify_time;
    private int id;
    private double total_repayment_amount;
    private int loan_period;
    /**
     * A long, unlike the Object-typed last_repay_time and verify_time. Only this time field can be
     * read without a cast.
     */
    private long create_time;
    private Object once_rate;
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

    public Object getFee_rate() {
        return fee_rate;
    }

    public void setFee_rate(Object fee_rate) {
        this.fee_rate = fee_rate;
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

    public double getPeriod_repayment_amount() {
        return period_repayment_amount;
    }

    public void setPeriod_repayment_amount(double period_repayment_amount) {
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

    public double getTotal_repayment_amount() {
        return total_repayment_amount;
    }

    public void setTotal_repayment_amount(double total_repayment_amount) {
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

    public Object getOnce_rate() {
        return once_rate;
    }

    public void setOnce_rate(Object once_rate) {
        this.once_rate = once_rate;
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
