/*
 * Shows an array of channel names as plain TextView rows, in array order, and uses the row
 * position as the item id.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/** The pay channels in their order, one name per row. */
public class PaymentChannelAdapter extends BaseAdapter {
    private final Context context;
    private String[] channels = new String[0];

    public PaymentChannelAdapter(Context context) {
        this.context = context;
    }

    public void setChannels(String[] channels) {
        // A null array becomes empty, so getCount returns 0 instead of throwing.
        this.channels = channels != null ? channels : new String[0];
    }

    @Override
    public int getCount() {
        return channels.length;
    }

    @Override
    public String getItem(int position) {
        return channels[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused only when it is a TextView; any other view is replaced by a
        // new, unstyled TextView.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setText(channels[position]);
        return view;
    }
}
