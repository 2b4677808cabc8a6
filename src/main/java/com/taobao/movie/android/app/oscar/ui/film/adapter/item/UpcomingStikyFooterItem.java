/*
 * Load-more footer for a sticky list, driven by a small state value: 0 means loading has not been
 * requested, 1 shows progress and 2 shows the description text. A bind in state 0 calls the retry
 * listener to start loading and moves to state 1. Callers move the footer between states through
 * setState. A tap in state 2 switches back to progress and calls the listener again.
 */
package com.taobao.movie.android.app.oscar.ui.film.adapter.item;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.taobao.movie.android.home.R;
import com.taobao.movie.combolist.component.ComboViewHolder;
import com.taobao.movie.combolist.recyclerview.sticky.StickyItem;

public class UpcomingStikyFooterItem extends StickyItem<String> implements View.OnClickListener {
    public View progressContainer;
    public TextView loadingDesc;
    private View.OnClickListener retryListener;
    /**
     * Starts at -1, but the constructor sets it to 0 immediately.
     */
    private int state=-1;
    public UpcomingStikyFooterItem(String data, int viewType, boolean sticky,View.OnClickListener listener) {
        super(data, viewType, sticky);
        this.retryListener=listener;
        state=0;
    }

    @Override
    protected void onBindView(ComboViewHolder viewHolder) {
        progressContainer = viewHolder.findViewById(R.id.stiky_progressbar_container);
        loadingDesc = (TextView) viewHolder.findViewById(R.id.stiky_loading_des);
        ProgressBar progressBar = (ProgressBar) viewHolder.findViewById(R.id.stiky_loading_item);
        this.viewHolder.itemView.setOnClickListener(this);
        // Loading is requested automatically only on a bind while the state is 0, and the state
        // then moves to 1.
        if(retryListener!=null&&this.viewHolder.itemView!=null&&state==0){
            retryListener.onClick(this.viewHolder.itemView);
            state=1;
        }
        if(state==1){
            showProgress();
        }if(state==2){
            showDescription();
        }
    }

    /**
     * Must be called after the first bind, because showProgress and showDescription use views
     * captured there; values other than 1 or 2 are stored without changing visibility.
     */
    public void setState(int state){
        this.state=state;
        if(state==1){
            showProgress();
        }

        if(this.state==2){
            showDescription();
        }
    }
    protected void showDescription() {
        progressContainer.setVisibility(View.INVISIBLE);
        loadingDesc.setVisibility(View.VISIBLE);
    }

    protected void showProgress() {
        progressContainer.setVisibility(View.VISIBLE);
        loadingDesc.setVisibility(View.INVISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.stiky_load_item;
    }

    @Override
    public void onClick(View v) {
        // Taps while loading are ignored, and taps in state 0 do nothing either; only state 2
        // retries.
        if(state==1){
            return;
        }
        if(state==2){
            showProgress();
            state=1;
            if(retryListener!=null){
                retryListener.onClick(v);
            }
        }
    }
}
