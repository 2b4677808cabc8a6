/*
 * Lets the native-view renderer build and refill purchase views. createView maps a Component tag
 * to a view type, builds the PurchaseViewHolder for it and stores the holder in the view's tag,
 * and restoreView reads that tag back to bind new data.
 */
package com.taobao.tao.purchase.ui;

import android.content.Context;
import android.view.View;

import com.pnf.dex2jar0;
import com.taobao.android.magic.render.NativeViewRestorer;
import com.taobao.tao.purchase.ui.holder.PurchaseViewHolder;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;

public class PurchaseViewRestorer implements NativeViewRestorer{

    private Context context;
    public PurchaseViewRestorer(Context context){
        this.context = context;
    }
    
	@Override
	public View createView(Object tag) {
		dex2jar0.b(dex2jar0.a() ? 1 : 0);
		if(tag != null){
			// The tag must be a Component, or the cast throws.
			int tpye = PurchaseViewFactory.getViewType((Component)tag);
			// Unknown types produce null, leaving the caller to handle that component another way.
			if(tpye != PurchaseViewType.UNKNOWN.getIndex()){
				PurchaseViewHolder vh = PurchaseViewFactory.createViewHolder(tpye, context);
				View view = vh.getView();
				view.setTag(vh);
				return view; 
			}
		}
		return null;
	}

	@Override
	public void restoreView(View view, Object info) {
		// Relies on createView having stored the holder as the tag; a view built elsewhere fails
		// the cast.
		if(view != null && info != null)
			((PurchaseViewHolder)view.getTag()).setComponent((Component)info);
	}

}
