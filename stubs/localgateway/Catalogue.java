// Stand-in data of the cinema gateway replacement (see LocalGateway): cities, films, cinemas and
// their schedules, made at start from the day's date; the apis change it as calls come.
package localgateway;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class Catalogue {

    public static class City {
        public final String cityCode, name, pinYin;
        public final boolean hot;
        public final double latitude, longitude;

        City(String cityCode, String name, String pinYin, boolean hot, double latitude, double longitude) {
            this.cityCode = cityCode;
            this.name = name;
            this.pinYin = pinYin;
            this.hot = hot;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    public static class Film {
        public final String id, name, type;
        public final long openDay;
        public final short duration;
        public double remark;
        public int wantCount;

        Film(String id, String name, String type, long openDay, int duration, double remark, int wantCount) {
            this.id = id;
            this.name = name;
            this.type = type;
            this.openDay = openDay;
            this.duration = (short) duration;
            this.remark = remark;
            this.wantCount = wantCount;
        }
    }

    public static class Cinema {
        public final String id, name, cityCode, address;

        Cinema(String id, String name, String cityCode, String address) {
            this.id = id;
            this.name = name;
            this.cityCode = cityCode;
            this.address = address;
        }
    }

    public static class Schedule {
        public final String id, cinemaId, filmId, hall;
        public final long showTime;
        public final int priceCents;

        public Schedule(String id, String cinemaId, String filmId, String hall, long showTime, int priceCents) {
            this.id = id;
            this.cinemaId = cinemaId;
            this.filmId = filmId;
            this.hall = hall;
            this.showTime = showTime;
            this.priceCents = priceCents;
        }
    }

    /** A user of the gateway: one a signed-in account (its id and nickname come with its session). */
    public static class User {
        public final String id;
        public String nick;

        User(String id, String nick) {
            this.id = id;
            this.nick = nick;
        }
    }

    /** A ticket order of a user: the seats of one schedule, unpaid until paid (see TicketingApis, AccountApis). */
    public static class Order {
        public static final int UNPAID = 0, PAID = 1, CLOSED = 2, REFUNDED = 3;
        public final String id, userId, scheduleId;
        public final List<String> seats;
        public final int priceCents;
        public final long createTime;
        public int state = UNPAID;

        public Order(String id, String userId, String scheduleId, List<String> seats, int priceCents, long createTime) {
            this.id = id;
            this.userId = userId;
            this.scheduleId = scheduleId;
            this.seats = seats;
            this.priceCents = priceCents;
            this.createTime = createTime;
        }
    }

    /** A user's comment on a film, with its replies and the users who liked it (see CommunityApis). */
    public static class Comment {
        public final String id, filmId, userId;
        public String content;
        public int score;
        public long time;
        public final List<Comment> replies = new ArrayList<Comment>();
        public final java.util.Set<String> likedBy = new java.util.LinkedHashSet<String>();
        /** A comment's title; a reply's parent (the comment or reply it answers), null for a comment. */
        public String title, parentId;

        public Comment(String id, String filmId, String userId, String content, int score, long time) {
            this.id = id;
            this.filmId = filmId;
            this.userId = userId;
            this.content = content;
            this.score = score;
            this.time = time;
        }
    }

    public final List<City> cities = new ArrayList<City>();
    public final List<Film> films = new ArrayList<Film>();
    public final List<Cinema> cinemas = new ArrayList<Cinema>();
    public final List<Schedule> schedules = new ArrayList<Schedule>();
    /** Users by id. */
    public final Map<String, User> users = new LinkedHashMap<String, User>();
    /** The sessions seen, by session id: the user each names. */
    public final Map<String, User> sessions = new LinkedHashMap<String, User>();
    /** Ticket orders, oldest first. */
    public final List<Order> orders = new ArrayList<Order>();
    /** The films each user wants to see: user id to film ids. */
    public final Map<String, java.util.Set<String>> wants = new LinkedHashMap<String, java.util.Set<String>>();
    /** Film comments, oldest first. */
    public final List<Comment> comments = new ArrayList<Comment>();

    // ---- films, cinemas, schedules, seats, orders and payment (TicketingApis) ----
    /** The details of each film, by film id (see Ticketing). */
    public final Map<String, Ticketing.FilmInfo> filmInfo = new LinkedHashMap<String, Ticketing.FilmInfo>();
    /** Directors and actors, by id. */
    public final Map<String, Ticketing.Artiste> artistes = new LinkedHashMap<String, Ticketing.Artiste>();
    /** Where each cinema stands, by cinema id. */
    public final Map<String, Ticketing.Place> places = new LinkedHashMap<String, Ticketing.Place>();
    /** The seats of each schedule sold before the catalogue was made: schedule id to seat ids. */
    public final Map<String, java.util.Set<String>> soldSeats = new LinkedHashMap<String, java.util.Set<String>>();
    /** Seat locks, by apply key; a lock ends when its time is up, when it is unlocked or when it is ordered. */
    public final Map<String, Ticketing.Lock> locks = new LinkedHashMap<String, Ticketing.Lock>();
    /** The cinemas each user keeps as favourites: user id to cinema ids. */
    public final Map<String, java.util.Set<String>> favouriteCinemas = new LinkedHashMap<String, java.util.Set<String>>();
    /** The cinemas' goods (snacks and drinks). */
    public final List<Ticketing.Goods> goods = new ArrayList<Ticketing.Goods>();
    /** Goods orders, oldest first. */
    public final List<Ticketing.GoodsOrder> goodsOrders = new ArrayList<Ticketing.GoodsOrder>();

    // ---- my orders, tickets, refunds, coupons, profile, lists and settings (AccountApis) ----
    /** Each user's profile and settings, by user id (see Accounts.Profile); made at the user's first call. */
    public final Map<String, Accounts.Profile> profiles = new LinkedHashMap<String, Accounts.Profile>();
    /** Who follows whom: user id to the ids of the users followed. */
    public final Map<String, java.util.Set<String>> follows = new LinkedHashMap<String, java.util.Set<String>>();
    /** Coupons by code: the codes not yet bound, and those bound to a user. */
    public final Map<String, Accounts.Coupon> coupons = new LinkedHashMap<String, Accounts.Coupon>();
    /** The ids of the orders that their users deleted from their order history. */
    public final java.util.Set<String> deletedOrders = new java.util.LinkedHashSet<String>();
    /** Notices to users, oldest first. */
    public final List<Accounts.Notice> notices = new ArrayList<Accounts.Notice>();
    /** Feedback sent, oldest first. */
    public final List<Accounts.Feedback> feedback = new ArrayList<Accounts.Feedback>();

    /** The user's profile and settings, made empty at the first ask. */
    public Accounts.Profile profile(String userId) {
        return profiles.computeIfAbsent(userId, id -> new Accounts.Profile());
    }

    // ---- comments, community, discussions, articles and chat (CommunityApis) ----

    /** Discussions, topics, halls, calendars, festivals, articles and chat groups (see Community). */
    public final Community community;

    // ---- home feed, popups, video, live, search, widget and badges (HomeApis) ----

    /** The home page's blocks, top to bottom (see HomeData.Block). */
    public final List<HomeData.Block> homeBlocks = new ArrayList<HomeData.Block>();
    /** Short videos, three a film (trailer, making-of, feature), numbered from 1. */
    public final List<HomeData.Video> videos = new ArrayList<HomeData.Video>();
    /** Video topics. */
    public final List<HomeData.Topic> topics = new ArrayList<HomeData.Topic>();
    /** Video combos. */
    public final List<HomeData.Combo> combos = new ArrayList<HomeData.Combo>();
    /** Live shows. */
    public final List<HomeData.Live> lives = new ArrayList<HomeData.Live>();
    /** The users' badges. */
    public final List<HomeData.Badge> badges = new ArrayList<HomeData.Badge>();
    /** Lotteries that popups and red packets draw. */
    public final List<HomeData.Lottery> lotteries = new ArrayList<HomeData.Lottery>();
    /** The home page's popups (a red packet, a benefit float), first to show first. */
    public final List<HomeData.Popup> popups = new ArrayList<HomeData.Popup>();
    /** The app's latest release (the update check compares the running version with it). */
    public String latestAppVersion = "1.0";
    /** The users' video play records, as the player reports them. */
    public final List<HomeData.PlayRecord> playRecords = new ArrayList<HomeData.PlayRecord>();

    // ---- shows tab, show detail, channels, calendar and show comments (ShowApis) ----
    /** The live shows of the cities, their comments, wants and orders (see Shows). */
    public final Shows shows;

    /**
     * The zone of the catalogue's days and clock times: its cinemas are in China, and the app reads the
     * gateway's times in GMT+8 whatever the phone's zone.
     */
    public static final TimeZone ZONE = TimeZone.getTimeZone("GMT+8");

    /** A date format in the catalogue's zone. */
    public static SimpleDateFormat dateFormat(String pattern, Locale locale) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, locale);
        format.setTimeZone(ZONE);
        return format;
    }

    /** Midnight of the day the catalogue was made. */
    public final long today;

    public Catalogue() {
        Calendar day = Calendar.getInstance(ZONE);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        today = day.getTimeInMillis();
        long dayMillis = 24L * 3600 * 1000;
        cities.add(new City("110100", "北京", "beijing", true, 39.90, 116.40));
        cities.add(new City("310100", "上海", "shanghai", true, 31.23, 121.47));
        cities.add(new City("440100", "广州", "guangzhou", true, 23.13, 113.26));
        cities.add(new City("330100", "杭州", "hangzhou", false, 30.27, 120.15));
        cities.add(new City("510100", "成都", "chengdu", false, 30.66, 104.07));
        films.add(new Film("1001", "星河旅人", "科幻", today - 20 * dayMillis, 128, 8.6, 52000));
        films.add(new Film("1002", "午夜列车", "悬疑", today - 6 * dayMillis, 105, 7.9, 31000));
        films.add(new Film("1003", "山海之间", "动画", today - 1 * dayMillis, 96, 9.1, 18000));
        films.add(new Film("1004", "远方来信", "爱情", today + 9 * dayMillis, 112, 0, 8600));
        films.add(new Film("1005", "归途", "剧情", today + 30 * dayMillis, 121, 0, 2400));
        cinemas.add(new Cinema("2001", "中心影城", "110100", "长安街 1 号"));
        cinemas.add(new Cinema("2002", "北站影院", "110100", "北站路 8 号"));
        cinemas.add(new Cinema("2003", "江边影城", "310100", "滨江大道 66 号"));
        cinemas.add(new Cinema("2004", "花城影院", "440100", "花城大道 12 号"));
        // Hangzhou and Chengdu have no cinema, so no film shows there.
        int next = 3001;
        for (Cinema cinema : cinemas) {
            for (Film film : films) {
                if (film.openDay > today) {
                    continue;
                }
                for (int hour : new int[] {14, 19}) {
                    schedules.add(new Schedule(String.valueOf(next++), cinema.id, film.id, "1号厅",
                            today + hour * 3600L * 1000, 3900 + 500 * (hour / 19)));
                }
            }
        }

        // films, cinemas, schedules, seats, orders and payment (TicketingApis)
        Ticketing.seed(this, dayMillis);

        // my orders, tickets, refunds, coupons, profile, lists and settings (AccountApis)
        // other film-goers, with the films they want to see and whom they follow
        String[][] people = {{"5001", "老周", "M", "爱看纪录片", "浙江"}, {"5002", "米粒", "F", "科幻迷", "上海"},
                {"5003", "阿青", "F", "动画与悬疑都爱", "北京"}};
        for (String[] person : people) {
            users.put(person[0], new User(person[0], person[1]));
            Accounts.Profile profile = profile(person[0]);
            profile.gender = person[2];
            profile.highlight = person[3];
            profile.ipCityName = person[4];
        }
        follows.put("5001", new java.util.LinkedHashSet<String>(java.util.Arrays.asList("5002", "5003")));
        follows.put("5002", new java.util.LinkedHashSet<String>(java.util.Arrays.asList("5001")));
        wants.put("5001", new java.util.LinkedHashSet<String>(java.util.Arrays.asList("1001", "1004")));
        wants.put("5002", new java.util.LinkedHashSet<String>(java.util.Arrays.asList("1003", "1004", "1005")));
        // codes to bind: film, show and other coupons; one already bound and used
        long expire = today + 30 * dayMillis - 1;
        for (Accounts.Coupon coupon : new Accounts.Coupon[] {
                new Accounts.Coupon("MV05A1B2C3", "FILM", "5元观影券", "全国通用，每单限用一张", 500, expire),
                new Accounts.Coupon("MV10D4E5F6", "FILM", "10元观影券", "满40元可用，每单限用一张", 1000, expire),
                new Accounts.Coupon("SH20G7H8J9", "SHOW", "20元演出券", "演出票满200元可用", 2000, expire),
                new Accounts.Coupon("EX08K1L2M3", "EXT", "小吃8元券", "影院卖品通用", 800, expire),
                new Accounts.Coupon("MV05USED01", "FILM", "5元观影券", "全国通用，每单限用一张", 500, expire)}) {
            coupons.put(coupon.code, coupon);
        }
        coupons.get("MV05USED01").userId = "5001";
        coupons.get("MV05USED01").used = true;

        // comments, community, discussions, articles and chat (CommunityApis)
        community = new Community(this);

        // home feed, popups, video, live, search, widget and badges (HomeApis)
        homeBlocks.add(new HomeData.Block("正在热映", HomeData.Block.SHOWING, "tbmovie://taobao.com/showlist"));
        homeBlocks.add(new HomeData.Block("即将上映", HomeData.Block.COMING, "tbmovie://taobao.com/upcominglist"));
        topics.add(new HomeData.Topic("1", "新片抢先看"));
        topics.add(new HomeData.Topic("2", "幕后故事"));
        int video = 1;
        for (Film film : films) {
            long published = Math.min(film.openDay, today) - 30 * dayMillis;
            HomeData.Video trailer = new HomeData.Video(String.valueOf(video++), film.id, "《" + film.name + "》终极预告",
                    HomeData.Video.TRAILER, 90 + film.duration % 60, published);
            HomeData.Video makingOf = new HomeData.Video(String.valueOf(video++), film.id, "《" + film.name + "》幕后花絮",
                    HomeData.Video.MAKING_OF, 180 + film.duration % 60, published + dayMillis);
            HomeData.Video feature = new HomeData.Video(String.valueOf(video++), film.id, "《" + film.name + "》角色特辑",
                    HomeData.Video.FEATURE, 120 + film.duration % 60, published + 2 * dayMillis);
            trailer.topicId = film.openDay > today ? "1" : null;
            makingOf.topicId = "2";
            trailer.favorCount = film.wantCount / 10;
            makingOf.favorCount = film.wantCount / 40;
            feature.favorCount = film.wantCount / 80;
            videos.add(trailer);
            videos.add(makingOf);
            videos.add(feature);
        }
        HomeData.Combo showing = new HomeData.Combo("1", "热映快看", "幕后与角色，一次看完");
        HomeData.Combo coming = new HomeData.Combo("2", "新片速递", "即将上映的预告");
        for (HomeData.Video v : videos) {
            boolean open = false;
            for (Film film : films) {
                open |= film.id.equals(v.filmId) && film.openDay <= today;
            }
            if (open && v.kind != HomeData.Video.TRAILER) {
                showing.videoIds.add(v.id);
            } else if (!open && v.kind == HomeData.Video.TRAILER) {
                coming.videoIds.add(v.id);
            }
        }
        combos.add(showing);
        combos.add(coming);
        lives.add(new HomeData.Live("1", "《星河旅人》主创见面会", "1001", "5001", "星河旅人剧组", "上海", "R1001",
                today + 19 * 3600L * 1000, 0));
        lives.add(new HomeData.Live("2", "《午夜列车》导演聊幕后", "1002", "5002", "午夜列车剧组", "北京", "R1002",
                today - dayMillis + 20 * 3600L * 1000, 1));
        lotteries.add(new HomeData.Lottery("L1", "5元观影券", "COUPON", 500, 7));
        lotteries.add(new HomeData.Lottery("L2", "10元小吃券", "COUPON", 1000, 7));
        lotteries.add(new HomeData.Lottery("L3", "会员价观影特权", "PRIVILEGE", 0, 30));
        popups.add(new HomeData.Popup("P1", "tpp_home_red_packet", "观影红包", "L1", "L2"));
        popups.add(new HomeData.Popup("P2", "tpp_home_equity", "会员权益", "L3"));

        // shows tab, show detail, channels, calendar and show comments (ShowApis)
        shows = new Shows(today);
    }

    /**
     * The user that a session id names, or null when there is none or it has expired. The sign-in
     * stand-in (com.ali.user.mobile.login.ui.UserLoginActivity) makes the id as
     * "userId.expirySeconds.nicknameInHex.nonce", as a token that carries its account does; the first
     * call with it adds the user to the catalogue, and later calls find it.
     */
    public User signedIn(String sid) {
        if (sid == null || sid.isEmpty()) {
            return null;
        }
        User known = sessions.get(sid);
        String[] parts = sid.split("\\.");
        if (parts.length != 4) {
            return null;
        }
        try {
            if (Long.parseLong(parts[1]) <= System.currentTimeMillis() / 1000) {
                return null;
            }
            if (known != null) {
                return known;
            }
            byte[] nick = new byte[parts[2].length() / 2];
            for (int i = 0; i < nick.length; i++) {
                nick[i] = (byte) Integer.parseInt(parts[2].substring(2 * i, 2 * i + 2), 16);
            }
            User user = users.get(parts[0]);
            if (user == null) {
                user = new User(parts[0], new String(nick, StandardCharsets.UTF_8));
                users.put(user.id, user);
            }
            sessions.put(sid, user);
            return user;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public City city(String cityCode) {
        for (City city : cities) {
            if (city.cityCode.equals(cityCode)) {
                return city;
            }
        }
        return null;
    }

    public Cinema cinema(String id) {
        for (Cinema cinema : cinemas) {
            if (cinema.id.equals(id)) {
                return cinema;
            }
        }
        return null;
    }

    /** The films open by today that have a schedule in a cinema of the city, in catalogue order. */
    public List<Film> filmsShowingIn(String cityCode) {
        List<Film> showing = new ArrayList<Film>();
        for (Film film : films) {
            if (film.openDay > today) {
                continue;
            }
            for (Schedule schedule : schedules) {
                Cinema cinema = cinema(schedule.cinemaId);
                if (schedule.filmId.equals(film.id) && cinema != null && cinema.cityCode.equals(cityCode)) {
                    showing.add(film);
                    break;
                }
            }
        }
        return showing;
    }
}
