/*
 * A full-height list row that shows either an animated loading indicator with a hint or an
 * empty-result image with a hint, chosen by state (1 for loading, 2 for empty). showLoadingState
 * and showEmptyState record the state and update the bound holder right away. When no holder is
 * bound, they set pendingUpdate so that onBindViewHolder replays the state on the next bind.
 * onBindViewHolder also sizes the row from the screen height read at construction, minus the
 * status bar and fixed dp margins. Methods with a key first defer to the static ISurgeon hook when
 * it supports that key.
 */
package com.taobao.movie.android.commonui.recyclerview;

import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.bricks.R;
import com.taobao.movie.android.commonui.widget.imageloader.CommonImageProloadUtil;

import unnamed.DensityUtil;

public class LoadingViewItem extends RecyclerDataItem<LoadingViewItem.ViewHolder, String> {
    private static transient ISurgeon $surgeonFlag;

    public static class ViewHolder extends CustomRecyclerViewHolder {
        private static transient ISurgeon $surgeonFlag;
        /**
         * Frame animation loaded from a drawable resource for each holder and placed on imageView
         * when loading starts.
         */
        public AnimationDrawable mLoadingViewAnimation;
        public TextView mHintTv;
        public ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            mHintTv = itemView.findViewById(R.id.statemanager_subhint);
            // The handler's own body does nothing, so taps on the hint are consumed by the
            // clickable text and do not reach the row.
            mHintTv.setOnClickListener(new View.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(View v) {
                    // 点击提示文字不做处理
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this, v});
                    }
                }
            });
            imageView = itemView.findViewById(R.id.statemanager_loading);
            // The cast requires statemanager_loading to be an animation-list drawable; any other
            // drawable type throws ClassCastException.
            mLoadingViewAnimation = (AnimationDrawable) itemView.getContext().getResources()
                    .getDrawable(R.drawable.statemanager_loading);
        }

        void startLoadingViewAnimation() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this});
            } else {
                imageView.setImageDrawable(mLoadingViewAnimation);
                // The drawable is set again before starting, so the animation comes back after
                // showEmptyState has loaded a different image into this view.
                mLoadingViewAnimation.start();
            }
        }

        void stopLoadingViewAnimation() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this});
            } else {
                // Stops the frames but leaves the drawable on the image until showEmptyState
                // replaces it.
                mLoadingViewAnimation.stop();
            }
        }
    }

    private int topMargin;
    private int bottomMargin;
    /**
     * 1 means loading and 2 means empty. It stays 0 until either show method runs, and no replay
     * happens in that case.
     */
    private int state;
    /**
     * True when a show method ran with no bound holder, so the next bind must apply state.
     */
    private boolean pendingUpdate;
    /**
     * Read once in the constructor, so later changes to the screen size do not change the row
     * height.
     */
    private int screenHeight;

    public LoadingViewItem(String description) {
        super(null);
        this.screenHeight = DensityUtil.getScreenHeight();
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {

            return (View) surgeon.surgeon$dispatch("5", new Object[]{this, convertView, parent});

        }
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_view_layout,
                parent, false);
    }

    public void showEmptyState() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {

            surgeon.surgeon$dispatch("1", new Object[]{this});

        } else {
            // The state is stored before the holder check so a later bind can replay it.
            this.state = 2;
            if (boundHolder == null) {
                pendingUpdate = true;
                return;
            }
            ((ViewHolder) boundHolder).stopLoadingViewAnimation();
            ((ViewHolder) boundHolder).mHintTv.setText("没找到你需要的影片\n使用其他筛选条件试试");
            CommonImageProloadUtil.loadImageSrc(((ViewHolder) boundHolder).imageView, "http://img.alicdn.com/tfs/TB1aIfKeHus3KVjSZKbXXXqkFXa-506-375.png");
            // Cleared only after the view has been updated, so the early return above keeps the
            // replay pending.
            pendingUpdate = false;
        }
    }

    public void showLoadingState() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {

            surgeon.surgeon$dispatch("3", new Object[]{this});

        } else {
            this.state = 1;
            if (boundHolder == null) {
                pendingUpdate = true;
                return;
            }
            ((ViewHolder) boundHolder).startLoadingViewAnimation();
            ((ViewHolder) boundHolder).mHintTv.setText("正在加载,么么哒～");
            pendingUpdate = false;
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {

            surgeon.surgeon$dispatch("4", new Object[]{this, holder});

        } else {
            // The replay goes through the same show methods, which clear pendingUpdate once
            // boundHolder is set, or set it again if the holder is still null.
            if (pendingUpdate) {
                switch (state) {
                    case 1: {
                        showLoadingState();
                    }
                    break;
                    case 2: {
                        showEmptyState();
                    }
                    break;
                }
            }
            topMargin = (int) DensityUtil.dp2px(42);
            bottomMargin = (int) DensityUtil.dp2px(55);

            // Example: a 2000 px screen, a 60 px status bar and density 3 give 2000 - 60 - 126 -
            // 165 - 171 = 1478 px.
            int height = screenHeight - DensityUtil.getStatusBarHeight() - topMargin - bottomMargin - DensityUtil.dp2pxInt(57);

            holder.itemView.getLayoutParams().height = height;
        }
    }
}
