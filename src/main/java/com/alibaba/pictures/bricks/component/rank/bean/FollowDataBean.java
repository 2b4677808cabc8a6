package com.alibaba.pictures.bricks.component.rank.bean;

import java.io.Serializable;

/** The follow state of one target (a venue, an artist, a show): 1 when followed, 0 when not. */
public class FollowDataBean implements Serializable {

    private static final long serialVersionUID = 1L;

    public String id;

    public int status;
}
