/*
 * Shows the discussion section of a film detail page: a header with the discussion count, a button
 * to write a discussion, and either an empty placeholder or a list of discussion item views.
 * bindData takes a DiscussModel, switches between the empty and filled states, and builds one
 * CommonDiscussItemView per discussion on the main thread. Taps and item actions are not handled
 * here; they are forwarded as events with the block's data, or with the affected discussion.
 */
package com.taobao.movie.android.app.ui.filmdiscuss.block;

import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pnf.dex2jar3;
import com.taobao.movie.android.app.ui.filmdiscuss.CommonDiscussItemView;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.DiscussReportMo;
import com.taobao.movie.android.integration.oscar.model.DiscussionMo;

import java.util.List;

import unnamed.ActivityUtils;
import unnamed.BaseBlock;
import unnamed.Consumer;
import unnamed.ListUtils;
import unnamed.RxSource;
import unnamed.SchedulerProvider;
import unnamed.SubscriptionGroup;
import unnamed.TrackUtil;

public class FilmDetailDiscussBlock extends BaseBlock {
    @BindView(R.id.film_detail_comment_count)
    TextView tvCommentCount;
    @BindView(R.id.film_detail_block_right_text)
    TextView tvSendDiscuss;
    @BindView(R.id.film_detail_discuss_container)
    LinearLayout llContentZone;
    @BindView(R.id.empty_zone)
    FrameLayout flEmptyZone;

    /**
     * Created in onViewCreated, so showDiscussList must not run before the view has been created.
     */
    private SubscriptionGroup subscriptions;

    /**
     * discussCount is shown in the header on its own terms and need not equal discussList's size.
     */
    public static class DiscussModel {
        public List<DiscussionMo> discussList;
        public int discussCount;
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_film_detail_discuss_block;
    }

    @Override
    public int getBlockType() {
        return 26;
    }

    @Override
    protected void onViewCreated(View view) {
        // Fields are bound first, because renderDiscuss and showDiscussList use them directly.
        ButterKnife.bind(this, view);
        subscriptions = new SubscriptionGroup();
    }

    @Override
    protected void bindData(Object model) {
        // The model must be a DiscussModel, or the cast throws ClassCastException.
        renderDiscuss((DiscussModel) model);
    }

    protected void renderDiscuss(DiscussModel model) {
        dex2jar3.setFlag(dex2jar3.isFlagSet() ? 1 : 0);
        // Empty branch: the no-discussion string is parsed as HTML for the header, the placeholder
        // is shown, and the list container is hidden.
        if (ListUtils.isEmpty(model.discussList)) {
            tvCommentCount.setText(Html.fromHtml(getView().getResources().getString(R.string.no_discuss_text)));
            ActivityUtils.setVisibility(flEmptyZone, View.VISIBLE);
            ActivityUtils.setVisibility(llContentZone, View.GONE);
        } else {
            // The header shows the model's count, not the number of items rendered: with
            // discussCount 120 and three items, it reads as 120 while three views are added.
            tvCommentCount.setText(getView().getResources().getString(R.string.discuss_count_text, model.discussCount));
            ActivityUtils.setVisibility(flEmptyZone, View.GONE);
            ActivityUtils.setVisibility(llContentZone, View.VISIBLE);
            showDiscussList(model.discussList);
        }
        // Tracking keys and exposure are set in both branches, once for every render.
        TrackUtil.setTrackKey(tvSendDiscuss, "discuss.add");
        TrackUtil.trackExposure(tvSendDiscuss, new String[0]);

        TrackUtil.setTrackKey(tvCommentCount, "discuss.all");
        TrackUtil.trackExposure(tvCommentCount, new String[0]);
    }

    @OnClick(R.id.film_detail_block_right_text)
    public void clickWriteDiscuss() {
        dex2jar3.setFlag(dex2jar3.isFlagSet() ? 1 : 0);
        // Nothing is done locally; the block's data is sent with a fixed event code, and whoever
        // receives it handles the action.
        sendEvent(61445, data, null);
    }

    @OnClick(R.id.film_detail_comment_count)
    public void clickGotoDiscussList() {
        dex2jar3.setFlag(dex2jar3.isFlagSet() ? 1 : 0);
        // After forwarding the event, a button-click record is sent through the activity, which is
        // cast to BaseActivity.
        sendEvent(61446, data, null);
        ((BaseActivity)activity).onUTButtonClick("FilmDetailDiscussAllTapped");
    }

    private void showDiscussList(final List<DiscussionMo> discussions) {
        dex2jar3.setFlag(dex2jar3.isFlagSet() ? 1 : 0);
        // Clearing the group and removing old item views first means a rebind replaces the list
        // instead of adding to it.
        subscriptions.clear();
        llContentZone.removeAllViews();
        subscriptions.add(RxSource.fromIterable(discussions)
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(new Consumer<DiscussionMo>() {
                    @Override
                    public void accept(final DiscussionMo discuss) throws Exception {
                        renderItem(discuss);
                    }

                    public void renderItem(final DiscussionMo discuss) {
                        dex2jar3.setFlag(dex2jar3.isFlagSet() ? 1 : 0);
                        // When the context is no longer valid, the item is skipped and no view is
                        // added.
                        if (ActivityUtils.isValid(getView().getContext())) {
                            CommonDiscussItemView itemView = new CommonDiscussItemView(getView().getContext());
                            llContentZone.addView(itemView);
                            // The position is one-based and comes from indexOf, the first equal
                            // element: the third discussion gets 3, and equal discussions share
                            // the number of the first one.
                            itemView.bindData(discuss, eventListener, new DiscussActionListener(discuss), discussions.indexOf(discuss) + 1);
                        }
                    }
                }));
    }

    /**
     * One instance is made per rendered discussion, so report and delete actions carry the
     * discussion they came from.
     */
    class DiscussActionListener implements CommonDiscussItemView.ActionListener {
        private final DiscussionMo discuss;

        public DiscussActionListener(DiscussionMo discuss) {
            this.discuss = discuss;
        }

        @Override
        public void onReport(int type, String reason) {
            dex2jar3.setFlag(dex2jar3.isFlagSet() ? 1 : 0);
            // The report type and reason are wrapped in a DiscussReportMo and sent together with
            // the discussion.
            eventListener.onEvent(61448, discuss, new DiscussReportMo(type, reason));
        }

        @Override
        public void onDelete() {
            dex2jar3.setFlag(dex2jar3.isFlagSet() ? 1 : 0);
            eventListener.onEvent(61460, discuss, null);
        }
    }
}
