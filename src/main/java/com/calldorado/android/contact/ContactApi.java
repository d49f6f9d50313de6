package com.calldorado.android.contact;

import android.app.Activity;
import android.content.ContentProviderOperation;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import app.blocklist.AppLogger;

import com.calldorado.data.Item;
import com.calldorado.data.Phone;

import java.util.ArrayList;

/**
 * Looks numbers up in the phone's contacts and saves callers as contacts.
 */
public class ContactApi {
    private static final String TAG = ContactApi.class.getSimpleName();
    private static final ContactApi API = new ContactApi();

    public static ContactApi getApi() {
        return API;
    }

    /**
     * The contact with that number, or null when there is none.
     */
    public Contact getContactByPhone(Context context, String number) {
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        try (Cursor c = context.getContentResolver().query(uri,
                new String[]{ContactsContract.PhoneLookup._ID, ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null)) {
            return c.moveToFirst() ? new Contact(c.getLong(0), c.getString(1)) : null;
        }
    }

    /**
     * The name of the contact with that number, or null.
     */
    public String getName(Context context, String number) {
        Contact contact = getContactByPhone(context, number);
        return contact == null ? null : contact.getName();
    }

    /**
     * The contact as an item: its name and phone numbers.
     */
    public Item getContactItem(Context context, long contactId) {
        try (Cursor c = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{String.valueOf(contactId)}, null)) {
            Item item = new Item();
            ArrayList<Phone> phones = new ArrayList<Phone>();
            while (c.moveToNext()) {
                item.setName(c.getString(0));
                Phone phone = new Phone();
                phone.setNumber(c.getString(1));
                phones.add(phone);
            }
            item.setPhones(phones);
            return item;
        }
    }

    /**
     * Adds the item as a new contact with its name and numbers.
     */
    public void save(Activity activity, Item item) {
        ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
        ops.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null).build());
        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, item.getName()).build());
        for (Phone phone : item.getPhones())
            ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, phone.getNumber()).build());
        try {
            activity.getContentResolver().applyBatch(ContactsContract.AUTHORITY, ops);
        } catch (Exception e) {
            AppLogger.e(TAG, "saving the contact failed: " + e);
        }
    }
}
