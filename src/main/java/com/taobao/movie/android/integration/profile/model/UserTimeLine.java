/*
 * One entry of a user's timeline: a type string, a timestamp, and the show, perform or comment
 * object it refers to.
 */
package com.taobao.movie.android.integration.profile.model;

import com.taobao.movie.android.integration.oscar.model.Perform;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.model.comment.ShowComment;

import java.io.Serializable;
import java.util.Objects;

public class UserTimeLine implements Serializable {

    public static final String TYPE_SHOW = "SHOW";
    public static final String TYPE_PERFORM = "PERFORM";

    public static final String TYPE_SHOW_COMMENT = "SHOW_COMMENT";
    public static final String TYPE_PERFORM_COMMENT = "PERFORM_COMMENT";
    public static final String TYPE_REGISTRY_TIME = "REGISTRY_TIME";

    public static final String TYPE_PERFORM_UNCOMMENTED = "PERFORM_UNCOMMENT";

    public long dateTime;
    public String type;

    public ShowMo showVo;
    public Perform performVO;
    public ShowComment commentVo;

    @Override
    public boolean equals(Object anObject) {
        if (this == anObject) {
            return true;
        }
        // Using getClass rather than instanceof keeps a subclass from being equal to this class.
        if (anObject == null || getClass() != anObject.getClass()) {
            return false;
        }
        UserTimeLine that = (UserTimeLine) anObject;
        // Only dateTime and type decide equality, so two SHOW entries at the same time with
        // different showVo are equal; a null type is never equal to anything but the same
        // reference.
        return dateTime == that.dateTime &&
                type != null &&
                type.equals(that.type);
    }

    @Override
    public int hashCode() {
        return Objects.hash(dateTime, type);
    }
}
