/*
 * Builds the header row of an artiste page: it fills avatar, names, life dates, birthplace and
 * profession from an ArtisteMo, pads the layout for the status bar, and opens a picture page when
 * the avatar is tapped. Binding starts a background request from the avatar URL. When the avatar
 * image finishes loading, onLoadSuccess asks BackgroundManager again with the decoded bitmap, and
 * the inner BackgroundCallback paints the resulting Drawable onto the bound item view. Each method
 * first asks InstrumentAPI whether $surgeonFlag supports its key; if so, it hands its arguments to
 * surgeon$dispatch instead of running its own body.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.cineaste.ui.activity.ArtistePictureActivity;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.utils.BackgroundManager;
import com.taobao.movie.android.commonui.widget.MovieUrlImageViewFuture;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ArtisteMo;
import com.taobao.movie.android.utils.WidgetUtil;

public class ArtisteHeaderItem extends BaseCouponItem<ArtisteMo> implements View.OnClickListener, MovieUrlImageViewFuture.LoadSuccessListener {
    /**
     * Shared by all instances. Each method checks it under its own string key before running, and
     * a supported key replaces that method's body entirely.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Used only to log the poster click in onClick, and only while UiUtils reports it alive.
     */
    private BaseActivity activity;

    public ArtisteHeaderItem(ArtisteMo artisteMo, BaseActivity activity) {
        super(artisteMo);
        this.activity = activity;
    }

    @Override
    protected void bindView(final ItemViewHolder viewHolder) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, viewHolder});
        } else if (this.data != null) {
            String avator = ((ArtisteMo) this.data).avatar;
            if (InstrumentAPI.support($surgeonFlag, "6")) {
                $surgeonFlag.surgeon$dispatch("6", new Object[]{this, avator});
            } else {
                // Requests a background for the avatar URL with no bitmap yet; the loaded bitmap
                // arrives later through onLoadSuccess.
                BackgroundManager.getInstance().getBackground(avator, null, new FilmRoleBackgroundCallback(this));
            }

            SimpleDraweeView filmPicImg = (SimpleDraweeView) viewHolder.findViewById(R.id.film_role_pic);
            filmPicImg.setUrl(((ArtisteMo) this.data).avatar);
            filmPicImg.setLoadImageSize(R.style.FilmImageSize);
            // Registering this item as the load listener triggers onLoadSuccess, and as the click
            // listener triggers onClick; in this class only the avatar view gets a click listener.
            filmPicImg.setLoadSuccessListener(this);
            filmPicImg.setOnClickListener(this);
            TextView realName = (TextView) viewHolder.findViewById(R.id.real_name);
            TextView englishName = (TextView) viewHolder.findViewById(R.id.english_name);
            // The primary name takes the first line, and the English name moves up only when there
            // is no primary name. For example, an empty artisteName with artisteNameEn 'Tom' puts
            // 'Tom' in realName and hides englishName; if both are empty, both views are hidden.
            if (TextUtils.isEmpty(((ArtisteMo) this.data).artisteName)) {
                if (TextUtils.isEmpty(((ArtisteMo) this.data).artisteNameEn)) {
                    realName.setVisibility(View.GONE);
                    englishName.setVisibility(View.GONE);
                } else {
                    realName.setText(((ArtisteMo) this.data).artisteNameEn);
                    realName.setVisibility(View.VISIBLE);
                    englishName.setVisibility(View.GONE);
                }
            } else {
                realName.setText(((ArtisteMo) this.data).artisteName);
                realName.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(((ArtisteMo) this.data).artisteNameEn)) {
                    englishName.setVisibility(View.GONE);
                } else {
                    englishName.setText(((ArtisteMo) this.data).artisteNameEn);
                    englishName.setVisibility(View.VISIBLE);
                }
            }

            TextView birthday = (TextView) viewHolder.findViewById(R.id.borthday);
            if (TextUtils.isEmpty(((ArtisteMo) this.data).bornDay)) {
                birthday.setVisibility(View.GONE);
            } else {
                // With a death day, CodeTextFormatter writes 'bornDay ~ deadDay' into the view;
                // otherwise only bornDay is shown. A death day without a birth day is never shown.
                if (!TextUtils.isEmpty(((ArtisteMo) this.data).deadDay)) {
                    CodeTextFormatter.formatText((new StringBuilder()).append(((ArtisteMo) this.data).bornDay).append(" ~ "), ((ArtisteMo) this.data).deadDay, birthday);
                } else {
                    birthday.setText(((ArtisteMo) this.data).bornDay);
                }

                birthday.setVisibility(View.VISIBLE);
            }

            TextView country = (TextView) viewHolder.findViewById(R.id.country);
            if (TextUtils.isEmpty(((ArtisteMo) this.data).bornPlace)) {
                country.setVisibility(View.GONE);
            } else {
                country.setText(((ArtisteMo) this.data).bornPlace);
                country.setVisibility(View.VISIBLE);
            }

            TextView actor = (TextView) viewHolder.findViewById(R.id.profession);
            if (TextUtils.isEmpty(((ArtisteMo) this.data).profession)) {
                actor.setVisibility(View.GONE);
            } else {
                // Every pipe becomes a space, so 'Actor|Director' is shown as 'Actor Director'.
                actor.setText(((ArtisteMo) this.data).profession.replace("|", " "));
                actor.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public int getLayoutId() {
        // Inflates film_role_headeritem unless the hook supplies another id, which must be an
        // Integer.
        return InstrumentAPI.support($surgeonFlag, "3") ? ((Integer) $surgeonFlag.surgeon$dispatch("3", new Object[]{this})).intValue() : R.layout.film_role_headeritem;
    }

    @Override
    public void onClick(View v) {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this, v});
        } else {
            // Both 'id' and 'artisteid' carry the same artiste id, next to the avatar URL and the
            // fixed source 2 and subsource 1. Data is read without a null check, so it must be set
            // before a click.
            Intent intent = new Intent(v.getContext(), ArtistePictureActivity.class);
            intent.putExtra("source", 2);
            intent.putExtra("subsource", 1);
            intent.putExtra("id", ((ArtisteMo) this.data).id);
            intent.putExtra("artisteid", ((ArtisteMo) this.data).id);
            intent.putExtra("KEY_ARTISTE_AVATOR", ((ArtisteMo) this.data).avatar);
            v.getContext().startActivity(intent);
            // The picture page is started first; the click is logged only if the activity is still
            // alive.
            if(UiUtils.isActivityAlive(activity)){
                activity.onUTButtonClick("CineastePosterClick", "castId", ((ArtisteMo) this.data).id);
            }
        }
    }

    @Override
    public void onLoadSuccess(String url, Bitmap bitmap) {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            $surgeonFlag.surgeon$dispatch("5", new Object[]{this, url, bitmap});
        } else {
            // A null bitmap is ignored, leaving whatever background the bind-time request
            // produced.
            if (bitmap != null) {
                BackgroundManager.getInstance().getBackground(url, bitmap, new BackgroundCallback());
            }

        }
    }

    @Override
    public void onViewCreated(View view) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, view});
        } else {
            // The layout height must be a fixed pixel value, because MATCH_PARENT and WRAP_CONTENT
            // are negative constants and adding to them gives a meaningless size. For example, 200
            // px plus a 60 px status bar gives 260 px, and right_area's top margin grows by the
            // same 60 px so its content starts below the status bar.
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            int height = StatusBarManager.getStatusBarHeight();
            layoutParams.height += height;
            view.setLayoutParams(layoutParams);
            View rightArea = view.findViewById(R.id.right_area);
            // right_area must have margin layout params, or this cast throws.
            ViewGroup.MarginLayoutParams contentParams = (ViewGroup.MarginLayoutParams) rightArea.getLayoutParams();
            contentParams.topMargin += height;
            rightArea.setLayoutParams(contentParams);
        }
    }

    /**
     * An inner, non-static class, so it can reach the enclosing item's current viewHolder when the
     * background arrives.
     */
    class BackgroundCallback implements BackgroundManager.CallBack {
        private static transient ISurgeon $surgeonFlag;

        BackgroundCallback() {
        }

        @Override
        public void onSuccess(Object result) {
            if (InstrumentAPI.support($surgeonFlag, "1")) {
                $surgeonFlag.surgeon$dispatch("1", new Object[]{this, result});
            } else if (ArtisteHeaderItem.this.viewHolder != null) {
                WidgetUtil.setBackgroundOnMainThread(ArtisteHeaderItem.this.viewHolder.itemView, (Drawable) result);
            }

        }

        @Override
        public void onFail() {
            // Failure does nothing apart from the hook, so the item view keeps its existing
            // background.
            if (InstrumentAPI.support($surgeonFlag, "2")) {
                $surgeonFlag.surgeon$dispatch("2", new Object[]{this});
            }

        }
    }
}
