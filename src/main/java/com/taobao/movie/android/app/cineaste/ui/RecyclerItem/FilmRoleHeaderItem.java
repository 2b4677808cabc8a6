/*
 * Renders the top row of an artiste page from an ArtisteMo: avatar picture, names, life dates,
 * birthplace and profession, over a background derived from the avatar. onViewCreated grows the
 * row and its right-hand area by the status bar height. onBindView requests a background from the
 * avatar URL alone and also registers onLoadSuccess on the picture, which retries with the decoded
 * bitmap; a success from the URL-only request clears that listener. Tapping the picture opens
 * ArtistePictureActivity and reports the tap through the hosting activity.
 */
package com.taobao.movie.android.app.cineaste.ui.RecyclerItem;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.movie.android.app.cineaste.ui.activity.ArtistePictureActivity;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.utils.BackgroundManager;
import com.taobao.movie.android.commonui.utils.StatusBarManager;
import com.taobao.movie.android.commonui.utils.UiUtils;
import com.taobao.movie.android.commonui.widget.MovieUrlImageViewFuture;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ArtisteMo;
import com.taobao.movie.android.utils.WidgetUtil;
import com.taobao.movie.combolist.component.ComboItem;
import com.taobao.movie.combolist.component.ComboViewHolder;

import unnamed.DateRangeText;

public class FilmRoleHeaderItem extends ComboItem<ArtisteMo> implements View.OnClickListener,MovieUrlImageViewFuture.LoadSuccessListener {
    /**
     * Used only in onClick to report the poster tap, and only after UiUtils.isActivityValid
     * accepts it.
     */
    private BaseActivity activity;
    public FilmRoleHeaderItem(ArtisteMo data, BaseActivity activity) {
        super(data);
        this.activity=activity;
    }

    @Override
    protected void onBindView(ComboViewHolder holder) {
        if(data==null){
            return;
        }
        final String url=((ArtisteMo)data).avatar;
        // The callback reads the viewHolder field when it fires, so the drawable goes to whichever
        // view then holds this item, and is skipped if none does.
        BackgroundManager.getInstance().loadBackground(url, null,new BackgroundManager.CallBack() {
                    @Override
                    public void onSuccess(Object obj) {
                        if(viewHolder!=null) {
                            // Once the URL-only background is set, the picture's load listener is
                            // removed so onLoadSuccess does not build the background a second
                            // time.
                            WidgetUtil.setBackgroundOnMainThread(viewHolder.itemView, (Drawable) obj);
                            ((SimpleDraweeView) viewHolder.findViewById(R.id.film_role_pic)).setLoadSuccessListener(null);
                        }
                    }

                    @Override
                    public void onFail() {

                    }

        });
        SimpleDraweeView pic= (SimpleDraweeView) holder.findViewById(R.id.film_role_pic);
        pic.setUrl(((ArtisteMo)data).avatar);
        pic.setLoadImageSize(R.style.FilmImageSize);
        pic.setLoadSuccessListener(this);
        // The picture is the only view given this listener, so every onClick comes from a picture
        // tap.
        pic.setOnClickListener(this);
        TextView title=(TextView) holder.findViewById(R.id.real_name);
         TextView englishTitle=(TextView) holder.findViewById(R.id.english_name);
        // Name cases: with both names, title shows artisteName and the second line shows
        // artisteNameEn; with only artisteNameEn, it moves up into title and the second line
        // hides; with neither, both views hide.
        if(!TextUtils.isEmpty(((ArtisteMo)data).artisteName)){
            title.setText(((ArtisteMo)data).artisteName);
            title.setVisibility(View.VISIBLE);
            if(TextUtils.isEmpty(((ArtisteMo)data).artisteNameEn)){
                englishTitle.setVisibility(View.GONE);
            }else {
                englishTitle.setText(((ArtisteMo) data).artisteNameEn);
                englishTitle.setVisibility(View.VISIBLE);
            }
        }else{
            if(TextUtils.isEmpty(((ArtisteMo)data).artisteNameEn)){
                title.setVisibility(View.GONE);
                englishTitle.setVisibility(View.GONE);
            }else{
                title.setText(((ArtisteMo)data).artisteNameEn);
                title.setVisibility(View.VISIBLE);
                englishTitle.setVisibility(View.GONE);
            }
        }
        TextView borthday=(TextView) holder.findViewById(R.id.borthday);
        if(TextUtils.isEmpty(((ArtisteMo)data).bornDay)){
            borthday.setVisibility(View.GONE);
        }else {
            // With a death day, a builder holding bornDay followed by " ~ " is passed with deadDay
            // and the view to DateRangeText.appendAndSetText; otherwise only bornDay is shown.
            if(!TextUtils.isEmpty(((ArtisteMo)data).deadDay)){
                DateRangeText.appendAndSetText(new StringBuilder().append(((ArtisteMo)data).bornDay).append(" ~ "),((ArtisteMo)data).deadDay,borthday);
            }else
                borthday.setText(((ArtisteMo) data).bornDay);
            borthday.setVisibility(View.VISIBLE);
        }
        TextView country=(TextView) holder.findViewById(R.id.country);
        if(TextUtils.isEmpty(((ArtisteMo)data).bornPlace)){
            country.setVisibility(View.GONE);
        }else {
            country.setText(((ArtisteMo) data).bornPlace);
            country.setVisibility(View.VISIBLE);
        }
        TextView profession=(TextView) holder.findViewById(R.id.profession);
        if(TextUtils.isEmpty(((ArtisteMo)data).profession)){
            profession.setVisibility(View.GONE);
        }else {
            // Values joined by "|" are shown space-separated, so "A|B" reads "A B".
            profession.setText(((ArtisteMo) data).profession.replace("|", " "));
            profession.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.film_role_headeritem;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(v.getContext(), ArtistePictureActivity.class);
        intent.putExtra("source", 2);
        intent.putExtra("subsource", 1);
        intent.putExtra("id", data.id);
        intent.putExtra("artisteid", data.id);
        intent.putExtra("KEY_ARTISTE_AVATOR",data.avatar);
        v.getContext().startActivity(intent);
        if(UiUtils.isActivityValid(activity)){
            activity.onUTButtonClick("CineastePosterClick","castId",data.id);
        }
    }

    @Override
    public void onLoadSuccess(String url, Bitmap bitmap) {
        // A null bitmap is ignored; otherwise BackgroundManager gets the bitmap with its URL and
        // the resulting drawable goes onto the current row view, while the listener stays
        // registered.
        if(bitmap==null)return;
        BackgroundManager.getInstance().loadBackground(url, bitmap,new BackgroundManager.CallBack() {
            @Override
            public void onSuccess(Object obj) {
                if(viewHolder!=null) {
                    WidgetUtil.setBackgroundOnMainThread(viewHolder.itemView, (Drawable) obj);
                }
            }

            @Override
            public void onFail() {

            }
        });
    }

    @Override
    public void onViewCreated(View view){
        // Adds the status bar height to the row height and to the right area's top margin, e.g. a
        // 600px row under a 72px status bar becomes 672px with its right area 72px lower; this
        // relies on the row having a fixed pixel height.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        int statusBarHeight= StatusBarManager.getStatusBarHeight();
        lp.height+=statusBarHeight;
        view.setLayoutParams(lp);
        View rightArea = view.findViewById(R.id.right_area);
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) rightArea.getLayoutParams();
        mlp.topMargin+=statusBarHeight;
        rightArea.setLayoutParams(mlp);
    }
}
