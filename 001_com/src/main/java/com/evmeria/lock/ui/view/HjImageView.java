/*
 * Shows one background drawable at a time from a table that maps int keys to drawable ids, kept in
 * key order. setResource loads the table, setBackgroundKey picks an entry, and showNextBackground
 * steps to the next higher key, wrapping round to the lowest.
 */
package com.evmeria.lock.ui.view;

import android.content.Context;
import android.util.SparseIntArray;
import android.widget.ImageView;

import com.evmeria.lock.util.AppUtils;
import com.evmeria.lock.data.ThemeManager;

public class HjImageView extends ImageView{
	private int currentKey = -1;
	private ThemeManager themeManager = null;	
	private SparseIntArray resources = new SparseIntArray();
	
	public HjImageView(Context context)
	{
		super(context);
		themeManager = ThemeManager.getInstance();
		int padding = AppUtils.dpToPx(8);
		this.setPadding(padding ,padding ,padding ,padding);
	}
	
	public void showNextBackground()
	{
		int index = 0;
		if(currentKey == -1)
		{
			index = 0;
		}
		else
		{
			// If currentKey is no longer in the table, indexOfKey returns the bitwise complement
			// of its insertion point, so ~index points at the next higher key. Example with keys
			// {2, 5, 9}: from 5 it moves to 9, and from 9 the index 3 wraps round to key 2.
			index = resources.indexOfKey(currentKey);
			index = index >= 0 ? index + 1 : ~index;
		}
		
		if(index >= resources.size())
		{
			index = 0;
		}
		currentKey = resources.keyAt(index);
		this.setBackgroundResource(resources.get(currentKey));
	}
	
	public void setBackgroundKey(int key)
	{
		
		// A missing key reads as 0, so an unknown key or a non-positive id falls back to the
		// lowest key.
		if(resources.get(key) <= 0)
		{
			key = resources.keyAt(0);
		}
		this.setBackgroundResource(resources.get(key));
		currentKey = key;
	}
	
	/**
	 * Entries are copied, so later changes to the caller's array don't affect this view; a null or
	 * empty array leaves the table empty.
	 */
	public void setResource(SparseIntArray resProps)
	{
		resources.clear();
		if(resProps != null && resProps.size()>0)
		{
			for(int i=0; i<resProps.size(); i++)
			{
				int key = resProps.keyAt(i);
				int id = resProps.get(key);
				resources.put(key, id);
			}
		}
	}
}
