/*
 * Displays a single-choice list whose items and header title come from the content and title
 * intent extras. It reports the tapped item's text as a LIST_VIEW_EVENT status event through the
 * shared NUExtension.context and then closes. The title is added as a header row, which shifts
 * every list position one above the matching adapter index.
 */
package com.draronex.NativeUtils.helpers;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.draronex.NativeUtils.NUExtension;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ListViewActivity extends ListActivity
{
	private ArrayAdapter<String> listAdapter;
	
	@Override
    public void onCreate(Bundle savedInstanceState)
	{
        super.onCreate(savedInstanceState);
        
        NUExtension.context.dispatchStatusEventAsync("ListViewActivity", "onCreate");
        
        // Set Data
        Bundle extras = getIntent().getExtras();
        
        String title = extras.getString("title");
        String[] contentArray = extras.getStringArray("content");
        
        List<String> contentList = new ArrayList<String>();
        // The copy gives the adapter a resizable list; Arrays.asList alone would be fixed-size.
        contentList.addAll( Arrays.asList(contentArray) );
       
        // Set Title
        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setClickable(false);
        textView.setTextSize(18.0f);
        textView.setText(title);

        // Set List
        listAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice, contentList);
        
        ListView listView = getListView();
		// The header is added before setListAdapter, since older platform versions show a header
		// only if it is added before the adapter is set.
		listView.addHeaderView(textView);
        listView.setHeaderDividersEnabled(true);
        
        setListAdapter(listAdapter);
    }

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		
		// The title header sits at position 0 and is not an item
		if (position < 1)
		{
			return;
		}
		
		// Example: tapping position 2 reads adapter item 1, which is the second content string.
		String content = getListAdapter().getItem(position - 1).toString(); // -1 is for the title offset
		
		NUExtension.context.dispatchStatusEventAsync("LIST_VIEW_EVENT", content);
		
		finish();
	}
}
