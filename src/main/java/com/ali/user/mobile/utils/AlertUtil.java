/*
 * Builds a single-button confirmation dialog from an AlertModel by inflating a layout, filling its
 * title and content, and passing the view to an IDialogHelper to show.
 */
package com.ali.user.mobile.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ali.user.mobile.R;
import com.ali.user.mobile.helper.IDialogHelper;
import com.ali.user.mobile.model.AlertModel;

public class AlertUtil {

    public static void alertConfirm(Context context, AlertModel model, IDialogHelper iDialogHelper) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.aliuser_alert_confirm_dialog, null);
        TextView title = (TextView) dialogView.findViewById(R.id.dialog_title);
        TextView content = (TextView) dialogView.findViewById(R.id.dialog_content);
        // An empty or null title leaves the layout's own title text in place, while content is set
        // whenever it is non-null, even if empty.
        if(!TextUtils.isEmpty(model.title)){
            title.setText(model.title);
        }
        if(model.content != null){
            content.setText(model.content);
        }
        // The context must be an Activity, or this cast throws ClassCastException; the button's
        // listener does nothing.
        iDialogHelper.alert((Activity) context,"", dialogView,context.getString(R.string.aliuser_i_know), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // do nothing
            }
        },null,null,false,null);
    }
}
