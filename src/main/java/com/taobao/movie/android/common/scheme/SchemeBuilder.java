package com.taobao.movie.android.common.scheme;

import android.content.Context;

import com.taobao.movie.android.app.community.utils.CommunityRouterUtil;

/**
 * Builds the app's tbmovie:// page URLs and adds query parameters to URLs, and opens the two
 * community publish pages.
 */
public class SchemeBuilder {

    /** tbmovie://taobao.com/PATH?k=v... */
    public static class Builder {
        private final NavigatorUtil.Builder builder;

        private Builder(String path) {
            builder = NavigatorUtil.Builder.withPath(path);
        }

        public static Builder create(String path) {
            return new Builder(path);
        }

        public Builder param(String key, String value) {
            builder.appendParam(key, value);
            return this;
        }

        public String build() {
            return builder.build();
        }
    }

    /** The URL as a page can open it; a URL with nothing to add comes back as it is. */
    public static String build(String url) {
        return NavigatorUtil.addParams(url);
    }

    /** Adds key, value pairs to the query of the URL. */
    public static String appendParams(String url, String... params) {
        return NavigatorUtil.addParams(url, params);
    }

    /** The discussion square of an area, where users publish. */
    public static void startDiscussPublish(Context context, String showId, Long areaId, Long discussionId, String title) {
        CommunityRouterUtil.INSTANCE.openDiscussion(context, showId, areaId, discussionId, title);
    }

    /** The page that adds a question to a film or an area. */
    public static void startQuestionPublish(Context context, String showId, String showName, Long areaId) {
        CommunityRouterUtil.INSTANCE.openAddQuestion(context, showId, showName, areaId);
    }
}
