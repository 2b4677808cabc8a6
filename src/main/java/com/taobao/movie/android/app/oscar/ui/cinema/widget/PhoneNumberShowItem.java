/*
 * A row view that inflates its own layout into itself and shows one phone number. The number gets
 * a PhoneNumberClickListener, and the caller sets the divider's visibility.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.movie.android.R;

import unnamed.PhoneNumberClickListener;

public class PhoneNumberShowItem extends RelativeLayout {
	
	public PhoneNumberShowItem(Context context) {
		super(context);
		init(context);
	}
	
	public PhoneNumberShowItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	public PhoneNumberShowItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public Context context;
	
	private View divider;
	private TextView phoneValue;
	
	private void init(Context context) {
		this.context = context;
		// Attaches the inflated layout directly to this view, so bindViews must run after it to
		// find the child views.
		LayoutInflater.from(context).inflate(R.layout.phone_number_show_item, this, true);
		
		bindViews();
	}
	
	private void bindViews(){
		phoneValue=(TextView)findViewById(R.id.phone_value);
		divider=findViewById(R.id.phone_devide);
	}
	
	/**
	 * Takes a View visibility constant such as View.GONE.
	 */
	public void setDevideVisibility(int flag){
		divider.setVisibility(flag);
	}
	
	public void setPhoneNumber(String phoneNumber) {
		// A null or empty number leaves the previous text and listener in place.
		if (!TextUtils.isEmpty(phoneNumber)) {
			phoneValue.setText(phoneNumber);
			phoneValue.setOnClickListener(new PhoneNumberClickListener(this, phoneNumber));
		}
	}
}
