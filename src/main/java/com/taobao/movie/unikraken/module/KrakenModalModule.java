/*
 * Shows native toasts and alert, confirm and prompt dialogs for script calls, and reports the
 * chosen button or the typed text back through JSCallback. Each method parses its JSONObject
 * inside a try block; a parse failure is logged, and the defaults already assigned are kept. The
 * UI is then built on the context that prepareMethods returns. One Toast is created once and
 * reused for later messages. Every dialog passes through trackDialog, which keeps the latest one
 * so that destroy can dismiss it if it is still showing.
 */
package com.taobao.movie.unikraken.module;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.unikraken.api.annotation.JSMethod;
import com.alibaba.unikraken.api.extension.AbsKrakenModule;
import com.alibaba.unikraken.api.inter.JSCallback;
import com.taobao.movie.appinfo.MovieAppInfo;

import java.util.HashMap;
import java.util.Map;

import unnamed.KrakenLogger;

public class KrakenModalModule extends AbsKrakenModule {
    public static final String NAME = "modal";

    /**
     * Created on the first toast call and only updated after that, so back-to-back messages
     * replace the text of one Toast instead of stacking several.
     */
    private Toast toast;
    public static final String MESSAGE = "message";
    public static final String DURATION = "duration";
    public static final String RESULT = "result";
    public static final String DATA = "data";
    public static final String OK_TITLE = "okTitle";
    public static final String CANCEL_TITLE = "cancelTitle";
    public static final String CANCEL = "Cancel";
    public static final String DEFAULT = "default";
    public static final String OK = "OK";
    /**
     * The most recently shown dialog, or null once that dialog has been dismissed; only
     * trackDialog sets it, and destroy reads it.
     */
    private Dialog dialog;

