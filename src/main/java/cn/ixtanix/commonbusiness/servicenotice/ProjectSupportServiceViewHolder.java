/*
 * Binds one service-notice row in a RecyclerView from either a TicketNote or a ServiceNote,
 * filling a title and description pair, a bottom divider, an optional action row and an optional
 * full-width image. Both handlerView overloads run loadTagNameView first and loadImageView last.
 * In between, the ticket path calls loadMoreView for a link action, and the service path calls
 * loadActionView for a contacts action that also depends on the card types stored by setCardTypes.
 * Every method first asks InstrumentAPI.support whether $surgeonFlag takes its key; if it does,
 * the arguments go to surgeon$dispatch and the local body is skipped. Image downloads finish
 * asynchronously and are checked against mBoundImgUrl, so a recycled holder drops results meant
 * for an earlier row.
 */
package cn.ixtanix.commonbusiness.servicenotice;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixtanix.commonbusiness.contacts.bean.IdCardTypes;
import cn.ixtanix.uikit.view.RoundImageView;

import com.alibaba.pictures.moimage.DownloadImgListener;
import com.alibaba.pictures.moimage.MoImageDownloader;
import com.alibaba.pictures.moimage.MoImageLoadException;
import com.alibaba.pictures.picturesbiz.R;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.alibaba.wireless.security.aopsdk.replace.android.util.DisplayMetrics;

import java.util.ArrayList;

import unnamed.ContactsNavigator;
import unnamed.DensityUtils;
import unnamed.NavigatorProxy;

public class ProjectSupportServiceViewHolder extends RecyclerView.ViewHolder {
    /**
     * Hook that every method and listener checks through InstrumentAPI.support with its own string
     * key; while it reports no support, the local code runs.
     */
    private static transient ISurgeon $surgeonFlag;
    public Context mContext;
    /**
     * Set only through setCardTypes; null keeps the contacts action hidden and makes its click do
     * nothing.
     */
    private ArrayList<IdCardTypes> mCardTypes;
    private LinearLayout llAction;
    private FrameLayout mImageLayout;
    private View mLineView;
    private RoundImageView mRoundImageView;
    private TextView mTvContent;
    private TextView mTvTagTitle;
    private TextView tvActionDesc;
    /**
     * Target display width of the tag image in pixels, fixed once in initViews and used to scale
     * the image height.
     */
    private int picWidth = 0;
    /**
     * Url of the image this holder currently wants; download callbacks compare against it to
     * discard results for a previously bound note.
     */
    private String mBoundImgUrl;
    public ProjectSupportServiceViewHolder(Context context, ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the item view itself; the parent is
        // passed only so the layout params resolve.
        super(LayoutInflater.from(context).inflate(R.layout.layout_service_notice_item, parent, false));
        this.mContext = context;
        initViews();
    }

    private void initViews() {
        if (!InstrumentAPI.support($surgeonFlag, "2")) {
            this.mTvTagTitle = (TextView) this.itemView.findViewById(R.id.project_service_item_tag_name_tv);
            this.mTvContent = (TextView) this.itemView.findViewById(R.id.project_service_item_tag_desc_tv);
            this.llAction = (LinearLayout) this.itemView.findViewById(R.id.project_service_item_tag_action);
            this.tvActionDesc = (TextView) this.itemView.findViewById(R.id.project_support_service_item_action_desc);
            this.mImageLayout = (FrameLayout) this.itemView.findViewById(R.id.project_service_item_tag_ll);
            this.mRoundImageView = (RoundImageView) this.itemView.findViewById(R.id.project_service_item_tag_img);
            this.mLineView = this.itemView.findViewById(R.id.line);
            // Screen width minus 42dp of horizontal space, e.g. 1080px at density 3 gives 1080 -
            // 126 = 954px.
            this.picWidth = DisplayMetrics.getwidthPixels(DensityUtils.displayMetricsOf(this.mContext)) - DensityUtils.dpToPx(this.mContext, 42.0f);
            return;
        }
        $surgeonFlag.surgeon$dispatch("2", new Object[]{this});
    }

