/*
 * Wraps a fixed user ID and resolves its display name from BoxConfig.
 */
package com.weldavia.tkworld.bean;

import com.weldavia.tkworld.config.BoxConfig;

public class BoxUserInfo {

    private final int userID;

    public BoxUserInfo(int userID) {
        this.userID = userID;
    }

    public int getUserID() {
        return userID;
    }

    /**
     * Not cached: each call asks BoxConfig again.
     */
    public String getUserName() {
        return BoxConfig.getUserRemark(userID);
    }
}
