/*
 * Binds a list row that shows a done count and, for other users' lists, a tappable count of
 * uncommented items that opens the watched list. Both counts live in an UncommentCounts object
 * held as the inherited data field. setCounts writes to that object, and the getters read it
 * through its static accessors. The hint text and which views appear depend on isSelf,
 * showWantedOnly and whether userId equals currentUserId.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.home.R;

public class UncommentItem extends BaseCouponItem<UncommentItem.UncommentCounts> implements View.OnClickListener {
    /**
     * When InstrumentAPI supports a method's key, the call goes to the surgeon dispatcher and the
     * method's body is skipped.
     */
    private static transient ISurgeon $surgeonFlag;

    private String userId, currentUserId;
    /**
     * Selects the privacy hint and hides the uncomment link, which appears only when this is
     * false.
     */
    private boolean isSelf;
    /**
     * When true, the hint is hidden and the done count is labeled as films awaiting review,
     * whatever isSelf is.
     */
    private boolean showWantedOnly;


    public UncommentItem(UncommentCounts counts, String userId, String currentUserId, boolean isSelf, boolean showWantedOnly) {
        super(counts);
        this.userId = userId;
        this.currentUserId = currentUserId;
        this.isSelf = isSelf;
        this.showWantedOnly = showWantedOnly;
    }

    @Override
    protected void bindView(ItemViewHolder holder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, holder});
            return;
        }

        // Returns early on a null holder or missing count views, leaving every view unchanged.
        if (holder == null) {
            return;
        }
        final Resources resources = holder.itemView.getResources();
        final TextView wantedFilmNum = (TextView) holder.findViewById(R.id.wanted_film_num);
        final TextView wantedFilmNumTip = (TextView) holder.findViewById(R.id.wanted_film_num_tip);
        if (wantedFilmNum == null || wantedFilmNumTip == null) {
            return;
        }
        if (showWantedOnly) {
            wantedFilmNumTip.setVisibility(View.INVISIBLE);
            // For example, a done count of 3 is shown as "3部影片待评价".
            wantedFilmNum.setText(UncommentCounts.getDoneCount(data) + "部影片待评价");
        } else {
            // The privacy hint needs isSelf plus a non-empty userId equal to currentUserId. isSelf
            // with an empty or different id falls to the last branch and hides the hint.
            if (isSelf && !TextUtils.isEmpty(userId) && userId.equals(currentUserId)) {
                wantedFilmNumTip.setText("（仅展示评过的电影，他人不会看到你的购票记录）");
                wantedFilmNumTip.setVisibility(View.VISIBLE);
            } else if (!isSelf) {
                wantedFilmNumTip.setText("（购过票或写影评标记看过）");
                wantedFilmNumTip.setVisibility(View.VISIBLE);
            } else {
                wantedFilmNumTip.setVisibility(View.INVISIBLE);
            }
            // Joins "共", the count and "部", so 12 becomes "共12部".
            wantedFilmNum.setText(StringBuilderUtil2.createBuilder("共").append(UncommentCounts.getDoneCount(data)).append("部").toString());
        }
        final TextView uncommentNum = (TextView) holder.findViewById(R.id.uncomment_num);
        final View arrow = holder.findViewById(R.id.arrow);
        // The link shows only when isSelf is false and the uncomment count is positive. Both the
        // count and the arrow use this item as their click listener, so a tap on either opens the
        // list.
        if (!isSelf) {
            if (UncommentCounts.getUncommentCount(data) > 0) {
                uncommentNum.setText(resources.getString(R.string.oscar_uncomment_num, UncommentCounts.getUncommentCount(data)));
                uncommentNum.setVisibility(View.VISIBLE);
                arrow.setVisibility(View.VISIBLE);
                uncommentNum.setOnClickListener(this);
                arrow.setOnClickListener(this);
                // An exposure event is logged on each bind that shows the link, but only when the
                // context is a BaseActivity.
                if (holder.itemView.getContext() instanceof BaseActivity) {
                    ((BaseActivity) holder.itemView.getContext()).onUTButtonClick("UnCommentEnterDisplay");
                }
            } else {
                // A zero or negative count hides both views with GONE, so they also give up their
                // space.
                uncommentNum.setVisibility(View.GONE);
                arrow.setVisibility(View.GONE);
            }
        } else {
            uncommentNum.setVisibility(View.GONE);
            arrow.setVisibility(View.GONE);
        }
    }

    public long getDoneCount() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Long) surgeon.surgeon$dispatch("2", new Object[]{this});
        }

        // Reads from the same data object that bindView displays.
        return UncommentCounts.getDoneCount(data);
    }

    public int getUncommentCount() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Integer) surgeon.surgeon$dispatch("3", new Object[]{this});
        }

        return UncommentCounts.getUncommentCount(data);
    }

    public void setCounts(long doneCount, int unCommentCount) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, doneCount, unCommentCount});
            return;
        }

        // Writes into the shared data object. The displayed text changes only on the next
        // bindView.
        UncommentCounts.setDoneCount(data, doneCount);
        UncommentCounts.setUncommentCount(data, unCommentCount);
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (Integer) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return R.layout.oscar_film_frag_list_done_num_item;
    }

    @Override
    public void onClick(View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, v});
            return;
        }

        // Opens the watched list with the boolean "uncommentlist" set to true, then logs a click
        // event if the context is a BaseActivity.
        Bundle bundle = BundleFactory3.createBooleanBundle("uncommentlist", true);
        MovieNavigator.gotoActionAuto(v.getContext(), "watchedlist", bundle);
        if (v.getContext() instanceof BaseActivity) {
            ((BaseActivity) v.getContext()).onUTButtonClick("UnCommentEnterClick");
        }
    }

    /**
     * Mutable holder for the two counts. Outside code reaches the fields only through the
     * package-level static helpers below, and each helper throws NullPointerException for a null
     * holder.
     */
    public static class UncommentCounts {
        private long doneCount;
        private int uncommentCount;

        public UncommentCounts(long doneCount, int uncommentCount) {
            this.doneCount = doneCount;
            this.uncommentCount = uncommentCount;
        }

        static long getDoneCount(UncommentCounts uncommentCounts) {
            return uncommentCounts.doneCount;
        }

        static int getUncommentCount(UncommentCounts uncommentCounts) {
            return uncommentCounts.uncommentCount;
        }

        static void setDoneCount(UncommentCounts uncommentCounts, long doneCount) {
            uncommentCounts.doneCount = doneCount;
        }

        static void setUncommentCount(UncommentCounts uncommentCounts, int uncommentCount) {
            uncommentCounts.uncommentCount = uncommentCount;
        }
    }
}
