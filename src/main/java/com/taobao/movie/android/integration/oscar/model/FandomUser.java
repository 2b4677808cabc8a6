/*
 * Links a user to a fan group, with a boxed rank that can be null.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class FandomUser implements Serializable{
    public String fandomId;
    public String userId;
    public Long userRank;// 用户排名
}
