/*
 * Runnable that builds and shows the update prompt for UpdateDialogHelper, holding every argument
 * in final fields from construction. When it runs, it does nothing unless the helper's activity is
 * still alive. Otherwise it wraps the activity in the alert dialog theme and builds an
 * AlertDialogImpl. It sets the title if there is one, uses the helper's content view for the
 * update info and adds each button whose text is non-null. The shown dialog is stored in
 * helper.dialog, where DismissDialogTask later looks for it.
 */
package unnamed;

import android.view.ContextThemeWrapper;
import android.view.View;

import com.taobao.movie.android.R;
import com.taobao.movie.android.common.checkversion.model.UpdateInfo;

import pnf.this_.object.does.not.Exist;

class ShowUpdateDialogTask implements Runnable {
    final UpdateDialogHelper helper;
    final CharSequence title;
    final UpdateInfo info;
    final CharSequence positiveText;
    final android.content.DialogInterface.OnClickListener positiveListener;
    final CharSequence negativeText;
    final android.content.DialogInterface.OnClickListener negativeListener;
    /**
     * Boxed, but it is unboxed when applied after the dialog is shown, so it must be non-null.
     */
    final Boolean canceledOnTouchOutside;

    ShowUpdateDialogTask(UpdateDialogHelper helper, CharSequence title, UpdateInfo info, CharSequence positiveText, android.content.DialogInterface.OnClickListener positiveListener, CharSequence negativeText, android.content.DialogInterface.OnClickListener negativeListener, Boolean canceledOnTouchOutside) {
        this.helper = helper;
        this.title = title;
        this.info = info;
        this.positiveText = positiveText;
        this.positiveListener = positiveListener;
        this.negativeText = negativeText;
        this.negativeListener = negativeListener;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    @Override
    public void run() {
        Exist.b(Exist.a() ? 1 : 0);
        if(helper.isActivityAlive()){
            ContextThemeWrapper wrapper = new ContextThemeWrapper(helper.activity, R.style.alert_dialog_theme);
            AlertDialogImpl.Builder builder = new AlertDialogImpl.Builder(wrapper);
            if(title!=null)
                builder.setTitle(title);

            View viewContainer = helper.createContentView(info);

            builder.setCustomView(viewContainer);

            if(positiveText != null)
                builder.setPositiveButton(positiveText, positiveListener);
            if(negativeText != null)
                builder.setNegativeButton(negativeText, negativeListener);
            // builder.show() both shows the dialog and returns it. The touch-outside and
            // cancelable flags are applied after the dialog is already visible, and
            // setCancelable(false) stops the back key from closing it.
            helper.dialog = builder.show();
            helper.dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            helper.dialog.setCancelable(false);
        }
    }
}
