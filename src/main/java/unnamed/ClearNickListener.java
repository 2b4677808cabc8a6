/*
 * Click handler for the nickname clear button: it empties the nickname field and puts the tip line
 * back to its default prompt in the normal text color.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.R;
import com.taobao.movie.android.app.profile.ui.EditorUserNickActivity;

public class ClearNickListener implements View.OnClickListener {
    final EditorUserNickActivity activity;

    public ClearNickListener(EditorUserNickActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        EditorUserNickActivity.getNickEdit(activity).setText("");
        EditorUserNickActivity.getUpdateTipView(activity).setText("设置我的昵称");
        // The color is common_text_color2, the same one NickTextWatcher applies when the format
        // check passes.
        EditorUserNickActivity.getUpdateTipView(activity).setTextColor(activity.getResources().getColor(R.color.common_text_color2));

    }
}
