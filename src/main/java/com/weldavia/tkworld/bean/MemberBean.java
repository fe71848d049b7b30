/*
 * Holds six read-only strings for a member: name, oaid, channel, brand, manu and version, set once
 * in the constructor.
 */
package com.weldavia.tkworld.bean;

public class MemberBean {

    private String name;
    private String oaid;
    private String channel;
    private String brand;
    private String manu;
    private String version;


    /**
     * Every parameter is a String, so the compiler will not catch a swapped pair; keep calls in
     * this order.
     */
    public MemberBean(String name , String oaid, String channel, String brand, String manu, String version) {
        this.name = name;
        this.oaid = oaid;
        this.channel = channel;
        this.brand = brand;
        this.manu = manu;
        this.version = version;
    }


    public String getName() {
        return name;
    }

    public String getOaid() {
        return oaid;
    }

    public String getChannel() {
        return channel;
    }

    public String getBrand() {
        return brand;
    }

    public String getManu() {
        return manu;
    }

    public String getVersion() {
        return version;
    }


}
