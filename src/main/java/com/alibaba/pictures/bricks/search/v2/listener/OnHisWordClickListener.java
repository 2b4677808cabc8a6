package com.alibaba.pictures.bricks.search.v2.listener;

/** Told when a word of the search history is tapped, with its position in the list. */
public interface OnHisWordClickListener {
    void onHistoryWordClick(String word, int position);
}
