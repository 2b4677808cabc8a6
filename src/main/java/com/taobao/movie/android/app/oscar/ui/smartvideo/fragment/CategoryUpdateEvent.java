/*
 * Empty event type with no fields, identified only by class.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.fragment;

public class CategoryUpdateEvent {
    public CategoryUpdateEvent() {
    }
}
