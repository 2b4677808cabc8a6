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
import com.taobao.movie.android.app.product.ui.widget.ImGroupAvatarView;
import com.taobao.movie.android.common.im.service.ImMsgServiceImpl;
import com.taobao.movie.android.common.message.model.MessageMo;
import com.taobao.movie.android.common.message.model.MessageWrapper;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ImUserInfoModel;
import com.taobao.movie.android.utils.DateUtils;

import java.util.List;

import unnamed.ImMsgNotifier;
import unnamed.StringBuilderUtil;
import unnamed.StringConcatUtils;
import unnamed.TextEmptyChecker;

/**
 * Conversation row: name, last-message text chosen by extra.md5, unread dot, day label and up to
 * four avatars.
 */
public class ConversationItem extends RecyclerExtDataItem<ConversationItem.ViewHolder, MessageWrapper> {
    private static transient ISurgeon $surgeonFlag;

    public ConversationItem(MessageWrapper content) {
        super(content);
    }

    @Override
    public int getLayoutId() {

        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Integer) surgeon.surgeon$dispatch("2", new Object[]{this});
        }

        return R.layout.product_conversation_list_item;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder) {

        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, viewHolder});
            return;
        }

        ViewHolder holder = viewHolder;

        // Returning early leaves a reused holder showing whatever it was last bound with.
        if (data == null || data.message == null) {
            return;
        }

        Resources resource;
        View itemView = viewHolder.itemView;
        if (null == (resource = itemView.getContext().getResources())) {
            return;
        }
        // Only position 3 binds. Any other value returns before any view is touched.
        if (data.position != 3) {
            return;
        }

        if (!TextEmptyChecker.isNullOrEmpty(data.message.title)) {
            holder.txtName.setText(data.message.title);
        } else {
            holder.txtName.setText("");
        }

        if (data.extra != null) {
            String msg = "";
            // Each branch calls equals on md5, so md5 must be non-null whenever extra is set. A
            // type that matches no branch shows an empty message.
            if (data.extra.md5.equals("ADD_USER")) {
                String name = "";
                if (!(TextEmptyChecker.isNullOrEmpty(data.extra.path))) {
                    name = data.extra.path;
                }
                msg = resource.getString(R.string.join_chat, name);
            } else if (data.extra.md5.equals("CLOSE")) {
                msg = resource.getString(R.string.group_closed);
            } else if (data.extra.md5.equals("NOTICE")) {
                msg = resource.getString(R.string.warm_tip);
            } else if (data.extra.md5.equals("REMOVE_USER")) {
                // The name comes from path first. If that is empty, it comes from the nick of the
                // message.users entry whose mixUserId equals extra.url. Failing both, it is the
                // some_body string. Every entry checked must have a non-null mixUserId.
                String name = data.extra.path;
                if (TextEmptyChecker.isNullOrEmpty(name)) {
                    List<MessageMo.User> users = data.message.users;
                    if (null != users) {
                        if (users.size() > 0) {
                            for (int i = 0, size = data.message.users.size(); i < size; i++) {
                                if (data.message.users.get(i).mixUserId.equals(data.extra.url)) {
                                    name = data.message.users.get(i).userNick;
                                    break;
                                }
                            }
                        }
                    }
                    if (null == name || TextEmptyChecker.isNullOrEmpty(name)) {
                        name = resource.getString(R.string.some_body);
                    }
                }
                msg = resource.getString(R.string.exit_chat, name);
            } else if (data.extra.md5.equals("SYS_TEXT")) {
                msg = data.extra.version;
            } else if (data.extra.md5.equals("TEXT")) {
                // The name comes from title, then from the user-info lookup by extra.extra.value,
                // then from the message.users entry with a matching mixUserId. A non-empty name is
                // prefixed to extra.version, e.g. "Ann" and "hi" give "Ann: hi". An empty name
                // shows just extra.version.
                String name = data.extra.title;
                if (TextEmptyChecker.isNullOrEmpty(name)) {
                    if (null != data.extra.extra && !TextEmptyChecker.isNullOrEmpty(data.extra.extra.value)) {
                        // 标题为空时按发送者 id 查询昵称
                        ImUserInfoModel imUserInfoModel = ImMsgServiceImpl.getInstance().getOperator().getUserInfo(
                                data.extra.extra.value
                        );
                        if (imUserInfoModel != null && !TextUtils.isEmpty(imUserInfoModel.nick)) {
                            name = imUserInfoModel.nick;
                        }
                    }
                    // 仍为空时从群成员中查找昵称
                    if (TextEmptyChecker.isNullOrEmpty(name)) {
                        List<MessageMo.User> users = data.message.users;
                        if (null != users && users.size() > 0) {
                            if (null != data.extra.extra) {
                                for (int i = 0, size = data.message.users.size(); i < size; i++) {
                                    if (null != data.extra.extra.value && TextUtils.equals(data.message.users.get(i).mixUserId, data.extra.extra.value)) {
                                        name = data.message.users.get(i).userNick;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
                if (TextEmptyChecker.isNullOrEmpty(name)) {
                    name = "";
                } else {
                    name = StringConcatUtils.concat(name, ": ");
                }
                msg = StringBuilderUtil.createBuilder(name).append(data.extra.version).toString();
            } else if (data.extra.md5.equals("SHOW_REMINDER")) {
                msg = data.extra.channel;
            }
            holder.txtMsg.setText(msg);

            boolean isUnRead = false;
            try {
                // The group id is the message's content (ConversationsPresenter.buildConversation).
                // If it does not parse as a long, or the notifier throws, the row counts as read.
                isUnRead = ImMsgNotifier.getInstance().isUnread(Long.parseLong(data.message.content));
            } catch (Exception e) {
            }

            // state is recomputed only when extra is present. Otherwise the existing state alone
            // decides whether the dot shows.
            if (isUnRead) {
                data.state = 1;
            } else {
                data.state = 0;
            }
        } else {
            holder.txtMsg.setText("");
        }

        if (data.state > 0) {
            holder.igvUnRead.setVisibility(View.VISIBLE);
        } else {
            holder.igvUnRead.setVisibility(View.GONE);
        }

        // A timestamp of 0 or less shows a blank time.
        if (data.extra != null && data.extra.timestamp > 0) {
            String revTime = DateUtils.formatDayLabel(data.extra.timestamp);
            holder.txtRevNewTime.setText(revTime);
        } else {
            holder.txtRevNewTime.setText("");
        }

        // Each bind sets a new listener, which replaces the one from the previous bind.
        holder.itemView.setOnClickListener(new ConversationClickListener(this, holder));

        String[] avaters = null;
        if (null != data.message.users) {
            // At most the first four members give avatars, e.g. 6 members give 4 URLs and 2 give
            // 2. A null list passes null to setUserAvater.
            int userCount = 4;
            if (data.message.users.size() <= 4) {
                userCount = data.message.users.size();
            }
            avaters = new String[userCount];
            for (int i = 0; i < userCount; i++) {
                avaters[i] = data.message.users.get(i).avatar;
            }
        }
        holder.igvAvator.setUserAvater(avaters);
    }


    public static class ViewHolder extends CustomRecyclerViewHolder {
        public ImGroupAvatarView igvAvator;
        public TextView txtName;
        public TextView txtMsg;
        public TextView txtRevNewTime;
        public ImageView igvUnRead;

        public ViewHolder(View itemView) {
            super(itemView);
            igvAvator = itemView.findViewById(R.id.igvAvator);
            txtName = itemView.findViewById(R.id.txtName);
            txtMsg = itemView.findViewById(R.id.txtMsg);
            txtRevNewTime = itemView.findViewById(R.id.revNewTime);
            igvUnRead = itemView.findViewById(R.id.txtUnRead);
        }
    }
}
