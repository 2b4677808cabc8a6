package com.taobao.movie.android.app.home.redpacket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.parser.ParserConfig;
import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.R;
import com.taobao.movie.android.app.home.activity.MainActivity;
import com.taobao.movie.android.integration.profile.model.RedPacket;
import com.taobao.movie.android.integration.profile.model.TinyRedPacketMo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The home's red packet popup (TinyRedPacketActivity.start with the packet): a closed packet shows its
 * cover; the signed-in user's opening it draws all its rewards at once (batchLotteryDraw with the packet's
 * lotteryMixIds), then the opened packet lists the rewards and the tail reads "已领取". A PRIZE packet lists its
 * rewards at once, each with its own 领取.
 */
@RunWith(RobolectricTestRunner.class)
public class TinyRedPacketActivityTest {

    private static RedPacket reward(String mixId, String desc) {
        RedPacket reward = new RedPacket();
        reward.lotteryMixId = mixId;
        reward.drawDesc = desc;
        reward.canDraw = true;
        return reward;
    }

    @Test
    public void openingThePacketDrawsItsRewards() {
        ParserConfig.getGlobalInstance().setAsmEnable(false); // the phone's part: fastjson on Android parses without ASM
        MainActivity main = FromStart.mainScreen();
        FromStart.signIn(main, "影迷小王");
        TinyRedPacketMo packet = new TinyRedPacketMo();
        packet.packetType = "PACKET";
        packet.lotteryMixIds = "L1,L2"; // the catalogue's 5元观影券 and 10元小吃券
        packet.trackId = "T9";
        packet.drawRewards = new ArrayList<>(Arrays.asList(reward("L1", "5元观影券"), reward("L2", "10元小吃券")));
        TinyRedPacketActivity.start(main, packet);
        Activity activity = FromStart.next(main);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_tiny_red_packet_tips).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.rl_tiny_red_packet_dialog).getVisibility());

        activity.findViewById(R.id.layout_button_tips_container).performClick();
        TextView tail = activity.findViewById(R.id.tv_tail);
        assertTrue(FromStart.waitFor(() -> "已领取".contentEquals(tail.getText())));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_tiny_red_packet_dialog).getVisibility());
        ViewGroup rewards = activity.findViewById(R.id.red_packet_container);
        assertEquals(2, rewards.getChildCount());
        assertEquals("5元观影券", ((TextView) rewards.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals("10元小吃券", ((TextView) rewards.getChildAt(1).findViewById(R.id.title)).getText().toString());

        // a PRIZE packet lists its rewards at once, each still to be drawn with its own 领取
        packet.packetType = "PRIZE";
        packet.drawRewards = new ArrayList<>(Arrays.asList(reward("L1", "5元观影券"), reward("L2", "10元小吃券")));
        TinyRedPacketActivity.start(main, packet);
        ViewGroup prizes = FromStart.next(main).findViewById(R.id.red_packet_container);
        assertEquals(2, prizes.getChildCount());
        assertTrue(FromStart.texts(prizes.getChildAt(0)), FromStart.texts(prizes.getChildAt(0)).contains("领取"));
        assertTrue(FromStart.texts(prizes.getChildAt(1)), FromStart.texts(prizes.getChildAt(1)).contains("领取"));
    }
}
