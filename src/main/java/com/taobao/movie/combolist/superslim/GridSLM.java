/*
 * Lays out one section of a sectioned RecyclerView layout as a grid. configureSection derives the
 * column count and the pixel width per column from the section's LayoutParams and the available
 * width. It must run before the fill methods, because columnCount starts at 0 and is used as a
 * divisor. fillSectionEnd and fillSectionStart add whole rows downwards or upwards through
 * layoutRow. Before that, they scrap the placed items of a partly filled row so the row is laid
 * out again from its first column. Views measured ahead of layout are left in
 * LayoutState.viewCache, so they are not fetched from the recycler a second time.
 */
package com.taobao.movie.combolist.superslim;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.movie.combolist.R;

import unnamed.DisplayUtil;

public class GridSLM extends SectionLayoutManager {
    private final Context context;
    /**
     * Set by configureSection to at least 1.
     */
    private int columnCount = 0;
    /**
     * Width of one column: the section's content width divided by columnCount, rounded down.
     */
    private int columnPixelWidth;
    /**
     * Requested column width in pixels when no count is given; 0 while a fixed count is in use.
     */
    private int requestedColumnWidth = 0;
    /**
     * True when the count came from LayoutParams. When false, the count is recomputed from
     * requestedColumnWidth on each configureSection.
     */
    private boolean hasColumnCount;

    public GridSLM(LayoutManager lm,Context context) {
        super(lm);
        this.context = context;
    }

    private void measureChild(LayoutState.View child, SectionData sectionData) {
        // The width argument is the margins plus the width of all the other columns. With 3
        // columns of 100 px and no margins, it is 200.
        int widthSpec = sectionData.marginStart + sectionData.marginEnd + (this.columnCount - 1) * columnPixelWidth;
        layoutManager.measureChildWithMargins(child.view, widthSpec, 0);
    }

    @Override
    public int measureSection(int firstVisiblePosition, SectionData sectionData, LayoutState state) {
        int itemCount = state.getState().getItemCount();
        // Starts one past firstPosition, the slot the header takes.
        int i = sectionData.firstPosition + 1;
        int maxMeasuredHeight = 0;

        while (maxMeasuredHeight < sectionData.headerHeight && i < firstVisiblePosition) {
            int rowMaxHeight = 0;

            int column;
            // 在一行中
            for(column = 0; column < columnCount && i + column < itemCount; ++column) {
                LayoutState.View child = state.getView(i + column);
                measureChild(child, sectionData);
                rowMaxHeight = Math.max(rowMaxHeight, layoutManager.getDecoratedMeasuredHeight(child.view));
                // 把itemview放在viewplool里，避免layoutchildren时重复计算
                state.viewCache.put(i + column, child.view);
            }

            maxMeasuredHeight += rowMaxHeight;
            // i advances a whole row, so row starts stay aligned to columnCount from the first
            // item after the header.
            i += columnCount;
        }

        if (maxMeasuredHeight == sectionData.headerHeight) {
            return 0;
        } else {
            return maxMeasuredHeight > sectionData.headerHeight ? 1 : -maxMeasuredHeight;
        }

    }

