/*
 * Opens a web page activity that first hands the launch extras, with a MovieH5Listener attached,
 * to the H5 container service. It does this before the base onCreate runs.
 */
package com.alipay.mobile.h5containerold.ui;

import android.os.Bundle;

import com.alipay.mobile.h5containerold.api.H5Bundle;
import com.alipay.mobile.h5containerold.app.MovieH5Listener;
import com.alipay.mobile.h5containerold.env.H5Container;

public class MovieH5Activity extends H5Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
        Bundle extras = this.getIntent().getExtras();
        //extra为null的情况，暂时跳过 
        if( extras != null){
        	H5Bundle startParams = new H5Bundle();
        	startParams.setParams(extras);
        	startParams.addListener(new MovieH5Listener());
        	// Uses the same extras bundle that is put back on the intent next.
        	H5Container.getService().startFakePage(null,startParams);
        	this.getIntent().putExtras(extras);
        }
        super.onCreate(savedInstanceState);
	}
	
}
