/*
 * Serializable topic insert holding only a cover image URL and a name.
 */
package com.taobao.movie.android.integration.videos.model;

import java.io.Serializable;

// 沉浸页话题插件使用
public class TinyVideoTopicVO implements Serializable {
    public String coverUrl; //话题封面图
    public String topicName; //话题名字
}