    @Override
    public int fillSectionEnd(int bottom, int top, int pos, SectionData sectionData, LayoutState state) {
        // top is the current lower edge of the section. Once it has reached bottom, there is
        // nothing to add.
        if (top >= bottom) {
            return top;
        } else {
            int count = state.getState().getItemCount();
            if (pos >= count) {
                return top;
            }

            LayoutState.View child = state.getView(pos);
            // 放cache中，避免在layout时重复调用poollviewforposition
            state.viewCache.put(pos, child.view);
            // pos belongs to the next section, so this section is done. Its view stays cached for
            // that section's layout.
            if(child.getLayoutParams().getFirstPosition() != sectionData.firstPosition){
                return top;
            }

            int firstChildInSection = sectionData.firstPosition;
            if (sectionData.hasHeader) {
                firstChildInSection++;
            }

            // Column of pos within its row. Example: with 3 columns and the first item at 11, pos
            // 16 gives (16-11)%3 = 2.
            int rowPos = (pos - firstChildInSection) % this.columnCount;
            View child1;

            // item的位置head移动到top位置，因为这里的第一个child并不一定能完全填满，所以需要把top放回行首
            for(int i = 1; i <= rowPos; ++i) {
                // Searches children from the last one backwards for position pos - i. When it is
                // found, top takes its top edge and the view is scrapped. After rowPos passes, the
                // partial row is gone and top sits at the row's top. The search stops early at a
                // child from another section.
                for(int itemIndex = 1; itemIndex <= layoutManager.getChildCount(); ++itemIndex) {
                    child1 = layoutManager.getChildAt(layoutManager.getChildCount() - itemIndex);
                    if (layoutManager.getPosition(child1) == pos - i) {
                        top = layoutManager.getDecoratedTop(child1);
                        layoutManager.detachAndScrapViewAt(layoutManager.getChildCount() - itemIndex, state.recycler);
                        break;
                    }
                    if (((LayoutManager.LayoutParams)child1.getLayoutParams()).getFirstPosition() != sectionData.firstPosition) {
                        break;
                    }
                }
            }

            // Lays out whole rows until items run out or top passes bottom; each row's height
            // moves top down.
            for(pos -= rowPos; pos < count && top <= bottom; pos += this.columnCount) {
                child = state.getView(pos);
                // 遇到下一个section的item时停止
                if(child.getLayoutParams().getFirstPosition() != sectionData.firstPosition){
                    // Keeps the next section's first view cached so it is not fetched again.
                    state.viewCache.put(pos, child.view);
                    break;
                }
                top += this.layoutRow(top, pos, LayoutManager.Direction.END, true, sectionData, state);
            }

            return top;
        }
    }

