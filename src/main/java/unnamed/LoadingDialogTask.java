/*
 * Runs on the UI thread to show the shared loading dialog with a message, or to update the message
 * if the dialog is already showing.
 */
package unnamed;

import android.text.TextUtils;

class LoadingDialogTask implements Runnable {
	final String[] messages;
	final BraletroWindow owner;

	LoadingDialogTask(BraletroWindow window, String[] msgs) {
		this.owner = window;
		this.messages = msgs;
	}

	@Override
	public void run() {
		// Uses the default loading string unless a first message is given; any further messages
		// are ignored.
		String loadingMessage = this.owner.activity.getString(ResourceLookup
				.getStringId("mini_loading"));
		if ((this.messages != null) && (this.messages.length > 0))
			loadingMessage = this.messages[0];
		if ((this.owner.loadingDialog != null)
				&& (this.owner.loadingDialog.isShowing())) {
			// Setting the message only on a change avoids resetting text that is already on
			// screen.
			if (!TextUtils.equals(this.owner.loadingDialog.getMessage(),
					loadingMessage))
				this.owner.loadingDialog.setMessage(loadingMessage);
		} else {
			// Dismisses any existing dialog that is not showing, then reuses it or lazily creates
			// a non-cancelable one.
			this.owner.resetLayout();
			if (this.owner.loadingDialog == null) {
				this.owner.loadingDialog = new LoadingDialog(
						this.owner.activity);
			}
			this.owner.loadingDialog.setCancelable(false);
			this.owner.loadingDialog.setMessage(loadingMessage);
			try {
				StartupHelper.prepare();
				this.owner.loadingDialog.show();
			} catch (Exception e) {
				LogManager.logError("ex", e.getClass().getName(), e);
				LogUtil2.logException(e);
			}
		}
	}
}
