/*
 * Two lists of card offers, personal and general, that share one CardBean type. CardBean doubles
 * as a row for a multi-item list: a card, a title or a footer, chosen by itemType. Cards built
 * with no argument are type 0, while CardBean(int) makes title or footer rows whose other fields
 * stay null.
 */
package com.evritor.community.supero.sharespace;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class ReserveDeskBean {

    private List<CardBean> personalThebridgeCardList;
    private List<CardBean> thebridgeCardList;

    public List<CardBean> getPersonalThebridgeCardList() {
        return personalThebridgeCardList;
    }

    public List<CardBean> getThebridgeCardList() {
        return thebridgeCardList;
    }

    public static class CardBean implements MultiItemEntity, Serializable {

        private String id;
        private String subId;
        private String title;
        private String introduction;
        private String description;
        private String payType;// 1:人民币 2:服务币 3:两者
        private String payAmount;
        /**
         * Second amount beside payAmount; both are text, so parse them before adding or comparing.
         */
        private String payAmountFWP;
        private String useMonth;
        private int itemType;// 0:卡 1:标题 2:底部

        public CardBean() {
        }

        /**
         * Pass 1 or 2 for title or footer rows; afterwards only setTitle can fill any other field.
         */
        public CardBean(int itemType) {
            this.itemType = itemType;
        }

        public String getId() {
            return id;
        }

        public String getSubId() {
            return subId;
        }

        public String getTitle() {
            return title;
        }

        /**
         * The only setter on CardBean, letting code give a title row its text.
         */
        public void setTitle(String title) {
            this.title = title;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getDescription() {
            return description;
        }

        public String getPayType() {
            return payType;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public String getPayAmountFWP() {
            return payAmountFWP;
        }

        public String getUseMonth() {
            return useMonth;
        }

        public int getItemType() {
            return itemType;
        }
    }
}
