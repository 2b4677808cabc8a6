/*
 * Binds one ArtisteMo record to a list row built from film_people_item, and opens the artiste
 * detail page when that row is tapped. bindView fills the avatar, an optional role image, the name
 * lines and the role description. onClick reads the id from the same data. Each overridden method
 * first asks the static surgeon hook whether it handles that method's id. If it does, the call and
 * its arguments are forwarded to the hook and the method's own body is skipped.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.pictures.cornerstone.protocol.INavigator;
import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ArtisteMo;

public class ArtisteItem extends BaseCouponItem<ArtisteMo> implements View.OnClickListener {
    /**
     * Read by bindView, getLayoutId and onClick; while InstrumentAPI.support reports false for
     * their id, the code below runs unchanged.
     */
    private static transient ISurgeon $surgeonFlag;

    public ArtisteItem(ArtisteMo artisteMo, int i, boolean z) {
        super(artisteMo, i, z);
    }

    /**
     * Every branch writes a view's content or its visibility, so nothing from an earlier bind
     * stays visible on this holder.
     */
    @Override
    protected void bindView(ItemViewHolder itemViewHolder) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, itemViewHolder});
            return;
        }
        // The whole row is the click target; onClick reads this.data at tap time, not at bind
        // time.
        itemViewHolder.rootView.setOnClickListener(this);
        MoImageView moImageView = (MoImageView) itemViewHolder.findViewById(R.id.staff_img);
        if (TextUtils.isEmpty(((ArtisteMo) this.data).avatar)) {
            // An empty URL is still set so the view drops any image left from an earlier bind.
            moImageView.setUrl("");
        } else {
            moImageView.setUrl(((ArtisteMo) this.data).avatar);
        }
        MoImageView moImageView2 = (MoImageView) itemViewHolder.findViewById(R.id.staff_role_img);
        // The role image is optional, so it is hidden and cleared when roleHeadImg is empty.
        if (TextUtils.isEmpty(((ArtisteMo) this.data).roleHeadImg)) {
            moImageView2.setVisibility(View.GONE);
            moImageView2.setUrl("");
        } else {
            moImageView2.setVisibility(View.VISIBLE);
            moImageView2.setUrl(((ArtisteMo) this.data).roleHeadImg);
        }
        TextView textView = (TextView) itemViewHolder.findViewById(R.id.role_name);
        TextView textView2 = (TextView) itemViewHolder.findViewById(R.id.role_english_name);
        // If artisteName is empty, artisteNameEn moves to the main line and the second line hides;
        // for example, name "" and artisteNameEn "Tom" gives a single line "Tom".
        if (TextUtils.isEmpty(((ArtisteMo) this.data).artisteName)) {
            textView.setText(((ArtisteMo) this.data).artisteNameEn);
            textView2.setVisibility(View.GONE);
        } else {
            textView.setText(((ArtisteMo) this.data).artisteName);
            if (TextUtils.isEmpty(((ArtisteMo) this.data).artisteNameEn)) {
                textView2.setVisibility(View.GONE);
            } else {
                textView2.setText(((ArtisteMo) this.data).artisteNameEn);
                textView2.setVisibility(View.VISIBLE);
            }
        }
        TextView textView3 = (TextView) itemViewHolder.findViewById(R.id.role_des);
        // With no roleName the description is hidden; otherwise roleName "X" is shown as "饰 X".
        if (TextUtils.isEmpty(((ArtisteMo) this.data).roleName)) {
            textView3.setVisibility(View.GONE);
            return;
        }
        textView3.setText(StringBuilderUtil2.createBuilder("饰 ").append(((ArtisteMo) this.data).roleName).toString());
        textView3.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "2") ? ((Integer) iSurgeon.surgeon$dispatch("2", new Object[]{this})).intValue() : R.layout.film_people_item;
    }

    /**
     * Passes the artiste id under the key "filmArtisteId" to the "cineastedetail" action through
     * the session navigator.
     */
    @Override // android.view.View.OnClickListener
    public void onClick(@NonNull View view) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this, view});
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("filmArtisteId", ((ArtisteMo) this.data).id);
        AppEntry.getSession().from(view.getContext()).withAction("cineastedetail", INavigator.ActionBizType.TPP).withParams(bundle).toPage(0);
    }
}
