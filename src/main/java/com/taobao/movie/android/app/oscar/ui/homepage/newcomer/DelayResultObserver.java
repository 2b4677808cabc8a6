package com.taobao.movie.android.app.oscar.ui.homepage.newcomer;

import androidx.lifecycle.Observer;

import com.taobao.movie.android.arch.RecyclerAdapter;
import com.taobao.movie.android.integration.oscar.uiInfo.RewardCellVO;
import com.taobao.movie.android.net.mtop.Result;

import java.util.Map;

/**
 * Hands each state of one row's delay call to the gift dialog, with the row it belongs to.
 */
final class DelayResultObserver implements Observer<Result<Map<String, String>>> {
    private final NewcomerGiftDialog dialog;
    private final RewardCellVO cell;
    private final RecyclerAdapter adapter;
    private final int position;

    DelayResultObserver(NewcomerGiftDialog dialog, RewardCellVO cell, RecyclerAdapter adapter, int position) {
        this.dialog = dialog;
        this.cell = cell;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onChanged(Result<Map<String, String>> result) {
        dialog.onDelayResult(cell, adapter, position, result);
    }
}
