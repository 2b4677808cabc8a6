/*
 * Renders a film's comments into a block layout, turning clicks on its views into numeric
 * dispatchEvent codes carrying the comment or a report model. renderComments reuses existing row
 * views by index, shows an empty-hint view when the list is null or empty, and shows a "more"
 * count when the server total exceeds the rows shown. The showingEmpty flag persists across
 * renders so the container is only cleared when switching between the empty hint and real rows.
 * Each render attaches fresh listeners bound to each row's ShowComment, and favor taps change that
 * object and its row's views in place.
 */
package com.taobao.movie.android.app.ui.filmdetail.block;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pnf.dex2jar2;
import com.taobao.movie.android.app.model.comment.CommentReportMo;
import com.taobao.movie.android.app.oscar.ui.report.CommentReportDataProvider;
import com.taobao.movie.android.app.ui.base.block.TbmovieBaseBlock;
import com.taobao.movie.android.app.ui.common.OscarUiHelper;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.widget.CommonCommentView;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.commonui.widget.UserNickView2;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ShowComment;
import com.taobao.movie.android.integration.oscar.model.ShowCommentList;
import com.taobao.movie.appinfo.util.AnimatorUtil;

public class FilmDetailCommentBlock extends TbmovieBaseBlock implements View.OnClickListener {

    /**
     * True while the container holds the empty-hint view; starting false makes the first empty
     * render build the hint.
     */
    private boolean showingEmpty = false;

    @Override
    protected void bindData(Object feedModel) {
        // A null model falls through to the empty branch of renderComments; any other
        // non-ShowCommentList model throws ClassCastException here.
        renderComments((ShowCommentList) feedModel);
    }

    @Override
    protected void bindViews(View view) {

    }

    protected void renderComments(final ShowCommentList showCommentList) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        TextView right = findViewById(R.id.film_detail_block_right_text);
        right.setOnClickListener(this);

        LinearLayout container = findViewById(R.id.film_detail_comment_container);
        TextView countText = findViewById(R.id.film_detail_comment_count);

        if (null == showCommentList ||
                null == showCommentList.returnValue ||
                showCommentList.returnValue.size() == 0) {
            // If the hint is already showing, a repeat empty render leaves the container
            // untouched.
            if (!showingEmpty) {
                container.removeAllViews();
                View emptyView = LayoutInflater.from(rootView.getContext()).inflate(
                        R.layout.comment_item_emptydata, container, false);
                TextView emptyText = emptyView.findViewById(R.id.item_empty_hint);
                emptyText.setText(rootView.getContext().getString(R.string.film_detail_comment_empty));
                container.addView(emptyView);
                countText.setVisibility(View.GONE);
            }
            showingEmpty = true;
        } else {
            // The hint view must go first, because the loop below casts any existing child at a
            // reused index to CommonCommentView.
            if (showingEmpty) {
                container.removeAllViews();
            }

            CommonCommentView node;
            int commentSize = showCommentList.returnValue.size();
            for (int i = 0; i < commentSize; i++) {
                // A child at this index is reused and only rebound; its separator settings stay as
                // they were when it was first inflated.
                if (container.getChildCount() > i) {
                    node = (CommonCommentView) container.getChildAt(i);
                } else {
                    node = (CommonCommentView) LayoutInflater.from(rootView.getContext()).inflate(
                            R.layout.oscar_film_detail_comment_item, container, false);
                    TextView content = node.findViewById(R.id.common_comment_content);
                    content.setMaxLines(7);
                    content.setEllipsize(TextUtils.TruncateAt.END);
                    node.setOnClickListener(this);

                    View line = node.findViewById(R.id.comment_item_line);
                    // Separator rule, e.g. three comments: with count 3 the last row hides its
                    // line; with count 10 the last row's line runs full width (leftMargin 0);
                    // every other row is indented 16dp, converted to pixels for the current
                    // display.
                    if (i == commentSize - 1 && commentSize >= showCommentList.count) {
                        line.setVisibility(View.GONE);
                    } else {
                        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) line.getLayoutParams();
                        if (i == commentSize - 1 && showCommentList.count > showCommentList.returnValue.size()) {
                            lp.leftMargin = 0;
                        } else {
                            lp.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, rootView.getContext().getResources().getDisplayMetrics());
                        }
                        line.setVisibility(View.VISIBLE);
                    }

                    container.addView(node);
                }

