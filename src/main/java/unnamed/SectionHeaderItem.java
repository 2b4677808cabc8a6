package unnamed;

import android.widget.TextView;

import com.taobao.movie.android.home.R;

/**
 * The header row of a section of a sticky list: its title; position is the header's own adapter
 * position (the rows below carry the same value) and sticky marks it as the section head.
 */
public class SectionHeaderItem extends BaseCouponItem<String> {

    public SectionHeaderItem(String title, int position, boolean sticky) {
        super(title, position, sticky);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tagitem;
    }

    @Override
    protected void bindView(ItemViewHolder holder) {
        TextView title = (TextView) holder.findViewById(R.id.tag_name);
        title.setText(data);
    }
}
