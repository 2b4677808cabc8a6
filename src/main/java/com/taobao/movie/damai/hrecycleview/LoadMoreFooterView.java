/*
 * Shows at most one of three child views (loading, error, end) according to a four-value load
 * status. setStatus stores the status and immediately calls updateViews, which sets all three
 * visibilities from that status alone. canLoadMore is true in GONE or ERROR, so a load can start
 * again after a failure but not while one is running or once the end is reached. When the static
 * $ipChange is set, each method passes its receiver and arguments to ipc$dispatch instead of
 * running its body.
 */
package com.taobao.movie.damai.hrecycleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.android.alibaba.ip.runtime.IpChange;

public class LoadMoreFooterView extends FrameLayout {
    /**
     * Static, so one value governs every instance; while null every method runs its own body, and
     * once set each method returns whatever ipc$dispatch yields.
     */
    public static transient volatile IpChange $ipChange;
    private OnRetryListener retryListener;
    private Status status;
    private View theEndView;
    private View errorView;
    private View loadingView;

    public interface OnRetryListener {

        void onRetry(LoadMoreFooterView loadMoreFooterView);
    }

    /**
     * Each value maps to one visibility pattern in updateViews: GONE shows none of the three
     * views, and each other value shows exactly one.
     */
    public enum Status {
        GONE,
        LOADING,
        ERROR,
        THE_END;

        public static transient volatile IpChange $ipChange;
    }

    public LoadMoreFooterView(Context context) {
        this(context, (AttributeSet) null);
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here, so every footer starts in GONE and runs updateViews
     * once during construction.
     */
    public LoadMoreFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setStatus(Status.GONE);
    }

    public void setOnRetryListener(OnRetryListener retryListener) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            this.retryListener = retryListener;
        } else {
            ipChange.ipc$dispatch("setOnRetryListener.(Lcom/taobao/movie/damai/hrecycleview/LoadMoreFooterView$OnRetryListener;)V", new Object[]{this, retryListener});
        }
    }

    public Status getStatus() {
        IpChange ipChange = $ipChange;
        return (ipChange == null || !(ipChange instanceof IpChange)) ? status : (Status) ipChange.ipc$dispatch("getStatus.()Lcom/taobao/movie/damai/hrecycleview/LoadMoreFooterView$Status;", new Object[]{this});
    }

    /**
     * Setting the same status again simply re-applies the same visibilities.
     */
    public void setStatus(Status status) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            this.status = status;
            updateViews();
            return;
        }
        ipChange.ipc$dispatch("setStatus.(Lcom/taobao/movie/damai/hrecycleview/LoadMoreFooterView$Status;)V", new Object[]{this, status});
    }

    /**
     * For example, after setStatus(ERROR) this returns true so a retry may begin, while after
     * LOADING or THE_END it returns false.
     */
    public boolean canLoadMore() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            return status == Status.GONE || status == Status.ERROR;
        }
        return ((Boolean) ipChange.ipc$dispatch("canLoadMore.()Z", new Object[]{this})).booleanValue();
    }

    /**
     * Every case writes all three visibilities, so the result depends only on the current status,
     * not the previous one; a null status throws NullPointerException at the switch.
     */
    private void updateViews() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            switch (this.status) {
                case GONE:
                    this.loadingView.setVisibility(View.GONE);
                    this.errorView.setVisibility(View.GONE);
                    this.theEndView.setVisibility(View.GONE);
                    return;
                case LOADING:
                    this.loadingView.setVisibility(View.VISIBLE);
                    this.errorView.setVisibility(View.GONE);
                    this.theEndView.setVisibility(View.GONE);
                    return;
                case ERROR:
                    this.loadingView.setVisibility(View.GONE);
                    this.errorView.setVisibility(View.VISIBLE);
                    this.theEndView.setVisibility(View.GONE);
                    return;
                case THE_END:
                    this.loadingView.setVisibility(View.GONE);
                    this.errorView.setVisibility(View.GONE);
                    this.theEndView.setVisibility(View.VISIBLE);
                    return;
                default:
                    return;
            }
        } else {
            ipChange.ipc$dispatch("a.()V", new Object[]{this});
        }
    }
}
