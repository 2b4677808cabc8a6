/*
 * Turns a timestamp into a display label. When the remote config "calendarFestivalInfoNew" is
 * switched on and the time is not today, the label is swapped for a festival name. The config is
 * loaded only in the constructor of a lazily created singleton, so that instance keeps the value
 * it first read. formatDateSmart ignores the config and picks its pattern from the synced server
 * time.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.pictures.dolores.time.TimeSyncer;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.orangemodel.LunarMapOrangeModel;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.utils.DateUtils;

import java.util.Date;

public class FestivalDateFormatter {
    private static transient ISurgeon $surgeonFlag;

    private static FestivalDateFormatter instance;
    private LunarMapOrangeModel lunarConfig;

    private FestivalDateFormatter() {
        lunarConfig = ConfigUtil.getConfigCenterObj(LunarMapOrangeModel.class, "calendarFestivalInfoNew");
    }

    public static FestivalDateFormatter getInstance() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (FestivalDateFormatter) surgeon.surgeon$dispatch("1", new Object[0]);
        }
        if (instance == null) {
            instance = new FestivalDateFormatter();
        }
        return instance;
    }

    @NonNull
    public String getFestivalOrDate(long timeMillis, boolean lastText) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (String) surgeon.surgeon$dispatch("2", new Object[]{this, timeMillis, lastText});
        }
        // This plain label is the fallback whenever the config is missing or off, the map is empty
        // or has no entry, or the time falls today.
        String dateStr = DateUtils.formatSmartDateLabel(timeMillis, lastText);
        //显示节日
        if (lunarConfig != null && TextUtils.equals("true", lunarConfig.isOpen) && !DateUtils.isToday(timeMillis)) {//当开关关闭 或者 为今天或未配置节日，则使用原来日期样式
            if (lunarConfig.calendarFestivalMap != null && lunarConfig.calendarFestivalMap.size() > 0) {
                // Map keys are whole seconds written as decimal text, with milliseconds truncated:
                // 1700000000999 ms looks up "1700000000". A name is used only when the key matches
                // exactly.
                String festival = lunarConfig.calendarFestivalMap.get((timeMillis / 1000) + "");
                if (!TextUtils.isEmpty(festival)) {
                    dateStr = festival;
                }
            }
        }
        return dateStr;
    }

    @NonNull
    public String getShortDate(long timeMillis) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{this, timeMillis});
        }
        String timeStr = DateUtils.formatDayLabel2(timeMillis);
        //显示节日
        if (lunarConfig != null && TextUtils.equals("true", lunarConfig.isOpen) && !DateUtils.isToday(timeMillis)) {//当开关关闭 或者 为今天或未配置节日，则使用原来日期样式
            if (lunarConfig.calendarFestivalMap != null && lunarConfig.calendarFestivalMap.size() > 0) {
                String festival = lunarConfig.calendarFestivalMap.get((timeMillis / 1000) + "");
                if (!TextUtils.isEmpty(festival)) {
                    timeStr = festival;
                    // The short form keeps only the text before the first space, so "Alpha Beta"
                    // becomes "Alpha".
                    if (festival.contains(" ")) {
                        timeStr = festival.substring(0, festival.indexOf(" "));
                    }
                }
            }
        }
        return timeStr;
    }

    @NonNull
    public String formatDateSmart(long timeMillis) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (String) surgeon.surgeon$dispatch("4", new Object[]{this, timeMillis});
        }
        final long time = timeMillis;//时间戳
        StringBuilder sb = new StringBuilder();
        // Times before the day boundary that DateUtils.truncateToDay computes from the synced
        // server time include the year. Anything later, including future dates, shows month and
        // day only.
        if (time < DateUtils.truncateToDay(new Date(TimeSyncer.INSTANCE.getServerTime())).getTime()) {
            sb.append(DateUtils.getSimpleDateFormat("yyyy年M月d日").format(new Date(time)));
        } else {
            sb.append(DateUtils.getSimpleDateFormat("M月d日").format(new Date(time)));
        }
        return sb.toString();
    }

}
