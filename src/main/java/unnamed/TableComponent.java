/*
 * Shows a grid component as a vertical stack of TextViews, one per grid row. Each row's cells are
 * joined into a single line, with four spaces after every cell, and each cell is colored by its
 * own style. bindData first grows or shrinks the stack to the grid's row count, reusing existing
 * TextViews. It then rebuilds the text of every row. Colors are collected as ColorSpanEntry
 * records while a line is built, and applied once the full string exists.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.tao.purchase.core.R;

import java.util.ArrayList;
import java.util.List;

public class TableComponent extends ComponentView {


    protected LinearLayout table;
    /**
     * One params instance is shared by every row added.
     */
    private LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    public TableComponent(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        View view = View.inflate(context, R.layout.purchase_table, null);
        table = (LinearLayout) view.findViewById(R.id.ll_table);
        table.setOrientation(LinearLayout.VERTICAL);
        return view;
    }

    @Override
    protected void bindData() {
        MetaGridComponent grid = (MetaGridComponent) data;

        // The child count is the number of row views left from earlier binds.
        int rowCount = this.table.getChildCount();
        int dataLen = grid.getRowCount();
        if (rowCount < dataLen) { // add rows
            for (int i = rowCount; i < dataLen; i++) {
                TextView tv = new TextView(this.context);
                // New rows get 14dp text; reused rows keep their existing setup.
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0F);
                this.table.addView(tv, this.rowParams);
            }
        } else if (rowCount > dataLen) { // remove rows
            // Rows are removed from the end so that the remaining indexes stay valid. For example,
            // five rows for a three-row grid remove index 4 and then index 3.
            for (int i = rowCount - 1; i >= dataLen; i--) {
                this.table.removeViewAt(i);
            }
        }
        for (int i = 0; i < dataLen; i++) {
            int rowLen = grid.getRowSize(i);
            List<ColorSpanEntry> spans = new ArrayList<>(rowLen);
            StringBuilder sb = new StringBuilder();
            for (int j = 0; j < rowLen; j++) {
                // The span range includes the four trailing spaces, so the padding takes the
                // cell's color too. For example, cells A and BC give "A    BC    " with spans 0–5
                // and 5–11.
                int start = sb.length();
                MetaCell md = grid.getCell(i, j);
                String text = md.getValue();
                // A null value becomes "", so the cell still adds its four spaces.
                if (text == null) {
                    text = "";
                }
                sb.append(text).append("    ");
                int end = sb.length();
                // init color
                int color = Color.BLACK;
                // Black is kept when there is no style or the color string is empty. A string that
                // Color.parseColor cannot read throws IllegalArgumentException.
                CellStyle cs = md.getCss();
                if (cs != null) {
                    String colorStr = cs.getColor();
                    if (!TextUtils.isEmpty(colorStr)) {
                        color = Color.parseColor(colorStr);
                    }
                }
                spans.add(new ColorSpanEntry(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE));
            }
            // The spans are applied after the string is complete, because a SpannableString's text
            // cannot change after it is created.
            SpannableString ss = new SpannableString(sb.toString());
            for (ColorSpanEntry v : spans) {
                ss.setSpan(v.getSpan(), v.getStart(), v.getEnd(), v.getFlags());
            }
            ((TextView) this.table.getChildAt(i)).setText(ss);
        }
    }


    /**
     * Holds one color span and its range until the row's SpannableString exists.
     */
    static class ColorSpanEntry {
        private ForegroundColorSpan span;
        private int start;
        private int end;
        private int flags;

        public ColorSpanEntry(ForegroundColorSpan span, int start, int end, int flags) {
            this.span = span;
            this.start = start;
            this.end = end;
            this.flags = flags;
        }

        public ForegroundColorSpan getSpan() {
            return span;
        }

        public int getStart() {
            return start;
        }

        public int getEnd() {
            return end;
        }

        public int getFlags() {
            return flags;
        }
    }

}
