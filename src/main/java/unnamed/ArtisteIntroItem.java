/*
 * Binds an artiste's introduction text into an expandable text view inside a list item, and
 * reports each expand action through the owning fragment's click tracking. Each method first
 * checks its static hook flag for its own key. When the key is supported, the method hands the
 * call and its arguments to the hook and skips the local body.
 */
package unnamed;

import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.component.BaseFragment;
import com.taobao.movie.android.commonui.widget.ExpandableTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ArtisteMo;

public class ArtisteIntroItem extends BaseCouponItem<ArtisteMo> {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Kept from construction and used only to report the expand click.
     */
    private BaseFragment fragment;

    public ArtisteIntroItem(ArtisteMo artisteMo, BaseFragment baseFragment) {
        super(artisteMo);
        this.fragment = baseFragment;
    }

    @Override
    protected void bindView(ItemViewHolder itemViewHolder) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, itemViewHolder});
            return;
        }
        ExpandableTextView expandableTextView = (ExpandableTextView) itemViewHolder.findViewById(R.id.artiste_intro);
        // Doubles every line break so that paragraphs are spaced apart, then trims the result. A
        // null introduction makes this throw.
        expandableTextView.setText(((ArtisteMo) this.data).introduction.replace("\n", "\n\n").trim());
        expandableTextView.setOnExpandStateChangeListener(new ExpandableTextView.OnExpandStateChangeListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override // com.taobao.movie.android.commonui.widget.ExpandableTextView.OnExpandStateChangeListener
            public void onExpandStateChanged(TextView textView, boolean z) {
                ISurgeon iSurgeon = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon, "1")) {
                    iSurgeon.surgeon$dispatch("1", new Object[]{this, textView, Boolean.valueOf(z)});
                } else if (z) {
                    ArtisteIntroItem.this.fragment.onUTButtonClick("Artiste_Introduction_Button", ((ArtisteMo) ArtisteIntroItem.this.data).id + "");
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        ISurgeon iSurgeon = $surgeonFlag;
        // Hook key "2" can supply a different layout id; otherwise the people intro item layout is
        // used.
        return InstrumentAPI.support(iSurgeon, "2") ? ((Integer) iSurgeon.surgeon$dispatch("2", new Object[]{this})).intValue() : R.layout.people_intro_item;
    }
}
