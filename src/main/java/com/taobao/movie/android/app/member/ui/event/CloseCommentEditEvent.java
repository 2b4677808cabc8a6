/*
 * Carries no fields, so only its type conveys anything to a receiver.
 */
package com.taobao.movie.android.app.member.ui.event;

public class CloseCommentEditEvent {
    public CloseCommentEditEvent() {
    }
}
