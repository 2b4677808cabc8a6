/*
 * Pairs a reward id with its LotteryRewardDTO, stored exactly as given with no null checks.
 */
package unnamed;

import com.taobao.movie.android.common.message.model.LotteryRewardDTO;

public class LotteryRewardItem
{
    public LotteryRewardDTO reward;
    public Long rewardId;

    public LotteryRewardItem(Long paramLong, LotteryRewardDTO paramLotteryRewardDTO)
    {
        this.rewardId = paramLong;
        this.reward = paramLotteryRewardDTO;
    }
}
