/*
 * Film-detail block that shows either an empty prompt inviting a first discussion or, when
 * discussions exist, a header card (background image, up to five avatars, participant count,
 * rotating topic text) above one CommonDiscussCell per discussion. bindData casts the incoming
 * object to DiscussData and hands it to bindBlockData, which picks the branch from whether the
 * discussion list is empty. Each tappable area reports a tracking click and sends the
 * discussion-list event through sendEvent, while the write button sends a separate event. The
 * views used in binding are found in initView, which must therefore run first.
 */
package com.taobao.movie.android.app.ui.filmdiscuss.block;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pnf.dex2jar3;
import com.taobao.movie.android.app.ui.filmdiscuss.CommonDiscussCell;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.DiscussionMo;
import com.taobao.movie.android.integration.oscar.model.ShowMo;

import java.util.List;

import unnamed.BaseBlock;
import unnamed.ActivityUtils;
import unnamed.TrackUtil;
import unnamed.ClickListener;
import unnamed.CollectionUtil;

public class FilmDetailDiscussGuideBlock extends BaseBlock {
    private View discussSumLayout;
    private View avatarLayout;
    private TextSwitcher topicSwitcher;
    /**
     * Delay in milliseconds for the message startTopicSwitcher posts to the handler.
     */
    private int switchDelay;
    private SimpleDraweeView avatarFirst;
    private SimpleDraweeView avatarSecond;
    private SimpleDraweeView avatarThird;
    private SimpleDraweeView avatarFourth;
    private SimpleDraweeView avatarFifth;
    private SimpleDraweeView headBackground;
    private FrameLayout headNowLayout;
    private TextView discussSumText;
    private TextView emptyToDiscussText;
    /**
     * Created in initView with the no-argument constructor, so it is tied to the Looper of the
     * thread that runs initView.
     */
    private Handler handler;
    /**
     * Guards setFactory so it runs only on the first start: setFactory adds the switcher's two
     * child views and a ViewSwitcher refuses a third, so a second call would fail.
     */
    private boolean factoryCreated;
    @BindView(R.id.empty_zone)
    LinearLayout flEmptyZone;// 无评论时显示的页面
    @BindView(R.id.film_detail_discuss_container)
    LinearLayout llContentZone;
    @BindView(R.id.film_detail_comment_count)
    TextView tvCommentCount;
    @BindView(R.id.film_detail_block_right_text)
    TextView tvSendDiscuss;

    @Override
    public int getBlockType() {
        return 0x1a;
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_film_detail_discuss_guide_block;
    }

    @Override
    protected void initView(View view) {
        // Fills the @BindView fields and the write button's click binding; the remaining views are
        // looked up by hand below.
        ButterKnife.bind(this, view);
        topicSwitcher = (TextSwitcher) view.findViewById(R.id.txtTopic);
        avatarFirst = (SimpleDraweeView) view.findViewById(R.id.avatarFirst);
        avatarSecond = (SimpleDraweeView) view.findViewById(R.id.avatarSecond);
        avatarThird = (SimpleDraweeView) view.findViewById(R.id.avatarThird);
        avatarFourth = (SimpleDraweeView) view.findViewById(R.id.avatarFourth);
        avatarFifth = (SimpleDraweeView) view.findViewById(R.id.avatarFivth);
        discussSumText = (TextView) view.findViewById(R.id.txtDiscusSum);
        headBackground = (SimpleDraweeView) view.findViewById(R.id.igvHeadBak);
        emptyToDiscussText = (TextView) view.findViewById(R.id.txtEmptyToDisscus);
        headNowLayout = (FrameLayout) view.findViewById(R.id.layoutHeadNow);
        discussSumLayout = view.findViewById(R.id.layoutHeadDiscusSum);
        avatarLayout = view.findViewById(R.id.layoutAvatar);
        handler = new Handler();
    }

