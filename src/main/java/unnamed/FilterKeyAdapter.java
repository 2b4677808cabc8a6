/*
 * Adapter for a grid of single-choice filter keys, where each item view's tag holds a Boolean
 * selected flag. setKeys copies the given keys and remembers the selected key. getView resets each
 * view to unselected, then highlights it and fires the callback if its key matches. Taps go
 * through KeyItemClickListener to updateSelection, which either clears the tapped item or clears
 * every selected sibling before highlighting it, so one item at a time looks selected.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.movie.android.R;

import java.util.ArrayList;
import java.util.List;

public class FilterKeyAdapter extends BaseAdapter {
    private Context context;
    List<String> keys;
    KeyClickCallback keyClickCallback;
    private String selectedKey;

    public FilterKeyAdapter(Context context, KeyClickCallback keyClickCallback) {
        this.context = context;
        this.keyClickCallback = keyClickCallback;
        keys = new ArrayList<>();
    }

    /**
     * Keys are copied into the adapter's own list, so a null or empty argument leaves the grid
     * empty; callers then call notifyDataSetChanged themselves.
     */
    public void setKeys(List<String> keys, String selectedKey) {
        this.keys.clear();
        if (keys != null && keys.size() > 0) {
            this.keys.addAll(keys);
        }
        this.selectedKey = selectedKey;
    }

    @Override
    public int getCount() {
        return keys == null ? 0 : keys.size();
    }

    @Override
    public Object getItem(int i) {
        // Items are not exposed this way; other classes read keys directly.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        View contentV;
        if (convertView == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            contentV = layoutInflater.inflate(R.layout.filter_window_item, null);
        } else {
            contentV = convertView;
            // Recycled views are set back to the unselected look, since the view may have shown a
            // selected key before.
            DisplayUtils.setViewBackground(contentV, context.getResources().getDrawable(R.drawable.cinema_key_grey_white_bg));
            TextView recycledItem = contentV.findViewById(R.id.oscar_cinema_search_key_item);
            recycledItem.setTextColor(context.getResources().getColor(R.color.color_50505a));
        }
        contentV.setTag(false);
        TextView keyItem = contentV.findViewById(R.id.oscar_cinema_search_key_item);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) keyItem.getLayoutParams();
        // Four columns share the screen width minus 54 dp. For example, a 1080 px width with 54 dp
        // converting to 162 px gives (1080 - 162) / 4 = 229 px per item.
        layoutParams.width = (int) ((context.getResources().getDisplayMetrics().widthPixels - DeviceInfo3.dipToPx(54.0F)) / 4.0F);
        keyItem.setLayoutParams(layoutParams);
        keyItem.setText(keys.get(i));
        // A match is handled like a user selection: the callback gets select true during
        // rendering, not only on taps.
        if (TextUtils.equals(selectedKey, keys.get(i))) {
            if (keyClickCallback != null) {
                keyClickCallback.OnItemClick(contentV, keys.get(i), true);
            }
            updateSelection(contentV, keys.get(i), true);
        }
        contentV.setOnClickListener(new KeyItemClickListener(this, contentV, i));
        return contentV;
    }


    /**
     * onlyToSelect true means the call can only select; false lets a tap on an already selected
     * view unselect it.
     */
    final void updateSelection(View contentV, String key, boolean onlyToSelect) {
        if (contentV == null) {
            return;
        }
        boolean isSelected = (boolean) contentV.getTag();
        boolean onlyToUnselect = isSelected && !onlyToSelect;
        if (onlyToUnselect) {
            DisplayUtils.setViewBackground(contentV, context.getResources().getDrawable(R.drawable.cinema_key_grey_white_bg));
            TextView keyItem = contentV.findViewById(R.id.oscar_cinema_search_key_item);
            keyItem.setTextColor(context.getResources().getColor(R.color.color_50505a));
            this.selectedKey = "";
        } else {
            // Any exception while clearing siblings, such as a sibling without a Boolean tag, is
            // swallowed, and the view is still highlighted.
            try {
                ViewGroup parent = (ViewGroup) contentV.getParent();
                if (parent != null) {
                    int childCount = parent.getChildCount();
                    for (int j = 0; j < childCount; j++) {
                        View child = parent.getChildAt(j);
                        if ((boolean) child.getTag()) {
                            DisplayUtils.setViewBackground(child, context.getResources().getDrawable(R.drawable.cinema_key_grey_white_bg));
                            TextView keyItem = child.findViewById(R.id.oscar_cinema_search_key_item);
                            keyItem.setTextColor(context.getResources().getColor(R.color.color_50505a));
                            child.setTag(false);
                        }
                    }
                }
            } catch (Exception e) {
            }
            DisplayUtils.setViewBackground(contentV, context.getResources().getDrawable(R.drawable.cinema_key_red_pink_bg));
            TextView keyItem = contentV.findViewById(R.id.oscar_cinema_search_key_item);
            keyItem.setTextColor(context.getResources().getColor(R.color.color_ff2c43));
            this.selectedKey = key;
        }
        // Stores the new state: false after unselecting, true after selecting.
        contentV.setTag(!onlyToUnselect);
    }

    public interface KeyClickCallback {
        /* select is false when the item is deselected */
        void OnItemClick(View v, String key, boolean select);
    }
}
