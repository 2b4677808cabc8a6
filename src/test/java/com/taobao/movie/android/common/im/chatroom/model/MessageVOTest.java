package com.taobao.movie.android.common.im.chatroom.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

/**
 * The chat room shows a message once: the local copy and the server's echo are the same
 * message when they share a message id or a server id; messages without either id never match.
 */
public class MessageVOTest {

    private static MessageVO<String> message(String messageId, long serverId) {
        MessageVO<String> message = new MessageVO<>("hi", 1000L, 101, "u1", messageId);
        message.serverId = serverId;
        return message;
    }

    @Test
    public void aSharedMessageIdOrServerIdMakesTheSameMessage() {
        assertTrue(message("m1", 0).equals(message("m1", 7)));
        assertTrue(message("m1", 7).equals(message("m2", 7)));
        assertFalse(message("", 0).equals(message("", 0)));
        assertFalse(message("m1", 7).equals(message("m2", 8)));
    }

    @Test
    public void theSeenSetKeepsOneCopyPerMessageId() {
        Set<MessageVO<String>> seen = new HashSet<>();
        seen.add(message("m1", 0));
        seen.add(message("m1", 9));
        assertEquals(1, seen.size());
        assertTrue(seen.contains(message("m1", 3)));
    }
}
