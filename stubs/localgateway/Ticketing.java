// Stand-in data of the cinema gateway replacement (see LocalGateway) for films, cinemas, schedules, seats,
// orders and payment: what the catalogue's ticketing section holds beyond its films, cinemas and schedules
// (see TicketingApis), made at start.
package localgateway;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class Ticketing {
    private Ticketing() {
    }

    /** Every hall has this many rows of this many seats; row 1 is the front. */
    public static final int ROWS = 8, COLUMNS = 10;
    /** Most seats one user may hold locked at once (and so choose at once). */
    public static final int MAX_SEATS = 4;
    /** How long a lock holds its seats. */
    public static final long LOCK_MILLIS = 15 * 60 * 1000L;

    /** A film's details beyond its list entry: what its detail, cast and extras pages show. */
    public static class FilmInfo {
        public final String filmId, nameEn, country, language, description;
        public final List<String> versions;
        /** Artiste ids, the director first. */
        public final List<String> cast = new ArrayList<String>();
        /** The roles, in the order of cast: "导演" or the part an actor plays. */
        public final List<String> roles = new ArrayList<String>();
        public final List<Still> stills = new ArrayList<Still>();
        public final List<Trailer> trailers = new ArrayList<Trailer>();
        public final List<Song> songs = new ArrayList<Song>();

        FilmInfo(String filmId, String nameEn, String country, String language, String description, String... versions) {
            this.filmId = filmId;
            this.nameEn = nameEn;
            this.country = country;
            this.language = language;
            this.description = description;
            this.versions = Arrays.asList(versions);
        }
    }

    public static class Artiste {
        public final String id, name, nameEn, profession, birthplace, description;

        Artiste(String id, String name, String nameEn, String profession, String birthplace, String description) {
            this.id = id;
            this.name = name;
            this.nameEn = nameEn;
            this.profession = profession;
            this.birthplace = birthplace;
            this.description = description;
        }
    }

    /** A film still or poster: an image on this machine's placeholder host. */
    public static class Still {
        public final String id, url;
        public final int width, height;

        Still(String id, String url, int width, int height) {
            this.id = id;
            this.url = url;
            this.width = width;
            this.height = height;
        }
    }

    public static class Trailer {
        public final String id, title, url, cover;
        public final int seconds;

        Trailer(String id, String title, String url, String cover, int seconds) {
            this.id = id;
            this.title = title;
            this.url = url;
            this.cover = cover;
            this.seconds = seconds;
        }
    }

    public static class Song {
        public final String id, name, singer;
        public final int seconds;

        Song(String id, String name, String singer, int seconds) {
            this.id = id;
            this.name = name;
            this.singer = singer;
            this.seconds = seconds;
        }
    }

    /** Where a cinema stands and how to call it. */
    public static class Place {
        public final String cinemaId, district, phone;
        public final double latitude, longitude;

        Place(String cinemaId, String district, String phone, double latitude, double longitude) {
            this.cinemaId = cinemaId;
            this.district = district;
            this.phone = phone;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    /** Seats of one schedule that a user holds for a while before ordering them. */
    public static class Lock {
        public final String applyKey, userId, scheduleId;
        /** Seat ids ("RRCC": row and column), in the order chosen. */
        public final List<String> seatIds;
        public final long time;

        public Lock(String applyKey, String userId, String scheduleId, List<String> seatIds, long time) {
            this.applyKey = applyKey;
            this.userId = userId;
            this.scheduleId = scheduleId;
            this.seatIds = seatIds;
            this.time = time;
        }

        public boolean live(long now) {
            return now < time + LOCK_MILLIS;
        }
    }

    /** A snack or drink a cinema sells. */
    public static class Goods {
        public final String id, cinemaId, name, description;
        public final int priceCents;

        Goods(String id, String cinemaId, String name, String description, int priceCents) {
            this.id = id;
            this.cinemaId = cinemaId;
            this.name = name;
            this.description = description;
            this.priceCents = priceCents;
        }
    }

    /** A user's order of a cinema's goods: goods ids and counts; unpaid until paid (Catalogue.Order's states). */
    public static class GoodsOrder {
        public final String id, userId, cinemaId;
        public final java.util.Map<String, Integer> items;
        public final int priceCents;
        public final long createTime;
        public int state = Catalogue.Order.UNPAID;

        public GoodsOrder(String id, String userId, String cinemaId, java.util.Map<String, Integer> items, int priceCents, long createTime) {
            this.id = id;
            this.userId = userId;
            this.cinemaId = cinemaId;
            this.items = items;
            this.priceCents = priceCents;
            this.createTime = createTime;
        }
    }

    /** A seat's id: its row and column, two digits each. */
    public static String seatId(int row, int column) {
        return String.format("%02d%02d", row, column);
    }

    public static int row(String seatId) {
        return Integer.parseInt(seatId.substring(0, 2));
    }

    public static int column(String seatId) {
        return Integer.parseInt(seatId.substring(2, 4));
    }

    /** The name a ticket shows for a seat, e.g. 5排6座. */
    public static String seatName(String seatId) {
        return row(seatId) + "排" + column(seatId) + "座";
    }

    /** The seat a name such as 5排6座 gives, or null when it names none of a hall's seats. */
    public static String seatIdOf(String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\d+)排(\\d+)座").matcher(name == null ? "" : name.trim());
        if (!m.matches()) {
            return null;
        }
        int row = Integer.parseInt(m.group(1)), column = Integer.parseInt(m.group(2));
        return row < 1 || row > ROWS || column < 1 || column > COLUMNS ? null : seatId(row, column);
    }

    /** Fills the catalogue's ticketing section; the catalogue's films, cinemas and today's schedules stand. */
    static void seed(Catalogue catalogue, long dayMillis) {
        // two more days of schedules, as today's: two a day per open film per cinema
        int next = 3001 + catalogue.schedules.size();
        for (int day = 1; day <= 2; day++) {
            for (Catalogue.Cinema cinema : catalogue.cinemas) {
                for (Catalogue.Film film : catalogue.films) {
                    if (film.openDay > catalogue.today + day * dayMillis) {
                        continue;
                    }
                    for (int hour : new int[] {14, 19}) {
                        catalogue.schedules.add(new Catalogue.Schedule(String.valueOf(next++), cinema.id, film.id,
                                "1号厅", catalogue.today + day * dayMillis + hour * 3600L * 1000,
                                3900 + 500 * (hour / 19)));
                    }
                }
            }
        }
        // seats sold before the catalogue was made: a spread that differs from schedule to schedule
        for (Catalogue.Schedule schedule : catalogue.schedules) {
            Set<String> sold = new LinkedHashSet<String>();
            int n = Integer.parseInt(schedule.id);
            for (int row = 1; row <= ROWS; row++) {
                for (int column = 1; column <= COLUMNS; column++) {
                    if ((row * 7 + column * 3 + n) % 11 == 0) {
                        sold.add(seatId(row, column));
                    }
                }
            }
            catalogue.soldSeats.put(schedule.id, sold);
        }

        catalogue.places.put("2001", new Place("2001", "东城区", "010-65550101", 39.908, 116.397));
        catalogue.places.put("2002", new Place("2002", "西城区", "010-65550202", 39.945, 116.353));
        catalogue.places.put("2003", new Place("2003", "黄浦区", "021-65550303", 31.236, 121.490));
        catalogue.places.put("2004", new Place("2004", "天河区", "020-65550404", 23.125, 113.322));

        String[][] artistes = {
                {"4001", "林远", "Lin Yuan", "导演", "北京", "导演，编剧。"},
                {"4002", "苏晴", "Su Qing", "演员", "上海", "演员。"},
                {"4003", "陈默", "Chen Mo", "演员", "成都", "演员。"},
                {"4004", "周航", "Zhou Hang", "导演", "杭州", "导演。"},
                {"4005", "何雨", "He Yu", "演员", "广州", "演员。"},
                {"4006", "唐一", "Tang Yi", "导演", "西安", "动画导演。"},
        };
        for (String[] a : artistes) {
            catalogue.artistes.put(a[0], new Artiste(a[0], a[1], a[2], a[3], a[4], a[5]));
        }
        Object[][] films = {
                {"1001", "Star Traveller", "中国", "汉语普通话", "一艘飞船在星河间寻找归途。", new String[] {"2D", "IMAX 3D"},
                        new String[] {"4001", "导演", "4002", "饰 舰长", "4003", "饰 领航员"}},
                {"1002", "Midnight Train", "中国", "汉语普通话", "末班列车上，一桩旧案重新开启。", new String[] {"2D"},
                        new String[] {"4004", "导演", "4003", "饰 乘务员", "4005", "饰 警探"}},
                {"1003", "Between Mountains and Seas", "中国", "汉语普通话", "山海之间的一段奇遇。", new String[] {"2D", "3D"},
                        new String[] {"4006", "导演", "4005", "配音 山灵"}},
                {"1004", "Letters from Afar", "中国", "汉语普通话", "一封迟到多年的信。", new String[] {"2D"},
                        new String[] {"4004", "导演", "4002", "饰 收信人"}},
                {"1005", "The Way Home", "中国", "汉语普通话", "回家的路上。", new String[] {"2D"},
                        new String[] {"4001", "导演", "4003", "饰 父亲"}},
        };
        for (Object[] f : films) {
            String id = (String) f[0];
            FilmInfo info = new FilmInfo(id, (String) f[1], (String) f[2], (String) f[3], (String) f[4], (String[]) f[5]);
            String[] cast = (String[]) f[6];
            for (int i = 0; i < cast.length; i += 2) {
                info.cast.add(cast[i]);
                info.roles.add(cast[i + 1]);
            }
            for (int i = 1; i <= 3; i++) {
                info.stills.add(new Still(id + "0" + i, "https://img.localhost/film/" + id + "/still" + i + ".jpg", 1280, 720));
            }
            info.trailers.add(new Trailer(id + "11", "预告片", "https://video.localhost/film/" + id + "/trailer.mp4",
                    "https://img.localhost/film/" + id + "/trailer.jpg", 95));
            info.songs.add(new Song(id + "21", "主题曲", catalogue.artistes.get(cast[2]).name, 215));
            catalogue.filmInfo.put(id, info);
        }

        String[][] goods = {{"小食单人套餐", "中杯可乐一杯，中份爆米花一份", "2800"}, {"双人套餐", "中杯可乐两杯，大份爆米花一份", "4500"},
                {"矿泉水", "550ml", "600"}};
        int goodsId = 6001;
        for (Catalogue.Cinema cinema : catalogue.cinemas) {
            for (String[] g : goods) {
                catalogue.goods.add(new Goods(String.valueOf(goodsId++), cinema.id, g[0], g[1], Integer.parseInt(g[2])));
            }
        }
    }
}
