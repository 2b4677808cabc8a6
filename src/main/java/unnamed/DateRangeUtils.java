/*
 * Compares TimeSyncer.f() with a campaign window given by the startDate and endDate strings, and
 * formats day numbers, durations and relative day labels in GMT+8. The three window checks each
 * build a GMT+8 yyyy-MM-dd parser and call parseDateMillis, so a change to the public date fields
 * takes effect on the next check. Every method first offers its call to $surgeonFlag and returns
 * the dispatched result when InstrumentAPI.support accepts.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.shawshank.time.TimeSyncer;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateRangeUtils
{
  private static transient ISurgeon $surgeonFlag;

  public static String startDate = "2016-06-11";
  public static String endDate = "2016-06-19";

  public static boolean isEventOver() {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "8")) {
      return (Boolean) surgeon.surgeon$dispatch("8", new Object[0]);
    }
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
    long time = parseDateMillis(sdf, endDate);
    // 1000*60*60*24 is 86,400,000 ms, one day, and fits in int; adding it means the whole end day
    // still counts as not over.
    return TimeSyncer.f() > time + 1000*60*60*24;
  }

  /**
   * 活动开始前
   */
  public static boolean isBeforeStart() {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "7")) {
      return (Boolean) surgeon.surgeon$dispatch("7", new Object[0]);
    }
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
    long time = parseDateMillis(sdf, startDate);
    return TimeSyncer.f() < time;
  }

  /**
   * 活动时间内
   */
  public static boolean isWithinCampaign() {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "6")) {
      return (Boolean) surgeon.surgeon$dispatch("6", new Object[0]);
    }
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
    long startTime = parseDateMillis(sdf, startDate);
    long endTime = parseDateMillis(sdf, endDate);
    // These bounds meet those of isBeforeStart and isEventOver without overlap: a value equal to
    // startTime counts as within, and so does one equal to the end date plus one day;
    // TimeSyncer.f() is read twice here.
    return TimeSyncer.f() >= startTime && TimeSyncer.f() <= endTime + 1000*60*60*24;
  }

  public static long parseDateMillis(SimpleDateFormat sdf, String dateString)
  {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "2")) {
      return (Long) surgeon.surgeon$dispatch("2", new Object[]{sdf, dateString});
    }
    try
    {
      // delta is the device zone's offset minus the GMT+8 offset, both taken at the current
      // instant; on a device at UTC it is 0 - 28,800,000 = -28,800,000 ms, and on a GMT+8 device
      // it is 0.
      TimeZone local = TimeZone.getDefault();
      long delta = local.getOffset(new Date().getTime());
      local = TimeZone.getTimeZone("GMT+8");
      delta -= local.getOffset(new Date().getTime());

      Date date = sdf.parse(dateString);
      return delta + date.getTime();
    } catch (Exception e)
    {}
    // Reached only when the try block throws, for example on an unparsable or null dateString;
    // callers then compare against 0L like any other millisecond value.
    return 0L;
  }

  public static String formatDayOfMonth(long dateMillis)
  {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "1")) {
      return (String) surgeon.surgeon$dispatch("1", new Object[]{dateMillis});
    }
    Calendar cal = Calendar.getInstance();
    cal.setTimeZone(TimeZone.getTimeZone("GMT+8"));
    cal.setTimeInMillis(dateMillis);

    return cal.get(Calendar.DAY_OF_MONTH) + "";
  }

  public static String formatMinutes(int minutes)
  {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "5")) {
      return (String) surgeon.surgeon$dispatch("5", new Object[]{minutes});
    }
    // Example: 135 gives hour 2 and remainder 15, so both parts are joined; 120 leaves remainder 0
    // and keeps only the hour part; 45 and 0 give hour 0 and only the minute part.
    int hour = minutes / 60;
    int minutes1 = minutes % 60;

    return hour > 0 ? hour + "小时" + (minutes1 > 0 ? StringConcat.concat(minutes1, "分钟") : "") : StringConcat.concat(minutes1, "分钟");
  }

  public static String formatRelativeDate(long time, boolean showNearDays, boolean withWeekPrefix)
  {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "3")) {
      return (String) surgeon.surgeon$dispatch("3", new Object[]{time, showNearDays, withWeekPrefix});
    }
    String week = null;

    // Labels are tried in the order today, tomorrow, yesterday; the last two apply only when
    // showNearDays is true, and each range starts at one getDateOffsetFromToday value and stops
    // before the next.
    if (com.taobao.movie.android.utils.DateUtils.isToday(time))
    {
      week = "今天";
    }
    else if ((showNearDays) && (time >= com.taobao.movie.android.utils.DateUtils.getDateOffsetFromToday(1).getTime()) && (time < com.taobao.movie.android.utils.DateUtils.getDateOffsetFromToday(2).getTime()))
    {
      week = "明天";
    }
    else if ((showNearDays) && (time >= com.taobao.movie.android.utils.DateUtils.getDateOffsetFromToday(-1).getTime()) && (time < com.taobao.movie.android.utils.DateUtils.getDateOffsetFromToday(0).getTime()))
    {
      // Yesterday includes offset -1 and excludes offset 0, the same boundary choice as in
      // tomorrow's range.
      week = "昨天";
    }
    else
    {
      week = com.taobao.movie.android.utils.DateUtils.getWeekdayName(time);

      if (withWeekPrefix) {
        ISurgeon surgeon1 = $surgeonFlag;
        if (InstrumentAPI.support(surgeon1, "4")) {
          week = (String) surgeon1.surgeon$dispatch("4", new Object[]{time, week});
        } else {
          Date date = null;
          try {
            TimeZone local = TimeZone.getDefault();
            int delta = local.getOffset(new Date().getTime());
            local = TimeZone.getTimeZone("GMT+8");
            delta -= local.getOffset(new Date().getTime());

            date = new Date(time + delta);
          }
          catch (Exception e)
          {
          }
          if (date != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(date.getTime());


            // Setting the zone after the millis keeps the instant and recomputes fields in GMT+8;
            // in Calendar, field 7 is DAY_OF_WEEK, 1 is SUNDAY, 5 is DATE and 3 is WEEK_OF_YEAR.
            calendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            // Sunday counts as the end of the previous week
            if (calendar.get(7) == 1) {
              calendar.add(5, -1);
            }

            int i = calendar.get(3);
            calendar.setTime(new Date(TimeSyncer.f()));


            if (calendar.get(7) == 1) {
              calendar.add(5, -1);
            }

            int j = calendar.get(3);
            // Only week numbers are compared, not years, so any other distance, including a gap
            // across a year change, keeps the plain weekday name.
            if (i == j) {
              week = StringConcatUtils.concat("本", week);
            }
            else if (i == j + 1) {
              week = StringConcatUtils.concat("下", week);
            }
            else if (i == j - 1)
            {
              week = StringConcatUtils.concat("上", week);
            }
          }
        }
      }
    }

    return week;
  }
}
