/*
 * Supplies the items of a wheel widget as bold, white, centred TextViews. Each item shows one of
 * four fixed symbol strings in a font loaded from the app assets. The constructor builds the
 * shared font, layout params and soft-reference cache once, and getItem fills a recycled or new
 * view from them.
 */
package com.calnotra.tienlen.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.calnotra.tienlen.widget.adapters.AbstractWheelAdapter;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

public class SlotMachineAdapter extends AbstractWheelAdapter {

    final int itemWidth = 60;
    final int itemHeight = 60;
    
    // Cached symbols
    private final List<SoftReference<String>> cache;
    private final String[] symbols = new String[] { "3", "5", "7", "9" };
    private final Typeface typeface;
    private final Context context;
    private final LayoutParams params;
   
	public SlotMachineAdapter(Context context){
		this.context = context;
		this.typeface = Typeface.createFromAsset(context.getAssets(), "velocette.ttf");
		cache = new ArrayList<SoftReference<String>>(symbols.length);
		
        params = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        // A rule value of -1 equals RelativeLayout.TRUE, which turns centring on; this one params
        // object is shared by every item view the adapter returns.
        params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        params.topMargin = 5;
        
		for (String symbol : symbols) {
			cache.add(new SoftReference<String>(symbol));
		}
		
		
	}

	@Override
	public int getItemsCount() {
		return symbols.length;
	}

	@Override
	public View getItem(int index, View convertView, ViewGroup parent) {
		
		TextView textView = null;
		// A recycled view is cast straight to TextView, which holds as long as every view handed
		// back here was made by this method.
		if (convertView != null) {
			textView = (TextView) convertView;
		} else {
			textView = new TextView(context);
		}
		textView.setLayoutParams(params);
		
		// index must lie in 0..3. If the soft reference was cleared, get() returns null, which
		// TextUtils.isEmpty counts as empty, so the string is taken from symbols and cached again.
		String symbol = cache.get(index).get();
		if (TextUtils.isEmpty(symbol)) {
			symbol = symbols[index];
			cache.set(index, new SoftReference<String>(symbol));
		}
		textView.setText(symbol);
		textView.setTextColor(Color.WHITE);
		textView.setTypeface(typeface,Typeface.BOLD);
		textView.setGravity(Gravity.CENTER);
		textView.setTextSize(26);
		
		return textView;
	}

}
