/*
 * Built-in table from action key to the page name CommunityActivity passes on as weexSpm; an
 * action without an entry gets no tracking name.
 */
package com.taobao.movie.android.app.community;

import com.android.alibaba.ip.runtime.IpChange;

import java.util.HashMap;

public final class TopicPageSpms extends HashMap<String, String> {

    public static transient volatile IpChange $ipChange;

    public TopicPageSpms() {
        put("topicselection", "Page_TopicSelection");
        put("mytopiclist", "Page_MyTopiclist");
        put("movietopicdiscusslist", "Page_MovieTopicDiscusslist");
        put("topicdiscusslist", "Page_TopicDiscusslist");
    }
}
