/*
 * Provides color callbacks for DMRGBUtil: each shared instance forwards the float and int it
 * receives to one view-holder color function and returns that function's color unchanged.
 */
package unnamed;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.VhCreatorConcertInfo$ConcertInfoViewHolder$mInfoPanel$1;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.VhCreatorProjectInfo$ProjectInfoViewHolder$setPosterBackgroundColor$1;

import com.alibaba.pictures.bricks.util.DMRGBUtil;

public final class ColorFetchers implements DMRGBUtil.GetColorInterface {
    public static final ColorFetchers CONCERT_INFO = new ColorFetchers(0);
    public static final ColorFetchers PROJECT_INFO = new ColorFetchers(1);
    /**
     * 0 selects the concert info panel color, and any other value selects the project poster
     * background color.
     */
    public final int index;

    public ColorFetchers(int i) {
        this.index = i;
    }

    @Override // com.alibaba.pictures.bricks.util.DMRGBUtil.GetColorInterface
    public final int execute(float f, int i) {
        // For example, PROJECT_INFO has index 1, so it falls to the default branch.
        switch (this.index) {
            case 0:
                return VhCreatorConcertInfo$ConcertInfoViewHolder$mInfoPanel$1.getPanelColor(f, i);
            default:
                return VhCreatorProjectInfo$ProjectInfoViewHolder$setPosterBackgroundColor$1.getPosterColor(f, i);
        }
    }
}
