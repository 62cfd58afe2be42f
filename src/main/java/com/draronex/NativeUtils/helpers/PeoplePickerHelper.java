/*
 * Opens the system contact picker when created and, once a contact is chosen, looks up that
 * contact's phone numbers and e-mail addresses. It reports the contact's id and then sends one of
 * three events through NUExtension.context: the mobile number as PEOPLE_PICKER_PHONE_EVENT,
 * failing that the e-mail as PEOPLE_PICKER_EMAIL_EVENT, or otherwise PEOPLE_PICKER_NONE_EVENT.
 * Every path, including a canceled pick, finishes the activity.
 */
package com.draronex.NativeUtils.helpers;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.draronex.NativeUtils.NUExtension;

public class PeoplePickerHelper extends Activity
{
	/**
	 * Matches the picker result in onActivityResult to the request started in onCreate; any other
	 * request code, or a canceled pick, just finishes the activity.
	 */
	private static final int PEOPLE_PICKER_REQUEST_CODE = 1001;
	
	@Override
    protected void onActivityResult( int requestCode, int resultCode, Intent result )
	{
		super.onActivityResult( requestCode, resultCode, result );
		 
		if( requestCode == PEOPLE_PICKER_REQUEST_CODE && resultCode == RESULT_OK )
		{
			Cursor cursor = managedQuery( result.getData(), null, null, null, null );
			 
			String contactPhoneNumber = null;
			String contactEmail = null;
			String contactId = null;
			
			if( cursor.moveToFirst() )
			{
				// The contact id is sent as an id status event before the number lookup starts.
				contactId = cursor.getString( cursor.getColumnIndexOrThrow( ContactsContract.Contacts._ID ) );
				
				NUExtension.context.dispatchStatusEventAsync("id", contactId);
			}
			 
			cursor.close();
			 
			cursor = getContentResolver().query(
				Phone.CONTENT_URI,
				null,
				Phone.CONTACT_ID + " = " + contactId,
				null,
				null);
			 
			// Every phone row is scanned, so when a contact has several mobile numbers the last
			// one read wins.
			while( cursor.moveToNext())
			{
				if( cursor.getInt(cursor.getColumnIndex(Phone.TYPE)) == Phone.TYPE_MOBILE )
				{
					contactPhoneNumber = cursor.getString( cursor.getColumnIndex( Phone.NUMBER ) );
				}
			}
			 
			cursor.close();
			
			if ( contactPhoneNumber != null )
			{
				NUExtension.context.dispatchStatusEventAsync("PEOPLE_PICKER_PHONE_EVENT", contactPhoneNumber);

				finish();
			}
			else
			{
				// No mobile number: fall back to the contact's first e-mail address
				cursor = getContentResolver().query(
	                     ContactsContract.CommonDataKinds.Email.CONTENT_URI,
	                     null,
	                     ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = " + contactId,
	                     null,
	                     null);
				
				if ( cursor.moveToFirst() )
				{
					// Only the first e-mail row is used, and the column read is Email.DATA, which
					// holds the address itself.
					contactEmail = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
				}
				
				cursor.close();
				 
				if ( contactEmail != null )
				{
					NUExtension.context.dispatchStatusEventAsync("PEOPLE_PICKER_EMAIL_EVENT", contactEmail);

					finish();
				}
				else
				{
					NUExtension.context.dispatchStatusEventAsync("PEOPLE_PICKER_NONE_EVENT", "");

					finish();
				}
			}
		}
		else
		{
            finish();
		}
	}
	
	@Override
    public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		NUExtension.context.dispatchStatusEventAsync("PeoplePickerHelper", "onCreate");
		
		startActivityForResult(
				new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI),
				PEOPLE_PICKER_REQUEST_CODE);	
	}
}