                // The tag and both listeners are refreshed on every render, so a reused row always
                // reports the comment it currently shows.
                final ShowComment comment = showCommentList.returnValue.get(i);
                node.setTag(comment);
                OscarUiHelper.bindComment(node, comment);
                node.setExtraButton(new UserNickView2.ExtraButtonInfo(true), new CommentExtraButtonListener(comment));
                node.setOnEventListener(new CommentEventListener(comment));
            }

            // E.g. count 25 with 3 rows returned formats the "more" string with 25 and makes the
            // count text clickable; otherwise it is hidden.
            if (showCommentList.count > showCommentList.returnValue.size()) {
                countText.setText(rootView.getContext().getString(R.string.more, showCommentList.count));
                countText.setOnClickListener(this);
                countText.setVisibility(View.VISIBLE);
            } else {
                countText.setVisibility(View.GONE);
            }
            showingEmpty = false;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_film_detail_comment_block;
    }

    @Override
    public int getViewType() {
        return 11;
    }

    @Override
    public void onClick(View v) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // The header text sends 20481 and the count text 20485; other views registered with this
        // listener, such as comment rows, send nothing here unless their id matches one of these.
        if (v.getId() == R.id.film_detail_block_right_text) {
            dispatchEvent(20481, null, null);
        } else if (v.getId() == R.id.film_detail_comment_count) {
            dispatchEvent(20485, null, null);
        }
    }

    /**
     * Bound to one comment; favor, reply and tap events send 20483, 20484 and 20482 with that
     * comment as payload.
     */
    class CommentEventListener implements CommonCommentView.OnCommentEventListener {

        private final ShowComment comment;

        public CommentEventListener(ShowComment comment) {
            this.comment = comment;
        }

        @Override
        public void onAddFavorEvent(View view) {
            dex2jar2.b(dex2jar2.a() ? 1 : 0);
            // The event goes out before the local toggle, so receivers see isFavor as it was
            // before this tap.
            dispatchEvent(20483, comment, null);

            TextView favorCount = view.findViewById(R.id.common_comment_favor_count);
            MIconfontTextView iconFavor = view.findViewById(R.id.common_comment_favor_btn);
            // E.g. isFavor false and favorCount 4: count becomes 5, the filled icon turns red and
            // pulses; a second tap returns it to 4 with the plain icon.
            if (!comment.isFavor) {
                comment.favorCount++;
                favorCount.setText("" + comment.favorCount);
                iconFavor.setText(R.string.iconf_is_add_favor);
                iconFavor.setTextColor(view.getResources().getColor(R.color.common_red_text_color));
                AnimatorUtil.playPulseAnimation(iconFavor);
            } else {
                comment.favorCount--;
                favorCount.setText("" + comment.favorCount);
                iconFavor.setText(R.string.iconf_add_favor);
                iconFavor.setTextColor(view.getResources().getColor(R.color.common_text_color11));
            }
            // Flipped last so the branch above chooses on the pre-tap state.
            comment.isFavor = !comment.isFavor;
        }

        @Override
        public void onAddCommentEvent(View view) {
            dex2jar2.b(dex2jar2.a() ? 1 : 0);
            dispatchEvent(20484, comment, null);
        }

        @Override
        public void onCommentTapEvent(View view) {
            dex2jar2.b(dex2jar2.a() ? 1 : 0);
            dispatchEvent(20482, comment, null);
        }

        @Override
        public void onUserIconClickEvent(View avatar) {
            dex2jar2.b(dex2jar2.a() ? 1 : 0);
            // Nothing happens without a comment or a view to take a Context from.
            if (comment == null || avatar == null) {
                return;
            }
            String mixUserId = comment.getMixUserIdString();
            // Opens the "homepage" action with mixUserId only when that id is non-empty; otherwise
            // the tap is ignored.
            if (!TextUtils.isEmpty(mixUserId)) {
                Bundle bundle = new Bundle();
                bundle.putString("mixUserId", mixUserId);
                MovieNavigator.gotoActionNoFlags(avatar.getContext(), "homepage", bundle);
            }
        }
    }

    /**
     * Carries the same comment into the nick view's share and report actions.
     */
    class CommentExtraButtonListener implements UserNickView2.ExtraButtonListener {

        private final ShowComment comment;

        public CommentExtraButtonListener(ShowComment comment) {
            this.comment = comment;
        }

        @Override
        public void share() {
            dex2jar2.b(dex2jar2.a() ? 1 : 0);
            dispatchEvent(20486, comment, null);
        }

        @Override
        public void report(int reasonId, String reason) {
            dex2jar2.b(dex2jar2.a() ? 1 : 0);
            // A report is both dispatched as event 20487 with a CommentReportMo and sent through
            // the CommentReportDataProvider singleton, each keyed by comment.id.
            dispatchEvent(20487,
                    new CommentReportMo(comment.id, reasonId, reason), null);
            CommentReportDataProvider.getInstance().reportComment(comment.id,
                    reasonId, reason);
        }
    }

}
