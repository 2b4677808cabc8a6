// Stand-in data of the cinema gateway replacement (see LocalGateway) for the account pages: the
// users' profiles and settings, coupons and their codes, notices and feedback (see AccountApis).
package localgateway;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Accounts {

    /** What a user's profile holds beside the nick, and the user's settings. */
    public static class Profile {
        /** Whether the user has changed the nick the account came with. */
        public boolean nickChanged;
        /** "M", "F" or null (not given). */
        public String gender;
        public String highlight;
        /** The phone that orders go to, and the phones used before, newest first. */
        public String phone;
        public final List<String> usedPhones = new ArrayList<String>();
        /** The province the user is seen from. */
        public String ipCityName;
        /** The notification channels turned on and off (NotifyChannel names). */
        public final Set<String> channelsOn = new LinkedHashSet<String>();
        public final Set<String> channelsOff = new LinkedHashSet<String>();
        /** The SMS flags turned on and off (e.g. SMS_MARKETING). */
        public final Set<String> smsOn = new LinkedHashSet<String>();
        public final Set<String> smsOff = new LinkedHashSet<String>();
        /** Privacy by kind (the bizType of the privacy requests): 1 shown to others, 0 hidden. */
        public final Map<Integer, Integer> privacy = new LinkedHashMap<Integer, Integer>();
        /** The notices read: those up to this log id. */
        public long noticesReadTo;
    }

    /** A coupon, known by its code: unbound until a user binds it, then the user's until used. */
    public static class Coupon {
        /** FILM (film coupons), SHOW (show coupons) or EXT (other coupons). */
        public final String code, domain, title, description;
        public final int valueCents;
        public final long expireTime;
        public String userId;
        public boolean used;
        public long bindTime;

        Coupon(String code, String domain, String title, String description, int valueCents, long expireTime) {
            this.code = code;
            this.domain = domain;
            this.title = title;
            this.description = description;
            this.valueCents = valueCents;
            this.expireTime = expireTime;
        }
    }

    /** A notice to a user (the message centre's notifications), numbered in the order sent. */
    public static class Notice {
        public final long logId;
        public final String userId, title, desc, url;
        public final long time;

        public Notice(long logId, String userId, String title, String desc, String url, long time) {
            this.logId = logId;
            this.userId = userId;
            this.title = title;
            this.desc = desc;
            this.url = url;
            this.time = time;
        }
    }

    /** Feedback a user sent. */
    public static class Feedback {
        public final String userId, title, content;
        public final long time;

        Feedback(String userId, String title, String content, long time) {
            this.userId = userId;
            this.title = title;
            this.content = content;
            this.time = time;
        }
    }
}
