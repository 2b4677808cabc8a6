/*
 * Binds one schedule row that sits between two screenings. It shows the gap from the previous
 * screening's update time to this screening's start, shows a tip when that gap is 30 minutes or
 * less, and shows the straight-line distance between the two cinemas. data, inherited from the
 * base item, holds the previous screening, while item holds the current one. The click handler
 * builds a navigation URL from the previous cinema to the current one. The nested drawable paints
 * the timeline marker behind the row's image view.
 */
package unnamed;

import android.content.Context;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taobao.movie.android.app.festival.ui.listener.FcItemClickListener;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.FestivalCalendarMo;
import com.taobao.movie.android.utils.WidgetUtil;

import java.text.DecimalFormat;

public class FestivalRouteItem extends BaseScheduleItem<FestivalCalendarState> {

    /**
     * Current screening. The route and distance lead to its cinema, while data holds the one
     * before.
     */
    private FestivalCalendarState item;

    private String intervalText;

    private float travelTime = 0;

    private GradientDrawable borderDrawable;

    public FestivalRouteItem(FestivalCalendarState lastItem, FestivalCalendarState mineScheduleItem,
                             long currentTime, int itemType, boolean isActive, FcItemClickListener listener) {
        super(lastItem, currentTime, itemType, isActive, listener);
        this.item = mineScheduleItem;
        travelTime = Float.MAX_VALUE;
        borderDrawable = new GradientDrawable();
        borderDrawable.setShape(GradientDrawable.OVAL);
        borderDrawable.setStroke(2, 0xFF666666);
        borderDrawable.setColor(0xFFF5F5F5);
    }

    @Override
    protected void bindView(@NonNull ItemViewHolder holder) {
        // Captured as a final local so the click listener reads the same previous item that was
        // used when binding.
        final FestivalCalendarState lastItem = data;
        holder.findViewById(R.id.arrow).setVisibility(View.INVISIBLE);
        TextView secondTime = (TextView) holder.findViewById(R.id.diff_time);
        TextView tips = (TextView) holder.findViewById(R.id.tips);
        // Milliseconds from the previous item's update to this start. Integer division truncates,
        // so 1,799,999 ms gives 29 minutes and 1,860,000 ms gives 31. A negative gap also falls in
        // the 30-or-less branch and shows the tip.
        long time = item.startTime - lastItem.updateTime;
        int minutes = (int) (time/1000/60);
        if (minutes <= 30) {
            tips.setVisibility(View.VISIBLE);
        } else {
            tips.setVisibility(View.GONE);
        }
        intervalText = DateRangeUtils.formatMinutes(minutes);
        // Prefixes the formatted interval with a fixed label before setting it on the diff_time
        // view.
        CodeTextFormatter.appendAndSetText(StringBuilderUtil2.createBuilder("两场间隔"), intervalText, secondTime);
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the previous or current calendar data is missing, the coordinates stay 0 and
                // the name stays empty, so a URL is still built.
                double startLongitute = 0;
                double startLatitude = 0;
                String startName = "";
                if (lastItem != null && lastItem.calendar != null) {
                    startLongitute = lastItem.calendar.cinemaLongitude;
                    startLatitude = lastItem.calendar.cinemaLatitude;
                    startName = lastItem.calendar.cinemaName;
                }
                double endLongitude = 0;
                double endLatitude = 0;
                String endName = "";
                if (getRouteItem(FestivalRouteItem.this) != null && getRouteItem(FestivalRouteItem.this).calendar!= null) {
                    endLongitude = getRouteItem(FestivalRouteItem.this).calendar.cinemaLongitude;
                    endLatitude = getRouteItem(FestivalRouteItem.this).calendar.cinemaLatitude;
                    endName = getRouteItem(FestivalRouteItem.this).calendar.cinemaName;
                }
                Context context = v.getContext();
                // A null context skips navigation entirely.
                if (context == null) {
                    return;
                }
                // Cinema names are URL-encoded so spaces or ampersands in them cannot split the
                // query. Each endpoint is written longitude first, then latitude, then name.
                String url = "https://uri.amap.com/navigation?from="+startLongitute+","+startLatitude+","+Uri.encode(startName)+"&to="+endLongitude+","+endLatitude+","+Uri.encode(endName);
                AppEntry.getSession().handleUrl(context, url);
            }
        });

        // The marker is set as a background drawable, so it takes the image view's bounds.
        View imageView = holder.findViewById(R.id.image);
        WidgetUtil.setViewBackground(imageView, new TimelineDotDrawable());

        TextView diffInfo = (TextView) holder.findViewById(R.id.diff_info);
        TextView arrow = (MIconfontTextView) holder.findViewById(R.id.arrow);
        arrow.setText(R.string.iconf_right_arrow);
        arrow.setVisibility(View.VISIBLE);
        DecimalFormat format = new DecimalFormat("#.##");
        float distance = 0;
        if (item != null) {
            FestivalCalendarMo calendar = item.calendar;
            if (calendar != null) {
                distance = calendar.distanceFromPrevious;
            }
        }
        // The distance is divided by 1000 and formatted with at most two decimals, dropping
        // trailing zeros: 1500 becomes "1.5" and 2000 becomes "2".
        String distanceText = format.format(distance / 1000f);
        DateRangeUtils.formatMinutes((int) (travelTime / 60f));
        diffInfo.setText("两影院直线距离" + distanceText + "公里");
    }

    /**
     * Package-level static accessor through which the anonymous click listener reads item.
     */
    static FestivalCalendarState getRouteItem(FestivalRouteItem item) {
        return item.item;
    }

    @Override
    public int getLayoutId() {
        return R.layout.festival_calendar_route_item;
    }

    /**
     * Paints two small circles centred on the top and bottom edges of its bounds, joined by a
     * vertical line. Each circle is filled light grey and then outlined dark grey.
     */
    public class TimelineDotDrawable extends Drawable {

        @Override
        public void draw(@NonNull Canvas canvas) {
            // The save here and the restore at the end keep canvas state changes from carrying
            // over to later drawing.
            canvas.save();
            Rect bounds = this.getBounds();
            // Three dp passed through dpToPx, minus one pixel; if that conversion yields 6, the
            // radius is 5.
            int radius = ((int) DensityUtil4.dpToPx(3f)) - 1;
            int centerX = bounds.left + (bounds.width() / 2);
            // Both circles are centred on an edge, so only half of each lies inside the bounds.
            RectF rect = new RectF(centerX - radius, bounds.top - radius, centerX + radius, bounds.top + radius);
            RectF rect1 = new RectF(centerX - radius, bounds.bottom - radius, centerX + radius, bounds.bottom + radius);

            Paint paint = new Paint();
            paint.setColor(0xFFF5F5F5);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawOval(rect, paint);
            canvas.drawOval(rect1, paint);

            paint.setColor(0xFF666666);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2f);
            paint.setAntiAlias(true);
            canvas.drawArc(rect, 0, 360, true, paint);
            canvas.drawArc(rect1, 0, 360, true, paint);
            paint.setStyle(Paint.Style.FILL);
            // The line runs from the bottom of the top circle to the top of the bottom circle, so
            // it does not cross either fill.
            canvas.drawLine(centerX, bounds.top + radius, centerX, bounds.bottom - radius, paint);
            canvas.restore();
        }

        @Override
        public void setAlpha(int alpha) {

        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {

        }

        @Override
        public int getOpacity() {
            return 0;
        }
    }


}
