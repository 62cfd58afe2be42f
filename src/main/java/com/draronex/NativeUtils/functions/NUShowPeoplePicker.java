/*
 * Starts PeoplePickerHelper, which opens the contacts picker and reports the chosen contact's
 * mobile number or e-mail as status events. This call returns null at once without waiting for the
 * pick.
 */
package com.draronex.NativeUtils.functions;

import android.content.Intent;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.draronex.NativeUtils.helpers.PeoplePickerHelper;

public class NUShowPeoplePicker implements FREFunction
{
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		Intent pickPerson = new Intent( context.getActivity(), PeoplePickerHelper.class );
		
		context.getActivity().startActivity( pickPerson );
	
		return null;
	}
}
