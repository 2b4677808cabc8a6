/*
 * Shows a header label followed by a grid of recommended performances, three per row, inside a
 * vertical LinearLayout. setRecommentedPerforms is the entry point: it copies the list, clears the
 * old children, adds the label through showTag, then builds the rows in showPerformList.
 * showPerformList inflates one item per performance, fills it in bindPerform and sizes it with
 * updateChildLP. Taps on any item go to the listener given to setOnItemEventListener, which may be
 * set before or after the data. Each method first asks InstrumentAPI whether its key is supported
 * and, if so, hands its arguments to surgeon$dispatch instead of running its own body.
 */
package com.taobao.movie.android.app.performance.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.performance.model.PerformMo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.DensityUtil4;
import unnamed.CollectionUtils6;

public class RecommentedPerformsView extends LinearLayout {
    private static transient ISurgeon $surgeonFlag;
    private final int NUM_LIMIT = 3;
    private RecyclerExtDataItem.OnItemEventListener<PerformMo> itemEventListener;
    /**
     * Horizontal padding for the label: 11dp converted to pixels once, when the view is
     * constructed.
     */
    private int childPaddingH = ((int) DensityUtil4.dpToPxF(11.0f));
    /**
     * Top and bottom padding of the label: 20dp in pixels.
     */
    private int childPaddingV = ((int) DensityUtil4.dpToPxF(20.0f));
    /**
     * The view's own copy of the last non-empty list given to setRecommentedPerforms; null until
     * the first such call.
     */
    private List<PerformMo> performList;

    public RecommentedPerformsView(Context context) {
        this(context, null);
    }

