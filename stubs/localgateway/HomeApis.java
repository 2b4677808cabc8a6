// Stand-in: the apis of the cinema gateway replacement (see LocalGateway) for the home feed, popups, video, live, search, widget and badges,
// computed from its catalogue.
package localgateway;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

class HomeApis {

    static final String PAGES = "mtop.film.life.aristotle.get";
    /** Where the videos' files are named to be (the players here fetch nothing). */
    static final String VIDEO_HOST = "https://video.example.com/";

    static void registerAll(LocalGateway gateway) {
        // the home's config for a city: its one page tab (the recommend page) and the search box's hint words (the films showing)
        gateway.register("mtop.film.MtopIntegrationAPI.homeConfig", (data, catalogue) -> {
            String cityCode = city(data.getString("cityCode"), catalogue);
            JSONObject config = new JSONObject();
            JSONArray tabs = new JSONArray();
            tabs.add(new JSONObject().fluentPut("id", 1).fluentPut("type", 3).fluentPut("name", "推荐").fluentPut("backgroundColor", "#FFFFFF"));
            config.put("topTab", tabs);
            JSONArray shades = new JSONArray();
            for (Catalogue.Film film : catalogue.filmsShowingIn(cityCode)) {
                shades.add(new JSONObject().fluentPut("id", film.id).fluentPut("keyword", film.name));
            }
            config.put("searchShadeList", shades);
            return config;
        });
        // the home's recommend page (tpp_home) in the city: one module, a component a block (its header: title, the
        // count and a link to all), the block's films as its items
        gateway.registerPattern(PAGES, "tpp_home", (data, catalogue, user) -> {
            String cityCode = city(args(data).getString("comboCityId"), catalogue);
            JSONArray components = new JSONArray();
            for (HomeData.Block block : catalogue.homeBlocks) {
                List<Catalogue.Film> films = block.kind == HomeData.Block.SHOWING
                        ? catalogue.filmsShowingIn(cityCode) : comingFilms(catalogue);
                if (films.isEmpty()) {
                    continue;
                }
                JSONArray items = new JSONArray();
                for (Catalogue.Film film : films) {
                    items.add(node(block.kind == HomeData.Block.SHOWING ? 5006 : 5007, CatalogueApis.show(film, cityCode)));
                }
                JSONObject header = new JSONObject().fluentPut("title", block.title).fluentPut("subTitle", films.size() + "部影片");
                JSONObject more = new JSONObject().fluentPut("actionType", 1).fluentPut("actionUrl", block.moreUrl);
                header.put("keywords", new JSONArray().fluentAdd(new JSONObject().fluentPut("text", "全部").fluentPut("action", more)
                        .fluentPut("showIndicator", "true")));
                components.add(node(5050, header).fluentPut("nodes", items));
            }
            JSONArray modules = new JSONArray();
            modules.add(node(1, new JSONObject().fluentPut("nodeId", "home")).fluentPut("nodes", components));
            return new LocalGateway.Answer(null).with("nodes", modules);
        });
        registerVideos(gateway);
        registerCombos(gateway);
        registerSearch(gateway);
        registerSearchRanks(gateway);
        registerLive(gateway);
        registerAccountBits(gateway);
        registerLotteries(gateway);
        registerPopups(gateway);
        registerVideoMarksAndPacks(gateway);
    }

    // ---- a video's like mark, the quick-look video by id, the pages' red packets, the want animations ----

    static void registerVideoMarksAndPacks(LocalGateway gateway) {
        // whether the user likes a video (type 7 a trailer, 9 a short video, 10 a long one; fid the video) and its likes
        gateway.registerSignedIn("mtop.film.mtopmindapi.queryfavorstatus", (data, catalogue, user) -> {
            HomeData.Video video = video(catalogue, data.getString("fid"));
            return new JSONObject().fluentPut("success", true).fluentPut("favored", video.favoredBy.contains(user.id))
                    .fluentPut("count", video.favorCount + video.favoredBy.size());
        });
        // the videos named ("1,2,3"), in that order; ids the catalogue does not hold are left out
        gateway.register("mtop.film.MtopContentAPI.queryQuickLookVideoByVideoIds", (data, catalogue) -> {
            JSONArray videos = new JSONArray();
            for (String id : (data.getString("videoIds") == null ? "" : data.getString("videoIds")).split(",")) {
                for (HomeData.Video video : catalogue.videos) {
                    if (video.id.equals(id.trim())) {
                        videos.add(video(video, catalogue));
                    }
                }
            }
            return new JSONObject().fluentPut("relatedVideos", videos);
        });
        // the red packet that a page (the film list, a film, its cinemas) hands the user: the catalogue's red packets
        // are the home's popups, so a page's packet draws nothing (no rewards, which no page shows)
        gateway.registerSignedIn("mtop.film.MtopInteractionAPI.queryTinyRedPacket", (data, catalogue, user) -> {
            city(data.getString("cityCode"), catalogue);
            return new JSONObject().fluentPut("drawRewards", new JSONArray());
        });
        // the animations that the want mark plays, by name: the catalogue holds none (the app would fetch them)
        gateway.register("mtop.film.mtopmindapi.loadWantShowLotteryAnimationUrl", (data, catalogue) -> new JSONObject());
    }

