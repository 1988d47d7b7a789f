/*
 * Carries one bank card record as 21 private fields with getters and setters, and implements
 * Android Parcelable so it can be passed between components in a Parcel. writeToParcel writes 20
 * of the fields, and the Parcel constructor, reached through CREATOR, reads them back in the
 * identical sequence; image is the one field left out. The only constructor takes a Parcel, so
 * there is no no-argument constructor, and code outside this package and its subclasses gets
 * instances only from CREATOR.
 */
package com.pririlix.dljr.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CreaditBankBean implements Parcelable{
    private int annualFee;

    private int applyNum;

    private String applyUrl;

    private int bankId;

    private String baseInfo;

    private String cardName;

    private String cardType;

    private int cardUsage;

    private String cashFee;

    private String characteristic;

    private int currency;

    private String fee;

    private int id;

    /**
     * Typed Object and never written to or read from a Parcel, so an instance rebuilt through
     * CREATOR always has image null; anything stored here is lost when the bean crosses a Parcel.
     */
    private Object image;

    private int level;

    private int org;

    private int priority;

    private String privilege;

    private int promotion;

    private int status;

    private String title;


    /**
     * A Parcel carries no field names, only values in sequence, so each read must match the type
     * and position of the matching write in writeToParcel: 11 readInt and 9 readString calls,
     * interleaved exactly as written. Swapping two lines, or adding a field on one side only,
     * shifts every later read and yields wrong values or a failed read.
     */
    protected CreaditBankBean(Parcel in) {
        annualFee = in.readInt();
        applyNum = in.readInt();
        applyUrl = in.readString();
        bankId = in.readInt();
        baseInfo = in.readString();
        cardName = in.readString();
        cardType = in.readString();
        cardUsage = in.readInt();
        cashFee = in.readString();
        characteristic = in.readString();
        currency = in.readInt();
        fee = in.readString();
        id = in.readInt();
        level = in.readInt();
        org = in.readInt();
        priority = in.readInt();
        privilege = in.readString();
        promotion = in.readInt();
        status = in.readInt();
        title = in.readString();
    }

    /**
     * Android finds this public static field named CREATOR by reflection when unparcelling, so its
     * name and modifiers must stay as they are.
     */
    public static final Creator<CreaditBankBean> CREATOR = new Creator<CreaditBankBean>() {
        @Override
        public CreaditBankBean createFromParcel(Parcel in) {
            return new CreaditBankBean(in);
        }

        // The framework uses this to allocate arrays of this type when reading them from a Parcel;
        // the returned array holds only nulls.
        @Override
        public CreaditBankBean[] newArray(int size) {
            return new CreaditBankBean[size];
        }
    };

    public int getAnnualFee() {
        return annualFee;
    }

    public void setAnnualFee(int annualFee) {
        this.annualFee = annualFee;
    }

    public int getApplyNum() {
        return applyNum;
    }

    public void setApplyNum(int applyNum) {
        this.applyNum = applyNum;
    }

    public String getApplyUrl() {
        return applyUrl;
    }

    public void setApplyUrl(String applyUrl) {
        this.applyUrl = applyUrl;
    }

    public int getBankId() {
        return bankId;
    }

    public void setBankId(int bankId) {
        this.bankId = bankId;
    }

    public String getBaseInfo() {
        return baseInfo;
    }

    public void setBaseInfo(String baseInfo) {
        this.baseInfo = baseInfo;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public int getCardUsage() {
        return cardUsage;
    }

    public void setCardUsage(int cardUsage) {
        this.cardUsage = cardUsage;
    }

    public String getCashFee() {
        return cashFee;
    }

    public void setCashFee(String cashFee) {
        this.cashFee = cashFee;
    }

    public String getCharacteristic() {
        return characteristic;
    }

    public void setCharacteristic(String characteristic) {
        this.characteristic = characteristic;
    }

    public int getCurrency() {
        return currency;
    }

    public void setCurrency(int currency) {
        this.currency = currency;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Object getImage() {
        return image;
    }

    public void setImage(Object image) {
        this.image = image;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getOrg() {
        return org;
    }

    public void setOrg(int org) {
        this.org = org;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getPrivilege() {
        return privilege;
    }

    public void setPrivilege(String privilege) {
        this.privilege = privilege;
    }

    public int getPromotion() {
        return promotion;
    }

    public void setPromotion(int promotion) {
        this.promotion = promotion;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fixes the wire order that the Parcel constructor depends on: fields go out in declaration
     * order with image skipped. A null string is written as a null marker and comes back as null.
     * The flags argument is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(annualFee);
        dest.writeInt(applyNum);
        dest.writeString(applyUrl);
        dest.writeInt(bankId);
        dest.writeString(baseInfo);
        dest.writeString(cardName);
        dest.writeString(cardType);
        dest.writeInt(cardUsage);
        dest.writeString(cashFee);
        dest.writeString(characteristic);
        dest.writeInt(currency);
        dest.writeString(fee);
        dest.writeInt(id);
        dest.writeInt(level);
        dest.writeInt(org);
        dest.writeInt(priority);
        dest.writeString(privilege);
        dest.writeInt(promotion);
        dest.writeInt(status);
        dest.writeString(title);
    }
}
