// Stand-in data of the cinema gateway replacement (see LocalGateway) for the home feed, popups, video,
// live, search and badges: the kinds of things that Catalogue holds for HomeApis.
package localgateway;

import java.util.ArrayList;
import java.util.List;

public final class HomeData {
    private HomeData() {
    }

    /** A block of the home page: a titled list of films (those showing, or those coming) with a link to all. */
    public static class Block {
        public static final int SHOWING = 1, COMING = 2;
        public final String title;
        public final int kind;
        public final String moreUrl;

        Block(String title, int kind, String moreUrl) {
            this.title = title;
            this.kind = kind;
            this.moreUrl = moreUrl;
        }
    }

    /** A short video of a film (a trailer, a making-of, a feature), in the topic it belongs to, if any. */
    public static class Video {
        public static final int TRAILER = 1, MAKING_OF = 2, FEATURE = 3;
        public final String id, filmId, title;
        public final int kind, duration;
        public final long publishTime;
        public String topicId;
        /** The likes of people who are not users of this catalogue. */
        public int favorCount;
        /** The users who like it. */
        public final java.util.Set<String> favoredBy = new java.util.LinkedHashSet<String>();

        Video(String id, String filmId, String title, int kind, int duration, long publishTime) {
            this.id = id;
            this.filmId = filmId;
            this.title = title;
            this.kind = kind;
            this.duration = duration;
            this.publishTime = publishTime;
        }
    }

    /** A topic that gathers videos under a name. */
    public static class Topic {
        public final String id, name;

        Topic(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    /** How far a user watched a video (seconds), and when that was last reported. */
    public static class PlayRecord {
        public final String userId, videoId;
        public long position, lastUpdate;

        public PlayRecord(String userId, String videoId, long position, long lastUpdate) {
            this.userId = userId;
            this.videoId = videoId;
            this.position = position;
            this.lastUpdate = lastUpdate;
        }
    }

    /** A video combo: a titled run of videos, watched in a row. */
    public static class Combo {
        public final String id, title, subTitle;
        public final List<String> videoIds = new ArrayList<String>();

        Combo(String id, String title, String subTitle) {
            this.id = id;
            this.title = title;
            this.subTitle = subTitle;
        }
    }

    /** A live show about a film, by its anchor; status 0 while it is on air, 1 once it has ended. */
    public static class Live {
        public final String id, title, filmId, anchorId, anchorName, location, roomNum;
        public final long startTime;
        public int status;
        /** The viewers who follow the anchor. */
        public final java.util.Set<String> followers = new java.util.LinkedHashSet<String>();

        Live(String id, String title, String filmId, String anchorId, String anchorName, String location, String roomNum,
                long startTime, int status) {
            this.id = id;
            this.title = title;
            this.filmId = filmId;
            this.anchorId = anchorId;
            this.anchorName = anchorName;
            this.location = location;
            this.roomNum = roomNum;
            this.startTime = startTime;
            this.status = status;
        }
    }

    /** A user's badge (red point) on a place of the app: its style and its persistent and temporary counts. */
    public static class Badge {
        public final String userId, widgetId, style;
        public int persistence, temporary;

        public Badge(String userId, String widgetId, String style, int persistence, int temporary) {
            this.userId = userId;
            this.widgetId = widgetId;
            this.style = style;
            this.persistence = persistence;
            this.temporary = temporary;
        }
    }

    /** A lottery (a benefit or red packet reward) that a user draws once: what it gives and for how long. */
    public static class Lottery {
        public final String mixId, rewardDesc, rewardType;
        public final int costPrice, validDays;
        /** The users who drew it. */
        public final java.util.Set<String> drawnBy = new java.util.LinkedHashSet<String>();

        Lottery(String mixId, String rewardDesc, String rewardType, int costPrice, int validDays) {
            this.mixId = mixId;
            this.rewardDesc = rewardDesc;
            this.rewardType = rewardType;
            this.costPrice = costPrice;
            this.validDays = validDays;
        }
    }

    /**
     * A popup of the home page: its kind (the app's component id: a red packet, a benefit float) and the
     * lotteries it gives. A signed-in user sees it until they have drawn one of its lotteries or it was
     * reported shown to them.
     */
    public static class Popup {
        public final String pkId, eventType, title;
        public final List<String> lotteryMixIds;
        /** The users it was reported shown to. */
        public final java.util.Set<String> shownTo = new java.util.LinkedHashSet<String>();

        Popup(String pkId, String eventType, String title, String... lotteryMixIds) {
            this.pkId = pkId;
            this.eventType = eventType;
            this.title = title;
            this.lotteryMixIds = java.util.Arrays.asList(lotteryMixIds);
        }
    }
}
