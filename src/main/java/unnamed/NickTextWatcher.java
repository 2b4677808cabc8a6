/*
 * Recomputes the nickname's length in GBK bytes after each edit and updates the done button, the
 * tip text and color, and the clear button. The length is stored on the activity, and a three-way
 * range check sets the tip and disables the button. After that, the format check alone decides
 * whether the button is enabled and which color the tip gets. The clear button is hidden while the
 * field is empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.taobao.movie.android.R;
import com.taobao.movie.android.app.profile.ui.EditorUserNickActivity;

import java.io.UnsupportedEncodingException;

public class NickTextWatcher implements TextWatcher {
    final EditorUserNickActivity activity;

    public NickTextWatcher(EditorUserNickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int arg1, int arg2, int arg3) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        //获得用户编辑框中的昵称
        String nickText = EditorUserNickActivity.callGetNickText(activity);

        /*
         * 算出用户的昵称长度（GBK字节数）
          */
        try {
            // GBK counts an ASCII character as one byte and a Chinese character as two, so "ab"
            // gives 2 and a two-character Chinese name gives 4.
            byte[] bytes = nickText.getBytes("GBK");
            EditorUserNickActivity.setNickLength(activity, bytes.length);
        } catch (UnsupportedEncodingException e) {
            // If the runtime does not support GBK, this falls back to the char count.
            EditorUserNickActivity.setNickLength(activity, nickText.length());
        }
        /*
          根据昵称长度来判断，长度在2~25范围内，否则做出提示
          */
        if (EditorUserNickActivity.getNickLength(activity) < 2) {
            // This branch covers lengths below 2 bytes, for example an empty field or a single
            // ASCII letter.
            EditorUserNickActivity.getDoneButton(activity).setEnabled(false);
            EditorUserNickActivity.getUpdateTipView(activity).setText("至少需要1个字");
            EditorUserNickActivity.getUpdateTipView(activity).setTextColor(activity.getResources().getColor(R.color.common_gray_color));
        } else if (EditorUserNickActivity.getNickLength(activity) <= 25
                && EditorUserNickActivity.getNickLength(activity) >= 2) {
            EditorUserNickActivity.getDoneButton(activity).setEnabled(false);
            // The changed flag is consumed here: the default prompt shows once, and later in-range
            // edits show the length rule instead.
            if (EditorUserNickActivity.isNickChanged(activity)) {
                EditorUserNickActivity.getUpdateTipView(activity).setText("设置我的昵称");
                EditorUserNickActivity.setNickChanged(activity, false);
            } else {
                EditorUserNickActivity.getUpdateTipView(activity).setText("昵称长度为1到12个字");
            }
            EditorUserNickActivity.getUpdateTipView(activity).setTextColor(activity.getResources().getColor(R.color.common_gray_color));
        } else {
            // This branch covers lengths over 25 bytes; for example, 13 Chinese characters give
            // 26.
            EditorUserNickActivity.getDoneButton(activity).setEnabled(false);
            EditorUserNickActivity.getUpdateTipView(activity).setText("最多只能输入12个字");
            EditorUserNickActivity.getUpdateTipView(activity).setTextColor(activity.getResources().getColor(R.color.common_red_color));
        }

        /*
          检查用户输入的昵称格式是否正确，是否包围非法字符
          */
        if (!EditorUserNickActivity.callCheckNickFormat(activity, nickText)) {
            // This runs after the range check for every input, so it overrides the button state
            // and tip color set above.
            EditorUserNickActivity.getDoneButton(activity).setEnabled(false);
            EditorUserNickActivity.getUpdateTipView(activity).setTextColor(activity.getResources().getColor(R.color.common_red_color));
        } else {
            EditorUserNickActivity.getDoneButton(activity).setEnabled(true);
            EditorUserNickActivity.getUpdateTipView(activity).setTextColor(activity.getResources().getColor(R.color.common_text_color2));
        }

        /*
          控制界面清除按钮的状态
         */
        if (TextUtils.isEmpty(nickText)) {
            EditorUserNickActivity.getClearView(activity).setVisibility(View.GONE);
        } else if (EditorUserNickActivity.getClearView(activity).getVisibility() == View.GONE) {
            // The view is only switched to visible when it is currently gone, which avoids a
            // redundant call on each keystroke.
            EditorUserNickActivity.getClearView(activity).setVisibility(View.VISIBLE);
        }
    }
}
