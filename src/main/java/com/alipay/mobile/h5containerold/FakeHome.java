/*
 * Launcher activity that starts an H5 page. onCreate inflates its layout, registers itself with
 * H5Environment, and gives the text view a click listener built around this activity. startPage
 * builds a parameter Bundle and wraps it in an H5Bundle with the session listener. It then asks
 * the H5Container service to start the page in an H5Context that wraps this activity.
 */
package com.alipay.mobile.h5containerold;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import com.alipay.mobile.h5containerold.api.H5Bundle;
import com.alipay.mobile.h5containerold.api.H5Consts;
import com.alipay.mobile.h5containerold.api.H5Context;
import com.alipay.mobile.h5containerold.api.H5Listener;
import com.alipay.mobile.h5containerold.api.H5Plugin;
import com.alipay.mobile.h5containerold.env.H5Container;
import com.alipay.mobile.h5containerold.env.H5Environment;

import unnamed.ExternalPluginHandler;
import unnamed.HomeClickListener;
import unnamed.HomeSessionListener;

public class FakeHome extends Activity {
    public static final String TAG = "FakeHome";
    public H5Plugin plugin = new ExternalPluginHandler(this);

    @Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.old_fake_home);

		// Runs before the click listener is attached on the next lines, so the environment holds
		// this activity by the time the view can be tapped.
		H5Environment.setContext(this);

		TextView textView = findViewById(R.id.tv_fake_home);
		textView.setOnClickListener(new HomeClickListener(this));
	}

    /**
     * Created once per activity, so every H5Bundle built by startPage carries this same listener
     * instance.
     */
    private H5Listener listener = new HomeSessionListener(this);

	public final void startPage() {

		// A fresh Bundle on each call, keyed with the H5Consts LONG_ names; the "from" key uses a
		// plain literal.
		Bundle params = new Bundle();
		params.putString("from", "H5Activity");
		params.putString(H5Consts.LONG_URL, "http://ux.example/ftp/h5/demo/entry.html");
		params.putBoolean(H5Consts.LONG_SHOW_TITLEBAR, true);
		params.putBoolean(H5Consts.LONG_SHOW_TOOLBAR, true);
		params.putBoolean(H5Consts.LONG_SHOW_LOADING, false);
		params.putBoolean(H5Consts.LONG_PULL_REFRESH, true);
		params.putInt(H5Consts.LONG_BACKGROUND_COLOR, Color.RED);
		params.putString(H5Consts.LONG_DEFAULT_TITLE, "DEFAULT");

		H5Bundle bundle = new H5Bundle();
		bundle.addListener(listener);
		bundle.setParams(params);

		H5Context h5Context = new H5Context(this);
		H5Container.getService().startPage(h5Context, bundle);
	}
}
