/*
 * Event value carrying a selected flag and an optional tab index; equals and hashCode both combine
 * the two fields, so two events with the same flag and index compare equal.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.model;

import java.util.Objects;

public class OnTabChange {
    public Integer tabIndex;
    public boolean selected;

    public OnTabChange() {
    }

    public OnTabChange(boolean selected) {
        this.selected = selected;
    }

    public OnTabChange(boolean selected, Integer tabIndex) {
        this.selected = selected;
        this.tabIndex = tabIndex;
    }

    /**
     * A null index means the event was built without one, through either of the first two
     * constructors.
     */
    public boolean hasIndex() {
        return tabIndex != null;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof OnTabChange) {
            OnTabChange obj = (OnTabChange) o;
            if (obj.selected == selected) {
                return Objects.equals(tabIndex, obj.tabIndex);
            }
            return false;
        } else {
            return super.equals(o);
        }
    }

    @Override
    public int hashCode() {
        return Objects.hash(selected, tabIndex);
    }
}
