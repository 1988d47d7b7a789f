/*
 * Holds one account's card and billing values as a mutable bean that Android can pass between
 * components through a Parcel. The protected Parcel constructor and writeToParcel move all
 * twenty-six fields in one fixed sequence, so each value written by one is read back in the same
 * slot by the other. CREATOR exposes that constructor to the framework. Getters and setters only
 * store and return values with no checks, so ranges and nulls are whatever the caller or data
 * source supplies.
 */
package com.pririlix.dljr.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 账户详情
 */

public class AcountEnt implements Parcelable {

    /**
     * userId : 49
     * cardTime : 1508469534000
     * bankName : 兴业银行
     * billDate : 0
     * repaymentDate : 0
     * totalAmount : 8000
     * integral : 0
     * gracePeriod : 0
     * cardStatus : 0
     * billTime : 0
     * cardId : 11798
     * amount : 0
     * minRepayAmount : 0
     * dateFrom : 0
     * dateTo : 0
     * period : 0
     * repaymentTime : 0
     * dateRepayment : 0
     * billStatus : 0
     * billSize : 0
     * isSettle : 0
     * freePeroid : -1
     * cardType : 2
     */

    private int userId;
    private long cardTime;
    private String bankName;
    /**
     * account, accountName and image do not appear in the sample above, but they are still carried
     * through the Parcel like every other field.
     */
    private String account;
    private String accountName;
    private long billDate;
    private long repaymentDate;
    private double totalAmount;
    private double integral;
    private int gracePeriod;
    private String image;
    private int cardStatus;
    private long billTime;
    private int cardId;
    private double amount;
    private double minRepayAmount;
    private long dateFrom;
    private long dateTo;
    private int period;
    private long repaymentTime;
    private long dateRepayment;
    private int billStatus;
    private int billSize;
    private int isSettle;
    /**
     * The sample value above is -1, so code reading this must not assume it is zero or positive.
     */
    private int freePeroid;
    private int cardType;

    /**
     * Leaves every numeric field at zero and every String at null until callers fill them through
     * the setters.
     */
    public AcountEnt() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field on only one side shifts every later value and corrupts the object. For
     * example, writeInt(userId) followed by writeLong(cardTime) is matched here by readInt then
     * readLong; swapping either pair would misread both values.
     */
    protected AcountEnt(Parcel in) {
        userId = in.readInt();
        cardTime = in.readLong();
        // Parcel.readString returns null when null was written, so bankName, account, accountName
        // and image can come back null after a round trip.
        bankName = in.readString();
        account = in.readString();
        accountName = in.readString();
        billDate = in.readLong();
        repaymentDate = in.readLong();
        totalAmount = in.readDouble();
        integral = in.readDouble();
        gracePeriod = in.readInt();
        image = in.readString();
        cardStatus = in.readInt();
        billTime = in.readLong();
        cardId = in.readInt();
        amount = in.readDouble();
        minRepayAmount = in.readDouble();
        dateFrom = in.readLong();
        dateTo = in.readLong();
        period = in.readInt();
        repaymentTime = in.readLong();
        dateRepayment = in.readLong();
        billStatus = in.readInt();
        billSize = in.readInt();
        isSettle = in.readInt();
        freePeroid = in.readInt();
        cardType = in.readInt();
    }

    /**
     * The Android framework looks up this factory by the exact field name CREATOR to rebuild
     * instances and arrays, so it must stay public, static and final.
     */
    public static final Creator<AcountEnt> CREATOR = new Creator<AcountEnt>() {
        @Override
        public AcountEnt createFromParcel(Parcel in) {
            return new AcountEnt(in);
        }

        @Override
        public AcountEnt[] newArray(int size) {
            // Returns an array whose slots are all null; the framework fills them with objects
            // from createFromParcel.
            return new AcountEnt[size];
        }
    };

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public long getCardTime() {
        return cardTime;
    }

    public void setCardTime(long cardTime) {
        this.cardTime = cardTime;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public long getBillDate() {
        return billDate;
    }

    public void setBillDate(long billDate) {
        this.billDate = billDate;
    }

    public long getRepaymentDate() {
        return repaymentDate;
    }

    public void setRepaymentDate(long repaymentDate) {
        this.repaymentDate = repaymentDate;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getIntegral() {
        return integral;
    }

    public void setIntegral(double integral) {
        this.integral = integral;
    }

    public int getGracePeriod() {
        return gracePeriod;
    }

    public void setGracePeriod(int gracePeriod) {
        this.gracePeriod = gracePeriod;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getCardStatus() {
        return cardStatus;
    }

    public void setCardStatus(int cardStatus) {
        this.cardStatus = cardStatus;
    }

    public long getBillTime() {
        return billTime;
    }

    public void setBillTime(long billTime) {
        this.billTime = billTime;
    }

    public int getCardId() {
        return cardId;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getMinRepayAmount() {
        return minRepayAmount;
    }

    public void setMinRepayAmount(double minRepayAmount) {
        this.minRepayAmount = minRepayAmount;
    }

    public long getDateFrom() {
        return dateFrom;
    }

    public void setDateFrom(long dateFrom) {
        this.dateFrom = dateFrom;
    }

    public long getDateTo() {
        return dateTo;
    }

    public void setDateTo(long dateTo) {
        this.dateTo = dateTo;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public long getRepaymentTime() {
        return repaymentTime;
    }

    public void setRepaymentTime(long repaymentTime) {
        this.repaymentTime = repaymentTime;
    }

    public long getDateRepayment() {
        return dateRepayment;
    }

    public void setDateRepayment(long dateRepayment) {
        this.dateRepayment = dateRepayment;
    }

    public int getBillStatus() {
        return billStatus;
    }

    public void setBillStatus(int billStatus) {
        this.billStatus = billStatus;
    }

    public int getBillSize() {
        return billSize;
    }

    public void setBillSize(int billSize) {
        this.billSize = billSize;
    }

    public int getIsSettle() {
        return isSettle;
    }

    public void setIsSettle(int isSettle) {
        this.isSettle = isSettle;
    }

    public int getFreePeroid() {
        return freePeroid;
    }

    public void setFreePeroid(int freePeroid) {
        this.freePeroid = freePeroid;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must write the same number of values, in the same order and with the same types, as the
     * Parcel constructor reads them. flags is not used because no field is itself Parcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(userId);
        dest.writeLong(cardTime);
        dest.writeString(bankName);
        dest.writeString(account);
        dest.writeString(accountName);
        dest.writeLong(billDate);
        dest.writeLong(repaymentDate);
        // Amounts are written as doubles, so fractional values such as cents come back exactly as
        // the double held them.
        dest.writeDouble(totalAmount);
        dest.writeDouble(integral);
        dest.writeInt(gracePeriod);
        dest.writeString(image);
        dest.writeInt(cardStatus);
        dest.writeLong(billTime);
        dest.writeInt(cardId);
        dest.writeDouble(amount);
        dest.writeDouble(minRepayAmount);
        dest.writeLong(dateFrom);
        dest.writeLong(dateTo);
        dest.writeInt(period);
        dest.writeLong(repaymentTime);
        dest.writeLong(dateRepayment);
        dest.writeInt(billStatus);
        dest.writeInt(billSize);
        dest.writeInt(isSettle);
        dest.writeInt(freePeroid);
        dest.writeInt(cardType);
    }
}
