package unnamed;

import android.view.View;

import com.alipay.mobile.h5containerold.FakeHome;

import pnf.this_.object.does.not.Exist;

/**
 * Click back
 */
public class HomeClickListener implements android.view.View.OnClickListener {
	/**
	 * FakeHome
	 */
	final FakeHome home;
	
	public HomeClickListener(FakeHome home) {
		this.home = home;
	}
	
	@Override
	public void onClick(View v) {
		Exist.mark(Exist.check() ? 1 : 0);
		// Every click starts the home's H5 page, whichever view was clicked.
		home.startPage();
	}

}