    static void registerVideos(LocalGateway gateway) {
        // a film's videos (its trailers page)
        gateway.registerSignedIn("mtop.film.MtopTinyVideoAPI.getShowVideos", (data, catalogue, user) -> {
            Catalogue.Film film = film(catalogue, data.getString("showId"));
            List<HomeData.Video> ofFilm = new ArrayList<HomeData.Video>();
            for (HomeData.Video video : catalogue.videos) {
                if (video.filmId.equals(film.id)) {
                    ofFilm.add(video);
                }
            }
            // each list its own objects: the answer's text would name a repeated one by reference
            return new JSONObject().fluentPut("showId", film.id).fluentPut("count", ofFilm.size())
                    .fluentPut("show", CatalogueApis.show(film, data.getString("cityCode")))
                    .fluentPut("allVideoList", videos(ofFilm, null, 0, catalogue)).fluentPut("videos", videos(ofFilm, null, 0, catalogue));
        });
        // one video, with the other videos of its film, and its topic
        gateway.registerSignedIn("mtop.film.MtopTinyVideoAPI.getVideo", (data, catalogue, user) -> {
            HomeData.Video video = video(catalogue, data.getString("id"));
            JSONObject detail = new JSONObject().fluentPut("video", video(video, catalogue))
                    .fluentPut("relatedVideos", videos(related(catalogue, video), null, 0, catalogue));
            HomeData.Topic topic = topic(catalogue, video.topicId);
            if (topic != null) {
                detail.put("topic", new JSONObject().fluentPut("id", topic.id).fluentPut("topicName", topic.name));
            }
            return detail;
        });
        // a video and those related to it (those of its film, then the others), a page after the last one shown
        gateway.register("mtop.film.MtopTinyVideoAPI.getRelatedVideo", (data, catalogue) -> {
            HomeData.Video video = video(catalogue, data.getString("videoId"));
            long lastId = data.getLongValue("lastId");
            return new JSONObject().fluentPut("video", video(video, catalogue)).fluentPut("relatedVideos",
                    videos(related(catalogue, video), lastId > 0 ? String.valueOf(lastId) : null, 10, catalogue));
        });
        // a topic's videos, a page after the last one shown
        gateway.register("mtop.film.MtopVideoAPI.getTopicTinyVideos", (data, catalogue) -> {
            HomeData.Topic topic = topic(catalogue, data.getString("topicId"));
            if (topic == null) {
                throw new LocalGateway.Refusal(1, "话题不存在");
            }
            List<HomeData.Video> inTopic = new ArrayList<HomeData.Video>();
            for (HomeData.Video video : catalogue.videos) {
                if (topic.id.equals(video.topicId)) {
                    inTopic.add(video);
                }
            }
            long lastId = data.getLongValue("lastId");
            int size = data.getIntValue("pageSize") > 0 ? data.getIntValue("pageSize") : 10;
            return new JSONObject().fluentPut("topic", new JSONObject().fluentPut("id", topic.id).fluentPut("topicName", topic.name))
                    .fluentPut("relatedVideos", videos(inTopic, lastId > 0 ? String.valueOf(lastId) : null, size, catalogue));
        });
        // the trailers of the films showing in the city, then of those coming
        gateway.register("mtop.film.MtopTinyVideoAPI.getHotPreviewVideos", (data, catalogue) -> {
            List<Catalogue.Film> films = new ArrayList<Catalogue.Film>(catalogue.filmsShowingIn(city(data.getString("cityCode"), catalogue)));
            films.addAll(comingFilms(catalogue));
            List<HomeData.Video> trailers = new ArrayList<HomeData.Video>();
            for (Catalogue.Film film : films) {
                for (HomeData.Video video : catalogue.videos) {
                    if (video.filmId.equals(film.id) && video.kind == HomeData.Video.TRAILER) {
                        trailers.add(video);
                    }
                }
            }
            return new JSONObject().fluentPut("relatedVideos", videos(trailers, null, 0, catalogue));
        });
        // quick looks: the video asked for (or the film's first) and the ones after it, a page at a time (pageIndex from 1)
        gateway.register("mtop.film.MtopQuickLookVideoAPI.getQuickLookVideos", (data, catalogue) -> {
            int first = -1;
            for (int i = 0; i < catalogue.videos.size() && first < 0; i++) {
                HomeData.Video video = catalogue.videos.get(i);
                if (data.getString("videoId") != null ? video.id.equals(data.getString("videoId"))
                        : data.getString("showId") == null || video.filmId.equals(data.getString("showId"))) {
                    first = i;
                }
            }
            if (first < 0) {
                throw new LocalGateway.Refusal(1, "视频不存在");
            }
            int size = data.getIntValue("pageCount") > 0 ? data.getIntValue("pageCount") : 10;
            int from = Math.min(catalogue.videos.size(), first + (Math.max(1, data.getIntValue("pageIndex")) - 1) * size);
            return new JSONObject().fluentPut("relatedVideos",
                    videos(catalogue.videos.subList(from, Math.min(catalogue.videos.size(), from + size)), null, 0, catalogue));
        });
        // the player's report: how far the signed-in user watched (kept as a play record unless the caller asks not to)
        gateway.register("mtop.film.MtopTinyVideoAPI.reportPlay", (data, catalogue, user) -> {
            HomeData.Video video = video(catalogue, data.getString("id"));
            if (user != null && data.getIntValue("ignoreSaveRecord") == 0) {
                HomeData.PlayRecord record = null;
                for (HomeData.PlayRecord r : catalogue.playRecords) {
                    if (r.userId.equals(user.id) && r.videoId.equals(video.id)) {
                        record = r;
                    }
                }
                if (record == null) {
                    record = new HomeData.PlayRecord(user.id, video.id, 0, 0);
                    catalogue.playRecords.add(record);
                }
                record.position = Math.min(video.duration, Math.max(0, data.getLongValue("playTime")));
                record.lastUpdate = System.currentTimeMillis();
            }
            return Boolean.TRUE;
        });
        // the signed-in user's play records, latest first, a page at a time (pageIndex from 1)
        gateway.registerSignedIn("mtop.film.MtopVideoAPI.queryUserPlayRecord", (data, catalogue, user) -> {
            List<HomeData.PlayRecord> records = new ArrayList<HomeData.PlayRecord>();
            for (HomeData.PlayRecord record : catalogue.playRecords) {
                if (record.userId.equals(user.id)) {
                    records.add(record);
                }
            }
            records.sort((a, b) -> Long.compare(b.lastUpdate, a.lastUpdate));
            int size = data.getIntValue("pageSize") > 0 ? data.getIntValue("pageSize") : records.size();
            int from = Math.min(records.size(), (Math.max(1, data.getIntValue("pageIndex")) - 1) * size);
            JSONArray page = new JSONArray();
            for (HomeData.PlayRecord record : records.subList(from, Math.min(records.size(), from + size))) {
                HomeData.Video video = video(catalogue, record.videoId);
                Catalogue.Film film = film(catalogue, video.filmId);
                page.add(new JSONObject().fluentPut("showId", film.id).fluentPut("showName", film.name).fluentPut("videoId", video.id)
                        .fluentPut("time", record.position).fluentPut("totalTime", video.duration)
                        .fluentPut("isEnd", record.position >= video.duration ? 1 : 0).fluentPut("lastUpdateTime", record.lastUpdate));
            }
            return page;
        });
    }

