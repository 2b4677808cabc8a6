/*
 * Shows a placeholder row whose data is the name of a StateLayout state, switching between
 * loading, error, empty and retry screens. bindView sizes the row, registers the four state
 * objects, sets the message and shows the stored state. showState and setErrorMessage update the
 * stored field and, when a holder is bound, the live views too, so a call made before binding
 * still takes effect at the next bind.
 */
package com.taobao.movie.android.commonui.item.feed;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.component.R;
import com.taobao.movie.statemanager.StateLayout;

import unnamed.BaseListItem;
import unnamed.ErrorState;
import unnamed.EmptyState;
import unnamed.LoadingState;
import unnamed.RetryState;

public class FeedMaintenanceItem extends BaseListItem<String>{
    public FeedMaintenanceItem(String feedInfoModel, ItemEventListener listener) {
        super(feedInfoModel, listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.feed_maintenance_item;
    }

    public void bindView(ViewHolder viewHolder) {

        if (null != viewHolder && null != viewHolder.itemView) {
            ViewGroup.LayoutParams params = viewHolder.itemView.getLayoutParams();
            // itemHeight stays 0 until setItemHeight is called, and whatever value it holds is
            // written into the row's layout params.
            params.height = itemHeight;
            viewHolder.itemView.setLayoutParams(params);
            viewHolder.stateLayout.addState(loadingState);
            viewHolder.stateLayout.addState(errorState);
            viewHolder.stateLayout.addState(emptyState);
            viewHolder.stateLayout.addState(retryState);
            viewHolder.errorMsgText.setText(errorMsg);
            showState(data);
        }
    }

    private int itemHeight;

    public void setItemHeight(int height) {
        itemHeight = height;
    }

    public void setErrorMessage(String msg) {

        // A null message is stored as an empty string, so this method never passes null to the
        // text view.
        if (null == msg) {
            errorMsg = "";
        } else {
            errorMsg = msg;
        }

        ViewHolder viewHolder = (ViewHolder) getViewHolder();
        if (null != viewHolder) {
            viewHolder.errorMsgText.setText(errorMsg);
        }
    }

    String errorMsg;
    public void showState(String state) {
        // Keeping the state in data lets a later rebind restore it through bindView.
        data = state;
        ViewHolder viewHolder = (ViewHolder) getViewHolder();
        if (null != viewHolder) {
            viewHolder.stateLayout.showState(data);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        bindView((ViewHolder) holder);
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        public StateLayout stateLayout;
        public TextView errorMsgText;

        public ViewHolder(View itemView) {
            super(itemView);
            stateLayout = itemView.findViewById(R.id.feed_error_status_container);
            errorMsgText = itemView.findViewById(R.id.tx_feed_error_msg);
        }
    }

    View.OnClickListener loadingClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showState("LoadingState");
            // The switch to loading happens even without a listener; only event 0 is skipped.
            if (null != listener) {
                onEvent(0);
            }
        }
    };

    /**
     * Instance initializers run in textual order, so loadingClickListener above must stay declared
     * first. Otherwise the three states below would receive null.
     */
    LoadingState loadingState = new LoadingState();
    ErrorState errorState = new ErrorState(loadingClickListener);
    EmptyState emptyState = new EmptyState(loadingClickListener);
    RetryState retryState = new RetryState(loadingClickListener);
}
