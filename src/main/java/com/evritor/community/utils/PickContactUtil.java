/*
 * Lets an Activity or a support Fragment pick a phone contact. pickContact checks READ_CONTACTS
 * and launches a picker under its own request code, or asks for the permission through
 * PermissionUtils when it is missing. The host must forward its onActivityResult here. On success,
 * the contact's display name and phone numbers are stored in fields and read back through the
 * getters. One instance serves one host, chosen by the constructor.
 */
package com.evritor.community.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.v4.app.Fragment;

public class PickContactUtil {
    /**
     * Request code that the host's onActivityResult is matched against; the permission request
     * uses a separate code, 100.
     */
    private final int REQUEST_PICK_CONTACT = 20001;
    private Activity mActivity;
    private Fragment mFragment;
    /**
     * Selects between mActivity and mFragment; only the field set by the chosen constructor is
     * non-null.
     */
    private boolean isActivity;
    private String mContactName;
    private String[] mContactPhone;
    public PickContactUtil(Activity activity)
    {
        mActivity = activity;
        isActivity = true;
    }
    public PickContactUtil(Fragment fragment)
    {
        mFragment = fragment;
        isActivity = false;
    }
    /**
     * Without the permission, this only starts the permission request with a null callback and
     * does not open the picker, so the caller has to call pickContact again once access is
     * granted.
     */
    public void pickContact()
    {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        if(isActivity)
        {
            if(PermissionUtils.hasPermissions(mActivity, new String[]{Manifest.permission.READ_CONTACTS}))
            {
                mActivity.startActivityForResult(intent, REQUEST_PICK_CONTACT);
            }
            else
            {
                PermissionUtils.requestPermissions(mActivity, "需要手机通讯录权限", 100,
                        new String[]{Manifest.permission.READ_CONTACTS}, null);
            }
        }
        else
        {
            if(PermissionUtils.hasPermissions(mFragment.getActivity(), new String[]{Manifest.permission.READ_CONTACTS}))
            {
                mFragment.startActivityForResult(intent, REQUEST_PICK_CONTACT);
            }
            else
            {
                PermissionUtils.requestPermissions(mFragment, "需要手机通讯录权限", 100,
                        new String[]{Manifest.permission.READ_CONTACTS}, null);
            }
        }
    }
    /**
     * Returns true only for this request code with RESULT_OK and a successful read, after which
     * the fields hold the new contact. Any exception, including one caused by a null data intent,
     * is caught and gives false.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if(requestCode != REQUEST_PICK_CONTACT || resultCode != Activity.RESULT_OK) return false;
        try
        {
            Activity activity = isActivity ? mActivity : mFragment.getActivity();
            ContentResolver reContentResolverol = activity.getContentResolver();
            Uri contactData = data.getData();
            @SuppressWarnings("deprecation")
            Cursor cursor = activity.managedQuery(contactData, null, null, null, null);
            cursor.moveToFirst();
            mContactName = cursor.getString(cursor.getColumnIndex(android.provider.ContactsContract.Contacts.DISPLAY_NAME));
            String contactId = cursor.getString(cursor.getColumnIndex(android.provider.ContactsContract.Contacts._ID));
            // Selects every phone row whose contact id equals the picked contact's id, with the id
            // placed directly into the selection string.
            Cursor phone = reContentResolverol.query(Phone.CONTENT_URI, null, Phone.CONTACT_ID + " = " + contactId, null, null);
            // The array is sized from the row count so each number fills one slot in cursor order;
            // a contact with no numbers gets an empty array.
            mContactPhone = new String[phone.getCount()];
            int index = 0;
            while (phone.moveToNext())
            {
                String strPhoneNumber = phone.getString(phone.getColumnIndex(Phone.NUMBER));
                mContactPhone[index++] = strPhoneNumber;
            }
            phone.close();
            return true;
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * Same as pickContact, but launches the caller's intent, whose result must still come back
     * under REQUEST_PICK_CONTACT to be parsed.
     */
    public void pickContact(Intent phoneContactIntent)
    {
        if(isActivity)
        {
            if(PermissionUtils.hasPermissions(mActivity, new String[]{Manifest.permission.READ_CONTACTS}))
            {
                mActivity.startActivityForResult(phoneContactIntent, REQUEST_PICK_CONTACT);
            }
            else
            {
                PermissionUtils.requestPermissions(mActivity, "需要手机通讯录权限", 100,
                        new String[]{Manifest.permission.READ_CONTACTS}, null);
            }
        }
        else
        {
            if(PermissionUtils.hasPermissions(mFragment.getActivity(), new String[]{Manifest.permission.READ_CONTACTS}))
            {
                mFragment.startActivityForResult(phoneContactIntent, REQUEST_PICK_CONTACT);
            }
            else
            {
                PermissionUtils.requestPermissions(mFragment, "需要手机通讯录权限", 100,
                        new String[]{Manifest.permission.READ_CONTACTS}, null);
            }
        }
    }
    public String getContactName()
    {
        return mContactName;
    }
    /**
     * Returns null before any successful pick, an empty string when the contact has no number, and
     * otherwise the first number found.
     */
    public String getContactPhone()
    {
        if(mContactPhone == null) return null;
        return mContactPhone.length > 0 ? mContactPhone[0] : "";
    }
    public String[] getContactPhones()
    {
        return mContactPhone;
    }
}
