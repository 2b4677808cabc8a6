/*
 * Runs the standard purchase flow on PurchaseCoreActivity while forwarding lifecycle, tracking,
 * dialog, toast and launch calls to a BaseActivityDelegate. The delegate is created in onCreate
 * right after super.onCreate, and every forwarding method depends on it, so none of them can be
 * used before onCreate. Each lifecycle override calls super first and the delegate second. Before
 * any activity is launched from here, the delegate gets the intent to prepare it. a() registers
 * the ordering extension classes.
 */
package com.taobao.movie.android.app.order.ui.activity;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.alipay.mobile.framework.app.ActivityApplication;
import com.taobao.movie.android.app.order.ui.sdk.QueryProvider;
import com.taobao.tao.purchase.PurchaseCoreActivity;

import java.util.Properties;

import unnamed.ActivityCallbacks;
import unnamed.ActivityUiCallbacks;
import unnamed.AddressActivityLauncher;
import unnamed.AppContext;
import unnamed.BaseActivityDelegate;
import unnamed.DeviceInfoProvider;
import unnamed.ExternalInjector;
import unnamed.ImageDownloader;
import unnamed.Logger;
import unnamed.OrderingViewFactory;
import unnamed.PayOrderHandler;
import unnamed.PurchasePhoneCache;

/**
 * 标准下单流程
 */
public class OrderingH5Activity extends PurchaseCoreActivity implements ActivityUiCallbacks {
    /**
     * Simple class name, used as the log tag when onDestroy catches an exception.
     */
    private static final String TAG = OrderingH5Activity.class.getSimpleName();
    /**
     * Set once in onCreate and null before that, so every method that forwards to it needs
     * onCreate to have run.
     */
    protected ActivityCallbacks delegate;

    // Registers the ordering extensions with the purchase core
    @Override
    protected void a() {
        // Registers classes, not instances, in a single call; adding or removing an extension
        // means editing this list.
        ExternalInjector.register(
                PayOrderHandler.class,
                QueryProvider.class,
                AddressActivityLauncher.class,
                DeviceInfoProvider.class,
                ImageDownloader.class,
                OrderingViewFactory.class
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created only after super.onCreate returns, so anything super.onCreate triggers must not
        // reach the delegate.
        delegate = new BaseActivityDelegate(this);
        // savedInstanceState is null on a fresh launch; after recreation it holds the bundle that
        // delegate.onSaveInstanceState filled.
        delegate.initFromBundle(savedInstanceState);
        // Runs on every creation, including recreation after a configuration change.
        PurchasePhoneCache.cachePurchasePhone();
    }

    @Override
    public ActivityApplication getActivityApplication() {
        return delegate.getActivityApplication();
    }

    /**
     * Page properties reported on resume; none by default.
     */
    public Properties getPageProperties() {
        // Returning null hands delegate.onResume no properties. An override is read again on every
        // resume because onResume calls this method each time.
        return null;
    }

    /**
     * Page name, enable flag, page properties and button clicks are all held and reported by the
     * delegate; this class keeps no tracking state of its own.
     */
    @Override
    public void setUTPageName(String name) {
        delegate.setUTPageName(name);
    }

    @Override
    public String getUTPageName() {
        return delegate.getUTPageName();
    }

    @Override
    public void setUTPageEnable(boolean utEnable) {
        delegate.setUTPageEnable(utEnable);
    }

    @Override
    public void updateUTPageProperties(Properties pageProps) {
        delegate.updateUTPageProperties(pageProps);
    }

    @Override
    public void onUTButtonClick(String eventLabel, String... args) {
        delegate.onUTButtonClick(eventLabel, args);
    }

    @Override
    protected void onResume() {
        super.onResume();
        delegate.onResume(getPageProperties());
    }

    @Override
    protected void onPause() {
        super.onPause();
        delegate.onPause();
    }

    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
        delegate.onUserLeaveHint();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        delegate.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // super writes the view state first, then the delegate adds its own entries to the same
        // bundle, which initFromBundle reads back in onCreate.
        delegate.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        delegate.onStart();
    }

