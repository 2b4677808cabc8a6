/*
 * Plain gift tile that inflates its layout and shows a gift's image, name and displayName. The
 * image loads only when LiveSdkContext supplies a live config. Null data hides the tile.
 */
package com.taobao.taolive.gift.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pnf.dex2jar;
import com.taobao.taolive.R;
import com.taobao.taolive.gift.viewmodel.GiftViewModel;
import com.taobao.uikit.feature.view.TImageView;

import com.taobao.taolive.thirdparty.IImageStrategy;
import unnamed.LiveSdkContext;

public class NormalGiftView extends GiftView {
    private TImageView imageView;
    private TextView nameView;
    private TextView priceView;

    public NormalGiftView(Context context) {
        super(context);
        View.inflate(context, R.layout.taolive_gift_normal_gif, this);
        this.imageView = findViewById(R.id.img_gift);
        this.nameView = findViewById(R.id.tv_gift_name);
        this.priceView = findViewById(R.id.tv_gift_price);
    }

    @Override // com.taobao.taolive.gift.view.GiftView
    public void bindData(GiftViewModel data) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        // This path is reached only by calling bindData directly, since fillData dereferences data
        // first. Nothing here sets the tile visible again on a later bind.
        if (data == null) {
            setVisibility(View.GONE);
            return;
        }
        // With no live config the image is left as it was, and the name and price are still set.
        IImageStrategy liveConfig = LiveSdkContext.getInstance().getLiveConfig();
        if (liveConfig != null) {
            liveConfig.loadImage(this.imageView, data.picUrl);
        }
        this.nameView.setText(data.name);
        this.priceView.setText(data.displayName);
    }
}
