/*
 * Drives a RecyclerView that shows one comment followed by its replies. Position 0 is the comment
 * itself, position 1 is a reply-count row, and each position from headerCount on maps to the reply
 * at position minus headerCount. When the comment has no content, only the first row is shown. The
 * adapter holds the comment's own replies list, so addReply and removeReply change the comment
 * model directly and then rebind both header rows through updateReplyCount. Clicks are passed to
 * an OnItemClickListener with the clicked view, whose tag names the action, and the row's
 * position.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.movie.android.R;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.commonui.widget.UserNickView;
import com.taobao.movie.android.integration.oscar.model.CommentReply;
import com.taobao.movie.android.integration.oscar.model.ShowComment;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;

public class CommentAdapter extends RecyclerView.Adapter {
    /**
     * Number of rows placed before the replies. getItemViewType returns this value as the reply
     * view type, so it has to stay equal to the reply branch in onCreateViewHolder (2).
     */
    public static int headerCount = 2;

    private ShowComment comment = null;
    /**
     * Refers to the same list as comment.replies once the constructor has run. Changes made here
     * are therefore visible to ReplyCountHolder, which counts comment.replies.
     */
    private List<CommentReply> replies = new ArrayList<>();
    private OnItemClickListener listener = null;

    private boolean showFilmName;

    public CommentAdapter(ShowComment comment, OnItemClickListener listener, boolean showFilmName) {
        this.comment = comment;
        // Gives the comment an empty list when it has none. Every later size(), add and remove
        // call needs a non-null list.
        if (comment.replies == null) {
            comment.replies = new ArrayList<>();
        }

        this.showFilmName = showFilmName;

        this.replies = comment.replies;

        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Exist.b(Exist.a() ? 1 : 0);
        RecyclerView.ViewHolder vh = null;

        // View types come from getItemViewType. 0 is the comment card, 1 is the reply-count row,
        // and 2 is a reply. Any other value leaves vh null.
        if (viewType == 0) {
            View headerView = View.inflate(parent.getContext(), R.layout.oscar_film_adapter_the_comment, null);

            vh = new CommentHolder(headerView);
        } else if (viewType == 1) {
            View replyCountView = View.inflate(parent.getContext(), R.layout.oscar_film_adapter_reply_counts, null);

            vh = new ReplyCountHolder(replyCountView);
        } else if (viewType == 2) {
            View replyView = View.inflate(parent.getContext(), R.layout.oscar_film_adapter_replys, null);

            vh = new ReplyHolder(replyView);
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Exist.b(Exist.a() ? 1 : 0);
        // Both header rows bind the whole ShowComment, and each holder picks out what it needs. A
        // reply row at position 4 binds replies.get(2). Positions past the list are left unbound.
        if (position < headerCount) {
            ((ItemBinder) holder).bind(comment);
        } else if (replies.size() > 0 && position - headerCount < replies.size()) {
            ((ItemBinder) holder).bind(replies.get(position - headerCount));
        }
    }

    /**
     * Converts an adapter position to a reply, or returns null for header rows and out-of-range
     * positions. For example, position 3 returns replies.get(1), and position 1 returns null.
     */
    public CommentReply getReply(int position) {
        Exist.b(Exist.a() ? 1 : 0);
        if (position > headerCount - 1 && replies.size() > 0 && position - headerCount < replies.size()) {
            return replies.get(position - headerCount);
        }

        return null;
    }

    /**
     * Returns the index in the reply list, not the adapter position. Add headerCount to get the
     * row. TextUtils.equals treats two null ids as equal. The result is -1 when there is no match
     * or the list is empty.
     */
    public int indexOfReply(String id) {
        Exist.b(Exist.a() ? 1 : 0);
        if (replies.size() > 0) {
            for (int i = 0; i < replies.size(); i++) {
                if (TextUtils.equals(replies.get(i).id, id)) {
                    return i;
                }
            }
        }

        return -1;
    }

    /**
     * Copies the list size into the model's replyCount and rebinds rows 0 and 1, so that both the
     * comment card's count and the reply-count text show the new total.
     */
    private void updateReplyCount() {
        Exist.b(Exist.a() ? 1 : 0);
        comment.replyCount = replies.size();

        notifyItemRangeChanged(0, 2);
    }

    /**
     * Removes the item only when the position falls inside the reply range. updateReplyCount still
     * runs when nothing was removed.
     */
    public void removeReply(int position) {
        Exist.b(Exist.a() ? 1 : 0);
        if (position > headerCount - 1 && position - headerCount < replies.size()) {
            // The list removal has to come before notifyItemRemoved, so that RecyclerView reads
            // the new item count.
            removeReplyItem(position);
            notifyItemRemoved(position);
        }

        updateReplyCount();
    }

    /**
     * A new reply goes to the front of the list, so its row is the first one after the headers
     * (position headerCount).
     */
    public void addReply(CommentReply reply) {
        Exist.b(Exist.a() ? 1 : 0);
        prependReply(reply);

        notifyItemInserted(getHeaderCount());

        updateReplyCount();
    }

    private void removeReplyItem(int position) {
        Exist.b(Exist.a() ? 1 : 0);
        int replyPos = position - headerCount;

        replies.remove(replyPos);
    }

    private void prependReply(CommentReply reply) {
        Exist.b(Exist.a() ? 1 : 0);
        replies.add(0, reply);
    }

    public int getHeaderCount() {
        Exist.b(Exist.a() ? 1 : 0);
        return headerCount;
    }

    @Override
    public int getItemCount() {
        Exist.b(Exist.a() ? 1 : 0);
        // A comment with empty content shows only its card: headerCount - 1 = 1 row, with no count
        // row and no replies. Otherwise there is one row per reply plus the two headers, so 3
        // replies give 5 rows.
        return TextUtils.isEmpty(comment.content) ? headerCount - 1 : replies.size() + headerCount;
    }

    @Override
    public int getItemViewType(int position) {
        Exist.b(Exist.a() ? 1 : 0);
        // Positions 0 and 1 map to types 0 and 1. Every later position maps to type headerCount
        // (2), the reply view.
        return position >= headerCount ? headerCount : position;
    }

    private String getCommentAvatar(ShowComment comment) {
        Exist.b(Exist.a() ? 1 : 0);
        // Uses the comment's own avatar URL when it has one. Otherwise it builds one from
        // mixUserId turned into a string.
        return !TextUtils.isEmpty(comment.avatar) ? comment.avatar : EnvConfig.getAvatarUrl("" + comment.mixUserId);
    }

    private String getReplyAvatar(CommentReply reply) {
        Exist.b(Exist.a() ? 1 : 0);
        return !TextUtils.isEmpty(reply.avatar) ? reply.avatar : EnvConfig.getAvatarUrl("" + reply.mixUserId);
    }

    /**
     * Receives the clicked view and its adapter position. Callers tell actions apart by the view's
     * tag ("film", "favor", "reply_comment" or "reply_reply").
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Shared by all three holders, so onBindViewHolder can pass either a ShowComment or a
     * CommentReply without checking the holder type. Each bind ignores data of a type it does not
     * expect.
     */
    interface ItemBinder {
        void bind(Object data);
    }

    /**
     * Card for the main comment: avatar, nickname, content, favor and reply controls, time, and an
     * optional film link.
     */
    class CommentHolder extends RecyclerView.ViewHolder implements View.OnClickListener, ItemBinder {
        public SimpleDraweeView icon;
        public UserNickView nameView;
        public TextView contentView;
        public TextView favorButton;
        public TextView favorCountView;
        public TextView replyButton;
        public TextView replyCountView;
        public TextView timeView;

        public TextView filmNameView;

        public View filmItem;

        public CommentHolder(View itemView) {
            super(itemView);

            icon = (SimpleDraweeView) itemView.findViewById(R.id.comment_person_icon_image);
            nameView = (UserNickView) itemView.findViewById(R.id.film_detail_comment_user);
            contentView = (TextView) itemView.findViewById(R.id.comment_person_comment_text);
            favorButton = itemView.findViewById(R.id.comment_person_favor_btn);
            favorCountView = itemView.findViewById(R.id.comment_person_favor_count_text);
            replyButton = itemView.findViewById(R.id.comment_person_reply_btn);
            replyCountView = (TextView) itemView.findViewById(R.id.comment_person_reply_count_text);
            timeView = (TextView) itemView.findViewById(R.id.comment_person_comment_time_text);

            filmNameView = itemView.findViewById(R.id.comment_film_detail_text);
            filmItem = itemView.findViewById(R.id.film_item);

            // Tags are read in onClick and by the listener to tell which control was pressed. The
            // button and its count text share a tag, so both act the same way.
            filmItem.setTag("film");
            filmItem.setOnClickListener(this);

            favorButton.setTag("favor");
            favorButton.setOnClickListener(this);
            favorCountView.setTag("favor");
            favorCountView.setOnClickListener(this);

            replyButton.setTag("reply_comment");
            replyButton.setOnClickListener(this);
            replyCountView.setTag("reply_comment");
            replyCountView.setOnClickListener(this);

            // The time is set once, here in the constructor, from the adapter's comment rather
            // than in bind.
            timeView.setText(DateUtils.formatTimeAgo(comment.commentTime));
        }

        @Override
        public void bind(Object data) {
            Exist.b(Exist.a() ? 1 : 0);
            if (data instanceof ShowComment) {
                ShowComment showComment = (ShowComment) data;

                // The ticket badge text is passed only for trade users. A star score is passed
                // only when remark is positive, and -1.0F is passed otherwise.
                nameView.setUserNickInfo(showComment.nickName, showComment.userTag, showComment.isTradeUser ? "票" : null, showComment.remark > 0 ? ShowUtils.scoreToStars(showComment.remark) : -1.0F);

                // With no content, only the avatar and header stay visible. The text and the favor
                // and reply controls are hidden.
                if (TextUtils.isEmpty(showComment.content)) {
                    icon.setUrl(getCommentAvatar(showComment));
                    contentView.setVisibility(View.GONE);

                    favorButton.setVisibility(View.GONE);
                    favorCountView.setVisibility(View.GONE);
                    replyButton.setVisibility(View.GONE);
                    replyCountView.setVisibility(View.GONE);
                } else {
                    icon.setUrl(getCommentAvatar(showComment));
                    contentView.setText(showComment.content);

                    favorCountView.setText("" + showComment.favorCount);
                    replyCountView.setText("" + showComment.replyCount);

                    // The favor icon and its colour reflect isFavor. onClick sets the same pair
                    // when it toggles.
                    if (showComment.isFavor) {
                        favorButton.setText(R.string.iconf_is_add_favor);
                        favorButton.setTextColor(0xFFFC3A3E);
                    } else {
                        favorButton.setText(R.string.iconf_add_favor);
                        favorButton.setTextColor(0xFF93939C);
                    }
                }

                // The film row is shown only when the adapter was built with showFilmName and the
                // comment has a show name.
                if (TextUtils.isEmpty(comment.showName) || !showFilmName) {
                    filmItem.setVisibility(View.GONE);
                } else {
                    filmItem.setVisibility(View.VISIBLE);

                    filmNameView.setText(comment.showName);
                }
            }
        }

        /**
         * Refreshes login first. Only with a valid session does a "favor" click flip isFavor and
         * move favorCount up or down by one on the shared comment. The listener is called whatever
         * the login state.
         */
        @Override
        public void onClick(View v) {
            Exist.b(Exist.a() ? 1 : 0);
            LoginHelper.refresh();
            if (LoginManager.isSessionValid()) {
                if (v.getTag().equals("favor")) {
                    comment.isFavor = !comment.isFavor;
                    if (comment.isFavor) {
                        favorButton.setText(R.string.iconf_is_add_favor);
                        favorButton.setTextColor(0xFFFC3A3E);
                        comment.favorCount++;
                    } else {
                        favorButton.setText(R.string.iconf_add_favor);
                        favorButton.setTextColor(0xFF93939C);
                        comment.favorCount--;
                    }

                    favorCountView.setText("" + comment.favorCount);
                }
            }

            if (listener != null) {
                listener.onItemClick(v, getPosition());
            }
        }
    }

    /**
     * Row under the comment that shows how many replies there are.
     */
    class ReplyCountHolder extends RecyclerView.ViewHolder implements ItemBinder {
        public TextView replyCountText;

        public ReplyCountHolder(View itemView) {
            super(itemView);

            replyCountText = itemView.findViewById(R.id.reply_person_counts_text);
        }

        @Override
        public void bind(Object data) {
            Exist.b(Exist.a() ? 1 : 0);
            if (data instanceof ShowComment) {
                // Hidden when the comment has no content, and also when the list is empty. The
                // text is the current comment.replies size followed by a fixed suffix.
                if (TextUtils.isEmpty(comment.content)) {
                    replyCountText.setVisibility(View.GONE);
                } else {
                    if (comment.replies.size() > 0) {
                        replyCountText.setVisibility(View.VISIBLE);
                    } else {
                        replyCountText.setVisibility(View.GONE);
                    }

                    replyCountText.setText("" + comment.replies.size() + "条回复");
                }
            }
        }
    }

    /**
     * One reply row. The whole item is clickable and tagged "reply_reply".
     */
    class ReplyHolder extends RecyclerView.ViewHolder implements View.OnClickListener, ItemBinder {
        public SimpleDraweeView icon;
        public UserNickView nameView;
        public TextView contentView;
        public TextView timeView;

        public ReplyHolder(View itemView) {
            super(itemView);

            icon = (SimpleDraweeView) itemView.findViewById(R.id.reply_person_icon_image);
            nameView = (UserNickView) itemView.findViewById(R.id.reply_person_name_text);
            contentView = (TextView) itemView.findViewById(R.id.reply_person_comment_text);
            timeView = (TextView) itemView.findViewById(R.id.reply_person_comment_time_text);

            itemView.setTag("reply_reply");
            itemView.setOnClickListener(this);
        }

        @Override
        public void bind(Object data) {
            Exist.b(Exist.a() ? 1 : 0);
            if (data instanceof CommentReply) {
                CommentReply reply = (CommentReply) data;

                icon.setUrl(getReplyAvatar(reply));

                nameView.setUserNickInfo(reply.nickName, reply.userTag);

                timeView.setText(DateUtils.formatTimeAgo(reply.commentTime));

                // A reply whose parentId is the comment's id answers the comment directly and
                // shows plain text. Any other reply answers another reply and gets an "@nick:"
                // prefix.
                if (TextUtils.equals(reply.parentId, comment.id)) {
                    contentView.setText(reply.content);
                } else {
                    String text = "@" + reply.replyToUserNick + ":" + reply.content;

                    SpannableString ss = new SpannableString(text);
                    int length = text.length();
                    // Colours only the prefix. For nick "Ann" and content "hi", the text "@Ann:hi"
                    // has length 7, so the span covers 0 to 5, which is "@Ann:".
                    ss.setSpan(new ForegroundColorSpan(0xFF00A1E0), 0, length - reply.content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    contentView.setText(ss);
                }
            }
        }

        @Override
        public void onClick(View v) {
            Exist.b(Exist.a() ? 1 : 0);
            if (listener != null) {
                listener.onItemClick(v, getPosition());
            }
        }
    }
}
