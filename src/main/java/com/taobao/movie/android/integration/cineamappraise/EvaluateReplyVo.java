/*
 * Serializable record of a user's suggestion to a cinema and the reply it got, with separate times
 * for each.
 */
package com.taobao.movie.android.integration.cineamappraise;

import java.io.Serializable;

public class EvaluateReplyVo implements Serializable {

    public long suggestId;
    public long suggestTime;
    public String userNick;
    public String userAvatar;
    public String content;  //自己提建议的内容
    public String reply;
    public long replyTime;
    public long cinemaId;
    public String cinemaName;
    public int suggestType;

}
