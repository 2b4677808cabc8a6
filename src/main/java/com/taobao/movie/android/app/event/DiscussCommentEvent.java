/*
 * Pairs a discussion id with an int count, both set at construction.
 */
package com.taobao.movie.android.app.event;

public class DiscussCommentEvent {
    public long discussId;
    public int count;
    public DiscussCommentEvent(long discussId,int count){
        this.discussId = discussId;
        this.count = count;
    }
}
