// Stand-in: the apis of the cinema gateway replacement (see LocalGateway) for films, cinemas, schedules, seats, orders and payment,
// computed from its catalogue.
package localgateway;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

class TicketingApis {
    static final long DAY = 24L * 3600 * 1000;

    static void registerAll(LocalGateway gateway) {
        films(gateway);
        filmRanksAndMarks(gateway);
        cinemas(gateway);
        seats(gateway);
        orders(gateway);
        goods(gateway);
    }

    // ---- films ----

    static void films(LocalGateway gateway) {
        // films still to come (opening after today), soonest first, a page at a time; with the caller's want marks
        gateway.register("mtop.film.MtopShowAPI.getSoonShowsByCityCode", (data, catalogue, user) -> {
            String cityCode = data.getString("cityCode");
            if (cityCode == null || catalogue.city(cityCode) == null) {
                throw new LocalGateway.Refusal(2, "城市不存在");
            }
            List<Catalogue.Film> soon = new ArrayList<Catalogue.Film>();
            for (Catalogue.Film film : catalogue.films) {
                if (film.openDay > catalogue.today) {
                    soon.add(film);
                }
            }
            soon.sort((a, b) -> Long.compare(a.openDay, b.openDay));
            JSONArray shows = new JSONArray();
            for (Catalogue.Film film : page(soon, data.getIntValue("pageIndex"), data.getIntValue("pageSize"))) {
                shows.add(film(catalogue, film, cityCode, user));
            }
            JSONObject list = new JSONObject();
            list.put("soonShows", shows);
            list.put("count", soon.size());
            return both(list);
        });
        // the user wants (operationType 0) or no longer wants (1) to see a film: the want list and the film's count follow
        gateway.registerSignedIn("mtop.film.mtopmindapi.changeshowwantstatus", (data, catalogue, user) -> {
            Catalogue.Film film = film(catalogue, data.getString("showId"));
            if (film == null) {
                throw new LocalGateway.Refusal(2, "影片不存在");
            }
            Set<String> wanted = catalogue.wants.computeIfAbsent(user.id, k -> new LinkedHashSet<String>());
            boolean want = data.getIntValue("operationType") == 0;
            if (want && wanted.add(film.id)) {
                film.wantCount++;
            } else if (!want && wanted.remove(film.id)) {
                film.wantCount = Math.max(0, film.wantCount - 1);
            }
            JSONObject result = new JSONObject();
            result.put("status", want ? 1 : 0);
            result.put("oriStatus", want ? 0 : 1);
            return both(result);
        });
        // one film, with its details and the caller's want mark
        gateway.register("mtop.film.MtopShowAPI.getExtendShowById", (data, catalogue, user) ->
                both(film(catalogue, knownFilm(catalogue, data.getString("showid")), data.getString("cityCode"), user)));
        // the film detail page (page protocol): the film at its top, its buy bar at its bottom (购票 for a film showing, 想看
        // for one coming), and one module of cards, each a component whose items are the card's rows, under the types that
        // the page's component config (res/raw/film_detail_component_config) ties to their holders: the head (5022: name,
        // type, duration, open day, country, the caller's want mark), the reputation (5025, item 5042: score and want count),
        // the introduction (5030), the cast (5034), the stills (5035) and the hot comments (5033: their head 5054, the comments
        // 5055 and the count of all 5057)
        gateway.registerPattern("mtop.film.life.aristotle.get", "tpp_show_detail", (data, catalogue, user) -> {
            String args = data.getString("args");
            JSONObject call = args == null ? new JSONObject() : JSON.parseObject(args);
            Catalogue.Film film = knownFilm(catalogue, call.getString("showId"));
            Ticketing.FilmInfo info = catalogue.filmInfo.get(film.id);
            JSONObject top = new JSONObject();
            top.put("showId", film.id);
            top.put("showName", film.name);
            top.put("showNameEn", info.nameEn);
            JSONObject bottom = new JSONObject();
            bottom.put("showId", film.id);
            bottom.put("showName", film.name);
            boolean showing = film.openDay <= catalogue.today;
            boolean wants = user != null && catalogue.wants.containsKey(user.id) && catalogue.wants.get(user.id).contains(film.id);
            bottom.put("buttonTitle", showing ? "购票" : "想看");
            // the bar's kinds (BottomBtnActionType): 6 on sale, 2 coming and not wanted yet, 3 coming and wanted
            bottom.put("buttonStatus", showing ? 6 : wants ? 3 : 2);
            bottom.put("showStatus", showing ? "SALE" : "PRE");
            bottom.put("isWant", wants);
            Integer lowest = null;
            for (Catalogue.Cinema cinema : catalogue.cinemas) {
                Integer min = minPrice(openSchedules(catalogue, cinema.id, film.id));
                if (min != null) {
                    lowest = lowest == null ? min : Math.min(lowest, min);
                }
            }
            if (lowest != null) {
                bottom.put("lowestPrice", String.valueOf(lowest / 100));
            }
            JSONObject page = new JSONObject();
            page.put("top", top);
            page.put("bottom", bottom);
            JSONArray cards = new JSONArray();
            JSONObject head = CatalogueApis.show(film, call.getString("comboCityId"));
            head.put("showNameEn", info.nameEn);
            head.put("openTime", day(film.openDay) + (showing ? "上映" : "即将上映"));
            head.put("openCountry", info.country);
            head.put("soldType", showing ? "NORMAL" : "PRE");
            head.put("scheduleStatus", showing ? "BUY" : "BEFORE");
            head.put("isWant", wants);
            head.put("userShowStatus", wants ? 1 : 0);
            cards.add(card(5022, new JSONObject(), head));
            JSONObject scoreAndFavor = new JSONObject();
            if (film.remark > 0) {
                scoreAndFavor.put("score", new JSONObject().fluentPut("score", film.remark).fluentPut("scoreType", 1));
            }
            scoreAndFavor.put("favorCount", film.wantCount);
            cards.add(HomeApis.node(5025, new JSONObject()).fluentPut("nodes", new JSONArray().fluentAdd(HomeApis.node(5042,
                    new JSONObject().fluentPut("showId", film.id).fluentPut("showName", film.name).fluentPut("title", "口碑")
                            .fluentPut("openDay", String.valueOf(film.openDay)).fluentPut("scoreAndFavor", scoreAndFavor)))));
            cards.add(card(5030, new JSONObject().fluentPut("title", "剧情简介").fluentPut("hiddenTitle", "true"),
                    new JSONObject().fluentPut("description", info.description)));
            JSONArray cast = new JSONArray();
            for (int i = 0; i < info.cast.size(); i++) {
                JSONObject one = artiste(catalogue.artistes.get(info.cast.get(i)));
                if (!"导演".equals(info.roles.get(i))) {
                    one.put("roleName", info.roles.get(i).replaceFirst("^(饰|配音) ", ""));
                }
                one.put("action", new JSONObject().fluentPut("actorPost", new JSONObject().fluentPut("actionType", 1)
                        .fluentPut("actionUrl", "tbmovie://taobao.com/cineastedetail?artisteid=" + one.getString("id"))));
                cast.add(HomeApis.node(5034, one));
            }
            cards.add(HomeApis.node(5034, new JSONObject().fluentPut("title", "演职人员")).fluentPut("nodes", cast));
            JSONArray stills = new JSONArray();
            for (Ticketing.Still still : info.stills) {
                stills.add(HomeApis.node(5035, new JSONObject().fluentPut("trailerImg", still.url).fluentPut("trailerMeta",
                        new JSONObject().fluentPut("width", still.width).fluentPut("height", still.height))));
            }
            cards.add(HomeApis.node(5035, new JSONObject().fluentPut("title", "剧照")).fluentPut("nodes", stills));
            // the hot comments: the most liked first (then the newest), three of them
            List<Catalogue.Comment> comments = CommunityApis.commentsOf(catalogue, film.id);
            comments.sort((a, b) -> Integer.compare(b.likedBy.size(), a.likedBy.size()));
            JSONArray commentRows = new JSONArray();
            // their head: whether the caller has commented, and the button to write one
            Catalogue.Comment mine = null;
            for (Catalogue.Comment comment : comments) {
                mine = user != null && comment.userId.equals(user.id) ? comment : mine;
            }
            commentRows.add(HomeApis.node(5054, new JSONObject()
                    .fluentPut("userCommentStatus", mine == null ? "NO_SCORE_NO_COMMENT" : "SCORE_COMMENT")
                    .fluentPut("remark", mine == null ? null : mine.score)
                    .fluentPut("action", new JSONObject().fluentPut("commentButton", new JSONObject().fluentPut("actionType", 1)
                            .fluentPut("actionUrl", "tbmovie://taobao.com/addcomment?showid=" + film.id)))));
            for (Catalogue.Comment comment : comments.subList(0, Math.min(3, comments.size()))) {
                commentRows.add(HomeApis.node(5055, CommunityApis.comment(catalogue, comment, user)));
            }
            commentRows.add(HomeApis.node(5057, new JSONObject().fluentPut("count", comments.size())
                    .fluentPut("action", HomeApis.itemAction("tbmovie://taobao.com/commentlist?showid=" + film.id))));
            cards.add(HomeApis.node(5033, new JSONObject().fluentPut("title", "热门影评").fluentPut("hiddenTitle", "true"))
                    .fluentPut("nodes", commentRows));
            JSONArray modules = new JSONArray();
            modules.add(HomeApis.node(1, new JSONObject().fluentPut("nodeId", "film_detail")).fluentPut("nodes", cards));
            return new LocalGateway.Answer(null).with("data", page).with("nodes", modules);
        });
        // a film's pictures (stills), by kind
        gateway.register("mtop.film.MtopShowAPI.getShowTrailers", (data, catalogue, user) -> {
            Ticketing.FilmInfo info = catalogue.filmInfo.get(knownFilm(catalogue, data.getString("showid")).id);
            List<String> urls = new ArrayList<String>();
            for (Ticketing.Still still : info.stills) {
                urls.add(still.url);
            }
            JSONObject images = new JSONObject();
            JSONObject byKind = new JSONObject();
            byKind.put("剧照", urls);
            images.put("images", byKind);
            images.put("imageTypes", Arrays.asList("剧照"));
            images.put("trailer", urls);
            images.put("count", String.valueOf(urls.size()));
            images.put("hasMore", "false");
            return both(images);
        });
        // a film's directors and actors, by role group (directors first)
        gateway.register("mtop.film.MtopArtisteAPI.getArtistesByShowId", (data, catalogue, user) -> {
            Ticketing.FilmInfo info = catalogue.filmInfo.get(knownFilm(catalogue, data.getString("showId")).id);
            JSONArray directors = new JSONArray(), actors = new JSONArray();
            for (int i = 0; i < info.cast.size(); i++) {
                Ticketing.Artiste artiste = catalogue.artistes.get(info.cast.get(i));
                JSONObject one = artiste(artiste);
                if ("导演".equals(info.roles.get(i))) {
                    directors.add(one);
                } else {
                    one.put("roleName", info.roles.get(i).replaceFirst("^(饰|配音) ", ""));
                    actors.add(one);
                }
            }
            JSONObject groups = new JSONObject(true);
            groups.put("导演", directors);
            groups.put("演员", actors);
            JSONObject cast = new JSONObject();
            cast.put("sortOrder", Arrays.asList("导演", "演员"));
            cast.put("artistes", groups);
            return both(cast);
        });
        // one director or actor, and the films of theirs that the catalogue holds
        gateway.register("mtop.film.MtopArtisteAPI.getArtisteById", (data, catalogue, user) -> {
            Ticketing.Artiste artiste = catalogue.artistes.get(data.getString("artisteId"));
            if (artiste == null) {
                throw new LocalGateway.Refusal(2, "影人不存在");
            }
            JSONObject one = artiste(artiste);
            JSONArray films = new JSONArray();
            for (Catalogue.Film film : catalogue.films) {
                if (catalogue.filmInfo.get(film.id).cast.contains(artiste.id)) {
                    films.add(film(catalogue, film, data.getString("cityCode"), user));
                }
            }
            one.put("shows", films);
            one.put("showCount", films.size());
            return both(one);
        });
        // the artiste page (page protocol, taopiaopiao_artiste_home): its header component (the artiste: name, English name,
        // professions, birthplace, introduction), which the page splits into its cover (1005) and its introduction (1006),
        // and the artiste's films (1002: each with the artiste's part, open day, score and whether it is on sale); the
        // component types are named as the page's type table names them, and the page's component config
        // (res/raw/artiste_detail_component_config) ties them to their classes
        gateway.registerPattern("mtop.film.life.aristotle.get", "taopiaopiao_artiste_home", (data, catalogue, user) -> {
            JSONObject args = HomeApis.args(data);
            Ticketing.Artiste artiste = catalogue.artistes.get(args.getString("artisteId"));
            if (artiste == null) {
                throw new LocalGateway.Refusal(2, "影人不存在");
            }
            JSONArray films = new JSONArray();
            Set<String> professions = new LinkedHashSet<String>();
            for (Catalogue.Film film : catalogue.films) {
                Ticketing.FilmInfo info = catalogue.filmInfo.get(film.id);
                int at = info.cast.indexOf(artiste.id);
                if (at < 0) {
                    continue;
                }
                String role = info.roles.get(at);
                String profession = "导演".equals(role) ? "导演" : role.startsWith("配音") ? "配音" : "演员";
                professions.add(profession);
                JSONObject show = CatalogueApis.show(film, args.getString("cityCode"));
                show.put("profession", profession);
                show.put("role", role.replaceFirst("^(饰|配音) ", "").replace("导演", ""));
                if (film.openDay <= catalogue.today) {
                    show.put("soldType", "NORMAL");
                }
                JSONObject scoreAndFavor = new JSONObject().fluentPut("favorCount", film.wantCount);
                if (film.remark > 0) {
                    scoreAndFavor.put("score", new JSONObject().fluentPut("score", film.remark).fluentPut("scoreName", "评分"));
                }
                show.put("scoreAndFavor", scoreAndFavor);
                films.add(new JSONObject().fluentPut("type", "taopiaopiao_artiste_show_list").fluentPut("data", show));
            }
            JSONObject one = new JSONObject().fluentPut("id", artiste.id).fluentPut("artisteName", artiste.name)
                    .fluentPut("artisteNameEn", artiste.nameEn).fluentPut("profession", String.join("|", professions))
                    .fluentPut("bornPlace", artiste.birthplace).fluentPut("introduction", artiste.description)
                    .fluentPut("avatar", "https://img.localhost/artiste/" + artiste.id + ".jpg");
            // a module a component: the page adds the cover and the introduction at the end of the header's module
            JSONArray modules = new JSONArray();
            modules.add(HomeApis.node(1, new JSONObject()).fluentPut("nodes", new JSONArray().fluentAdd(new JSONObject()
                    .fluentPut("type", "taopiaopiao_artiste_introduction").fluentPut("data", new JSONObject()
                            .fluentPut("componentId", "taopiaopiao_artiste_introduction")
                            .fluentPut("item", new JSONObject().fluentPut("result", new JSONArray().fluentAdd(one)))))));
            modules.add(HomeApis.node(1, new JSONObject()).fluentPut("nodes", new JSONArray().fluentAdd(new JSONObject()
                    .fluentPut("type", "taopiaopiao_artiste_show_list").fluentPut("data", new JSONObject()
                            .fluentPut("componentId", "taopiaopiao_artiste_show_list").fluentPut("title", "作品"))
                    .fluentPut("nodes", films))));
            return new LocalGateway.Answer(null).with("nodes", modules);
        });
        // the pictures of a director or actor: the stills of their films (the album page asks a page at a time)
        gateway.register("mtop.film.MtopArtisteAPI.getArtisteImageById", (data, catalogue, user) ->
                both(artisteImages(catalogue, data.getString("artisteId"), 1, 0)));
        // the rankings: today's box office (the seats sold today times their price) and score of the films showing, and the most wanted films
        gateway.register("mtop.film.mtopshowapi.getranklist", (data, catalogue, user) -> {
            List<Catalogue.Film> showing = new ArrayList<Catalogue.Film>(), all = new ArrayList<Catalogue.Film>(catalogue.films);
            for (Catalogue.Film film : catalogue.films) {
                if (film.openDay <= catalogue.today) {
                    showing.add(film);
                }
            }
            JSONObject ranks = new JSONObject();
            List<Catalogue.Film> byBoxOffice = new ArrayList<Catalogue.Film>(showing);
            byBoxOffice.sort((a, b) -> Long.compare(boxOfficeToday(catalogue, b.id), boxOfficeToday(catalogue, a.id)));
            ranks.put("boxOfficeList", rankList(catalogue, byBoxOffice, user));
            List<Catalogue.Film> byScore = new ArrayList<Catalogue.Film>(showing);
            byScore.sort((a, b) -> Double.compare(b.remark, a.remark));
            ranks.put("remarkList", rankList(catalogue, byScore, user));
            all.sort((a, b) -> Integer.compare(b.wantCount, a.wantCount));
            ranks.put("wantList", rankList(catalogue, all, user));
            return both(ranks);
        });
        // guess what the user likes: the films showing in the city that the user does not want yet, best score first
        gateway.register("mtop.film.MtopGuessYouWantAPI.getShowGuessPage", (data, catalogue, user) -> {
            String cityCode = data.getString("cityCode");
            if (cityCode == null || catalogue.city(cityCode) == null) {
                throw new LocalGateway.Refusal(2, "城市不存在");
            }
            Set<String> wanted = user == null || !catalogue.wants.containsKey(user.id) ? new LinkedHashSet<String>() : catalogue.wants.get(user.id);
            List<Catalogue.Film> guesses = new ArrayList<Catalogue.Film>();
            for (Catalogue.Film film : catalogue.filmsShowingIn(cityCode)) {
                if (!wanted.contains(film.id)) {
                    guesses.add(film);
                }
            }
            guesses.sort((a, b) -> Double.compare(b.remark, a.remark));
            JSONArray shows = new JSONArray();
            for (Catalogue.Film film : guesses) {
                shows.add(film(catalogue, film, cityCode, user));
            }
            JSONObject page = new JSONObject();
            page.put("showGuessList", shows);
            page.put("title", "猜你喜欢");
            page.put("subTitle", user == null ? "热映好评影片" : "你还没想看的热映好评影片");
            page.put("totalWant", wanted.size());
            page.put("pickFlag", user != null);
            return both(page);
        });
    }

