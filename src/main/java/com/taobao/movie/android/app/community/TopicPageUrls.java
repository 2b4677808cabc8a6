/*
 * Built-in table from action key to Weex page URL, used by CommunityActivity until a non-empty
 * remote config replaces it.
 */
package com.taobao.movie.android.app.community;

import com.android.alibaba.ip.runtime.IpChange;

import java.util.HashMap;

public final class TopicPageUrls extends HashMap<String, String> {

    public static transient volatile IpChange $ipChange;

    public TopicPageUrls() {
        put("topicselection", "https://h5.pages.example/app/moviewxsns/pages/topicSelection/index.js");
        put("mytopiclist", "https://h5.pages.example/app/moviewxsns/pages/myTopicList/index.js");
        put("movietopicdiscusslist", "https://h5.pages.example/app/moviewxsns/pages/topicList/index.js?_wx_us=true");
        // The "2" keys are read first for the two discussion-list actions, so these entries win
        // over the plain keys.
        put("movietopicdiscusslist2", "https://h5.pages.example/app/moviewxsns/pages/topicList2/index.js?_wx_us=true");
        put("topicdiscusslist", "https://h5.pages.example/app/moviewxsns/pages/topicList/index.js?_wx_us=true");
        put("topicdiscusslist2", "https://h5.pages.example/app/moviewxsns/pages/topicList2/index.js?_wx_us=true");
    }
}
