/*
 * Replaces the system soft keyboard with an in-app KeyboardView for a UC WebView. The constructor
 * inflates the keyboard, attaches it to the bottom of the activity content and hides it. UC calls
 * displaySoftKeyboard and hideSoftKeyboard through OnSoftKeyboardListener: when the flags ask for
 * it, the system IME is dismissed, the custom view is shown and its screen rect is sent as JSON to
 * the stored callback, while hiding sends an all-zero rect. Key presses become down/up KeyEvents
 * dispatched to the WebView, and as an H5 plugin it consumes page-back while the keyboard is
 * visible and the hideKeyboard action.
 */
package com.alipay.mobile.nebulauc.impl.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.alipay.android.nebulauc.R;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.util.H5Log;
import com.uc.webview.export.WebView;
import com.uc.webview.export.extension.UCExtension;

import org.json.JSONException;
import org.json.JSONObject;

public class H5NumInputKeyboard extends H5SimplePlugin implements UCExtension.OnSoftKeyboardListener{
    private Keyboard numKeyboard;
    private View view;
    private KeyboardView keyboardView;
    private Context context;
    private final String HIDE_KEYBOARD = "hideKeyboard";
    private static final String TAG = "H5KeyboardUtil";
    /**
     * Receives the synthesized key events, and its window token is used to dismiss the system IME.
     */
    WebView webView;