    /** A card of the film detail page: a component of the type with its data, and one item of the same type. */
    static JSONObject card(int type, JSONObject data, JSONObject item) {
        return HomeApis.node(type, data).fluentPut("nodes", new JSONArray().fluentAdd(HomeApis.node(type, item)));
    }

    static Catalogue.Film knownFilm(Catalogue catalogue, String id) throws LocalGateway.Refusal {
        Catalogue.Film film = film(catalogue, id);
        if (film == null) {
            throw new LocalGateway.Refusal(2, "影片不存在");
        }
        return film;
    }

    static JSONObject artisteImages(Catalogue catalogue, String artisteId, int pageIndex, int pageSize) throws LocalGateway.Refusal {
        Ticketing.Artiste artiste = catalogue.artistes.get(artisteId);
        if (artiste == null) {
            throw new LocalGateway.Refusal(2, "影人不存在");
        }
        List<String> urls = new ArrayList<String>();
        for (Ticketing.FilmInfo info : catalogue.filmInfo.values()) {
            if (info.cast.contains(artiste.id)) {
                for (Ticketing.Still still : info.stills) {
                    urls.add(still.url);
                }
            }
        }
        List<String> shown = page(urls, pageIndex, pageSize);
        JSONObject images = new JSONObject();
        JSONObject byKind = new JSONObject();
        byKind.put("剧照", shown);
        images.put("images", byKind);
        images.put("imageTypes", Arrays.asList("剧照"));
        images.put("photoList", shown);
        images.put("count", String.valueOf(urls.size()));
        images.put("hasMore", String.valueOf(pageSize > 0 && pageIndex * pageSize < urls.size()));
        return images;
    }

