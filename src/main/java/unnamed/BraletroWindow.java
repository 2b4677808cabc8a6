/*
 * Drives a full-screen activity window for a payment flow. onCreate binds the window to the
 * request registered under the calling pid and attaches it to that request's result handler. From
 * then on, the handler calls the PayView methods to show loading text, dialogs, messages and
 * content views, and most of these post a Runnable task to the UI thread. showLayoutView animates
 * each new view into one shared RelativeLayout and spaces successive transitions about 500 ms
 * apart. Back presses and dialog choices reach the caller only through the weakly held listener
 * set by setCallback.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alipay.android.app.exception.AppErrorException;
import com.alipay.android.app.flybird.ui.event.FlybirdActionType;
import com.alipay.android.app.ui.quickpay.util.EditTextPostProcessor;
import com.taobao.movie.android.R;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

public class BraletroWindow implements ActivityHandler, PayView {
	DialogInterface dialogInterface;
	View rootView;
	View bgView;
	LoadingDialog loadingDialog;
	Dialog dialog;
	Activity activity = null;
	/**
	 * Zero means no calling pid is known yet; initFromIntent treats zero as a fatal missing id.
	 */
	public int callingPid = 0;
	/**
	 * Set through setViewState; showLayoutView reads it once and resets it to 0 when it is 1.
	 */
	private int pendingAnimType = 0;
	boolean showTitle = true;
	Animation currentAnimation = null;
	/**
	 * Weak, so a listener nobody else holds can be collected; every use checks both the reference
	 * and get() for null.
	 */
	private WeakReference<BraletroEventListener> listenerRef;

	/**
	 * Timestamp of the last showLayoutView call, used to delay the next transition.
	 */
	private long lastShowTime = 0L;
	ImageView loadingIcon = null;

	@Override
	public void onCreate(Bundle bundle, Activity activity) {
		this.activity = activity;
		// -1 is MATCH_PARENT, so the window fills the screen in both directions.
		this.activity.getWindow().setLayout(-1, -1);
		// Layout changes only happen once the request was found and the window attached to its
		// handler.
		if (initFromBundle(bundle)) {
			Map params = ParamMapParser.parse(CallbackRegistry.getInstance().getRequest(this.callingPid).getParams());
			if ((params != null) && (params.get("biz_type") != null)
					&& ((String) params.get("biz_type")).contains("setting")) {
				activity.setContentView(ResourceLookup.getLayoutId("braletro_layout"));
				activity.getWindow().getAttributes().height = -1;
				activity.getWindow().getAttributes().width = -1;
				activity.getWindow().getAttributes().horizontalMargin = 0.0F;
				((View) activity.findViewById(ResourceLookup.getId("braletro_layout"))).setBackgroundColor(-1);
				this.showTitle = false;
				activity.findViewById(ResourceLookup.getId("braletro_title_layout")).setVisibility(0);
			}

			// Gravity value 1 centres the window horizontally.
			activity.getWindow().getAttributes().gravity = 1;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if ((requestCode == 3000) && (resultCode == 100))
			finishActivity();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Key code 4 is the back key, which is always consumed here: if rootView is reported
		// showing nothing else happens, otherwise the listener gets an Exit event.
		if (keyCode == 4) {
			if (AppContext.isViewShowing(this.rootView))
				return true;
			if ((this.listenerRef != null) && (this.listenerRef.get() != null)) {
				((BraletroEventListener) this.listenerRef.get())
						.onEvent(new FlybirdActionType(FlybirdActionType.Type.Exit));
			}
			return true;
		}

		return false;
	}

	@Override
	public void onPause() {
		LocalBroadcastManager.getInstance(this.activity).sendBroadcast(
				new Intent("Action_BraleTroWindowActivity_OnResume"));
	}

	/**
	 * Returns true only when the request for the pid exists and the window was attached to its
	 * handler.
	 */
	private boolean initFromBundle(Bundle savedInstanceState) {
		boolean result = false;
		if (savedInstanceState != null) {
			// A pid already set on this instance wins over the one saved in the bundle.
			if (this.callingPid == 0) {
				this.callingPid = savedInstanceState.getInt("CallingPid");
			}
			CallbackRegistry registry = CallbackRegistry.getInstance();
			if ((registry == null) || (registry.getRequest(this.callingPid) == null)) {
				return result;
			}
		}
		// initFromIntent reads CallingPid from the intent again, replacing any value restored
		// above.
		result = initFromIntent(this.activity.getIntent());
		return result;
	}

	private boolean initFromIntent(Intent intent) {
		boolean result = false;
		this.callingPid = intent.getIntExtra("CallingPid", 0);
		try {
			if (this.callingPid == 0) {
				// A zero pid throws here and is caught below, so the method logs and returns false
				// instead of propagating.
				throw new AppErrorException("no biz id(18)");
			}
			EditTextPostProcessor.setRsaPublicKey(MspConfig.getInstance()
					.getPublicKey());
			// Without a registered request nothing is attached and the result stays false.
			if (CallbackRegistry.getInstance().hasRequest(this.callingPid)) {
				ResultHandlerRegistry.getInstance().getHandler(this.callingPid)
						.attachWindow(this);
				result = true;
			}
		} catch (AppErrorException e) {
			LogManager.logError("ex", e.getClass().getName(), e);
			LogUtil2.logException(e);
		}
		return result;
	}

	@Override
	public void onDestroy() {
		Intent messageIntent = new Intent(
				"com.alipay.security.mobile.alipayauthenticatorservice.broadcast.UI_STATUS_ACTION");
		messageIntent
				.putExtra(
						"com.alipay.security.mobile.alipayauthenticatorservice.broadcast.UI_STATUS_VALUE",
						0);
		if (this.activity != null)
			this.activity.sendBroadcast(messageIntent);
	}

	@Override
	public void finishActivity() {
		if (this.activity != null)
			this.activity.finish();
	}

	@Override
	public void appendLog(String... log) {
		if (!this.activity.isFinishing())
			this.activity.runOnUiThread(new LoadingDialogTask(this, log));
	}

	@Override
	public void resetLayout() {
		if (this.loadingDialog != null)
			this.loadingDialog.dismiss();
	}

	@Override
	public void showDialog(String title, String message,
			String confirmText, FlybirdActionType confirmAction,
			String cancelText, FlybirdActionType cancelAction) {
		if (!this.activity.isFinishing()) {
			AppContext2.getInstance().setLoadingShown(false);
			this.activity.runOnUiThread(new ShowDialogTask(this, title, confirmAction, message, cancelAction,
					confirmText, cancelText));
		}
	}

	/**
	 * Forwards to the listener's onEvent, not its dispatchAction; a collected or unset listener
	 * drops the action silently.
	 */
	private void dispatchAction(FlybirdActionType action) {
		if ((this.listenerRef != null) && (this.listenerRef.get() != null))
			((BraletroEventListener) this.listenerRef.get()).onEvent(action);
	}

	/**
	 * Static bridge that lets other classes reach the private dispatchAction above.
	 */
	static void dispatchAction(BraletroWindow window, FlybirdActionType action) {
		window.dispatchAction(action);
	}

	@Override
	public void showOptionsDialog(String title, String message,
			List<BraletroActionHolder> actions) {
		AppContext2.getInstance().setLoadingShown(false);
		this.activity.runOnUiThread(new ShowOptionsTask(this, title, message, actions));
	}

	/**
	 * An empty list yields a dialog with only the message; entries past the third are ignored. The
	 * dialog is shown before being returned.
	 */
	private Dialog createDialog(Activity activity, String title, String message,
			List<BraletroActionHolder> actions) {
		AlertDialog dialog = new AlertDialog.Builder(activity).create();

		dialog.setMessage(message);
		// Up to three actions map to the positive, negative and neutral buttons.
		for (int i = 0; i < actions.size(); i++) {
			BraletroActionHolder holder = (BraletroActionHolder) actions.get(i);
			if (i == 0) {
				dialog.setButton(-1, holder.data,
						new BackClickListener5(this, holder));
			} else if (i == 1) {
				dialog.setButton(-2, holder.data,
						new RetryClickListener2(this, holder));
			} else if (i == 2) {
				dialog.setButton(-3, holder.data,
						new CloseClickListener(this, holder));
			}
		}

		dialog.show();
		return dialog;
	}

	@Override
	public void showMessage(String message, String title) {
		AppContext2.getInstance().setLoadingShown(false);
		this.activity.runOnUiThread(new ShowToastTask(this, title, message));
	}

	@Override
	public void startIntent(Intent intent) {
		try {
			this.activity.startActivity(intent);
		} catch (Throwable e) {
			LogManager.logError("ex", e.getClass().getName(), e);
			LogUtil2.logException(e);
		}
	}

	private boolean isInlineView(View view) {
		// Only a Boolean TRUE tag under R.id.inline counts; a missing or differently typed tag
		// means not inline.
		boolean result = (view.getTag(R.id.inline) instanceof Boolean)
				&& ((Boolean) view.getTag(R.id.inline)).booleanValue();

		return result;
	}

	@Override
	public void showLayoutView(View contentView, int animType,
			PayFrame frame) {
		int outAnim;
		// The shared layout is created lazily the first time any view is shown.
		if (this.activity.findViewById(ResourceLookup.getId("braletro_layout")) == null) {
			this.activity.setContentView(ResourceLookup
					.getLayoutId("braletro_layout"));
		}
		if (isInlineView(contentView)) {
			contentView.setBackgroundColor(this.activity.getResources()
					.getColor(ResourceLookup.getResourceId("braletro_fullscreen_bg")));
		}
		else {
			contentView.setBackgroundColor(-1);
		}

		RelativeLayout layout = (RelativeLayout) this.activity.findViewById(ResourceLookup.getId("braletro_layout"));

		// For one device manufacturer the container also gets the dark translucent background.
		if ((Build.MANUFACTURER != null)
				&& (Build.MANUFACTURER.toLowerCase().contains("oppo"))) {
			layout.setBackgroundResource(ResourceLookup
					.getResourceId("braletro_dark_transparent"));
		}
		int in;
		// animType 0 slides in from the left and out to the right; any other value reverses the
		// direction.
		if (animType == 0) {
			in = ResourceLookup.getAnimId("alipay_left_in");
			outAnim = ResourceLookup.getAnimId("alipay_right_out");
		} else {
			in = ResourceLookup.getAnimId("alipay_right_in");
			outAnim = ResourceLookup.getAnimId("alipay_left_out");
		}
		// A pending state of 1 forces the left-in/right-out pair for this one call and is then
		// cleared.
		if (this.pendingAnimType == 1) {
			this.pendingAnimType = 0;
			in = ResourceLookup.getAnimId("alipay_left_in");
			outAnim = ResourceLookup.getAnimId("alipay_right_out");
		}
		this.currentAnimation = AnimationUtils.loadAnimation(getActivity(), in);

		// The very first view has no predecessor, so it slides up from the bottom of the screen
		// over 300 ms instead.
		if (this.rootView == null) {
			int screenHeight = ScreenHelper.getScreenHeight(this.activity);
			this.currentAnimation = new TranslateAnimation(0.0F, 0.0F,
					screenHeight, 0.0F);
			this.currentAnimation.setDuration(300L);
		}
		this.currentAnimation
				.setAnimationListener(new TransitionEndListener(this, layout,
						contentView, frame, animType));
		this.activity.getWindow().setLayout(-1, -1);
		// Keep at least 500 ms between two successive view transitions.
		long current = System.currentTimeMillis();
		long delayTime = 20L;
		// Example: the previous call was 200 ms ago, so the delay is 500 - 200 = 300 ms; after 500
		// ms or more, the delay stays at 20 ms.
		if (current - this.lastShowTime < 500L) {
			delayTime = 500L - (current - this.lastShowTime);
		}
		LogUtil2.logDebug("msp", "delayTime:" + delayTime);
		layout.postDelayed(new ShowLayoutTask(this, contentView, frame, animType, outAnim,
				layout), delayTime);
		// Records the time of this call, not of the delayed show, so rapid calls keep getting
		// pushed back.
		this.lastShowTime = System.currentTimeMillis();
	}

	private void addViewToLayout(View contentView, PayFrame frame,
			int animType) {
		// Each view gets its own wrapper container, which removeViewFromLayout later removes
		// together with it.
		RelativeLayout layout = (RelativeLayout) this.activity.findViewById(ResourceLookup.getId("braletro_layout"));
		RelativeLayout container = new RelativeLayout(this.activity);
		if (isInlineView(contentView)) {
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(-1, -1);

			// Rule 12 aligns the view to the bottom of its container; inline views fill the
			// container, other views wrap their content.
			lp.addRule(12);
			container.addView(contentView, lp);
		} else {
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(-2, -2);

			lp.addRule(12);
			container.addView(contentView, lp);
			// The dark backdrop only appears when a non-inline view is placed over an inline root,
			// the frame is not pending, and animType is non-zero.
			if ((this.rootView != null) && (isInlineView(this.rootView))
					&& (!isInlineView(contentView)) && (!frame.isPending())
					&& (animType != 0)) {
				container.setBackgroundResource(ResourceLookup
						.getResourceId("braletro_dark_transparent"));
			}
		}
		// The wrapper swallows every touch, so views in earlier containers underneath cannot be
		// tapped.
		container.setOnTouchListener(new BlockTouchListener(this));
		layout.addView(container, -1, -1);
	}

	private void removeViewFromLayout(View view) {
		// A detached view is ignored. Otherwise its parent is assumed to be the wrapper container
		// created in addViewToLayout, and that wrapper is removed too.
		if (view.getParent() != null) {
			ViewGroup parent = (ViewGroup) view.getParent();
			parent.removeView(view);
			RelativeLayout layout = (RelativeLayout) this.activity.findViewById(ResourceLookup.getId("braletro_layout"));
			layout.removeView(parent);
		}
	}

	@Override
	public Activity getActivity() {
		return this.activity;
	}

	@Override
	public void setCallback(BraletroEventListener callback) {
		this.listenerRef = new WeakReference(callback);
	}

	@Override
	public void restoreState() {
		this.activity.runOnUiThread(new ShowProgressTask(this));
	}

	@Override
	public void dismissProgressDialog() {
		// The dismissal runs only while the shared loading flag is false; the show methods set
		// that flag to false before posting their tasks.
		if (!AppContext2.getInstance().isLoadingShown())
			this.activity.runOnUiThread(new DismissProgressTask(this));
	}

	@Override
	public void setViewState(int state) {
		// Only the value 1 changes the next showLayoutView; every other value falls back to the
		// animType passed there.
		this.pendingAnimType = state;
	}
}
