/*
 * Parses one performance log line into a LogRecord tagged with the given source. The line is split
 * on literal backslash-n sequences; the first piece must be a ScreenInfo header and each later
 * piece is parsed by FrameLineTransfer into a frame, with unparsable frames dropped. A bad header,
 * or no surviving frames, returns null instead of throwing.
 */
package unnamed;

import android.text.TextUtils;

import com.taobao.monitor.terminator.impl.ObjectTransfer;

import java.util.ArrayList;
import java.util.List;

public class PerfLogTransfer implements ObjectTransfer<String, LogRecord> {

    private final LogSource source;
    private final ScreenInfoTransfer screenTransfer = new ScreenInfoTransfer();
    private final FrameLineTransfer lineTransfer = new FrameLineTransfer();

    public PerfLogTransfer(LogSource source) {
        this.source = source;
    }

    @Override
    public LogRecord transfer(String originLine) {
        if (TextUtils.isEmpty(originLine)) {
            return null;
        }
        String tempLine = originLine;
        // A line wrapped in double quotes is passed through StringSlicer.slice before splitting;
        // other lines are used as is.
        if (originLine.startsWith("\"") && originLine.endsWith("\"")) {
            tempLine = StringSlicer.slice(originLine, 1, 1);
        }

        // The regex matches a backslash followed by n as two characters, not a real newline, so
        // escaped log text is split.
        String[] splits = tempLine.split("\\\\n");
        // At least a header and one frame line are needed.
        if (splits.length <= 1) {
            return null;
        }

        LogRecord.ScreenInfo screenInfo = screenTransfer.transfer(splits[0]);
        if (screenInfo == null) {
            return null;
        }

        List<LogRecord.FrameInfo> frameInfos = new ArrayList<>();
        for (int i = 1; i < splits.length; i++) {
            LogRecord.FrameInfo frameInfo = lineTransfer.transfer(splits[i]);
            if (frameInfo != null) {
                frameInfos.add(frameInfo);
            }
        }
        if (frameInfos.size() == 0) {
            return null;
        }

        return new LogRecord(screenInfo, frameInfos, source);
    }


    private static class ScreenInfoTransfer implements ObjectTransfer<String, LogRecord.ScreenInfo> {

        @Override
        public LogRecord.ScreenInfo transfer(String input) {
            final String prefix = "ScreenInfo:";
            int width = 0;
            int height = 0;
            // For ScreenInfo:1080 2340 this gives width 1080 and height 2340; for ScreenInfo:1080
            // the missing second token is caught and height stays 0.
            if (!TextUtils.isEmpty(input) && input.startsWith(prefix)) {
                String temp = input.substring(prefix.length());
                String[] splits = temp.split(" ");
                try {
                    width = Integer.valueOf(splits[0]);
                    height = Integer.valueOf(splits[1]);
                } catch (Throwable e) {
                    // ignore
                }
            }
            // Width 0, from a bad prefix or unparsable number, means no header, so the whole line
            // is rejected.
            if (width != 0) {
                return new LogRecord.ScreenInfo(width, height);
            } else {
                return null;
            }
        }
    }

    private static class FrameLineTransfer implements ObjectTransfer<String, LogRecord.FrameInfo> {
        @Override
        public LogRecord.FrameInfo transfer(String originLine) {
            if (TextUtils.isEmpty(originLine)) {
                return null;
            }
            String[] splits = originLine.split(" ");
            // A frame needs at least eight space-separated tokens; token 2 is not read.
            if (splits.length < 8) {
                return null;
            }
            try {
                String name = splits[0];
                String firstActivityName = splits[1];
                float startX = Float.valueOf(splits[3]);
                float startY = Float.valueOf(splits[4]);
                float endX = Float.valueOf(splits[5]);
                float endY = Float.valueOf(splits[6]);
                int duration = Integer.valueOf(splits[7]);
                StringBuilder sb = new StringBuilder();
                // Tokens from index 8 on are joined with a trailing space each, so exactly eight
                // tokens give an empty extra.
                for (int i = 8; i < splits.length; i++) {
                    sb.append(splits[i]).append(" ");
                }
                String extra = sb.toString();

                LogRecord.FrameInfo frameInfo = new LogRecord.FrameInfo();
                frameInfo.setName(name);
                frameInfo.setFile(firstActivityName);
                // Coordinates are parsed as floats and truncated toward zero, so 12.9 becomes 12
                // and -3.7 becomes -3.
                frameInfo.setStartX((int) startX);
                frameInfo.setStartY((int) startY);
                frameInfo.setEndX((int) endX);
                frameInfo.setEndY((int) endY);
                frameInfo.setDuration(duration);
                frameInfo.setExtra(extra);
                return frameInfo;
            } catch (Throwable e) {
                // ignore
            }
            return null;
        }
    }
}