    static JSONObject artiste(Ticketing.Artiste artiste) {
        JSONObject one = new JSONObject();
        one.put("id", artiste.id);
        one.put("artisteName", artiste.name);
        one.put("artisteNameEn", artiste.nameEn);
        one.put("profession", artiste.profession);
        one.put("birthplace", artiste.birthplace);
        one.put("description", artiste.description);
        return one;
    }

    /** Today's box office of a film in yuan: the seats sold for its schedules of today, at their price. */
    static long boxOfficeToday(Catalogue catalogue, String filmId) {
        long cents = 0;
        for (Catalogue.Schedule schedule : catalogue.schedules) {
            if (schedule.filmId.equals(filmId) && schedule.showTime >= catalogue.today && schedule.showTime < catalogue.today + DAY) {
                cents += (long) catalogue.soldSeats.get(schedule.id).size() * schedule.priceCents;
                for (Catalogue.Order order : catalogue.orders) {
                    if (order.scheduleId.equals(schedule.id) && order.state == Catalogue.Order.PAID) {
                        cents += order.priceCents;
                    }
                }
            }
        }
        return cents / 100;
    }

    static JSONArray rankList(Catalogue catalogue, List<Catalogue.Film> films, Catalogue.User user) {
        JSONArray list = new JSONArray();
        for (Catalogue.Film film : films) {
            JSONObject show = film(catalogue, film, null, user);
            JSONObject boxOffice = new JSONObject();
            boxOffice.put("todayBoxOffice", boxOfficeToday(catalogue, film.id));
            show.put("boxOfficeData", boxOffice);
            list.add(show);
        }
        return list;
    }

    // ---- the film tabs' ranks and box office, the user's want index, the seat map's skin ----

    static void filmRanksAndMarks(LocalGateway gateway) {
        // a rank of the city's films: 1 the films showing by today's box office, 8 the films to come by wants
        gateway.register("mtop.film.MtopShowAPI.getRankListByType", (data, catalogue, user) -> {
            String cityCode = data.getString("cityCode");
            if (cityCode == null || catalogue.city(cityCode) == null) {
                throw new LocalGateway.Refusal(2, "城市不存在");
            }
            int type = data.getIntValue("rankType");
            List<Catalogue.Film> ranked = new ArrayList<Catalogue.Film>();
            if (type == 1) {
                ranked.addAll(catalogue.filmsShowingIn(cityCode));
                ranked.sort((a, b) -> Long.compare(boxOfficeToday(catalogue, b.id), boxOfficeToday(catalogue, a.id)));
            } else if (type == 8) {
                for (Catalogue.Film film : catalogue.films) {
                    if (film.openDay > catalogue.today) {
                        ranked.add(film);
                    }
                }
                ranked.sort((a, b) -> Integer.compare(b.wantCount, a.wantCount));
            } else {
                throw new LocalGateway.Refusal(2, "榜单不存在");
            }
            int size = data.getIntValue("pageCount");
            int from = size > 0 ? Math.min(ranked.size(), (Math.max(1, data.getIntValue("pageIndex")) - 1) * size) : 0;
            JSONArray items = new JSONArray();
            for (Catalogue.Film film : page(ranked, data.getIntValue("pageIndex"), size)) {
                JSONObject show = film(catalogue, film, cityCode, user);
                show.put("rank", String.valueOf(from + items.size() + 1));
                // the catalogue's days begin today: the week's box office so far is today's
                show.put("weekBoxOffice", boxOfficeToday(catalogue, film.id));
                items.add(show);
            }
            JSONObject rank = new JSONObject();
            rank.put("currentRankType", String.valueOf(type));
            rank.put("rankTitle", type == 1 ? "票房榜" : "想看榜");
            rank.put("totalCount", ranked.size());
            rank.put("rankItems", items);
            rank.put("jumpUrl", "tbmovie://taobao.com/rankingfilmlist");
            return both(rank);
        });
        // today's box office of all the films, in yuan
        gateway.register("mtop.film.MtopShowAPI.getTodayBoxOffice", (data, catalogue) -> {
            long total = 0;
            for (Catalogue.Film film : catalogue.films) {
                total += boxOfficeToday(catalogue, film.id);
            }
            JSONObject boxOffice = new JSONObject();
            boxOffice.put("boxOffice", total);
            return both(boxOffice);
        });
        // the user's mark on a film (status 1 wants, 2 watched, 0 none) and, wanting it, how many want it
        gateway.registerSignedIn("mtop.film.mtopshowapi.getwantshowindex", (data, catalogue, user) -> {
            Catalogue.Film film = knownFilm(catalogue, data.getString("showId"));
            boolean wants = catalogue.wants.containsKey(user.id) && catalogue.wants.get(user.id).contains(film.id);
            JSONObject index = new JSONObject();
            index.put("showId", film.id);
            index.put("showName", film.name);
            index.put("remark", film.remark);
            index.put("openTime", day(film.openDay));
            index.put("status", AccountApis.watched(catalogue, user.id).contains(film.id) ? 2 : wants ? 1 : 0);
            if (wants) {
                index.put("index", film.wantCount);
            }
            return both(index);
        });
        // the seat map's skin for a film: the catalogue holds none (a skin is a zip of pictures that the app fetches)
        gateway.register("mtop.film.MtopIndependentSkinsAPI.querySkins", (data, catalogue) -> {
            knownFilm(catalogue, data.getString("bizId"));
            return both(new JSONObject());
        });
    }

    // ---- cinemas and schedules ----

