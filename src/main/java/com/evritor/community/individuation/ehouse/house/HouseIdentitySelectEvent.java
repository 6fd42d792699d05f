/*
 * Carries the identity code chosen in the bottom sheet and answers which of three roles it means:
 * "1" owner, "2" family, "3" renter; an empty or null code matches none of them.
 */
package com.evritor.community.individuation.ehouse.house;

import android.text.TextUtils;

public class HouseIdentitySelectEvent {
    private final String date;

    public HouseIdentitySelectEvent(String date) {
        this.date = date;
    }

    public boolean isOwner(){
        // TextUtils.isEmpty is true for both null and "", so the cancel event, posted with "",
        // returns false from all three checks.
        if(TextUtils.isEmpty(date)){
            return false;
        }
        return date.equals("1");
    }

    public boolean isFamily(){
        if(TextUtils.isEmpty(date)){
            return false;
        }
        return date.equals("2");
    }

    public boolean isRenter(){
        if(TextUtils.isEmpty(date)){
            return false;
        }
        return date.equals("3");
    }
}
