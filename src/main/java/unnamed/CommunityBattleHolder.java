/*
 * Carries one community battle module in a public field that callers may read or replace.
 */
package unnamed;

import com.taobao.movie.android.integration.oscar.model.CommunityBattleModuleMo;

public class CommunityBattleHolder {
    public CommunityBattleModuleMo battleModule;

    public CommunityBattleHolder(CommunityBattleModuleMo battleModuleMo) {
        this.battleModule = battleModuleMo;
    }
}
