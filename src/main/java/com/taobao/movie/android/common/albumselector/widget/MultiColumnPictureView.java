/*
 * Places its children as equal squares side by side in one row, under the top padding. The square
 * side, mItemWidth, comes from the screen width, column count and spacing, and stays 0 until a
 * setter runs. onMeasure forces each child to that square, and onLayout then places them left to
 * right.
 */
package com.taobao.movie.android.common.albumselector.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import unnamed.DisplayUtil2;

public class MultiColumnPictureView extends ViewGroup {

    private int itemPaddingH;                  //水平方向item间距
    private int itemPaddingV;                  //垂直方向item间距
    /**
     * Only feeds the width formulas; layout never starts a second row.
     */
    private int mColumnCount = 2;               //列数
    private Context mContext;
    private int screenWidth;      //屏幕的宽度

    private int paddingH;
    private int mItemWidth;                     //每个item的宽高 (这里设置成相等)

    public MultiColumnPictureView(Context context) {
        super(context);
        mContext = context;
        screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        itemPaddingH = 0;
        itemPaddingV = 0;
        paddingH = DisplayUtil2.dpToPx(mContext,10f);
        // itemPaddingH is still 0 here, so only the 10dp top padding takes effect.
        setPadding(itemPaddingH,paddingH , 0, 0);
    }

    public int getItemWidth() {
        return mItemWidth;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();

        if(childCount == 0){
            return;
        }
        int singleHeight = mItemWidth;

        int curL = getPaddingLeft();

        for (int i = 0 ; i < childCount ; i++) {

            //计算当前view坐标

            View childView = getChildAt(i);
            // Neither value depends on i, so every child shares one row, itemPaddingV below the
            // top padding.
            int curB = singleHeight + getPaddingTop() + itemPaddingV;
            int curT = getPaddingTop() + itemPaddingV;
            int curR = curL + mItemWidth;

            //View当前行Layout完成
            childView.layout(curL, curT, curR, curB);

            //计算下一个view的坐标
            curL += mItemWidth + itemPaddingH;

        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int childCount = getChildCount();
        if(childCount == 0){
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        for (int i = 0 ; i < childCount ; i++) {

            int childWidthSpec = MeasureSpec.makeMeasureSpec(mItemWidth, MeasureSpec.EXACTLY);
            int childHeightSpec = MeasureSpec.makeMeasureSpec(mItemWidth, MeasureSpec.EXACTLY);
            View childView = getChildAt(i);
            childView.measure(childWidthSpec, childHeightSpec);
        }

        // One or two children get a width of exactly that many squares plus one itemPaddingH;
        // three or more take the full screen width.
        if(childCount == 1){
            setMeasuredDimension( itemPaddingH * 1+ mItemWidth , mItemWidth + getPaddingTop() + getPaddingBottom());
        }else {
            if(childCount == 2){
                setMeasuredDimension(itemPaddingH * 1+ mItemWidth * 2, mItemWidth + getPaddingTop() + getPaddingBottom());

            }else {
                setMeasuredDimension(screenWidth, mItemWidth + getPaddingTop() + getPaddingBottom());
            }
        }
    }

    //设置列数
    public void setColumnCount(int columnCount) {
        mColumnCount = columnCount;
        // Subtracts one itemPaddingH and no gaps between columns: screen 1080, itemPaddingH 30 and
        // 3 columns give (1080 - 30) / 3 = 350.
        mItemWidth = (screenWidth - itemPaddingH * 1- (mColumnCount - 1) * 0) / mColumnCount;
    }

    //设置内边距
    public void setItemNoBlankSidePaddingHV(int paddingH,int paddingV) {
        itemPaddingH = paddingH;
        itemPaddingV = paddingV;
        // Subtracts a gap at each column boundary instead, using the current column count: screen
        // 1080, 3 columns and paddingH 15 give (1080 - 30) / 3 = 350. setColumnCount overwrites
        // this result, so call it first.
        mItemWidth = (screenWidth  - (mColumnCount - 1) * paddingH) / mColumnCount;
    }

    public void setItemPaddingHV(int paddingH,int paddingV) {
        itemPaddingH = paddingH;
        itemPaddingV = paddingV;
        mItemWidth = (screenWidth - itemPaddingH * 1- (mColumnCount - 1) * 0) / mColumnCount;
    }

    public void setPaddingHV(int paddingH,int paddingV) {
        // The parameter shadows the field, so left and right padding become 0 whatever is passed;
        // the width is the screen split evenly by the column count.
        paddingH = 0;
        setPadding(paddingH,paddingV , paddingH, paddingV);
        mItemWidth = (screenWidth - itemPaddingH * 0- (mColumnCount - 1) * 0) / mColumnCount;
    }
}
