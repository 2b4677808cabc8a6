/*
 * Shows one organisation activity as a horizontal row of image, title and description, inflated
 * from community_business_item_inner. initViews runs from the only constructor.
 * setCommunityActivityMo then binds a model, choosing between an image with left-aligned text and
 * a layout with centred text and no image, and remembers the model for getMo. setImgUrl, setTitle
 * and setDesc each write one child directly, without touching the stored model, the alignment or
 * the image visibility. Every method first offers the call to AndroidInstantRuntime and returns
 * when it is dispatched there.
 */
package com.taobao.movie.android.app.oscar.ui.community.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.community.model.CommunityActivityMo;

/**
 * 社区机构活动的子item，绑定数据就行了
 */
public class CommunityBusinessItemView extends LinearLayout {
    private static transient IpChange $ipChange;

    private SimpleDraweeView imageView;
    private TextView titleView;
    private TextView descView;

    /**
     * Set only by setCommunityActivityMo; the single-field setters leave it unchanged.
     */
    private CommunityActivityMo mo;

    public CommunityBusinessItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "16466")) {
            ipChange.ipc$dispatch("16466", new Object[]{this});
            return;
        }
        LayoutInflater.from(getContext()).inflate(R.layout.community_business_item_inner, this, true);

        imageView = findViewById(R.id.business_img_view);
        titleView = findViewById(R.id.business_title);
        descView = findViewById(R.id.business_desc);
        // Orientation is set in code after inflation, so the children lie side by side whatever
        // orientation this view's XML attributes give.
        setOrientation(HORIZONTAL);
    }

    /**
     * 绑定数据
     * @param mo 数据
     * @param showImage 是否显示图片
     */
    public void setCommunityActivityMo(CommunityActivityMo mo, boolean showImage) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "16467")) {
            ipChange.ipc$dispatch("16467", new Object[]{this, mo, showImage});
            return;
        }

        // A null model is ignored, leaving views, alignment and mo as they were.
        if(mo == null){
            return;
        }

        // The cast requires the children's layout params to be LinearLayout.LayoutParams; the
        // gravity changed below is each child's layout gravity within its parent.
        LayoutParams titleLP = (LayoutParams) titleView.getLayoutParams();
        LayoutParams descLP = (LayoutParams) descView.getLayoutParams();

        // The image shows only when the caller asks for it and a URL exists; showImage true with
        // an empty imageUrl still takes the centred branch without an image.
        if(showImage && !TextUtils.isEmpty(mo.imageUrl)){
            imageView.setVisibility(View.VISIBLE);
            imageView.setUrl(mo.imageUrl);
            titleLP.gravity = Gravity.LEFT;
            descLP.gravity = Gravity.LEFT;
        }else{
            imageView.setVisibility(View.GONE);
            titleLP.gravity = Gravity.CENTER_HORIZONTAL;
            descLP.gravity = Gravity.CENTER_HORIZONTAL;
        }
        // Setting the params back requests a new layout pass so the changed gravity takes effect.
        titleView.setLayoutParams(titleLP);
        descView.setLayoutParams(descLP);

        // An empty title or description leaves the earlier text in place.
        if(!TextUtils.isEmpty(mo.title)){
            titleView.setText(mo.title);
        }
        if(!TextUtils.isEmpty(mo.desc)){
            descView.setText(mo.desc);
        }

        this.mo = mo;
    }

    public CommunityActivityMo getMo() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "16465")) {
            return (CommunityActivityMo) ipChange.ipc$dispatch("16465", new Object[]{this});
        }
        return mo;
    }

    public void setImgUrl(String url) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "16469")) {
            ipChange.ipc$dispatch("16469", new Object[]{this, url});
            return;
        }
        // Sets only the URL; the image stays hidden if the last bind hid it.
        imageView.setUrl(url);
    }

    public void setTitle(String title) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "16470")) {
            ipChange.ipc$dispatch("16470", new Object[]{this, title});
            return;
        }
        titleView.setText(title);
    }

    public void setDesc(String desc) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "16468")) {
            ipChange.ipc$dispatch("16468", new Object[]{this, desc});
            return;
        }
        descView.setText(desc);
    }
}
