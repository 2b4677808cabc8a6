/*
 * A list footer row that switches between a progress indicator and a description text, built on
 * ExceptionItem2, whose inherited data holds the description and whose boundHolder is the holder
 * the show methods update. The setters record the state in loading and, when boundHolder is
 * non-null, apply it at once through showLoadingView or showDescription; onBindViewHolder replays
 * the stored state on a later bind. getView inflates the row and adds bottomPadding and an
 * explicit background color only when they were set. In dark mode the progress appears in the
 * optional animated view instead of the ProgressBar. Methods with a key first hand the call to the
 * static ISurgeon hook when it supports that key.
 */
package com.taobao.movie.android.commonui.recyclerview;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.bricks.R;
import com.taobao.movie.android.commonui.widget.SafeLottieAnimationView;

import unnamed.ColorTheme;
import unnamed.ExceptionItem2;
import unnamed.ResourceUtils;

public class LoadingItem extends ExceptionItem2 {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Starts true, so a newly bound row shows progress until setLoading(false) or one of its
     * aliases is called.
     */
    private boolean loading = true;

    /**
     * getView applies this value only once setBackgroundColor has been called; until then the
     * layout's own background stays.
     */
    private int backgroundColor = -1;

    /**
     * Needed because -1 is itself a valid ARGB int (opaque white), so the color value alone cannot
     * mark it as unset.
     */
    private boolean backgroundColorSet;

    /**
     * Extra pixels added to the layout's own bottom padding in getView; zero or a negative value
     * leaves the padding unchanged.
     */
    private float bottomPadding;

    /**
     * Attached only to the description text, in showDescription; the two-argument constructor sets
     * it.
     */
    private View.OnClickListener clickListener;

