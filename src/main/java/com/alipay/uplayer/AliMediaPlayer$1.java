/*
 * Runnable that keeps the player's surface screen on only while both its screen-on-while-playing
 * and stay-awake flags are set, and turns it off otherwise; a missing holder is skipped and
 * exceptions are logged.
 */
package com.alipay.uplayer;

import com.alipay.player.util.Logger;

final class AliMediaPlayer$1 implements Runnable
{

    AliMediaPlayer$1(AliMediaPlayer aliMediaPlayer1)
    {
        player = aliMediaPlayer1;
    }

    public final void run()
    {
        try
        {
            if(player.mSurfaceHolder != null)
                player.mSurfaceHolder.setKeepScreenOn(player.mScreenOnWhilePlaying && player.mStayAwake);
        }
        catch(Exception exception)
        {
            Logger.e("AliMediaPlayer", exception);
        }
    }

    final AliMediaPlayer player;
}
