/*
 * Serializable holder for one scratch card draw result: a win flag, the draw count, the tip text
 * and the prize name, with plain accessors and a toString for logging.
 */
package com.evritor.community.supero.data;

import java.io.Serializable;

public class ScratchCardBean implements Serializable {
    private boolean isWinning;//是否中奖
    /**
     * The draw count is kept as text and is never parsed or checked as a number here.
     */
    private String drawCount;//抽奖次数
    private String winningTips;//中奖提示语
    private String productName;//奖品名称

    public boolean isWinning() {
        return isWinning;
    }

    public void setWinning(boolean winning) {
        isWinning = winning;
    }

    public String getDrawCount() {
        return drawCount;
    }

    public void setDrawCount(String drawCount) {
        this.drawCount = drawCount;
    }

    public String getWinningTips() {
        return winningTips;
    }

    public void setWinningTips(String winningTips) {
        this.winningTips = winningTips;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    @Override
    public String toString() {
        // The two text fields are printed inside single quotes and drawCount without them, so a
        // null tip shows as 'null'.
        return "ScratchCardBean{" +
                "isWinning=" + isWinning +
                ", drawCount=" + drawCount +
                ", winningTips='" + winningTips + '\'' +
                ", productName='" + productName + '\'' +
                '}';
    }
}
