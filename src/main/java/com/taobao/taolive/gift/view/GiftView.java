/*
 * Abstract base for gift tiles. fillData gives each view one CustomGiftInfoModel that lasts across
 * binds. It attaches that model to the incoming GiftViewModel, then hands the data to the
 * subclass's bindData. onDestroy drops all three references.
 */
package com.taobao.taolive.gift.view;

import android.content.Context;
import android.widget.RelativeLayout;

import com.taobao.taolive.gift.viewmodel.CustomGiftInfoModel;
import com.taobao.taolive.gift.viewmodel.GiftViewModel;

public abstract class GiftView extends RelativeLayout {
    public CustomGiftInfoModel mCustomModel;
    protected Context mContext;
    protected GiftViewModel mViewModel;

    public GiftView(Context context) {
        super(context);
        this.mContext = context;
    }

    public void fillData(GiftViewModel data) {
        this.mViewModel = data;
        // The model is created once and reused, so free-gift counts survive a rebind. After
        // onDestroy clears it, a new one is made.
        if (this.mCustomModel == null) {
            this.mCustomModel = new CustomGiftInfoModel();
        }
        // data must not be null here, since it is dereferenced before bindData runs.
        this.mViewModel.customGiftInfoModel = this.mCustomModel;
        bindData(this.mViewModel);
    }

    public void onDestroy() {
        this.mContext = null;
        this.mCustomModel = null;
        this.mViewModel = null;
    }

    public abstract void bindData(GiftViewModel data);
}
