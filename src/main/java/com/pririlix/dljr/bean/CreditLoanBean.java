/*
 * Holds a loan product's amount limits, term limits, rate and text descriptions, and implements
 * Android Parcelable for passing it in a Parcel. The Parcel constructor, reached through CREATOR,
 * reads back 12 of the 14 fields in the sequence writeToParcel writes them; icon and status are
 * not written. The only constructor takes a Parcel, so there is no no-argument constructor.
 */
package com.pririlix.dljr.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CreditLoanBean implements Parcelable {
    private String feeDesc;  //贷款服务费
    /**
     * icon and status are typed Object and are skipped by writeToParcel, so both are null on any
     * instance rebuilt from a Parcel.
     */
    private Object icon;    //贷款产品Icon
    private int id;          //贷款产品id
    private int maxLine;     //贷款最大金额
    private int maxTerm;     //贷款最大期限
    private int minTerm;    //贷款最小期限
    private int minLine;    //贷款最小金额
    private String productName; //产品名称
    private double rate;   //利率
    private int receiveTime;
    private int receiveType;
    private String repayDesc;//还款说明
    private int termType;  //贷款期限类型
    private Object status;  //贷款状态

    /**
     * Reads must mirror writeToParcel in type and position: 3 strings, 8 ints and 1 double in the
     * written sequence. minTerm is read before minLine, following the written sequence rather than
     * the field declaration sequence; reordering either side silently shifts all later values.
     */
    protected CreditLoanBean(Parcel in) {
        feeDesc = in.readString();
        id = in.readInt();
        maxLine = in.readInt();
        maxTerm = in.readInt();
        minTerm = in.readInt();
        minLine = in.readInt();
        productName = in.readString();
        rate = in.readDouble();
        receiveTime = in.readInt();
        receiveType = in.readInt();
        repayDesc = in.readString();
        termType = in.readInt();
    }

    /**
     * Located by name when the framework unparcels this type, so it must stay public, static and
     * named CREATOR.
     */
    public static final Creator<CreditLoanBean> CREATOR = new Creator<CreditLoanBean>() {
        @Override
        public CreditLoanBean createFromParcel(Parcel in) {
            return new CreditLoanBean(in);
        }

        @Override
        public CreditLoanBean[] newArray(int size) {
            return new CreditLoanBean[size];
        }
    };

    public String getFeeDesc() {
        return feeDesc;
    }

    public void setFeeDesc(String feeDesc) {
        this.feeDesc = feeDesc;
    }

    public Object getIcon() {
        return icon;
    }

    public void setIcon(Object icon) {
        this.icon = icon;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMaxLine() {
        return maxLine;
    }

    public void setMaxLine(int maxLine) {
        this.maxLine = maxLine;
    }

    public int getMaxTerm() {
        return maxTerm;
    }

    public void setMaxTerm(int maxTerm) {
        this.maxTerm = maxTerm;
    }

    public int getMinTerm() {
        return minTerm;
    }

    public void setMinTerm(int minTerm) {
        this.minTerm = minTerm;
    }

    public int getMinLine() {
        return minLine;
    }

    public void setMinLine(int minLine) {
        this.minLine = minLine;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public int getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(int receiveTime) {
        this.receiveTime = receiveTime;
    }

    public int getReceiveType() {
        return receiveType;
    }

    public void setReceiveType(int receiveType) {
        this.receiveType = receiveType;
    }

    public String getRepayDesc() {
        return repayDesc;
    }

    public void setRepayDesc(String repayDesc) {
        this.repayDesc = repayDesc;
    }

    public int getTermType() {
        return termType;
    }

    public void setTermType(int termType) {
        this.termType = termType;
    }

    public Object getStatus() {
        return status;
    }

    public void setStatus(Object status) {
        this.status = status;
    }

    /**
     * Returns 0 since no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Defines the sequence the Parcel constructor reads. rate goes through writeDouble, which
     * keeps its fraction, while every other number is an int. A null string is written as a null
     * marker and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(feeDesc);
        dest.writeInt(id);
        dest.writeInt(maxLine);
        dest.writeInt(maxTerm);
        dest.writeInt(minTerm);
        dest.writeInt(minLine);
        dest.writeString(productName);
        dest.writeDouble(rate);
        dest.writeInt(receiveTime);
        dest.writeInt(receiveType);
        dest.writeString(repayDesc);
        dest.writeInt(termType);
    }
}