    private void loadActionView(String type) {
        if (!InstrumentAPI.support($surgeonFlag, "7")) {
            // Only tag type "1" gets the add-contacts action; any other or empty type hides the
            // row in the else branch.
            if (!TextUtils.isEmpty(type) && "1".equals(type)) {
                if (this.llAction.getVisibility() == 8) {
                    this.llAction.setVisibility(0);
                }
                this.tvActionDesc.setText(this.mContext.getResources().getString(R.string.add_contacts_title_text));
                // The row forced visible above is hidden again when no card types were set, so
                // setCardTypes must run before handlerView(ServiceNote) for the action to appear.
                this.llAction.setVisibility(this.mCardTypes == null ? 8 : 0);
                this.llAction.setOnClickListener(new View.OnClickListener() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onClick(View v) {
                        if (InstrumentAPI.support($surgeonFlag, "1")) {
                            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, v});
                        } else if (ProjectSupportServiceViewHolder.this.mCardTypes != null) {
                            ContactsNavigator.openContactList(ProjectSupportServiceViewHolder.this.mContext, 4121, "projectDetail", ProjectSupportServiceViewHolder.this.mCardTypes);
                        }
                    }
                });
            } else if (this.llAction.getVisibility() == 0) {
                this.llAction.setVisibility(8);
            }
        } else {
            $surgeonFlag.surgeon$dispatch("7", new Object[]{this, type});
        }
    }

    private void loadImageView(String tagUlr) {
        if (!InstrumentAPI.support($surgeonFlag, "8")) {
            this.mBoundImgUrl = tagUlr;
            // Clears the drawable left by the previous bind so a recycled row shows no stale
            // picture while the new one downloads.
            this.mRoundImageView.setImageDrawable(null);
            if (TextUtils.isEmpty(tagUlr)) {
                // With a url, the layout's visibility is left as is here; it is shown only once a
                // drawable with a positive width arrives, or hidden on failure.
                this.mImageLayout.setVisibility(8);
            } else {
                MoImageDownloader.r().m(tagUlr).i(new DownloadImgListener() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onDownloaded(@Nullable String URI, Object ob) {
                        Drawable drawable = (Drawable) ob;
                        if (InstrumentAPI.support($surgeonFlag, "1")) {
                            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, URI, drawable});
                        } else if (TextUtils.equals(tagUlr, ProjectSupportServiceViewHolder.this.mBoundImgUrl)) {
                            ProjectSupportServiceViewHolder.this.mRoundImageView.setImageDrawable(drawable);
                            // Guards the division below; a drawable with zero or unknown width is
                            // set but the layout visibility is not changed.
                            if (drawable.getIntrinsicWidth() > 0) {
                                // Keeps the aspect ratio at the fixed width: picWidth 954 and an
                                // intrinsic size of 477x200 give a height of 954 / 477 * 200 =
                                // 400px.
                                ProjectSupportServiceViewHolder.this.mRoundImageView.getLayoutParams().height = (int) ((((float) ProjectSupportServiceViewHolder.this.picWidth) * 1.0f) / ((float) drawable.getIntrinsicWidth()) * ((float) drawable.getIntrinsicHeight()));
                                ProjectSupportServiceViewHolder.this.mImageLayout.setVisibility(0);
                            }
                        }
                    }

                    @Override
                    public void onFail(@NonNull MoImageLoadException e, @Nullable String URI) {
                        if (InstrumentAPI.support($surgeonFlag, "2")) {
                            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, e, URI});
                        } else if (TextUtils.equals(tagUlr, ProjectSupportServiceViewHolder.this.mBoundImgUrl)) {
                            ProjectSupportServiceViewHolder.this.mImageLayout.setVisibility(8);
                        }
                    }
                });
            }
        } else {
            $surgeonFlag.surgeon$dispatch("8", new Object[]{this, tagUlr});
        }
    }

    private void loadTagNameView(String tagName, String tagDesc, boolean isHtml, boolean hasLine) {
        if (!InstrumentAPI.support($surgeonFlag, "5")) {
            if (!TextUtils.isEmpty(tagName)) {
                this.mTvTagTitle.setText(tagName);
                this.mTvTagTitle.setVisibility(0);
            } else {
                this.mTvTagTitle.setVisibility(8);
            }
            if (!TextUtils.isEmpty(tagDesc)) {
                this.mTvContent.setVisibility(0);
                // When isHtml is true the description is parsed as HTML, so markup such as <br/>
                // becomes formatting instead of literal text.
                if (isHtml) {
                    this.mTvContent.setText(Html.fromHtml(tagDesc));
                } else {
                    this.mTvContent.setText(tagDesc);
                }
            } else {
                this.mTvContent.setVisibility(8);
            }
            // Callers pass !isLastNote, so every row except the last draws the divider.
            if (hasLine) {
                this.mLineView.setVisibility(0);
            } else {
                this.mLineView.setVisibility(8);
            }
        } else {
            $surgeonFlag.surgeon$dispatch("5", new Object[]{this, tagName, tagDesc, Boolean.valueOf(isHtml), Boolean.valueOf(hasLine)});
        }
    }

    private void loadMoreView(final String url, String tagDesc) {
        if (!InstrumentAPI.support($surgeonFlag, "6")) {
            if (TextUtils.isEmpty(url)) {
                this.llAction.setVisibility(8);
                return;
            }
            // The cast needs llAction's parent to be a LinearLayout, or a ClassCastException is
            // thrown.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.llAction.getLayoutParams();
            params.setMargins(0, 0, 0, 0);
            this.llAction.setLayoutParams(params);
            // A non-empty description moves into the action text and the plain content view is
            // hidden, overriding the visibility that loadTagNameView just set.
            if (!TextUtils.isEmpty(tagDesc)) {
                this.mTvContent.setVisibility(8);
                this.tvActionDesc.setText(Html.fromHtml(tagDesc));
            } else {
                // With no description the content view is shown anyway and the action falls back
                // to a generic string.
                this.mTvContent.setVisibility(0);
                this.tvActionDesc.setText(this.mContext.getResources().getString(R.string.view_all_instructions_text));
            }
            if (this.llAction.getVisibility() == 8) {
                this.llAction.setVisibility(0);
            }
            this.llAction.setOnClickListener(new View.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(View v) {
                    if (InstrumentAPI.support($surgeonFlag, "1")) {
                        $surgeonFlag.surgeon$dispatch("1", new Object[]{this, v});
                    } else {
                        // The url is captured when the row is bound, so the click opens the link
                        // of the note bound at that moment.
                        NavigatorProxy.INSTANCE.handleUrl(ProjectSupportServiceViewHolder.this.mContext, url);
                    }
                }
            });
            return;
        }
        $surgeonFlag.surgeon$dispatch("6", new Object[]{this, url, tagDesc});
    }

    public void handlerView(TicketNote note, boolean isLastNote) {
        if (!InstrumentAPI.support($surgeonFlag, "3")) {
            if (note != null) {
                String tagDesc = "";
                // A null or empty content leaves tagDesc empty, which hides the description and
                // gives the action row its default text.
                if (!(note.getContent() == null || note.getContent().equals(tagDesc))) {
                    // Newlines become <br/> because loadTagNameView is told the text is HTML,
                    // where a bare newline would be collapsed.
                    tagDesc = note.getContent().replaceAll("\n", "<br/>");
                }
                loadTagNameView(note.title, tagDesc, true, !isLastNote);
                // Must follow loadTagNameView, since loadMoreView may change the content view's
                // visibility again.
                loadMoreView(note.getJumpUrl(), tagDesc);
                loadImageView(note.getImgUrl());
                return;
            }
            return;
        }
        $surgeonFlag.surgeon$dispatch("3", new Object[]{this, note, Boolean.valueOf(isLastNote)});
    }

    public void setCardTypes(ArrayList<IdCardTypes> cardTypes) {
        if (!InstrumentAPI.support($surgeonFlag, "1")) {
            this.mCardTypes = cardTypes;
        } else {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, cardTypes});
        }
    }

    public void handlerView(ServiceNote note, boolean isLastNote) {
        if (!InstrumentAPI.support($surgeonFlag, "4")) {
            if (note != null) {
                // Prefers tagDescWithStyle and renders it as HTML; only when it is empty is the
                // plain tagDesc shown as text.
                loadTagNameView(note.getTagName(), TextUtils.isEmpty(note.tagDescWithStyle) ? note.getTagDesc() : note.tagDescWithStyle, !TextUtils.isEmpty(note.tagDescWithStyle), !isLastNote);
                // The service path drives the action row through the tag type and never sets a
                // link action.
                loadActionView(note.getTagType());
                loadImageView(note.imgUrl);
                return;
            }
            return;
        }
        $surgeonFlag.surgeon$dispatch("4", new Object[]{this, note, Boolean.valueOf(isLastNote)});
    }
}
