package com.pririlix.dljr.bean;

/** A mailbox the user has added (/creditCardBill/mailBoxes). */
public class EmailAdded {
    private long id;
    private String type;
    private String sid;
    private String cookie;
    private String mailKey;
    private String url;

    public long getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getSid() {
        return sid;
    }

    public String getCookie() {
        return cookie;
    }

    public String getMailKey() {
        return mailKey;
    }

    public String getUrl() {
        return url;
    }
}
