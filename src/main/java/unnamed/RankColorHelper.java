/*
 * Maps a ranking position to a color resource. Positions 1, 2 and 3 get ranking_top_1 to
 * ranking_top_3, and any other value, such as 0, 4 or a negative, gets ranking_top_4.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.component.R;

public final class RankColorHelper {
    private static transient ISurgeon $surgeonFlag;

    public static final int getRankColor(int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Integer) surgeon.surgeon$dispatch("1", new Object[]{i});
        }
        return i != 1 ? i != 2 ? i != 3 ? ResourceUtils.getColor(R.color.ranking_top_4) : ResourceUtils.getColor(R.color.ranking_top_3) : ResourceUtils.getColor(R.color.ranking_top_2) : ResourceUtils.getColor(R.color.ranking_top_1);
    }
}
