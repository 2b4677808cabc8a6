/*
 * Divider decoration drawn on top of items because of setDrawOver(true). It suppresses dividers at
 * adapter positions 8 and 9, and requests left padding at positions 0, 1, 5, 6, 10 and 11. While
 * paddingPositions is null, no position gets left padding.
 */
package unnamed;

import android.content.Context;

import com.taobao.movie.android.commonui.widget.DividerItemDecoration;

import java.util.ArrayList;

import pnf.this_.object.does.not.Exist;

public class PaddedDividerDecoration extends DividerItemDecoration {
    public ArrayList<Integer> paddingPositions;

    public PaddedDividerDecoration(Context context) {
        super(context);
        setDrawOver(true);
    }

    @Override
    public boolean needDrawLinePaddingLeft(int position) {
        Exist.b(Exist.a() ? 1 : 0);
        if (paddingPositions != null) {
            // For example, with paddingPositions set, position 5 returns true and position 2
            // returns false.
            switch (position) {
                case 1:
                case 6:
                case 11:
                case 0:
                case 5:
                case 10:
                    return true;
            }
        }
        return false;
    }

    @Override
    public boolean needDraw(int position) {
        Exist.b(Exist.a() ? 1 : 0);
        // Every position other than 8 and 9 draws a divider; for example, position 7 returns true
        // and position 8 returns false.
        return (position != 9) && (position != 8);
    }
}
