/*
 * List row placed between two consecutive festival calendar entries, showing the gap between them:
 * minutes from this show's end to the next show's start, a warning tip when that gap is 30 minutes
 * or less, and the straight-line distance between the two cinemas. Tapping the row opens a
 * navigation URL from this entry's cinema to the next one's. A RouteDrawable paints the connector
 * graphic of two small circles joined by a vertical line. data is the earlier entry and nextInfo
 * the later one.
 */
package com.taobao.movie.android.app.festival.ui.item;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.alibaba.pictures.cornerstone.Cornerstone;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.festival.ui.listener.FcItemClickListener;
import com.taobao.movie.android.app.festival.ui.model.FestivalCalendarInfo;
import com.taobao.movie.android.app.festival.ui.util.FestivalCalendarUtil;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.utils.DisplayUtil;
import com.taobao.movie.android.utils.WidgetUtil;
import com.taobao.movie.combolist.component.ComboViewHolder;

import java.text.DecimalFormat;

import unnamed.DateRangeText;
import unnamed.StringBuilderFactory;

public class FcRouteItem extends FcBaseItem<FestivalCalendarInfo> {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Built once per item with the same fill and stroke colors that RouteDrawable paints.
     */
    private GradientDrawable background;
    /**
     * Last formatted gap text, rewritten on every bind.
     */
    private String diffTimeText;
    private float distance = 0.0f;
    /**
     * The following calendar entry; onBindView reads its startTime directly, so it must be
     * non-null when the row is bound.
     */
    private FestivalCalendarInfo nextInfo;

