/*
 * Feeds a live-room chat RecyclerView with text, enter and follow messages, capping the list at
 * 200 rows by dropping the oldest. addMessage folds an enter message that follows another enter
 * message into that last row instead of adding a row, while addMessages appends every displayable
 * message as it is. Each holder styles its TextView by message type. The last row of an enter
 * message cycles through its users with a self-reposting runnable, which the holder cancels
 * whenever it is rebound.
 */
package com.taobao.taolive.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.taolive.R;
import com.taobao.taolive.model.ChatMessage;
import com.taobao.taolive.ui.model.UserAvatar;

import java.util.ArrayList;

public class ChatListAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<ChatMessage> messages;

    /**
     * Runs on the TextView's message queue: each run shows one user, advances index and reposts
     * itself 150 ms later, stopping once every user is shown or after cancel. Example: three users
     * take runs at about 0, 150 and 300 ms, a fourth run does nothing, and the third nick stays
     * shown.
     */
    public static class EnterRunnalbe implements Runnable {
        private boolean cancelled = false;
        private int index = 0;
        private TextView textView;
        private ArrayList<UserAvatar> users = new ArrayList();

        public EnterRunnalbe(TextView aView, ArrayList<UserAvatar> aUsers) {
            this.textView = aView;
            if (aUsers != null) {
                this.users = aUsers;
            }
        }

        @Override
        public void run() {
            if (this.cancelled) {
                // A run already queued when cancel is called still lands here; it only removes
                // further posts and leaves the text alone.
                this.textView.removeCallbacks(this);
            } else if (this.index < this.users.size()) {
                // shows each entering user in turn, one every 150 ms
                UserAvatar user = this.users.get(this.index);
                this.textView.setText(user.nick + " \u8fdb\u5165\u76f4\u64ad\u95f4");
                this.index++;
                this.textView.postDelayed(this, 150L);
            }
        }

        public void cancel() {
            this.cancelled = true;
        }
    }

    public class MsgItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holders are recycled, so an animation started for one enter message must be stopped
         * before the view shows another message.
         */
        private EnterRunnalbe pendingEnter;
        public TextView contentView;

        public MsgItemViewHolder(View itemView) {
            super(itemView);
            this.contentView = itemView.findViewById(R.id.taolive_chat_item_content);
        }

        public void bind(ChatMessage msg) {
            if (msg != null) {
                if (this.pendingEnter != null) {
                    // Dropping the queued post and marking the runnable cancelled both keep the
                    // old message's users from overwriting this row's new text.
                    this.contentView.removeCallbacks(this.pendingEnter);
                    this.pendingEnter.cancel();
                    this.pendingEnter = null;
                }
                switch (msg.type) {
                    case TXT:
                        this.contentView.setTextColor(ChatListAdapter.this.context.getResources().getColor(R.color.taolive_chat_txt_text));
                        this.contentView.setBackgroundDrawable(ChatListAdapter.this.context.getResources().getDrawable(R.drawable.taolive_chat_msg_text_bg));
                        // The name plus two spaces forms the prefix coloured with the colour
                        // resource msg.color, so only the sender name is tinted and the body keeps
                        // the text colour.
                        String prefix = msg.userName + "  ";
                        SpannableString spannableString = new SpannableString(prefix + msg.content);
                        spannableString.setSpan(new ForegroundColorSpan(ChatListAdapter.this.context.getResources().getColor(msg.color)), 0, prefix.length(), 33);
                        this.contentView.setText(spannableString);
                        return;
                    case ENTER:
                        this.contentView.setTextColor(ChatListAdapter.this.context.getResources().getColor(R.color.taolive_text_color_gray));
                        this.contentView.setBackgroundDrawable(ChatListAdapter.this.context.getResources().getDrawable(R.drawable.taolive_chat_msg_text_bg));
                        // only the last item animates through the entering users
                        if (getAdapterPosition() == ChatListAdapter.this.getItemCount() - 1) {
                            this.pendingEnter = new EnterRunnalbe(this.contentView, msg.avatars);
                            // Calling run directly shows the first user at once; later users
                            // follow through the 150 ms reposts.
                            this.pendingEnter.run();
                            return;
                        }
                        // Rows other than the last show just the final user; this assumes
                        // msg.avatars holds at least one entry.
                        UserAvatar user = msg.avatars.get(msg.avatars.size() - 1);
                        this.contentView.setText(user.nick + " \u8fdb\u5165\u76f4\u64ad\u95f4");
                        return;
                    case FOLLOW:
                        this.contentView.setTextColor(ChatListAdapter.this.context.getResources().getColor(R.color.taolive_chat_follow_text));
                        this.contentView.setBackgroundDrawable(ChatListAdapter.this.context.getResources().getDrawable(R.drawable.taolive_chat_msg_follow_bg));
                        this.contentView.setText(ChatListAdapter.this.context.getResources().getString(R.string.taolive_follow_hint, new Object[]{msg.userName}));
                        return;
                    default:
                        return;
                }
            }
        }
    }

    public ChatListAdapter(Context aContext) {
        this.context = aContext;
        this.messages = new ArrayList();
    }

    @Override
    public int getItemCount() {
        return this.messages != null ? this.messages.size() : 0;
    }

    /**
     * Only TXT, ENTER and FOLLOW messages pass; null and any other type are dropped before they
     * reach the list.
     */
    private boolean shouldDisplay(ChatMessage msg) {
        if (msg == null) {
            return false;
        }
        if (msg.type == ChatMessage.MessageType.ENTER || msg.type == ChatMessage.MessageType.FOLLOW || msg.type == ChatMessage.MessageType.TXT) {
            return true;
        }
        return false;
    }

    public void clear() {
        if (this.messages != null) {
            this.messages.clear();
            notifyDataSetChanged();
        }
    }

    public void addMessages(ArrayList<ChatMessage> msgs) {
        if (msgs != null && msgs.size() > 0) {
            ArrayList<ChatMessage> delta = new ArrayList();
            for (ChatMessage msg : msgs) {
                if (shouldDisplay(msg)) {
                    delta.add(msg);
                }
            }
            if (delta.size() > 0) {
                this.messages.addAll(delta);
                // Trims from the front, so the oldest go first. Example: 195 rows plus 10 new
                // gives 205, and five removals leave the newest 200.
                if (this.messages.size() > 200) {
                    while (this.messages.size() > 200) {
                        this.messages.remove(0);
                    }
                }
                notifyDataSetChanged();
            }
        }
    }

    public void addMessage(ChatMessage msg) {
        if (msg != null && this.messages != null && shouldDisplay(msg)) {
            // Every non-enter message, and an enter message arriving on an empty list, is simply
            // appended; one add can pass the cap by only one, so a single removal suffices.
            if (msg.type != ChatMessage.MessageType.ENTER || this.messages.size() <= 0) {
                this.messages.add(msg);
                if (this.messages.size() > 200) {
                    this.messages.remove(0);
                }
                notifyDataSetChanged();
                return;
            }
            // consecutive enter messages are merged into the last one
            ChatMessage lastMsg = this.messages.get(this.messages.size() - 1);
            if (lastMsg.type == ChatMessage.MessageType.ENTER) {
                lastMsg.avatars.clear();
                lastMsg.avatars.addAll(msg.avatars);
                // The refresh rebinds the last row, whose bind cancels its running animation and
                // starts a new one over the replaced users.
                notifyDataSetChanged();
            } else {
                this.messages.add(msg);
                if (this.messages.size() > 200) {
                    this.messages.remove(0);
                }
                notifyDataSetChanged();
            }
        }
    }

    public MsgItemViewHolder createHolder(ViewGroup parent, int viewType) {
        return new MsgItemViewHolder(LayoutInflater.from(this.context).inflate(R.layout.taolive_msg_item, parent, false));
    }

    public void bindHolder(MsgItemViewHolder holder, int position) {
        holder.bind(this.messages.get(position));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((MsgItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
