/*
 * Read-only mail provider entry. It has a logo image, an int type alongside a string mailType, and
 * url and mailKey strings.
 */
package com.pririlix.dljr.bean;

/** A mail provider of /creditCardBill/mailList. */
public class EmailBean {
    private String image;
    private int type;
    private String mailType;
    private String url;
    private String mailKey;

    public String getImage() {
        return image;
    }

    public int getType() {
        return type;
    }

    public String getMailType() {
        return mailType;
    }

    public String getUrl() {
        return url;
    }

    public String getMailKey() {
        return mailKey;
    }
}