    /**
     * The context must be an Activity because of the cast below; each instance adds one more view
     * to that activity's content.
     */
    public H5NumInputKeyboard(Context context, WebView webView) {
        this.webView = webView;
        this.context = context;
        numKeyboard = new Keyboard(context, R.xml.h5_input_num);
        view = LayoutInflater.from(context).inflate(R.layout.h5_keyboard, null);
        // Wrap-content size, centered at the bottom with no margin.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin = 0;
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // setBackground exists from API 16; older releases take the same empty drawable through
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(new BitmapDrawable());
        } else {
            view.setBackgroundDrawable(new BitmapDrawable());
        }
        ((Activity) context).addContentView(view, layoutParams);
        keyboardView = (KeyboardView) view.findViewById(R.id.keyboard_view);
        keyboardView.setKeyboard(numKeyboard);
        keyboardView.setEnabled(true);
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(listener);
        keyboardView.setVisibility(View.GONE);

    }

    /**
     * 显示键盘
     */
    public void showKeyboard() {
        // Only a hidden view is changed; a visible one is left alone.
        int visibility = keyboardView.getVisibility();
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            keyboardView.setVisibility(View.VISIBLE);
        }
    }

    public int getKeyboardVisibility() {
        return keyboardView.getVisibility();
    }

    public void setKeyboardViewVisibility(int visibility) {
        keyboardView.setVisibility(visibility);
    }

    public int getKeyboardHeight() {
        // Before layout the height is 0, so 220dp is used instead; at density 3.0 that is
        // (int)(660 + 0.5) = 660 pixels.
        return keyboardView.getHeight() == 0 ? dip2px(context, 220f) : keyboardView.getHeight();
    }

    public Rect getKeyboardScreenRect() {
        int[] location = new int[2];
        Rect window = new Rect();
        Rect display = new Rect();

        keyboardView.getLocationInWindow(location);
        keyboardView.getLocalVisibleRect(window);
        keyboardView.getWindowVisibleDisplayFrame(display);

        // An empty visible rect, as right after showing and before layout, becomes
        // 0,0,1080,keyboard height.
        if (window.isEmpty()) {
            window.right = 1080;
            window.bottom = getKeyboardHeight();
        } else {
            // offsetTo keeps width and height; a visible rect 0,0,1080,660 at window position
            // (0,1260) becomes 0,1260,1080,1920.
            window.offsetTo(location[0], location[1]);
        }

        return window;
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard() {
        if (keyboardView != null) {
            if (keyboardView.getVisibility() == View.VISIBLE) {
                keyboardView.setVisibility(View.GONE);
            }
            // Reports a fresh empty Rect, so all four values are 0; this runs even when the view
            // was already hidden, using the callback from the latest display call.
            if(callback != null){
                try {
                    JSONObject object = new JSONObject();
                    Rect rect = new Rect();
                    object.put("keyboard-screen-rect-left", rect.left);
                    object.put("keyboard-screen-rect-top", rect.top);
                    object.put("keyboard-screen-rect-right", rect.right);
                    object.put("keyboard-screen-rect-bottom", rect.bottom);
                    callback.onReceiveValue(object.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        // These two actions are the only ones handleEvent acts on.
        filter.addAction("h5PageBack");
        filter.addAction(HIDE_KEYBOARD);
    }

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext context) {
        String action = event.getAction();
        if ("h5PageBack".equals(action)) {
            //返回时若键盘可见则直接隐藏键盘，并拦截本次h5PageBack事件
            if (keyboardView != null && getKeyboardVisibility() == View.VISIBLE) {
                hideKeyboard();
                return true;
            }
        } else if (HIDE_KEYBOARD.equals(action)) {
            // Dismisses the system IME only, not the custom view, and always consumes the event.
            InputMethodManager inputManager =
                    (InputMethodManager) webView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager != null) {
                inputManager.hideSoftInputFromWindow(webView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            H5Log.d(TAG, "hide keyboard");
            return true;
        }
        // Page-back while the keyboard is hidden and any other action pass through unconsumed.
        return false;
    }

    @Override
    public boolean displaySoftKeyboard(String s, int i, ValueCallback<String> valueCallback) {
        boolean result = false;
            // When the flags share no bit with 0x3002, a visible custom keyboard is hidden 300 ms
            // later on the main thread and false is returned.
            if ((i & 0x3002) == 0) {
                if (keyboardView != null && getKeyboardVisibility() == View.VISIBLE) {
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            hideKeyboard();
                        }
                    }, 300);
                }
            } else {
                // Each display call replaces the callback that hideKeyboard later reports to.
                callback = valueCallback;
                // The system IME is dismissed first so it doesn't appear together with the custom
                // view.
                InputMethodManager inputManager =
                        (InputMethodManager) webView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputManager != null) {
                    inputManager.hideSoftInputFromWindow(webView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                showKeyboard();
                if(callback != null){
                    try {
                        JSONObject object = new JSONObject();
                        // Read right after showKeyboard, so the view may not be laid out yet and
                        // the fallback rect can be reported.
                        Rect rect = getKeyboardScreenRect();
                        object.put("keyboard-screen-rect-left", rect.left);
                        object.put("keyboard-screen-rect-top", rect.top);
                        object.put("keyboard-screen-rect-right", rect.right);
                        object.put("keyboard-screen-rect-bottom", rect.bottom);
                        callback.onReceiveValue(object.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                result = true;
            }
        return result;
    }

    @Override
    public boolean hideSoftKeyboard() {
        if(getKeyboardVisibility() == View.VISIBLE){
            hideKeyboard();
        }

        return false;
    }

    private int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * The device argument fills the source slot while the device id is fixed to the virtual
     * keyboard; down and event time are both now, and repeat, meta state, scan code and flags are
     * 0.
     */
    final KeyEvent createKeyEvent(int device, int action, int keyCode, boolean longPress){
        long now = SystemClock.uptimeMillis();
        return new KeyEvent(now, now, action, keyCode, 0, 0, KeyCharacterMap.VIRTUAL_KEYBOARD, 0, 0, device);
    }


    private ValueCallback<String> callback;
    private KeyboardView.OnKeyboardActionListener listener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onKey(int keyCode, int[] keyCodes) {
            // Code -3 is Keyboard.KEYCODE_CANCEL; after hiding, it is still dispatched to the
            // WebView like every other key.
            if (keyCode == -3) {
                //点击收键盘按钮
                hideKeyboard();
            }
            // Each key is sent as a down event then an up event with the same source value.
            webView.dispatchKeyEvent(createKeyEvent(69889, KeyEvent.ACTION_DOWN, keyCode, false));
            webView.dispatchKeyEvent(createKeyEvent(69889, KeyEvent.ACTION_UP, keyCode, false));
        }

        // Press, release, text and swipe callbacks do nothing; only onKey drives input.
        @Override
        public void onPress(int i) {

        }

        @Override
        public void onRelease(int i) {

        }

        @Override
        public void onText(CharSequence charSequence) {

        }

        @Override
        public void swipeLeft() {

        }

        @Override
        public void swipeRight() {

        }

        @Override
        public void swipeDown() {

        }

        @Override
        public void swipeUp() {

        }
    };
}
