/*
 * Holds the chat feed for a RecyclerView, oldest first and capped at MAX_SIZE, keeping only enter,
 * follow and text messages. An enter message that follows an enter row does not add a row; it
 * replaces that row's user list. Rows are styled by type. The bottom enter row cycles through its
 * users with EnterRunnalbe, which each view holder cancels before rebinding, so a recycled view
 * stops showing the previous message's names.
 */
package com.taobao.movie.android.live.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.movie.android.live.R;
import com.taobao.taolive.sdk.model.common.UserAvatar;
import com.taobao.taolive.sdk.model.message.ChatMessage;

import java.util.ArrayList;

public class ChatListAdapter extends RecyclerView.Adapter<ChatListAdapter.MsgItemViewHolder> {
    /**
     * Cap on kept messages; overflow is removed from the front, dropping the oldest.
     */
    private static final int MAX_SIZE = 200;
    private ArrayList<ChatMessage> mMessageList;
    private Context mContext;

    public ChatListAdapter(Context context) {
        mContext = context;
        mMessageList = new ArrayList<ChatMessage>();
    }

    @Override
    public int getItemCount() {
        return mMessageList != null ? mMessageList.size() : 0;
    }

    /**
     * null and every other message type are dropped by both add methods.
     */
    private boolean isValid(ChatMessage chatMessage) {
        if (chatMessage != null && (chatMessage.mType == ChatMessage.MessageType.ENTER
                || chatMessage.mType == ChatMessage.MessageType.FOLLOW
                || chatMessage.mType == ChatMessage.MessageType.TXT)) {
            return true;
        } else {
            return false;
        }
    }

