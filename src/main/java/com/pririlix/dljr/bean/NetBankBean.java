/*
 * Read-only bank entry. It has the image and name as BankEnt does, plus an int type, a string
 * bankType, the creditcardEbankUrl and a bankKey.
 */
package com.pririlix.dljr.bean;

/** A bank of /creditcard/banks with its e-bank import entry. */
public class NetBankBean {
    private String image;
    private String bankName;
    private int type;
    private String bankType;
    private String creditcardEbankUrl;
    private String bankKey;

    public String getImage() {
        return image;
    }

    public String getBankName() {
        return bankName;
    }

    public int getType() {
        return type;
    }

    public String getBankType() {
        return bankType;
    }

    public String getCreditcardEbankUrl() {
        return creditcardEbankUrl;
    }

    public String getBankKey() {
        return bankKey;
    }
}
