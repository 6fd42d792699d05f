package com.evritor.community.data;

/**
 * The server's answer to a like: whether the item is now liked.
 */
public class IsLikeBean {
    private String isLike;

    public String getIsLike() {
        return isLike;
    }
}
