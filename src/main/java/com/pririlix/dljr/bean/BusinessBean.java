/*
 * A coupon with its merchant nested as MechantsBean, which carries a name and a description. The
 * coupon also has expiry and creation times as longs and an amount as a double. Everything is
 * read-only, and getMechants returns the nested object as set.
 */
package com.pririlix.dljr.bean;

/**
 * A merchant coupon of /user/couponsList.
 */
public class BusinessBean {
    private MechantsBean mechants;
    private long expireTime;
    private long createTime;
    private double amount;

    public MechantsBean getMechants() {
        return mechants;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public double getAmount() {
        return amount;
    }

    public static class MechantsBean {
        private String mechantName;
        private String desc;

        public String getMechantName() {
            return mechantName;
        }

        public String getDesc() {
            return desc;
        }
    }
}
