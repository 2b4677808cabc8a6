/*
 * Holds an array of strings and one selected string; each row is a CheckedTextView whose check
 * mark shows whether its text equals the selection. The setters do not call notifyDataSetChanged,
 * so the list keeps showing old rows until it is notified.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

/** The no-password limits to choose from, one per row; the selected one is checked. */
public class PwdFreeValueAdapter extends BaseAdapter {
    private final Context context;
    private String[] values = new String[0];
    private String selectedValue;

    public PwdFreeValueAdapter(Context context) {
        this.context = context;
    }

    public void setValues(String[] values) {
        // A null array becomes an empty one, so getCount and getView never touch null.
        this.values = values != null ? values : new String[0];
    }

    public void setSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
    }

    @Override
    public int getCount() {
        return values.length;
    }

    @Override
    public String getItem(int position) {
        return values[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused only when it is a CheckedTextView; otherwise a new one is built
        // from the stored context.
        CheckedTextView view = convertView instanceof CheckedTextView ? (CheckedTextView) convertView
                : new CheckedTextView(context);
        view.setText(values[position]);
        // Null entries are never checked, and a null selection checks no row; with values
        // {"200","500"} and selection "500", only row 1 is checked.
        view.setChecked(values[position] != null && values[position].equals(selectedValue));
        return view;
    }
}