    static void cinemas(LocalGateway gateway) {
        // a city's cinemas a page at a time; with a film, those that show it; nearest first when the caller's point is known
        gateway.register("mtop.film.MtopCinemaAPI.getCinemaListInPage", (data, catalogue, user) -> {
            String cityCode = data.getString("cityCode");
            if (cityCode == null || catalogue.city(cityCode) == null) {
                throw new LocalGateway.Refusal(2, "城市不存在");
            }
            String filmId = blankToNull(data.getString("showId"));
            List<Catalogue.Cinema> found = new ArrayList<Catalogue.Cinema>();
            for (Catalogue.Cinema cinema : catalogue.cinemas) {
                if (cinema.cityCode.equals(cityCode) && !openSchedules(catalogue, cinema.id, filmId).isEmpty()) {
                    found.add(cinema);
                }
            }
            nearestFirst(catalogue, found, data);
            JSONArray cinemas = new JSONArray();
            for (Catalogue.Cinema cinema : page(found, data.getIntValue("pageIndex"), data.getIntValue("pageSize"))) {
                cinemas.add(cinemaRow(catalogue, cinema, filmId, data, user));
            }
            JSONObject result = new JSONObject();
            result.put("cinemas", cinemas);
            if (filmId != null && film(catalogue, filmId) != null) {
                result.put("show", CatalogueApis.show(film(catalogue, filmId), cityCode));
            }
            return both(result);
        });
        // a city's cinemas whose name or address holds the keyword (and that show the film, when given)
        gateway.register("mtop.film.MtopSearchAPI.searchCinemas", (data, catalogue, user) -> {
            String cityCode = data.getString("cityCode");
            if (cityCode == null || catalogue.city(cityCode) == null) {
                throw new LocalGateway.Refusal(2, "城市不存在");
            }
            String keyword = data.getString("keyword") == null ? "" : data.getString("keyword").trim();
            String filmId = blankToNull(data.getString("showId"));
            List<Catalogue.Cinema> found = new ArrayList<Catalogue.Cinema>();
            for (Catalogue.Cinema cinema : catalogue.cinemas) {
                if (cinema.cityCode.equals(cityCode) && !keyword.isEmpty() && (cinema.name.contains(keyword) || cinema.address.contains(keyword))
                        && (filmId == null || !openSchedules(catalogue, cinema.id, filmId).isEmpty())) {
                    found.add(cinema);
                }
            }
            nearestFirst(catalogue, found, data);
            JSONArray cinemas = new JSONArray();
            for (Catalogue.Cinema cinema : page(found, data.getIntValue("pageIndex"), data.getIntValue("pageSize"))) {
                cinemas.add(cinemaRow(catalogue, cinema, filmId, data, user));
            }
            JSONObject result = new JSONObject();
            result.put("cinemas", cinemas);
            return both(result);
        });
        // a city's cinemas as the older lists read them (CinemaMap: mtopCinemas and their total)
        gateway.register("mtop.film.MtopCinemaAPI.getCinemaList", (data, catalogue, user) -> {
            String cityCode = data.getString("cityCode");
            if (cityCode == null || catalogue.city(cityCode) == null) {
                throw new LocalGateway.Refusal(2, "城市不存在");
            }
            String filmId = blankToNull(data.getString("showId"));
            List<Catalogue.Cinema> found = new ArrayList<Catalogue.Cinema>();
            for (Catalogue.Cinema cinema : catalogue.cinemas) {
                if (cinema.cityCode.equals(cityCode) && (filmId == null || !openSchedules(catalogue, cinema.id, filmId).isEmpty())) {
                    found.add(cinema);
                }
            }
            nearestFirst(catalogue, found, data);
            JSONArray cinemas = new JSONArray();
            for (Catalogue.Cinema cinema : page(found, data.getIntValue("pageIndex"), data.getIntValue("pageSize"))) {
                cinemas.add(cinemaMo(catalogue, cinema, user));
            }
            JSONObject map = new JSONObject();
            map.put("mtopCinemas", cinemas);
            map.put("totalCount", found.size());
            return both(map);
        });
        // one cinema's details
        gateway.register("mtop.film.MtopCinemaAPI.getCinemaById", (data, catalogue, user) -> {
            Catalogue.Cinema cinema = catalogue.cinema(data.getString("cinemaid"));
            if (cinema == null) {
                throw new LocalGateway.Refusal(2, "影院不存在");
            }
            return both(cinemaMo(catalogue, cinema, user));
        });
        // the user keeps a cinema among the favourites, or takes it out
        gateway.registerSignedIn("mtop.film.MtopUserAPI.addUserCinema", (data, catalogue, user) -> {
            Catalogue.Cinema cinema = catalogue.cinema(data.getString("cinemaId"));
            if (cinema == null) {
                throw new LocalGateway.Refusal(2, "影院不存在");
            }
            catalogue.favouriteCinemas.computeIfAbsent(user.id, k -> new LinkedHashSet<String>()).add(cinema.id);
            return true;
        });
        gateway.registerSignedIn("mtop.film.MtopUserAPI.removeUserCinema", (data, catalogue, user) -> {
            Set<String> kept = catalogue.favouriteCinemas.get(user.id);
            return kept != null && kept.remove(data.getString("cinemaId"));
        });
        // one cinema's films and their schedules, day by day from today
        gateway.register("mtop.film.MtopScheduleAPI.getNewCinemaSchedules", (data, catalogue, user) -> {
            Catalogue.Cinema cinema = catalogue.cinema(data.getString("cinemaId"));
            if (cinema == null) {
                throw new LocalGateway.Refusal(2, "影院不存在");
            }
            JSONObject cinemaVo = new JSONObject();
            cinemaVo.put("cinemaId", cinema.id);
            cinemaVo.put("cinemaName", cinema.name);
            cinemaVo.put("address", cinema.address);
            Ticketing.Place place = catalogue.places.get(cinema.id);
            cinemaVo.put("phoneList", Arrays.asList(place.phone));
            cinemaVo.put("latitude", String.valueOf(place.latitude));
            cinemaVo.put("longitude", String.valueOf(place.longitude));
            List<Catalogue.Schedule> open = openSchedules(catalogue, cinema.id, null);
            cinemaVo.put("scheduleCount", open.size());
            cinemaVo.put("alwaysGo", favourite(catalogue, user, cinema.id));
            JSONArray shows = new JSONArray();
            JSONObject byFilm = new JSONObject(true);
            String wanted = blankToNull(data.getString("showId"));
            for (Catalogue.Film film : catalogue.films) {
                List<Catalogue.Schedule> ofFilm = openSchedules(catalogue, cinema.id, film.id);
                if (ofFilm.isEmpty()) {
                    continue;
                }
                JSONObject show = new JSONObject();
                show.put("showId", film.id);
                show.put("showName", film.name);
                show.put("type", film.type);
                show.put("duration", film.duration);
                show.put("remark", film.remark);
                show.put("wantCount", film.wantCount);
                show.put("openTime", day(film.openDay));
                show.put("leadingRole", leadingRoles(catalogue, film.id));
                show.put("selected", film.id.equals(wanted));
                shows.add(show);
                Map<Long, JSONArray> days = new LinkedHashMap<Long, JSONArray>();
                for (Catalogue.Schedule schedule : ofFilm) {
                    long midnight = midnight(schedule.showTime);
                    days.computeIfAbsent(midnight, k -> new JSONArray()).add(scheduleVo(catalogue, schedule));
                }
                JSONArray dayList = new JSONArray();
                for (Map.Entry<Long, JSONArray> day : days.entrySet()) {
                    JSONObject oneDay = new JSONObject();
                    oneDay.put("date", day.getKey());
                    oneDay.put("dateDesc", dateDesc(catalogue, day.getKey()));
                    oneDay.put("scheduleCount", day.getValue().size());
                    oneDay.put("scheduleVos", day.getValue());
                    dayList.add(oneDay);
                }
                byFilm.put(film.id, dayList);
            }
            if (shows.isEmpty()) {
                throw new LocalGateway.Refusal(3, "该影院暂无排期");
            }
            JSONObject page = new JSONObject();
            page.put("cinemaVo", cinemaVo);
            page.put("showVos", shows);
            page.put("showScheduleMap", byFilm);
            return both(page);
        });
        // the goods a cinema sells, shown under its schedule
        gateway.register("mtop.film.MtopScheduleAPI.getCinemaSales", (data, catalogue, user) -> {
            Catalogue.Cinema cinema = catalogue.cinema(data.getString("cinemaId"));
            if (cinema == null) {
                throw new LocalGateway.Refusal(2, "影院不存在");
            }
            JSONArray sales = new JSONArray();
            Integer min = null;
            for (Ticketing.Goods goods : catalogue.goods) {
                if (goods.cinemaId.equals(cinema.id)) {
                    sales.add(goods(goods));
                    min = min == null ? goods.priceCents : Math.min(min, goods.priceCents);
                }
            }
            JSONObject item = new JSONObject();
            item.put("saleList", sales);
            item.put("saleCount", String.valueOf(sales.size()));
            item.put("minSalePrice", min);
            item.put("hasMore", "0");
            return both(item);
        });
    }

    // ---- seats ----