    public void clear() {
        if (mMessageList != null) {
            mMessageList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Appends the valid items in their given order. Unlike addItem, it does not merge consecutive
     * enter messages. Example: 195 stored plus 10 valid gives 205, and the first 5 are then
     * removed.
     */
    public void addItems(ArrayList<ChatMessage> items) {
        if (items != null && items.size() > 0) {
            ArrayList<ChatMessage> messages = new ArrayList<ChatMessage>();
            for (ChatMessage message : items) {
                if (isValid(message)) {
                    messages.add(message);
                } else {
                    continue;
                }
            }

            if (messages.size() > 0) {
                mMessageList.addAll(messages);
                if (mMessageList.size() > MAX_SIZE) {
                    while (mMessageList.size() > MAX_SIZE) {
                        mMessageList.remove(0);
                    }
                }
                notifyDataSetChanged();
            }
        }

    }

    public void addItem(ChatMessage message) {
        if (message != null && mMessageList != null) {
            if (isValid(message)) {
                boolean addItem = true;
                // An enter message that arrives right after an enter row never adds a row; at most
                // it refreshes that row's user list.
                if (message.mType == ChatMessage.MessageType.ENTER
                        && mMessageList.size() > 0) {
                    ChatMessage messageEnterlast = mMessageList.get(mMessageList.size() - 1);
                    if (messageEnterlast.mType == ChatMessage.MessageType.ENTER) {
                        ArrayList<UserAvatar> lastAvatars = messageEnterlast.mEnterUsers;
                        ArrayList<UserAvatar> avatars = message.mEnterUsers;
                        // The merge happens only when the new list is non-empty and its hashCode
                        // differs from the old one's. ArrayList.hashCode is derived from its
                        // elements' hash codes, so lists that hash alike skip both the update and
                        // the redraw.
                        if (avatars != null && avatars.size() != 0
                                && (lastAvatars == null || avatars.hashCode() != lastAvatars.hashCode())) {
                            // A missing list is created first. The list is then cleared and
                            // refilled with the new message's users, so the last row shows only
                            // the latest batch.
                            if (lastAvatars == null) {
                                messageEnterlast.mEnterUsers = new ArrayList<UserAvatar>();
                            }
                            ((ChatMessage) mMessageList.get(mMessageList.size() - 1)).mEnterUsers.clear();
                            ((ChatMessage) mMessageList.get(mMessageList.size() - 1)).mEnterUsers.addAll(message.mEnterUsers);
                            notifyDataSetChanged();
                        }
                        // Set even when nothing changed, so a repeat of the same enter message is
                        // absorbed.
                        addItem = false;
                    }
                }

                if (addItem) {
                    mMessageList.add(message);
                    // The list never exceeds MAX_SIZE beforehand, so one append overshoots by at
                    // most one and a single front removal is enough.
                    if (mMessageList.size() > MAX_SIZE) {
                        mMessageList.remove(0);
                    }
                    notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Removes the oldest message and sends a single-item removal notice instead of a full redraw.
     */
    public void removeItem() {
        if (mMessageList != null && mMessageList.size() > 0) {
            mMessageList.remove(0);
            notifyItemRemoved(0);
        }
    }

    /**
     * Removes the first element equal to chatMessage under equals; if there is none, nothing
     * changes.
     */
    public void removeItem(ChatMessage chatMessage) {
        if (mMessageList != null) {
            int index = mMessageList.indexOf(chatMessage);
            if (index >= 0) {
                mMessageList.remove(index);
                notifyItemRemoved(index);
            }
        }
    }

    @Override
    public void onBindViewHolder(MsgItemViewHolder holder, int position) {
        ChatMessage chatMessage = mMessageList.get(position);
        holder.bindData(chatMessage);
    }

    @Override
    public MsgItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.taolive_msg_item, parent, false);
        return new MsgItemViewHolder(view);
    }

    public class MsgItemViewHolder extends RecyclerView.ViewHolder {
        public TextView mContent;
        private EnterRunnalbe mRunnable;

        public MsgItemViewHolder(View item) {
            super(item);
            mContent = item.findViewById(R.id.taolive_chat_item_content);
        }

        /**
         * Any animation started for the previous message is cancelled first: its pending posts are
         * removed and it is flagged to stop, so stale names are not posted onto this reused view.
         */
        public void bindData(ChatMessage chatMessage) {
            if (chatMessage != null) {
                if (mRunnable != null) {
                    mContent.removeCallbacks(mRunnable);
                    mRunnable.stop();
                    mRunnable = null;
                }

                switch (chatMessage.mType) {
                    case TXT: {
                        mContent.setTextColor(mContext.getResources().getColor(R.color.taolive_chat_txt_text));
                        mContent.setBackgroundDrawable(mContext.getResources()
                                .getDrawable(R.drawable.taolive_chat_msg_text_bg));

                        // Two spaces separate the nick from the text, and the colored span covers
                        // the nick plus those spaces. Example: nick "Ann" and content "hi" give
                        // "Ann  hi", with the first 5 characters colored.
                        String nick = chatMessage.mUserNick + "  ";
                        String showMessage = nick + chatMessage.mContent;
                        SpannableString spannableString = new SpannableString(showMessage);
                        // mNickColor is passed to getColor, so it must be a color resource id, not
                        // a raw ARGB value.
                        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources()
                                        .getColor(chatMessage.mNickColor)),
                                0, nick.length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mContent.setText(spannableString);
                        break;
                    }

                    case ENTER:
                        mContent.setTextColor(mContext.getResources().getColor(R.color.taolive_text_color_gray));
                        mContent.setBackgroundDrawable(mContext.getResources()
                                .getDrawable(R.drawable.taolive_chat_msg_text_bg));

                        // Only the row at the last adapter position animates through all entering
                        // users; other enter rows show just the last user's name. getItemCount
                        // here is the enclosing adapter's count.
                        if (getAdapterPosition() == getItemCount() - 1) {
                            mRunnable = new EnterRunnalbe(mContent, chatMessage.mEnterUsers);
                            mRunnable.run();
                        } else if (chatMessage.mEnterUsers != null && chatMessage.mEnterUsers.size() > 0) {
                            mContent.setText(chatMessage.mEnterUsers.get(chatMessage.mEnterUsers.size() - 1).name + " 进入直播间");
                        }
                        break;

                    case FOLLOW:
                        mContent.setTextColor(mContext.getResources().getColor(R.color.taolive_chat_follow_text));
                        mContent.setBackgroundDrawable(mContext.getResources()
                                .getDrawable(R.drawable.taolive_chat_msg_follow_bg));
                        mContent.setText(mContext.getResources().getString(R.string.taolive_follow_hint, chatMessage.mUserNick));
                        break;

                    default:
                        break;

                }
            }
        }

    }


    /**
     * Shows each user of one enter batch in turn on a TextView, reposting itself every 150 ms
     * until the list runs out or stop is called, and leaves the last name showing. Example: three
     * users appear at 0, 150 and 300 ms.
     */
    public static class EnterRunnalbe implements Runnable {

        private int mIndex;
        private TextView mTextView;
        private ArrayList<UserAvatar> mAvatars;
        private boolean mStop;

        /**
         * A null list becomes an empty one, so run simply does nothing. A non-null list is kept by
         * reference, so the clear-and-refill in addItem changes what the remaining steps show,
         * continuing from the current mIndex.
         */
        public EnterRunnalbe(TextView textView, ArrayList<UserAvatar> avatars) {
            mIndex = 0;
            mAvatars = new ArrayList<UserAvatar>();
            mStop = false;
            mTextView = textView;
            if (avatars != null) {
                mAvatars = avatars;
            }
        }

        public void run() {
            // A stopped runnable removes its own pending posts and does not repost, which ends the
            // loop.
            if (mStop) {
                mTextView.removeCallbacks(this);
            } else if (mIndex < mAvatars.size()) {
                mTextView.setText(mAvatars.get(mIndex).name + " 进入直播间");
                mIndex++;
                // Posting through the TextView runs each later step on the UI thread.
                mTextView.postDelayed(this, 150);
            }
        }

        /**
         * Only sets the flag; the next run sees it and ends the loop.
         */
        public void stop() {
            mStop = true;
        }

    }

}
