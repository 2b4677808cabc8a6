/*
 * A tab indicator whose tabs are schedule date views, styled by changing the date text colour. The
 * overridden style methods use fixed resource colours. setCurrentItem and the two-argument style
 * methods take colours from the caller. Tabs that are not BaseScheduleDateView get no colour
 * change and never match a search.
 */
package com.taobao.movie.android.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.taobao.movie.android.bricks.R;
import com.taobao.movie.android.commonui.widget.indicator.BaseTabPageIndicator;

public class TabPageIndicator extends BaseTabPageIndicator {


    public TabPageIndicator(Context context) {
        super(context);
    }

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabPageIndicator(Context context, AttributeSet attrs,
                            int defStyle) {
        super(context, attrs, defStyle);
    }
    
    @Override
	public int setTabLayoutBackground() {
		return R.drawable.common_def_tab_disable;
	}
    
    /**
     * Selects every child whose view id equals idBase, scrolls to it with animateToTab and colours
     * it cl. Every other child is unselected and coloured cl1 if its date is enabled, or the
     * disabled colour otherwise. If no id matches, all tabs end up unselected.
     */
    public void setCurrentItem(int idBase, int cl,int cl1) {
        int viewCount = mTabLayout.getChildCount();
        for (int i = 0; i < viewCount; i++) {
            View view = mTabLayout.getChildAt(i);
            boolean isSelected = (view.getId() == idBase);
            view.setSelected(isSelected);
            if (isSelected) {
                animateToTab(idBase);
                setSelectedTabStyle(view,cl);
            } else {
            	setUnselectTabStyle(view,cl1);
            }
        }
    }
    
	@Override
	public void setSelectedTabStyle(View selectedView) {
		if(selectedView instanceof BaseScheduleDateView)
		{
			((BaseScheduleDateView)selectedView).getDate().setTextColor(getResources().getColor(R.color.tpp_primary_red));
		}
		
	}
	
	
    public void setSelectedTabStyle(View selectedView,int color) {
        if(selectedView instanceof BaseScheduleDateView)
        {
            ((BaseScheduleDateView)selectedView).getDate().setTextColor(color);
        }

    }
	
	
	@Override
	public boolean getTabBySeach(View v, Object selectedTab) {
		if(v instanceof BaseScheduleDateView)
		{
			// Matches only when selectedTab is a String equal to the date text, since
			// String.equals returns false for any other type.
			return ((BaseScheduleDateView)v).getDate().getText().toString().equals(selectedTab);
		}
		return false;
	}
	
	@Override
	public void setUnselectTabStyle(View view) {
		if(view instanceof BaseScheduleDateView)
		{	
			BaseScheduleDateView dateView = (BaseScheduleDateView)view;
			if(dateView.getDateIsEnable()){
				dateView.getDate().setTextColor(getResources().getColor(R.color.color_tpp_primary_subtitle));
			}else{
				dateView.getDate().setTextColor(getResources().getColor(R.color.color_tpp_primary_disable));
			}
		}
	}
	
	
	
    public void setUnselectTabStyle(View view, int color) {
        if(view instanceof BaseScheduleDateView)
        {
            BaseScheduleDateView dateView = (BaseScheduleDateView)view;
            // Disabled dates keep the fixed disabled colour whatever colour is passed in.
            if(dateView.getDateIsEnable()){
                dateView.getDate().setTextColor(color);
            }else{
                dateView.getDate().setTextColor(getResources().getColor(R.color.color_tpp_primary_disable));
            }
        }
    }

		
}
