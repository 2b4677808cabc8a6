package com.alibaba.pictures.bricks.component.artist.task.bean;

import java.io.Serializable;

/**
 * One task of an artist's task card: its texts, status (see ArtistTaskViewHolder's TASK_STATUS_*),
 * the page it leads to and how far it has got.
 */
public class ArtistTaskItemBean implements Serializable {

    public String taskId;
    public String taskTitle;
    public String taskSubTitle;
    public String taskStatus;
    public String taskStatusDesc;
    public String taskUrl;
    public Integer completedConditionNum;
    public Integer totalConditionNum;

    /** "done/total", or null while either number is unknown. */
    public String genTaskProgressDes() {
        if (completedConditionNum == null || totalConditionNum == null) {
            return null;
        }
        return completedConditionNum + "/" + totalConditionNum;
    }
}
