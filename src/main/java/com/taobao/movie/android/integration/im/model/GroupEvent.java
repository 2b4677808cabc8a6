/*
 * Holds one boxed group id, which may be null; it is set by the constructor but stays publicly
 * mutable.
 */
package com.taobao.movie.android.integration.im.model;

public class GroupEvent {
    public Long groupId;

    public GroupEvent(Long groupId) {
        this.groupId = groupId;
    }
}
