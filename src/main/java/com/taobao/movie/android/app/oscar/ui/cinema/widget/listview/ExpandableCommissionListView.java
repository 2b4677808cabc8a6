/*
 * Keeps a pinned group header over an expandable list. setTopView wraps the list in a FrameLayout,
 * reusing the parent if it already is one, and stacks the header on top at the top-left corner.
 * Each scroll event turns the first visible flat position into a group and child pair and passes
 * it to configureTopView. That method asks the adapter, which setAdapter stores as an IntCombiner,
 * for a state: 0 hides the header, 1 shows it at the top, and 2 shows it pushed up by the first
 * row. Group clicks toggle expansion and are consumed.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.widget.listview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import unnamed.IntCombiner;
import unnamed.ScrollToGroupRunnable;
import unnamed.TopViewClickListener;

public class ExpandableCommissionListView extends ExpandableListView implements AbsListView.OnScrollListener, ExpandableListView.OnGroupClickListener {
    /**
     * Header overlaid on the list; it is null until setTopView gets a view, and configureTopView
     * checks it before calling the show, hide and offset helpers.
     */
    private View topView;
    private Context context;
    /**
     * Same object as the adapter given to setAdapter; while it is null, configureTopView does
     * nothing.
     */
    private IntCombiner commissionAdapter;

    public ExpandableCommissionListView(Context context, AttributeSet attributes, int style) {
        super(context, attributes, style);
        this.context = context;
        // Each constructor registers this view as its own scroll and group-click listener, so
        // header updates need no outside wiring.
        initListeners();
    }

    public ExpandableCommissionListView(Context context, AttributeSet attributes) {
        super(context, attributes);
        this.context = context;
        initListeners();
    }

    public ExpandableCommissionListView(Context context) {
        super(context);
        this.context = context;
        initListeners();
    }

    /**
     * Sets the Header View
     */
    public void setTopView(View view) {
        topView = view;
        if (view != null) {
            view.setLayoutParams(new LayoutParams(
                    LayoutParams.FILL_PARENT,
                    LayoutParams.WRAP_CONTENT
            ));

            // The header stays hidden until a scroll reports a state that shows it.
            setFadingEdgeLength(0);
            topView.setVisibility(View.GONE);

            FrameLayout frameLayout;
            // This view must already have a parent. If that parent is not a FrameLayout, a new
            // FrameLayout takes this list's slot at the same index, and the list moves inside it
            // so the header can overlay it.
            try {
                frameLayout = (FrameLayout) getParent();
            } catch (ClassCastException e) {
                frameLayout = new FrameLayout(context);
                ViewGroup parent = (ViewGroup) getParent();
                int index = parent.indexOfChild(this);
                parent.removeView(this);
                parent.addView(frameLayout, index,
                        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                                ViewGroup.LayoutParams.FILL_PARENT));
                frameLayout.addView(this);
            }

            // Added after the list, so the header draws above it.
            frameLayout.addView(topView);

            // Must use top-left gravity.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) topView.getLayoutParams();
            // Top gravity makes the topMargin from setTopViewTopOffset count from the list's top
            // edge.
            layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
            topView.setLayoutParams(layoutParams);
        }

        requestLayout();
    }

    private void initListeners() {
        setOnScrollListener(this);
        setOnGroupClickListener(this);
    }

    public void TopViewClick() {
        // Acts on the group of the first visible row, which is the group whose header is pinned.
        int flpos = getFirstVisiblePosition();
        long pos = getExpandableListPosition(flpos);
        int groupPos = ExpandableListView.getPackedPositionGroup(pos);

        if (this.isGroupExpanded(groupPos)) {
            // The runnable is posted, so it runs on a later pass of the UI thread, after the
            // collapse below.
            this.post(new ScrollToGroupRunnable(this, groupPos));
            this.collapseGroup(groupPos);

        } else {

            this.expandGroup(groupPos);
        }
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        super.setAdapter(adapter);
        // The adapter must implement IntCombiner, or this cast throws after super has already
        // installed the adapter.
        commissionAdapter = (IntCombiner) adapter;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v,
                                int groupPosition, long id) {

        if (!parent.isGroupExpanded(groupPosition)) {
            parent.expandGroup(groupPosition);
        } else {
            parent.collapseGroup(groupPosition);
        }
        // Returning true consumes the click, so the default handling does not toggle the group a
        // second time.
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (topView != null) {
            // The header is measured here so its height is known when configureTopView computes
            // the push-up offset.
            measureChild(topView, widthMeasureSpec, heightMeasureSpec);
        }

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    public void configureTopView(int groupPos, int childPos) {

        // With no groups, nothing is shown or hidden.
        if (topView != null && commissionAdapter != null
                && ((ExpandableListAdapter) commissionAdapter).getGroupCount() != 0) {

            IntCombiner adapter = commissionAdapter;

            // The adapter decides the header state from the group and child of the first visible
            // row.
            int state = adapter.compare(groupPos, childPos);

            // Debug messages below are built but not logged.
            switch (state) {
                // pinned header gone
                case 0: {
                    hideTopView();
                    break;
                }


                // pinned header visible
                case 1: {

                    String visibleMessage = "PINNED_HEADER_VISIBLE, mTopView.getTop()="
                            + topView.getTop()
                            + " height="
                            + topView.getHeight();
                    String visibleCheckMessage = "PINNED_HEADER_VISIBLE222, mTopView.getTop()="
                            + topView.getTop()
                            + " height="
                            + topView.getHeight();

                    // Clears any negative margin left over from an earlier push-up.
                    if (topView.getTop() != 0) {
                        setTopViewTopOffset(0);
                    }
                    String visibleOffsetMessage = "PINNED_HEADER_VISIBLE333, mTopView.getTop()="
                            + topView.getTop()
                            + " height="
                            + topView.getHeight();
                    showTopView();
                    String visibleShownMessage = "PINNED_HEADER_VISIBLE444, mTopView.getTop()="
                            + topView.getTop()
                            + " height="
                            + topView.getHeight();
                    break;
                }


                // pinned header pushed up
                case 2: {
                    // Assumes at least one child row is on screen.
                    View firstView = getChildAt(0);
                    int bottom = firstView.getBottom();
                    int headerHeight = topView.getHeight();
                    int y;

                    String pushedMessage = "PINNED_HEADER_PUSHED_UP, mTopView.getTop()="
                            + topView.getTop()
                            + " height="
                            + topView.getHeight();

                    // Example: first row bottom 30 and header height 50 give y = -20, so the
                    // header slides up 20 px. A bottom of 50 or more gives 0.
                    if (bottom < headerHeight) {
                        y = (bottom - headerHeight);
                    } else {
                        y = 0;
                    }
                    String pushedCheckMessage = "PINNED_HEADER_PUSHED_UP222, mTopView.getTop()="
                            + topView.getTop()
                            + " height="
                            + topView.getHeight();
                    showTopView();

                    setTopViewTopOffset(y);
                    String offsetMessage = "PINNED_HEADER_PUSHED_UP, y="
                            + y;
                    break;
                }

                default:
                    break;

            }

        }
    }

    protected void setTopViewTopOffset(int y) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) topView.getLayoutParams();

        // A negative margin moves the header partly above the frame's top edge.
        layoutParams.topMargin = y;
        topView.setLayoutParams(layoutParams);
    }

    protected void showTopView() {
        topView.setVisibility(View.VISIBLE);
        // A new click listener, bound to this list, is attached each time the header is shown.
        topView.setOnClickListener(new TopViewClickListener(this));
    }

    public void hideTopView() {
        topView.setVisibility(View.GONE);
        // The listener is removed so the hidden header holds no click handler.
        topView.setOnClickListener(null);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        // Child becomes -1 when the first visible row is a group row, as packed positions report.
        long pos = getExpandableListPosition(firstVisibleItem);
        int groupPos = ExpandableListView.getPackedPositionGroup(pos);
        int childPos = ExpandableListView.getPackedPositionChild(pos);

        String scrollMessage = "onScroll(" + groupPos + "," + childPos + ")";
        configureTopView(groupPos, childPos);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // The scroll state is ignored; only onScroll drives the header.
        String stateMessage = "onScrollStateChanged,scrollState = " + scrollState;
    }
}
