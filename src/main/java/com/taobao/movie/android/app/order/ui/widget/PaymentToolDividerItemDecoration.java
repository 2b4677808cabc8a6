/*
 * Draws list dividers over the items of a payment-tool list, only at the fixed item positions 0,
 * 1, 4, 6, 10, 11 and 12, and only once typeObjects has been set.
 */
package com.taobao.movie.android.app.order.ui.widget;

import android.content.Context;

import com.taobao.movie.android.app.order.ui.fragment.OrderingPaymentToolFragment;
import com.taobao.movie.android.commonui.widget.DividerItemDecoration;

import java.util.ArrayList;

public class PaymentToolDividerItemDecoration extends DividerItemDecoration {
    public ArrayList<OrderingPaymentToolFragment.TypeObject> typeObjects;
    
    public PaymentToolDividerItemDecoration(Context context) {
        super(context);
        
        setDrawOver(true);
    }
    
    @Override
    public boolean needDrawLinePaddingLeft(int itemPosition) {
    	
    	boolean need = false;
    	// While typeObjects is null both checks return false for every position.
    	if(typeObjects!=null){
    		switch (itemPosition) {
    		case 0:
    		case 1:
    		case 10:
    		case 11:
    		case 12:
    		case 6:
    		case 4:
    			need = true;
    			break;

    		default:
    			need = false;
    		}
    	}
    	
        return need;
    }
    
    @Override
    public boolean needDraw(int itemPosition) {
        // Drawing and left padding share one position rule.
        return needDrawLinePaddingLeft(itemPosition);
    }
}
