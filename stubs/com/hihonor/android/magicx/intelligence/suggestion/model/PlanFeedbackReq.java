// Stand-in for a phone maker's on-device suggestion service (no package registry serves it): no feature is supported, so callers stop before sending; feedback calls report failure.
package com.hihonor.android.magicx.intelligence.suggestion.model;

import java.util.ArrayList;
import java.util.List;

/** A plan feedback request; the one-letter setters and getters keep the given values. */
public class PlanFeedbackReq {
    private int version;
    private long time;
    private String serviceId;
    private List<PlanFeedbackData> data = new ArrayList<>();

    public void e(int value) { version = value; }
    public void f(long value) { time = value; }
    public void g(String value) { serviceId = value; }
    public void h(List<PlanFeedbackData> value) { data = value; }

    public static class TimeInfo {
        private int hour;
        private int minute;

        /** The hour. */
        public int a() { return hour; }
        /** The minute. */
        public int b() { return minute; }
        public void c(int value) { hour = value; }
        public void d(int value) { minute = value; }
    }

    public static class PlanFeedbackData {
        private TimeInfo start;
        private TimeInfo end;
        private String payload;
        private String name;
        private int type;
        private List<Long> dates;

        /** The start time. */
        public TimeInfo a() { return start; }
        /** The end time. */
        public TimeInfo b() { return end; }
        /** The payload. */
        public String c() { return payload; }
        /** The name. */
        public String d() { return name; }
        public void g(TimeInfo value) { start = value; }
        public void h(TimeInfo value) { end = value; }
        public void i(String value) { payload = value; }
        public void j(String value) { name = value; }
        public void k(int value) { type = value; }
        public void l(List<Long> value) { dates = value; }
    }
}
