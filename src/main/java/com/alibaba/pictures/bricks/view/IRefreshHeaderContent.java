package com.alibaba.pictures.bricks.view;

import android.view.View;
import android.widget.TextView;

/** A pull-to-refresh header whose animation view and state texts a page may set. */
public interface IRefreshHeaderContent {

    View getAnimView();

    TextView getRefreshText();

    void setPullDownToRefreshText(String text);

    void setReleaseToRefreshText(String text);

    void setReleaseToTwoLevelText(String text);

    void setRefreshingText(String text);
}
