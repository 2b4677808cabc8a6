/*
 * Hosts a window whose behaviour comes from a WindowDelegate. The delegate is fetched from the
 * action factory stored under the "CallingPid" id, and lifecycle, key, finish and activity-result
 * calls are forwarded to it when it exists. onCreate reads that id from saved state first and
 * intent extras second; onSaveInstanceState writes it back so a recreated activity finds the same
 * factory. It also offers a permission helper. From Android M it keys pending callbacks by request
 * code; below M it answers by checking each permission directly.
 */
package com.alipay.android.app.flybird.ui.window;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.alipay.android.app.AbsActivity;
import com.alipay.android.app.exception.AppErrorException;
import com.alipay.android.app.msp.R;

import unnamed.WindowDelegate;
import unnamed.ActionFactory;
import unnamed.MspContextManager;
import unnamed.GlobalContext;
import unnamed.AsyncExecutor;
import unnamed.ActivityTracker;
import unnamed.StatisticCollector;
import unnamed.DeviceInfo;
import unnamed.ContextHolder;
import unnamed.StatisticHelper;
import unnamed.MspLogger;

public class BraleTroWindowActivity extends AbsActivity {

	private WindowDelegate windowDelegate;

	public interface PermissionResultCallback {
		void onResult(Bundle resBundle);
	}

	/**
	 * Maps a request code to its callback; an entry is removed when its result arrives.
	 */
	private SparseArray<PermissionResultCallback> pendingPermissionCallbacks = new SparseArray<PermissionResultCallback>();

	@Override
	protected void onUserLeaveHint() {
		super.onUserLeaveHint();
	}

	@Override
	protected void onCreate(Bundle bundle) {
		// Called before super.onCreate because Android requires window features to be requested
		// before any content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(bundle);

		MspLogger.trace("safepaybase", "BraleTroWindowActivity:onCreate", 1);

		if (DeviceInfo.needHardwareAcceleration()) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
		}

		// ContextHolder keeps only the context; the cashier's config is not read here.
		if (ContextHolder.getInstance().getContext() == null) {
			ContextHolder.getInstance().init(this, null);
		}

