package com.ali.user.mobile.register;

import java.util.Map;

/**
 * The agreement line of a sign-in page: its text, the words of it that link to an agreement
 * (word -> address), and the colour resource of those words (0: the default link colour).
 */
public class ProtocolModel {
    public String protocolTitle;
    public Map<String, String> protocolItems;
    public int protocolItemColor;
}
