/*
 * A Serializable card entry holding a type string and one nested bus card package with an id and a
 * card name. Both levels can be read only through getters.
 */
package com.evritor.community.data;

import java.io.Serializable;

public class CardTypeOneBean implements Serializable {
    private String type;
    private BusCardPackageBean busCardpackage;

    public String getType() {
        return type;
    }

    public BusCardPackageBean getBusCardpackage() {
        return busCardpackage;
    }

    public static class BusCardPackageBean implements Serializable {
        private String id, cardName;

        public String getId() {
            return id;
        }

        public String getCardName() {
            return cardName;
        }
    }
}
