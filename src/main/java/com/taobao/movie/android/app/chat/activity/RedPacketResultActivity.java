/*
 * Opens a red-packet result screen directly from an intent. It reads the "id" extra and the
 * serialized "redPacket" reward, then places one RedPacketResultFragment built from both into its
 * container. The fragment is added only on first creation, because after recreation the fragment
 * manager restores the existing one.
 */
package com.taobao.movie.android.app.chat.activity;

import android.os.Bundle;

import com.taobao.movie.android.app.chat.fragment.RedPacketResultFragment;
import com.taobao.movie.android.common.message.model.LotteryRewardDTO;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.home.R;

import unnamed.ImmersionStatusBar;

public class RedPacketResultActivity extends BaseActivity {
    private String groupId;
    private LotteryRewardDTO lotteryRewardDTO;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ImmersionStatusBar.setTransparentStatusBar(getWindow());
        ImmersionStatusBar.setStatusBarDark(this, true);
        super.onCreate(savedInstanceState);
        setUTPageEnable(false);
        groupId = getIntent().getStringExtra("id");
        // The cast is unchecked, so the "redPacket" extra must hold a LotteryRewardDTO; an absent
        // extra yields null, which is passed on to the fragment.
        lotteryRewardDTO = (LotteryRewardDTO) getIntent().getSerializableExtra("redPacket");
        setContentView(R.layout.activity_red_packet_result);
        if (savedInstanceState == null) {
            RedPacketResultFragment fragment = RedPacketResultFragment.getInstance(groupId, lotteryRewardDTO);
            getSupportFragmentManager().beginTransaction().add(R.id.red_packet_result_container, fragment).commitAllowingStateLoss();
        }
    }
}
