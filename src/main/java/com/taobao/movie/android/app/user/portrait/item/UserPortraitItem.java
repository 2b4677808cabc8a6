/*
 * Renders one row of user-portrait labels as tappable text views, and each tap toggles the label's
 * selected look and its LabelTagMo.isSelect flag. The row shows a fixed slice of a shared list.
 * Binding inflates one view per label in that slice. Each view's LabelClickListener holds the
 * label's list index, updates the model and reports the change to the item's event listener.
 * Selected backgrounds come from a six-entry drawable array indexed by the static
 * UserPortraitFragment.seed, which every item advances and rewinds.
 */
package com.taobao.movie.android.app.user.portrait.item;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.user.portrait.UserPortraitFragment;
import com.taobao.movie.android.app.user.portrait.model.LabelTagMo;
import com.taobao.movie.android.home.R;
import com.taobao.movie.appinfo.MovieAppInfo;

import java.util.List;

import unnamed.DensityUtil4;
import unnamed.TextViewHelper;

public class UserPortraitItem extends RecyclerExtDataItem {

    /**
     * Toggles one label view; position is the label's index in the whole list, not its place
     * within this row.
     */
    public class LabelClickListener implements View.OnClickListener {
        public int position;

        public LabelClickListener(int position) {
            this.position = position;
        }

        public void onClick(View v) {
            // Taps whose index falls outside the list are ignored, so they cause no model change
            // and no event.
            if (0 <= position && position < ((List) data).size()) {
                // UserPortraitFragment.seed is shared, so selected labels cycle through the backgrounds
                if (!v.isSelected()) {
                    // Uses the background at seed, then advances seed modulo the array length;
                    // with six backgrounds, seed 5 picks the sixth drawable and seed wraps to 0.
                    v.setBackgroundResource(tagBackgrounds[UserPortraitFragment.seed]);
                    UserPortraitFragment.seed++;
                    UserPortraitFragment.seed %= tagBackgrounds.length;
                    ((TextView) v).setTextColor(selectedTextColor);
                    ((TextView) v).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    v.setSelected(true);
                    ((LabelTagMo) ((List) data).get(position)).isSelect = true;
                } else {
                    v.setBackgroundResource(R.drawable.user_portrait_tv_bg);
                    ((TextView) v).setTextColor(unselectedTextColor);
                    ((TextView) v).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    v.setSelected(false);
                    // Steps seed back by one with wraparound, so 0 becomes 5; this rewinds the
                    // running count of selections, not the background of the label being cleared.
                    if (UserPortraitFragment.seed == 0) {
                        UserPortraitFragment.seed = tagBackgrounds.length - 1;
                    } else {
                        UserPortraitFragment.seed--;
                        UserPortraitFragment.seed %= tagBackgrounds.length;
                    }
                    ((LabelTagMo) ((List) data).get(position)).isSelect = false;
                }

                // Event 139 carries the toggled LabelTagMo and its list index, sent after the
                // model flag has been updated.
                eventListener.onEvent(139, ((List) data).get(position), position);
            }
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Old label views are removed first so a recycled holder never keeps labels from an
        // earlier bind.
        viewHolder.mLlContainer.removeAllViews();
        // If data is null or the slice would run past the end of the list, the row is left empty.
        if (data != null && startIndex + tagCount <= ((List) data).size()) {
            LayoutInflater inflater = LayoutInflater.from(viewHolder.mLlContainer.getContext());
            // One params object is shared by every label in the row: 95 by 40 dp, with 5 dp
            // vertical margins and 7.5 dp side margins.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil4.dp2px(95), DensityUtil4.dp2px(40));
            params.topMargin = DensityUtil4.dp2px(5);
            params.bottomMargin = DensityUtil4.dp2px(5);
            params.leftMargin = DensityUtil4.dp2px(7.5f);
            params.rightMargin = DensityUtil4.dp2px(7.5f);

            for (int i = startIndex; i < startIndex + tagCount; i++) {
                TextView textView = (TextView) inflater.inflate(R.layout.user_portrait_lable_tv_item, null);
                String desc = ((LabelTagMo) ((List) data).get(i)).desc;
                // Descriptions longer than four characters are cut to their first three plus two
                // dots, so ABCDEF shows as ABC..; four or fewer characters show whole.
                if (desc.length() > 4) {
                    TextViewHelper.setTextConcat(desc.substring(0, 3), "..", textView);
                } else {
                    textView.setText(desc);
                }
                textView.setSelected(false);
                textView.setOnClickListener(new LabelClickListener(i));
                viewHolder.mLlContainer.addView(textView, params);
            }

        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.user_portrait_item;
    }


    public static class ViewHolder extends CustomRecyclerViewHolder {

        LinearLayout mLlContainer;

        public ViewHolder(View view) {
            super(view);
            mLlContainer = view.findViewById(R.id.ll_container);
        }
    }


    private int selectedTextColor;
    private int unselectedTextColor;
    /**
     * tagCount and startIndex pick this row's slice, from startIndex up to but not including
     * startIndex plus tagCount.
     */
    private int tagCount;
    private int startIndex;

    public UserPortraitItem(final List<LabelTagMo> labels, int startIndex, int tagCount, OnItemEventListener eventListener) {
        super(labels, eventListener);
        this.tagCount = tagCount;
        this.startIndex = startIndex;
        // Both colors are resolved once from the application context, so the click listener can
        // apply them without a view context.
        selectedTextColor = ContextCompat.getColor(MovieAppInfo.getInstance().getApplication(), R.color.white);
        unselectedTextColor = ContextCompat.getColor(MovieAppInfo.getInstance().getApplication(), R.color.color_tpp_primary_assist);
    }

    private int[] tagBackgrounds = new int[]{
            R.drawable.user_portrait_label_tv_bg1,
            R.drawable.user_portrait_label_tv_bg2,
            R.drawable.user_portrait_label_tv_bg3,
            R.drawable.user_portrait_label_tv_bg4,
            R.drawable.user_portrait_label_tv_bg5,
            R.drawable.user_portrait_label_tv_bg6
    };
}
