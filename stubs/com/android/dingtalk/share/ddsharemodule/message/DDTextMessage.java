// Stand-in for the DingTalk share SDK (no package registry serves it): DingTalk is reported as not installed; nothing is sent.
package com.android.dingtalk.share.ddsharemodule.message;

public class DDTextMessage implements DDMediaMessage.IMediaObject {
    public String mText;
}
