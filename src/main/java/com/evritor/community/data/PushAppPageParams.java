/*
 * Carries a flat set of string identifiers and values, from id and name to gameId, prizeType and
 * carPlate, with getters only. Which of them are filled depends on the page being opened, so any
 * getter may return null, and callers read just the fields their page needs.
 */
package com.evritor.community.data;

/**
 * The page parameters a push message carries for the page it opens.
 */
public class PushAppPageParams {
    private String id;
    private String name;
    private String code;
    private String busCode;
    private String subId;
    private String subscribeId;
    private String productId;
    private String actId;
    private String actType;
    private String gameId;
    private String prizeType;
    /**
     * carPlate is a plain string like the rest; no format is checked here.
     */
    private String carPlate;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getBusCode() {
        return busCode;
    }

    public String getSubId() {
        return subId;
    }

    public String getSubscribeId() {
        return subscribeId;
    }

    public String getProductId() {
        return productId;
    }

    public String getActId() {
        return actId;
    }

    public String getActType() {
        return actType;
    }

    public String getGameId() {
        return gameId;
    }

    public String getPrizeType() {
        return prizeType;
    }

    public String getCarPlate() {
        return carPlate;
    }
}
