/*
 * Product-detail map filled by fastjson. The top level holds the account balance and the round-off
 * settings, isRoundOff and roundOffMoney. The product's own terms sit in InfoBean under info.
 * Everything is read through getters, so the public fields only matter for the JSON mapping.
 */
package com.valnelix.oilv1.bean;

import java.util.Date;

/**
 * 产品详情 (fastjson 按字段名填充)
 */
public class ProductDetail {

    public InfoBean info;
    public double balance;
    /**
     * fastjson fills this from the response key of the same name; false when the key is absent.
     */
    public boolean isRoundOff;
    public int roundOffMoney;

    public InfoBean getInfo() {
        return info;
    }

    public double getBalance() {
        return balance;
    }

    public boolean isIsRoundOff() {
        return isRoundOff;
    }

    public int getRoundOffMoney() {
        return roundOffMoney;
    }

    /**
     * Product terms: the full name, the rate and activity rate, the remaining amount, the expiry
     * date, and integer amount and deadline values. InvestActivity keeps fields with matching
     * meanings, and its money hint uses a minimum and a remaining amount.
     */
    public static class InfoBean {

        public String fullName;
        public double rate, activityRate, surplusAmount;
        /**
         * A java.util.Date, so fastjson has to convert the JSON value into a date while filling
         * it.
         */
        public Date expireDate;
        /**
         * These are ints, so fastjson reads the values as whole numbers.
         */
        public int increasAmount, leastaAmount, deadline;

        public String getFullName() {
            return fullName;
        }

        public double getRate() {
            return rate;
        }

        public double getActivityRate() {
            return activityRate;
        }

        public double getSurplusAmount() {
            return surplusAmount;
        }

        public Date getExpireDate() {
            return expireDate;
        }

        public int getIncreasAmount() {
            return increasAmount;
        }

        public int getLeastaAmount() {
            return leastaAmount;
        }

        public int getDeadline() {
            return deadline;
        }
    }
}