    static void seats(LocalGateway gateway) {
        // a schedule's hall: its seats, those taken (sold, locked or ordered) marked, and the price of each chosen seat
        gateway.registerSignedIn("mtop.film.MtopSeatAPI.getScheduleSeat", (data, catalogue, user) -> {
            Catalogue.Schedule schedule = schedule(catalogue, data.getString("scheduleId"));
            Catalogue.Cinema cinema = catalogue.cinema(schedule.cinemaId);
            Set<String> taken = taken(catalogue, schedule.id, System.currentTimeMillis());
            JSONArray seats = new JSONArray();
            for (int row = 1; row <= Ticketing.ROWS; row++) {
                for (int column = 1; column <= Ticketing.COLUMNS; column++) {
                    String id = Ticketing.seatId(row, column);
                    JSONObject seat = new JSONObject();
                    seat.put("extId", id);
                    seat.put("name", Ticketing.seatName(id));
                    seat.put("rowName", String.valueOf(row));
                    seat.put("row", row);
                    seat.put("column", column);
                    seat.put("flag", 0);
                    seat.put("status", taken.contains(id) ? 0 : 1);
                    seats.add(seat);
                }
            }
            JSONObject section = new JSONObject();
            section.put("sectionId", "01");
            section.put("sectionName", "普通区");
            section.put("minRow", 1);
            section.put("maxRow", Ticketing.ROWS);
            section.put("minColumn", 1);
            section.put("maxColumn", Ticketing.COLUMNS);
            section.put("seats", seats);
            JSONObject hall = new JSONObject();
            hall.put("seatCount", Ticketing.ROWS * Ticketing.COLUMNS);
            hall.put("soldCount", taken.size());
            hall.put("sectionSeatMapList", new JSONArray(Arrays.<Object>asList(section)));
            JSONArray prices = new JSONArray();
            for (int i = 0; i < Ticketing.MAX_SEATS; i++) {
                JSONObject price = new JSONObject();
                price.put("oriPrice", schedule.priceCents);
                price.put("promotionPrice", schedule.priceCents);
                prices.add(price);
            }
            JSONObject limit = new JSONObject();
            limit.put("maxSeatCount", Ticketing.MAX_SEATS);
            limit.put("minSeatCount", 1);
            limit.put("allowedSingleSeat", 1);
            JSONObject cinemaMo = new JSONObject();
            cinemaMo.put("id", cinema.id);
            cinemaMo.put("cinemaName", cinema.name);
            cinemaMo.put("address", cinema.address);
            JSONObject page = new JSONObject();
            page.put("cinema", cinemaMo);
            page.put("schedule", seatSchedule(catalogue, schedule));
            page.put("hallSeatMap", hall);
            page.put("priceList", prices);
            page.put("seatLimitInfo", limit);
            page.put("cityCode", cinema.cityCode);
            page.put("cityName", catalogue.city(cinema.cityCode).name);
            return both(page);
        });
        // the seats of a schedule that are taken now
        gateway.register("mtop.film.MtopSeatAPI.getSoldSeatMapByScheduleId", (data, catalogue, user) -> {
            Catalogue.Schedule schedule = schedule(catalogue, data.getString("scheduleid"));
            JSONObject sold = new JSONObject();
            sold.put("soldSeats", new ArrayList<String>(taken(catalogue, schedule.id, System.currentTimeMillis())));
            return both(sold);
        });
        // before locking: the seats the user holds locked and the orders left unpaid
        gateway.registerSignedIn("mtop.film.MtopSeatAPI.getOrderingSeatsCheck", (data, catalogue, user) -> {
            long now = System.currentTimeMillis();
            JSONArray locked = new JSONArray();
            int seatCount = 0;
            for (Ticketing.Lock lock : catalogue.locks.values()) {
                if (lock.userId.equals(user.id) && lock.live(now)) {
                    locked.add(lockAnswer(catalogue, lock));
                    seatCount += lock.seatIds.size();
                }
            }
            JSONArray unpaid = new JSONArray();
            for (Catalogue.Order order : catalogue.orders) {
                if (order.userId.equals(user.id) && order.state == Catalogue.Order.UNPAID) {
                    JSONObject row = new JSONObject();
                    row.put("tbOrderId", order.id);
                    unpaid.add(row);
                }
            }
            JSONObject check = new JSONObject();
            check.put("allowedLockingSeatSize", Ticketing.MAX_SEATS);
            check.put("currentLockingSeatSize", seatCount);
            check.put("seatsLocked", locked);
            check.put("currentPayingOrderSize", unpaid.size());
            check.put("unPayOrders", unpaid);
            return both(check);
        });
        // locks the chosen seats for the user: each must be a free seat of the hall, and the schedule still on sale
        gateway.registerSignedIn("mtop.film.MtopSeatAPI.asyLockSeat", (data, catalogue, user) -> {
            Catalogue.Schedule schedule = schedule(catalogue, data.getString("scheduleId"));
            long now = System.currentTimeMillis();
            if (schedule.showTime <= now) {
                throw new LocalGateway.Refusal(6101, "该场次已停止售票");
            }
            String ids = data.getString("seatIDs");
            List<String> seatIds = new ArrayList<String>();
            for (String id : ids == null ? new String[0] : ids.split("[|,]")) {
                if (!id.trim().isEmpty()) {
                    seatIds.add(id.trim());
                }
            }
            if (seatIds.isEmpty()) {
                throw new LocalGateway.Refusal(6102, "请选择座位");
            }
            // a new lock of the same apply key takes the place of the old one
            String oldKey = blankToNull(data.getString("applyKey"));
            Ticketing.Lock old = oldKey == null ? null : catalogue.locks.get(oldKey);
            if (old != null && old.userId.equals(user.id)) {
                catalogue.locks.remove(oldKey);
            }
            int held = 0;
            for (Ticketing.Lock lock : catalogue.locks.values()) {
                if (lock.userId.equals(user.id) && lock.live(now)) {
                    held += lock.seatIds.size();
                }
            }
            if (held + seatIds.size() > Ticketing.MAX_SEATS || new LinkedHashSet<String>(seatIds).size() != seatIds.size()) {
                if (old != null && old.userId.equals(user.id)) {
                    catalogue.locks.put(oldKey, old);
                }
                throw new LocalGateway.Refusal(55007, "最多可选" + Ticketing.MAX_SEATS + "个座位");
            }
            Set<String> taken = taken(catalogue, schedule.id, now);
            for (String id : seatIds) {
                if (id.length() != 4 || !id.matches("\\d{4}") || Ticketing.row(id) < 1 || Ticketing.row(id) > Ticketing.ROWS
                        || Ticketing.column(id) < 1 || Ticketing.column(id) > Ticketing.COLUMNS || taken.contains(id)) {
                    if (old != null && old.userId.equals(user.id)) {
                        catalogue.locks.put(oldKey, old);
                    }
                    throw new LocalGateway.Refusal(6201, "座位已被占用，请重新选座");
                }
            }
            String applyKey = "L" + (1001 + catalogue.locks.size() + catalogue.orders.size()) + "-" + user.id;
            while (catalogue.locks.containsKey(applyKey)) {
                applyKey = applyKey + "x";
            }
            Ticketing.Lock lock = new Ticketing.Lock(applyKey, user.id, schedule.id, seatIds, now);
            catalogue.locks.put(applyKey, lock);
            return both(lockAnswer(catalogue, lock));
        });
        // ends the user's locks of the given apply keys: their seats are free again
        gateway.registerSignedIn("mtop.film.MtopSeatAPI.unlockAllSeats", (data, catalogue, user) -> {
            String keys = data.getString("lockSeatApplyKeys");
            JSONArray done = new JSONArray();
            for (String key : keys == null ? new String[0] : keys.split(",")) {
                Ticketing.Lock lock = catalogue.locks.get(key.trim());
                boolean mine = lock != null && lock.userId.equals(user.id);
                if (mine) {
                    catalogue.locks.remove(key.trim());
                }
                done.add(mine);
            }
            return done;
        });
    }

    // ---- orders and payment ----

    static void orders(LocalGateway gateway) {
        // the order page's solution for the user's locked seats: the show, the seats and the price from the schedule, the phone
        gateway.registerSignedIn("mtop.film.mtopmarketingapi.cacpaymentsolution", (data, catalogue, user) -> {
            Ticketing.Lock lock = liveLock(catalogue, user, data.getString("lockSeatApplyKey"), data.getString("scheduleId"));
            Catalogue.Schedule schedule = schedule(catalogue, lock.scheduleId);
            Catalogue.Film film = film(catalogue, schedule.filmId);
            Catalogue.Cinema cinema = catalogue.cinema(schedule.cinemaId);
            int total = schedule.priceCents * lock.seatIds.size();
            JSONObject show = new JSONObject();
            show.put("showId", film.id);
            show.put("showName", film.name);
            show.put("showVersion", "国语 2D");
            show.put("showDuration", (int) film.duration);
            show.put("showDate", Catalogue.dateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(schedule.showTime));
            show.put("cinemaId", cinema.id);
            show.put("cinemaName", cinema.name);
            show.put("cinemaAddress", cinema.address);
            show.put("hallName", schedule.hall);
            List<String> names = new ArrayList<String>();
            for (String id : lock.seatIds) {
                names.add(Ticketing.seatName(id));
            }
            JSONObject seats = new JSONObject();
            seats.put("seatInfo", String.join(",", names));
            seats.put("seatIds", String.join("|", lock.seatIds));
            seats.put("seatCount", lock.seatIds.size());
            seats.put("lockTime", lock.time / 1000); // seconds, as the order page counts down
            seats.put("timestamp", System.currentTimeMillis() / 1000);
            seats.put("defaultLockSecond", (int) (Ticketing.LOCK_MILLIS / 1000));
            JSONObject bar = new JSONObject();
            bar.put("confirmAmout", total);
            bar.put("payTypeDesc", "合计");
            JSONObject pay = new JSONObject();
            pay.put("payOptionType", "alipay");
            pay.put("payOptionName", "支付宝");
            pay.put("selected", true);
            JSONObject ordering = new JSONObject();
            ordering.put("totalPrice", total);
            JSONObject solution = new JSONObject();
            solution.put("showSeatItem", show);
            solution.put("seatLocked", seats);
            solution.put("displayTotalTicketOriPrice", total);
            solution.put("displayTotalPrice", total);
            solution.put("displayTotalSeatPrice", total);
            solution.put("confirmBarInfo", bar);
            solution.put("payToolVOList", new JSONArray(Arrays.<Object>asList(pay)));
            solution.put("ordering", ordering);
            // the phone the order goes to: the profile's, else none and the page asks the user for one
            JSONObject phone = new JSONObject();
            phone.put("title", "手机号");
            phone.put("phone", catalogue.profile(user.id).phone);
            solution.put("userPhone", phone);
            return both(solution);
        });
        // orders the user's locked seats: an unpaid order of those seats, priced from the schedule; the lock ends
        gateway.registerSignedIn("mtop.film.MtopOrderAPI.ordering", (data, catalogue, user) -> {
            Ticketing.Lock lock = liveLock(catalogue, user, data.getString("lockSeatApplyKey"), data.getString("scheduleId"));
            Catalogue.Schedule schedule = schedule(catalogue, lock.scheduleId);
            int total = schedule.priceCents * lock.seatIds.size();
            if (data.containsKey("totalPrice") && data.getLongValue("totalPrice") != total) {
                throw new LocalGateway.Refusal(55001, "订单金额有变化，请重新下单");
            }
            List<String> names = new ArrayList<String>();
            for (String id : lock.seatIds) {
                names.add(Ticketing.seatName(id));
            }
            Catalogue.Order order = new Catalogue.Order(String.valueOf(900000001L + catalogue.orders.size()), user.id, schedule.id,
                    names, total, System.currentTimeMillis());
            catalogue.orders.add(order);
            catalogue.locks.remove(lock.applyKey);
            JSONObject payment = new JSONObject();
            payment.put("payOptionType", "alipay");
            payment.put("quickPayment", payString(order.id, total));
            JSONObject answer = new JSONObject();
            answer.put("tbOrderId", order.id);
            answer.put("status", "SUCCESS");
            answer.put("tradePrice", total);
            answer.put("applyKey", lock.applyKey);
            answer.put("paymentInfo", payment);
            answer.put("quickPayment", payment.getString("quickPayment"));
            return both(answer);
        });
        // the ways to pay an unpaid order of the user: the wallet alone
        gateway.registerSignedIn("mtop.film.MtopCashierConsultAPI.postCashierConsult", (data, catalogue, user) ->
                both(payOptions(catalogue, unpaidOrder(catalogue, user, data.getString("tbOrderId")), null)));
        gateway.registerSignedIn("mtop.film.MtopCashierConsultAPI.selectPayOption", (data, catalogue, user) ->
                both(payOptions(catalogue, unpaidOrder(catalogue, user, data.getString("tbOrderId")), data.getString("selectedPayOptionType"))));
        // the wallet's payment order for an unpaid order: what the wallet is handed (it answers whether the user paid)
        gateway.registerSignedIn("mtop.film.MtopCashierConsultAPI.postStandardPay", (data, catalogue, user) -> {
            Catalogue.Order order = unpaidOrder(catalogue, user, data.getString("tbOrderId"));
            String type = data.getString("selectedPayOptionType");
            if (type != null && !"alipay".equals(type)) {
                throw new LocalGateway.Refusal(3, "暂不支持此支付方式");
            }
            JSONObject payment = new JSONObject();
            payment.put("payOptionType", "alipay");
            payment.put("quickPayment", payString(order.id, order.priceCents));
            return both(payment);
        });
    }

