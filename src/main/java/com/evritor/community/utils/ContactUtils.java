/*
 * Reads every phone entry from the device contacts and turns each into a LinkmanBean with a name
 * and a cleaned number. A contact with several numbers yields several beans, and entries come
 * sorted by display name.
 */
package com.evritor.community.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.evritor.community.data.LinkmanBean;

import java.util.ArrayList;
import java.util.List;

public class ContactUtils {

    /**
     * One linkman per phone number in the address book; empty without READ_CONTACTS.
     */
    public static List<LinkmanBean> getContactInfos(Context context) {
        List<LinkmanBean> list = new ArrayList<>();
        Cursor cursor;
        try {
            cursor = context.getContentResolver().query(Phone.CONTENT_URI,
                    new String[]{Phone.DISPLAY_NAME, Phone.NUMBER}, null, null, Phone.DISPLAY_NAME);
        } catch (SecurityException e) {
            return list;
        }
        if (cursor == null) {
            return list;
        }
        try {
            while (cursor.moveToNext()) {
                String number = cursor.getString(1);
                if (number == null) {
                    continue;
                }
                LinkmanBean bean = new LinkmanBean();
                bean.setName(cursor.getString(0));
                // Whitespace and hyphens are removed, so "138 0013-8000" is stored as
                // "13800138000".
                bean.setTel(number.replaceAll("[\\s-]", ""));
                list.add(bean);
            }
        } finally {
            // Runs even when reading a row throws, so the cursor is always released.
            cursor.close();
        }
        return list;
    }
}
