/*
 * Renders a row of related artistes into a horizontal container and sends taps to each artiste's
 * detail page. onBindView reuses the container's existing FilmRoleItem children by index, adds new
 * ones only past the current child count, and hides any surplus. Each bound child carries its
 * ArtisteMo as its view tag and this item as its click listener, and onClick reads that tag back
 * to log an event and navigate.
 */
package com.taobao.movie.android.app.cineaste.ui.RecyclerItem;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.pictures.cornerstone.Cornerstone;
import com.alibaba.pictures.cornerstone.protocol.INavigator;
import com.taobao.movie.android.app.oscar.ui.widget.FilmRoleItem;
import com.taobao.movie.android.commonui.component.BaseFragment;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ArtisteMo;
import com.taobao.movie.android.utils.DisplayUtil;
import com.taobao.movie.combolist.component.ComboItem;
import com.taobao.movie.combolist.component.ComboViewHolder;

import java.util.List;

public class RelevantArtisteItem extends ComboItem<List<ArtisteMo>> implements View.OnClickListener {
    /**
     * Kept only to report the click event in onClick.
     */
    private final BaseFragment fragment;
    public RelevantArtisteItem(BaseFragment fragment, List<ArtisteMo> data) {
        super(data);
        this.fragment = fragment;
    }

    @Override
    protected void onBindView(ComboViewHolder holder) {
        if (data == null) {
            return;
        }

        LinearLayout src = (LinearLayout) holder.findViewById(R.id.artiste_detail_relevant_container);

        // The child count is captured before any views are added, so indices below it are reused
        // and the rest are created.
        int count = src.getChildCount();
        Context context = holder.getContext();
        int margin = (int) DisplayUtil.dpToPx(1);
        // One params object is shared by every newly added child: 87dp wide plus 1dp on each side,
        // so each card takes 89dp of the row.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) DisplayUtil.dpToPx(87), LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = margin;
        layoutParams.rightMargin = margin;

        // Reuse existing child views where possible, create new ones for the rest
        int size = data.size();
        for (int i = 0; i < size; i++) {
            // Null entries are skipped and bind no view.
            if (data.get(i) != null) {
                FilmRoleItem item;
                if (i < count) {
                    item = (FilmRoleItem) src.getChildAt(i);
                    item.setVisibility(View.VISIBLE);
                } else {
                    item = new FilmRoleItem(context);
                    src.addView(item, layoutParams);
                }

                // Without an avatar the image URI is still overwritten, because a reused child
                // would otherwise keep the picture of whichever artiste it showed before.
                if (!TextUtils.isEmpty(data.get(i).avatar)) {
                    item.setUrl(data.get(i).avatar);
                } else {
                    item.getRolePic().setImageURI("");
                }

                // The name falls back from artisteName to artisteNameEn, and the name view is
                // hidden when both are empty. The other branches set it visible again because a
                // recycled child may have been hidden earlier.
                if (!TextUtils.isEmpty(data.get(i).artisteName)) {
                    item.setName(data.get(i).artisteName);
                    item.getName().setVisibility(View.VISIBLE);
                } else if (!TextUtils.isEmpty(data.get(i).artisteNameEn)) {
                    item.setName(data.get(i).artisteNameEn);
                    item.getName().setVisibility(View.VISIBLE);
                } else {
                    item.getName().setVisibility(View.GONE);
                }

                item.setRoleName(context.getString(R.string.artiste_relevant_cooperate_num, data.get(i).coCount));
                // The tag is how onClick finds out which artiste was tapped.
                item.setTag(data.get(i));
                item.setOnClickListener(this);
            }
        }

        // Hide leftover child views from a previous, longer list
        if (count > size) {
            for (int i = size; i < count; i++) {
                src.getChildAt(i).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.artiste_detail_relevant_item;
    }

    @Override
    public void onClick(View v) {
        // Views that are not a FilmRoleItem, or that carry no tag, are ignored.
        if (v instanceof FilmRoleItem && v.getTag() != null) {
            ArtisteMo artisteMo = (ArtisteMo) v.getTag();
            fragment.onUTButtonClick("RelatedCelebrityClicked", "id", artisteMo.id);
            Bundle bundle = new Bundle();
            bundle.putString("filmArtisteId", artisteMo.id);
            Cornerstone.getNavigatorProxy().from(v.getContext()).withAction("cineastedetail", INavigator.ActionBizType.TPP).withParams(bundle).toPage(0);
        }
    }
}
