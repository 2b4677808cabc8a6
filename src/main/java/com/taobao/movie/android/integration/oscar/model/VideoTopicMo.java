/*
 * Serializable topic reference: id and topic name strings.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class VideoTopicMo implements Serializable {

    public String id;

    public String topicName;
}
