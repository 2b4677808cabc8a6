/*
 * Base for dialogs whose content view holds a title, a cancel label and a confirm label, and is
 * filled from a value of type T. The constructor builds the Dialog and wires both buttons. show
 * binds the value first, then attaches the view and displays the dialog.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.taobao.tao.purchase.core.R;

import pnf.this_.object.does.not.Exist;

public abstract class BaseDialog<T> {

    protected Activity activity;

    protected Dialog dialog;

    protected View contentView;

    protected TextView titleView;

    protected TextView cancelView;

    protected TextView confirmView;


    @SuppressLint("InflateParams")
    public BaseDialog(Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity, R.style.Purchase_BaseDialog);
        // This runs inside the constructor, before any subclass field is initialized. The returned
        // view must contain tv_title, tv_cancel and tv_OK, or the listener wiring below fails on
        // null.
        contentView = createContentView();
        titleView = (TextView) contentView.findViewById(R.id.tv_title);
        cancelView = (TextView) contentView.findViewById(R.id.tv_cancel);
        confirmView = (TextView) contentView.findViewById(R.id.tv_OK);

        cancelView.setOnClickListener(new CancelClickListener2(this));
        confirmView.setOnClickListener(new ConfirmClickListener(this));
    }


    public void show(T data) {
        Exist.mark(Exist.check() ? 1 : 0);
        bindData(data);
        dialog.setContentView(contentView);
        dialog.show();
    }

    public abstract View createContentView();

    public abstract void bindData(T data);

    public abstract void onConfirm();

}
