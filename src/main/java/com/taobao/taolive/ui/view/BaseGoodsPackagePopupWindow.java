package com.taobao.taolive.ui.view;

import android.content.Context;

import com.taobao.taolive.ui.model.Product;

/**
 * The live room's goods list popup: products are added one by one and the list is shown on demand.
 */
public abstract class BaseGoodsPackagePopupWindow extends BasePopupWindow {
    public BaseGoodsPackagePopupWindow(Context context) {
        super(context);
    }

    public abstract void addProduct(Product product);

    public abstract void showGoods();
}
