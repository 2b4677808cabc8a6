package com.taobao.movie.android.app.chat.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.app.home.activity.MainActivity;
import com.taobao.movie.android.home.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import localgateway.Community;
import localgateway.LocalGateway;
import mtopsdk.mtop.global.MtopConfig;

/**
 * From the start: the chat room of a film date ("chatroom", id = the group) shows, for a signed-in user, the
 * film date and the group's messages, the oldest at the top; a message the user sends shows on the next read.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    @Test
    public void theGroupsMessagesAreListedAndASentMessageShowsOnTheNextRead() {
        Community community = ((LocalGateway) MtopConfig.inProcessGateway).catalogue.community;
        String url = "tbmovie://taobao.com/chatroom?id=" + community.groups.get(0).id;
        MainActivity main = FromStart.mainScreen();
        FromStart.signIn(main, "影迷小王");
        Activity chat = FromStart.open(main, url);
        assertTrue(FromStart.waitFor(() -> FromStart.texts(chat).contains("提前十分钟，门口见")));
        String texts = FromStart.texts(chat);
        assertTrue(texts, texts.contains("周五一起看星河旅人"));
        assertTrue(texts, texts.contains("阿青刚刚加入了团"));
        assertTrue(texts, texts.contains("大家几点到影院？"));
        assertTrue(texts, texts.indexOf("大家几点到影院？") < texts.indexOf("提前十分钟，门口见"));

        ((EditText) chat.findViewById(R.id.chat_message_edit)).setText("我带爆米花");
        chat.findViewById(R.id.chat_send_btn).performClick();
        // the gateway has it once the send's answer is back
        List<Community.Message> messages = community.groups.get(0).messages;
        FromStart.waitFor(() -> "我带爆米花".equals(messages.get(messages.size() - 1).text));
        chat.finish();

        Community.Message sent = community.groups.get(0).messages.get(community.groups.get(0).messages.size() - 1);
        assertTrue(sent.text, sent.text.equals("我带爆米花"));
        Activity again = FromStart.open(main, url);
        assertTrue(FromStart.waitFor(() -> FromStart.texts(again).contains("我带爆米花")));
    }
}
