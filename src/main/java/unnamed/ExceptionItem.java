/*
 * List row that shows an optional hint and button. A Builder serves as the item's data, and
 * binding copies its texts and listeners onto the row's views.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.taobao.movie.combolist.R;

public class ExceptionItem extends BaseItem2<ExceptionItem.Builder> {
    public ExceptionItem(Builder data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_exception;
    }

    @Override
    public void onItemBind(ViewHolder viewHolder) {
        // The whole row gets the hint listener. An empty or null hint leaves the hint view's
        // visibility as the layout or an earlier bind left it.
        if (data != null) {
            viewHolder.itemView.setOnClickListener(data.hintClickListener);
            TextView hint = (TextView) viewHolder.findView(R.id.item_empty_hint);
            Button button = (Button) viewHolder.findView(R.id.item_empty_btn);
            if (!TextUtils.isEmpty(data.hint)) {
                hint.setText(data.hint);
                hint.setVisibility(View.VISIBLE);
            }
            // If buttonVisible is true but buttonText is empty, the button is left untouched; only
            // buttonVisible false hides it.
            if (data.buttonVisible) {
                if (!TextUtils.isEmpty(data.buttonText)) {
                    button.setText(data.buttonText);
                    button.setVisibility(View.VISIBLE);
                    button.setOnClickListener(data.buttonClickListener);
                }
            } else {
                button.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The setters return this so calls can be chained. buttonVisible starts true, and the
     * enclosing item reads the private listeners directly.
     */
    public static class Builder {
        public String hint;
        public String buttonText;
        public boolean buttonVisible = true;
        private View.OnClickListener buttonClickListener;
        private View.OnClickListener hintClickListener;

        public Builder setHint(final String hint) {
            this.hint = hint;
            return this;
        }

        public Builder setButtonText(final String buttonText) {
            this.buttonText = buttonText;
            return this;
        }

        public Builder setButtonVisible(final boolean buttonVisible) {
            this.buttonVisible = buttonVisible;
            return this;
        }

        public Builder setButtonClickListener(final View.OnClickListener buttonClickListener) {
            this.buttonClickListener = buttonClickListener;
            return this;
        }

        public Builder setHintClickListener(View.OnClickListener hintClickListener) {
            this.hintClickListener = hintClickListener;
            return this;
        }
    }
}