    /**
     * When the hook supports key "1" it receives the new item and distance stays 0; otherwise
     * distance starts at Float.MAX_VALUE. The background is built either way.
     */
    public FcRouteItem(FestivalCalendarInfo data, FestivalCalendarInfo nextInfo2, long itemId, int position, boolean sticky, FcItemClickListener listener) {
        super(data, itemId, position, sticky, listener);
        this.nextInfo = nextInfo2;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
        } else {
            this.distance = Float.MAX_VALUE;
        }
        this.background = new GradientDrawable();
        this.background.setShape(1);
        this.background.setStroke(2, -10066330);
        this.background.setColor(-657931);
    }

    @Override
    protected void onBindView(ComboViewHolder holder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, holder});
            return;
        }
        // The arrow starts hidden and is shown again later in this bind, so it ends visible unless
        // the hook takes key "3".
        holder.findViewById(R.id.arrow).setVisibility(View.INVISIBLE);
        TextView diff_time = (TextView) holder.findViewById(R.id.diff_time);
        TextView tips = (TextView) holder.findViewById(R.id.tips);
        // minutes between the end of this show and the start of the next one
        int diffTime = (int) ((this.nextInfo.startTime - ((FestivalCalendarInfo) this.data).endTime) / 60000);
        // Example: a next start 2,700,000 ms after this end gives 45 minutes, so tips is hidden;
        // exactly 30 minutes, or an overlap giving a negative gap, shows it.
        if (diffTime <= 30) {
            tips.setVisibility(View.VISIBLE);
        } else {
            tips.setVisibility(View.GONE);
        }
        this.diffTimeText = FestivalCalendarUtil.formatDuration(diffTime);
        DateRangeText.setText(StringBuilderFactory.create("两场间隔"), this.diffTimeText, diff_time);
        // A new listener is set on each bind, replacing any earlier one on this view.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View v) {
                double fromLng;
                double fromLat;
                String fromName;
                double toLng = 0.0d;
                double toLat = 0.0d;
                String toName = "";
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, v});
                    return;
                }
                // Missing data or calendarMo falls back to coordinates 0,0 and an empty name
                // instead of failing; the destination below follows the same rule.
                if (FcRouteItem.this.data == null || ((FestivalCalendarInfo) FcRouteItem.this.data).calendarMo == null) {
                    fromName = "";
                    fromLng = 0.0d;
                    fromLat = 0.0d;
                } else {
                    fromLng = ((FestivalCalendarInfo) FcRouteItem.this.data).calendarMo.cinemaLongitude;
                    fromLat = ((FestivalCalendarInfo) FcRouteItem.this.data).calendarMo.cinemaLatitude;
                    fromName = ((FestivalCalendarInfo) FcRouteItem.this.data).calendarMo.cinemaName;
                }
                if (FcRouteItem.this.nextInfo != null && FcRouteItem.this.nextInfo.calendarMo != null) {
                    toLng = FcRouteItem.this.nextInfo.calendarMo.cinemaLongitude;
                    toLat = FcRouteItem.this.nextInfo.calendarMo.cinemaLatitude;
                    toName = FcRouteItem.this.nextInfo.calendarMo.cinemaName;
                }
                // Without a context no navigation is attempted.
                if (v.getContext() == null) {
                    return;
                }
                // The URL carries from and to as longitude,latitude,name, with names URI-encoded
                // so spaces and Chinese characters survive; Cornerstone's navigator proxy opens
                // it.
                Cornerstone.getNavigatorProxy().handleUrl(v.getContext(), "https://uri.amap.com/navigation?from=" + fromLng + "," + fromLat + "," + Uri.encode(fromName) + "&to=" + toLng + "," + toLat + "," + Uri.encode(toName));
            }
        });
        // A fresh RouteDrawable becomes the image view's background on every bind.
        WidgetUtil.setViewBackground(holder.findViewById(R.id.image), new RouteDrawable());
        ISurgeon surgeon1 = $surgeonFlag;
        // A second hook key, "3", can take over the distance part of the bind; when it does, the
        // arrow stays hidden and the distance text is not updated.
        if (InstrumentAPI.support(surgeon1, "3")) {
            surgeon1.surgeon$dispatch("3", new Object[]{this, holder});
            return;
        }
        TextView tv_diff_info = (TextView) holder.findViewById(R.id.diff_info);
        MIconfontTextView arrow = (MIconfontTextView) holder.findViewById(R.id.arrow);
        arrow.setText(R.string.iconf_right_arrow);
        arrow.setVisibility(View.VISIBLE);
        float distanceFromPrevious = 0.0f;
        DecimalFormat df = new DecimalFormat("#.##");
        FestivalCalendarInfo festivalCalendarInfo = this.nextInfo;
        if (festivalCalendarInfo != null && festivalCalendarInfo.calendarMo != null) {
            distanceFromPrevious = this.nextInfo.calendarMo.distanceFromPrevious;
        }
        // distanceFromPrevious is treated as metres and shown in kilometres with at most two
        // decimals: 1234 becomes 1.234, formatted as "1.23"; with no next entry the text reads
        // "0".
        String distanceText = df.format(distanceFromPrevious / 1000.0f);
        FestivalCalendarUtil.formatDuration((int) (this.distance / 60.0f));
        tv_diff_info.setText("两影院直线距离" + distanceText + "公里");
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (Integer) surgeon.surgeon$dispatch("6", new Object[]{this});
        }
        // The route layout must provide the arrow, diff_time, tips, image and diff_info views that
        // onBindView looks up.
        return R.layout.festival_calendar_route_item;
    }

    /**
     * Draws the vertical route marker across its bounds: one circle centred on the top edge, one
     * centred on the bottom edge, and a line joining them at the horizontal centre.
     */
    public class RouteDrawable extends Drawable {
        private static transient ISurgeon $surgeonFlag;

        RouteDrawable() {
        }

        @Override
        public void draw(Canvas canvas) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, canvas});
                return;
            }
            canvas.save();
            Rect rect = getBounds();
            // Radius is 3dp in pixels minus one; if that comes to 6 with bounds 0,0,20,100,
            // centerX is 10, the circles span x 4..16 at y -6..6 and 94..106, and the line runs
            // from y 6 to 94, so half of each circle lies outside the bounds.
            int radius = ((int) DisplayUtil.dpToPx(3.0f)) - 1;
            int centerX = rect.left + (com.alibaba.wireless.security.aopsdk.replace.android.graphics.Rect.width(rect) / 2);
            RectF oval_top = new RectF((float) (centerX - radius), (float) (rect.top - radius), (float) (centerX + radius), (float) (rect.top + radius));
            RectF oval_bottom = new RectF((float) (centerX - radius), (float) (rect.bottom - radius), (float) (centerX + radius), (float) (rect.bottom + radius));
            // Each circle is filled first and then stroked with a 2px anti-aliased outline; the
            // stroke paint is then switched back to FILL for the connecting line.
            Paint paint = new Paint();
            paint.setColor(-657931);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawOval(oval_top, paint);
            canvas.drawOval(oval_bottom, paint);
            paint.setColor(-10066330);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2.0f);
            paint.setAntiAlias(true);
            canvas.drawArc(oval_top, 0.0f, 360.0f, true, paint);
            canvas.drawArc(oval_bottom, 0.0f, 360.0f, true, paint);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawLine((float) centerX, (float) (rect.top + radius), (float) centerX, (float) (rect.bottom - radius), paint);
            canvas.restore();
        }

        @Override // android.graphics.drawable.Drawable
        public void setAlpha(int alpha) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, alpha});
            }
        }

        @Override // android.graphics.drawable.Drawable
        public void setColorFilter(ColorFilter cf) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon.surgeon$dispatch("3", new Object[]{this, cf});
            }
        }

        @Override // android.graphics.drawable.Drawable
        public int getOpacity() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "4")) {
                return (Integer) surgeon.surgeon$dispatch("4", new Object[]{this});
            }
            return 0;
        }
    }
}
