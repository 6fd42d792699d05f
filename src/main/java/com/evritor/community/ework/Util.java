/*
 * Forwards a string to Utils.getImageList and returns its ArrayList unchanged.
 */
package com.evritor.community.ework;

import com.evritor.community.utils.Utils;

import java.util.ArrayList;

public class Util {

    public static ArrayList<String> getImageList(String str) {
        return Utils.getImageList(str);
    }
}
