/*
 * List adapter that shows gift items with an image, title, quantity, availability label and check
 * box. Rows are inflated once and recycled through a GiftViewHolder kept in the view's tag. Each
 * getView refreshes the row from the item at that position and rebinds the check listener.
 * Selection is stored on each GiftItem, so it survives row recycling.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.tao.purchase.core.R;

import java.util.List;

import pnf.this_.object.does.not.Exist;

public class GiftListAdapter extends BaseAdapter {

    public Context context;

    /**
     * The adapter keeps the caller's list reference, and getCount and getView read it directly.
     */
    public List<GiftItem> gifts;


    public GiftListAdapter(Context context, List<GiftItem> gifts) {
        this.context = context;
        this.gifts = gifts;
    }


    @Override
    public int getCount() {
        Exist.mark(Exist.check() ? 1 : 0);
        return gifts.size();
    }


    @Override
    public Object getItem(int position) {
        Exist.mark(Exist.check() ? 1 : 0);
        return gifts.get(position);
    }


    @Override
    public long getItemId(int position) {
        Exist.mark(Exist.check() ? 1 : 0);
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Exist.mark(Exist.check() ? 1 : 0);
        GiftViewHolder holder;
        // Only a fresh row gets its child lookups, checkbox drawable and click listener; recycled
        // rows keep all of these.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.purchase_gift_item, null);
            holder = new GiftViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.iv_item);
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.subtitle = (TextView) convertView.findViewById(R.id.tv_subtitle);
            holder.quantity = (TextView) convertView.findViewById(R.id.tv_quantity);

            holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_check);
            holder.checkBox.setButtonDrawable(R.drawable.purchase_checkbox_bg);
            // The holder goes into the tag so recycled rows skip findViewById, and the row click
            // listener reuses the same holder.
            convertView.setTag(holder);

            convertView.setOnClickListener(new GiftItemClickListener(this, holder));
        }
        GiftItem item = gifts.get(position);
        holder = (GiftViewHolder) convertView.getTag();

        // The ImageView's declared layout width and height are passed as the target size for the
        // image load.
        ImageLoader.load(item.getImageUrl(), holder.image.getLayoutParams().width, holder.image.getLayoutParams().height, holder.image);

        holder.title.setText(item.getTitle());
        holder.quantity.setText("x" + item.getQuantity());
        boolean valid = item.isAvailable();
        // Unavailable gifts get the second label and an INVISIBLE box, which still takes its space
        // so the row layout does not shift.
        holder.subtitle.setText(valid ? "赠品" : "已领完");
        if (valid) {
            holder.checkBox.setVisibility(View.VISIBLE);
        } else {
            holder.checkBox.setVisibility(View.INVISIBLE);
        }
        // The old listener is removed before syncing the box. Otherwise setChecked on a recycled
        // row would fire the listener of the previously shown item and flip that item's selection.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(item.isSelected());

        holder.checkBox.setOnCheckedChangeListener(new GiftCheckListener(this, item));

        return convertView;
    }


    static class GiftViewHolder {

        ImageView image;

        TextView title;

        TextView subtitle;

        TextView quantity;

        CheckBox checkBox;

    }

}
