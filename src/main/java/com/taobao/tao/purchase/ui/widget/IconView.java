/*
 * Shows text in an icon font: each time the view is attached to a window, its typeface is replaced
 * by fonts/purchase_icon.ttf loaded from the app assets.
 */
package com.taobao.tao.purchase.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.pnf.dex2jar0;

/** 
 * 基本的icon实现，使用了自定义的字体文件，需要引入名为purchase_icon.ttf的字体文件 
 */  
public class IconView extends TextView {

	public IconView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public IconView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public IconView(Context context) {
		super(context);
	}
	
	@Override
	protected void onAttachedToWindow() {
		dex2jar0.b(dex2jar0.a() ? 1 : 0);
		super.onAttachedToWindow();
		// The font is loaded again on every attach. Any failure to load it leaves the current
		// typeface in place.
		try {
			setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/purchase_icon.ttf"));
		} catch(Exception e) {
			// keep the default typeface if the font asset cannot be loaded
		}
	}
}
