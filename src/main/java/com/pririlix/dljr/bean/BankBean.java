/*
 * Describes one loan product as a mutable bean that Android can pass through a Parcel. The
 * protected constructor and writeToParcel exchange eighteen of the twenty fields in one shared
 * order. icon and status are Object-typed and are neither written nor read, so after a Parcel
 * round trip both are null whatever they held before. The only constructor takes a Parcel, so code
 * outside this package gets instances from CREATOR and then adjusts them with the setters.
 */
package com.pririlix.dljr.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 贷款产品
 */

public class BankBean implements Parcelable {

    /**
     * id : 1
     * productName : 银行产品
     * applyNum : 3945
     * receiveType : 1
     * receiveTime : 1
     * rate : 0.016
     * feeRate : 1
     * onceRate : 1
     * minLine : 10000
     * maxLine : 500000
     * termType : 1
     * minTerm : 10
     * maxTerm : 48
     * rateDesc : 费率说明
     * repayDesc : 打款描述
     * feeDifference : 差异说明
     * requirement : 小额贷款 ， 6个月～1年
     * information : 满通过，特定人群可多获得额度
     * status : null
     */
    private int id;
    /**
     * Typed as Object, so it holds whatever was assigned. Callers must check for null and check
     * the runtime type before casting it.
     */
    private Object icon;
    private String productName;
    private int applyNum;
    private int receiveType;
    private int receiveTime;
    /**
     * rate is a double (sample 0.016), while feeRate and onceRate are ints. A fractional value for
     * those two would need a type change here, in the constructor and in writeToParcel.
     */
    private double rate;
    private int feeRate;
    private int onceRate;
    /**
     * minLine and maxLine form a range (sample 10000 to 500000). Nothing here checks that minLine
     * is at most maxLine.
     */
    private int minLine;
    private int maxLine;
    private int termType;
    private int minTerm;
    /**
     * minTerm and maxTerm form a range (sample 10 to 48). termType sits beside them in the bean,
     * and no ordering between min and max is enforced.
     */
    private int maxTerm;
    private String rateDesc;
    private String repayDesc;
    private String feeDifference;
    private String requirement;
    private String information;
    /**
     * Sample value is null. Like icon, this field is not part of the Parcel.
     */
    private Object status;

    /**
     * Reads in the order writeToParcel writes and skips icon and status. A field added to the
     * Parcel must be inserted at the same position on both sides, or every later value is misread.
     */
    protected BankBean(Parcel in) {
        id = in.readInt();
        // readString gives null back for a String that was written as null, so any of the text
        // fields may be null.
        productName = in.readString();
        applyNum = in.readInt();
        receiveType = in.readInt();
        receiveTime = in.readInt();
        rate = in.readDouble();
        feeRate = in.readInt();
        onceRate = in.readInt();
        minLine = in.readInt();
        maxLine = in.readInt();
        termType = in.readInt();
        minTerm = in.readInt();
        maxTerm = in.readInt();
        rateDesc = in.readString();
        repayDesc = in.readString();
        feeDifference = in.readString();
        requirement = in.readString();
        information = in.readString();
    }

    /**
     * The framework finds this factory by the exact field name CREATOR, so it must stay public,
     * static and final.
     */
    public static final Creator<BankBean> CREATOR = new Creator<BankBean>() {
        @Override
        public BankBean createFromParcel(Parcel in) {
            return new BankBean(in);
        }

        @Override
        public BankBean[] newArray(int size) {
            return new BankBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Object getIcon() {
        return icon;
    }

    public void setIcon(Object icon) {
        this.icon = icon;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getApplyNum() {
        return applyNum;
    }

    public void setApplyNum(int applyNum) {
        this.applyNum = applyNum;
    }

    public int getReceiveType() {
        return receiveType;
    }

    public void setReceiveType(int receiveType) {
        this.receiveType = receiveType;
    }

    public int getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(int receiveTime) {
        this.receiveTime = receiveTime;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public int getFeeRate() {
        return feeRate;
    }

    public void setFeeRate(int feeRate) {
        this.feeRate = feeRate;
    }

    public int getOnceRate() {
        return onceRate;
    }

    public void setOnceRate(int onceRate) {
        this.onceRate = onceRate;
    }

    public int getMinLine() {
        return minLine;
    }

    public void setMinLine(int minLine) {
        this.minLine = minLine;
    }

    public int getMaxLine() {
        return maxLine;
    }

    public void setMaxLine(int maxLine) {
        this.maxLine = maxLine;
    }

    public int getTermType() {
        return termType;
    }

    public void setTermType(int termType) {
        this.termType = termType;
    }

    public int getMinTerm() {
        return minTerm;
    }

    public void setMinTerm(int minTerm) {
        this.minTerm = minTerm;
    }

    public int getMaxTerm() {
        return maxTerm;
    }

    public void setMaxTerm(int maxTerm) {
        this.maxTerm = maxTerm;
    }

    public String getRateDesc() {
        return rateDesc;
    }

    public void setRateDesc(String rateDesc) {
        this.rateDesc = rateDesc;
    }

    public String getRepayDesc() {
        return repayDesc;
    }

    public void setRepayDesc(String repayDesc) {
        this.repayDesc = repayDesc;
    }

    public String getFeeDifference() {
        return feeDifference;
    }

    public void setFeeDifference(String feeDifference) {
        this.feeDifference = feeDifference;
    }

    public String getRequirement() {
        return requirement;
    }

    public void setRequirement(String requirement) {
        this.requirement = requirement;
    }

    public String getInformation() {
        return information;
    }

    public void setInformation(String information) {
        this.information = information;
    }

    public Object getStatus() {
        return status;
    }

    public void setStatus(Object status) {
        this.status = status;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the eighteen parcelled fields in the same order the constructor reads them. flags is
     * not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(productName);
        dest.writeInt(applyNum);
        dest.writeInt(receiveType);
        dest.writeInt(receiveTime);
        dest.writeDouble(rate);
        dest.writeInt(feeRate);
        dest.writeInt(onceRate);
        dest.writeInt(minLine);
        dest.writeInt(maxLine);
        dest.writeInt(termType);
        dest.writeInt(minTerm);
        dest.writeInt(maxTerm);
        dest.writeString(rateDesc);
        dest.writeString(repayDesc);
        dest.writeString(feeDifference);
        dest.writeString(requirement);
        dest.writeString(information);
    }
}
