package com.taobao.movie.android.common.albumselector.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.taobao.movie.android.common.albumselector.widget.MultiColumnPictureView;

/**
 * A list adapter that shows cells in rows of mColumnCount: each list row is a
 * MultiColumnPictureView holding the cells row * mColumnCount .. row * mColumnCount + mColumnCount - 1,
 * each made by getChildItemView. getCount() is the number of rows (setCount), setTotalCount the
 * number of cells; a last row that is not full keeps its empty columns out.
 */
public abstract class BasePictureListAdapter extends BaseAdapter {

    protected int mColumnCount = 1;

    private int rowCount;

    private int totalCount;

    private int itemPadding;

    private int childrenParentPadding;

    /** The view of the cell at position, reusing convertView when it is not null. */
    public abstract View getChildItemView(int position, View convertView, ViewGroup parent, int column);

    public void setChildColumnCount(int columnCount) {
        mColumnCount = columnCount;
    }

    public void setCount(int count) {
        rowCount = count;
    }

    public void setTotalCount(int count) {
        totalCount = count;
    }

    /** Space between two cells of a row. */
    public void setItemPadding(int padding) {
        itemPadding = padding;
    }

    /** Space above and below each row. */
    public void setChildrenParentPadding(int padding) {
        childrenParentPadding = padding;
    }

    @Override
    public int getCount() {
        return rowCount;
    }

    @Override
    public View getView(int row, View convertView, ViewGroup parent) {
        MultiColumnPictureView rowView;
        if (convertView instanceof MultiColumnPictureView) {
            rowView = (MultiColumnPictureView) convertView;
        } else {
            rowView = new MultiColumnPictureView(parent.getContext());
        }
        rowView.setColumnCount(mColumnCount);
        for (int column = 0; column < mColumnCount; column++) {
            int position = row * mColumnCount + column;
            View oldChild = column < rowView.getChildCount() ? rowView.getChildAt(column) : null;
            if (position >= totalCount) {
                if (oldChild != null) {
                    rowView.removeViews(column, rowView.getChildCount() - column);
                }
                break;
            }
            View child = getChildItemView(position, oldChild, rowView, column);
            if (child != oldChild) {
                if (oldChild != null) {
                    rowView.removeViewAt(column);
                }
                rowView.addView(child, column);
            }
        }
        rowView.setItemPaddingHV(itemPadding, 0);
        rowView.setPaddingHV(0, childrenParentPadding);
        return rowView;
    }
}
