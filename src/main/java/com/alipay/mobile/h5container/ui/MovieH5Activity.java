/*
 * When the intent carries extras, wraps them in an H5Bundle with a MovieH5Listener and starts a
 * page through the container service before the base onCreate runs, then puts the extras back on
 * the intent.
 */
package com.alipay.mobile.h5container.ui;

import android.os.Bundle;

import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.app.MovieH5Listener;
import com.alipay.mobile.h5container.env.H5Container;

public class MovieH5Activity extends H5Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Bundle params = getIntent().getExtras();
		if (params != null) {
			H5Bundle bundle = new H5Bundle();
			bundle.setParams(params);
			bundle.addListener(new MovieH5Listener());
			H5Container.getService().startFakePage(null, bundle);
			getIntent().putExtras(params);
		}

		super.onCreate(savedInstanceState);
	}
}
