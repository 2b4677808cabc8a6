package com.taobao.movie.android.app.product.ui.fragment.item;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.common.widget.UserNickView2;
import com.taobao.movie.android.common.message.model.MessageMo;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.utils.DateUtils;

import java.util.HashMap;
import java.util.Map;

import unnamed.MessageItemClickListener;
import unnamed.StringUtils7;

/**
 * Row for one MessageMo in a message list. Its title is chosen by message type, and it shows
 * either a favor icon or the message body.
 */
public class MessageItem extends RecyclerExtDataItem {
    // Hot-fix hook: when it supports a method id, the call is dispatched to it instead.
    private static transient ISurgeon $surgeonFlag;

    /**
     * Views are looked up once per holder, and every bind reuses them.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        public UserNickView2 userName;
        public MIconfontTextView favor;
        public TextView sendTime;
        public TextView msgTitle;
        public ImageView unread;
        public TextView content;

        public ViewHolder(View view) {
            super(view);
            this.unread = view.findViewById(R.id.read_status);
            this.userName = view.findViewById(R.id.user_name);
            this.msgTitle = view.findViewById(R.id.message_title);
            this.content = view.findViewById(R.id.message_body);
            this.sendTime = view.findViewById(R.id.message_time);
            this.favor = view.findViewById(R.id.message_appreciation);
        }
    }

    /**
     * Maps msgType to a title format resource that takes showName as its argument. FAVOR and
     * ARTICLE_FAVOR share one resource. A type not listed here falls back to the raw title.
     */
    private static final Map<String, Integer> msgTypeTitleRes;

    static {
        HashMap hashMap = new HashMap();
        msgTypeTitleRes = hashMap;
        hashMap.put("ARTICLE", Integer.valueOf(R.string.message_reply_to_article));
        msgTypeTitleRes.put("TOPIC", Integer.valueOf(R.string.message_reply_to_topic));
        msgTypeTitleRes.put("COMMENT", Integer.valueOf(R.string.message_reply_to_comment));
        int i = R.string.message_favour_to_comment;
        msgTypeTitleRes.put("FAVOR", Integer.valueOf(i));
        msgTypeTitleRes.put("ARTICLE_FAVOR", Integer.valueOf(i));
        msgTypeTitleRes.put("REPLY", Integer.valueOf(R.string.message_reply_to_reply));
        msgTypeTitleRes.put("PREVIEW_FAVOR", Integer.valueOf(R.string.message_favor_to_preview_reply));
        msgTypeTitleRes.put("PREVIEW", Integer.valueOf(R.string.message_reply_to_preview_reply));
        msgTypeTitleRes.put("TOPIC_CONTENT_FAVOR", Integer.valueOf(R.string.message_favor_to_content));
        msgTypeTitleRes.put("TOPIC_CONTENT_COMMENT", Integer.valueOf(R.string.message_reply_to_content));
        msgTypeTitleRes.put("LONG_VIDEO_FAVOR", Integer.valueOf(R.string.message_favor_to_long_video));
        msgTypeTitleRes.put("LONG_VIDEO_COMMENT", Integer.valueOf(R.string.message_reply_to_long_video));
        msgTypeTitleRes.put("DISCUSSION_COMMENT", Integer.valueOf(R.string.message_replay_to_discuss));
        msgTypeTitleRes.put("DISCUSSION_FAVOR", Integer.valueOf(R.string.message_favor_to_discuss));
        msgTypeTitleRes.put("DISCUSSION_COMMENT_REPLY", Integer.valueOf(R.string.message_replay_to_discuss_replay));
        msgTypeTitleRes.put("DISCUSSION_COMMENT_FAVOR", Integer.valueOf(R.string.message_favor_to_discuss_replay));
        msgTypeTitleRes.put("MOVIE_DATE_COMMENT_REPLY", Integer.valueOf(R.string.message_reply_to_moviedate_replay));
        msgTypeTitleRes.put("MOVIE_DATE_COMMENT_FAVOR", Integer.valueOf(R.string.message_favor_to_moviedate_replay));
    }

    public MessageItem(MessageMo messageMo, RecyclerExtDataItem.OnItemEventListener onItemEventListener) {
        super(messageMo, onItemEventListener);
    }

