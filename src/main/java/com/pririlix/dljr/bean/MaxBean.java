/*
 * Result of a bill import. bill is a list of BillBean, each pairing one CardBean with its list of
 * BillsBean, and mail is a MailBean holding the mailbox address. The nesting follows the reply:
 * bill gives card plus bills, and mail gives mail. Every type here is read-only.
 */
package com.pririlix.dljr.bean;

import java.util.List;

/**
 * The data of /creditCardBill/importBill and importEbank: the cards and bills found, and the mailbox.
 */
public class MaxBean {
    /**
     * Holds one entry per card, each with that card's bills.
     */
    private List<BillBean> bill;
    private MailBean mail;

    public List<BillBean> getBill() {
        return bill;
    }

    public MailBean getMail() {
        return mail;
    }

    /**
     * Wraps a single string, so getMail().getMail() yields the address text.
     */
    public static class MailBean {
        private String mail;

        public String getMail() {
            return mail;
        }
    }

    public static class BillBean {
        private CardBean card;
        private List<BillsBean> bills;

        public CardBean getCard() {
            return card;
        }

        public List<BillsBean> getBills() {
            return bills;
        }

        /**
         * A reduced card with id, bank name, account, account name, totalAmount and gracePeriod.
         * Unlike CardEnt, it has no image, dates or codes.
         */
        public static class CardBean {
            private int id;
            private String bankName;
            private String account;
            private String accountName;
            private double totalAmount;
            private int gracePeriod;

            public int getId() {
                return id;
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

            public double getTotalAmount() {
                return totalAmount;
            }

            public int getGracePeriod() {
                return gracePeriod;
            }
        }

        /**
         * Holds only dateTo and dateRepayment as longs, plus the amount and the minimum amount. It
         * has none of BillEnt's period or status codes.
         */
        public static class BillsBean {
            private long dateTo;
            private long dateRepayment;
            private double amount;
            private double minRepayAmount;

            public long getDateTo() {
                return dateTo;
            }

            public long getDateRepayment() {
                return dateRepayment;
            }

            public double getAmount() {
                return amount;
            }

            public double getMinRepayAmount() {
                return minRepayAmount;
            }
        }
    }
}