    /**
     * Fills one inflated item from a performance; the container must come from the item layout so
     * that the four ids below resolve.
     */
    private void bindPerform(final PerformMo perform, View container) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, perform, container});
            return;
        }
        try {
            // The listener field is read on each click rather than captured here, so replacing it
            // later also affects items already shown; event id 0 carries the tapped performance.
            container.setOnClickListener(new View.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                public void onClick(View v) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this, v});
                    } else if (RecommentedPerformsView.this.itemEventListener != null) {
                        RecommentedPerformsView.this.itemEventListener.onEvent(0, perform, null);
                    }
                }
            });
            SimpleDraweeView poster = container.findViewById(R.id.perform_image);
            // With no poster object, no URL is set on the image.
            if (perform.poster != null) {
                poster.setUrl(perform.poster.imgPath);
            }
            ImageView type = container.findViewById(R.id.perform_type);
            // The seat icon is shown only for performances flagged supportSeat.
            if (perform.supportSeat) {
                type.setVisibility(View.VISIBLE);
            } else {
                type.setVisibility(View.GONE);
            }
            TextView name = container.findViewById(R.id.perform_desc);
            // An empty or null name or time hides its text view so that it takes no space.
            if (TextUtils.isEmpty(perform.performName)) {
                name.setVisibility(View.GONE);
            } else {
                name.setVisibility(View.VISIBLE);
                name.setText(perform.performName);
            }
            TextView date = container.findViewById(R.id.perform_date);
            if (TextUtils.isEmpty(perform.showTime)) {
                date.setVisibility(View.GONE);
            } else {
                date.setVisibility(View.VISIBLE);
                date.setText(perform.showTime);
            }
        } catch (Exception e) {
        }
    }

    private void init() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        // 1 is LinearLayout.VERTICAL, so the label and each row stack from top to bottom.
        setOrientation(1);
        // 4dp padding on every side; updateChildLP subtracts the left and right 8dp of it from the
        // screen width.
        int padding = (int) DensityUtil4.dpToPxF(4.0f);
        setPadding(padding, padding, padding, padding);
    }

    private void showPerformList() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        List<PerformMo> list = this.performList;
        if (list != null) {
            // Rows needed, rounded up: 7 items give 7/3 = 2 plus 1 for the remainder, so 3 rows
            // holding 3, 3 and 1 items; 6 items give exactly 2 rows.
            int lineCount = (list.size() / 3) + (this.performList.size() % 3 <= 0 ? 0 : 1);
            for (int i = 0; i < lineCount; i++) {
                LinearLayout lineContainer = new LinearLayout(getContext());
                // 0 is LinearLayout.HORIZONTAL, so the items in a row sit side by side.
                lineContainer.setOrientation(0);
                addView(lineContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                // Row i covers indices 3i to 3i+2, capped at the list size, so the last row may be
                // short.
                for (int j = i * 3; j < Math.min((i + 1) * 3, this.performList.size()); j++) {
                    // Inflated with a null parent, so the item root's XML layout params are not
                    // applied; the params returned by updateChildLP are used when the item is
                    // added.
                    View container = LayoutInflater.from(getContext()).inflate(R.layout.widget_recommented_perform_view_item, null);
                    bindPerform(this.performList.get(j), container);
                    lineContainer.addView(container, updateChildLP(container));
                }
            }
        }
    }

    private void showTag(String tagName) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, tagName});
            return;
        }
        // Built in code rather than inflated: 15dp text, vertically centred, full width.
        TextView tag = new TextView(getContext());
        tag.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int i = this.childPaddingH;
        tag.setPadding(i, this.childPaddingV, 0, this.childPaddingV);
        tag.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
        tag.setTextColor(getContext().getResources().getColor(R.color.common_text_color9));
        tag.setText(tagName);
        // Inserted at index 0 so the label sits above the rows.
        addView(tag, 0, lp);
    }

    /**
     * Worked example, if getScreenWidth returns 1080 and dpToPxF turns 8dp into 24 px and 22dp
     * into 66 px: each item is (1080 - 24) / 3 = 352 px wide, the poster is 352 - 66 = 286 px
     * wide, and its height is 286 × 276 / 200 = 394.68, truncated to 394.
     */
    private LinearLayout.LayoutParams updateChildLP(View container) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (LinearLayout.LayoutParams) surgeon.surgeon$dispatch("6", new Object[]{this, container});
        }
        // three items per row; the poster keeps a 200:276 aspect ratio
        int parentWidth = (int) ((DensityUtil4.getScreenWidth() - DensityUtil4.dpToPxF(8.0f)) / 3.0f);
        LinearLayout.LayoutParams childLp = new LinearLayout.LayoutParams(parentWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        SimpleDraweeView img = container.findViewById(R.id.perform_image);
        int imageWidth = (int) (((float) parentWidth) - DensityUtil4.dpToPxF(22.0f) );
        int imageHeight = (int) (((((float) parentWidth) - DensityUtil4.dpToPxF(22.0f) ) * 276.0f) / 200.0f);
        // The cast requires the poster's parent in the item layout to be a FrameLayout; if the
        // inflated poster has no params yet, new ones are created.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) img.getLayoutParams();
        if (params == null) {
            params = new FrameLayout.LayoutParams(imageWidth, imageHeight);
        } else {
            params.width = imageWidth;
            params.height = imageHeight;
        }
        img.setLayoutParams(params);
        return childLp;
    }

    public void setOnItemEventListener(RecyclerExtDataItem.OnItemEventListener<PerformMo> itemEventListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, itemEventListener});
            return;
        }
        this.itemEventListener = itemEventListener;
    }

    /**
     * An empty or null list only hides the view: the earlier label and rows stay as children and
     * are replaced on the next call that passes data.
     */
    public void setRecommentedPerforms(String tagName, List<PerformMo> performlist) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, tagName, performlist});
            return;
        }
        if (CollectionUtils6.isEmpty(performlist)) {
            setVisibility(View.GONE);
            return;
        }
        // Because the list is copied, later changes to the caller's list do not alter what is laid
        // out.
        this.performList = new CopyOnWriteArrayList(performlist);
        // Clears the previous label and rows so that repeated calls do not stack content.
        removeAllViews();
        showTag(tagName);
        showPerformList();
        setVisibility(View.VISIBLE);
    }

    public RecommentedPerformsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecommentedPerformsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