    /**
     * Acts only when the message goes from unread (0) to read (1), so remove() runs at most once.
     * Calling this on an already read message does nothing. Hook id "3" belongs to this method in
     * this class only.
     */
    static void markRead(MessageItem messageItem) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "3")) {
            Object message = messageItem.getData();
            if (((MessageMo) message).read == 0) {
                ((MessageMo) message).read = 1;
                messageItem.remove();
                return;
            }
            return;
        }
        surgeon.surgeon$dispatch("3", new Object[]{messageItem});
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return ((Integer) surgeon.surgeon$dispatch("1", new Object[]{this})).intValue();
        }
        return R.layout.product_message_list_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, viewHolder});
        } else if (this.data != null) {
            Resources resources = viewHolder.itemView.getContext().getResources();
            if (resources != null) {
                if (((MessageMo) this.data).read == 0) {
                    // INVISIBLE rather than GONE keeps the dot's space, so rows stay aligned
                    // whether read or not.
                    viewHolder.unread.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.unread.setVisibility(View.INVISIBLE);
                }
                MessageMo.User user = ((MessageMo) this.data).creator;
                // A missing or empty avatar is passed as "" and never as null.
                String str = "";
                if (!(user == null || TextUtils.isEmpty(user.avatar))) {
                    str = ((MessageMo) this.data).creator.avatar;
                }
                MessageMo.User user2 = ((MessageMo) this.data).creator;
                // Without a creator, the nickname view and its click listeners keep whatever an
                // earlier bind set.
                if (user2 != null) {
                    viewHolder.userName.setUserNickInfo(str, user2.unionMemberLevel, user2.userNick, user2.userTag, user2.masterTag == 1 ? "MASTER" : null);
                    viewHolder.userName.getUserNickTextView().setTextColor(-14540249);
                    viewHolder.userName.getUserNickTextView().setTextSize(15.0f);
                    viewHolder.userName.setIconSize(40);
                    viewHolder.userName.userIcon.setOnClickListener(new MessageItemClickListener(this, 0));
                    viewHolder.userName.userNickLayout.setOnClickListener(new MessageItemClickListener(this, 1));
                }
                // Bold is applied on every bind, including when there is no creator.
                viewHolder.userName.getUserNickTextView().getPaint().setFakeBoldText(true);
                Integer num = (Integer) msgTypeTitleRes.get(((MessageMo) this.data).msgType);
                // Falls back to the raw title when the type is unmapped or showName is empty. The
                // format resource would otherwise be filled with an empty name.
                if (num == null || TextUtils.isEmpty(((MessageMo) this.data).showName)) {
                    viewHolder.msgTitle.setText(((MessageMo) this.data).title);
                } else if ("DISCUSSION_COMMENT".equals(((MessageMo) this.data).msgType)) {
                    // QUESTION discussions skip the resource and use a fixed prefix with showName
                    // in quotes. For showName "X", the result is the prefix followed by “X”.
                    if ("QUESTION".equals(((MessageMo) this.data).discussionType)) {
                        StringBuilder a2 = StringUtils7.newBuilder("回答了你的提问", "“");
                        a2.append(((MessageMo) this.data).showName);
                        a2.append("”");
                        viewHolder.msgTitle.setText(a2.toString());
                    } else {
                        viewHolder.msgTitle.setText(resources.getString(num.intValue(), new Object[]{((MessageMo) this.data).showName}));
                    }
                } else if ("DISCUSSION_FAVOR".equals(((MessageMo) this.data).msgType)) {
                    if ("QUESTION".equals(((MessageMo) this.data).discussionType)) {
                        StringBuilder a3 = StringUtils7.newBuilder("赞了你提的问题", "“");
                        a3.append(((MessageMo) this.data).showName);
                        a3.append("”");
                        viewHolder.msgTitle.setText(a3.toString());
                    } else {
                        viewHolder.msgTitle.setText(resources.getString(num.intValue(), new Object[]{((MessageMo) this.data).showName}));
                    }
                } else {
                    viewHolder.msgTitle.setText(resources.getString(num.intValue(), new Object[]{((MessageMo) this.data).showName}));
                }
                // This list is wider than the title map. POSTER_FAVOR, SHOW_CREATOR_FAVOR,
                // TINY_VIDEO_FAVOR and CREATION_CONTENT_FAVOR get the favor icon but keep the raw
                // title.
                if ("FAVOR".equals(((MessageMo) this.data).msgType) || "ARTICLE_FAVOR".equals(((MessageMo) this.data).msgType) || "POSTER_FAVOR".equals(((MessageMo) this.data).msgType) || "PREVIEW_FAVOR".equals(((MessageMo) this.data).msgType) || "TOPIC_CONTENT_FAVOR".equals(((MessageMo) this.data).msgType) || "SHOW_CREATOR_FAVOR".equals(((MessageMo) this.data).msgType) || "TINY_VIDEO_FAVOR".equals(((MessageMo) this.data).msgType) || "LONG_VIDEO_FAVOR".equals(((MessageMo) this.data).msgType) || "DISCUSSION_FAVOR".equals(((MessageMo) this.data).msgType) || "DISCUSSION_COMMENT_FAVOR".equals(((MessageMo) this.data).msgType) || "MOVIE_DATE_COMMENT_FAVOR".equals(((MessageMo) this.data).msgType) || "CREATION_CONTENT_FAVOR".equals(((MessageMo) this.data).msgType)) {
                    viewHolder.favor.setVisibility(View.VISIBLE);
                    viewHolder.content.setVisibility(View.INVISIBLE);
                    // The text is cleared so a recycled holder does not keep a previous row's body
                    // under the hidden view.
                    viewHolder.content.setText("");
                } else {
                    viewHolder.favor.setVisibility(View.INVISIBLE);
                    viewHolder.content.setVisibility(View.VISIBLE);
                    viewHolder.content.setText(((MessageMo) this.data).content);
                }
                viewHolder.sendTime.setText(DateUtils.formatRelativeOrDate(((MessageMo) this.data).sendTime));
                // The body and the whole row get separate listeners, so tapping the body does not
                // trigger the row's listener.
                viewHolder.content.setOnClickListener(new MessageLeftClickListener(this));
                viewHolder.itemView.setOnClickListener(new MessageRightClickListener(this));
            }
        }
    }
}
