/*
 * Builds and shows a full-screen, centered progress dialog. createProgressDialog is called on one
 * LoadingDialog and returns a second, freshly themed one, which it also keeps in progressDialog.
 * It stores the inflated view on the new dialog, and it also stores the context there when that
 * context is an Activity. show then attaches that view to the Activity through ActivityViewUtils
 * before the normal show, so a dialog made directly with a constructor skips the attach step. Each
 * non-constructor method first checks $surgeonFlag for its id and, when that id is supported,
 * hands the call to surgeon$dispatch.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.ixtanix.ultron.R;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.Objects;

public class LoadingDialog extends Dialog {
    private static transient ISurgeon $surgeonFlag;
    private Activity activity;
    private LoadingDialog progressDialog = null;
    private Context context = null;
    private View progressView;

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public LoadingDialog(Context context) {
        super(context);
        this.context = context;
    }

    public LoadingDialog createProgressDialog() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (LoadingDialog) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        this.progressDialog = new LoadingDialog(this.context, R.style.myDialogThemeV2);
        // The layout is inflated with this dialog's inflater and then given to the new dialog as
        // its content view.
        View inflate = getLayoutInflater().inflate(R.layout.order_custom_progressdialog, null);
        this.progressDialog.setContentView(inflate);
        // 17 is Gravity.CENTER and -1 is MATCH_PARENT, so the window is centered and fills the
        // screen both ways.
        this.progressDialog.getWindow().getAttributes().gravity = 17;
        this.progressDialog.getWindow().setLayout(-1, -1);
        LoadingDialog loadingDialog = this.progressDialog;
        Context ownerContext = this.context;
        Objects.requireNonNull(loadingDialog);
        // bind the owning activity and the content view to the new dialog
        ISurgeon initSurgeon = $surgeonFlag;
        // This step uses hook id 1, and the dim step below uses id 4, so the hook can replace each
        // step apart from the method's own id 2.
        if (InstrumentAPI.support(initSurgeon, "1")) {
            initSurgeon.surgeon$dispatch("1", new Object[]{loadingDialog, ownerContext, inflate});
        } else {
            // With a non-Activity context the activity field stays null, and show later skips
            // attaching the view.
            if (ownerContext instanceof Activity) {
                loadingDialog.activity = (Activity) ownerContext;
            }
            TextView label = (TextView) loadingDialog.findViewById(R.id.tv_progress_dialog_label);
            loadingDialog.progressView = inflate;
        }
        // From API 23 the window draws its own system bar background (Integer.MIN_VALUE is
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS). Translucent status (67108864) is cleared, 8192 asks
        // for dark status bar icons, and color 0 makes the status bar fully transparent.
        if (Build.VERSION.SDK_INT >= 23) {
            this.progressDialog.getWindow().addFlags(Integer.MIN_VALUE);
            this.progressDialog.getWindow().clearFlags(67108864);
            this.progressDialog.getWindow().getDecorView().setSystemUiVisibility(8192);
            this.progressDialog.getWindow().setStatusBarColor(0);
        }
        Dialog dialog = this.progressDialog;
        Objects.requireNonNull(dialog);
        ISurgeon dimSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(dimSurgeon, "4")) {
            dimSurgeon.surgeon$dispatch("4", new Object[]{dialog});
        } else {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            // A dim amount of 0 leaves the content behind the dialog undimmed.
            attributes.dimAmount = 0.0f;
            window.setAttributes(attributes);
        }
        return this.progressDialog;
    }

    @Override // android.app.Dialog, android.content.DialogInterface
    public void show() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this});
            return;
        }
        Activity activity2 = this.activity;
        // The view is attached only when an Activity is bound and not finishing and a view is
        // stored, as createProgressDialog sets up; super.show runs in every case.
        if (!(activity2 == null || activity2.isFinishing() || this.progressView == null)) {
            ActivityViewUtils.attachView(this.activity, this.progressView);
        }
        super.show();
    }

    @Override // android.app.Dialog, android.view.Window.Callback
    public void onWindowFocusChanged(boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        // Unless the hook handles it, focus changes are not passed on to the base Dialog.
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, Boolean.valueOf(z)});
        }
    }
}
