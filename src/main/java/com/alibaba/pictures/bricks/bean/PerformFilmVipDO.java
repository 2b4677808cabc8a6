/*
 * Holds a member's VIP level icon, member flag and member version as serializable strings.
 */
package com.alibaba.pictures.bricks.bean;

import java.io.Serializable;

public class PerformFilmVipDO implements Serializable {
    private static final long serialVersionUID = 1;

    public String vipLevelIcon;

    public String memberFlag;

    public String memberVersion;
}
