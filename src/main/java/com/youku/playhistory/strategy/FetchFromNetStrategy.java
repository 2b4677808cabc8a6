/*
 * Decides whether data should come from the network or from local storage for a given strategy.
 * Default and force-update modes fetch from the network only when LoginManager is ready and
 * Passport reports a logged-in user. Fast mode never fetches from the network. Each decision is
 * reported to PlaybackStats with the strategy's string and the chosen source.
 */
package com.youku.playhistory.strategy;

import android.content.Context;

import com.youku.usercenter.passport.api.Passport;

import unnamed.LoginManager;
import unnamed.PlaybackStats;

public class FetchFromNetStrategy
{
    public static synchronized void setFetchEnabled(final boolean b) {
    }
    
    /**
     * A null strategy falls back to STRATEGY_DEFAULT, so it still needs a ready login to return
     * true.
     */
    public static boolean shouldFetchFromNet(final Context context, Strategy strategy) {
        if (strategy == null) {
            strategy = Strategy.STRATEGY_DEFAULT;
        }
        boolean b = true;
        switch (strategy) {
            case STRATEGY_DEFAULT: {
                if (LoginManager.isReady(context) && Passport.isLogin()) {
                    synchronized (FetchFromNetStrategy.class) {}
                }
                else {
                    b = false;
                }
                break;
            }
            case STRATEGY_FAST: {
                b = false;
                break;
            }
            default: {
                break;
            }
            case STRATEGY_FORCE_UPDATE: {
                if (!LoginManager.isReady(context) || !Passport.isLogin()) {
                    b = false;
                }
                break;
            }
        }
        // Recorded on every call, so a STRATEGY_FAST request records strategy "local" with source
        // "local".
        PlaybackStats.recordFetchSource(strategy.getStrategyStr(), b ? "network" : "local");
        return b;
    }
    
    public enum Strategy
    {
        STRATEGY_FORCE_UPDATE(1), 
        STRATEGY_DEFAULT(2), 
        STRATEGY_FAST(3);
        
        private int mId;
        
        private Strategy(final int mId) {
            this.mId = mId;
        }
        
        public int getId() {
            return this.mId;
        }
        
        /**
         * Maps id 1 to "force_net" and 3 to "local"; any other id, including 2 for
         * STRATEGY_DEFAULT, gives "default".
         */
        public String getStrategyStr() {
            String str = "default";
            switch (this.mId) {
                case 1: {
                    str = "force_net";
                    break;
                }
                case 3: {
                    str = "local";
                    break;
                }
                default: {
                    break;
                }
            }
            return str;
        }
    }
}