    static void registerCombos(LocalGateway gateway) {
        // a video combo (kuaikan_combo_home): its banner on the first page, then its videos a page (10) after the last one shown
        gateway.registerPattern("mtop.film.cc.aristotle.get", "kuaikan_combo_home", (data, catalogue, user) -> {
            JSONObject args = args(data);
            HomeData.Combo combo = null;
            for (HomeData.Combo c : catalogue.combos) {
                if (c.id.equals(args.getString("comboId"))) {
                    combo = c;
                }
            }
            if (combo == null) {
                throw new LocalGateway.Refusal(1, "合集不存在");
            }
            List<HomeData.Video> videos = new ArrayList<HomeData.Video>();
            int watched = 0;
            for (String id : combo.videoIds) {
                videos.add(video(catalogue, id));
                for (HomeData.PlayRecord record : catalogue.playRecords) {
                    watched += record.videoId.equals(id) ? 1 : 0;
                }
            }
            JSONArray sections = new JSONArray();
            String lastFeedId = args.getString("lastFeedId");
            if (lastFeedId == null) {
                sections.add(new JSONObject().fluentPut("componentId", "component_kuaikan_combo_banner").fluentPut("item",
                        new JSONObject().fluentPut("title", combo.title).fluentPut("subTitle", combo.subTitle)
                                .fluentPut("feedSize", videos.size()).fluentPut("userWatchedShowCount", watched)));
            }
            JSONArray page = videos(videos, lastFeedId, 10, catalogue);
            for (Object video : page) {
                ((JSONObject) video).put("innerId", ((JSONObject) video).getString("id"));
            }
            sections.add(new JSONObject().fluentPut("componentId", "component_kuaikan_combo_videos")
                    .fluentPut("item", new JSONObject().fluentPut("result", page)));
            return new LocalGateway.Answer(null).with("layers", new JSONArray().fluentAdd(new JSONObject().fluentPut("sections", sections)));
        });
    }

