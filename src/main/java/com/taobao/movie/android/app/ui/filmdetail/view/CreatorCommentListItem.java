/*
 * Binds one creator comment, held as a ShowCreatorDetailMo, into a recycled list row and reports
 * taps back through the item's event listener. On bind it sizes the card from the device width,
 * shows either the comment view or the image depending on the type, and fills in the name, avatar,
 * date, favour state, counts and tags. It also attaches a layout listener that cuts the content
 * text down to the lines that fit, storing that listener in a view tag so a reused row can drop
 * the one left by an earlier item. Each method first asks AndroidInstantRuntime whether its id is
 * supported; if so, the call is forwarded through ipc$dispatch and the method's own body is
 * skipped.
 */
package com.taobao.movie.android.app.ui.filmdetail.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.utils.OscarUtilV2;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ShowCreatorDetailMo;
import com.taobao.movie.android.utils.AnimatorUtil;
import com.taobao.movie.android.utils.DateUtil;
import com.taobao.movie.android.utils.DisplayUtil;
import com.taobao.movie.android.utils.NumberFormatUtil;

public class CreatorCommentListItem extends RecyclerExtDataItem implements View.OnClickListener {
    /**
     * Event id sent when the avatar or the name is tapped.
     */
    public static final int artisteClickEvent;
    /**
     * Event id sent for taps on any other registered view; it always equals artisteClickEvent plus
     * one.
     */
    public static final int contentClickEvent;
    /**
     * Hook checked at the start of each method before its normal body runs.
     */
    private static transient IpChange $ipChange;
    // Trims the text to the lines that fully fit in the view's height
    private View.OnLayoutChangeListener contentLineLimiter = new View.OnLayoutChangeListener() {
        private static transient IpChange $ipChange;

        @Override // android.view.View.OnLayoutChangeListener
        public void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "-1857740582")) {
                ipChange.ipc$dispatch("-1857740582", new Object[]{this, view, Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3), Integer.valueOf(i4), Integer.valueOf(i5), Integer.valueOf(i6), Integer.valueOf(i7), Integer.valueOf(i8)});
            } else if (view instanceof TextView) {
                TextView textView = (TextView) view;
                // Usable text height is the view height minus its total top and bottom padding.
                float height = ((float) textView.getHeight()) - ((float) (textView.getTotalPaddingTop() + textView.getTotalPaddingBottom()));
                int lineHeight = textView.getLineHeight();
                // Skipping a zero line height avoids dividing by zero.
                if (lineHeight > 0) {
                    // Example: a usable height of 180 px with a 40 px line height gives 4.5, which
                    // floors to 4 whole lines.
                    int floor = (int) Math.floor((double) (height / ((float) lineHeight)));
                    // The limit is applied only when the text has more lines than fit, so shorter
                    // text is left unchanged.
                    if (floor < textView.getLineCount()) {
                        textView.setMaxLines(floor);
                        // Setting the same text again makes it lay out once more under the new
                        // line limit.
                        textView.setText(textView.getText());
                    }
                }
            }
        }
    };

    static {
        // Both event ids come from the same class hash, so they differ only by their offsets.
        int hashCode = CreatorCommentListItem.class.hashCode();
        contentClickEvent = 12290 + hashCode;
        artisteClickEvent = hashCode + 12289;
    }

    public CreatorCommentListItem(ShowCreatorDetailMo showCreatorDetailMo, RecyclerExtDataItem.OnItemEventListener onItemEventListener) {
        super(showCreatorDetailMo, onItemEventListener);
    }

    @Override // com.taobao.listitem.recycle.RecyclerExtDataItem
    public int getLayoutId() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-1456603330") ? ((Integer) ipChange.ipc$dispatch("-1456603330", new Object[]{this})).intValue() : R.layout.view_creator_comment_list_item;
    }

    @Override // com.taobao.listitem.recycle.RecyclerExtDataItem
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-109503490")) {
            ipChange.ipc$dispatch("-109503490", new Object[]{this, viewHolder});
        } else if (this.data != null) {
            CustomRecyclerViewHolder customRecyclerViewHolder = (CustomRecyclerViewHolder) viewHolder;
            IpChange ipChange2 = $ipChange;
            if (AndroidInstantRuntime.support(ipChange2, "-1946671375")) {
                ipChange2.ipc$dispatch("-1946671375", new Object[]{this, customRecyclerViewHolder});
            } else if (customRecyclerViewHolder != null) {
                View findViewById = customRecyclerViewHolder.findViewById(R.id.creator_comment_item_holder);
                int deviceWidth = DisplayUtil.getDeviceWidth();
                ViewGroup.LayoutParams layoutParams = findViewById.getLayoutParams();
                // Card width is the device width minus 32 dp.
                int dpToPxFloat = (int) (deviceWidth - DisplayUtil.dpToPxFloat(32.0f));
                layoutParams.width = dpToPxFloat;
                // Height keeps a 226:335 ratio to the width. For example, a width of 1005 px gives
                // 1005 * 226 / 335 = 678 px.
                layoutParams.height = (int) ((((float) dpToPxFloat) * 226.0f) / 335.0f);
                findViewById.setLayoutParams(layoutParams);
            }
            View findViewById2 = customRecyclerViewHolder.findViewById(R.id.view_creator_comment);
            SimpleDraweeView simpleDraweeView = (SimpleDraweeView) customRecyclerViewHolder.findViewById(R.id.iv_image);
            SimpleDraweeView simpleDraweeView2 = (SimpleDraweeView) customRecyclerViewHolder.findViewById(R.id.iv_head_icon);
            TextView textView = (TextView) customRecyclerViewHolder.findViewById(R.id.tv_name);
            TextView textView2 = (TextView) customRecyclerViewHolder.findViewById(R.id.tv_content);
            TextView textView3 = (TextView) customRecyclerViewHolder.findViewById(R.id.tv_date);
            TextView textView4 = (TextView) customRecyclerViewHolder.findViewById(R.id.tv_praise_favor_btn);
            TextView textView5 = (TextView) customRecyclerViewHolder.findViewById(R.id.tv_praise_count);
            TextView textView6 = (TextView) customRecyclerViewHolder.findViewById(R.id.tv_comment_count);
            SingleLineTagGroupView singleLineTagGroupView = (SingleLineTagGroupView) customRecyclerViewHolder.findViewById(R.id.ll_tag_holder);
            // Four views share this item as their click listener, and onClick tells them apart by
            // view id.
            textView.setOnClickListener(this);
            simpleDraweeView2.setOnClickListener(this);
            simpleDraweeView.setOnClickListener(this);
            findViewById2.setOnClickListener(this);
            // A type of 1 shows the comment view and hides the image; any other type does the
            // reverse.
            if (((ShowCreatorDetailMo) this.data).type == 1) {
                findViewById2.setVisibility(View.VISIBLE);
                simpleDraweeView.setVisibility(View.GONE);
            } else {
                findViewById2.setVisibility(View.GONE);
                simpleDraweeView.setVisibility(View.VISIBLE);
            }
            textView.setText(((ShowCreatorDetailMo) this.data).artisteName);
            textView.getPaint().setFakeBoldText(true);
            simpleDraweeView2.setUrl(((ShowCreatorDetailMo) this.data).artistePhotoLink);
            simpleDraweeView.setUrl(((ShowCreatorDetailMo) this.data).contentLink);
            // A favoured item gets the filled icon, a fixed colour and a pulse animation, and the
            // pulse runs again on every bind while it stays favoured.
            if (((ShowCreatorDetailMo) this.data).isFavored) {
                textView4.setText(R.string.iconf_is_add_favor);
                textView4.setTextColor(-247234);
                AnimatorUtil.playPulseAnimation(textView4);
            } else {
                textView4.setText(R.string.iconf_add_favor);
                textView4.setTextColor(textView4.getResources().getColor(R.color.common_text_color39));
            }
            textView2.setText(((ShowCreatorDetailMo) this.data).artisteFeelings);
            // Rows are recycled, so the text view may still carry the limiter of an item bound
            // earlier. Removing it first keeps each text view at one limiter, and storing the new
            // one under the same tag lets the next bind find it.
            Object previousLimiter = textView2.getTag(R.id.tv_content);
            if (previousLimiter instanceof View.OnLayoutChangeListener) {
                textView2.removeOnLayoutChangeListener((View.OnLayoutChangeListener) previousLimiter);
            }
            textView2.addOnLayoutChangeListener(this.contentLineLimiter);
            textView2.setTag(R.id.tv_content, this.contentLineLimiter);
            textView3.setText(DateUtil.formatSmartShort(((ShowCreatorDetailMo) this.data).pubTime));
            int i = ((ShowCreatorDetailMo) this.data).favorCount;
            // A count of zero shows a fixed label in place of a number.
            if (i == 0) {
                textView5.setText("赞");
            } else {
                textView5.setText(NumberFormatUtil.formatCountShort(i));
            }
            int i2 = ((ShowCreatorDetailMo) this.data).commentCount;
            if (i2 == 0) {
                textView6.setText("评论");
            } else {
                // Comment counts use formatCount, while favour counts use formatCountShort.
                textView6.setText(NumberFormatUtil.formatCount(i2));
            }
            // Tags arrive as one comma-separated string and are split into a list for the tag row.
            singleLineTagGroupView.setData(OscarUtilV2.splitCommaToList(((ShowCreatorDetailMo) this.data).artisteTags));
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1268292555")) {
            ipChange.ipc$dispatch("-1268292555", new Object[]{this, view});
            return;
        }
        int id = view.getId();
        // The avatar and the name raise the artist event; the image and the comment view both fall
        // through to the content event.
        if (id == R.id.iv_head_icon || id == R.id.tv_name) {
            onEvent(artisteClickEvent);
        } else {
            onEvent(contentClickEvent);
        }
    }
}
