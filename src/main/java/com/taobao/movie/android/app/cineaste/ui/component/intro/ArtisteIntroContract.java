/*
 * Declares the model, view and presenter roles for the artiste introduction card. The model
 * supplies the artiste id and intro text, the view shows the text, and the presenter reacts when
 * the text is expanded.
 */
package com.taobao.movie.android.app.cineaste.ui.component.intro;

import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.item.GenericItem;
import com.youku.arch.v3.view.IContract;

public class ArtisteIntroContract implements IContract
{
    interface Model extends IContract.Model<GenericItem<ItemValue>> {
        String getArtisteId();
        String getIntro();
    }

    interface View extends IContract.View<ArtisteIntroPresent> {
        void renderIntro(String introduction);
    }

    interface Presenter extends IContract.Presenter<GenericItem<ItemValue>,ArtisteIntroModel> {
        void artisteIntroExpand();
    }
}
