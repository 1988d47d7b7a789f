/*
 * Read-only holder of a bank's image and name. It has no setters, so its fields are only filled by
 * writing them directly.
 */
package com.pririlix.dljr.bean;

/** A bank of /creditcard/banks. */
public class BankEnt {
    private String image;
    private String bankName;

    public String getImage() {
        return image;
    }

    public String getBankName() {
        return bankName;
    }
}
