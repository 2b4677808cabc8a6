package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.taobao.tao.purchase.core.R;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;

/**
 * Wraps one PopupWindow, in one of two forms.
 * <p>
 * Made from a context alone, the popup wraps its content (setContentView must be called before
 * prepareLayout, or prepareLayout throws).
 * <p>
 * Made from a context and a layout, it is a full-screen, focusable popup with a top bar, a bottom
 * bar and save and back handling. Post-dismiss hooks run on a later message.
 */
public abstract class BasePopup implements View.OnClickListener {

    protected Context context;
    protected PopupWindow popupWindow;
    protected View contentView;
    protected WindowManager windowManager;
    protected RelativeLayout topBar;
    protected RelativeLayout bottomBar;
    protected View backButton;
    protected Button saveButton;

    public BasePopup(Context context) {
        this.context = context;
        this.popupWindow = new PopupWindow(context);
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    public BasePopup(Context context, int layoutRes) {
        this.context = context;
        this.contentView = View.inflate(context, layoutRes, null);
        this.topBar = this.contentView.findViewById(R.id.rl_top_bar_container);
        this.bottomBar = this.contentView.findViewById(R.id.ll_bottom_bar);

        // Runs while the superclass constructor is still running, so subclass fields are not yet
        // assigned. initContent may only use what has been set above.
        this.initContent();

        // Looked up after initContent, because the back button may sit inside the bar that
        // initContent adds.
        this.backButton = this.topBar.findViewById(R.id.btn_back);
        if (null != this.backButton) {
            this.backButton.setOnClickListener(this);
        }
        this.saveButton = this.contentView.findViewById(R.id.btn_save);
        this.saveButton.setOnClickListener(this);

        this.popupWindow = new PopupWindow(this.contentView, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT, true);
        // The content view needs focus to receive the back key through BackKeyListener.
        this.contentView.setFocusable(true);
        this.contentView.setFocusableInTouchMode(true);
        this.contentView.setOnKeyListener(new BackKeyListener(this));
    }

    /** Fills the full-screen form's content; the wrapping form has none. */
    protected void initContent() {
    }

    protected void onDismiss() {
    }

    protected void prepareLayout() {
        if (this.contentView == null) {
            throw new IllegalStateException("setContentView was not called with a view to display.");
        } else {
            this.popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            this.popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            this.popupWindow.setBackgroundDrawable(null);
            this.popupWindow.setContentView(this.contentView);
        }
    }

    public void setContentView(View view) {
        this.contentView = view;
        this.popupWindow.setContentView(this.contentView);
    }

    public void hidePopup() {
        // dismiss only runs while showing, so repeated calls are harmless.
        if (this.popupWindow.isShowing()) {
            this.popupWindow.dismiss();
        }
    }

    /**
     * The base version ignores component. Subclasses bind it and then call this.
     */
    public void show(View view, Component component) {
        // set animation style
        this.popupWindow.setAnimationStyle(android.R.style.Animation_Translucent);
        this.popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View view) {
        if (view == this.saveButton) {
            this.onSave();
        } else if (view == this.backButton) {
            this.popupWindow.dismiss();
            // The hook is posted so that it runs after the dismiss has been handled. Handler()
            // binds to the calling thread's looper.
            new Handler().post(new DismissRunnable(this));
        }
    }

    protected void onSave() {
    }

    protected void onDismissed() {

    }

    protected void onBackKeyDismissed() {

    }
}