    static void registerSearch(LocalGateway gateway) {
        // the search pages (mtop.damai.mec.aristotle.get): films (5090), cinemas of the city (5091) and film artistes (5092)
        // whose names hold the keyword; "all" gives each kind, a tab only its own, a page of pageSize at a time (pageStart
        // from 1). Each row has the item type its presenter names it by (FilmPresent 5090, CinemaPresent 5091, ArtistPresent
        // 5092), under which the pages' component config (res/raw/search_result_component_config) gives its row classes, and
        // its row's link as the "item" action. The articles' tab (5093) lists none: its row classes are not built.
        String[][] tabs = {{"taopiaopiao_search_all", "all"}, {"taopiaopiao_search_show", "film"}, {"taopiaopiao_search_cinema", "cinema"},
                {"taopiaopiao_search_artiste", "artiste"}, {"taopiaopiao_search_content", "content"}};
        for (String[] tab : tabs) {
            gateway.registerPattern("mtop.damai.mec.aristotle.get", tab[0], (data, catalogue, user) -> {
                JSONObject args = args(data);
                String keyword = args.getString("keyword") == null ? "" : args.getString("keyword").trim();
                String cityCode = city(args.containsKey("comboAlipayCityId") ? args.getString("comboAlipayCityId")
                        : args.getString("comboCityId"), catalogue);
                JSONArray films = new JSONArray();
                JSONArray cinemas = new JSONArray();
                JSONArray artistes = new JSONArray();
                if (!keyword.isEmpty()) {
                    for (Catalogue.Film film : catalogue.films) {
                        if (film.name.contains(keyword)) {
                            // the opening day with its time, as the row reads it (ShowMo.getOpenDay): its year, and 想看 before it
                            films.add(node(5090, TicketingApis.film(catalogue, film, cityCode, user)
                                    .fluentPut("openDay", Catalogue.dateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(film.openDay))
                                    .fluentPut("action", itemAction("tbmovie://taobao.com/showdetail?showid=" + film.id))));
                        }
                    }
                    for (Catalogue.Cinema cinema : catalogue.cinemas) {
                        if (cinema.cityCode.equals(cityCode) && (cinema.name.contains(keyword) || cinema.address.contains(keyword))) {
                            cinemas.add(node(5091, new JSONObject().fluentPut("id", cinema.id).fluentPut("cinemaName", cinema.name)
                                    .fluentPut("address", cinema.address).fluentPut("regionName", catalogue.city(cityCode).name)
                                    .fluentPut("action", itemAction("tbmovie://taobao.com/cinemainfo?cinemaid=" + cinema.id))));
                        }
                    }
                    for (Ticketing.Artiste artiste : catalogue.artistes.values()) {
                        if (artiste.name.contains(keyword) || artiste.nameEn.contains(keyword)) {
                            artistes.add(node(5092, TicketingApis.artiste(artiste)));
                        }
                    }
                }
                int size = args.getIntValue("pageSize");
                int start = Math.max(1, args.getIntValue("pageStart"));
                JSONArray components = new JSONArray();
                if (("all".equals(tab[1]) || "film".equals(tab[1])) && !films.isEmpty()) {
                    components.add(page(node(5090, new JSONObject().fluentPut("title", "影片")), films, start, size));
                }
                if (("all".equals(tab[1]) || "cinema".equals(tab[1])) && !cinemas.isEmpty()) {
                    components.add(page(node(5091, new JSONObject().fluentPut("title", "影院")), cinemas, start, size));
                }
                if (("all".equals(tab[1]) || "artiste".equals(tab[1])) && !artistes.isEmpty()) {
                    components.add(page(node(5092, new JSONObject().fluentPut("title", "艺人")), artistes, start, size));
                }
                JSONArray modules = new JSONArray();
                if (!components.isEmpty()) {
                    modules.add(node(1, new JSONObject()).fluentPut("nodes", components));
                }
                return new LocalGateway.Answer(null).with("nodes", modules);
            });
        }
    }

