/*
 * Groups one bill summary with its list of per-period repayment rows as plain mutable beans, with
 * no Parcel support and no logic. Bill holds a BillBean and a List of PeriodsBean. In the sample
 * above each period's billId equals the bill's id, but no code here links them or checks that the
 * list size matches the bill's periods count. Several fields are Object-typed and null in the
 * sample, so readers must check for null and cast by runtime type.
 */
package com.pririlix.dljr.bean;

import java.util.List;

/**
 * 账单详情
 */

public class Bill {

    /**
     * bill : {"id":6,"userId":1,"orderId":1,"loanAmount":60000,"loanDate":1508583381000,"repaymentAmount":20000,"periods":3,"alreadyPaidAmount":2,"status":1,"overdue":null}
     * periods : [{"id":1,"billId":6,"period":1,"periodRepaymentAmount":56346.67,"periodServiceFee":2293,"periodOverdueFee":null,"periodRepaymentDate":1508587163000,"realRepaymentAmount":null,"realRepaymentDate":null,"repaymentStatus":0,"createTime":1508587165000,"overdue":null},{"id":2,"billId":6,"period":2,"periodRepaymentAmount":56346.66,"periodServiceFee":2293,"periodOverdueFee":null,"periodRepaymentDate":1508673563000,"realRepaymentAmount":null,"realRepaymentDate":null,"repaymentStatus":0,"createTime":1508587165000,"overdue":null},{"id":3,"billId":6,"period":3,"periodRepaymentAmount":56346.67,"periodServiceFee":2293,"periodOverdueFee":null,"periodRepaymentDate":1508759963000,"realRepaymentAmount":null,"realRepaymentDate":null,"repaymentStatus":0,"createTime":1508587165000,"overdue":null}]
     */

    private BillBean bill;
    /**
     * Stays null until set. The setter stores the given list reference, so later changes to that
     * list show through getPeriods.
     */
    private List<PeriodsBean> periods;

    public BillBean getBill() {
        return bill;
    }

    public void setBill(BillBean bill) {
        this.bill = bill;
    }

    public List<PeriodsBean> getPeriods() {
        return periods;
    }

    public void setPeriods(List<PeriodsBean> periods) {
        this.periods = periods;
    }

    /**
     * The bill summary. Its int periods field is a count, unlike the outer Bill.periods, which is
     * the list of period rows.
     */
    public static class BillBean {
        /**
         * id : 6
         * userId : 1
         * orderId : 1
         * loanAmount : 60000
         * loanDate : 1508583381000
         * repaymentAmount : 20000
         * periods : 3
         * alreadyPaidAmount : 2
         * status : 1
         * overdue : null
         */

        private int id;
        private int userId;
        private int orderId;
        private int loanAmount;
        private long loanDate;
        private double repaymentAmount;
        /**
         * A count (sample 3). Nothing keeps it equal to the size of the outer periods list.
         */
        private int periods;
        /**
         * An int, so any fractional part is lost, unlike repaymentAmount, which is a double.
         */
        private int alreadyPaidAmount;
        private int status;
        /**
         * Sample is null. As an Object it may hold any type, so check before casting.
         */
        private Object overdue;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public int getLoanAmount() {
            return loanAmount;
        }

        public void setLoanAmount(int loanAmount) {
            this.loanAmount = loanAmount;
        }

        public long getLoanDate() {
            return loanDate;
        }

        public void setLoanDate(long loanDate) {
            this.loanDate = loanDate;
        }

        public double getRepaymentAmount() {
            return repaymentAmount;
        }

        public void setRepaymentAmount(double repaymentAmount) {
            this.repaymentAmount = repaymentAmount;
        }

        public int getPeriods() {
            return periods;
        }

        public void setPeriods(int periods) {
            this.periods = periods;
        }

        public int getAlreadyPaidAmount() {
            return alreadyPaidAmount;
        }

        public void setAlreadyPaidAmount(int alreadyPaidAmount) {
            this.alreadyPaidAmount = alreadyPaidAmount;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public Object getOverdue() {
            return overdue;
        }

        public void setOverdue(Object overdue) {
            this.overdue = overdue;
        }
    }

    /**
     * One repayment period row. In the sample, period runs 1, 2, 3, and periodRepaymentAmount is
     * 56346.67, 56346.66, 56346.67, so code must not assume every period owes the same amount.
     */
    public static class PeriodsBean {
        /**
         * id : 1
         * billId : 6
         * period : 1
         * periodRepaymentAmount : 56346.67
         * periodServiceFee : 2293
         * periodOverdueFee : null
         * periodRepaymentDate : 1508587163000
         * realRepaymentAmount : null
         * realRepaymentDate : null
         * repaymentStatus : 0
         * createTime : 1508587165000
         * overdue : null
         */

        private int id;
        private int billId;
        private int period;
        private double periodRepaymentAmount;
        private double periodServiceFee;
        /**
         * periodOverdueFee, realRepaymentAmount and realRepaymentDate are null in the sample. They
         * are Object-typed, so check for null and cast by runtime type.
         */
        private Object periodOverdueFee;
        /**
         * A long, unlike realRepaymentDate, which is an Object and needs a cast before any
         * arithmetic.
         */
        private long periodRepaymentDate;
        private Object realRepaymentAmount;
        private Object realRepaymentDate;
        /**
         * Sample value 0 for all three rows. No code here limits which values it can take.
         */
        private int repaymentStatus;
        private long createTime;
        private Object overdue;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getBillId() {
            return billId;
        }

        public void setBillId(int billId) {
            this.billId = billId;
        }

        public int getPeriod() {
            return period;
        }

        public void setPeriod(int period) {
            this.period = period;
        }

        public double getPeriodRepaymentAmount() {
            return periodRepaymentAmount;
        }

        public void setPeriodRepaymentAmount(double periodRepaymentAmount) {
            this.periodRepaymentAmount = periodRepaymentAmount;
        }

        public double getPeriodServiceFee() {
            return periodServiceFee;
        }

        public void setPeriodServiceFee(double periodServiceFee) {
            this.periodServiceFee = periodServiceFee;
        }

        public Object getPeriodOverdueFee() {
            return periodOverdueFee;
        }

        public void setPeriodOverdueFee(Object periodOverdueFee) {
            this.periodOverdueFee = periodOverdueFee;
        }

        public long getPeriodRepaymentDate() {
            return periodRepaymentDate;
        }

        public void setPeriodRepaymentDate(long periodRepaymentDate) {
            this.periodRepaymentDate = periodRepaymentDate;
        }

        public Object getRealRepaymentAmount() {
            return realRepaymentAmount;
        }

        public void setRealRepaymentAmount(Object realRepaymentAmount) {
            this.realRepaymentAmount = realRepaymentAmount;
        }

        public Object getRealRepaymentDate() {
            return realRepaymentDate;
        }

        public void setRealRepaymentDate(Object realRepaymentDate) {
            this.realRepaymentDate = realRepaymentDate;
        }

        public int getRepaymentStatus() {
            return repaymentStatus;
        }

        public void setRepaymentStatus(int repaymentStatus) {
            this.repaymentStatus = repaymentStatus;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public Object getOverdue() {
            return overdue;
        }

        public void setOverdue(Object overdue) {
            this.overdue = overdue;
        }
    }
}
