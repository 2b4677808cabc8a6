package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.taobao.tao.purchase.core.R;

/**
 * Full-screen, focusable popup with a top bar, a bottom bar and save and back handling.
 * Post-dismiss hooks run on a later message.
 */
public abstract class BasePopup implements View.OnClickListener {

    protected Context context;
    protected PopupWindow popupWindow;
    protected View contentView;
    protected RelativeLayout topBar;
    protected RelativeLayout bottomBar;
    protected View backButton;
    protected Button saveButton;

    public BasePopup(Context context, int layoutRes) {
        this.context = context;
        this.contentView = View.inflate(context, layoutRes, null);
        this.topBar = (RelativeLayout) this.contentView.findViewById(R.id.rl_top_bar_container);
        this.bottomBar = (RelativeLayout) this.contentView.findViewById(R.id.ll_bottom_bar);

        // Runs while the superclass constructor is still running, so subclass fields are not yet
        // assigned. initContent may only use what has been set above.
        this.initContent();

        // Looked up after initContent, because the back button may sit inside the bar that
        // initContent adds.
        this.backButton = this.topBar.findViewById(R.id.btn_back);
        if (null != this.backButton) {
            this.backButton.setOnClickListener(this);
        }
        this.saveButton = (Button) this.contentView.findViewById(R.id.btn_save);
        this.saveButton.setOnClickListener(this);

        this.popupWindow = new PopupWindow(this.contentView, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT, true);
        // The content view needs focus to receive the back key through BackKeyListener.
        this.contentView.setFocusable(true);
        this.contentView.setFocusableInTouchMode(true);
        this.contentView.setOnKeyListener(new BackKeyListener(this));
    }

    protected abstract void initContent();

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
