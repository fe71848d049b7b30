/*
 * Holds one charge option: its id, title, two price strings and a description, all read-only after
 * construction.
 */
package com.weldavia.tkworld.bean;

public class ChargeBean {

    private String id;
    private String title;
    private String newPrice;
    private String price;
    private String description;

    /**
     * newPrice and price are adjacent strings, so callers must match this parameter order; nothing
     * is parsed or checked here.
     */
    public ChargeBean(String id, String title, String newPrice, String price, String description) {
        this.id = id;
        this.title = title;
        this.newPrice = newPrice;
        this.price = price;
        this.description = description;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getNewPrice() {
        return newPrice;
    }

    public String getPrice() {
        return price;
    }

    public String getDescription() {
        return description;
    }


}
