/*
 * Serializable holder for the result of a batch lottery call, with nullable fields for the mix id,
 * the reward list and a sub-error code and message, each reached through a plain getter and
 * setter.
 */
package com.taobao.movie.android.integration.profile.model;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class BatchLotteryResult implements Serializable {
    @Nullable
    private String lotteryMixId;
    @Nullable
    private List<? extends RewardModel> rewards;
    @Nullable
    private String subErrorCode;
    @Nullable
    private String subErrorMessage;

    @Nullable
    public final String getLotteryMixId() {
        return this.lotteryMixId;
    }

    public final void setLotteryMixId(@Nullable String lotteryMixId) {
        this.lotteryMixId = lotteryMixId;
    }

    @Nullable
    public final List<RewardModel> getRewards() {
        // The unchecked cast returns the same list object that setRewards stored, not a copy,
        // viewed as List<RewardModel>; it is null until a list is set.
        return (List<RewardModel>) this.rewards;
    }

    public final void setRewards(@Nullable List<? extends RewardModel> rewards) {
        this.rewards = rewards;
    }

    @Nullable
    public final String getSubErrorCode() {
        return this.subErrorCode;
    }

    public final void setSubErrorCode(@Nullable String subErrorCode) {
        this.subErrorCode = subErrorCode;
    }

    @Nullable
    public final String getSubErrorMessage() {
        return this.subErrorMessage;
    }

    public final void setSubErrorMessage(@Nullable String subErrorMessage) {
        this.subErrorMessage = subErrorMessage;
    }
}
