/*
 * Holds the card's child views, looked up once by id in the constructor, and hands them to the
 * presenter through getters. The presenter reads location directly because it has no getter.
 * Setters let the like button, backup tip and distance view be swapped for other views.
 */
package com.taobao.movie.damai.tetris.component.tpp.mvp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixtanix.tetris.core.AbsView;

import com.taobao.movie.damai.R;

public class TppShowView extends AbsView implements TppShowContract.View {
    TextView title;
    TextView date;
    TextView place;
    TextView followinfo;
    TextView price;
    TextView distanceTv;
    /**
     * Row holding venue and distance, hidden by the presenter when either is empty.
     */
    View location;
    /**
     * Price block; its visibility also decides which of tag and tagBackup the presenter fills.
     */
    View pricePrefix;
    TextView tag;
    /**
     * Tip view used when no price is shown; the presenter sets its width to fit the text.
     */
    TextView tagBackup;
    TextView discount;
    /**
     * Like button; the presenter stores the follow or unfollow message type in its tag.
     */
    ImageView likebtn;

    public ImageView getItembg() {
        return itembg;
    }

    ImageView itembg;
    View discountView;
    View qi;

    /**
     * Each field is filled from rootView.findViewById, which returns null for an id absent from
     * the layout; the presenter's setText skips null text views.
     */
    public TppShowView(View rootView) {
        super(rootView);
        title = rootView.findViewById(R.id.tv_title);
        date = rootView.findViewById(R.id.tv_date);
        place = rootView.findViewById(R.id.tv_subtitle);
        followinfo = rootView.findViewById(R.id.tv_follow);
        price = rootView.findViewById(R.id.tv_price);
        distanceTv = (TextView) rootView.findViewById(R.id.tv_subtitle_dis);
        location = rootView.findViewById(R.id.rv_location);
        pricePrefix = rootView.findViewById(R.id.layout_price);
        tag = rootView.findViewById(R.id.tv_tip);
        tagBackup = (TextView) rootView.findViewById(R.id.tv_tip_backup);
        discount = rootView.findViewById(R.id.tv_discount);
        likebtn = (ImageView) rootView.findViewById(R.id.btn_like);
        itembg = rootView.findViewById(R.id.image_item);
        discountView = rootView.findViewById(R.id.layout_discountView);
        qi = rootView.findViewById(R.id.btn_qi);
    }

    public void setLikebtn(ImageView likebtn) {
        this.likebtn = likebtn;

    }

    public ImageView getLikebtn() {
        return likebtn;
    }

    public TextView getDate() {
        return date;
    }

    public TextView getDiscount() {
        return discount;
    }

    public View getDiscountView() {
        return discountView;
    }

    public TextView getDistanceTv() {
        return distanceTv;
    }

    public TextView getFollowinfo() {
        return followinfo;
    }

    public TextView getPlace() {
        return place;
    }

    public TextView getPrice() {
        return price;
    }

    public View getPricePrefix() {
        return pricePrefix;
    }

    public View getQi() {
        return qi;
    }

    public TextView getTag() {
        return tag;
    }

    public TextView getTagBackup() {
        return tagBackup;
    }

    public void setTagBackup(TextView tagBackup) {
        this.tagBackup = tagBackup;
    }

    @Override
    public TextView getTitle() {
        return title;
    }


    public void setDistanceTv(TextView distanceTv) {
        this.distanceTv = distanceTv;
    }
}
