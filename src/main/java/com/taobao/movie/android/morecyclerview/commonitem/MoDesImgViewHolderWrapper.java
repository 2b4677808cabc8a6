/*
 * Binds a MoDesImgItemData into a row with a description TextView and a MoImageView, giving
 * MoBaseViewHolderWrapper the layout id and view lookups. initView must run before bindData,
 * because bindData uses the two view fields that initView fills. bindData hides either view when
 * its string is empty; otherwise it applies size, gravity, color, weight and corner radius from
 * the data. With no image size given, a request listener sets the image height from the loaded
 * bitmap's aspect ratio; otherwise the given width and height are set directly.
 */
package com.taobao.movie.android.morecyclerview.commonitem;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.pictures.moimage.MoImageViewState;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.bricks.R;
import com.taobao.movie.android.morecyclerview.base.MoBaseViewHolderWrapper;

import unnamed.ResourceUtils;
import unnamed.RoundingParams;
import unnamed.UiUtils;

public class MoDesImgViewHolderWrapper extends MoBaseViewHolderWrapper<MoDesImgItemData> {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Both are found once in initView and then reused by each later bindData on this holder.
     */
    private TextView mDes;
    private MoImageView mImg;

    public MoDesImgViewHolderWrapper(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutResId() {
        // Surgeon keys are "3" here, "1" for initView and "2" for bindData; a supported key sends
        // the call to surgeon$dispatch and skips the body.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Integer) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return R.layout.mo_itemview_des_img_layout;
    }

    @Override
    protected void initView(View itemView) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, itemView});
            return;
        }
        mDes = itemView.findViewById(R.id.mo_itemview_desimg_layout_des);
        mImg = itemView.findViewById(R.id.mo_itemview_desimg_layout_img);
    }

    @Override
    protected void bindData(MoDesImgItemData data, int position) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, data, position});
            return;
        }
        if (!TextUtils.isEmpty(data.des)) {
            mDes.setVisibility(View.VISIBLE);
            // A desSize of 0 or less falls back to 13dp, so an item whose size was never set still
            // gets a fixed size.
            if (data.desSize > 0) {
                mDes.setTextSize(TypedValue.COMPLEX_UNIT_DIP, data.desSize);
            } else {
                mDes.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            }
            mDes.setGravity(data.desTVGravity);
            // Zero leaves the color already on the TextView untouched.
            if (data.desColor != 0) {
                mDes.setTextColor(data.desColor);
            }
            if (data.bold) {
                mDes.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                mDes.setTypeface(Typeface.DEFAULT);
            }

            // The text is set through UiUtils.setTextWithBoldSpan with 0.0F and the
            // tpp_primary_red color, after the size, color and typeface above are in place.
            UiUtils.setTextWithBoldSpan(mDes, data.des, 0.0F, ResourceUtils.getColor(R.color.tpp_primary_red));
        } else {
            mDes.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data.imgUrl)) {
            mImg.setVisibility(View.VISIBLE);
            RoundingParams.RoundingParamsBuilder params = null;
            // A non-positive imgRaidus gives radius 0, meaning no rounding. The builder's corners
            // radius is then turned into a MoImageViewState rounding value.
            if (data.imgRaidus > 0) {
                params = RoundingParams.RoundingParamsBuilder.ofRadius(data.imgRaidus);
            } else {
                params = RoundingParams.RoundingParamsBuilder.ofRadius(0.0F);
            }
            mImg.setRoundingParams(MoImageViewState.RoundingParams.fromCornersRadius(params.getCornersRadius()));
            // If either dimension is 0, the size is treated as unknown, so the height is derived
            // from the bitmap once it loads.
            if (data.imgHeight == 0 || data.imgWidth == 0) {
                mImg.setRequestListener(new MoImageView.SimpleRequestListener() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public boolean onResourceReady(Object imageLoadEntry, String imageFrom, int width, int height) {
                        ISurgeon surgeon = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon, "2")) {
                            return (Boolean) surgeon.surgeon$dispatch("2",
                                    new Object[]{this, imageLoadEntry, imageFrom, width, height});
                        }
                        if (imageLoadEntry instanceof Bitmap){
                            Bitmap bitmap = (Bitmap)imageLoadEntry;
                            int imageWidth = bitmap.getWidth();
                            int imageHeight = bitmap.getHeight();
                            if (mImg != null) {
                                int viewWidth = mImg.getMeasuredWidth();
                                if (imageWidth > 0) {
                                    // For example, a measured width of 300 and a 600x400 bitmap
                                    // give 300*400/600 = 200. Integer division truncates the
                                    // result, and the imageWidth > 0 check above avoids a division
                                    // by zero.
                                    int viewHeight = viewWidth * imageHeight / imageWidth;
                                    // 根据图片实际比例动态调整ImageView的高度
                                    ViewGroup.LayoutParams layoutParams = mImg.getLayoutParams();
                                    layoutParams.height = viewHeight;
                                    mImg.setLayoutParams(layoutParams);
                                }
                            }
                        }
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable Exception exception, String imageFrom) {
                        ISurgeon surgeon = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon, "1")) {
                            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, exception, imageFrom});
                        }
                        return false;
                    }
                });
            }
            else {
                // For a fixed size, a new LayoutParams of exactly imgWidth by imgHeight replaces
                // the old one. The listener is cleared so that one left by an earlier bindData on
                // this holder cannot resize the image.
                ViewGroup.LayoutParams params2 = new ViewGroup.LayoutParams(data.imgWidth, data.imgHeight);
                mImg.setLayoutParams(params2);
                mImg.setRequestListener(null);
            }
            mImg.setUrl(data.imgUrl);
        } else {
            mImg.setVisibility(View.GONE);
        }
    }
}
