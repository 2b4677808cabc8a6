package unnamed;

import android.widget.TextView;

import com.taobao.movie.android.home.R;

/**
 * A plain title row above a list section (e.g. the production count of an artiste).
 */
public class SectionTitleItem extends BaseCouponItem<SectionTitleItem.TitleData> {

    public SectionTitleItem(TitleData data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tagitem;
    }

    @Override
    protected void bindView(ItemViewHolder holder) {
        TextView title = (TextView) holder.findViewById(R.id.tag_name);
        title.setText(data != null ? data.title : "");
    }

    /** The title text of the row. */
    public static class TitleData {
        public String title;

        public TitleData(String title) {
            this.title = title;
        }
    }
}
