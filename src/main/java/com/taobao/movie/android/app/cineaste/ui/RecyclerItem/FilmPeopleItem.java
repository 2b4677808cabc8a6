package com.taobao.movie.android.app.cineaste.ui.RecyclerItem;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.pictures.cornerstone.Cornerstone;
import com.alibaba.pictures.cornerstone.protocol.INavigator;
import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ArtisteMo;
import com.taobao.movie.combolist.component.ComboViewHolder;
import com.taobao.movie.combolist.recyclerview.sticky.StickyItem;

import unnamed.StringBuilderFactory;

/**
 * A sticky row for one ArtisteMo showing an avatar, an optional role image, one or two name lines
 * and an optional role line; tapping the row opens a detail page for that artiste.
 */
public class FilmPeopleItem extends StickyItem<ArtisteMo> implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Passes top and stick straight to StickyItem unchanged.
     */
    public FilmPeopleItem(ArtisteMo data, int top, boolean stick) {
        super(data, top, stick);
    }

    @Override
    protected void bindView(ComboViewHolder holder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, holder});
            return;
        }
        // The item itself is the row's listener, so a tap runs onClick on this data.
        holder.itemView.setOnClickListener(this);
        MoImageView imageView = holder.findViewById(R.id.staff_img);
        // An empty avatar sets an empty URI rather than skipping, so a reused view drops the
        // previous image.
        if (TextUtils.isEmpty(this.data.avatar)) {
            imageView.setImageURI("");
        } else {
            imageView.setUrl(this.data.avatar);
        }

        MoImageView roleImg = holder.findViewById(R.id.staff_role_img);
        // With no role image the view is both hidden and cleared.
        if (TextUtils.isEmpty(this.data.roleHeadImg)) {
            roleImg.setVisibility(View.GONE);
            roleImg.setImageURI("");
        } else {
            roleImg.setVisibility(View.VISIBLE);
            roleImg.setUrl(this.data.roleHeadImg);
        }

        TextView roleNameView = holder.findViewById(R.id.role_name);
        TextView roleEnName = holder.findViewById(R.id.role_english_name);
        // Falls back to artisteNameEn on the main line when artisteName is empty and hides the
        // second line. For example, with name "" and English name "Tom", the main line shows "Tom"
        // and the second line is GONE. With both names set, each appears on its own line.
        if (TextUtils.isEmpty(this.data.artisteName)) {
            roleNameView.setText(this.data.artisteNameEn);
            roleEnName.setVisibility(View.GONE);
        } else {
            roleNameView.setText(this.data.artisteName);
            if (TextUtils.isEmpty(this.data.artisteNameEn)) {
                roleEnName.setVisibility(View.GONE);
            } else {
                roleEnName.setText(this.data.artisteNameEn);
                roleEnName.setVisibility(View.VISIBLE);
            }
        }

        TextView roleDesView = holder.findViewById(R.id.role_des);
        if (TextUtils.isEmpty(this.data.roleName)) {
            roleDesView.setVisibility(View.GONE);
        } else {
            // Prefixes the role with "饰 ", so a roleName of "Li" shows "饰 Li"; an empty roleName
            // hides the line instead.
            roleDesView.setText(StringBuilderFactory.create("饰 ").append(this.data.roleName).toString());
            roleDesView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return ((Integer) surgeon.surgeon$dispatch("2", new Object[]{this})).intValue();
        }
        return R.layout.film_people_item;
    }

    @Override
    public void onClick(@NonNull View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, v});
            return;
        }
        // The artiste id goes under "filmArtisteId" to the navigator's "cineastedetail" action of
        // type TPP, opened from the clicked view's context.
        Bundle bundle=new Bundle();
        bundle.putString("filmArtisteId", this.data.id);
        Cornerstone.getNavigatorProxy().from(v.getContext()).withAction("cineastedetail",INavigator.ActionBizType.TPP).withParams(bundle).toPage(0);
    }
}