    /**
     * Affects only rows inflated after this call, because getView is the only place the color is
     * applied.
     */
    public void setBackgroundColor(int backgroundColor) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, backgroundColor});
        } else {
            this.backgroundColor = backgroundColor;
            this.backgroundColorSet = true;
        }
    }

    public LoadingItem(String title) {
        super(title);
    }

    public LoadingItem(String title,View.OnClickListener clickListener) {
        super(title);
        this.clickListener = clickListener;
    }

    public void setDescription(String description) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, description});
        } else {
            // Stored as the inherited data, which showDescription writes into the text view; a row
            // already showing is not refreshed until showDescription runs again.
            this.data = description;
        }
    }

    /** Same as {@link #setDescription(String)}. */
    public void setMessage(String message) {
        setDescription(message);
    }

    /** Same as {@link #setDescription(String)}. */
    public void setErrorText(String errorText) {
        setDescription(errorText);
    }

    /** Same as {@link #setDescription(String)}. */
    public void setText(String text) {
        setDescription(text);
    }

    /** Same as {@link #setLoading(boolean)}. */
    public void setLoadingState(boolean isLoading) {
        setLoading(isLoading);
    }

    /** Same as {@link #setLoading(boolean)}: true shows the progress, false the description. */
    public void setShowProgress(boolean showProgress) {
        setLoading(showProgress);
    }

    /** Shows the description (the error text) in place of the progress. */
    public void showFailed() {
        setLoading(false);
    }

    /** Shows the description (the load-more prompt) in place of the progress. */
    public void showLoadMore() {
        setLoading(false);
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {

            return (View) surgeon.surgeon$dispatch("10", new Object[]{this, convertView, parent});

        }
        // The row's own layout is not among the resources; the transparent variant holds the same
        // three views (TransparentLoadingItem binds it through this ViewHolder).
        View v = LayoutInflater.from(parent.getContext()).inflate(com.taobao.movie.android.component.R.layout
                .listitem_smart_video_transparent_loading, parent, false);
        // The (int) cast truncates the sum, e.g. 16 px of layout padding plus 10.7f gives 26 px.
        if (bottomPadding > 0) {
            v.setPadding(v.getPaddingLeft(), v.getPaddingTop(),
                    v.getPaddingRight(), (int) (v.getPaddingBottom() + bottomPadding));
        }
        if (backgroundColorSet) {
            v.setBackgroundColor(backgroundColor);
        }
        return v;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        // Any holder of another type throws ClassCastException here.
        ViewHolder vh = (ViewHolder) holder;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {

            surgeon.surgeon$dispatch("5", new Object[]{this, vh});

        } else {

            // Skips binding when the layout lacks either view, because both show methods
            // dereference them without checks.
            if (vh.loadingDes != null && vh.loadingView != null) {
                if (loading) {
                    showLoadingView();
                } else {
                    showDescription();
                }

            }
        }
    }

    /**
     * Start and stop only set the loading flag and apply it through setLoading.
     */
    @Override
    public void startLoading() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
        } else {
            setLoading(true);
        }
    }

    @Override
    public void stopLoading() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
        } else {
            setLoading(false);
        }
    }

    public void setBottomPadding(float bottomPadding) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this, bottomPadding});
        } else {
            this.bottomPadding = bottomPadding;
        }
    }

    /**
     * The flag is stored first so a later bind can replay it, then the bound row is updated at
     * once. With no bound holder, only the flag changes.
     */
    public void setLoading(boolean isLoading) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {

            surgeon.surgeon$dispatch("6", new Object[]{this, isLoading});

        } else {
            this.loading = isLoading;
            if (boundHolder != null) {
                if (isLoading) {
                    showLoadingView();
                } else {
                    showDescription();
                }
            }
        }


    }

    /**
     * Hides both progress views and shows the text. The text is replaced only when data is
     * non-empty, so an empty description keeps whatever the view already shows.
     */
    public void showDescription() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {

            surgeon.surgeon$dispatch("8", new Object[]{this});

        } else {
            if (boundHolder == null) {
                return;
            }
            if (!TextUtils.isEmpty(data)) {
                ((ViewHolder) boundHolder).loadingDes.setText(data);
            }
            ((ViewHolder) boundHolder).loadingView.setVisibility(View.GONE);

            // The animated view may be missing from the layout, so it alone is null-checked; the
            // ProgressBar and text are not.
            if (((ViewHolder) boundHolder).pioneerLoadingView != null) {
                ((ViewHolder) boundHolder).pioneerLoadingView.setVisibility(View.GONE);
            }

            ((ViewHolder) boundHolder).loadingDes.setVisibility(View.VISIBLE);
            // A null listener leaves any earlier handler on the text in place; this line never
            // clears one.
            if(clickListener!=null){

                ((ViewHolder) boundHolder).loadingDes.setOnClickListener(clickListener);
            }
        }
    }

    /** Shows the progress in place of the description on the bound row. */
    public void hideDescription() {
        showLoadingView();
    }

    /**
     * Shows progress and hides the description, choosing the indicator by theme; it does nothing
     * while no holder is bound.
     */
    protected void showLoadingView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {

            surgeon.surgeon$dispatch("9", new Object[]{this});

        } else {
            if (boundHolder == null) {
                return;
            }
            // Dark mode uses the animated view and sets the row background to transparent, which
            // replaces any color set in getView. Light mode uses the ProgressBar and leaves the
            // background as it is.
            if (ColorTheme.isDarkMode()) {
                if (((ViewHolder) boundHolder).pioneerLoadingView != null) {
                    ((ViewHolder) boundHolder).pioneerLoadingView.setVisibility(View.VISIBLE);
                }
                ((ViewHolder) boundHolder).itemView.setBackgroundColor(ResourceUtils.getColor(R.color
                        .transparent));
                ((ViewHolder) boundHolder).loadingView.setVisibility(View.GONE);

            } else {
                ((ViewHolder) boundHolder).loadingView.setVisibility(View.VISIBLE);
                if (((ViewHolder) boundHolder).pioneerLoadingView != null) {
                    ((ViewHolder) boundHolder).pioneerLoadingView.setVisibility(View.GONE);
                }
            }

            ((ViewHolder) boundHolder).loadingDes.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up the progress bar, the optional animated view and the description text once per row
     * view.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        public ProgressBar loadingView;
        public  SafeLottieAnimationView pioneerLoadingView;
        public TextView loadingDes;


        public ViewHolder(View itemView) {
            super(itemView);
            loadingView = itemView.findViewById(R.id.loading_item);
            pioneerLoadingView = itemView.findViewById(R.id.pioneer_loading_item);
            loadingDes = itemView.findViewById(R.id.loading_des);

            //瀑布流布局下占满全部span
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            // In a staggered grid the row spans every column and gets a fixed background resource
            // in place of the layout's own. With other layout managers both are left unchanged.
            if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams staggeredGridLayoutParams = (StaggeredGridLayoutManager.LayoutParams) params;
                staggeredGridLayoutParams.setFullSpan(true);
                // Setting the params again makes the view request a new layout that uses the
                // full-span flag.
                itemView.setLayoutParams(params);
                itemView.setBackgroundResource(R.color.deliver_not_select);
            }
        }
    }

}
