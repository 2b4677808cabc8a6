package com.taobao.movie.android.app.chat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.app.home.activity.MainActivity;
import com.taobao.movie.android.home.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import localgateway.Community;
import localgateway.LocalGateway;
import mtopsdk.mtop.global.MtopConfig;

/**
 * From the start: a chat red packet's result (act redpacketresult, id = the packet's flowId, as the chat
 * room's packet opens it once received) lists its head (title, how many received it) and one row a user who drew a
 * share, with the amount.
 */
@RunWith(RobolectricTestRunner.class)
public class RedPacketResultActivityTest {

    @Test
    public void theResultPageListsWhoDrewAShare() {
        Community community = ((LocalGateway) MtopConfig.inProcessGateway).catalogue.community;
        MainActivity main = FromStart.mainScreen();
        FromStart.signIn(main, "影迷小王");
        Activity page = FromStart.open(main, "act:redpacketresult?id=" + community.groups.get(0).redPacket.flowId);
        RecyclerView list = page.findViewById(R.id.recyclerView);
        assertTrue(FromStart.waitFor(() -> list.getChildCount() == 2));
        assertEquals("观影红包", text(list.getChildAt(0), R.id.title_txt));
        assertEquals(page.getString(R.string.receive_sum, "1"), text(list.getChildAt(0), R.id.txtReceive));
        assertEquals("阿青", text(list.getChildAt(1), R.id.txtNick));
        assertEquals("3" + page.getString(R.string.common_yuan), text(list.getChildAt(1), R.id.txtMoney));
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.layoutReword).getVisibility()); // not all drawn yet
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
