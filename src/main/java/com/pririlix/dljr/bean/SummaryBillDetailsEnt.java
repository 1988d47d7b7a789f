/*
 * The outer class has no fields and only namespaces SummaryBillDetailsBean. That bean is a month
 * entry (year, month, billAmount) with a list of DetailsBean transactions, each with an image,
 * site, time and amount. It has the same year, month and billAmount shape as SummaryBean's
 * SummaryEachMonthBean, but its details are transactions with a numeric amount rather than
 * categories.
 */
package com.pririlix.dljr.bean;

import java.util.List;

/**
 * Holds the month entries of /creditCardBill/summaryBillDetails.
 */
public class SummaryBillDetailsEnt {

    /**
     * It is static, so it can be created without an instance of the outer class.
     */
    public static class SummaryBillDetailsBean {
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

        public static class DetailsBean {
            private String consumerImage;
            private String consumerSite;
            private long time;
            private double amount;

            public String getConsumerImage() {
                return consumerImage;
            }

            public String getConsumerSite() {
                return consumerSite;
            }

            public long getTime() {
                return time;
            }

            public double getAmount() {
                return amount;
            }
        }
    }
}
