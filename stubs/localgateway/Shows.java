// Stand-in data of the cinema gateway replacement (see LocalGateway): the live shows (concerts, plays,
// matches...) of the cities, with their sessions, ticket prices and artistes, the audience's comments,
// the users' wants and sale reminders, and the show orders; made at start from the day's date, changed
// by the apis of ShowApis.
package localgateway;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Keeps in-memory lists that the constructor fills from a base day time, with sessions set at
 * offsets from that day and each price given 100 seats. The show, category, artiste and order
 * lookups scan their lists by id and return null when nothing matches. comingIn keeps a city's
 * shows that have a session after the given time and sorts them by that next session.
 */
public class Shows {

    /** A kind of show: a tab of the show channel. */
    public static class Category {
        public final long id;
        public final String name;

        Category(long id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    /** A performer, with the pictures of its album. */
    public static class Artiste {
        public final long id;
        public final String name;
        public final List<String> pictures = new ArrayList<String>();

        Artiste(long id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    /** One price of a session: its seats left and what a ticket costs. */
    public static class Ticket {
        public final long skuId;
        public final String name;
        public final int priceCents;
        public int stock;

        public Ticket(long skuId, String name, int priceCents, int stock) {
            this.skuId = skuId;
            this.name = name;
            this.priceCents = priceCents;
            this.stock = stock;
        }
    }

    /** One performance of a show, at its time. */
    public static class Session {
        public final long id;
        public final long time;
        public final List<Ticket> tickets = new ArrayList<Ticket>();

        public Session(long id, long time) {
            this.id = id;
            this.time = time;
        }
    }

    /** A live show in a venue of a city. */
    public static class Show {
        public final long id;
        public final String name;
        public final long categoryId;
        public final String cityCode, venue, address, intro;
        public final List<Long> artisteIds = new ArrayList<Long>();
        public final List<Session> sessions = new ArrayList<Session>();
        /** Users who want to see it, users reminded when its sale starts, and users who booked a grab of its tickets. */
        public final Set<String> wantedBy = new LinkedHashSet<String>(), remindedBy = new LinkedHashSet<String>(),
                bookedBy = new LinkedHashSet<String>();
        /** Wants of people who are not users of this catalogue. */
        public int otherWants;

        public Show(long id, String name, long categoryId, String cityCode, String venue, String address, String intro) {
            this.id = id;
            this.name = name;
            this.categoryId = categoryId;
            this.cityCode = cityCode;
            this.venue = venue;
            this.address = address;
            this.intro = intro;
        }

        public int lowestPriceCents() {
            int lowest = Integer.MAX_VALUE;
            for (Session session : sessions) {
                for (Ticket ticket : session.tickets) {
                    lowest = Math.min(lowest, ticket.priceCents);
                }
            }
            return lowest;
        }

        public int highestPriceCents() {
            int highest = 0;
            for (Session session : sessions) {
                for (Ticket ticket : session.tickets) {
                    highest = Math.max(highest, ticket.priceCents);
                }
            }
            return highest;
        }

        public int wantCount() {
            return otherWants + wantedBy.size();
        }
    }

    /** A comment of the audience on a show: its score (1-5), text, pictures and the users who praised it. */
    public static class Review {
        public final String id, userId, nick;
        public final long showId, time;
        public final int score;
        public final String text;
        public final List<String> pictures;
        public final Set<String> praisedBy = new LinkedHashSet<String>();

        Review(String id, long showId, String userId, String nick, int score, String text, long time, List<String> pictures) {
            this.id = id;
            this.showId = showId;
            this.userId = userId;
            this.nick = nick;
            this.score = score;
            this.text = text;
            this.time = time;
            this.pictures = pictures;
        }
    }

    /** A user's order of tickets of one price of a session, unpaid until paid. */
    public static class ShowOrder {
        public final String id, userId;
        public final long showId, sessionId, skuId;
        public final int count, amountCents;
        public final long createTime;
        public boolean paid;

        public ShowOrder(String id, String userId, long showId, long sessionId, long skuId, int count, int amountCents, long createTime) {
            this.id = id;
            this.userId = userId;
            this.showId = showId;
            this.sessionId = sessionId;
            this.skuId = skuId;
            this.count = count;
            this.amountCents = amountCents;
            this.createTime = createTime;
        }
    }

    public final List<Category> categories = new ArrayList<Category>();
    public final List<Artiste> artistes = new ArrayList<Artiste>();
    public final List<Show> shows = new ArrayList<Show>();
    /** Comments, oldest first. */
    public final List<Review> reviews = new ArrayList<Review>();
    /** Show orders, oldest first. */
    public final List<ShowOrder> orders = new ArrayList<ShowOrder>();

    private long nextSku = 90001;

    Shows(long today) {
        long day = 24L * 3600 * 1000, hour = 3600L * 1000;
        categories.add(new Category(1, "演唱会"));
        categories.add(new Category(2, "话剧歌剧"));
        categories.add(new Category(3, "音乐会"));
        categories.add(new Category(4, "曲苑杂坛"));
        categories.add(new Category(5, "体育"));
        categories.add(new Category(6, "儿童亲子"));
        Artiste singer = new Artiste(7001, "林星");
        Artiste orchestra = new Artiste(7002, "东方交响乐团");
        Artiste troupe = new Artiste(7003, "老城话剧团");
        for (Artiste artiste : Arrays.asList(singer, orchestra, troupe)) {
            for (int i = 1; i <= 3; i++) {
                artiste.pictures.add("https://img.example.com/artiste/" + artiste.id + "/" + i + ".jpg");
            }
            artistes.add(artiste);
        }

        Show concert = show(1, "星光巡回演唱会·上海站", 1, "310100", "浦江体育馆", "浦江路 100 号",
                "林星的第三次巡回演唱会，带来新专辑的全部曲目。", singer);
        session(concert, 101, today + 10 * day + 19 * hour + 30 * 60000, "看台 380元", 38000, "内场 680元", 68000, "VIP 980元", 98000);
        session(concert, 102, today + 11 * day + 19 * hour + 30 * 60000, "看台 380元", 38000, "内场 680元", 68000, "VIP 980元", 98000);
        concert.otherWants = 12800;
        Show play = show(2, "话剧《茶馆》", 2, "310100", "城市大剧院", "人民大道 300 号",
                "三幕话剧，一座茶馆里的五十年。", troupe);
        session(play, 201, today + 3 * day + 19 * hour + 30 * 60000, "楼座 180元", 18000, "池座 280元", 28000, "贵宾 480元", 48000);
        session(play, 202, today + 4 * day + 14 * hour, "楼座 180元", 18000, "池座 280元", 28000, "贵宾 480元", 48000);
        play.otherWants = 5600;
        Show symphony = show(3, "新年交响音乐会", 3, "310100", "东方音乐厅", "世纪大道 1 号",
                "东方交响乐团演奏新年序曲与经典圆舞曲。", orchestra);
        session(symphony, 301, today + 20 * day + 19 * hour + 30 * 60000, "二楼 120元", 12000, "一楼 280元", 28000, "前排 580元", 58000);
        symphony.otherWants = 2100;
        Show crosstalk = show(4, "相声专场《笑满堂》", 4, "110100", "胡同剧场", "前门大街 5 号",
                "传统相声与新编段子，一晚上笑个不停。");
        session(crosstalk, 401, today + 2 * day + 19 * hour + 30 * 60000, "普通 100元", 10000, "前排 200元", 20000);
        crosstalk.otherWants = 3300;
        Show basketball = show(5, "城市篮球联赛总决赛", 5, "110100", "北城体育馆", "北辰路 8 号",
                "两支城市冠军球队争夺年度总冠军。");
        session(basketball, 501, today + 6 * day + 19 * hour, "看台 150元", 15000, "场边 300元", 30000, "贵宾 800元", 80000);
        basketball.otherWants = 8900;
        Show children = show(6, "儿童剧《海底小英雄》", 6, "440100", "花城剧院", "花城大道 20 号",
                "适合三岁以上的小朋友，一场海底的冒险。");
        session(children, 601, today + 5 * day + 10 * hour + 30 * 60000, "普通 80元", 8000, "亲子套票 160元", 16000);
        session(children, 602, today + 5 * day + 15 * hour, "普通 80元", 8000, "亲子套票 160元", 16000);
        children.otherWants = 1200;
        Show folk = show(7, "民谣之夜", 1, "330100", "西湖音乐厅", "湖滨路 18 号",
                "几位民谣歌手的小型演出，一把吉他一首歌。");
        session(folk, 701, today + 8 * day + 20 * hour, "普通 199元", 19900, "前排 299元", 29900);
        folk.otherWants = 900;
        // Chengdu has no show.

        reviews.add(new Review("c1", 1, "u9001", "夜里的星", 5, "现场太燃了，全程大合唱！", today - 30 * day,
                Arrays.asList("https://img.example.com/review/c1/1.jpg")));
        reviews.add(new Review("c2", 1, "u9002", "看客阿明", 4, "音响很好，看台视野也不错。", today - 29 * day, new ArrayList<String>()));
        reviews.add(new Review("c3", 2, "u9003", "老戏迷", 5, "演员功底扎实，第二幕最好看。", today - 12 * day, new ArrayList<String>()));
        reviews.add(new Review("c4", 2, "u9002", "看客阿明", 4, "台词有味道，剧场座位稍挤。", today - 9 * day,
                Arrays.asList("https://img.example.com/review/c4/1.jpg", "https://img.example.com/review/c4/2.jpg")));
        reviews.add(new Review("c5", 3, "u9004", "乐迷小周", 5, "圆舞曲返场的时候全场都在打拍子。", today - 40 * day, new ArrayList<String>()));
        reviews.add(new Review("c6", 4, "u9005", "京城小胡", 5, "包袱一个接一个，笑出眼泪。", today - 15 * day, new ArrayList<String>()));
        reviews.add(new Review("c7", 6, "u9006", "豆豆妈妈", 4, "孩子看得很投入，时长正合适。", today - 7 * day, new ArrayList<String>()));
    }

    private Show show(long id, String name, long categoryId, String cityCode, String venue, String address, String intro,
            Artiste... artistes) {
        Show show = new Show(id, name, categoryId, cityCode, venue, address, intro);
        for (Artiste artiste : artistes) {
            show.artisteIds.add(artiste.id);
        }
        shows.add(show);
        return show;
    }

    /** A session of the show with its prices, given as name and cents in turn; 100 seats a price. */
    private void session(Show show, long id, long time, Object... prices) {
        Session session = new Session(id, time);
        for (int i = 0; i < prices.length; i += 2) {
            session.tickets.add(new Ticket(nextSku++, (String) prices[i], (Integer) prices[i + 1], 100));
        }
        show.sessions.add(session);
    }

    public Show show(long id) {
        for (Show show : shows) {
            if (show.id == id) {
                return show;
            }
        }
        return null;
    }

    public Category category(long id) {
        for (Category category : categories) {
            if (category.id == id) {
                return category;
            }
        }
        return null;
    }

    public Artiste artiste(long id) {
        for (Artiste artiste : artistes) {
            if (artiste.id == id) {
                return artiste;
            }
        }
        return null;
    }

    /** The shows of a city that still have a session after the given time, soonest first. */
    public List<Show> comingIn(String cityCode, long after) {
        List<Show> coming = new ArrayList<Show>();
        for (Show show : shows) {
            if (show.cityCode.equals(cityCode) && firstSessionAfter(show, after) != null) {
                coming.add(show);
            }
        }
        coming.sort((a, b) -> Long.compare(firstSessionAfter(a, after).time, firstSessionAfter(b, after).time));
        return coming;
    }

    public static Session firstSessionAfter(Show show, long after) {
        Session first = null;
        for (Session session : show.sessions) {
            if (session.time > after && (first == null || session.time < first.time)) {
                first = session;
            }
        }
        return first;
    }

    public List<Review> reviewsOf(long showId) {
        List<Review> of = new ArrayList<Review>();
        for (Review review : reviews) {
            if (review.showId == showId) {
                of.add(review);
            }
        }
        return of;
    }

    public ShowOrder order(String id) {
        for (ShowOrder order : orders) {
            if (order.id.equals(id)) {
                return order;
            }
        }
        return null;
    }
}
