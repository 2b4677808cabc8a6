/*
 * Divider decoration that draws lines only below items at indexes 2, 3 and 4, each indented on the
 * left by the margin_12 dimension.
 */
package unnamed;

import android.content.Context;

import com.taobao.movie.android.R;
import com.taobao.movie.android.commonui.widget.DividerItemDecoration;

public class GroupDividerDecoration extends DividerItemDecoration {
    public GroupDividerDecoration(Context context) {
        super(context);
        this.setLinePaddingLeft(context.getResources().getDimensionPixelSize(R.dimen.margin_12));
    }

    @Override
    public boolean needDraw(int index) {
        return index == 2 || index == 3 || index == 4;
    }
}
