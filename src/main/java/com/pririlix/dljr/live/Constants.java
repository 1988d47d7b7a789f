/*
 * Holds shared key strings, a default list of detection actions, a request code and a zero default
 * amount for use across the app.
 */
package com.pririlix.dljr.live;

public class Constants {
    /**
     * Four action names separated by single spaces.
     */
    public static final String DEFAULTDETECTLIST = "BLINK MOUTH NOD YAW";
    public static final String DETECTLIST = "detectList";
    public static final String OUTPUTTYPE = "outputtype";
    public static final String NOTICE = "notice";
    public static final String COMPLEXITY = "comlexity";
    public static final String DATE_REPAYMENT = "dateRepayment";//用于传还款日
    public static final String TOTAL_AMOUNT = "totalAmount";//用于传总欠款
    public static final String FREE_PERIOD = "gracePeriod";//免息期 剩余天数
    public static final String MIN_PAYMENT = "minRepayAmount";//最低还款
    public static final String PAYMENT_AMOUNT = "amount";//还款金额
    /**
     * A fixed request code, to be matched against the code returned with a result.
     */
    public static final int INFO_REQUEST_CODE = 101;
    public static final String FROM_CARD_BAG = "fromCardBag";
    public static final String CARD_ID = "cardId";
    public static final String BANK_NAME = "bankName";
    public static final String BANK_ACCOUNT = "account";
    public static final String LATEST_BILL = "latestBill";
    public static final String DATETO = "dateTo";//账单周期
    /**
     * A zero default for amount values.
     */
    public static final double DOUBLE_DEFAULT_VALUE=0.00;
}
