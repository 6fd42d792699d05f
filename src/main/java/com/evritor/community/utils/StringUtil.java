/*
 * Joins a list of strings with "_" and splits such a string back into a list.
 */
package com.evritor.community.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StringUtil {
	 /*
     * 将源list转化为以"_"相连的字串
     * */
    public static String listToString(List<String> sourceList) {
        // Gives null for null and "" for an empty list; a null element is written as "null".
        if (null == sourceList) {
            return null;
        } else if (sourceList.size() == 0) {
            return "";
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            Boolean isFirst = true;
            for (String source : sourceList) {
                if (isFirst) {
                    isFirst = false;
                } else {
                    stringBuilder.append("_");
                }
                stringBuilder.append(source);
            }
            return stringBuilder.toString();
        }
    }

    /**
     * 将以"_"相连的字串转化为源list
     */
    public static List<String> stringToList(String sourceString) {
        if (null == sourceString) {
            return null;
        } else {
            // split drops trailing empty parts, so ["a",""] joins to "a_" but comes back as ["a"];
            // an element containing "_" comes back as several. The Arrays.asList result cannot
            // change size.
            String[] stringArray = sourceString.split("_");
            if (stringArray.length == 0) {
                return new ArrayList<>();
            } else {
                return Arrays.asList(stringArray);
            }
        }
    }
}
