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
        public int favorCount;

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

        PlayRecord(String userId, String videoId, long position, long lastUpdate) {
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
}
