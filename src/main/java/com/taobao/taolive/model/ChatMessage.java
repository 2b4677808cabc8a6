/*
 * Represents one chat-room entry of a given MessageType. Every new message gets a color resource
 * id picked at random from five, which createTextMessage then replaces with the caller's color.
 */
package com.taobao.taolive.model;

import com.taobao.taolive.R;
import com.taobao.taolive.ui.model.UserAvatar;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ChatMessage {

    public enum MessageType{
        ENTER,
        TXT,
        ZAN,
        FOLLOW
    }

    private static List<Integer> colorResIds=new ArrayList<>();

    static{
        colorResIds.add(R.color.taolive_chat_color1);
        colorResIds.add(R.color.taolive_chat_color2);
        colorResIds.add(R.color.taolive_chat_color3);
        colorResIds.add(R.color.taolive_chat_color4);
        colorResIds.add(R.color.taolive_chat_color5);
    }

    public MessageType type=MessageType.TXT;

    public String content;
    public String userName;
    public long userId;
    public long msgId;
    public int color;
    private Random random=new Random();
    public ArrayList<UserAvatar> avatars;

    public ChatMessage() {
        // nextInt(size) returns 0 to 4 here, so the index always falls inside colorResIds; the
        // stored value is a resource id, not a resolved color.
        color=colorResIds.get(random.nextInt(colorResIds.size()));
    }

    /**
     * Enter messages carry the avatar list instead of text, leaving content null and keeping the
     * random color.
     */
    public static ChatMessage createEnterMessage(ArrayList<UserAvatar> list){
        ChatMessage msg=new ChatMessage();
        msg.type=MessageType.ENTER;
        msg.avatars=list;
        return msg;
    }
    public static ChatMessage createTextMessage(String content,String name,int color){
        ChatMessage msg=new ChatMessage();
        msg.color=color;
        msg.type=MessageType.TXT;
        msg.content=content;
        msg.userName=name;
        return msg;
    }
}
