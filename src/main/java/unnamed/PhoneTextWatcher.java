/*
 * Keeps the done button enabled only while the phone field has text, and rewrites the field with
 * PhoneEncoder's form of the number whenever that form differs from what was typed.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.taobao.movie.android.app.profile.ui.EditorUserPhoneActivity;

/**
 * 手机输入框文本改变监听器
 *
 */
public class PhoneTextWatcher implements TextWatcher {
    final EditorUserPhoneActivity activity;

    public PhoneTextWatcher(EditorUserPhoneActivity activity) {
        this.activity = activity;

    }


    @Override
    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

    }

    @Override
    public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
        String phone = s.toString();
        if (TextUtils.isEmpty(phone)) {
            EditorUserPhoneActivity.getDoneView(activity).setEnabled(false);
        } else {
            // The current state is checked first, so setEnabled is only called when the state
            // actually changes.
            if (!EditorUserPhoneActivity.getDoneView(activity).isEnabled()) {
                EditorUserPhoneActivity.getDoneView(activity).setEnabled(true);
            }
            String encPhone = PhoneEncoder.encode(phone);
            // setText fires this watcher again. On that call no rewrite happens if encoding leaves
            // the text unchanged, and the cursor is moved to the end.
            if (!TextUtils.isEmpty(encPhone) && !encPhone.equals(phone)) {
                EditorUserPhoneActivity.getPhoneInput(activity).setText(encPhone);//重新显示手机号
                EditorUserPhoneActivity.getPhoneInput(activity).setSelection(encPhone.length());//保持光标在最末尾
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        TextUtils.isEmpty(s.toString());
    }
}
