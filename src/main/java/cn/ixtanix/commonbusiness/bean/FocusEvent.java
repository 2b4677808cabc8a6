package cn.ixtanix.commonbusiness.bean;

import java.io.Serializable;

/**
 * Posted on the message bus as "EVENT_NAME_PROJECT_FOCUS_CHANGED" when the user starts or stops
 * following ("want to see") a project: the project id (as text) and whether it is followed now.
 */
public class FocusEvent implements Serializable {

    public String itemId;
    public boolean isFollowNow;

    public FocusEvent() {
    }

    public FocusEvent(String itemId, boolean isFollowNow) {
        this.itemId = itemId;
        this.isFollowNow = isFollowNow;
    }
}