    static void registerSearchRanks(LocalGateway gateway) {
        // the search page's film ranks in the city: 1 the films showing by score, 2 all films by how many want them
        gateway.registerSignedIn("mtop.film.MtopSearchAPI.getRankListByTypeForSearch", (data, catalogue, user) -> {
            String cityCode = city(data.getString("cityCode"), catalogue);
            int type = data.getIntValue("rankType") == 2 ? 2 : 1;
            List<Catalogue.Film> films = new ArrayList<Catalogue.Film>(type == 1 ? catalogue.filmsShowingIn(cityCode) : catalogue.films);
            films.sort(type == 1 ? (a, b) -> Double.compare(b.remark, a.remark) : (a, b) -> Integer.compare(b.wantCount, a.wantCount));
            JSONArray items = new JSONArray();
            for (Catalogue.Film film : films) {
                items.add(new JSONObject().fluentPut("showId", Integer.valueOf(film.id)).fluentPut("itemTitle", film.name)
                        .fluentPut("rank", items.size() + 1)
                        .fluentPut("displayField", type == 1 ? "评分 " + film.remark : film.wantCount + "人想看")
                        .fluentPut("jumpUrl", "tbmovie://taobao.com/showdetail?showid=" + film.id));
            }
            JSONArray types = new JSONArray();
            types.add(new JSONObject().fluentPut("type", 1).fluentPut("rankName", "热映口碑榜"));
            types.add(new JSONObject().fluentPut("type", 2).fluentPut("rankName", "想看榜"));
            return new JSONObject().fluentPut("currentRankType", type).fluentPut("rankModuleType", 1).fluentPut("rankTypes", types)
                    .fluentPut("totalCount", items.size()).fluentPut("simpleRankListItems", items)
                    .fluentPut("rankPageUrl", "tbmovie://taobao.com/rankingfilmlist");
        });
    }

    static void registerLive(LocalGateway gateway) {
        // a live show for the live page (LiveActivity hands over to its live page)
        gateway.registerSignedIn("mtop.film.mtopliveapi.getlivebyid", (data, catalogue, user) -> {
            HomeData.Live live = live(catalogue, data.getString("tppLiveId") != null ? data.getString("tppLiveId") : data.getString("liveId"));
            Catalogue.Film film = film(catalogue, live.filmId);
            return new JSONObject().fluentPut("id", live.id).fluentPut("liveId", live.id).fluentPut("title", live.title)
                    .fluentPut("userId", live.anchorId)
                    .fluentPut("startTime", Catalogue.dateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(live.startTime))
                    .fluentPut("shows", new JSONArray().fluentAdd(CatalogueApis.show(film, data.getString("citycode"))));
        });
        // the live room: the show, its stream and its anchor (whom the viewer may follow)
        gateway.register("mtop.guide.video.liveDetail", (data, catalogue, user) -> {
            HomeData.Live live = live(catalogue, data.getString("liveId"));
            String viewer = user != null ? user.id : data.getString("userId");
            JSONObject anchor = new JSONObject().fluentPut("accountId", live.anchorId).fluentPut("accountName", live.anchorName)
                    .fluentPut("follow", viewer != null && live.followers.contains(viewer)).fluentPut("fansNmu", live.followers.size());
            return new LocalGateway.Answer(null).with("id", live.id).with("title", live.title).with("status", live.status)
                    .with("groupChatNum", "room-" + live.id).with("roomNum", live.roomNum).with("location", live.location)
                    .with("startTime", live.startTime).with("liveUrl", VIDEO_HOST + "live/" + live.id + ".flv").with("broadCaster", anchor);
        });
    }

    static HomeData.Live live(Catalogue catalogue, String id) throws LocalGateway.Refusal {
        for (HomeData.Live live : catalogue.lives) {
            if (live.id.equals(id)) {
                return live;
            }
        }
        throw new LocalGateway.Refusal(1, "直播不存在");
    }

