/*
 * Read-only card record. It holds identity (id, userId), bank and account labels, an image, and
 * long values for time, billDate and repaymentDate. It also has totalAmount and integral as
 * doubles and gracePeriod, status and cardType as ints. It carries more than MaxBean's CardBean,
 * which lacks the image, the dates and the codes.
 */
package com.pririlix.dljr.bean;

/** A card as /creditcard/creditList and /creditcard/cardList send it. */
public class CardEnt {
    private int id;
    private int userId;
    private long time;
    private String bankName;
    private String account;
    private String accountName;
    private long billDate;
    private long repaymentDate;
    private double totalAmount;
    private double integral;
    /**
     * An int, unlike the long date fields above it.
     */
    private int gracePeriod;
    private String image;
    private int status;
    private int cardType;

    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public long getTime() {
        return time;
    }

    public String getBankName() {
        return bankName;
    }

    public String getAccount() {
        return account;
    }

    public String getAccountName() {
        return accountName;
    }

    public long getBillDate() {
        return billDate;
    }

    public long getRepaymentDate() {
        return repaymentDate;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public double getIntegral() {
        return integral;
    }

    public int getGracePeriod() {
        return gracePeriod;
    }

    public String getImage() {
        return image;
    }

    public int getStatus() {
        return status;
    }

    public int getCardType() {
        return cardType;
    }
}
