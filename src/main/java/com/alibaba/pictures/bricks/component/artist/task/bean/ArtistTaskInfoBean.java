package com.alibaba.pictures.bricks.component.artist.task.bean;

import com.alibaba.pictures.dolores.time.TimeSyncer;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An artist's task card: title, benefit picture, the time the tasks end and the tasks.
 */
public class ArtistTaskInfoBean implements Serializable {

    public String bizId;
    public String bizName;
    public String title;
    public String subTitle;
    public String benefitPic;
    public String actionUrl;
    /** When the tasks end, in ms. */
    public Long endTime;
    public ArrayList<ArtistTaskItemBean> tasks;

    /** The tasks can still be done: no end time is set or it has not come yet. */
    public boolean judgeTaskValid() {
        return endTime == null || endTime > TimeSyncer.currentTimeMillis();
    }
}
