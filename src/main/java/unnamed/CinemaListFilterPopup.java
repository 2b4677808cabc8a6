/*
 * Full-screen popup that lists filter items, each with a title, a count and a selected flag, and
 * reports the tapped item through a callback. The list height is fixed at construction from the
 * measured height of one row layout. setItems puts in a new list and refreshes the inner adapter,
 * which reads the popup's items field directly. Tapping the blank area dismisses the popup, and
 * showing or dismissing changes the arrow icon's text set by setArrowAndTexts.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.taobao.movie.android.R;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;

import java.util.List;

public class CinemaListFilterPopup extends PopupWindow {
    private Context context;
    private MIconfontTextView arrowIcon;
    private String dismissText;
    private String dropDownText;
    private ListView listView;
    FilterSelectCallback selectCallback;
    private FilterListAdapter listAdapter;
    /**
     * Held by reference, not copied; the adapter and the item click listener both index into it by
     * position.
     */
    List<FilterItem> items;

    public static class FilterItem {
        public String title;
        public int count;
        public boolean selected;

        public FilterItem() {
        }
    }

    public interface FilterSelectCallback {
        void onItemSelected(FilterItem data, int pos);
    }

    private void initViews() {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View contentV = layoutInflater.inflate(R.layout.suitable_cinema_filter_list, null);
        setContentView(contentV);
        listView = contentV.findViewById(R.id.filter_List);
        contentV.findViewById(R.id.blank_view).setOnClickListener(new BlankAreaClickListener(this));
        View item = layoutInflater.inflate(R.layout.cinema_filter_list_item, null);
        // Measuring with 0, 0 asks for an unspecified size, which gives the row's natural height
        // before it is attached.
        item.measure(0, 0);
        int itemHeight = item.getMeasuredHeight();
        // If the row measures zero, the list keeps its layout height and the division below is
        // skipped.
        if (itemHeight > 0) {
            // show about two thirds of the screen worth of rows, plus half a row as a scroll hint
            int rowCount = (int) ((context.getResources().getDisplayMetrics().heightPixels / itemHeight) * 0.66F);
            // Example: a 1920 px screen with 120 px rows gives 16 rows, times 0.66 truncated to
            // 10, so the list is 10.5 times 120 = 1260 px tall.
            listView.getLayoutParams().height = (int) ((rowCount + 0.5F) * itemHeight);
        }

        listAdapter = new FilterListAdapter();
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(new FilterListItemClickListener(this));

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
    }

    public void setItems(List<FilterItem> items) {
        this.items = items;
        listAdapter.notifyDataSetChanged();
    }

    public void setSelectCallback(FilterSelectCallback selectCallback) {
        this.selectCallback = selectCallback;
    }

    public CinemaListFilterPopup(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // setArrowAndTexts must have been called first, or arrowIcon is null here.
        arrowIcon.setText(dismissText);
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        arrowIcon.setText(dropDownText);
    }

    public void setArrowAndTexts(MIconfontTextView arrowIcon, String dismissText, String dropDownText) {
        this.arrowIcon = arrowIcon;
        this.dismissText = dismissText;
        this.dropDownText = dropDownText;
    }

    public class FilterListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null list shows as empty, so the list does not ask for any row from getItem or
            // getView.
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FilterItemViewHolder viewHolder;
            if (convertView != null) {
                viewHolder = (FilterItemViewHolder) convertView.getTag();
            } else {
                convertView = LayoutInflater.from(context).inflate(R.layout.cinema_filter_list_item, null);
                viewHolder = new FilterItemViewHolder();
                viewHolder.titleView = (TextView) convertView.findViewById(R.id.content);
                viewHolder.checkView = (ImageView) convertView.findViewById(R.id.selected);
                convertView.setTag(viewHolder);
            }
            FilterItem item = items.get(position);
            // Row text is the title followed by the count in full-width parentheses; for example,
            // a title with count 3 shows as title（3）.
            viewHolder.titleView.setText(item.title + "（" + item.count + "）");
            // Both branches set the visibility and the background, so a recycled row does not keep
            // the previous item's selected look.
            if (item.selected) {
                viewHolder.checkView.setVisibility(View.VISIBLE);
                convertView.setBackgroundColor(context.getResources().getColor(R.color.selected));
            } else {
                viewHolder.checkView.setVisibility(View.GONE);
                convertView.setBackgroundResource(R.drawable.list_selector);
            }
            return convertView;
        }

        public class FilterItemViewHolder {
            public TextView titleView;
            public ImageView checkView;
        }
    }
}
