/*
 * Binds an ExceptionInfo to a list item built from combolist_item_exception, showing an optional
 * hint title and an optional action button and wiring both click listeners. Callers fill
 * ExceptionInfo through its public fields and chained setters before the holder binds it.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.taobao.movie.combolist.R;

public class ExceptionItemHolder extends BaseCouponItem<ExceptionItemHolder.ExceptionInfo> {
    public ExceptionItemHolder(ExceptionInfo exceptionInfo) {
        super(exceptionInfo);
    }

    @Override
    public int getLayoutId() {
        return R.layout.combolist_item_exception;
    }

    @Override
    public void bindView(ItemViewHolder itemViewHolder) {
        // With no data the views are left exactly as they were.
        if (this.data == null) {
            return;
        }
        // A click anywhere on the item goes to rootListener, which may be null.
        itemViewHolder.itemView.setOnClickListener(((ExceptionInfo) this.data).rootListener);
        TextView textView = (TextView) itemViewHolder.findViewById(R.id.item_empty_hint);
        Button button = (Button) itemViewHolder.findViewById(R.id.item_empty_btn);
        // 0 is View.VISIBLE and 8 is View.GONE. An empty title hides the hint.
        if (!TextUtils.isEmpty(((ExceptionInfo) this.data).title)) {
            textView.setText(((ExceptionInfo) this.data).title);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
        if (((ExceptionInfo) this.data).showButton) {
            // If showButton is true but buttonText is empty, the button's text, visibility and
            // listener are all left unchanged.
            if (!TextUtils.isEmpty(((ExceptionInfo) this.data).buttonText)) {
                button.setText(((ExceptionInfo) this.data).buttonText);
                button.setVisibility(View.VISIBLE);
                button.setOnClickListener(((ExceptionInfo) this.data).buttonListener);
            }
        } else {
            button.setVisibility(View.GONE);
        }
    }

    public static class ExceptionInfo {
        private View.OnClickListener buttonListener;
        public String buttonText;
        /**
         * Defaults to true, so the button appears whenever buttonText is set and the flag is not
         * cleared.
         */
        public boolean showButton = true;
        private View.OnClickListener rootListener;
        public String title;

        /**
         * Both setters return this so calls can be chained.
         */
        public ExceptionInfo setButtonListener(View.OnClickListener onClickListener) {
            this.buttonListener = onClickListener;
            return this;
        }

        public ExceptionInfo setRootListener(View.OnClickListener onClickListener) {
            this.rootListener = onClickListener;
            return this;
        }
    }
}
