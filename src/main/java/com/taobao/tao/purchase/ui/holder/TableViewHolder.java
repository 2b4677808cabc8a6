/*
 * Renders a table as one TextView per row inside a vertical LinearLayout. bindData first grows or
 * shrinks the children to match c(). Then, for each row, it joins every slot's text with
 * four-space gaps and colors each slot's stretch with a ForegroundColorSpan. Spans are collected
 * in SpanWrapper objects while the row string is built, and applied once the final SpannableString
 * exists. Child views are reused across binds, so a rebind adds or removes only the difference in
 * row count.
 */
package com.taobao.tao.purchase.ui.holder;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pnf.dex2jar0;
import com.taobao.tao.purchase.core.R;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.TableComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.TableSlot;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.TextStyle;

import java.util.ArrayList;
import java.util.List;

public class TableViewHolder extends PurchaseViewHolder {

    protected LinearLayout tableLayout;
    
    public TableViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        View tableView = View.inflate(context, R.layout.purchase_table, null);
        tableLayout = (LinearLayout) tableView.findViewById(R.id.ll_table);
        tableLayout.setOrientation(LinearLayout.VERTICAL);
        return tableView;
    }

    @Override
    protected void bindData() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        TableComponent tableComponent = (TableComponent) component;
        
        int count = tableLayout.getChildCount();
        int rowCount = tableComponent.c();
        
        // Keep exactly one TextView per table row
        if(count < rowCount) {
            // New rows start at 14dip text size and all share the single rowParams instance.
            for(int i=count; i<rowCount; i++) {
                TextView textView = new TextView(context);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                tableLayout.addView(textView, rowParams);
            }
        } else if(count > rowCount) {
            // Removing from the last index down keeps the remaining indices valid; for example, 5
            // children and 3 rows removes index 4, then index 3.
            for(int i=count-1; i>=rowCount; i--) {
                tableLayout.removeViewAt(i);
            }
        }
        

        int columnCount;
        int start;
        int end;
        TableSlot slot;
        TextStyle textStyle;
        String text;
        String classText;
        int classColor;
        
        for(int i=0; i<rowCount; i++) {
            columnCount = tableComponent.a(i);
            List<SpanWrapper> spans = new ArrayList<SpanWrapper>(columnCount);
            StringBuilder stringBuilder = new StringBuilder();
            for(int j=0; j<columnCount; j++) {
                // Worked example: slots "A" and "BC" give spans [0,5) and [5,11) over "A    BC
                // ", so each color also covers the slot's trailing gap.
                start = stringBuilder.length();
                slot = tableComponent.a(i, j);
                text = slot.a();
                // A null slot text becomes empty, so that slot still adds the four-space gap, with
                // a span over the gap alone.
                if(text == null){
                	text = "";
                }
                stringBuilder = stringBuilder.append(text).append("    ");
                end = stringBuilder.length();
                // Black is the default when there is no style or the color string is empty.
                // Color.parseColor accepts forms such as "#RRGGBB" and throws
                // IllegalArgumentException on text it cannot parse.
                classColor = Color.BLACK;
                
                textStyle = slot.b();
                if(textStyle != null) {
                    classText = textStyle.a();
                    if(!TextUtils.isEmpty(classText)) {
                        classColor = Color.parseColor(classText);
                    }
                }
                spans.add(new SpanWrapper(new ForegroundColorSpan(classColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE));
            }
            
            SpannableString spannableString = new SpannableString(stringBuilder.toString());
            for(SpanWrapper span : spans) {
                spannableString.setSpan(span.getSpan(), span.getStart(), span.getEnd(), span.getFlags());
            }
            // Child i exists here because the add/remove step above left exactly rowCount
            // children.
            TextView textView = (TextView) tableLayout.getChildAt(i);
            textView.setText(spannableString);
        }
    }

    /**
     * Initialized right after the superclass constructor returns, and that constructor only stores
     * the context, so the field is set before createView or bindData can use it.
     */
    private LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    
    /**
     * Holds a span with its range and flags until the row's SpannableString is built, since the
     * full row text is known only after every column is appended.
     */
    static class SpanWrapper {
        private ForegroundColorSpan span;
        private int start;
        private int end;
        private int flags;
        
        public SpanWrapper(ForegroundColorSpan span, int start, int end, int flags) {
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
