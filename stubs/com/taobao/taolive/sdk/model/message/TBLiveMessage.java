package com.taobao.taolive.sdk.model.message;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.util.Map;

/**
 * Stand-in for the live SDK's message protocol (protobuf messages of the live transport, not shipped): the
 * transport delivers nothing, so a message is never decoded; parseFrom refuses every payload.
 */
public class TBLiveMessage {
    public static class JoinNotify {
        public Map<String, String> addUsers;
        public long onlineCount;
        public long totalCount;
        public long pageViewCount;

        public static JoinNotify parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            throw new InvalidProtocolBufferNanoException("live messages are not decoded here");
        }
    }

    public static class ShareGood {
        public String itemId;
        public String itemName;
        public String itemPic;
        public String itemPrice;
        public String itemUrl;
        public String isEdit;
    }

    public static class ShareGoodsListMsg {
        public ShareGood[] goodsList;
        public int totalCount;

        public static ShareGoodsListMsg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            throw new InvalidProtocolBufferNanoException("live messages are not decoded here");
        }
    }

    public static class EndEditItemMsg {
        public static EndEditItemMsg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            throw new InvalidProtocolBufferNanoException("live messages are not decoded here");
        }
    }
}
