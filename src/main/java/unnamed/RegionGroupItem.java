/*
 * List row for an alphabet group header in the region list. It inflates the header layout once and
 * rebinds the letter text on every reuse.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.movie.android.R;

public class RegionGroupItem extends ValueViewFactory<String> {
    public RegionGroupItem(String item) {
        super(item);
    }

    @Override
    public View createView(View convertView, ViewGroup parent) {
        if (convertView==null) {
            Context context = parent.getContext();
            convertView = LayoutInflater.from(context).
                    inflate(R.layout.oscar_region_group_item, null);
            // Set only when inflating, so a reused view keeps this listener.
            convertView.setOnClickListener(new NoOpClickListener(this));
        }

        TextView nameView = convertView.findViewById(R.id.oscar_region_name);
        nameView.setText(item);

        return convertView;
    }

    /**
     * Two headers are equal when their letter strings are equal. LetterListener relies on this to
     * locate a header using a freshly built RegionGroupItem.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof RegionGroupItem) {
            return item.equals(((RegionGroupItem) o).item);
        }
        return false;
    }
}