    /**
     * Fills rows upwards from position pos, starting at edge bottom, until bottom passes top, a
     * header is met, the section ends, or position 0 is passed. It returns the new upper edge. If
     * the first child belongs to another section, it first measures rows upwards to see whether
     * they reach minimumHeight, and shifts bottom by any shortfall.
     */
    @Override
    public int fillSectionStart(int top, int bottom, int pos, SectionData sectionData, LayoutState state) {
        // section中第一个非header item的位置
        int realBound = sectionData.hasHeader ? sectionData.firstPosition + 1 : sectionData.firstPosition;

        // 第一个child属于其他section时为true
        boolean headFadedOut = false;

        for(int i = 0; i < layoutManager.getChildCount(); ++i) {
            LayoutManager.LayoutParams params = (LayoutManager.LayoutParams) layoutManager.getChildAt(0).getLayoutParams();
            if(params.getFirstPosition() != sectionData.firstPosition){
                headFadedOut = true;
                break;
            }
            if(!params.isHeader){
                break;
            }
        }
        // Example: 4 columns, first item 6, pos 13 gives rowPos 3, so no later items in the row
        // need scrapping.
        int rowPos = (pos-realBound)%columnCount;
        View child;
        // 回收本行中pos之后的item
        for(int i=1;i<columnCount-rowPos;i++){
            // Scraps placed items to the right of pos in the same row so the row is rebuilt from
            // its start. The scan stops at the first child from another section.
            for(int index = 0;index < layoutManager.getChildCount();index++){
                child = layoutManager.getChildAt(index);
                if(((LayoutManager.LayoutParams)child.getLayoutParams()).getFirstPosition() != sectionData.firstPosition){
                    break;
                }
                if(layoutManager.getPosition(child) == pos+i){
                    layoutManager.detachAndScrapViewAt(index,state.recycler);
                    break;
                }
            }

        }
        // pos移动到行首
        int rowStart = pos - rowPos;

        int adjust = 0;// 调整当需要显示上一行时
        // 从该行开始往下的行已测量过
        int measuredRowStart;
        // Sums each row's tallest non-header item, up to pos, walking upwards until the sum
        // reaches minimumHeight. measuredRowStart ends at the highest row measured. If the section
        // or position 0 runs out first, it ends at the last complete row, or -1 if there was none.
        if(headFadedOut) {
            measuredRowStart = rowStart;
            int lastRowStart = -1;
            int rowsHeight = 0;
            while(true){
                if(measuredRowStart >= 0){
                    LayoutState.View rowHead = state.getView(measuredRowStart);
                    state.viewCache.put(measuredRowStart,rowHead.view);
                    if (rowHead.getLayoutParams().getFirstPosition() == sectionData.firstPosition) {
                        int rowTopHeight = 0;
                        for(int i=0;i<columnCount;i++){
                            if(measuredRowStart + i > pos){
                                break;
                            }
                            LayoutState.View view = state.getView(measuredRowStart+i);
                            state.viewCache.put(measuredRowStart+i,view.view);
                            LayoutManager.LayoutParams params = view.getLayoutParams();
                            if(params.getFirstPosition() != sectionData.firstPosition){
                                break;
                            }
                            if(!params.isHeader){
                                measureChild(view,sectionData);
                                rowTopHeight = Math.max(rowTopHeight,layoutManager.getDecoratedMeasuredHeight(view.view));
                            }
                        }
                        rowsHeight += rowTopHeight;
                        if(rowsHeight >= sectionData.minimumHeight){
                            break;
                        }
                        lastRowStart = measuredRowStart;
                        measuredRowStart -= columnCount;
                        continue;
                    }
                }
                measuredRowStart = lastRowStart;
                break;
            }
            if(rowsHeight < sectionData.minimumHeight){
                // The shortfall is negative. Example: rows totalling 60 against a minimum of 100
                // give -40, which moves bottom up by 40.
                adjust = rowsHeight - sectionData.minimumHeight;
                bottom += adjust;
            }
        } else {
            measuredRowStart = -1;
        }

        // bottom - adjust undoes that shift for the stop test, so rows still fill up to the
        // original top.
        while(rowStart >= 0 && (bottom - adjust) > top){
            LayoutState.View view = state.getView(rowStart);
            state.viewCache.put(rowStart,view.view);
            LayoutManager.LayoutParams layoutParams = view.getLayoutParams();
            if(layoutParams.isHeader){
                break;
            }
            if(layoutParams.getFirstPosition()!=sectionData.firstPosition){
                break;
            }
            // Rows at or after measuredRowStart were measured above, so layoutRow skips measuring
            // them and drops them from the cache. Earlier rows are measured, and so is every row
            // when no shortfall check ran.
            bottom -= layoutRow(bottom,rowStart,LayoutManager.Direction.START, !headFadedOut || rowStart < measuredRowStart,sectionData,state);
            rowStart -= columnCount;
        }
        return bottom;

    }



    @Override
    public int fillEnd(int bottom, View endMostChildView, SectionData sectionData, LayoutState state) {
        int pos = layoutManager.getPosition(endMostChildView);
        // The fill resumes from the bottom of the last row, not the child's own bottom, since a
        // shorter item can end above its row.
        int maxBottom = getSectionBottom(sectionData.firstPosition,layoutManager.getChildCount()-1,layoutManager.getDecoratedBottom(endMostChildView));
        return this.fillSectionEnd(bottom,maxBottom,pos+1,sectionData,state);
    }

    @Override
    public int fillStart(int top, View startMostChildView, SectionData sectionData, LayoutState state) {
        int pos = layoutManager.getPosition(startMostChildView);
        // The start-most child's top is the edge that rows are stacked upwards from.
        int aboveTop = layoutManager.getDecoratedTop(startMostChildView);
        return fillSectionStart(top,aboveTop,pos-1,sectionData,state);
    }

