/*
 * Callbacks for a screen that opens a card, on top of the standard loading view: one success and
 * failure pair for opening the card, another for loading its index data.
 */
package com.taobao.movie.android.app.presenter.spring;

import com.taobao.movie.android.commonui.component.lcee.ILceeView;
import com.taobao.movie.android.integration.spring.QuickOpenCardResult;
import com.taobao.movie.android.integration.spring.SpringOpenCardResult;

public interface ISpringOpenCardView extends ILceeView {
    void openCardSuccess(SpringOpenCardResult springOpenCardResult);

    void openCardFail(int code, String msg);

    void openCardIndexSuccess(QuickOpenCardResult quickOpenCardMO, Integer landId);

    void openCardIndexFail(int notFoundState, String msg);
}
