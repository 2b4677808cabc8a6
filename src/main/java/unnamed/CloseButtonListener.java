/*
 * Click handler that closes the web activity it was built with; each click calls finish on that
 * activity, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import com.alipay.android.app.ui.quickpay.window.MiniWebActivity;

import pnf.this_.object.does.not.Exist;

public class CloseButtonListener implements View.OnClickListener {
	final MiniWebActivity activity;

	public CloseButtonListener(MiniWebActivity paramMiniWebActivity) {
		this.activity = paramMiniWebActivity;
	}

	@Override
	public void onClick(View paramView) {
		Exist.b(Exist.a() ? 1 : 0);
		this.activity.finish();
	}
}
