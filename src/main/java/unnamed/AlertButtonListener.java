/*
 * Routes a view click to one of two static MovieAlertDialog handlers, chosen by which constructor
 * built the listener. Both constructors store the same dialog and builder, and only their argument
 * order tells them apart.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.dialog.MovieAlertDialog;

/**
 * Forwards a button click to the matching click handler of {@link MovieAlertDialog}.
 */
public final class AlertButtonListener implements View.OnClickListener {
	/**
	 * 0 sends clicks to onDialogButtonClick; any other value goes to onBuilderButtonClick.
	 */
	public final int mode;

	public final MovieAlertDialog dialog;

	public final MovieAlertDialog.Builder builder;

	public AlertButtonListener(MovieAlertDialog dialog, MovieAlertDialog.Builder builder) {
		mode = 0;
		this.dialog = dialog;
		this.builder = builder;
	}

	public AlertButtonListener(MovieAlertDialog.Builder builder, MovieAlertDialog dialog) {
		mode = 1;
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		switch (mode) {
			case 0:
				MovieAlertDialog.onDialogButtonClick(dialog, builder, view);
				break;
			default:
				MovieAlertDialog.onBuilderButtonClick(builder, dialog, view);

		}

	}
}
