/*
 * List item that shows either a loading indicator or a description text, based on an integer
 * state. In state 1 showProgress runs and in state 2 showDescription runs. The first bind in state
 * 0 fires the external listener once and moves to 1, setState switches states from outside, and a
 * click in state 2 starts loading again. Every method can be taken over by the surgeon hook under
 * its own key.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.home.R;

public class StickyLoadItem extends BaseCouponItem<String> implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    private View.OnClickListener clickListener;
    public TextView desText;
    public View loadingContainer;
    /**
     * Stays -1 only until the constructor sets it to 0.
     */
    private int state = -1;

    public StickyLoadItem(String str, int i, boolean z, View.OnClickListener onClickListener) {
        super(str, i, z);
        this.clickListener = onClickListener;
        this.state = 0;
    }

    /**
     * Two hook checks run here. Key 1 replaces the whole method. Key 5 replaces only the view
     * lookup, and the listener and state logic below still run. loadingContainer and desText must
     * be set before showProgress or showDescription, because both dereference them.
     */
    @Override
    protected void bindView(ItemViewHolder itemViewHolder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, itemViewHolder});
            return;
        }
        ISurgeon surgeon1 = $surgeonFlag;
        if (InstrumentAPI.support(surgeon1, "5")) {
            surgeon1.surgeon$dispatch("5", new Object[]{this, itemViewHolder});
        } else {
            this.loadingContainer = itemViewHolder.findViewById(R.id.stiky_progressbar_container);
            this.desText = (TextView) itemViewHolder.findViewById(R.id.stiky_loading_des);
            ProgressBar progressBar = (ProgressBar) itemViewHolder.findViewById(R.id.stiky_loading_item);
        }
        // Only a bind in state 0 fires the listener and moves to state 1, so later rebinds do not
        // fire it again. A rebind does restore the visibility that matches the current state.
        this.viewHolder.itemView.setOnClickListener(this);
        View.OnClickListener onClickListener = this.clickListener;
        if (onClickListener != null) {
            View clickTarget = this.viewHolder.itemView;
            if (clickTarget != null && this.state == 0) {
                onClickListener.onClick(clickTarget);
                this.state = 1;
            }
        }
        if (this.state == 1) {
            showProgress();
        }
        if (this.state == 2) {
            showDescription();
        }
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (Integer) surgeon.surgeon$dispatch("6", new Object[]{this});
        }
        return R.layout.stiky_load_item;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, view});
            return;
        }
        // Only state 2 reacts: it shows progress, moves to 1 and fires the listener again. Clicks
        // in state 0 or 1 are ignored.
        int i = this.state;
        if (i != 1 && i == 2) {
            showProgress();
            this.state = 1;
            View.OnClickListener onClickListener = this.clickListener;
            if (onClickListener != null) {
                onClickListener.onClick(view);
            }
        }
    }

    /**
     * Views must already be bound before calling this with 1 or 2, since the show methods use the
     * view fields. Other values only store the state.
     */
    public void setState(int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, i});
            return;
        }
        this.state = i;
        if (i == 1) {
            showProgress();
        }
        if (this.state == 2) {
            showDescription();
        }
    }

    /**
     * INVISIBLE, unlike GONE, keeps the layout space, so switching between the two views does not
     * change the item's size.
     */
    protected void showDescription() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        this.loadingContainer.setVisibility(View.INVISIBLE);
        this.desText.setVisibility(View.VISIBLE);
    }

    protected void showProgress() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        this.loadingContainer.setVisibility(View.VISIBLE);
        this.desText.setVisibility(View.INVISIBLE);
    }
}