    // ---- goods (snacks) ----

    static void goods(LocalGateway gateway) {
        // a cinema's goods, with the counts the user has chosen ("saleInfos": goods id:count, comma between)
        gateway.registerSignedIn("mtop.film.MtopSaleAPI.getCinemaSale", (data, catalogue, user) -> {
            Catalogue.Cinema cinema = knownCinema(catalogue, data.getString("cinemaId"));
            Map<String, Integer> chosen = chosenGoods(catalogue, cinema, data.getString("saleInfos"));
            JSONObject list = new JSONObject();
            list.put("saleList", goodsList(catalogue, cinema, chosen, false));
            list.put("saleCount", count(chosen));
            list.put("saleInfos", saleInfos(chosen));
            list.put("totalPrice", price(catalogue, chosen));
            list.put("maxSaleLimit", MAX_GOODS);
            return both(list);
        });
        // the goods order page's solution: the chosen goods, their price and the ways to pay
        gateway.registerSignedIn("mtop.film.MtopSaleAPI.salePaymentSolution", (data, catalogue, user) -> {
            Catalogue.Cinema cinema = knownCinema(catalogue, data.getString("cinemaId"));
            Map<String, Integer> chosen = chosenGoods(catalogue, cinema, data.getString("saleInfos"));
            if (chosen.isEmpty()) {
                throw new LocalGateway.Refusal(3, "请选择商品");
            }
            JSONObject pay = new JSONObject();
            pay.put("payOptionType", "alipay");
            pay.put("payOptionName", "支付宝");
            pay.put("selected", true);
            JSONObject solution = new JSONObject();
            solution.put("saleList", goodsList(catalogue, cinema, chosen, true));
            solution.put("payToolVOList", new JSONArray(Arrays.<Object>asList(pay)));
            solution.put("confirmAmount", price(catalogue, chosen));
            solution.put("displayTotalAmount", price(catalogue, chosen));
            solution.put("maxSaleLimit", MAX_GOODS);
            return both(solution);
        });
        // orders the chosen goods: an unpaid goods order priced from the cinema's goods
        gateway.registerSignedIn("mtop.film.MtopSaleAPI.createSaleOrder", (data, catalogue, user) -> {
            Catalogue.Cinema cinema = knownCinema(catalogue, data.getString("cinemaId"));
            Map<String, Integer> chosen = chosenGoods(catalogue, cinema, data.getString("saleInfos"));
            if (chosen.isEmpty()) {
                throw new LocalGateway.Refusal(3, "请选择商品");
            }
            int total = price(catalogue, chosen);
            if (data.containsKey("totalPrice") && data.getIntValue("totalPrice") != total) {
                throw new LocalGateway.Refusal(55001, "订单金额有变化，请重新下单");
            }
            Ticketing.GoodsOrder order = new Ticketing.GoodsOrder(String.valueOf(700000001L + catalogue.goodsOrders.size()), user.id,
                    cinema.id, chosen, total, System.currentTimeMillis());
            catalogue.goodsOrders.add(order);
            JSONObject payment = new JSONObject();
            payment.put("payOptionType", "alipay");
            payment.put("quickPayment", payString(order.id, total));
            JSONObject answer = new JSONObject();
            answer.put("tbOrderId", order.id);
            answer.put("status", "SUCCESS");
            answer.put("tradePrice", total);
            answer.put("paymentInfo", payment);
            answer.put("quickPayment", payment.getString("quickPayment"));
            return both(answer);
        });
        // a goods order of the user, as its detail and pay result pages show it
        gateway.registerSignedIn("mtop.film.MtopOrderAPI.getSaleOrderDetail", (data, catalogue, user) ->
                both(goodsOrderDetail(catalogue, goodsOrder(catalogue, user, data.getString("tbOrderId")))));
        // the user closes an unpaid goods order
        gateway.registerSignedIn("mtop.film.MtopSaleAPI.closeUnpaySaleOrder", (data, catalogue, user) -> {
            Ticketing.GoodsOrder order = goodsOrder(catalogue, user, data.getString("orderId"));
            if (order.state != Catalogue.Order.UNPAID) {
                throw new LocalGateway.Refusal(4, "订单已支付或已关闭");
            }
            order.state = Catalogue.Order.CLOSED;
            return true;
        });
    }

    /** Most goods of one kind in one order. */
    static final int MAX_GOODS = 5;

    static Catalogue.Cinema knownCinema(Catalogue catalogue, String id) throws LocalGateway.Refusal {
        Catalogue.Cinema cinema = catalogue.cinema(id);
        if (cinema == null) {
            throw new LocalGateway.Refusal(2, "影院不存在");
        }
        return cinema;
    }

    /** The goods of the cinema that "id:count,..." names, with their counts; refused when it names another's or too many. */
    static Map<String, Integer> chosenGoods(Catalogue catalogue, Catalogue.Cinema cinema, String saleInfos) throws LocalGateway.Refusal {
        Map<String, Integer> chosen = new LinkedHashMap<String, Integer>();
        for (String item : saleInfos == null ? new String[0] : saleInfos.split(",")) {
            String[] pair = item.trim().split(":");
            if (pair.length != 2 || pair[0].isEmpty()) {
                continue;
            }
            Ticketing.Goods goods = null;
            for (Ticketing.Goods g : catalogue.goods) {
                if (g.id.equals(pair[0]) && g.cinemaId.equals(cinema.id)) {
                    goods = g;
                }
            }
            int count;
            try {
                count = Integer.parseInt(pair[1].trim());
            } catch (NumberFormatException e) {
                count = -1;
            }
            if (goods == null || count < 0 || count > MAX_GOODS) {
                throw new LocalGateway.Refusal(3, "商品已下架或数量有误");
            }
            if (count > 0) {
                chosen.put(goods.id, count);
            }
        }
        return chosen;
    }

    static int count(Map<String, Integer> chosen) {
        int n = 0;
        for (int c : chosen.values()) {
            n += c;
        }
        return n;
    }

    static int price(Catalogue catalogue, Map<String, Integer> chosen) {
        int cents = 0;
        for (Ticketing.Goods goods : catalogue.goods) {
            if (chosen.containsKey(goods.id)) {
                cents += goods.priceCents * chosen.get(goods.id);
            }
        }
        return cents;
    }

    static String saleInfos(Map<String, Integer> chosen) {
        List<String> items = new ArrayList<String>();
        for (Map.Entry<String, Integer> item : chosen.entrySet()) {
            items.add(item.getKey() + ":" + item.getValue());
        }
        return String.join(",", items);
    }

    /** The cinema's goods (only the chosen ones, when asked), each with its chosen count. */
    static JSONArray goodsList(Catalogue catalogue, Catalogue.Cinema cinema, Map<String, Integer> chosen, boolean chosenOnly) {
        JSONArray list = new JSONArray();
        int index = 1;
        for (Ticketing.Goods goods : catalogue.goods) {
            if (goods.cinemaId.equals(cinema.id) && (!chosenOnly || chosen.containsKey(goods.id))) {
                JSONObject sale = goods(goods);
                sale.put("count", chosen.getOrDefault(goods.id, 0));
                sale.put("index", index++);
                list.add(sale);
            }
        }
        return list;
    }

