/*
 * Copies the phone number chosen in a list dialog into the phone input field.
 */
package unnamed;

import android.content.DialogInterface;

import com.taobao.movie.android.app.profile.ui.EditorUserPhoneActivity;

import java.util.ArrayList;

/**
 * 显示Using Phones 的点击监听器
 */
public class PhoneDialogClickListener3 implements DialogInterface.OnClickListener {
    final EditorUserPhoneActivity activity;
    final ArrayList items;

    public PhoneDialogClickListener3(EditorUserPhoneActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;

    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the tapped row's index, so items must be in dialog order and hold CharSequence
        // values, or the cast fails.
        EditorUserPhoneActivity.getPhoneInput(activity).setText((CharSequence) items.get(which));
    }
}