		try {
			super.getWindow().setBackgroundDrawableResource(R.color.braletro_half_screen_bg);

            StatisticHelper.markTime("_FWAAINIT");
			// The 0 default is never used, since the last branch finishes and returns when neither
			// a bundle nor extras exist.
			int callindId = 0;
			if (bundle != null) {
				callindId = bundle.getInt("CallingPid");
			} else if (getIntent().getExtras() != null) {
				callindId = getIntent().getExtras().getInt("CallingPid");
			} else {
				finish();
				return;
			}
			// When the factory is missing, loadWindowDelegate reports error 5 and the branch below
			// reports error 3 as well.
			if (windowDelegate == null)
				loadWindowDelegate(callindId);

			if (windowDelegate != null) {
				windowDelegate.onCreate(bundle, this);
			} else {
				String errorTip = GlobalContext.getContext().getString(R.string.mini_app_error);
				StatisticHelper.reportError(callindId, new AppErrorException(StatisticHelper.formatMessage(errorTip, 3)));
				finish();
			}
		} catch (Exception e) {
			// Every Exception finishes the activity and is recorded, but only one whose class name
			// contains "Resources$NotFoundException" is rethrown.
			try {
				finish();
			} catch (Throwable ex) {
				MspLogger.printException(ex);
			}
			String name = "";
			if (e.getClass() != null) {
				name = e.getClass().getName();
			}
			StatisticCollector.recordException("cs", name, e);
			if(name != null && name.contains("Resources$NotFoundException")) {
				throw e;
			}
		}
	}

	private void loadWindowDelegate(int callindId) {
		// The factory is looked up by the same calling id read in onCreate; a null factory is
		// reported and leaves the delegate unset.
		ActionFactory rpcActionFactory = MspContextManager.getInstance().getActionFactory(callindId);
		if (rpcActionFactory == null) {
			String errorTip = GlobalContext.getContext().getString(R.string.mini_app_error);
			StatisticHelper.reportError(callindId, new AppErrorException(StatisticHelper.formatMessage(errorTip, 5)));
		} else
			windowDelegate = rpcActionFactory.getWindowDelegate();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (windowDelegate != null)
			windowDelegate.onResume();
		MspLogger.trace("safepaybase", "BraleTroWindowActivity:onResume", 1);
	}

	@Override
	public void onPause() {
		super.onPause();
		if (windowDelegate != null)
			windowDelegate.onPause();
		MspLogger.trace("safepaybase", "BraleTroWindowActivity:onPause", 1);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (windowDelegate != null)
			windowDelegate.onDestroy();
		MspLogger.trace("safepaybase", "BraleTroWindowActivity:onDestroy", 1);
		MspLogger.logDetail(4,"phonecashiermsp#braletro", "BraleTroWindowActivity.onDestroy","has been executed");
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		if (windowDelegate != null)
			windowDelegate.onRestart();
		MspLogger.trace("safepaybase", "BraleTroWindowActivity:onRestart", 1);
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (windowDelegate != null)
			windowDelegate.onStop();
		MspLogger.trace("safepaybase", "BraleTroWindowActivity:onStop", 1);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		try {
			// The delegate gets the key first; if it throws or does not consume the key, default
			// handling runs.
			if (windowDelegate != null && windowDelegate.onKeyDown(keyCode, event)) {
				return true;
			}
		} catch (Throwable e) {
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void finish() {
		super.finish();
		// The delegate is told after super.finish, and the tracker entry keyed by this activity's
		// hashCode is then removed.
		if (windowDelegate != null)
			windowDelegate.onFinish();
		ActivityTracker.getInstance().remove(hashCode());
		MspLogger.trace("safepaybase", "BraleTroWindowActivity:finish", 1);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (outState != null) {
            MspLogger.log(4,"BraletroWindowActivity:onSaveInstanceState","saved");
            // The id is copied from the intent extras so that the next onCreate can read it from
            // the saved bundle.
            outState.putBoolean("saved",true);
            if (getIntent().getExtras() != null) {
                outState.putInt("CallingPid", getIntent().getExtras().getInt("CallingPid"));
            }
        }
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (windowDelegate != null)
			windowDelegate.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// A back-key release is never passed to super, so back handling happens only on key-down
		// through onKeyDown and the delegate.
		if (event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			return false;
		}
		return super.dispatchKeyEvent(event);
	}

	public boolean hasPermission(String perm) {
		return checkPermission(perm, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
	}

	@Override
	public boolean shouldShowRequestPermissionRationale(String perm) {
		// Below M it returns false without calling super.
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? super.shouldShowRequestPermissionRationale(perm) : false;
	}

	public void requestPermissionsCompat(final String[] quiredPermissions, final PermissionResultCallback callback) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			// The callback's identity hash is used as the request code, so
			// onRequestPermissionsResult can find the callback again.
			int identityHashCode = System.identityHashCode(callback);
			pendingPermissionCallbacks.put(identityHashCode, callback);
			requestPermissions(quiredPermissions, identityHashCode);
		}
		else {
			// Below M, each permission is checked with checkPermission and the result bundle is
			// delivered through AsyncExecutor.post.
			AsyncExecutor.post(new Runnable() {
				@Override
				public void run() {
					Bundle bundle = new Bundle();
					for (String perm : quiredPermissions) {
						bundle.putBoolean(perm, checkPermission(perm, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED);
					}
					callback.onResult(bundle);
				}
			});
		}
	}

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
	    // Removed before delivery; an unknown request code gives a null callback and nothing is
	    // delivered.
	    PermissionResultCallback callback = pendingPermissionCallbacks.get(requestCode);
	    pendingPermissionCallbacks.delete(requestCode);
	    // Only indexes present in both arrays are used: 3 permissions with 2 results give 2
	    // entries, and empty arrays give an empty bundle.
	    int maxIdx = permissions.length > grantResults.length ? grantResults.length : permissions.length;
	    Bundle bundle = new Bundle();
        for (int i=0; i<maxIdx; i++) {
            bundle.putBoolean(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED);
        }
	    if (callback != null) {
	        callback.onResult(bundle);
	    }
    }
}