    @Override
    public void onDestroy() {
        // One try covers both calls. An exception from super.onDestroy is logged and skips
        // delegate.onDestroy, and one from the delegate is logged instead of being thrown.
        try {
            super.onDestroy();
            delegate.onDestroy();
        } catch (Exception e) {
            Logger.logException(TAG, e);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The delegate gets the first chance. super.onKeyDown runs only when the delegate
        // returns false.
        return delegate.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The delegate sees every touch event, but its return value is discarded; super alone
        // decides whether the event is consumed.
        delegate.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void startActivity(Intent intent) {
        // The delegate gets the intent before launch, so whatever it adds or changes goes with it.
        // The two overloads below do the same for launches for result and launches from fragments.
        delegate.prepareIntent(intent);
        super.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        delegate.prepareIntent(intent);
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        delegate.prepareIntent(intent);
        super.startActivityFromFragment(fragment, intent, requestCode);
    }

    @Override
    public AppContext getMicroApplicationContext() {
        return delegate.getMicroApplicationContext();
    }

    @Override
    public void alert(final String titleStr, final String messageStr, String leftStr,
                      final DialogInterface.OnClickListener okListener, String rightStr,
                      final DialogInterface.OnClickListener cancelListener) {
        // Forwards the six-argument form to the delegate's matching overload.
        delegate.alert(titleStr, messageStr, leftStr, okListener, rightStr, cancelListener);
    }

    @Override
    public void alert(final String titleStr, final String messageStr, final String leftStr,
                      final DialogInterface.OnClickListener okListener,
                      final String rightStr, final DialogInterface.OnClickListener cancelListener,
                      final Boolean autoCancel) {
        delegate.alert(titleStr, messageStr, leftStr, okListener, rightStr, cancelListener);
    }

    @Override
    public void showProgressDialog(String message) {
        delegate.showProgressDialog(message);
    }

    @Override
    public void showProgressDialog(String message, boolean dismissAble, DialogInterface.OnCancelListener cancelListener) {
        delegate.showProgressDialog(message, dismissAble, cancelListener);
    }

    @Override
    public void dismissProgressDialog() {
        delegate.dismissProgressDialog();
    }

    @Override
    public void alert(final String titleStr, final CharSequence messageStr, final String leftStr,
                      final DialogInterface.OnClickListener okListener, final String rightStr,
                      final DialogInterface.OnClickListener cancelListener, boolean cancelOutSideAble,
                      boolean canBackAble) {
        // The CharSequence overloads allow styled message text and pass the outside-touch and
        // back-key flags to the delegate as given.
        delegate.alert(titleStr, messageStr, leftStr, okListener, rightStr, cancelListener, cancelOutSideAble, canBackAble);
    }

    @Override
    public void alert(final String titleStr, final CharSequence messageStr, final String leftStr,
                      final DialogInterface.OnClickListener okListener, final String rightStr,
                      final DialogInterface.OnClickListener cancelListener, final Boolean autoCancel,
                      View contentView, boolean cancelOutSideAble, boolean canBackAble) {
        delegate.alert(titleStr, messageStr, leftStr, okListener, rightStr, cancelListener, autoCancel, contentView, cancelOutSideAble, canBackAble);
    }

    @Override
    public void showProgressDialog(String message, boolean dismissAble) {
        delegate.showProgressDialog(message, dismissAble);
    }

    @Override
    public void showProgressDialog(CharSequence message) {
        delegate.showProgressDialog(message);
    }

    @Override
    public void showProgressDialog(CharSequence message, boolean dismissAble, DialogInterface.OnCancelListener cancelListener) {
        delegate.showProgressDialog(message, dismissAble, cancelListener);
    }

    @Override
    public void toast(String text, int duration) {
        delegate.toast(text, duration);
    }

    @Override
    public AlertDialog getAlertDialog() {
        return delegate.getAlertDialog();
    }
}