    static Ticketing.GoodsOrder goodsOrder(Catalogue catalogue, Catalogue.User user, String id) throws LocalGateway.Refusal {
        for (Ticketing.GoodsOrder order : catalogue.goodsOrders) {
            if (order.id.equals(id) && order.userId.equals(user.id)) {
                return order;
            }
        }
        throw new LocalGateway.Refusal(2, "订单不存在");
    }

    /** A goods order as its pages read it (SaleGoodsDetailMo): the cinema, each goods with its count, the status and price. */
    static JSONObject goodsOrderDetail(Catalogue catalogue, Ticketing.GoodsOrder order) {
        Catalogue.Cinema cinema = catalogue.cinema(order.cinemaId);
        String status = order.state == Catalogue.Order.UNPAID ? "UN_PAY" : order.state == Catalogue.Order.PAID ? "TRADE_SUCCESS"
                : order.state == Catalogue.Order.REFUNDED ? "REFUNDED" : "CLOSED";
        JSONObject detail = new JSONObject();
        detail.put("tbOrderId", order.id);
        detail.put("saleStatus", status);
        detail.put("saleStatusTitle", order.state == Catalogue.Order.UNPAID ? "待付款" : order.state == Catalogue.Order.PAID ? "购买成功"
                : order.state == Catalogue.Order.REFUNDED ? "已退款" : "交易关闭");
        JSONObject cinemaItem = new JSONObject();
        cinemaItem.put("cinemaId", cinema.id);
        cinemaItem.put("cinemaName", cinema.name);
        cinemaItem.put("address", cinema.address);
        detail.put("cinemaItem", cinemaItem);
        JSONArray items = new JSONArray();
        List<String> names = new ArrayList<String>();
        for (Ticketing.Goods goods : catalogue.goods) {
            Integer count = order.items.get(goods.id);
            for (int i = 0; count != null && i < count; i++) { // one entry a unit, as each is exchanged on its own
                JSONObject item = new JSONObject();
                item.put("tbOrderId", order.id);
                item.put("saleStatus", status);
                item.put("saleId", goods.id);
                item.put("saleContent", goods.name);
                item.put("amount", goods.priceCents);
                items.add(item);
            }
            if (count != null) {
                names.add(goods.name + " x" + count);
            }
        }
        detail.put("saleOrderDetailList", items);
        detail.put("buyResultSaleTitle", String.join("，", names));
        detail.put("nowTime", System.currentTimeMillis() / 1000);
        detail.put("payEndTime", order.createTime / 1000 + 15 * 60);
        if (order.state == Catalogue.Order.UNPAID) {
            detail.put("quickPayment", payString(order.id, order.priceCents));
        }
        return detail;
    }

    /** The user's live lock of the apply key (and schedule, when given), or the refusal the order page shows. */
    static Ticketing.Lock liveLock(Catalogue catalogue, Catalogue.User user, String applyKey, String scheduleId) throws LocalGateway.Refusal {
        Ticketing.Lock lock = applyKey == null ? null : catalogue.locks.get(applyKey);
        if (lock == null || !lock.userId.equals(user.id) || !lock.live(System.currentTimeMillis())
                || (blankToNull(scheduleId) != null && !lock.scheduleId.equals(scheduleId))) {
            throw new LocalGateway.Refusal(55000, "座位锁定已失效，请重新选座");
        }
        return lock;
    }

    static Catalogue.Order unpaidOrder(Catalogue catalogue, Catalogue.User user, String tbOrderId) throws LocalGateway.Refusal {
        for (Catalogue.Order order : catalogue.orders) {
            if (order.id.equals(tbOrderId) && order.userId.equals(user.id)) {
                if (order.state != Catalogue.Order.UNPAID) {
                    throw new LocalGateway.Refusal(4, "订单已支付或已关闭");
                }
                return order;
            }
        }
        throw new LocalGateway.Refusal(2, "订单不存在");
    }

    static JSONObject payOptions(Catalogue catalogue, Catalogue.Order order, String selected) {
        JSONObject wallet = new JSONObject();
        wallet.put("payOptionType", "alipay");
        wallet.put("payOptionName", "支付宝");
        wallet.put("selected", selected == null || "alipay".equals(selected));
        JSONObject result = new JSONObject();
        result.put("cashierOrderNo", "C" + order.id);
        result.put("actualPayAmount", order.priceCents);
        result.put("payOptionList", new JSONArray(Arrays.<Object>asList(wallet)));
        return result;
    }

    /** What the wallet is handed to pay an order: its id and amount (the wallet stand-in decides the answer). */
    static String payString(String orderId, int cents) {
        return "out_trade_no=\"" + orderId + "\"&total_fee=\"" + String.format(Locale.ROOT, "%.2f", cents / 100.0) + "\"";
    }

    // ---- helpers ----

    /** A copy of the object as the returnValue, and its fields beside it: callers parse either. */
    static LocalGateway.Answer both(JSONObject value) {
        LocalGateway.Answer answer = new LocalGateway.Answer(JSON.parseObject(value.toJSONString()));
        for (Map.Entry<String, Object> field : JSON.parseObject(value.toJSONString()).entrySet()) {
            answer.with(field.getKey(), field.getValue());
        }
        return answer;
    }

    static String blankToNull(String s) {
        return s == null || s.trim().isEmpty() || "0".equals(s.trim()) ? null : s.trim();
    }

    static <T> List<T> page(List<T> all, int pageIndex, int pageSize) {
        if (pageSize <= 0) {
            return all;
        }
        int from = Math.min(all.size(), (Math.max(1, pageIndex) - 1) * pageSize);
        return all.subList(from, Math.min(all.size(), from + pageSize));
    }

    static Catalogue.Film film(Catalogue catalogue, String id) {
        for (Catalogue.Film film : catalogue.films) {
            if (film.id.equals(id)) {
                return film;
            }
        }
        return null;
    }

    static Catalogue.Schedule schedule(Catalogue catalogue, String id) throws LocalGateway.Refusal {
        for (Catalogue.Schedule schedule : catalogue.schedules) {
            if (schedule.id.equals(id)) {
                return schedule;
            }
        }
        throw new LocalGateway.Refusal(2, "场次不存在");
    }

    /** A cinema's schedules (of one film, or all) whose sale has not closed, in time order. */
    static List<Catalogue.Schedule> openSchedules(Catalogue catalogue, String cinemaId, String filmId) {
        long now = System.currentTimeMillis();
        List<Catalogue.Schedule> open = new ArrayList<Catalogue.Schedule>();
        for (Catalogue.Schedule schedule : catalogue.schedules) {
            if (schedule.cinemaId.equals(cinemaId) && (filmId == null || schedule.filmId.equals(filmId)) && schedule.showTime > now) {
                open.add(schedule);
            }
        }
        open.sort((a, b) -> Long.compare(a.showTime, b.showTime));
        return open;
    }

    static Integer minPrice(List<Catalogue.Schedule> schedules) {
        Integer min = null;
        for (Catalogue.Schedule schedule : schedules) {
            min = min == null ? schedule.priceCents : Math.min(min, schedule.priceCents);
        }
        return min;
    }

    /** A cinema as the cinema lists read it (PageCinameMo). */
    static JSONObject cinemaRow(Catalogue catalogue, Catalogue.Cinema cinema, String filmId, JSONObject data, Catalogue.User user) {
        JSONObject row = new JSONObject();
        row.put("cinemaId", Long.parseLong(cinema.id));
        row.put("cinemaName", cinema.name);
        row.put("address", cinema.address);
        Ticketing.Place place = catalogue.places.get(cinema.id);
        row.put("latitude", place.latitude);
        row.put("longitude", place.longitude);
        double latitude = data.getDoubleValue("latitude"), longitude = data.getDoubleValue("longitude");
        if (latitude != 0 || longitude != 0) {
            row.put("distance", distance(catalogue, cinema.id, latitude, longitude));
        }
        List<Catalogue.Schedule> open = openSchedules(catalogue, cinema.id, filmId);
        row.put("minPrice", minPrice(open));
        row.put("scheduleCount", open.size());
        row.put("alwaysGO", favourite(catalogue, user, cinema.id));
        if (filmId != null) {
            row.put("showId", filmId);
            JSONArray times = new JSONArray();
            for (Catalogue.Schedule schedule : open) {
                if (schedule.showTime < catalogue.today + DAY) {
                    times.add(fastSchedule(schedule));
                }
            }
            row.put("schedules", times);
        }
        return row;
    }

    /** A cinema's details (CinemaMo). */
    static JSONObject cinemaMo(Catalogue catalogue, Catalogue.Cinema cinema, Catalogue.User user) {
        Ticketing.Place place = catalogue.places.get(cinema.id);
        JSONObject mo = new JSONObject();
        mo.put("id", cinema.id);
        mo.put("cinemaName", cinema.name);
        mo.put("address", cinema.address);
        mo.put("regionName", place.district);
        mo.put("phone", place.phone);
        JSONObject phone = new JSONObject();
        phone.put("phone", place.phone);
        mo.put("cinemaPhones", new JSONArray(Arrays.<Object>asList(phone)));
        mo.put("latitude", place.latitude);
        mo.put("longitude", place.longitude);
        List<Catalogue.Schedule> open = openSchedules(catalogue, cinema.id, null);
        mo.put("availableScheduleCount", open.size());
        Integer min = minPrice(open);
        mo.put("minSeatPrice", min == null ? -1 : min);
        mo.put("alwaysGO", favourite(catalogue, user, cinema.id));
        return mo;
    }

