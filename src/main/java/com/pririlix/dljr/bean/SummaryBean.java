/*
 * Spending summary. Its amounts are strings: summary, repaid, unrepaid, total, available and
 * unsettled. It also holds the highest-amount card with account and image, the most-used card with
 * a use count and image, and per-month entries. Each month entry has a year, a month, a bill
 * amount and per-category details. All types are read-only, and the nested types follow the
 * reply's nesting.
 */
package com.pririlix.dljr.bean;

import java.util.List;

/**
 * The summaryBill of /creditCardBill/summaryBill.
 */
public class SummaryBean {
    /**
     * These amounts are strings, not numbers, so any arithmetic needs them parsed first.
     */
    private String summaryAmount;
    private String repayAmount;
    private String unRepayAmount;
    private String totalAmount;
    private String availableAmount;
    private String unSettledAmount;
    private HighestAmountCardBean highestAmountCard;
    private UseMostCardBean useMostCard;
    private List<SummaryEachMonthBean> summaryEachMonth;

    public String getSummaryAmount() {
        return summaryAmount;
    }

    public String getRepayAmount() {
        return repayAmount;
    }

    public String getUnRepayAmount() {
        return unRepayAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getAvailableAmount() {
        return availableAmount;
    }

    public String getUnSettledAmount() {
        return unSettledAmount;
    }

    public HighestAmountCardBean getHighestAmountCard() {
        return highestAmountCard;
    }

    public UseMostCardBean getUseMostCard() {
        return useMostCard;
    }

    public List<SummaryEachMonthBean> getSummaryEachMonth() {
        return summaryEachMonth;
    }

    public static class HighestAmountCardBean {
        private String account;
        private String image;

        public String getAccount() {
            return account;
        }

        public String getImage() {
            return image;
        }
    }

    /**
     * Pairs a use count with a CardBean that holds only an image, so
     * getUseMostCard().getCard().getImage() reaches the logo.
     */
    public static class UseMostCardBean {
        private int count;
        private CardBean card;

        public int getCount() {
            return count;
        }

        public CardBean getCard() {
            return card;
        }

        public static class CardBean {
            private String image;

            public String getImage() {
                return image;
            }
        }
    }

    /**
     * year and month are separate ints and billAmount is a double, while the detail amounts inside
     * are strings.
     */
    public static class SummaryEachMonthBean {
        private int year;
        private int month;
        private double billAmount;
        private List<DetailsBean> details;

        public int getYear() {
            return year;
        }

        public int getMonth() {
            return month;
        }

        public double getBillAmount() {
            return billAmount;
        }

        public List<DetailsBean> getDetails() {
            return details;
        }

        /**
         * consumerPercent is the only numeric field; consumerAmount is text like the top-level
         * amounts.
         */
        public static class DetailsBean {
            private String consumerType;
            private String consumerAmount;
            private double consumerPercent;

            public String getConsumerType() {
                return consumerType;
            }

            public String getConsumerAmount() {
                return consumerAmount;
            }

            public double getConsumerPercent() {
                return consumerPercent;
            }
        }
    }
}
