/*
 * Shows a non-cancelable alert dialog built from a title, a message, a cancel-button label and an
 * optional OK-button label. call reads the arguments, createAlert assembles the dialog, and
 * AlertListener reports which button was pressed as a UI_ALERT_VIEW_EVENT status event before
 * dismissing the dialog. An empty string omits the matching part, so empty cancel and OK labels
 * give a dialog with no buttons.
 */
package com.draronex.NativeUtils.functions;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.Html;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class NUShowUIAlertView implements FREFunction
{	
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		context.dispatchStatusEventAsync("NUShowUIAlertView", "call");
		
		try
		{
			String title			= args[0].getAsString();
			String message			= args[1].getAsString();
			// With fewer than three arguments this line throws; the exception is printed and no
			// dialog appears.
			String cancelBtnTitle	= args[2].getAsString();
			String okBtnTitle		= "";
			
			if (args.length > 3)
			{
				okBtnTitle = args[3].getAsString();
			}
			
			AlertDialog alert = createAlert(context, message, title, cancelBtnTitle, okBtnTitle);
			
			alert.show();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		return null;
	}
	
	private AlertDialog createAlert(FREContext context, String message, String title, String cancelBtn, String okBtn)
	{
		context.dispatchStatusEventAsync("NUShowUIAlertView", "creatAlert");
		
		AlertListener listener = new AlertListener(context);
		
		AlertDialog.Builder builder = new AlertDialog.Builder(context.getActivity());
		
		// Back presses and outside taps cannot dismiss the dialog, so only a button closes it.
		builder.setCancelable(false);
		
		if (!title.isEmpty())
		{
			// Title and message are parsed as HTML, so tags such as <b> are rendered.
			builder.setTitle(Html.fromHtml(title));
		}
		
		if (!message.isEmpty())
		{
			builder.setMessage(Html.fromHtml(message));
		}
		
		if (!cancelBtn.isEmpty())
		{
			builder.setNegativeButton(cancelBtn, listener);
		}
		
		if (!okBtn.isEmpty())
		{
			builder.setPositiveButton(okBtn, listener);
		}
		
		return builder.create();
	}
	
	// Private Classes
	private class AlertListener implements DialogInterface.OnClickListener {

		private FREContext context;
		
		AlertListener(FREContext ctx)
		{
			context = ctx;
		}
		
		@Override
		public void onClick(DialogInterface dialog, int id)
		{
			switch (id)
			{
			case DialogInterface.BUTTON_POSITIVE:

				context.dispatchStatusEventAsync("UI_ALERT_VIEW_EVENT", "UI_ALERT_VIEW_CONFIRM");

				break;
				
			case DialogInterface.BUTTON_NEGATIVE:

				context.dispatchStatusEventAsync("UI_ALERT_VIEW_EVENT", "UI_ALERT_VIEW_CANCEL");

				break;
				
			default:
				
				break;
			}
			
			dialog.dismiss();
			context = null;
		}
	}
}