    @Override
    public LayoutManager.LayoutParams createLayoutParams(Context c, AttributeSet attrs) {
        return new LayoutParams(c,attrs);
    }

    @Override
    public LayoutManager.LayoutParams copyLayoutParams(LayoutManager.LayoutParams layoutParams) {
        int initialValue = LayoutParams.INITIAL_VALUE;
        return new LayoutParams(layoutParams);
    }

    @Override
    public int getSectionBottom(int sectionFirstPosition, int lastViewPos, int defaultBottom) {
        int bottomest = 0; // bottomost view's bottom edge
        int currentLowestEdge = layoutManager.getWidth(); // left-most view's left edge
        boolean belowDefault = false;
        View child;
        int childLeft;
        for(int i=lastViewPos;i>=0;i--){
            child = layoutManager.getChildAt(i);
            LayoutManager.LayoutParams layoutParams = (LayoutManager.LayoutParams)child.getLayoutParams();
            if(layoutParams.getFirstPosition()!=sectionFirstPosition){
                break;
            }
            if(!layoutParams.isHeader){
                childLeft = child.getLeft();
                if(childLeft<currentLowestEdge){
                    currentLowestEdge = childLeft;
                    bottomest = Math.max(bottomest,layoutManager.getDecoratedBottom(child));
                    belowDefault = true;
                }else {
                    break;
                }
            }
        }
        return belowDefault?bottomest:defaultBottom;

    }

