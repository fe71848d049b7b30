/*
 * Holds one order's user id, trade number, charge name, price and payment as read-only strings.
 */
package com.weldavia.tkworld.bean;

public class OrderBean {

    private String userId;
    private String chargeName;
    private String price;
    private String tradeNo;
    private String payment;

    /**
     * Parameter order differs from field order: tradeNo comes second here, before chargeName, so
     * check calls against this signature.
     */
    public OrderBean(String userId, String tradeNo, String chargeName, String price, String payment) {
        this.userId = userId;
        this.tradeNo = tradeNo;
        this.chargeName = chargeName;
        this.price = price;
        this.payment = payment;
    }

    public String getUserId() {
        return userId;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public String getChargeName() {
        return chargeName;
    }

    public String getPrice() {
        return price;
    }

    public String getPayment() {
        return payment;
    }


}