    static void registerAccountBits(LocalGateway gateway) {
        // the signed-in user's membership: one point a yuan of the tickets paid; a member (flag 1) from the first point
        gateway.registerSignedIn("mtop.film.pfusercenter.identity.memberinfo.get", (data, catalogue, user) -> {
            int points = 0;
            for (Catalogue.Order order : catalogue.orders) {
                if (order.userId.equals(user.id) && order.state == Catalogue.Order.PAID) {
                    points += order.priceCents / 100;
                }
            }
            return new JSONObject().fluentPut("memberFlag", points > 0 ? 1 : 0).fluentPut("score", String.valueOf(points));
        });
        // the signed-in user's badges
        gateway.registerSignedIn("mtop.damai.wireless.tpp.badge.query", (data, catalogue, user) -> badges(catalogue, user));
        // acknowledging badges (their widget ids, comma separated; an id is a path whose nodes a comma also
        // separates, the badge its last node) clears them; the user's other badges come back
        gateway.registerSignedIn("mtop.damai.wireless.tpp.badge.mark", (data, catalogue, user) -> {
            String acks = data.getString("acks");
            if (acks == null || acks.isEmpty()) {
                throw new LocalGateway.Refusal(4, "参数错误");
            }
            List<String> nodes = java.util.Arrays.asList(acks.split(","));
            catalogue.badges.removeIf(badge -> badge.userId.equals(user.id)
                    && nodes.contains(badge.widgetId.substring(badge.widgetId.lastIndexOf(',') + 1)));
            return badges(catalogue, user);
        });
        // the update check: an update only when the catalogue's latest release is newer than the running version
        gateway.register("mtop.client.mudp.update", (data, catalogue) -> new LocalGateway.Answer(null)
                .with("hasAvailableUpdate", String.valueOf(newer(catalogue.latestAppVersion, data.getString("version")))));
    }

    static JSONArray badges(Catalogue catalogue, Catalogue.User user) {
        JSONArray badges = new JSONArray();
        for (HomeData.Badge badge : catalogue.badges) {
            if (badge.userId.equals(user.id)) {
                badges.add(new JSONObject().fluentPut("widgetId", badge.widgetId).fluentPut("style", badge.style)
                        .fluentPut("persistence", badge.persistence).fluentPut("temporary", badge.temporary));
            }
        }
        return badges;
    }

    /** Whether version a (dotted numbers) is newer than b; a version that does not read as numbers is not newer. */
    static boolean newer(String a, String b) {
        if (a == null || b == null) {
            return false;
        }
        String[] x = a.split("\\."), y = b.split("\\.");
        try {
            for (int i = 0; i < Math.max(x.length, y.length); i++) {
                int p = i < x.length ? Integer.parseInt(x[i]) : 0, q = i < y.length ? Integer.parseInt(y[i]) : 0;
                if (p != q) {
                    return p > q;
                }
            }
        } catch (NumberFormatException e) {
            return false;
        }
        return false;
    }

    static void registerLotteries(LocalGateway gateway) {
        // one draw of a lottery by the signed-in user (a benefit's "立即领取"): its reward, once a user
        gateway.registerSignedIn("mtop.film.MtopLuckyDrawAPI.newLotteryDraw", (data, catalogue, user) -> {
            HomeData.Lottery lottery = lottery(catalogue, data.getString("lotteryMixId"));
            if (lottery == null) {
                throw new LocalGateway.Refusal(1, "活动不存在");
            }
            if (!lottery.drawnBy.add(user.id)) {
                throw new LocalGateway.Refusal(2, "已经领取过了");
            }
            return new JSONObject().fluentPut("congratulationText", "恭喜获得")
                    .fluentPut("rewards", new JSONArray().fluentAdd(reward(lottery, user, catalogue)));
        });
        // a red packet's draws, all at once: each lottery not yet drawn by the user gives its reward, the others an error
        gateway.registerSignedIn("mtop.film.MtopLuckyDrawAPI.batchLotteryDraw", (data, catalogue, user) -> {
            String ids = data.getString("lotteryMixIds");
            if (ids == null || ids.isEmpty()) {
                throw new LocalGateway.Refusal(4, "参数错误");
            }
            JSONArray results = new JSONArray();
            int won = 0;
            for (String id : ids.split(",")) {
                HomeData.Lottery lottery = lottery(catalogue, id);
                JSONObject result = new JSONObject().fluentPut("lotteryMixId", id);
                if (lottery == null) {
                    result.fluentPut("subErrorCode", "NOT_FOUND").fluentPut("subErrorMessage", "活动不存在");
                } else if (!lottery.drawnBy.add(user.id)) {
                    result.fluentPut("subErrorCode", "DRAWN").fluentPut("subErrorMessage", "已经领取过了");
                } else {
                    result.put("rewards", new JSONArray().fluentAdd(reward(lottery, user, catalogue)));
                    won++;
                }
                results.add(result);
            }
            return new JSONObject().fluentPut("batchStatusV2", won > 0 ? "success" : "fail").fluentPut("drawResults", results);
        });
    }

