/*
 * Forwards its lifecycle, configuration, window-focus and back-key callbacks to every
 * PlayerContext registered through addPlayerContext. Each lifecycle override lets the framework
 * run via super first and then notifies each context's callback manager. onDestroy also
 * unregisters this activity from each context's event bus. Back presses run the other way:
 * contexts are asked first, and the activity handles the key itself only when none consumes it.
 */
package com.youku.player.sample;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.pnf.dex2jar4;
import com.youku.oneplayer.PlayerContext;

import java.util.HashSet;
import java.util.Set;

public class SampleBaseActivity extends FragmentActivity {
    /**
     * A HashSet, so a context registered twice is notified once, and the order of notification is
     * unspecified.
     */
    private Set<PlayerContext> playerContexts = new HashSet<PlayerContext>();

    public void addPlayerContext(PlayerContext playerContext) {
        if (!playerContexts.contains(playerContext)) {
            playerContexts.add(playerContext);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        dex2jar4.update(dex2jar4.isEnabled() ? 1 : 0);
        super.onCreate(savedInstanceState);
        // Only contexts added before this point are told about onCreate. SampleTestActivity adds
        // its context after calling super.onCreate, so that context gets no onCreate forwarding
        // here.
        for (final PlayerContext playerContext : playerContexts) {
            playerContext.getActivityCallbackManager().onCreate();
        }
    }

    @Override
    protected void onPause() {
        dex2jar4.update(dex2jar4.isEnabled() ? 1 : 0);
        super.onPause();
        for (final PlayerContext playerContext : playerContexts) {
            playerContext.getActivityCallbackManager().onPause();
        }
    }

    @Override
    protected void onResume() {
        dex2jar4.update(dex2jar4.isEnabled() ? 1 : 0);
        super.onResume();
        for (final PlayerContext playerContext : playerContexts) {
            playerContext.getActivityCallbackManager().onResume();
        }
    }

    @Override
    protected void onStop() {
        dex2jar4.update(dex2jar4.isEnabled() ? 1 : 0);
        super.onStop();
        for (final PlayerContext playerContext : playerContexts) {
            playerContext.getActivityCallbackManager().onStop();
        }
    }

    @Override
    protected void onStart() {
        dex2jar4.update(dex2jar4.isEnabled() ? 1 : 0);
        super.onStart();
        for (final PlayerContext playerContext : playerContexts) {
            playerContext.getActivityCallbackManager().onStart();
        }
    }

    @Override
    protected void onDestroy() {
        dex2jar4.update(dex2jar4.isEnabled() ? 1 : 0);
        super.onDestroy();
        for (final PlayerContext playerContext : playerContexts) {
            playerContext.getActivityCallbackManager().onDestroy();
            // Balances the register(this) done by SampleTestActivity in initPlayer, so the bus
            // drops this activity as its subscriber once it is destroyed.
            playerContext.getEventBus().unregister(this);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        dex2jar4.update(dex2jar4.isEnabled() ? 1 : 0);
        super.onConfigurationChanged(newConfig);
        for (final PlayerContext playerContext : playerContexts) {
            playerContext.getActivityCallbackManager().onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        dex2jar4.update(dex2jar4.isEnabled() ? 1 : 0);
        super.onWindowFocusChanged(hasFocus);
        for (final PlayerContext playerContext : playerContexts) {
            playerContext.getActivityCallbackManager().onWindowFocusChanged(hasFocus);
        }
    }

    @Override
    public void onBackPressed() {
        dex2jar4.update(dex2jar4.isEnabled() ? 1 : 0);
        // The first manager returning true consumes the key; later contexts are not asked and
        // super.onBackPressed is skipped. With no contexts, the default back handling runs.
        for (final PlayerContext playerContext : playerContexts) {
            if (playerContext.getActivityCallbackManager().onBackPressed()) {
                return;
            }
        }
        super.onBackPressed();
    }
}