    private void startTopicSwitcher() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        if (factoryCreated) {
            // Later starts only post the delayed message, since the factory's two text views
            // already exist.
            handler.sendEmptyMessageDelayed(0, switchDelay);
        } else {
            factoryCreated = true;
            topicSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
                @Override
                public View makeView() {
                    dex2jar3.b(dex2jar3.a() ? 1 : 0);
                    // Each of the switcher's text views is a single white line cut with an
                    // ellipsis at the end, and tapping it opens the discussion list and reports
                    // area 2.
                    TextView t = new TextView(context);
                    t.setGravity(Gravity.LEFT);
                    t.setTextColor(Color.WHITE);
                    t.setMaxLines(1);
                    t.setLines(1);
                    t.setEllipsize(TextUtils.TruncateAt.END);
                    t.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dex2jar3.b(dex2jar3.a() ? 1 : 0);
                            sendDiscussListEvent();
                            ((BaseActivity) context).onUTButtonClick("MovieDetailDiscussEntranceCardClick", "area", "2");
                        }
                    });
                    return t;
                }
            });
            handler.sendEmptyMessageDelayed(0, switchDelay);
        }
    }

    @OnClick(R.id.film_detail_block_right_text)
    public void clickWriteDiscuss() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // Sends event 61445 with the block's current data, a different event from the one every
        // discussion-list tap sends.
        sendEvent(61445, data, null);
    }

    public void sendDiscussListEvent() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // Shared by every tap target that opens the discussion list: the empty prompt, header
        // image, topic text, avatar row, participant count and comment count.
        sendEvent(61446, data, null);
    }

    protected void bindBlockData(DiscussData dataObject) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // Empty branch shows the empty zone and the write button and hides the list, the comment
        // count and the header card.
        if (CollectionUtil.isEmpty(dataObject.discussions)) {
            emptyToDiscussText.setOnClickListener(new ClickListener() {
                @Override
                protected void onClicked(View v) {
                    dex2jar3.b(dex2jar3.a() ? 1 : 0);
                    sendDiscussListEvent();
                    ((BaseActivity)context).onUTButtonClick("FilmDetailDiscussAllTapped");
                }
            });
            ActivityUtils.setVisibility(flEmptyZone, View.VISIBLE); // 显示没有评论时的内容
            ActivityUtils.setVisibility(llContentZone, View.GONE); // 隐藏有评论时的内容
            tvSendDiscuss.setVisibility(View.VISIBLE); // 显示发布按钮
            tvCommentCount.setVisibility(View.GONE);
            headNowLayout.setVisibility(View.GONE);
        } else {
            tvSendDiscuss.setVisibility(View.GONE); // 隐藏发布按钮
            // More than three discussions shows the total, so a discussCount of 12 is formatted
            // into the count string; three or fewer shows the generic see-all text instead.
            if (dataObject.discussCount > 3) {
                // 显示评论数
                tvCommentCount.setText(getView().getResources().getString(R.string.discuss_count_text, dataObject.discussCount));
            } else {
                tvCommentCount.setText(getView().getResources().getString(R.string.watch_all_discuss));
            }
            ActivityUtils.setVisibility(flEmptyZone, View.GONE);
            ActivityUtils.setVisibility(llContentZone, View.VISIBLE);
            ActivityUtils.setVisibility(tvCommentCount, View.VISIBLE);
            ActivityUtils.setVisibility(headNowLayout, View.VISIBLE);
            // Header contents are filled only when the show carries a discussion result; otherwise
            // the header keeps what an earlier bind set, while the click listeners below are still
            // attached.
            if (dataObject.show != null && dataObject.show.discussionResult != null) {
                // entryImage is preferred and image is the fallback. If both are empty, the URL
                // is cleared.
                if (null != dataObject.show.discussionResult.discussionSummary
                        && !TextUtils.isEmpty(dataObject.show.discussionResult.discussionSummary.entryImage)) {
                    headBackground.setUrl(dataObject.show.discussionResult.discussionSummary.entryImage);
                } else if (null != dataObject.show.discussionResult.discussionSummary
                        && !TextUtils.isEmpty(dataObject.show.discussionResult.discussionSummary.image)) {
                    headBackground.setUrl(dataObject.show.discussionResult.discussionSummary.image);
                }

                // Focus point (0,0) is the top-left corner, so when the drawee crops around its
                // focus point the top-left of the image stays in view.
                PointF pointf = new PointF(0f, 0f);
                headBackground.getHierarchy().setActualImageFocusPoint(pointf);
                // Clears the image when the summary is missing or has neither URL, so an image
                // from an earlier bind does not linger.
                if (null == dataObject.show.discussionResult.discussionSummary || (TextUtils.isEmpty(dataObject.show.discussionResult.discussionSummary.entryImage)
                        && TextUtils.isEmpty(dataObject.show.discussionResult.discussionSummary.image))) {
                    headBackground.setUrl(null);
                }

                if (null != dataObject.show.discussionResult.discussionSummary
                        && !CollectionUtil.isEmpty(dataObject.show.discussionResult.discussionSummary.userList)) {
                    // Rebuilds avatars from the summary's user list, one URL per user in list
                    // order; without a user list, whatever avatars array the result already holds
                    // is used as is.
                    dataObject.show.discussionResult.avatars = new String[dataObject.show.discussionResult.discussionSummary.userList.size()];
                    for(int i = 0; i<dataObject.show.discussionResult.avatars.length; i++){
                        dataObject.show.discussionResult.avatars[i] = dataObject.show.discussionResult.discussionSummary.userList.get(i).avatar;
                    }
                }

                if (!CollectionUtil.isEmpty(dataObject.show.discussionResult.avatars)) {

                    // Only five avatar views exist, so the count is capped: eight avatars show
                    // five, three show three.
                    int hasAvator = dataObject.show.discussionResult.avatars.length >= 5 ? 5
                            : dataObject.show.discussionResult.avatars.length;

                    SimpleDraweeView[] avatars = new SimpleDraweeView[]{avatarFirst, avatarSecond, avatarThird,
                            avatarFourth, avatarFifth};
                    // All five are hidden first so slots left from a longer earlier list
                    // disappear; only the first hasAvator are shown again, and a slot with an
                    // empty URL stays visible with its image cleared.
                    for (SimpleDraweeView av : avatars) {
                        av.setVisibility(View.GONE);
                    }
                    for (int i = 0; i < hasAvator; i++) {
                        if (!TextUtils.isEmpty(dataObject.show.discussionResult.avatars[i])) {
                            avatars[i].setUrl(dataObject.show.discussionResult.avatars[i]);
                        } else {
                            avatars[i].setUrl(null);
                        }
                        avatars[i].setVisibility(View.VISIBLE);
                    }
                }
                // Counts above 20 are shown with digit grouping; 20 or fewer show a generic join
                // prompt without a number.
                if (null != dataObject.show.discussionResult.discussionSummary
                        && dataObject.show.discussionResult.discussionSummary.personCount > 20) {
                    int count = dataObject.show.discussionResult.discussionSummary.personCount;
                    String countStr = count + "";
                    // 从低位起每三位插入一个逗号
                    StringBuffer s = new StringBuffer(countStr);
                    // Reversing lets commas be placed every three digits from the right: 1234567
                    // becomes 7654321, commas go after positions 2 and 5 giving 765,432,1, and
                    // reversing back reads 1,234,567. The last-position check stops a leading
                    // comma, so 123456 becomes 123,456.
                    s = s.reverse();
                    char[] ch = s.toString().toCharArray();
                    s = new StringBuffer();
                    for (int i = 0; i < ch.length; i++) {
                        s.append(ch[i]);
                        if ((i + 1) % 3 == 0 && i != 0 && i != ch.length - 1) {
                            s.append(",");
                        }
                    }
                    s.reverse();
                    countStr = s.toString();
                    discussSumText.setText(context.getString(R.string.some_one_join_discuss, countStr));
                } else {
                    discussSumText.setText(R.string.join_discuss);
                }
                // Called on each bind that has a discussion result; the factory is set only once,
                // but every call posts another delayed message.
                startTopicSwitcher();
            }
            // These listeners are attached whether or not a discussion result exists; the
            // background image reports area 1, and the avatar row and participant count both
            // report area 3.
            headBackground.setOnClickListener(new ClickListener() {
                @Override
                protected void onClicked(View v) {
                    dex2jar3.b(dex2jar3.a() ? 1 : 0);
                    sendDiscussListEvent();
                    ((BaseActivity)context).onUTButtonClick("MovieDetailDiscussEntranceCardClick","area", "1");
                }
            });
            avatarLayout.setOnClickListener(new ClickListener() {
                @Override
                protected void onClicked(View v) {
                    dex2jar3.b(dex2jar3.a() ? 1 : 0);
                    sendDiscussListEvent();
                    ((BaseActivity)context).onUTButtonClick("MovieDetailDiscussEntranceCardClick", "area", "3");
                }
            });
            discussSumLayout.setOnClickListener(new ClickListener() {
                @Override
                protected void onClicked(View v) {
                    dex2jar3.b(dex2jar3.a() ? 1 : 0);
                    sendDiscussListEvent();
                    ((BaseActivity)context).onUTButtonClick("MovieDetailDiscussEntranceCardClick", "area", "3");
                }
            });
            tvCommentCount.setOnClickListener(new ClickListener() {
                @Override
                protected void onClicked(View v) {
                    dex2jar3.b(dex2jar3.a() ? 1 : 0);
                    sendDiscussListEvent();
                    ((BaseActivity)context).onUTButtonClick("FilmDetailDiscussAllTapped");
                }
            });
            // Cells are built last, from the full discussion list.
            bindDiscussCells(dataObject.discussions);
        }

        // Runs after both branches, so the header, write button and comment count carry their
        // tracking names whether or not discussions exist.
        TrackUtil.setTrackName(headNowLayout, "MovieDetailDiscussEntranceCardExpose.all");
        TrackUtil.setTrackArgs(headNowLayout,new String[]{});
        TrackUtil.setTrackName(tvSendDiscuss, "discuss.add");
        TrackUtil.setTrackArgs(tvSendDiscuss,new String[]{});
        TrackUtil.setTrackName(tvCommentCount, "discuss.all");
        TrackUtil.setTrackArgs(tvCommentCount,new String[]{});
    }

    private void bindDiscussCells(List<DiscussionMo> discussions) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // Removes the previous cells so a rebind does not append duplicates.
        llContentZone.removeAllViews();
        int count = discussions.size();
        for (int i = 0; i < count; i++) {
            DiscussionMo mo = discussions.get(i);
            // Null entries get no cell, but each cell still receives its list position i and the
            // full list size, nulls included.
            if (mo == null) {
                continue;
            }
            CommonDiscussCell cell = new CommonDiscussCell(context);
            cell.bindData(mo, listener, i, count);
            llContentZone.addView(cell);
        }
    }

    /**
     * Input for bindData: discussCount drives the count label, show supplies the header summary
     * and avatars, and discussions supplies the cells and decides the empty versus filled layout.
     */
    public static class DiscussData {
        public int discussCount;
        public ShowMo show;
        public List<DiscussionMo> discussions;
    }

    @Override
    protected void bindData(Object obj) {
        // Any other object type fails here with ClassCastException before anything is bound.
        bindBlockData((DiscussData) obj);
    }

}