    @Override
    public SectionLayoutManager configureSection(SectionData section) {
        // Settings are read only from GridSLM params; otherwise the earlier count or width is
        // kept.
        if(section.sectionParams instanceof LayoutParams){
            LayoutParams layoutParams = (LayoutParams)section.sectionParams;
            int columnWidth = layoutParams.getColumnWidth();
            int columnCount = layoutParams.getNumColumns();

            // With neither a width nor a count given, one column is used.
            if(columnWidth < 0 && columnCount < 0){
                columnCount = 1;
            }

            // -1 means size the columns by width. Any other value is taken as a fixed count and
            // raised to 1 below if smaller.
            if(columnCount == -1){
                this.requestedColumnWidth = columnWidth;
                this.hasColumnCount = false;
            }else {
                this.columnCount = columnCount;
                this.requestedColumnWidth = 0;
                this.hasColumnCount = true;
            }
        }

        int viewportWidth = layoutManager.getWidth() - section.contentStart - section.contentEnd;
        if(!this.hasColumnCount){
            if(requestedColumnWidth <= 0){
                // Falls back to a default width computed by DisplayUtil.
                this.requestedColumnWidth = (int)DisplayUtil.applyDimension(context,1,48f);
            }

            // Example: a 360 px viewport and a 100 px width give 3 columns. A negative width is
            // used by its magnitude.
            this.columnCount = viewportWidth/Math.abs(requestedColumnWidth);
        }

        if(this.columnCount < 1){
            this.columnCount = 1;
        }

        // Example: 359 / 3 = 119, rounded down.
        this.columnPixelWidth = viewportWidth / this.columnCount;
        return this;

    }
    // 布局一行，返回行高
    public int layoutRow(int headEdge, int rowStartPos, LayoutManager.Direction layoutDirection, boolean readd, SectionData sectionData, LayoutState state) {
        // Slots are indexed by offset from rowStartPos. A slot stays null when the row is cut
        // short by the item count or by the next section.
        LayoutState.View[] views = new LayoutState.View[columnCount];
        int rowHeight = 0;
        for(int i=0;i<columnCount && rowStartPos+i < state.getState().getItemCount();i++){
            LayoutState.View view = state.getView(rowStartPos+i);
            if(view.getLayoutParams().getFirstPosition() != sectionData.firstPosition){
                state.viewCache.put(rowStartPos+i,view.view);
                break;
            }

            // readd false means the view was measured earlier and sits in viewCache, so it is
            // taken out of the cache instead of being measured again.
            if(readd){
                measureChild(view,sectionData);
            }else {
                state.viewCache.remove(rowStartPos+i);
            }
            rowHeight = Math.max(rowHeight,layoutManager.getDecoratedMeasuredHeight(view.view));
            views[i] = view;
        }

        boolean bottomUp = layoutDirection == LayoutManager.Direction.START;
        // item layout为倒序时，需要把上边界上移到rowheight处
        if (bottomUp) {
            // Going upwards, headEdge is the row's bottom. Subtracting the height makes it the row
            // top, so placement below always works from the top.
            headEdge -= rowHeight;
        }

        /*
         * columnIncrement: 已处理的item个数
         * columnPos: item在views里的下标
         * column: item所在的列，从左到右
         */
        for(int columnIncrement=0; columnIncrement < this.columnCount; columnIncrement++){
            int columnPos = bottomUp ? this.columnCount-columnIncrement-1 : columnIncrement;
            int column;
            // In LTR, column always equals columnPos. In RTL it is mirrored, so slot 0 lands in
            // the right-most column.
            if(state.isLtr ? !bottomUp : bottomUp){
                column = columnIncrement;
            }else {
                column = this.columnCount-columnIncrement-1;
            }

            if(views[columnPos] != null){
                LayoutState.View columnView = views[columnPos];
                // A height of -1 (MATCH_PARENT) stretches the item to the row height.
                int dHeight = columnView.getLayoutParams().height ==-1?rowHeight:layoutManager.getDecoratedMeasuredHeight(columnView.view);
                // Only the last column keeps its full measured width. Other columns are capped at
                // columnPixelWidth so they do not spill into the next one.
                int dWidth = column == this.columnCount-1?layoutManager.getDecoratedMeasuredWidth(columnView.view):Math.min(columnPixelWidth,layoutManager.getDecoratedMeasuredWidth(columnView.view));
                int currentHeadEdge = headEdge+dHeight;
                // In RTL, contentEnd is the inset on the left side that columns count from.
                int start = (state.isLtr?sectionData.contentStart:sectionData.contentEnd) + column*columnPixelWidth;
                int currentRightEdge = start+dWidth;
                layoutManager.layoutDecorated(columnView.view,start,headEdge,currentRightEdge,currentHeadEdge);
                this.addView(views[columnPos],columnPos+rowStartPos,layoutDirection,state);
            }
        }

        return rowHeight;

    }
    /**
     * Grid settings from the slm_grid_numColumns and slm_grid_columnWidth attributes. -1 marks a
     * value that was not given.
     */
    public static class LayoutParams extends LayoutManager.LayoutParams{
        public static final int INITIAL_VALUE = 0;
        private int columnWidth;
        private int numColumns;

        public LayoutParams(Context c,AttributeSet attrs){
            super(c,attrs);
            TypedArray a = c.obtainStyledAttributes(attrs, R.styleable.superslim_GridSLM);
            this.numColumns = a.getInt(R.styleable.superslim_GridSLM_slm_grid_numColumns, -1);
            this.columnWidth = a.getDimensionPixelSize(R.styleable.superslim_GridSLM_slm_grid_columnWidth, -1);
            a.recycle();
        }
        @Deprecated
        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
            this.copyFrom(source);
        }
        private void copyFrom(ViewGroup.LayoutParams source) {
            // Copies the grid fields only from another GridSLM.LayoutParams; any other source
            // leaves both unset at -1.
            if(source instanceof LayoutParams){
                LayoutParams sourceWithRv = (LayoutParams)source;
                this.numColumns = sourceWithRv.numColumns;
                this.columnWidth = sourceWithRv.columnWidth;
            }else {
                this.numColumns = -1;
                this.columnWidth = -1;
            }

        }
        public int getColumnWidth() {
            return this.columnWidth;
        }

        public int getNumColumns() {
            return this.numColumns;
        }
    }
}
