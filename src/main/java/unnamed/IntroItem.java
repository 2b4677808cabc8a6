/*
 * Shows an artiste's introduction in an expandable text view after whitespace cleanup, and reports
 * each expansion to the given fragment.
 */
package unnamed;

import com.taobao.movie.android.R;
import com.taobao.movie.android.commonui.component.BaseFragment;
import com.taobao.movie.android.commonui.widget.ExpandableTextView;
import com.taobao.movie.android.integration.oscar.model.ArtisteMo;

public class IntroItem extends BaseItem2<ArtisteMo> {
    BaseFragment fragment;

    public IntroItem(ArtisteMo data, BaseFragment fragment) {
        super(data);
        this.fragment = fragment;
    }

    @Override
    public void onItemBind(ViewHolder holder) {
        ExpandableTextView textView = (ExpandableTextView) holder.findView(R.id.artiste_intro);
        // Removes all runs of ASCII or ideographic (U+3000) spaces anywhere in the text, not just
        // at the ends, then doubles newlines: "a b\nc" becomes "ab\n\nc".
        String intro = data.introduction.replaceAll("( |\u3000)+", "");
        intro = intro.replace("\n", "\n\n");
        textView.setText(intro.trim());
        textView.setOnExpandStateChangeListener(new IntroExpandListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.people_intro_item;
    }
}