    static void registerPopups(LocalGateway gateway) {
        // the popup centre's popups of a page for the caller in the city: the catalogue's popups are the home page's, each
        // until the signed-in user drew one of its lotteries or it was reported shown to them; none for a guest or another page
        gateway.register("mtop.popupcenter.popup.query", (data, catalogue, user) -> {
            city(data.getString("cityCode"), catalogue);
            JSONArray show = new JSONArray();
            for (HomeData.Popup popup : catalogue.popups) {
                if (!"home".equals(data.getString("pageCode")) || user == null || popup.shownTo.contains(user.id)
                        || drewAny(catalogue, popup, user)) {
                    continue;
                }
                show.add(new JSONObject().fluentPut("sceneType", "home").fluentPut("eventType", popup.eventType)
                        .fluentPut("pkId", popup.pkId).fluentPut("needReport", true)
                        .fluentPut("item", new JSONObject().fluentPut("value", popupValue(popup, catalogue))));
            }
            return new JSONObject().fluentPut("show", show);
        });
        // a popup shown to the signed-in user: the next query leaves it out
        gateway.registerSignedIn("mtop.popupcenter.popup.report", (data, catalogue, user) -> {
            for (HomeData.Popup popup : catalogue.popups) {
                if (popup.pkId.equals(data.getString("pkId"))) {
                    popup.shownTo.add(user.id);
                    return Boolean.TRUE;
                }
            }
            throw new LocalGateway.Refusal(1, "弹窗不存在");
        });
    }

    static boolean drewAny(Catalogue catalogue, HomeData.Popup popup, Catalogue.User user) {
        for (String mixId : popup.lotteryMixIds) {
            HomeData.Lottery lottery = lottery(catalogue, mixId);
            if (lottery != null && lottery.drawnBy.contains(user.id)) {
                return true;
            }
        }
        return false;
    }

    /** A popup's data as its page reads it: a red packet (TinyRedPacketMo) or a benefit float (BenefitsFloatBean). */
    static JSONObject popupValue(HomeData.Popup popup, Catalogue catalogue) {
        String picture = "https://img.example.com/popup/" + popup.pkId + ".png";
        if ("tpp_home_red_packet".equals(popup.eventType)) {
            JSONArray rewards = new JSONArray();
            for (String mixId : popup.lotteryMixIds) {
                HomeData.Lottery lottery = lottery(catalogue, mixId);
                rewards.add(new JSONObject().fluentPut("lotteryMixId", mixId).fluentPut("drawDesc", lottery.rewardDesc)
                        .fluentPut("canDraw", true));
            }
            return new JSONObject().fluentPut("packetType", "PACKET").fluentPut("title", popup.title)
                    .fluentPut("lotteryMixIds", String.join(",", popup.lotteryMixIds)).fluentPut("drawRewards", rewards)
                    .fluentPut("newBackLogoUrls", new JSONArray().fluentAdd(picture));
        }
        // a benefit the user draws on the float (equityType 3), not yet received
        return new JSONObject().fluentPut("equityType", "3").fluentPut("received", "0")
                .fluentPut("lotteryMixId", popup.lotteryMixIds.get(0)).fluentPut("picture", picture);
    }

    static HomeData.Lottery lottery(Catalogue catalogue, String mixId) {
        for (HomeData.Lottery lottery : catalogue.lotteries) {
            if (lottery.mixId.equals(mixId)) {
                return lottery;
            }
        }
        return null;
    }

    /** The reward a user drew: its code, and its expiry counted from today. */
    static JSONObject reward(HomeData.Lottery lottery, Catalogue.User user, Catalogue catalogue) {
        long expire = catalogue.today + (lottery.validDays + 1) * 24L * 3600 * 1000 - 1000;
        return new JSONObject().fluentPut("lotteryId", lottery.mixId).fluentPut("rewardId", lottery.mixId + "-" + user.id)
                .fluentPut("rewardDesc", lottery.rewardDesc).fluentPut("rewardType", lottery.rewardType).fluentPut("rewardCount", 1)
                .fluentPut("costPrice", lottery.costPrice).fluentPut("validDay", lottery.validDays)
                .fluentPut("code", lottery.mixId + user.id)
                .fluentPut("gmtExpire", Catalogue.dateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(expire));
    }

