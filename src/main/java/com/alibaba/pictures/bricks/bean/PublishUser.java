/*
 * Serializable record of a publisher: head image, nickname, numeric id, plus a PerformFilmVipDO
 * and a Label.
 */
package com.alibaba.pictures.bricks.bean;

import java.io.Serializable;

public class PublishUser implements Serializable {
    public String headImg;
    public String nickname;
    public long publisherId;
    public PerformFilmVipDO performFilmVipDO;

    public Label label;
}
