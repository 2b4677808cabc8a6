/*
 * Carries one CommunityBattleModuleMo, set by its constructor and kept in a public mutable field.
 */
package com.taobao.movie.android.app.event;

import com.taobao.movie.android.integration.oscar.model.CommunityBattleModuleMo;

public class BattleVoteEvent {
    public BattleVoteEvent(CommunityBattleModuleMo battleModule){
        this.battleModule = battleModule;
    }

    public CommunityBattleModuleMo battleModule;
}
