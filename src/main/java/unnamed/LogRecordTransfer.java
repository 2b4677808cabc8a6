/*
 * Turns a pooled record into one text line whose fields are joined by double bars. The line starts
 * with the start time as hours, minutes and seconds, then gives the raw end time, the message,
 * host, name and tag, an optional code, and the extras map. Long lines are cut short.
 */
package unnamed;

import android.text.TextUtils;

import com.taobao.monitor.terminator.impl.ObjectTransfer;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class LogRecordTransfer implements ObjectTransfer<PooledRecord, String> {

    private static final DateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");

    @Override
    public String transfer(PooledRecord pooledRecord) {
        // A null record gives an empty string, not a line of bare separators.
        if (null == pooledRecord) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(timeFormat.format(new Date(pooledRecord.getStartTime())))
                .append("||").append(pooledRecord.getEndTime())
                .append("||").append(pooledRecord.getMessage())
                .append("||").append(pooledRecord.getHost())
                .append("||").append(pooledRecord.getName())
                .append("||").append(pooledRecord.getTag());
        // The code segment is added only when the type is non-empty, so records without a type
        // have one field fewer.
        if (!TextUtils.isEmpty(pooledRecord.getType())) {
            sb.append("||").append("code:").append(pooledRecord.getType());
        }
        sb.append("||");
        Map<String, Object> extras = pooledRecord.getExtras();
        // Null extras still leave the trailing separator, so the line ends with "||".
        sb.append(extras != null ? extras.toString() : "");
        String result = sb.toString();
        // A line longer than 4096 characters is cut to its first 4095 characters.
        if (result.length() > 4096) {
            return result.substring(0, 4095);
        }
        return result;
    }
}
