/*
 * Feeds a list with SettingsItem rows and draws each one as a single TextView whose text depends
 * on the row's kind. setItems copies the given list, so later changes to the caller's list appear
 * only after another setItems. The adapter does not itself tell the list that its data changed.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** The deduct settings list: a header row shows its text, a link row its title, subtitle and status. */
public class DeductMainListAdapter extends BaseAdapter {
    private final Context context;
    private List<SettingsItem> items = new ArrayList<SettingsItem>();

    public DeductMainListAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<SettingsItem> items) {
        // A null list becomes an empty one, so getCount returns 0 instead of throwing.
        this.items = items != null ? new ArrayList<SettingsItem>(items) : new ArrayList<SettingsItem>();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public SettingsItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a TextView is recycled; any other convertView is dropped and a new view is made.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        SettingsItem item = items.get(position);
        if (item instanceof DeductGroupHeaderItem) {
            view.setText(((DeductGroupHeaderItem) item).getDesc());
        } else if (item instanceof DeductLinkItem) {
            DeductLinkItem link = (DeductLinkItem) item;
            StringBuilder sb = new StringBuilder();
            sb.append(link.getTitle());
            if (link.getSubTitle() != null && link.getSubTitle().length() > 0) {
                sb.append('\n').append(link.getSubTitle());
            }
            if (link.getStatus() != null && link.getStatus().length() > 0) {
                sb.append('\n').append(link.getStatus());
            }
            // The title comes first, then the subtitle and the status, each on a new line when
            // non-empty. A null title shows as "null".
            view.setText(sb);
        }
        return view;
    }
}
