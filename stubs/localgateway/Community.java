// Stand-in data of the cinema gateway replacement (see LocalGateway) for comments, community,
// discussions, articles and chat: made at start from the catalogue's films and day; CommunityApis
// changes it as calls come. The film comments themselves stand in Catalogue.comments.
package localgateway;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Community {

    /** A discussion area: one a film's (referFilmId set), or the community's own ("聊电影"). */
    public static class Area {
        public final String id, title, content, referFilmId;

        Area(String id, String title, String content, String referFilmId) {
            this.id = id;
            this.title = title;
            this.content = content;
            this.referFilmId = referFilmId;
        }
    }

    /** A topic (subject) that discussions join, and the users who follow it. */
    public static class Topic {
        public final String id, title, content, filmId;
        public final Set<String> followers = new LinkedHashSet<String>();

        Topic(String id, String title, String content, String filmId) {
            this.id = id;
            this.title = title;
            this.content = content;
            this.filmId = filmId;
        }
    }

    /** A discussion ("NORMAL") or question ("QUESTION") in an area, maybe in a topic, with its likes. */
    public static class Discussion {
        public final String id, areaId, userId, type;
        public String topicId, title, content;
        public long time;
        public boolean top;
        public final Set<String> likedBy = new LinkedHashSet<String>();

        Discussion(String id, String areaId, String userId, String type, String content, long time) {
            this.id = id;
            this.areaId = areaId;
            this.userId = userId;
            this.type = type;
            this.content = content;
            this.time = time;
        }
    }

    /** A battle: a question on a film with options, each with the users who chose it (one option a user). */
    public static class Battle {
        public final String id, filmId, title, userId;
        public final long time;
        public final List<String> options = new ArrayList<String>();
        public final List<Set<String>> voters = new ArrayList<Set<String>>();

        Battle(String id, String filmId, String title, String userId, long time, String... options) {
            this.id = id;
            this.filmId = filmId;
            this.title = title;
            this.userId = userId;
            this.time = time;
            for (String option : options) {
                this.options.add(option);
                this.voters.add(new LinkedHashSet<String>());
            }
        }
    }

    /** An article ("ARTICLE"), topic card ("TOPIC"), poster ("PICTURE") or magic comment ("COMMENT") on a film. */
    public static class Article {
        public final String id, type, filmId, title, summary, author;
        public final long time;
        public final Set<String> likedBy = new LinkedHashSet<String>();

        Article(String id, String type, String filmId, String title, String summary, String author, long time) {
            this.id = id;
            this.type = type;
            this.filmId = filmId;
            this.title = title;
            this.summary = summary;
            this.author = author;
            this.time = time;
        }
    }

    /** A film of the art-house hall that can be watched online (its long video). */
    public static class HallVideo {
        public final String id, filmId, director;

        HallVideo(String id, String filmId, String director) {
            this.id = id;
            this.filmId = filmId;
            this.director = director;
        }
    }

    /** A film festival in some cities: its days and the films it shows. */
    public static class Festival {
        public final String id, name;
        public final long openDay, closeDay;
        public final List<String> cityCodes = new ArrayList<String>();
        public final List<String> filmIds = new ArrayList<String>();

        Festival(String id, String name, long openDay, long closeDay) {
            this.id = id;
            this.name = name;
            this.openDay = openDay;
            this.closeDay = closeDay;
        }
    }

    /** A message of a chat group: its number in the group (from 1), sender, type ("TEXT", or "ADD_USER": the sender joined) and text. */
    public static class Message {
        public final long seq;
        public final String userId, type, text;
        public final long time;

        Message(long seq, String userId, String type, String text, long time) {
            this.seq = seq;
            this.userId = userId;
            this.type = type;
            this.text = text;
            this.time = time;
        }
    }

    /** A red packet of a chat group: its shares (cents) in the order they are drawn, and who drew each. */
    public static class RedPacket {
        public final String flowId, title;
        public final List<Integer> shares = new ArrayList<Integer>();
        public final List<String> drawnBy = new ArrayList<String>();

        RedPacket(String flowId, String title, int... shares) {
            this.flowId = flowId;
            this.title = title;
            for (int share : shares) {
                this.shares.add(share);
            }
        }
    }

    /** The chat group of a film date (a schedule that its members go to together), its members and messages. */
    public static class ChatGroup {
        public final String id, name, dateTitle, scheduleId;
        public final Set<String> members = new LinkedHashSet<String>();
        public final List<Message> messages = new ArrayList<Message>();
        /** The members' ratings of the date (by user id): 3 liked it. */
        public final Map<String, Integer> ratings = new LinkedHashMap<String, Integer>();
        public RedPacket redPacket;

        ChatGroup(String id, String name, String dateTitle, String scheduleId) {
            this.id = id;
            this.name = name;
            this.dateTitle = dateTitle;
            this.scheduleId = scheduleId;
        }
    }

    /** Areas, the community's own first. */
    public final List<Area> areas = new ArrayList<Area>();
    public final List<Topic> topics = new ArrayList<Topic>();
    /** Discussions, oldest first. */
    public final List<Discussion> discussions = new ArrayList<Discussion>();
    public final List<Battle> battles = new ArrayList<Battle>();
    /** Articles, oldest first. */
    public final List<Article> articles = new ArrayList<Article>();
    public final List<HallVideo> hall = new ArrayList<HallVideo>();
    public final List<Festival> festivals = new ArrayList<Festival>();
    public final List<ChatGroup> groups = new ArrayList<ChatGroup>();

    /** Words that a comment or message may not hold (the content check refuses them). */
    public final List<String> forbiddenWords = new ArrayList<String>();
    /**
     * The comments on targets other than a film comment (an article, a discussion, a battle...), by
     * "commentType:targetId", oldest first; a film comment's (type 1) are its replies. A comment answers
     * its target (parentId null) or another comment of the thread (parentId its id).
     */
    public final Map<String, List<Catalogue.Comment>> threads = new LinkedHashMap<String, List<Catalogue.Comment>>();
    /** The users who reported each comment (by comment id). */
    public final Map<String, Set<String>> reports = new LinkedHashMap<String, Set<String>>();

    private final Catalogue catalogue;
    private int nextId = 6001;

    Community(Catalogue catalogue) {
        this.catalogue = catalogue;
        long hour = 3600L * 1000;
        long today = catalogue.today;
        user("7001", "小林");
        user("7002", "阿青");
        user("7003", "老周");
        forbiddenWords.add("赌博");
        forbiddenWords.add("代购");
        String[][] seedComments = {
                {"1001", "7001", "配乐太好了", "星辰与音乐", "10"},
                {"1001", "7002", "节奏有点慢，但结尾很动人", null, "8"},
                {"1002", "7003", "反转一个接一个", "猜不到的结局", "8"},
                {"1003", "7001", "画面像一幅长卷", null, "10"},
        };
        for (String[] seed : seedComments) {
            Catalogue.Comment comment = new Catalogue.Comment(newId(), seed[0], seed[1], seed[2],
                    Integer.parseInt(seed[4]), today - (10 - catalogue.comments.size()) * hour);
            comment.title = seed[3];
            catalogue.comments.add(comment);
        }
        Catalogue.Comment first = catalogue.comments.get(0);
        Catalogue.Comment reply = new Catalogue.Comment(newId(), first.filmId, "7003", "同感，片尾曲循环中", 0, first.time + hour);
        reply.parentId = first.id;
        first.replies.add(reply);
        first.likedBy.add("7002");
        first.likedBy.add("7003");

        long day = 24 * hour;
        areas.add(new Area(newId(), "聊电影", "聊聊最近看的电影", null));
        for (Catalogue.Film film : catalogue.films) {
            areas.add(new Area(newId(), film.name, "《" + film.name + "》的讨论区", film.id));
        }
        topics.add(new Topic(newId(), "今年最期待的科幻片", "说说你心中的年度科幻", "1001"));
        topics.add(new Topic(newId(), "悬疑片的反转有多重要", "好的反转让人拍案叫绝", "1002"));
        topics.get(0).followers.add("7001");
        Object[][] seedDiscussions = {
                {areaOf("1001"), "7002", "NORMAL", null, "结尾的长镜头值得再看一遍", topics.get(0).id},
                {areaOf("1001"), "7003", "QUESTION", "星河旅人有彩蛋吗？", "片尾字幕后还有内容吗", null},
                {areaOf("1002"), "7001", "NORMAL", null, "第二次看才发现所有线索都在开头", topics.get(1).id},
                {areas.get(0).id, "7002", "NORMAL", null, "这周末想看一部轻松的电影，求推荐", null},
        };
        for (Object[] seed : seedDiscussions) {
            Discussion discussion = new Discussion(newId(), (String) seed[0], (String) seed[1], (String) seed[2],
                    (String) seed[4], today - (20 - discussions.size()) * hour);
            discussion.title = (String) seed[3];
            discussion.topicId = (String) seed[5];
            discussions.add(discussion);
        }
        discussions.get(0).likedBy.add("7001");
        discussions.get(0).top = true;
        Battle battle = new Battle(newId(), "1001", "星河旅人值得二刷吗？", "7001", today - 30 * hour, "值得", "不值得");
        battle.voters.get(0).add("7001");
        battle.voters.get(0).add("7002");
        battle.voters.get(1).add("7003");
        battles.add(battle);
        articles.add(new Article(newId(), "ARTICLE", "1001", "星河旅人幕后：一场关于星辰的对话", "导演谈创作与配乐", "影讯编辑部", today - 3 * day));
        articles.add(new Article(newId(), "ARTICLE", "1003", "山海之间的画面是怎样炼成的", "一帧一帧画出来的山海", "动画研究所", today - day));
        articles.add(new Article(newId(), "TOPIC", "1001", "年度最佳配乐", "哪段配乐让你起鸡皮疙瘩", "影讯编辑部", today - 2 * day));
        articles.add(new Article(newId(), "PICTURE", "1002", "午夜列车的海报台词", "“下一站，真相”", "影讯编辑部", today - 2 * day));
        articles.add(new Article(newId(), "COMMENT", "1001", "配乐是另一个主角", "配乐太好了", "小林", today - 5 * hour));
        hall.add(new HallVideo(newId(), "1002", "周远"));
        hall.add(new HallVideo(newId(), "1003", "林晓"));
        Festival shanghai = new Festival(newId(), "上海国际电影节展映", today - 2 * day, today + 5 * day);
        shanghai.cityCodes.add("310100");
        shanghai.filmIds.add("1001");
        shanghai.filmIds.add("1003");
        festivals.add(shanghai);
        Festival beijing = new Festival(newId(), "北京国际电影节", today + 10 * day, today + 17 * day);
        beijing.cityCodes.add("110100");
        beijing.filmIds.add("1004");
        festivals.add(beijing);
        String scheduleId = null;
        for (Catalogue.Schedule schedule : catalogue.schedules) {
            if (scheduleId == null && "1001".equals(schedule.filmId) && "2003".equals(schedule.cinemaId)) {
                scheduleId = schedule.id;
            }
        }
        ChatGroup group = new ChatGroup(newId(), "星河旅人观影团", "周五一起看星河旅人", scheduleId);
        group.members.add("7001");
        group.members.add("7002");
        // a group's history begins with its members joining (the oldest message of all marks its start)
        group.messages.add(new Message(1, "7001", "ADD_USER", null, today - 5 * hour));
        group.messages.add(new Message(2, "7002", "ADD_USER", null, today - 4 * hour));
        group.messages.add(new Message(3, "7001", "TEXT", "大家几点到影院？", today - 3 * hour));
        group.messages.add(new Message(4, "7002", "TEXT", "提前十分钟，门口见", today - 2 * hour));
        group.redPacket = new RedPacket(newId(), "观影红包", 300, 200, 150);
        group.redPacket.drawnBy.add("7002");
        groups.add(group);
    }

    public ChatGroup group(String id) {
        for (ChatGroup group : groups) {
            if (group.id.equals(id)) {
                return group;
            }
        }
        return null;
    }

    public RedPacket redPacket(String flowId) {
        for (ChatGroup group : groups) {
            if (group.redPacket != null && group.redPacket.flowId.equals(flowId)) {
                return group.redPacket;
            }
        }
        return null;
    }

    /** The id of a film's discussion area. */
    private String areaOf(String filmId) {
        for (Area area : areas) {
            if (filmId.equals(area.referFilmId)) {
                return area.id;
            }
        }
        return null;
    }

    public Area area(String id) {
        for (Area area : areas) {
            if (area.id.equals(id)) {
                return area;
            }
        }
        return null;
    }

    public Topic topic(String id) {
        for (Topic topic : topics) {
            if (topic.id.equals(id)) {
                return topic;
            }
        }
        return null;
    }

    public Discussion discussion(String id) {
        for (Discussion discussion : discussions) {
            if (discussion.id.equals(id)) {
                return discussion;
            }
        }
        return null;
    }

    public Battle battle(String id) {
        for (Battle battle : battles) {
            if (battle.id.equals(id)) {
                return battle;
            }
        }
        return null;
    }

    public Article article(String id) {
        for (Article article : articles) {
            if (article.id.equals(id)) {
                return article;
            }
        }
        return null;
    }

    private void user(String id, String nick) {
        if (!catalogue.users.containsKey(id)) {
            catalogue.users.put(id, new Catalogue.User(id, nick));
        }
    }

    /** A new id for a comment, reply, discussion or message. */
    public String newId() {
        return String.valueOf(nextId++);
    }

    /** The comment or reply with this id (on a film or in a thread), or null. */
    public Catalogue.Comment comment(String id) {
        for (Catalogue.Comment comment : catalogue.comments) {
            if (comment.id.equals(id)) {
                return comment;
            }
            for (Catalogue.Comment reply : comment.replies) {
                if (reply.id.equals(id)) {
                    return reply;
                }
            }
        }
        for (List<Catalogue.Comment> thread : threads.values()) {
            for (Catalogue.Comment comment : thread) {
                if (comment.id.equals(id)) {
                    return comment;
                }
            }
        }
        return null;
    }

    /** The comments on a target (type 1: a film comment's replies), or null when the target is unknown. */
    public List<Catalogue.Comment> thread(int type, String targetId) {
        if (type == 1) {
            Catalogue.Comment comment = comment(targetId);
            return comment == null || comment.parentId != null ? null : comment.replies;
        }
        if (!holds(type, targetId)) {
            return null;
        }
        return threads.computeIfAbsent(type + ":" + targetId, k -> new ArrayList<Catalogue.Comment>());
    }

    /** The thread that holds a comment (a film comment's replies or another target's comments), or null. */
    public List<Catalogue.Comment> threadOf(Catalogue.Comment comment) {
        for (Catalogue.Comment root : catalogue.comments) {
            if (root.replies.contains(comment)) {
                return root.replies;
            }
        }
        for (List<Catalogue.Comment> thread : threads.values()) {
            if (thread.contains(comment)) {
                return thread;
            }
        }
        return null;
    }

    /** The comment of the thread's first level that a comment of it stands under (itself if first level). */
    public Catalogue.Comment top(List<Catalogue.Comment> thread, Catalogue.Comment comment) {
        Catalogue.Comment top = comment;
        for (Catalogue.Comment parent = comment(top.parentId); parent != null && thread.contains(parent);
                parent = comment(top.parentId)) {
            top = parent;
        }
        return top;
    }

    /** The users who like a comment (or a discussion, an article, a video), by its id; null when there is none with the id. */
    public Set<String> likes(String id) {
        Catalogue.Comment comment = comment(id);
        if (comment != null) {
            return comment.likedBy;
        }
        Discussion discussion = discussion(id);
        if (discussion != null) {
            return discussion.likedBy;
        }
        Article article = article(id);
        if (article != null) {
            return article.likedBy;
        }
        HomeData.Video video = video(id);
        return video == null ? null : video.favoredBy;
    }

    /** Whether a target of this comment type is held (an article, a discussion, a battle). */
    boolean holds(int type, String targetId) {
        return type == 4 ? article(targetId) != null
                : type == 11 ? discussion(targetId) != null
                : type == 8 ? video(targetId) != null
                : type == 14 && battle(targetId) != null;
    }

    /** A short video of the catalogue (a comment target of type 8, as a film is), or null. */
    HomeData.Video video(String id) {
        for (HomeData.Video video : catalogue.videos) {
            if (video.id.equals(id)) {
                return video;
            }
        }
        return null;
    }

    /** The root comment that a comment or reply belongs to. */
    public Catalogue.Comment root(Catalogue.Comment comment) {
        for (Catalogue.Comment root : catalogue.comments) {
            if (root == comment || root.replies.contains(comment)) {
                return root;
            }
        }
        return null;
    }

    /** The first forbidden word that a text holds, or null. */
    public String forbiddenIn(String text) {
        for (String word : forbiddenWords) {
            if (text != null && text.contains(word)) {
                return word;
            }
        }
        return null;
    }

    static Set<String> newSet() {
        return new LinkedHashSet<String>();
    }
}
