/*
 * Runs the purchase screen: onCreate turns the launching intent's extras into a parameter map,
 * starts the pay provider with the order id, biz code, biz scene, map and a callback, then
 * inflates the layout and shows the progress view. The provider fields are filled by
 * ExternalInjector.inject in the constructor, and onCreate relies on them already being set.
 * onActivityResult routes returned results by request code to the controller or the pay provider.
 * finish releases the pay, delivery and address providers before closing.
 */
package com.taobao.tao.purchase;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.taobao.tao.purchase.core.R;
import com.taobao.tao.purchase.inject.ExternalInject;

import java.util.Map;

import unnamed.PayResultHandler;
import unnamed.AddressLauncher;
import unnamed.PurchasePayData;
import unnamed.PurchaseStartup;
import unnamed.ExternalInjector;
import unnamed.ExternalProvider;
import unnamed.PurchaseCallback;
import unnamed.PurchaseParams;
import unnamed.PurchaseTracker;
import unnamed.PurchaseIntentParser;
import unnamed.PurchaseController;
import unnamed.ImageLoader2;
import unnamed.PurchaseUiHelper;

public class PurchaseCoreActivity extends Activity {

    /**
     * These providers are assigned by ExternalInjector.inject from the constructor; onCreate calls
     * payInjector.get() and initInjector.get() directly, so injection has to run before onCreate.
     */
    @ExternalInject
    public ExternalProvider<PurchasePayData> payInjector;
    @ExternalInject
    public ExternalProvider<PurchasePayData> deliveryInjector;
    @ExternalInject
    public ExternalProvider<PurchasePayData> addressInjector;
    @ExternalInject
    public ExternalProvider<AddressLauncher> errorInjector;
    @ExternalInject
    public ExternalProvider<PayResultHandler> initInjector;

    public PurchaseTracker callback;
    public PurchaseController view;
    public String source;

    public PurchaseParams params;
    public PurchaseTracker primaryTracker;
    public PurchaseTracker secondaryTracker;

    public ActivityHelper2 helper = new ActivityHelper2();

    public void initViews() {}

    public PurchaseCoreActivity() {
        initViews();
        ExternalInjector.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same map feeds both PurchaseParams and the pay provider's init call.
        Map<String, String> paramsMap = PurchaseIntentParser.parse(getIntent());
        params = new PurchaseParams(paramsMap);

        String orderId = params.getOrderId();
        String orderBizCode = params.getBizCode();
        String orderBizScene = params.getBizScene();

        callback = new PurchaseCallback(this);
        // init receives the order data and callback, and execute starts the pay flow before any
        // layout is set.
        payInjector.get().init(this, orderId, orderBizCode, orderBizScene, paramsMap, callback).execute();

        setTheme(R.style.Purchase_Activity);
        setContentView(R.layout.purchase_activity);

        // The controller is built after setContentView and is then used to show its progress view.
        view = new PurchaseController(this);

        view.progressView.setVisibility(View.VISIBLE);
        PurchaseStartup.start();

        initInjector.get();
    }

    @Override
    public void onResume() {
        super.onResume();

        getPurchaseFrom();
    }

    @Override
    public void onPause() {
        super.onPause();

        getPurchaseFrom();
    }

    @Override
    public void finish() {
        // Each provider is destroyed only when its created flag is set; errorInjector and
        // initInjector are not released here.
        if (payInjector.created) {
            payInjector.get().destroy();
        }

        if (deliveryInjector.created) {
            deliveryInjector.get().destroy();
        }

        if (addressInjector.created) {
            addressInjector.get().destroy();
        }

        ImageLoader2.clear();
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Checks run in order, so request 52 with a result other than RESULT_OK matches no branch
        // and falls through to errorInjector.get().
        if (requestCode == 52 && resultCode == Activity.RESULT_OK) {

            view.handleIntent(data);

        } else if (requestCode == 69) {
            // For request 69, success runs the pay provider's execute again; any other result
            // closes the activity first and then shows a toast.
            if (resultCode == Activity.RESULT_OK) {
                payInjector.get().execute();
            } else {
                finish();
                PurchaseUiHelper.showToast("缺少收货地址，无法完成下单");
            }

        } else if (requestCode == 2 && resultCode == 1) {

            // Request 2 is matched only with result code 1, not RESULT_OK, and the "data" string
            // extra is forwarded only when present.
            String result = data.getStringExtra("data");
            if (result != null) {
                view.dispatchResult(result);
            }

        } else {
            // Every other pairing ends here, for example request 2 with RESULT_OK or request 69's
            // neighbours.
            errorInjector.get();
        }
    }

    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent event) {

        // On each touch down, the focused view has its soft keyboard hidden and loses focus; the
        // event is then dispatched normally.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (view != null) {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                view.clearFocus();
            }
        }

        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            // A repeat count above zero means the key is being held, so only a held volume-down
            // opens the debug panel; the key still reaches the default handler.
            if (event.getRepeatCount() > 0) {
                PurchaseUiHelper.openDebugPanel(this);
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void onBackClicked(View view) {
        // Goes through the overridden finish, so created providers are destroyed and
        // ImageLoader2.clear runs.
        finish();
    }

    public int getPurchaseFrom() {
        Intent intent = getIntent();
        // Falls back to 3 when the intent has no purchase_from extra.
        return intent.getIntExtra("purchase_from", 3);
    }
}
