/*
 * Serializable result of a lottery draw, holding tracking info, button and popup text, and the
 * list of rewards won.
 */
package com.taobao.movie.android.integration.profile.model;

import java.io.Serializable;
import java.util.List;

/**
 * 抽奖返回结果
 */
public class LotteryDrawResultModel implements Serializable {
    public String trackInfo;

    public String imageUrl;
    public String buttonText;

    public String newUser88Writer;

    //用于弹窗
    public String congratulationNote;
    public String congratulationText;

    /**
     * Holds RewardModel entries; it stays null unless it is filled in.
     */
    public List<RewardModel> rewards;
}
