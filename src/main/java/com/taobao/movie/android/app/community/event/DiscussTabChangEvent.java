/*
 * Plain holder that carries one DiscussAreaMo, set by its constructor and kept in a public mutable
 * field.
 */
package com.taobao.movie.android.app.community.event;

import com.taobao.movie.android.integration.oscar.model.DiscussAreaMo;

public class DiscussTabChangEvent {
    public DiscussAreaMo discussArea;
    public DiscussTabChangEvent(DiscussAreaMo discussArea){
        this.discussArea =discussArea;
    }
}