    /** A component with one page of its items (all when size is 0), and whether more follow. */
    static JSONObject page(JSONObject component, JSONArray items, int start, int size) {
        int from = size > 0 ? Math.min(items.size(), (start - 1) * size) : 0;
        int to = size > 0 ? Math.min(items.size(), from + size) : items.size();
        return component.fluentPut("nodes", new JSONArray(items.subList(from, to))).fluentPut("more", to < items.size());
    }

    /** The videos related to one: the others of its film, then those of the other films. */
    static List<HomeData.Video> related(Catalogue catalogue, HomeData.Video of) {
        List<HomeData.Video> related = new ArrayList<HomeData.Video>();
        for (HomeData.Video video : catalogue.videos) {
            if (video.filmId.equals(of.filmId) && video != of) {
                related.add(video);
            }
        }
        for (HomeData.Video video : catalogue.videos) {
            if (!video.filmId.equals(of.filmId)) {
                related.add(video);
            }
        }
        return related;
    }

    /** The videos after the one with id afterId (all when null), at most size of them (all when 0). */
    static JSONArray videos(List<HomeData.Video> list, String afterId, int size, Catalogue catalogue) throws LocalGateway.Refusal {
        int from = 0;
        for (int i = 0; afterId != null && i < list.size(); i++) {
            if (list.get(i).id.equals(afterId)) {
                from = i + 1;
            }
        }
        JSONArray videos = new JSONArray();
        for (HomeData.Video video : list.subList(from, size > 0 ? Math.min(list.size(), from + size) : list.size())) {
            videos.add(video(video, catalogue));
        }
        return videos;
    }

    /** A video as the app reads it (SmartVideoMo). */
    static JSONObject video(HomeData.Video video, Catalogue catalogue) throws LocalGateway.Refusal {
        Catalogue.Film film = film(catalogue, video.filmId);
        return new JSONObject().fluentPut("id", video.id).fluentPut("title", video.title).fluentPut("videoType", 1)
                .fluentPut("duration", video.duration).fluentPut("showId", film.id).fluentPut("showName", film.name)
                .fluentPut("favorCount", video.favorCount + video.favoredBy.size()).fluentPut("time", video.publishTime)
                .fluentPut("playUrl", new JSONObject().fluentPut("hd", VIDEO_HOST + video.id + ".mp4"));
    }

    static HomeData.Video video(Catalogue catalogue, String id) throws LocalGateway.Refusal {
        for (HomeData.Video video : catalogue.videos) {
            if (video.id.equals(id)) {
                return video;
            }
        }
        throw new LocalGateway.Refusal(1, "视频不存在");
    }

    static HomeData.Topic topic(Catalogue catalogue, String id) {
        for (HomeData.Topic topic : catalogue.topics) {
            if (topic.id.equals(id)) {
                return topic;
            }
        }
        return null;
    }

    static Catalogue.Film film(Catalogue catalogue, String id) throws LocalGateway.Refusal {
        for (Catalogue.Film film : catalogue.films) {
            if (film.id.equals(id)) {
                return film;
            }
        }
        throw new LocalGateway.Refusal(1, "影片不存在");
    }

    /** The films not yet open, soonest first. */
    static List<Catalogue.Film> comingFilms(Catalogue catalogue) {
        List<Catalogue.Film> coming = new ArrayList<Catalogue.Film>();
        for (Catalogue.Film film : catalogue.films) {
            if (film.openDay > catalogue.today) {
                coming.add(film);
            }
        }
        coming.sort((a, b) -> Long.compare(a.openDay, b.openDay));
        return coming;
    }

    /** A page protocol's node: its type and data. */
    static JSONObject node(int type, JSONObject data) {
        return new JSONObject().fluentPut("type", type).fluentPut("data", data);
    }

    /** The actions of a search row: a tap ("item") opens the link, with its tracking (whose arguments the rows add to). */
    static JSONObject itemAction(String url) {
        return new JSONObject().fluentPut("item", new JSONObject().fluentPut("actionType", 1).fluentPut("actionUrl", url)
                .fluentPut("trackInfo", new JSONObject().fluentPut("args", new JSONObject())));
    }

    /** A page protocol call's "args" (a JSON text). */
    static JSONObject args(JSONObject data) {
        String args = data.getString("args");
        return args == null ? new JSONObject() : JSON.parseObject(args);
    }

    /** The city the call names; a city the catalogue does not hold is refused. */
    static String city(String cityCode, Catalogue catalogue) throws LocalGateway.Refusal {
        if (cityCode == null || catalogue.city(cityCode) == null) {
            throw new LocalGateway.Refusal(2, "城市不存在");
        }
        return cityCode;
    }
}
