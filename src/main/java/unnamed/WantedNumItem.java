/*
 * List row that puts WantedNumData's title into wanted_film_num and, when non-zero, applies its
 * background resource and text colour.
 */
package unnamed;

import android.widget.TextView;

import com.taobao.movie.android.R;

/**
 * 想看数 item
 */
public class WantedNumItem extends BaseItem2<WantedNumItem.WantedNumData> {

    public WantedNumItem(WantedNumData data) {
        super(data);
    }

    @Override
    public void onItemBind(ViewHolder holder) {
        TextView view = (TextView) holder.findView(R.id.wanted_film_num);
        // Binding assumes non-null data; 0 means keep the layout's own value, so colour 0 itself
        // can never be applied.
        if (data.backgroundRes != 0)
            holder.itemView.setBackgroundResource(data.backgroundRes);
        view.setText(data.title);
        if (data.textColor != 0)
            view.setTextColor(data.textColor);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_film_frag_list_wanted_num_item;
    }

    public static class WantedNumData {
        private String title;
        private int backgroundRes;
        private int textColor;

        /**
         * The constructor leaves both extras at 0, so rows built this way show only the title.
         */
        public WantedNumData(String title) {
            this.title = title;
            backgroundRes = 0;
            textColor = 0;
        }
    }
}
