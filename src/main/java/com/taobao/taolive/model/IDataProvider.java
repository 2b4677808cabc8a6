/*
 * Supplies a list of chat messages synchronously for a message id and an int.
 */
package com.taobao.taolive.model;

import java.util.ArrayList;

public interface IDataProvider {

    public ArrayList<ChatMessage> syncGetMessages(long mid, int more);
}