    /**
     * Exposed to scripts as "show". The callback receives "success" only after the toast is shown;
     * every early return leaves the callback uncalled.
     */
    @JSMethod(alias = "show")
    public void toast(JSONObject jsonObject, JSCallback jsCallback) {
        String msg = "";
        int length = 0;
        // Threshold for a long toast: a duration of 4 or more gives LENGTH_LONG, while 3, 0 or a
        // missing key gives LENGTH_SHORT.
        int durL = 3;
        try {
            if (jsonObject != null) {
                msg = jsonObject.getString(MESSAGE);
                if (jsonObject.containsKey(DURATION)) {
                    length = jsonObject.getInteger(DURATION);
                }
            }
        } catch (Throwable e) {
            // If reading the duration throws, msg has already been read, so the toast still shows,
            // with the short length.
            KrakenLogger.log("[KrakenModalModule] ", e);
        }
        // A null object, a missing message key and an empty string all stop here.
        if (TextUtils.isEmpty(msg)) {
            KrakenLogger.log("[KrakenModalModule] toast param parse is null ", msg);
            return;
        }
        boolean isLong = false;
        if (length > durL) {
            isLong = true;
        }


        // The context is needed only when the Toast is first built. If prepareMethods returns
        // null, the application context is used instead.
        if (toast == null) {
            Context context = prepareMethods();
            if (context == null) {
                context = MovieAppInfo.getInstance().getContext();
            }
            toast = Toast.makeText(context, msg, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        } else {
            // A reused Toast must have both its duration and its text reset, because the earlier
            // call may have used a different length.
            toast.setDuration(isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            toast.setText(msg);
        }
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();

        jsCallback.invoke("success");

    }

    /**
     * The one accessor for the module's context. toast treats a null result as a signal to fall
     * back, and the dialog methods require the result to be an Activity.
     */
    private Context prepareMethods() {
        return c();
    }

    /**
     * One button, and jsCallback gets its title ("OK" by default). Without an Activity context it
     * returns without calling back.
     */
    public void alert(JSONObject jsonObject, final JSCallback jsCallback) {
        if (!(prepareMethods() instanceof Activity)) {
            KrakenLogger.log("[KrakenModalModule] when call alert getContext() must instanceof Activity");
            return;
        }
        String msg = "";
        String okTitle = OK;
        try {
            if (jsonObject != null) {
                msg = jsonObject.getString(MESSAGE);
                // getString returns null when okTitle is missing, which overwrites the "OK"
                // default; the empty check before the button puts the default back.
                okTitle = jsonObject.getString(OK_TITLE);
            }
        } catch (Throwable e) {
            KrakenLogger.log("[KrakenModalModule] alert param parse error ", e);
        }
        if (TextUtils.isEmpty(msg)) {
            msg = "";
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(prepareMethods());
        builder.setMessage(msg);
        final String ok = TextUtils.isEmpty(okTitle) ? OK : okTitle;
        builder.setPositiveButton(ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (jsCallback != null) {
                    jsCallback.invoke(ok);
                }
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();

        // Recorded so that destroy can dismiss it; if the user dismisses it first, the dismiss
        // listener clears the reference.
        trackDialog(alertDialog);


    }

    /**
     * Shows two buttons, and jsCallback receives the title of the one pressed, which is "OK" or
     * "Cancel" by default. Like alert, it returns without calling back when the context is not an
     * Activity.
     */
    public void confirm(JSONObject jsonObject, final JSCallback jsCallback) {

        if (!(prepareMethods() instanceof Activity)) {
            KrakenLogger.log("[KrakenModalModule] when call confirm getContext() must instanceof Activity");
            return;
        }
        String msg = "";
        String okTitle = OK;
        String cancelTitle = CANCEL;

        try {
            if (jsonObject != null) {
                msg = jsonObject.getString(MESSAGE);
                okTitle = jsonObject.getString(OK_TITLE);
                // Each key missing from the object yields null here, and the empty checks below
                // replace it with the OK or Cancel default.
                cancelTitle = jsonObject.getString(CANCEL_TITLE);
            }

        } catch (Throwable e) {
            KrakenLogger.log("[KrakenModalModule] confirm param parse error ", e);
        }
        if (TextUtils.isEmpty(msg)) {
            msg = "";
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(prepareMethods());
        builder.setMessage(msg);
        final String ok = TextUtils.isEmpty(okTitle) ? OK : okTitle;
        cancelTitle = TextUtils.isEmpty(cancelTitle) ? CANCEL : cancelTitle;
        builder.setPositiveButton(ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (jsCallback != null) {
                    jsCallback.invoke(ok);
                }
            }
        });

        // Copied into a final local because cancelTitle is reassigned above, and the anonymous
        // listener can only capture effectively final variables.
        final String cancel = cancelTitle;
        builder.setNegativeButton(cancelTitle, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (jsCallback != null) {
                    jsCallback.invoke(cancel);
                }
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
        trackDialog(alertDialog);

    }

    /**
     * Adds an EditText prefilled with the default value. Either button invokes jsCallback with a
     * map that holds the pressed title under result and the field's text at click time under data.
     * For example, typing abc and pressing OK gives {result: OK, data: abc}.
     */
    public void prompt(JSONObject jsonObject, final JSCallback jsCallback) {
        if (!(prepareMethods() instanceof Activity)) {
            KrakenLogger.log("when call prompt getContext() must instanceof Activity");
            return;
        }
        String msg = "";
        String okTitle = OK;
        String cancelTitle = CANCEL;
        String defaultStr = "";
        try {
            if (jsonObject != null) {
                msg = jsonObject.getString(MESSAGE);
                okTitle = jsonObject.getString(OK_TITLE);
                cancelTitle = jsonObject.getString(CANCEL_TITLE);
                defaultStr = jsonObject.getString(DEFAULT);
            }
        } catch (Throwable e) {
            KrakenLogger.log("[KrakenModalModule] confirm param parse error ", e);
        }

        if (TextUtils.isEmpty(msg)) {
            msg = "";
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(prepareMethods());
        builder.setMessage(msg);

        // Built on the same Activity context as the builder. Both button listeners read its text
        // when pressed, not when the dialog is created.
        final EditText input = new EditText(prepareMethods());
        input.setText(defaultStr);
        builder.setView(input);

        final String ok = TextUtils.isEmpty(okTitle) ? OK : okTitle;
        cancelTitle = TextUtils.isEmpty(cancelTitle) ? CANCEL : cancelTitle;
        final String cancel = cancelTitle;
        builder.setPositiveButton(ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (jsCallback != null) {
                    Map<String, String> resultMap = new HashMap<>();
                    resultMap.put(RESULT, ok);
                    resultMap.put(DATA, input.getText().toString());
                    jsCallback.invoke(resultMap);
                }
            }
        }).setNegativeButton(cancelTitle, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (jsCallback != null) {
                    Map<String, String> resultMap = new HashMap<>();
                    resultMap.put(RESULT, cancel);
                    resultMap.put(DATA, input.getText().toString());
                    jsCallback.invoke(resultMap);
                }
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
        trackDialog(alertDialog);

    }

    /**
     * Keeps only the newest dialog; an older dialog still on screen is no longer referenced, so
     * destroy will not dismiss it.
     */
    private void trackDialog( Dialog dialog) {
        this.dialog = dialog;
        this.dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The identity check stops a late dismissal of an older dialog from clearing the
                // reference to a newer dialog that replaced it.
                if (KrakenModalModule.this.dialog == dialog) {
                    KrakenModalModule.this.dialog = null;
                }
            }
        });
    }

    @Override
    protected void b() {

    }

    @Override
    public void destroy() {
        // Dismisses only a tracked dialog that is still showing; after a user dismissal this field
        // is null, and the Toast is not touched.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