    static boolean favourite(Catalogue catalogue, Catalogue.User user, String cinemaId) {
        return user != null && catalogue.favouriteCinemas.containsKey(user.id) && catalogue.favouriteCinemas.get(user.id).contains(cinemaId);
    }

    /** Nearest first when the call gives the caller's point; else as the catalogue lists them. */
    static void nearestFirst(Catalogue catalogue, List<Catalogue.Cinema> cinemas, JSONObject data) {
        double latitude = data.getDoubleValue("latitude"), longitude = data.getDoubleValue("longitude");
        if (latitude != 0 || longitude != 0) {
            cinemas.sort((a, b) -> Double.compare(distance(catalogue, a.id, latitude, longitude), distance(catalogue, b.id, latitude, longitude)));
        }
    }

    /** Kilometres from the point to the cinema (flat-earth, fine within a city). */
    static double distance(Catalogue catalogue, String cinemaId, double latitude, double longitude) {
        Ticketing.Place place = catalogue.places.get(cinemaId);
        double dy = (place.latitude - latitude) * 111.0;
        double dx = (place.longitude - longitude) * 111.0 * Math.cos(Math.toRadians(latitude));
        return Math.round(Math.sqrt(dx * dx + dy * dy) * 10) / 10.0;
    }

    /** The seats of a schedule that nobody may lock now: sold, in a live lock, or in an order not closed or refunded. */
    static Set<String> taken(Catalogue catalogue, String scheduleId, long now) {
        Set<String> taken = new LinkedHashSet<String>(catalogue.soldSeats.get(scheduleId));
        for (Ticketing.Lock lock : catalogue.locks.values()) {
            if (lock.scheduleId.equals(scheduleId) && lock.live(now)) {
                taken.addAll(lock.seatIds);
            }
        }
        for (Catalogue.Order order : catalogue.orders) {
            if (order.scheduleId.equals(scheduleId) && (order.state == Catalogue.Order.UNPAID || order.state == Catalogue.Order.PAID)) {
                for (String name : order.seats) {
                    String id = Ticketing.seatIdOf(name);
                    if (id != null) {
                        taken.add(id);
                    }
                }
            }
        }
        return taken;
    }

    static JSONObject lockAnswer(Catalogue catalogue, Ticketing.Lock lock) {
        Catalogue.Schedule schedule = null;
        for (Catalogue.Schedule s : catalogue.schedules) {
            if (s.id.equals(lock.scheduleId)) {
                schedule = s;
            }
        }
        Catalogue.Film film = film(catalogue, schedule.filmId);
        List<String> names = new ArrayList<String>();
        for (String id : lock.seatIds) {
            names.add(Ticketing.seatName(id));
        }
        JSONObject order = new JSONObject();
        order.put("scheduleId", schedule.id);
        order.put("seatInfo", String.join(",", lock.seatIds));
        order.put("seatNames", String.join(",", names));
        order.put("seatCount", lock.seatIds.size());
        JSONObject locked = new JSONObject();
        locked.put("applyKey", lock.applyKey);
        locked.put("status", "SUCCESS");
        locked.put("scheduleId", schedule.id);
        locked.put("seatIds", String.join("|", lock.seatIds));
        locked.put("seatCount", lock.seatIds.size());
        locked.put("orderParam", order);
        locked.put("cinemaName", catalogue.cinema(schedule.cinemaId).name);
        locked.put("hallName", schedule.hall);
        locked.put("showName", film.name);
        locked.put("showTime", time(schedule.showTime));
        locked.put("duration", film.duration);
        locked.put("lockTime", lock.time / 1000); // seconds
        locked.put("timestamp", System.currentTimeMillis() / 1000);
        locked.put("defaultLockSecond", (int) (Ticketing.LOCK_MILLIS / 1000));
        return locked;
    }

    /** A film as the film pages read it (ShowMo): the list entry, its details and the caller's want mark. */
    static JSONObject film(Catalogue catalogue, Catalogue.Film film, String cityCode, Catalogue.User user) {
        JSONObject show = CatalogueApis.show(film, cityCode);
        Ticketing.FilmInfo info = catalogue.filmInfo.get(film.id);
        show.put("openTime", day(film.openDay));
        show.put("showNameEn", info.nameEn);
        show.put("country", info.country);
        show.put("language", info.language);
        show.put("description", info.description);
        show.put("director", director(catalogue, film.id));
        show.put("leadingRole", leadingRoles(catalogue, film.id));
        show.put("soldType", film.openDay > catalogue.today ? "NONE" : "NORMAL");
        boolean wants = user != null && catalogue.wants.containsKey(user.id) && catalogue.wants.get(user.id).contains(film.id);
        show.put("isWant", wants);
        show.put("userShowStatus", wants ? 1 : 0);
        return show;
    }

    static String director(Catalogue catalogue, String filmId) {
        Ticketing.FilmInfo info = catalogue.filmInfo.get(filmId);
        for (int i = 0; info != null && i < info.cast.size(); i++) {
            if ("导演".equals(info.roles.get(i))) {
                return catalogue.artistes.get(info.cast.get(i)).name;
            }
        }
        return null;
    }

    static JSONObject scheduleVo(Catalogue catalogue, Catalogue.Schedule schedule) {
        Catalogue.Film film = film(catalogue, schedule.filmId);
        JSONObject vo = new JSONObject();
        vo.put("scheduleId", schedule.id);
        vo.put("openTime", time(schedule.showTime));
        vo.put("closeTime", time(schedule.showTime + film.duration * 60L * 1000));
        vo.put("tradePrice", schedule.priceCents);
        vo.put("cinemaPrice", schedule.priceCents);
        vo.put("hallName", schedule.hall);
        vo.put("showVersion", "国语 2D");
        vo.put("scheduleCloseTime", schedule.showTime);
        vo.put("sellFlag", taken(catalogue, schedule.id, System.currentTimeMillis()).size() >= Ticketing.ROWS * Ticketing.COLUMNS ? 2 : 0);
        return vo;
    }

    static JSONObject fastSchedule(Catalogue.Schedule schedule) {
        JSONObject vo = new JSONObject();
        vo.put("scheduleId", Long.parseLong(schedule.id));
        vo.put("showTime", schedule.showTime / 1000); // seconds
        vo.put("openTime", time(schedule.showTime));
        vo.put("hallName", schedule.hall);
        vo.put("tradePrice", schedule.priceCents);
        vo.put("showVersion", "国语 2D");
        return vo;
    }

    static JSONObject seatSchedule(Catalogue catalogue, Catalogue.Schedule schedule) {
        Catalogue.Film film = film(catalogue, schedule.filmId);
        Catalogue.Cinema cinema = catalogue.cinema(schedule.cinemaId);
        JSONObject vo = new JSONObject();
        vo.put("scheduleId", schedule.id);
        vo.put("showTime", schedule.showTime / 1000); // seconds, as the seat page reads them
        vo.put("showEndTime", (schedule.showTime + film.duration * 60L * 1000) / 1000);
        vo.put("showName", film.name);
        vo.put("showId", film.id);
        vo.put("cinemaId", cinema.id);
        vo.put("cinemaName", cinema.name);
        vo.put("hallName", schedule.hall);
        vo.put("hallId", schedule.hall);
        vo.put("showVersion", "国语 2D");
        vo.put("scheduleType", 1);
        return vo;
    }

    static JSONObject goods(Ticketing.Goods goods) {
        JSONObject sale = new JSONObject();
        sale.put("id", goods.id);
        sale.put("saleName", goods.name);
        sale.put("description", goods.description);
        sale.put("price", goods.priceCents);
        sale.put("originPrice", goods.priceCents);
        sale.put("stdPrice", goods.priceCents);
        sale.put("count", 0);
        return sale;
    }

    static String leadingRoles(Catalogue catalogue, String filmId) {
        Ticketing.FilmInfo info = catalogue.filmInfo.get(filmId);
        List<String> names = new ArrayList<String>();
        for (int i = 0; info != null && i < info.cast.size(); i++) {
            if (!"导演".equals(info.roles.get(i))) {
                names.add(catalogue.artistes.get(info.cast.get(i)).name);
            }
        }
        return String.join(",", names);
    }

    static long midnight(long time) {
        Calendar day = Calendar.getInstance(Catalogue.ZONE);
        day.setTimeInMillis(time);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTimeInMillis();
    }

    /** 今天, 明天 or 后天 (or the weekday) with the month and day, e.g. 明天12月21日. */
    static String dateDesc(Catalogue catalogue, long midnight) {
        long days = Math.round((midnight - catalogue.today) / (double) DAY);
        String word = days == 0 ? "今天" : days == 1 ? "明天" : days == 2 ? "后天"
                : Catalogue.dateFormat("EEE", Locale.CHINA).format(midnight);
        return word + Catalogue.dateFormat("M月d日", Locale.CHINA).format(midnight);
    }

    static String time(long time) {
        return Catalogue.dateFormat("HH:mm", Locale.ROOT).format(time);
    }

    static String day(long time) {
        return Catalogue.dateFormat("yyyy-MM-dd", Locale.ROOT).format(time);
    }
}
