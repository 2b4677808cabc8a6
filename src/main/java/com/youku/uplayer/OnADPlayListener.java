package com.youku.uplayer;

/**
 * 广告开始、结束回调<br>
 *   0-前贴<br>
 *   1-广告中间<br>
 *   2-继续播放<br>
 *   3-贴片广告<br>
 *
 */

public interface OnADPlayListener {
    /**
     * ad start to play
     * types: 0-pre, 1-adv, 2-continue, 3-vip_pre
     * @return true-接管<br>
     *         false-不接管
     */
    boolean onStartPlayAD(int types);

    /**
     * ad end to play
     * types: 0-pre, 1-adv
     * @return true-接管<br>
     *         false-不接管
     */
    boolean onEndPlayAD(int types);
}
