/*
 * List row shown when there is no data: it inflates item_emptydata and fills a hint text, an
 * optional button and an optional background colour from an EmptyData built with chained setters.
 * Binding goes through BaseItem2, so passing a new EmptyData to updateItemData runs onItemBind
 * again on the holder that still shows this row.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.taobao.movie.combolist.R;

@SuppressWarnings("rawtypes")
public class EmptyDataItem2 extends BaseItem2<EmptyDataItem2.EmptyData> {
    public EmptyDataItem2(EmptyData data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_emptydata;
    }

    @Override
    public void onItemBind(ViewHolder holder) {
        // A null EmptyData leaves every view exactly as the layout or an earlier binding left it.
        if (data != null) {
            TextView title = (TextView) holder.findView(R.id.item_empty_hint);
            Button button = (Button) holder.findView(R.id.item_empty_btn);
            // An empty or null title hides the hint instead of showing blank text.
            if(!TextUtils.isEmpty(data.title)){
                title.setText(data.title);
                title.setVisibility(View.VISIBLE);
            }else{
                title.setVisibility(View.GONE);
            }
            // The click listener is attached only when button text is set; without text the button
            // is hidden.
            if(!TextUtils.isEmpty(data.buttonText)){
                button.setText(data.buttonText);
                button.setVisibility(View.VISIBLE);
                button.setOnClickListener(data.clickListener);
            }else{
                button.setVisibility(View.GONE);
            }
            // Zero, the value when setBackgroundColorRes was never called, means no colour, so the
            // background is left unchanged; a positive id is resolved through the item view's
            // resources.
            if(data.backgroundColorRes > 0){
                Context context = holder.itemView.getContext();
                int color = context.getResources().getColor(data.backgroundColorRes);
                holder.itemView.setBackgroundColor(color);
            }
        }
    }

    public static class EmptyData{
        public String title;
        public String buttonText;
        /**
         * Colour and listener can be set only through the chained setters, each of which returns
         * this.
         */
        private int backgroundColorRes;
        private View.OnClickListener clickListener;

        public EmptyData setBackgroundColorRes(@ColorRes int res) {
            this.backgroundColorRes = res;
            return this;
        }
        public EmptyData setButtonText(String buttonText) {
            this.buttonText = buttonText;
            return this;
        }

        public EmptyData setTitle(String title) {
            this.title = title;
            return this;
        }

        public EmptyData setClickListener(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }
    }

}
