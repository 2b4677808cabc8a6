package com.alibaba.pictures.bricks.bean.tab;

import java.io.Serializable;
import java.util.List;

/** The tabs of a channel page, as the server lists them. */
public class PageTabListBean implements Serializable {

    private static final long serialVersionUID = 1L;

    public List<PageTabBean> data;
}
