// Stand-in: the apis of the cinema gateway replacement (see LocalGateway) for comments, community, discussions, articles and chat,
// computed from its catalogue.
package localgateway;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class CommunityApis {

    static void registerAll(LocalGateway gateway) {
        registerComments(gateway);
        registerCommentShare(gateway);
        registerCommunity(gateway);
        registerHall(gateway);
        registerArticles(gateway);
        registerChat(gateway);
        registerGroupsAndQuestions(gateway);
    }

    // ---- the user's chat groups and the cinema question of the comment editor ----

    private static void registerGroupsAndQuestions(LocalGateway gateway) {
        // the chat groups the user is a member of, each with its latest message (and its members when needAllUsers)
        gateway.registerSignedIn("mtop.film.MtopChatAPI.getMyGroups", (data, catalogue, user) -> {
            JSONArray groups = new JSONArray();
            for (Community.ChatGroup group : catalogue.community.groups) {
                if (!group.members.contains(user.id)) {
                    continue;
                }
                JSONObject info = new JSONObject();
                info.put("id", Long.parseLong(group.id));
                info.put("name", group.name);
                if (data.getBooleanValue("needAllUsers")) {
                    JSONArray users = new JSONArray();
                    for (String member : group.members) {
                        users.add(imUser(catalogue, member));
                    }
                    info.put("users", users);
                }
                if (data.getBooleanValue("needLatestMessage") && !group.messages.isEmpty()) {
                    info.put("latestMessage", message(catalogue, group, group.messages.get(group.messages.size() - 1)));
                }
                groups.add(info);
            }
            return groups;
        });
        // the question on the cinema of the user's ticket of a film (tbOrderId, or the latest paid one whose show
        // has begun), with its options; none without such a ticket
        gateway.registerSignedIn("mtop.film.MtopEvaluateAPI.getQuestion", (data, catalogue, user) -> {
            Catalogue.Film film = film(catalogue, data.getString("showId"));
            Catalogue.Order watched = null;
            for (Catalogue.Order order : catalogue.orders) {
                Catalogue.Schedule schedule = TicketingApis.schedule(catalogue, order.scheduleId);
                if (order.userId.equals(user.id) && order.state == Catalogue.Order.PAID && schedule.filmId.equals(film.id)
                        && schedule.showTime <= System.currentTimeMillis()
                        && (data.getLongValue("tbOrderId") == 0 || order.id.equals(data.getString("tbOrderId")))) {
                    watched = order;
                }
            }
            if (watched == null) {
                return null;
            }
            Catalogue.Cinema cinema = catalogue.cinema(TicketingApis.schedule(catalogue, watched.scheduleId).cinemaId);
            JSONObject question = new JSONObject();
            question.put("id", 1);
            question.put("evaluateId", Long.parseLong(watched.id));
            question.put("evaluateType", "CINEMA");
            question.put("cinemaName", cinema.name);
            question.put("content", "这次观影的影院体验怎么样？");
            JSONArray options = new JSONArray();
            String[] answers = {"满意", "一般", "不满意"};
            for (int i = 0; i < answers.length; i++) {
                JSONObject option = new JSONObject();
                option.put("id", i + 1);
                option.put("questionId", 1);
                option.put("content", answers[i]);
                options.add(option);
            }
            question.put("optionList", options);
            return question;
        });
    }

    // ---- the chat room of a film date and its red packet ----

    private static void registerChat(LocalGateway gateway) {
        // a group and its film date
        gateway.registerSignedIn("mtop.film.MtopChatAPI.getGroupDetail", (data, catalogue, user) -> {
            Community.ChatGroup group = group(catalogue, data.getString("groupId"));
            JSONObject detail = new JSONObject();
            JSONObject chatGroup = new JSONObject();
            chatGroup.put("id", Long.parseLong(group.id));
            chatGroup.put("name", group.name);
            JSONArray users = new JSONArray();
            for (String member : group.members) {
                users.add(imUser(catalogue, member));
            }
            chatGroup.put("users", users);
            detail.put("chatGroup", chatGroup);
            JSONObject date = new JSONObject();
            date.put("id", Long.parseLong(group.id));
            date.put("title", group.dateTitle);
            date.put("groupId", group.id);
            date.put("userCount", group.members.size());
            for (Catalogue.Schedule schedule : catalogue.schedules) {
                if (schedule.id.equals(group.scheduleId)) {
                    Catalogue.Film film = film(catalogue, schedule.filmId);
                    Catalogue.Cinema cinema = catalogue.cinema(schedule.cinemaId);
                    JSONObject show = new JSONObject();
                    show.put("scheduleId", Long.parseLong(schedule.id));
                    show.put("showId", Long.parseLong(film.id));
                    show.put("showName", film.name);
                    show.put("cinemaName", cinema.name);
                    show.put("cinemaAddress", cinema.address);
                    show.put("showStartTime", schedule.showTime / 1000);
                    show.put("showEndTime", (schedule.showTime + film.duration * 60L * 1000) / 1000);
                    date.put("schedule", show);
                }
            }
            if (group.redPacket != null) {
                JSONObject packet = new JSONObject();
                packet.put("flowId", Long.parseLong(group.redPacket.flowId));
                packet.put("title", group.redPacket.title);
                packet.put("lotteryStatus", group.redPacket.drawnBy.contains(user.id) ? 3 : 1);
                date.put("redPacket", packet);
            }
            detail.put("movieDate", date);
            return detail;
        });
        // a group's messages (or, without a group, those of the user's groups), newest first: after startSeqId,
        // before endSeqId (none when 0), at most size
        gateway.registerSignedIn("mtop.film.MtopChatAPI.getMessages", (data, catalogue, user) -> {
            List<Community.ChatGroup> groups = new ArrayList<Community.ChatGroup>();
            if (data.getString("groupId") != null) {
                groups.add(group(catalogue, data.getString("groupId")));
            } else {
                for (Community.ChatGroup group : catalogue.community.groups) {
                    if (group.members.contains(user.id)) {
                        groups.add(group);
                    }
                }
            }
            long after = data.getLongValue("startSeqId");
            long before = data.getLongValue("endSeqId") <= 0 ? Long.MAX_VALUE : data.getLongValue("endSeqId");
            int size = data.getIntValue("size") > 0 ? data.getIntValue("size") : 50;
            JSONArray list = new JSONArray();
            for (Community.ChatGroup group : groups) {
                for (int i = group.messages.size() - 1; i >= 0 && list.size() < size; i--) {
                    Community.Message message = group.messages.get(i);
                    if (message.seq > after && message.seq < before) {
                        list.add(message(catalogue, group, message));
                    }
                }
            }
            return list;
        });
        // a message of the user to a group: the next read shows it
        gateway.registerSignedIn("mtop.film.MtopChatAPI.addGroupMessage", (data, catalogue, user) -> {
            Community.ChatGroup group = group(catalogue, data.getString("groupId"));
            String text = data.getString("text");
            if (text == null || text.trim().isEmpty()) {
                throw new LocalGateway.Refusal(4, "消息不能为空");
            }
            checkText(catalogue, text, null);
            group.members.add(user.id);
            group.messages.add(new Community.Message(group.messages.size() + 1, user.id,
                    data.getString("type") == null ? "TEXT" : data.getString("type"), text, System.currentTimeMillis()));
            return Boolean.TRUE;
        });
        // the user's rating of a film date (type MOVIE_DATE, id = the group), once
        gateway.registerSignedIn("mtop.film.MtopEvaluateAPI.addEvaluate", (data, catalogue, user) -> {
            if (!"MOVIE_DATE".equals(data.getString("type"))) {
                throw new LocalGateway.Refusal(2, "评价对象不存在");
            }
            Community.ChatGroup group = group(catalogue, data.getString("id"));
            if (group.ratings.containsKey(user.id)) {
                throw new LocalGateway.Refusal(3, "已经评价过了");
            }
            group.ratings.put(user.id, data.getIntValue("score"));
            return Boolean.TRUE;
        });
        // a red packet: who drew which share, and the user's own
        gateway.registerSignedIn("mtop.film.MtopMovieDateAPI.queryRedPacketList", (data, catalogue, user) ->
                redPacket(catalogue, redPacketOf(catalogue, data), user));
        // the user draws the next share of a red packet (once); none is left when all are drawn
        gateway.registerSignedIn("mtop.film.MtopMovieDateAPI.drawAward", (data, catalogue, user) -> {
            Community.RedPacket packet = redPacketOf(catalogue, data);
            if (!packet.drawnBy.contains(user.id)) {
                if (packet.drawnBy.size() == packet.shares.size()) {
                    throw new LocalGateway.Refusal(7, "红包已被抢完");
                }
                packet.drawnBy.add(user.id);
            }
            return redPacket(catalogue, packet, user);
        });
    }

    private static Community.ChatGroup group(Catalogue catalogue, String id) throws LocalGateway.Refusal {
        Community.ChatGroup group = catalogue.community.group(id);
        if (group == null) {
            throw new LocalGateway.Refusal(2, "群聊不存在");
        }
        return group;
    }

    private static Community.RedPacket redPacketOf(Catalogue catalogue, JSONObject data) throws LocalGateway.Refusal {
        Community.RedPacket packet = catalogue.community.redPacket(data.getString("flowId"));
        if (packet == null) {
            throw new LocalGateway.Refusal(2, "红包不存在");
        }
        return packet;
    }

    private static JSONObject imUser(Catalogue catalogue, String userId) {
        JSONObject vo = new JSONObject();
        vo.put("userId", userId);
        vo.put("mixUserId", userId);
        vo.put("nick", nick(catalogue, userId));
        return vo;
    }

    /** A message as ImMsgInfoModel reads it (its text in the content map). */
    private static JSONObject message(Catalogue catalogue, Community.ChatGroup group, Community.Message message) {
        JSONObject content = new JSONObject();
        if ("ADD_USER".equals(message.type)) {
            content.put("name", nick(catalogue, message.userId));
            content.put("mixUserId", message.userId);
        } else {
            content.put("text", message.text);
        }
        JSONObject mo = new JSONObject();
        mo.put("type", message.type);
        mo.put("toId", Long.parseLong(group.id));
        mo.put("msgSeqId", message.seq);
        mo.put("mixSendId", message.userId);
        mo.put("fromUserInfo", imUser(catalogue, message.userId));
        mo.put("time", message.time);
        mo.put("content", content);
        return mo;
    }

    /** A red packet as LotteryRewardDTO reads it: the shares drawn, the largest tagged 手气最佳. */
    private static JSONObject redPacket(Catalogue catalogue, Community.RedPacket packet, Catalogue.User user) {
        JSONObject dto = new JSONObject();
        dto.put("title", packet.title);
        dto.put("rewardTotalCount", packet.drawnBy.size());
        int best = 0;
        for (int i = 0; i < packet.drawnBy.size(); i++) {
            best = Math.max(best, packet.shares.get(i));
        }
        JSONArray rewards = new JSONArray();
        for (int i = 0; i < packet.drawnBy.size(); i++) {
            JSONObject reward = new JSONObject();
            reward.put("userNick", nick(catalogue, packet.drawnBy.get(i)));
            reward.put("costPrice", packet.shares.get(i));
            if (packet.shares.get(i) == best && packet.drawnBy.size() == packet.shares.size()) {
                reward.put("userTag", "手气最佳");
            }
            rewards.add(reward);
            if (packet.drawnBy.get(i).equals(user.id)) {
                dto.put("myCostPrice", packet.shares.get(i));
            }
        }
        dto.put("userRewards", rewards);
        return dto;
    }

    // ---- articles, topic cards, posters and magic comments; topics to follow ----

    private static void registerArticles(LocalGateway gateway) {
        // articles of a kind (channel "2" posters, "3" topic cards, "7" magic comments, else articles), of a
        // film when supportType names one; newest first, a page after lastId
        gateway.register("mtop.film.MtopArticleAPI.queryArticleByOption", (data, catalogue, user) -> {
            String type = "2".equals(data.getString("channel")) ? "PICTURE" : "3".equals(data.getString("channel")) ? "TOPIC"
                    : "7".equals(data.getString("channel")) ? "COMMENT" : "ARTICLE";
            String filmId = data.getString("supportType");
            boolean ofFilm = false;
            for (Catalogue.Film film : catalogue.films) {
                ofFilm |= film.id.equals(filmId);
            }
            List<Community.Article> list = new ArrayList<Community.Article>();
            for (Community.Article article : catalogue.community.articles) {
                if (article.type.equals(type) && (!ofFilm || article.filmId.equals(filmId))) {
                    list.add(0, article);
                }
            }
            JSONArray answer = new JSONArray();
            for (Community.Article article : pageOf(list, data.getString("lastId"), data.getIntValue("pageSize"), a -> a.id)) {
                answer.add(article(catalogue, article, user));
            }
            return answer;
        });
        // a film's articles of one kind (type as channel above; 1 and the others: articles), newest first, and how many
        gateway.register("mtop.film.MtopArticleAPI.queryShowArticleByOption", (data, catalogue, user) -> {
            String type = "2".equals(data.getString("type")) ? "PICTURE" : "3".equals(data.getString("type")) ? "TOPIC"
                    : "7".equals(data.getString("type")) ? "COMMENT" : "ARTICLE";
            film(catalogue, data.getString("showId"));
            List<Community.Article> list = new ArrayList<Community.Article>();
            for (Community.Article article : catalogue.community.articles) {
                if (article.type.equals(type) && article.filmId.equals(data.getString("showId"))) {
                    list.add(0, article);
                }
            }
            JSONArray answer = new JSONArray();
            for (Community.Article article : pageOf(list, data.getString("lastId"), data.getIntValue("pageSize"), a -> a.id)) {
                answer.add(article(catalogue, article, user));
            }
            return new LocalGateway.Answer(answer).with("count", list.size());
        });
        gateway.register("mtop.film.MtopArticleAPI.queryArticleById", (data, catalogue, user) -> {
            Community.Article article = catalogue.community.article(data.getString("articleId"));
            if (article == null) {
                throw new LocalGateway.Refusal(2, "文章不存在");
            }
            return article(catalogue, article, user);
        });
        // the index of articles, newest first, a page after lastId
        gateway.register("mtop.film.mtoptopicapi.querytopicofindex", (data, catalogue, user) -> {
            List<Community.Article> list = new ArrayList<Community.Article>(catalogue.community.articles);
            java.util.Collections.reverse(list);
            JSONArray articles = new JSONArray();
            for (Community.Article article : pageOf(list, data.getString("lastId"), data.getIntValue("pageSize"), a -> a.id)) {
                articles.add(article(catalogue, article, user));
            }
            JSONObject index = new JSONObject();
            index.put("articleList", articles);
            index.put("count", list.size());
            return index;
        });
        // like (operationType 0: not liked yet) or take the like back (1) on an article: a user's like counts once
        gateway.registerSignedIn("mtop.film.MtopMindAPI.changeArticleFavorStatus", (data, catalogue, user) -> {
            Community.Article article = catalogue.community.article(data.getString("articleId"));
            if (article == null) {
                throw new LocalGateway.Refusal(2, "文章不存在");
            }
            if (data.getIntValue("operationType") == 0) {
                article.likedBy.add(user.id);
            } else {
                article.likedBy.remove(user.id);
            }
            return Boolean.TRUE;
        });
        gateway.registerSignedIn("mtop.film.mtoptopicapi.followtopic", (data, catalogue, user) -> {
            topicOf(catalogue, data).followers.add(user.id);
            return Boolean.TRUE;
        });
        gateway.registerSignedIn("mtop.film.mtoptopicapi.unfollowtopic", (data, catalogue, user) -> {
            topicOf(catalogue, data).followers.remove(user.id);
            return Boolean.TRUE;
        });
    }

    /** An article's cover picture, on the picture host that the app's own placeholders name. */
    private static String cover(Community.Article article) {
        return "https://img.cdn.example/article/" + article.id + ".jpg";
    }

    private static Community.Topic topicOf(Catalogue catalogue, JSONObject data) throws LocalGateway.Refusal {
        Community.Topic topic = catalogue.community.topic(data.getString("topicId"));
        if (topic == null) {
            throw new LocalGateway.Refusal(2, "话题不存在");
        }
        return topic;
    }

    /** An article as ArticleResult reads it: its counts of comments, likes and the people who took part. */
    static JSONObject article(Catalogue catalogue, Community.Article article, Catalogue.User viewer) {
        JSONObject result = new JSONObject();
        result.put("id", article.id);
        result.put("type", article.type);
        result.put("title", article.title);
        result.put("summary", article.summary);
        result.put("body", article.summary);
        result.put("specialImage", cover(article));
        if ("PICTURE".equals(article.type)) {
            result.put("longImage", cover(article)); // a poster's picture, which the posters page shows whole
        }
        result.put("media", article.author);
        result.put("pubTime", Catalogue.dateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ROOT).format(article.time));
        List<Catalogue.Comment> thread = catalogue.community.threads.get("4:" + article.id);
        java.util.Set<String> people = Community.newSet();
        people.addAll(article.likedBy);
        if (thread != null) {
            for (Catalogue.Comment comment : thread) {
                people.add(comment.userId);
            }
        }
        result.put("commentCount", thread == null ? 0 : thread.size());
        result.put("favorCount", article.likedBy.size());
        result.put("userCount", people.size());
        boolean favored = viewer != null && article.likedBy.contains(viewer.id);
        result.put("favored", favored);
        result.put("isFavored", favored);
        for (Catalogue.Film film : catalogue.films) {
            if (film.id.equals(article.filmId)) {
                result.put("referId", film.id);
                result.put("referName", film.name);
                result.put("referType", "SHOW");
            }
        }
        result.put("commentListUrl", "tbmovie://taobao.com/articlecomment?articleid=" + article.id);
        return result;
    }

    // ---- the art-house hall, the film calendar, festivals and the festival agenda ----

    private static void registerHall(LocalGateway gateway) {
        // the hall: its title and the films it shows online (long videos), a page after lastId
        gateway.register("mtop.film.MtopCommunityAPI.filmHallIndex", (data, catalogue) -> {
            JSONArray videos = new JSONArray();
            for (Community.HallVideo video : pageOf(catalogue.community.hall, data.getString("lastId"), 0, v -> v.id)) {
                Catalogue.Film film = film(catalogue, video.filmId);
                JSONObject show = showOf(film, data.getString("cityCode"));
                show.put("director", video.director);
                JSONObject mo = new JSONObject();
                mo.put("id", video.id);
                mo.put("showName", film.name);
                mo.put("show", show);
                videos.add(mo);
            }
            JSONObject feed = new JSONObject();
            feed.put("title", "在线看");
            feed.put("longVideos", videos);
            return new LocalGateway.Answer(null).with("title", "艺术影厅").with("longVideoFeed", feed);
        });
        // the hall's films and the festivals' by the day they open, a page after lastId
        gateway.register("mtop.film.MtopArtShowAPI.getArtShowCalendar", (data, catalogue) -> {
            List<Catalogue.Film> films = new ArrayList<Catalogue.Film>();
            for (Catalogue.Film film : catalogue.films) {
                boolean art = false;
                for (Community.HallVideo video : catalogue.community.hall) {
                    art |= video.filmId.equals(film.id);
                }
                for (Community.Festival festival : catalogue.community.festivals) {
                    art |= festival.filmIds.contains(film.id);
                }
                if (art) {
                    films.add(film);
                }
            }
            films.sort((a, b) -> Long.compare(a.openDay, b.openDay));
            int size = data.getIntValue("pageSize") > 0 ? data.getIntValue("pageSize") : 10;
            JSONArray shows = new JSONArray();
            for (Catalogue.Film film : pageOf(films, data.getString("lastId"), size, f -> f.id)) {
                shows.add(showOf(film, data.getString("cityCode")));
            }
            JSONObject calendar = new JSONObject();
            calendar.put("count", films.size());
            calendar.put("artShows", shows);
            return calendar;
        });
        // the festivals by status: those on now, those to come, those over
        gateway.register("mtop.film.MtopFilmFestivalAPI.getShowFestivalList", (data, catalogue) -> {
            List<Community.Festival> festivals = new ArrayList<Community.Festival>(catalogue.community.festivals);
            long now = System.currentTimeMillis();
            festivals.sort((a, b) -> festivalStatus(a, now) != festivalStatus(b, now)
                    ? festivalStatus(a, now) - festivalStatus(b, now) : Long.compare(a.openDay, b.openDay));
            int size = data.getIntValue("pageSize") > 0 ? data.getIntValue("pageSize") : 10;
            JSONArray list = new JSONArray();
            for (Community.Festival festival : pageOf(festivals, data.getString("lastId"), size, f -> f.id)) {
                JSONObject model = new JSONObject();
                model.put("id", festival.id);
                model.put("name", festival.name);
                model.put("groupName", new String[] {"进行中", "即将开幕", "已结束"}[festivalStatus(festival, now)]);
                java.text.SimpleDateFormat day = Catalogue.dateFormat("yyyy.MM.dd", java.util.Locale.ROOT);
                model.put("openTime", day.format(festival.openDay));
                model.put("closeTime", day.format(festival.closeDay));
                JSONArray cities = new JSONArray();
                for (String code : festival.cityCodes) {
                    cities.add(Integer.parseInt(code));
                }
                model.put("cityCodeList", cities);
                model.put("jumpUrl", "tbmovie://taobao.com/filmfestival?bizcode=" + festival.id);
                list.add(model);
            }
            return new LocalGateway.Answer(null).with("showFestivals", list).with("count", festivals.size());
        });
        // the user's festival agenda: the shows of the festival's films that the user's paid orders hold,
        // within its days (the festival of bizCode, else the one on now)
        gateway.register("mtop.film.tfoscar.agendaAPI.queryAgendaData", (data, catalogue, user) -> {
            Community.Festival festival = null;
            long now = System.currentTimeMillis();
            for (Community.Festival f : catalogue.community.festivals) {
                if (f.id.equals(data.getString("bizCode")) || festival == null && festivalStatus(f, now) == 0) {
                    festival = f;
                }
            }
            if (festival == null) {
                throw new LocalGateway.Refusal(2, "影展不存在");
            }
            java.text.SimpleDateFormat day = Catalogue.dateFormat("yyyy-MM-dd", java.util.Locale.ROOT);
            java.text.SimpleDateFormat time = Catalogue.dateFormat("HH:mm", java.util.Locale.ROOT);
            JSONArray agendas = new JSONArray();
            for (Catalogue.Order order : catalogue.orders) {
                Catalogue.Schedule schedule = null;
                for (Catalogue.Schedule s2 : catalogue.schedules) {
                    if (s2.id.equals(order.scheduleId)) {
                        schedule = s2;
                    }
                }
                if (user == null || !order.userId.equals(user.id) || order.state != Catalogue.Order.PAID || schedule == null
                        || !festival.filmIds.contains(schedule.filmId) || schedule.showTime < festival.openDay
                        || schedule.showTime >= festival.closeDay + 24L * 3600 * 1000) {
                    continue;
                }
                Catalogue.Film film = film(catalogue, schedule.filmId);
                Catalogue.Cinema cinema = catalogue.cinema(schedule.cinemaId);
                JSONObject agenda = new JSONObject();
                agenda.put("id", Long.parseLong(order.id.replaceAll("\\D", "")));
                agenda.put("scheduleId", Long.parseLong(schedule.id));
                agenda.put("showName", film.name);
                agenda.put("cinemaId", Long.parseLong(cinema.id));
                agenda.put("cinemaName", cinema.name);
                agenda.put("cinemaAddr", cinema.address);
                agenda.put("showDate", day.format(schedule.showTime));
                agenda.put("showTime", time.format(schedule.showTime));
                agenda.put("showEndTime", time.format(schedule.showTime + film.duration * 60L * 1000));
                agenda.put("openTime", schedule.showTime);
                agenda.put("showDuration", film.duration);
                agenda.put("ticketCount", order.seats.size());
                agenda.put("status", schedule.showTime < now ? "SCREENED" : "SELL");
                agenda.put("recentOrderId", Long.parseLong(order.id.replaceAll("\\D", "")));
                agenda.put("orderCount", 1);
                agendas.add(agenda);
            }
            JSONObject list = new JSONObject();
            list.put("startDate", day.format(festival.openDay));
            list.put("endDate", day.format(festival.closeDay));
            list.put("agendas", agendas);
            return list;
        });
    }

    /** 0: on now, 1: to come, 2: over. */
    private static int festivalStatus(Community.Festival festival, long now) {
        return now < festival.openDay ? 1 : now >= festival.closeDay + 24L * 3600 * 1000 ? 2 : 0;
    }

    // ---- community home, discussions, topics and battles ----

    private static void registerCommunity(LocalGateway gateway) {
        // the community's first page: its feed (discussions, articles and battles, newest first), its
        // discussion area and the festivals of the city
        gateway.register("mtop.film.MtopCommunityAPI.communityHomepage", (data, catalogue, user) -> {
            JSONObject home = feed(catalogue, data, user);
            home.put("defaultAreaId", Long.parseLong(catalogue.community.areas.get(0).id));
            JSONArray festivals = new JSONArray();
            for (Community.Festival festival : catalogue.community.festivals) {
                if (festival.cityCodes.contains(data.getString("cityCode"))) {
                    festivals.add(festival(catalogue, festival, data.getString("cityCode")));
                }
            }
            home.put("showFestivals", festivals);
            return home;
        });
        // the next page of the feed, after lastId
        gateway.register("mtop.film.MtopCommunityFeedAPI.communityFeedList", (data, catalogue, user) -> feed(catalogue, data, user));
        gateway.register("mtop.film.MtopCommunityAPI.queryDiscussionDetail", (data, catalogue, user) -> {
            Community.Discussion discussion = catalogue.community.discussion(data.getString("discussionId"));
            if (discussion == null) {
                throw new LocalGateway.Refusal(404, "该讨论已被删除");
            }
            JSONObject detail = new JSONObject();
            detail.put("discussion", discussion(catalogue, discussion, user));
            detail.put("discussionSummary", summary(catalogue, catalogue.community.area(discussion.areaId)));
            return detail;
        });
        // an area's (targetType 1) or a topic's (2) discussions: the "NEW" tab newest first, the "HOT" tab most
        // liked first, a page after lastId; the area's pinned ones apart
        gateway.register("mtop.film.MtopCommunityAPI.queryTabDiscussionList", (data, catalogue, user) -> {
            String targetId = data.getString("targetId");
            boolean topic = "2".equals(data.getString("targetType"));
            JSONObject summary;
            if (topic) {
                Community.Topic subject = catalogue.community.topic(targetId);
                if (subject == null) {
                    throw new LocalGateway.Refusal(2, "话题不存在");
                }
                summary = summary(catalogue, subject);
            } else {
                Community.Area area = catalogue.community.area(targetId);
                if (area == null) {
                    throw new LocalGateway.Refusal(2, "讨论区不存在");
                }
                summary = summary(catalogue, area);
            }
            List<Community.Discussion> list = new ArrayList<Community.Discussion>();
            JSONArray tops = new JSONArray();
            for (Community.Discussion discussion : catalogue.community.discussions) {
                if (targetId.equals(topic ? discussion.topicId : discussion.areaId)) {
                    list.add(0, discussion);
                    if (discussion.top && !topic) {
                        tops.add(discussion(catalogue, discussion, user));
                    }
                }
            }
            if ("HOT".equals(data.getString("tabName"))) {
                list.sort((a, b) -> b.likedBy.size() - a.likedBy.size());
            }
            int size = data.getIntValue("pageSize") > 0 ? data.getIntValue("pageSize") : 10;
            JSONArray page = new JSONArray();
            for (Community.Discussion discussion : pageOf(list, data.getString("lastId"), size, d -> d.id)) {
                page.add(discussion(catalogue, discussion, user));
            }
            JSONObject answer = new JSONObject();
            answer.put("discussionSummary", summary);
            answer.put("discussionList", page);
            answer.put("topDiscussionList", tops);
            answer.put("count", list.size());
            JSONArray tabs = new JSONArray();
            tabs.add(tabInfo("NEW", "最新", list.size()));
            tabs.add(tabInfo("HOT", "最热", list.size()));
            answer.put("tabList", tabs);
            return answer;
        });
        // the topics, the most discussed first
        gateway.register("mtop.film.MtopCommunityAPI.queryDiscussionSubjectList", (data, catalogue) -> {
            List<Community.Topic> topics = new ArrayList<Community.Topic>(catalogue.community.topics);
            topics.sort((a, b) -> discussionsIn(catalogue, b).size() - discussionsIn(catalogue, a).size());
            int size = data.getIntValue("pageSize") > 0 ? data.getIntValue("pageSize") : 10;
            int index = Math.max(1, data.getIntValue("pageIndex"));
            JSONArray list = new JSONArray();
            for (Community.Topic topic : topics.subList(Math.min(topics.size(), (index - 1) * size), Math.min(topics.size(), index * size))) {
                JSONObject mo = new JSONObject();
                mo.put("id", topic.id);
                mo.put("title", topic.title);
                mo.put("content", topic.content);
                List<Community.Discussion> in = discussionsIn(catalogue, topic);
                mo.put("discussionCount", String.valueOf(in.size()));
                java.util.Set<String> people = Community.newSet();
                for (Community.Discussion discussion : in) {
                    people.add(discussion.userId);
                }
                mo.put("personCount", String.valueOf(people.size()));
                list.add(mo);
            }
            return list;
        });
        // a discussion or question of the user in an area (maybe in a topic): answers its id
        gateway.registerSignedIn("mtop.film.MtopCommunityAPI.addDiscussion", (data, catalogue, user) -> {
            Community.Area area = catalogue.community.area(data.getString("discussionAreaId"));
            if (area == null) {
                throw new LocalGateway.Refusal(2, "讨论区不存在");
            }
            String content = data.getString("content");
            if (content == null || content.trim().isEmpty()) {
                throw new LocalGateway.Refusal(4, "内容不能为空");
            }
            checkText(catalogue, content, null);
            String subjectId = data.getString("subjectId");
            if (subjectId != null && catalogue.community.topic(subjectId) == null) {
                throw new LocalGateway.Refusal(2, "话题不存在");
            }
            String type = "QUESTION".equals(data.getString("type")) ? "QUESTION" : "NORMAL";
            Community.Discussion discussion = new Community.Discussion(catalogue.community.newId(), area.id, user.id, type,
                    content, System.currentTimeMillis());
            discussion.topicId = subjectId;
            catalogue.community.discussions.add(discussion);
            return Long.parseLong(discussion.id);
        });
        // the user's own discussions, newest first
        gateway.registerSignedIn("mtop.film.mtopcommunityapi.queryuserdiscussionlist", (data, catalogue, user) -> {
            List<Community.Discussion> mine = new ArrayList<Community.Discussion>();
            for (Community.Discussion discussion : catalogue.community.discussions) {
                if (discussion.userId.equals(user.id)) {
                    mine.add(0, discussion);
                }
            }
            JSONArray list = new JSONArray();
            for (Community.Discussion discussion : pageOf(mine, data.getString("lastId"), data.getIntValue("pageSize"), d -> d.id)) {
                list.add(discussion(catalogue, discussion, user));
            }
            return list;
        });
        gateway.register("mtop.film.MtopCommunityAPI.getBattleDetail", (data, catalogue, user) -> {
            Community.Battle battle = catalogue.community.battle(data.getString("id"));
            if (battle == null) {
                throw new LocalGateway.Refusal(2, "battle不存在");
            }
            return battle(catalogue, battle, user);
        });
        // a user's choice in a battle: one option, once
        gateway.registerSignedIn("mtop.film.MtopCommunityAPI.submitBattle", (data, catalogue, user) -> {
            Community.Battle battle = catalogue.community.battle(data.getString("id"));
            if (battle == null) {
                throw new LocalGateway.Refusal(2, "battle不存在");
            }
            int option = battle.options.size();
            for (int i = 0; i < battle.options.size(); i++) {
                if (String.valueOf(i + 1).equals(data.getString("itemId"))) {
                    option = i;
                }
                if (battle.voters.get(i).contains(user.id)) {
                    throw new LocalGateway.Refusal(3, "已经投过票了");
                }
            }
            if (option == battle.options.size()) {
                throw new LocalGateway.Refusal(2, "选项不存在");
            }
            battle.voters.get(option).add(user.id);
            return Boolean.TRUE;
        });
    }

    /** The feed's cards after lastId (newest first): discussions, articles and battles. */
    private static JSONObject feed(Catalogue catalogue, JSONObject data, Catalogue.User user) {
        List<Object[]> cards = new ArrayList<Object[]>();
        for (Community.Discussion discussion : catalogue.community.discussions) {
            cards.add(new Object[] {discussion.time, discussion.id, discussion});
        }
        for (Community.Article article : catalogue.community.articles) {
            if ("ARTICLE".equals(article.type)) {
                cards.add(new Object[] {article.time, article.id, article});
            }
        }
        for (Community.Battle battle : catalogue.community.battles) {
            cards.add(new Object[] {battle.time, battle.id, battle});
        }
        cards.sort((a, b) -> Long.compare((Long) b[0], (Long) a[0]));
        int size = data.getIntValue("pageSize") > 0 ? data.getIntValue("pageSize") : 10;
        JSONArray list = new JSONArray();
        for (Object[] card : pageOf(cards, data.getString("lastId"), size, c -> (String) c[1])) {
            list.add(card(catalogue, card[2], user));
        }
        JSONObject answer = new JSONObject();
        answer.put("communityFeedList", list);
        return answer;
    }

    /** One card of the feed, as CommunityFeedCardModel reads it. */
    private static JSONObject card(Catalogue catalogue, Object item, Catalogue.User user) {
        JSONObject card = new JSONObject();
        if (item instanceof Community.Discussion) {
            Community.Discussion discussion = (Community.Discussion) item;
            card.put("id", discussion.id);
            card.put("columnType", 7);
            card.put("columnName", "聊电影");
            card.put("discussionId", discussion.id);
            card.put("commentTargetId", discussion.id);
            card.put("commentType", "11");
            card.put("type", discussion.type);
            card.put("content", discussion.title == null ? discussion.content : discussion.title);
            card.put("user", userVO(catalogue, discussion.userId));
            card.put("publishTime", discussion.time);
            filmOf(catalogue, card, filmOfArea(catalogue, discussion.areaId));
            card.put("jumpUrl", ("QUESTION".equals(discussion.type) ? "tbmovie://taobao.com/discussquestion?discussid="
                    : "tbmovie://taobao.com/discussdetail?discussid=") + discussion.id);
        } else if (item instanceof Community.Article) {
            Community.Article article = (Community.Article) item;
            card.put("id", article.id);
            card.put("columnType", 5);
            card.put("columnName", "资讯");
            card.put("content", article.title);
            card.put("backgroundImage", cover(article));
            card.put("commentTargetId", article.id);
            card.put("commentType", "4");
            card.put("publishTime", article.time);
            filmOf(catalogue, card, article.filmId);
        } else {
            Community.Battle battle = (Community.Battle) item;
            card.put("id", battle.id);
            card.put("columnType", 1);
            card.put("columnName", "Battle");
            card.put("content", battle.title);
            card.put("commentTargetId", battle.id);
            card.put("commentType", "14");
            card.put("publishTime", battle.time);
            JSONObject detail = battle(catalogue, battle, user);
            card.put("battleList", detail.get("battleList"));
            card.put("answerCount", detail.get("answerCount"));
            filmOf(catalogue, card, battle.filmId);
        }
        return card;
    }

    private static void filmOf(Catalogue catalogue, JSONObject card, String filmId) {
        for (Catalogue.Film film : catalogue.films) {
            if (film.id.equals(filmId)) {
                card.put("referShowId", film.id);
                card.put("showName", film.name);
            }
        }
    }

    private static String filmOfArea(Catalogue catalogue, String areaId) {
        Community.Area area = catalogue.community.area(areaId);
        return area == null ? null : area.referFilmId;
    }

    private static List<Community.Discussion> discussionsIn(Catalogue catalogue, Community.Topic topic) {
        List<Community.Discussion> in = new ArrayList<Community.Discussion>();
        for (Community.Discussion discussion : catalogue.community.discussions) {
            if (topic.id.equals(discussion.topicId)) {
                in.add(discussion);
            }
        }
        return in;
    }

    /** A discussion as DiscussionMo reads it (its time in seconds). */
    static JSONObject discussion(Catalogue catalogue, Community.Discussion discussion, Catalogue.User viewer) {
        JSONObject mo = new JSONObject();
        mo.put("id", Long.parseLong(discussion.id));
        mo.put("type", discussion.type);
        mo.put("title", discussion.title);
        mo.put("content", discussion.content);
        mo.put("discussionAreaId", Long.parseLong(discussion.areaId));
        mo.put("mixUserId", discussion.userId);
        mo.put("userNick", nick(catalogue, discussion.userId));
        mo.put("publishTime", discussion.time / 1000);
        mo.put("favorCount", discussion.likedBy.size());
        mo.put("favor", viewer != null && discussion.likedBy.contains(viewer.id));
        List<Catalogue.Comment> thread = catalogue.community.threads.get("11:" + discussion.id);
        mo.put("commentCount", thread == null ? 0 : thread.size());
        mo.put("commentType", "11");
        mo.put("status", 0);
        Community.Topic topic = catalogue.community.topic(discussion.topicId);
        if (topic != null) {
            mo.put("subjectId", Long.parseLong(topic.id));
            mo.put("subjectTitle", topic.title);
        }
        String filmId = filmOfArea(catalogue, discussion.areaId);
        for (Catalogue.Film film : catalogue.films) {
            if (film.id.equals(filmId)) {
                mo.put("showId", film.id);
                mo.put("showName", film.name);
            }
        }
        return mo;
    }

    /** An area as DiscussionSummary reads it (type 1). */
    private static JSONObject summary(Catalogue catalogue, Community.Area area) {
        JSONObject summary = new JSONObject();
        summary.put("id", Long.parseLong(area.id));
        summary.put("type", 1);
        summary.put("title", area.title);
        summary.put("content", area.content);
        if (area.referFilmId != null) {
            summary.put("referType", 1);
            summary.put("referId", Long.parseLong(area.referFilmId));
        }
        java.util.Set<String> people = Community.newSet();
        int count = 0;
        for (Community.Discussion discussion : catalogue.community.discussions) {
            if (discussion.areaId.equals(area.id)) {
                count++;
                people.add(discussion.userId);
            }
        }
        summary.put("discussionCount", count);
        summary.put("personCount", people.size());
        return summary;
    }

    /** A topic as DiscussionSummary reads it (type 2). */
    private static JSONObject summary(Catalogue catalogue, Community.Topic topic) {
        JSONObject summary = new JSONObject();
        summary.put("id", Long.parseLong(topic.id));
        summary.put("type", 2);
        summary.put("title", topic.title);
        summary.put("content", topic.content);
        List<Community.Discussion> in = discussionsIn(catalogue, topic);
        java.util.Set<String> people = Community.newSet();
        for (Community.Discussion discussion : in) {
            people.add(discussion.userId);
        }
        summary.put("discussionCount", in.size());
        summary.put("personCount", people.size());
        return summary;
    }

    private static JSONObject tabInfo(String type, String name, int count) {
        JSONObject tab = new JSONObject();
        tab.put("type", type);
        tab.put("msg", name);
        tab.put("count", count);
        tab.put("nameAndCount", name + " " + count);
        return tab;
    }

    /** A battle as CommunityBattleModuleMo reads it: options numbered from 1, with their counts and the user's choice. */
    static JSONObject battle(Catalogue catalogue, Community.Battle battle, Catalogue.User viewer) {
        JSONObject mo = new JSONObject();
        mo.put("id", Long.parseLong(battle.id));
        mo.put("columnType", 1);
        mo.put("content", battle.title);
        mo.put("referShowId", battle.filmId);
        for (Catalogue.Film film : catalogue.films) {
            if (film.id.equals(battle.filmId)) {
                mo.put("showName", film.name);
            }
        }
        mo.put("user", userVO(catalogue, battle.userId));
        JSONArray options = new JSONArray();
        int answers = 0;
        boolean submitted = false;
        for (int i = 0; i < battle.options.size(); i++) {
            JSONObject option = new JSONObject();
            option.put("itemId", i + 1);
            option.put("name", battle.options.get(i));
            option.put("chooseCount", battle.voters.get(i).size());
            boolean mine = viewer != null && battle.voters.get(i).contains(viewer.id);
            option.put("userSelected", mine);
            submitted |= mine;
            answers += battle.voters.get(i).size();
            options.add(option);
        }
        mo.put("battleList", options);
        mo.put("answerCount", answers);
        mo.put("userSubmitted", submitted ? 1 : 0);
        List<Catalogue.Comment> thread = catalogue.community.threads.get("14:" + battle.id);
        mo.put("commentCount", thread == null ? 0 : thread.size());
        return mo;
    }

    /** A festival as FilmFestivalVO reads it, with the films it shows. */
    static JSONObject festival(Catalogue catalogue, Community.Festival festival, String cityCode) {
        JSONObject vo = new JSONObject();
        vo.put("id", Long.parseLong(festival.id));
        vo.put("name", festival.name);
        vo.put("openTime", Catalogue.dateFormat("yyyy-MM-dd", java.util.Locale.ROOT).format(festival.openDay));
        vo.put("closeTime", festival.closeDay);
        vo.put("status", festival.openDay > System.currentTimeMillis() ? 0 : 1);
        JSONArray shows = new JSONArray();
        for (String filmId : festival.filmIds) {
            for (Catalogue.Film film : catalogue.films) {
                if (film.id.equals(filmId)) {
                    shows.add(showOf(film, cityCode));
                }
            }
        }
        vo.put("shows", shows);
        JSONArray cities = new JSONArray();
        for (String code : festival.cityCodes) {
            cities.add(Integer.parseInt(code));
        }
        vo.put("cityCodeList", cities);
        return vo;
    }

    // ---- film comments ----

    private static void registerComments(LocalGateway gateway) {
        // a film's comments, newest first ("HOT": most liked first), a page after lastId
        gateway.register("mtop.film.MtopCommentAPI.queryTabShowComments", (data, catalogue, user) -> {
            Catalogue.Film film = film(catalogue, data.getString("showId"));
            List<Catalogue.Comment> comments = commentsOf(catalogue, film.id);
            if ("HOT".equals(data.getString("tab"))) {
                comments.sort((a, b) -> b.likedBy.size() - a.likedBy.size());
            }
            JSONObject answer = new JSONObject();
            answer.put("count", comments.size());
            JSONArray tabs = new JSONArray();
            tabs.add(tab("ALL", "全部"));
            tabs.add(tab("HOT", "热门"));
            answer.put("tabs", tabs);
            JSONArray list = new JSONArray();
            for (Catalogue.Comment comment : pageOf(comments, data.getString("lastId"), data.getIntValue("pageSize"), c -> c.id)) {
                list.add(comment(catalogue, comment, user));
            }
            answer.put("comments", list);
            return answer;
        });
        // one comment with its replies (a page after lastId), and the film when needShowDetail is 1
        gateway.register("mtop.film.MtopCommentAPI.queryReplysByOption", (data, catalogue, user) -> {
            Catalogue.Comment comment = rootComment(catalogue, data.getString("commentId"));
            JSONObject answer = comment(catalogue, comment, user);
            JSONArray replies = new JSONArray();
            for (Catalogue.Comment reply : pageOf(comment.replies, data.getString("lastId"), data.getIntValue("pageSize"), c -> c.id)) {
                replies.add(reply(catalogue, comment, reply, user));
            }
            answer.put("replies", replies);
            if (data.getIntValue("needShowDetail") == 1) {
                JSONObject show = showOf(film(catalogue, comment.filmId), data.getString("cityCode"));
                // the caller's want mark, which the page's want button sends back
                show.put("userShowStatus", user != null && catalogue.wants.getOrDefault(user.id, Collections.<String>emptySet()).contains(comment.filmId) ? 1 : 0);
                answer.put("show", show);
            }
            return answer;
        });
        // the comments on a target (commentType 1: a film comment; 4 an article, 11 a discussion, 14 a battle):
        // the first level newest first, a page after lastId, each with its first replies; the most liked on the first page
        gateway.register("mtop.film.mtopnewcommentapi.getCommentList", (data, catalogue, user) -> {
            List<Catalogue.Comment> thread = thread(catalogue, data);
            List<Catalogue.Comment> tops = new ArrayList<Catalogue.Comment>();
            for (Catalogue.Comment comment : thread) {
                if (catalogue.community.top(thread, comment) == comment) {
                    tops.add(0, comment);
                }
            }
            int size = data.getIntValue("pageSize") > 0 ? data.getIntValue("pageSize") : 10;
            String lastId = data.getLongValue("lastId") == 0 ? null : data.getString("lastId");
            List<Catalogue.Comment> page = pageOf(tops, lastId, size, c -> c.id);
            JSONObject answer = new JSONObject();
            JSONArray all = new JSONArray();
            for (Catalogue.Comment comment : page) {
                all.add(threadItem(catalogue, thread, comment, user));
            }
            answer.put("allList", all);
            JSONArray hot = new JSONArray();
            if (lastId == null) {
                List<Catalogue.Comment> liked = new ArrayList<Catalogue.Comment>();
                for (Catalogue.Comment comment : tops) {
                    if (!comment.likedBy.isEmpty()) {
                        liked.add(comment);
                    }
                }
                liked.sort((a, b) -> b.likedBy.size() - a.likedBy.size());
                for (Catalogue.Comment comment : liked.subList(0, Math.min(3, liked.size()))) {
                    hot.add(threadItem(catalogue, thread, comment, user));
                }
            }
            answer.put("hotList", hot);
            answer.put("count", tops.size());
            answer.put("totalCount", thread.size());
            answer.put("lastPage", page.isEmpty() || page.get(page.size() - 1) == tops.get(tops.size() - 1));
            return answer;
        });
        // the replies under a comment of a thread's first level, oldest first, a page after lastId
        gateway.register("mtop.film.mtopnewcommentapi.getCommentReplyList", (data, catalogue, user) -> {
            Catalogue.Comment top = catalogue.community.comment(data.getString("commentId"));
            List<Catalogue.Comment> thread = top == null ? null : catalogue.community.threadOf(top);
            if (thread == null) {
                throw new LocalGateway.Refusal(2, "评论不存在");
            }
            List<Catalogue.Comment> under = under(catalogue, thread, top);
            int size = data.getIntValue("pageSize") > 0 ? data.getIntValue("pageSize") : 10;
            String lastId = data.getLongValue("lastId") == 0 ? null : data.getString("lastId");
            List<Catalogue.Comment> page = pageOf(under, lastId, size, c -> c.id);
            JSONArray list = new JSONArray();
            for (Catalogue.Comment reply : page) {
                list.add(replyItem(catalogue, thread, reply, user));
            }
            JSONObject answer = new JSONObject();
            answer.put("replyList", list);
            answer.put("count", under.size());
            answer.put("lastPage", page.isEmpty() || page.get(page.size() - 1) == under.get(under.size() - 1));
            return answer;
        });
        // a comment on a target, under a comment of it (superId) or answering one (atId): answers its id
        gateway.registerSignedIn("mtop.film.mtopnewcommentapi.addcomment", (data, catalogue, user) -> {
            List<Catalogue.Comment> thread = thread(catalogue, data);
            String content = data.getString("content");
            if (content == null || content.trim().isEmpty()) {
                throw new LocalGateway.Refusal(4, "评论内容不能为空");
            }
            checkText(catalogue, content, null);
            String parentId = data.getString("atId") != null ? data.getString("atId") : data.getString("superId");
            Catalogue.Comment parent = parentId == null ? null : catalogue.community.comment(parentId);
            if (parentId != null && (parent == null || !thread.contains(parent))) {
                throw new LocalGateway.Refusal(2, "评论不存在");
            }
            Catalogue.Comment target = data.getIntValue("commentType") == 1 ? catalogue.community.comment(data.getString("targetId")) : null;
            Catalogue.Comment comment = new Catalogue.Comment(catalogue.community.newId(), target == null ? null : target.filmId,
                    user.id, content, 0, System.currentTimeMillis());
            comment.parentId = parent != null ? parent.id : target == null ? null : target.id;
            thread.add(comment);
            return comment.id;
        });
        // like (operationType 0: not liked yet) or take the like back (1) on a comment or a discussion: a user's like counts once
        gateway.registerSignedIn("mtop.film.mtopmindapi.changefavorstatus", (data, catalogue, user) -> {
            java.util.Set<String> likedBy = catalogue.community.likes(data.getString("targetId"));
            if (likedBy == null) {
                throw new LocalGateway.Refusal(2, "内容不存在");
            }
            if (data.getIntValue("operationType") == 0) {
                likedBy.add(user.id);
            } else {
                likedBy.remove(user.id);
            }
            return Boolean.TRUE;
        });
        // titles that the comment editor offers: those of the most liked comments
        gateway.register("mtop.film.mtopcommentapi.comment.meta", (data, catalogue) -> {
            List<Catalogue.Comment> liked = new ArrayList<Catalogue.Comment>(catalogue.comments);
            liked.sort((a, b) -> b.likedBy.size() - a.likedBy.size());
            JSONArray titles = new JSONArray();
            for (Catalogue.Comment comment : liked) {
                if (comment.title != null && !titles.contains(comment.title)) {
                    titles.add(comment.title);
                }
            }
            JSONObject answer = new JSONObject();
            answer.put("recommendTitleList", titles);
            return answer;
        });
        gateway.register("mtop.film.MtopUgcSecurityAPI.checkUgcContent", (data, catalogue) -> {
            String word = catalogue.community.forbiddenIn(data.getString("content"));
            JSONObject answer = new JSONObject();
            answer.put("checkStatus", word == null ? 1 : -1);
            if (word != null) {
                answer.put("displayMsg", "内容含有违规词“" + word + "”，请修改后再发布");
            }
            return answer;
        });
        // the user's comment on a film: a second one replaces the first
        gateway.registerSignedIn("mtop.film.MtopCommentAPI.addComment", (data, catalogue, user) -> {
            Catalogue.Film film = film(catalogue, data.getString("showId"));
            checkText(catalogue, data.getString("content"), data.getString("title"));
            Catalogue.Comment comment = null;
            for (Catalogue.Comment mine : catalogue.comments) {
                if (mine.filmId.equals(film.id) && mine.userId.equals(user.id)) {
                    comment = mine;
                }
            }
            if (comment == null) {
                comment = new Catalogue.Comment(catalogue.community.newId(), film.id, user.id, null, 0, 0);
                catalogue.comments.add(comment);
            }
            write(comment, data);
            return comment(catalogue, comment, user);
        });
        gateway.registerSignedIn("mtop.film.MtopCommentAPI.updateComment", (data, catalogue, user) -> {
            Catalogue.Comment comment = rootComment(catalogue, data.getString("commentId"));
            if (!comment.userId.equals(user.id)) {
                throw new LocalGateway.Refusal(3, "只能修改自己的影评");
            }
            checkText(catalogue, data.getString("content"), data.getString("title"));
            write(comment, data);
            return comment(catalogue, comment, user);
        });
        // a reply to a comment or to a reply of it: answers the reply's id
        gateway.registerSignedIn("mtop.film.MtopCommentAPI.replyComment", (data, catalogue, user) -> {
            Catalogue.Comment parent = catalogue.community.comment(data.getString("parentId"));
            if (parent == null) {
                parent = catalogue.community.comment(data.getString("rootCommentId"));
            }
            if (parent == null) {
                throw new LocalGateway.Refusal(2, "评论不存在");
            }
            String content = data.getString("content");
            if (content == null || content.trim().isEmpty()) {
                throw new LocalGateway.Refusal(4, "回复内容不能为空");
            }
            checkText(catalogue, content, null);
            Catalogue.Comment root = catalogue.community.root(parent);
            Catalogue.Comment reply = new Catalogue.Comment(catalogue.community.newId(), root.filmId, user.id,
                    content, 0, System.currentTimeMillis());
            reply.parentId = parent.id;
            root.replies.add(reply);
            return reply.id;
        });
        // like (operationType 0: not liked yet) or take the like back (1): a user's like counts once
        gateway.registerSignedIn("mtop.film.MtopCommentAPI.changeFavorStatus", (data, catalogue, user) -> {
            Catalogue.Comment comment = catalogue.community.comment(data.getString("commentId"));
            if (comment == null) {
                throw new LocalGateway.Refusal(2, "评论不存在");
            }
            if (data.getIntValue("operationType") == 0) {
                comment.likedBy.add(user.id);
            } else {
                comment.likedBy.remove(user.id);
            }
            return Boolean.TRUE;
        });
        gateway.registerSignedIn("mtop.film.mtopcommentapi.addcommentreport", (data, catalogue, user) -> {
            Catalogue.Comment comment = catalogue.community.comment(data.getString("commentId"));
            if (comment == null) {
                throw new LocalGateway.Refusal(2, "评论不存在");
            }
            if (!catalogue.community.reports.computeIfAbsent(comment.id, k -> Community.newSet()).add(user.id)) {
                throw new LocalGateway.Refusal(5, "已经举报过了");
            }
            return "举报成功";
        });
    }

    // ---- the share page of a published comment: the check of the user's comment, the similar comments ----

    private static void registerCommentShare(LocalGateway gateway) {
        // the user's own comment on a film (fid) as it stands, before its share page shows it
        gateway.registerSignedIn("mtop.film.MtopCommentAPI.checkcomment", (data, catalogue, user) -> {
            Catalogue.Comment comment = catalogue.community.comment(data.getString("commentId"));
            if (comment == null || !catalogue.comments.contains(comment) || !comment.filmId.equals(data.getString("fid"))
                    || !comment.userId.equals(user.id)) {
                throw new LocalGateway.Refusal(2, "评论不存在");
            }
            return comment(catalogue, comment, user);
        });
        // the other users' rated comments on the film whose score is within a star (2 points) of the remark,
        // the closest first, then the newest, a page after lastId; totalCount counts all the film's comments
        gateway.registerSignedIn("mtop.film.mtopcommentapi.getrelatedshowcomment", (data, catalogue, user) -> {
            List<Catalogue.Comment> all = commentsOf(catalogue, film(catalogue, data.getString("showId")).id);
            int remark = data.getIntValue("remark");
            List<Catalogue.Comment> similar = new ArrayList<Catalogue.Comment>();
            for (Catalogue.Comment comment : all) {
                if (!comment.userId.equals(user.id) && comment.score > 0 && Math.abs(comment.score - remark) <= 2) {
                    similar.add(comment);
                }
            }
            similar.sort((a, b) -> Math.abs(a.score - remark) - Math.abs(b.score - remark));
            JSONArray list = new JSONArray();
            for (Catalogue.Comment comment : pageOf(similar, data.getString("lastId"), data.getIntValue("pageSize"), c -> c.id)) {
                list.add(comment(catalogue, comment, user));
            }
            JSONObject answer = new JSONObject();
            if (!similar.isEmpty()) {
                JSONObject title = new JSONObject();
                title.put("title", "与我评价相似的朋友");
                answer.put("commentTitle", title);
            }
            answer.put("relatedList", list);
            answer.put("recommendCount", similar.size());
            answer.put("totalCount", all.size());
            return answer;
        });
    }

    private static List<Catalogue.Comment> thread(Catalogue catalogue, JSONObject data) throws LocalGateway.Refusal {
        List<Catalogue.Comment> thread = catalogue.community.thread(data.getIntValue("commentType"), data.getString("targetId"));
        if (thread == null) {
            throw new LocalGateway.Refusal(2, "评论对象不存在");
        }
        return thread;
    }

    /** The comments of a thread under one of its first level, oldest first. */
    static List<Catalogue.Comment> under(Catalogue catalogue, List<Catalogue.Comment> thread, Catalogue.Comment top) {
        List<Catalogue.Comment> under = new ArrayList<Catalogue.Comment>();
        for (Catalogue.Comment comment : thread) {
            if (comment != top && catalogue.community.top(thread, comment) == top) {
                under.add(comment);
            }
        }
        return under;
    }

    /** A first-level comment of a thread as CommentItemVO reads it, with its count of replies and the first two. */
    static JSONObject threadItem(Catalogue catalogue, List<Catalogue.Comment> thread, Catalogue.Comment comment, Catalogue.User viewer) {
        JSONObject vo = replyItem(catalogue, thread, comment, viewer);
        List<Catalogue.Comment> under = under(catalogue, thread, comment);
        vo.put("replyCount", under.size());
        JSONArray replies = new JSONArray();
        for (Catalogue.Comment reply : under.subList(0, Math.min(2, under.size()))) {
            replies.add(replyItem(catalogue, thread, reply, viewer));
        }
        vo.put("replyList", replies);
        return vo;
    }

    private static void checkText(Catalogue catalogue, String content, String title) throws LocalGateway.Refusal {
        String word = catalogue.community.forbiddenIn(content);
        if (word == null) {
            word = catalogue.community.forbiddenIn(title);
        }
        if (word != null) {
            throw new LocalGateway.Refusal(6, "内容含有违规词“" + word + "”");
        }
    }

    private static void write(Catalogue.Comment comment, JSONObject data) {
        comment.content = data.getString("content");
        comment.title = data.getString("title");
        comment.score = data.getIntValue("remark");
        comment.time = System.currentTimeMillis();
    }

    private static JSONObject tab(String code, String title) {
        JSONObject tab = new JSONObject();
        tab.put("code", code);
        tab.put("title", title);
        tab.put("type", 0);
        return tab;
    }

    /** A film as ShowMo reads it, its opening day as a time of day ("yyyy-MM-dd HH:mm:ss", as ShowMo.getOpenDay parses it). */
    static JSONObject showOf(Catalogue.Film film, String cityCode) {
        JSONObject show = CatalogueApis.show(film, cityCode);
        show.put("openDay", Catalogue.dateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ROOT).format(film.openDay));
        return show;
    }

    static Catalogue.Film film(Catalogue catalogue, String id) throws LocalGateway.Refusal {
        for (Catalogue.Film film : catalogue.films) {
            if (film.id.equals(id)) {
                return film;
            }
        }
        throw new LocalGateway.Refusal(2, "影片不存在");
    }

    private static Catalogue.Comment rootComment(Catalogue catalogue, String id) throws LocalGateway.Refusal {
        Catalogue.Comment comment = catalogue.community.comment(id);
        if (comment == null) {
            throw new LocalGateway.Refusal(2, "评论不存在");
        }
        return catalogue.community.root(comment);
    }

    /** A film's comments, newest first. */
    static List<Catalogue.Comment> commentsOf(Catalogue catalogue, String filmId) {
        List<Catalogue.Comment> comments = new ArrayList<Catalogue.Comment>();
        for (Catalogue.Comment comment : catalogue.comments) {
            if (comment.filmId.equals(filmId)) {
                comments.add(comment);
            }
        }
        Collections.reverse(comments);
        return comments;
    }

    /** The items after the one whose id is lastId (all from the first when none), at most size (0: all). */
    static <T> List<T> pageOf(List<T> items, String lastId, int size, java.util.function.Function<T, String> id) {
        int from = 0;
        if (lastId != null && !lastId.isEmpty() && !"0".equals(lastId)) {
            for (int i = 0; i < items.size(); i++) {
                if (lastId.equals(id.apply(items.get(i)))) {
                    from = i + 1;
                }
            }
        }
        int to = size > 0 ? Math.min(items.size(), from + size) : items.size();
        return new ArrayList<T>(items.subList(Math.min(from, to), to));
    }

    static String nick(Catalogue catalogue, String userId) {
        Catalogue.User user = catalogue.users.get(userId);
        return user == null ? null : user.nick;
    }

    static JSONObject userVO(Catalogue catalogue, String userId) {
        JSONObject vo = new JSONObject();
        vo.put("mixUserId", userId);
        vo.put("nickName", nick(catalogue, userId));
        vo.put("userNick", nick(catalogue, userId));
        return vo;
    }

    /** A comment as ShowComment reads it, seen by the user (null: no one signed in). */
    static JSONObject comment(Catalogue catalogue, Catalogue.Comment comment, Catalogue.User viewer) {
        JSONObject mo = new JSONObject();
        mo.put("id", comment.id);
        mo.put("showId", comment.filmId);
        for (Catalogue.Film film : catalogue.films) {
            if (film.id.equals(comment.filmId)) {
                mo.put("showName", film.name);
            }
        }
        mo.put("type", "SHOW");
        mo.put("mixUserId", comment.userId);
        mo.put("nickName", nick(catalogue, comment.userId));
        mo.put("userVO", userVO(catalogue, comment.userId));
        mo.put("title", comment.title);
        mo.put("content", comment.content);
        mo.put("remark", comment.score);
        mo.put("commentTime", comment.time / 1000);
        mo.put("favorCount", comment.likedBy.size());
        mo.put("isFavor", viewer != null && comment.likedBy.contains(viewer.id));
        mo.put("replyCount", comment.replies.size());
        mo.put("platform", 4);
        return mo;
    }

    /** A reply as CommentReply reads it. */
    static JSONObject reply(Catalogue catalogue, Catalogue.Comment root, Catalogue.Comment reply, Catalogue.User viewer) {
        JSONObject mo = new JSONObject();
        mo.put("id", reply.id);
        mo.put("rootCommentId", root.id);
        mo.put("parentId", reply.parentId);
        mo.put("mixUserId", reply.userId);
        mo.put("nickName", nick(catalogue, reply.userId));
        mo.put("content", reply.content);
        mo.put("commentTime", reply.time / 1000);
        mo.put("favorCount", reply.likedBy.size());
        mo.put("isFavor", viewer != null && reply.likedBy.contains(viewer.id));
        Catalogue.Comment parent = catalogue.community.comment(reply.parentId);
        if (parent != null && parent != root) {
            mo.put("replyToUserNick", nick(catalogue, parent.userId));
            mo.put("replyToMixUserId", parent.userId);
            mo.put("replyToContent", parent.content);
            mo.put("displayReplyToContent", Boolean.TRUE);
        }
        return mo;
    }

    /** A comment of a thread as CommentItemVO reads it (its time in milliseconds). */
    static JSONObject replyItem(Catalogue catalogue, List<Catalogue.Comment> thread, Catalogue.Comment reply, Catalogue.User viewer) {
        JSONObject vo = new JSONObject();
        vo.put("commentId", reply.id);
        vo.put("content", reply.content);
        vo.put("commentTime", reply.time);
        vo.put("userVO", userVO(catalogue, reply.userId));
        Catalogue.Comment parent = catalogue.community.comment(reply.parentId);
        if (parent != null && thread.contains(parent) && catalogue.community.top(thread, reply) != parent) {
            vo.put("atUserVO", userVO(catalogue, parent.userId));
        }
        vo.put("favorCount", reply.likedBy.size());
        vo.put("isFavor", viewer != null && reply.likedBy.contains(viewer.id));
        return vo;
    }
}
