/*
 * Holds two lists of bus card packages, cardList and topCardList. Each package extends SortBean
 * and returns its card name from getSortName, so code that sorts by SortBean orders cards by that
 * name.
 */
package com.evritor.community.data;

import com.evritor.community.sortlistview.SortBean;

import java.io.Serializable;
import java.util.List;

public class CardTypeTwoBean {
    private List<BusCardPackageBean> cardList, topCardList;

    public List<BusCardPackageBean> getCardList() {
        return cardList;
    }

    public List<BusCardPackageBean> getTopCardList() {
        return topCardList;
    }

    public static class BusCardPackageBean extends SortBean implements Serializable {
        private String id, cardName, imgUrl;

        public String getId() {
            return id;
        }

        public String getCardName() {
            return cardName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        @Override
        public String getSortName() {
            // The sort key is the card name itself, so two cards with the same name sort as equal.
            return cardName;
        }
    }
}
