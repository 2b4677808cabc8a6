/*
 * Clears the search field on tap. setText fires the field's TextWatchers, so an attached
 * SearchTextWatcher2 then restores the full region list and hides the clear button.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.taobao.movie.android.app.oscar.ui.Region.RegionListActivity;

public class ClearTextClickListener implements View.OnClickListener {
    final RegionListActivity activity;
    final EditText editText;

    public ClearTextClickListener(RegionListActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        editText.setText("");
    }
}
