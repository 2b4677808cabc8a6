// Stand-in: the apis of the cinema gateway replacement (see LocalGateway) for the shows tab, show detail, channels, calendar and show comments,
// computed from its catalogue.
package localgateway;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

class ShowApis {

    /** Refused: the show (item) the call names is not in the catalogue. */
    static final int NO_SHOW = 4004;
    static final String PAGE_API = "mtop.damai.mec.aristotle.get";
    /** The page of a channel tab: the shows of its kind (objArgs categoryId; 0 all). */
    static final String CATEGORY_PAGE = "dm_category_page";
    /** The page protocol's node types: a module, and the component (and item) of a list of shows. */
    static final int MODULE = 1, SHOW_LIST = 7588;
    /** The pay result page's component that holds the order's ticket. */
    static final int TICKET_AREA = 7638;

    static void registerAll(LocalGateway gateway) {
        registerWantList(gateway);
        registerSearch(gateway);
        // a show's detail page (version "2": the new page's bean)
        gateway.register("mtop.damai.item.detail.getdetail", (data, catalogue, user) -> {
            Shows.Show show = show(data.getString("itemId"), catalogue);
            return detail(show, catalogue, user);
        });
        // the buy check before the sessions open: the buy button, and the first session on sale with its prices
        gateway.register("mtop.damai.item.detail.checksku", (data, catalogue) -> {
            Shows.Show show = show(data.getString("itemId"), catalogue);
            JSONObject sku = new JSONObject();
            JSONObject basic = new JSONObject();
            basic.put("itemId", show.id);
            sku.put("itemBasicInfo", basic);
            JSONObject button = new JSONObject();
            int status = buyStatus(show);
            button.put("btnStatus", status);
            button.put("btnText", buttonText(status));
            sku.put("itemBuyBtn", button);
            Shows.Session session = Shows.firstSessionAfter(show, System.currentTimeMillis());
            if (session != null) {
                JSONObject perform = new JSONObject();
                perform.put("performId", session.id);
                perform.put("performDesc", sessionTime(session.time));
                perform.put("performTimeDetailStr", sessionTime(session.time));
                boolean salable = false;
                JSONArray prices = new JSONArray();
                for (Shows.Ticket ticket : session.tickets) {
                    JSONObject price = new JSONObject();
                    price.put("skuId", ticket.skuId);
                    price.put("priceId", ticket.skuId);
                    price.put("itemId", show.id);
                    price.put("priceName", ticket.name);
                    price.put("clickable", ticket.stock > 0);
                    price.put("buyPermission", ticket.stock > 0);
                    price.put("status", ticket.stock > 0 ? 1 : 0);
                    prices.add(price);
                    salable |= ticket.stock > 0;
                }
                perform.put("performSalable", salable);
                perform.put("buyPermission", salable);
                perform.put("limitQuantity", 6);
                perform.put("itemLimitPerOrder", 6);
                perform.put("skuList", prices);
                sku.put("perform", perform);
            }
            return fields(sku);
        });
        // the audience's comments of a show, a page at a time (labelType "2": those with pictures)
        gateway.register("mtop.damai.wireless.evaluate.list.get", (data, catalogue, user) -> {
            Shows.Show show = show(data.getString("itemId"), catalogue);
            List<Shows.Review> all = catalogue.shows.reviewsOf(show.id);
            List<Shows.Review> chosen = new ArrayList<Shows.Review>();
            int withPictures = 0;
            for (Shows.Review review : all) {
                if (!review.pictures.isEmpty()) {
                    withPictures++;
                }
                if (!"2".equals(data.getString("labelType")) || !review.pictures.isEmpty()) {
                    chosen.add(0, review); // newest first
                }
            }
            int size = data.getIntValue("pageSize") > 0 ? data.getIntValue("pageSize") : 20;
            int from = Math.min(chosen.size(), (Math.max(1, data.getIntValue("pageIndex")) - 1) * size);
            JSONArray comments = new JSONArray();
            for (Shows.Review review : chosen.subList(from, Math.min(chosen.size(), from + size))) {
                comments.add(comment(review, user));
            }
            JSONArray labels = new JSONArray();
            labels.add(label("全部", "0", all.size()));
            labels.add(label("有图", "2", withPictures));
            return new LocalGateway.Answer(null).with("comments", comments).with("contentLabelInfo", labels)
                    .with("total", String.valueOf(all.size()));
        });
        // other shows of the user's city beside a show's detail
        gateway.register("mtop.damai.item.detail.getrecommend", (data, catalogue, user) -> {
            Shows.Show shown = show(data.getString("itemId"), catalogue);
            String cityCode = data.getString("comboCityId") == null ? shown.cityCode : data.getString("comboCityId");
            JSONArray details = new JSONArray();
            for (Shows.Show show : catalogue.shows.comingIn(cityCode, System.currentTimeMillis())) {
                if (show.id != shown.id) {
                    details.add(projectItem(show, catalogue, user));
                }
            }
            JSONObject recommends = new JSONObject();
            recommends.put("recommendTitle", "为你推荐");
            recommends.put("details", details);
            return new LocalGateway.Answer(null).with("type", data.getIntValue("type")).with("item", recommends);
        });
        // the page protocol of the damai pages: the shows tab, a channel tab's page and the calendar, by the user's city
        gateway.registerPattern(PAGE_API, "app_home", (data, catalogue, user) -> {
            JSONObject args = args(data);
            String cityCode = city(args, catalogue);
            List<Shows.Show> coming = catalogue.shows.comingIn(cityCode, System.currentTimeMillis());
            JSONArray keywords = new JSONArray();
            for (Shows.Show show : coming.subList(0, Math.min(3, coming.size()))) {
                JSONObject keyword = new JSONObject();
                keyword.put("keyword", show.name);
                keywords.add(keyword);
            }
            JSONObject top = new JSONObject();
            top.put("keywords", keywords);
            JSONObject page = new JSONObject();
            page.put("top", top);
            JSONArray components = new JSONArray();
            for (Shows.Category category : catalogue.shows.categories) {
                List<Shows.Show> of = new ArrayList<Shows.Show>();
                for (Shows.Show show : coming) {
                    if (show.categoryId == category.id) {
                        of.add(show);
                    }
                }
                if (!of.isEmpty()) {
                    components.add(showList(category.name, of, catalogue, user));
                }
            }
            return new LocalGateway.Answer(null).with("data", page).with("nodes", module(components));
        });
        gateway.registerPattern(PAGE_API, CATEGORY_PAGE, (data, catalogue, user) -> {
            JSONObject args = args(data);
            String cityCode = city(args, catalogue);
            long categoryId = args.getLongValue("categoryId");
            List<Shows.Show> of = new ArrayList<Shows.Show>();
            for (Shows.Show show : catalogue.shows.comingIn(cityCode, System.currentTimeMillis())) {
                if (categoryId == 0 || show.categoryId == categoryId) {
                    of.add(show);
                }
            }
            JSONArray components = new JSONArray();
            Shows.Category category = catalogue.shows.category(categoryId);
            if (!of.isEmpty()) {
                components.add(showList("近期" + (category == null ? "演出" : category.name), of, catalogue, user));
            }
            return new LocalGateway.Answer(null).with("nodes", module(components));
        });
        // the calendar: the shows of each day of the chosen dates (dateType 10 the next 7 days, 4 the next 30, 9 the
        // weekend, 5 startDate to endDate, else all that come); with needRank the most wanted first
        gateway.registerPattern(PAGE_API, "dm_calendar_node", (data, catalogue, user) -> {
            JSONObject args = args(data);
            String cityCode = city(args, catalogue);
            long[] range = dates(args, catalogue.today);
            JSONArray components = new JSONArray();
            List<Shows.Show> coming = catalogue.shows.comingIn(cityCode, System.currentTimeMillis());
            if ("1".equals(args.getString("needRank")) && !coming.isEmpty()) {
                List<Shows.Show> ranked = new ArrayList<Shows.Show>(coming);
                ranked.sort((a, b) -> Integer.compare(b.wantCount(), a.wantCount()));
                components.add(showList("热门榜单", ranked, catalogue, user));
            }
            long day = 24L * 3600 * 1000;
            for (long from = range[0]; from < range[1]; from += day) {
                List<Shows.Show> that = new ArrayList<Shows.Show>();
                for (Shows.Show show : coming) {
                    for (Shows.Session session : show.sessions) {
                        if (session.time >= from && session.time < from + day && session.time > System.currentTimeMillis()) {
                            that.add(show);
                            break;
                        }
                    }
                }
                if (!that.isEmpty()) {
                    components.add(showList(Catalogue.dateFormat("M月d日 EEEE", Locale.CHINA).format(from), that, catalogue, user));
                }
            }
            return new LocalGateway.Answer(null).with("nodes", module(components));
        });
        // the show channel's tabs: all shows, then one a kind
        LocalGateway.Api tabs = (data, catalogue) -> {
            JSONArray list = new JSONArray();
            list.add(tab("全部", 0));
            for (Shows.Category category : catalogue.shows.categories) {
                list.add(tab(category.name, category.id));
            }
            return new LocalGateway.Answer(null).with("data", list);
        };
        gateway.register("mtop.damai.wireless.search.cms.category.get", tabs);
        gateway.register("mtop.damai.wireless.search.merge.category.get", tabs);
        // a user's relation to a show: wanting it (ITEM), a reminder when its sale starts (SALE_REMIND), a ticket grab
        // booked (BOOK_STRATEGY); operateType 1 sets, 0 clears; the answer tells the relation now
        gateway.registerSignedIn("mtop.damai.wireless.follow.relation.update.v2", (data, catalogue, user) -> {
            Shows.Show show = show(data.getString("targetId"), catalogue);
            String type = data.getString("targetType");
            java.util.Set<String> users = "SALE_REMIND".equals(type) ? show.remindedBy
                    : "BOOK_STRATEGY".equals(type) ? show.bookedBy : show.wantedBy;
            if ("0".equals(data.getString("operateType"))) {
                users.remove(user.id);
            } else {
                users.add(user.id);
            }
            boolean on = users.contains(user.id);
            return new LocalGateway.Answer(null).with("success", true).with("status", on ? "1" : "0")
                    .with("index", new ArrayList<String>(users).indexOf(user.id));
        });
        // the shows whose ticket grab the caller booked (nobody's without a session)
        gateway.register("mtop.damai.wireless.follow.booking.list", (data, catalogue, user) -> {
            JSONArray items = new JSONArray();
            for (Shows.Show show : catalogue.shows.shows) {
                if (user != null && show.bookedBy.contains(user.id)) {
                    JSONObject item = new JSONObject();
                    item.put("id", String.valueOf(show.id));
                    item.put("name", show.name);
                    item.put("itemSaleStatus", buyStatus(show) == 204 ? "2" : "0");
                    Shows.Session session = Shows.firstSessionAfter(show, System.currentTimeMillis());
                    if (session != null) {
                        item.put("performId", String.valueOf(session.id));
                        item.put("performName", sessionTime(session.time));
                    }
                    items.add(item);
                }
            }
            JSONObject model = new JSONObject();
            model.put("itemList", items);
            return new LocalGateway.Answer(null).with("model", model);
        });
        // an artiste's album, a page at a time
        gateway.register("mtop.damai.artiste.home.pic", (data, catalogue) -> {
            Shows.Artiste artiste = null;
            for (String key : new String[] {"comboArtisteId", "filmArtisteId"}) {
                try {
                    artiste = artiste != null || data.getString(key) == null ? artiste
                            : catalogue.shows.artiste(Long.parseLong(data.getString(key)));
                } catch (NumberFormatException e) {
                    artiste = null;
                }
            }
            if (artiste == null && catalogue.artistes.containsKey(data.getString("filmArtisteId"))) {
                // a film's artiste: the film side answers with the stills of the artiste's films
                return TicketingApis.both(TicketingApis.artisteImages(catalogue, data.getString("filmArtisteId"),
                        data.getIntValue("pageIndex"), data.getIntValue("pageSize")));
            }
            if (artiste == null) {
                throw new LocalGateway.Refusal(NO_SHOW, "艺人不存在");
            }
            int size = data.getIntValue("pageSize") > 0 ? data.getIntValue("pageSize") : 20;
            int from = Math.min(artiste.pictures.size(), (Math.max(1, data.getIntValue("pageIndex")) - 1) * size);
            int to = Math.min(artiste.pictures.size(), from + size);
            return new LocalGateway.Answer(null).with("photoList", new ArrayList<String>(artiste.pictures.subList(from, to)))
                    .with("count", String.valueOf(artiste.pictures.size()))
                    .with("hasMore", String.valueOf(to < artiste.pictures.size()));
        });
        // the search page's hot lists: the most wanted shows everywhere, and those of the caller's city
        gateway.register("mtop.damai.wireless.search.rangkinglist.get", (data, catalogue) -> {
            long now = System.currentTimeMillis();
            List<Shows.Show> all = new ArrayList<Shows.Show>(), local = new ArrayList<Shows.Show>();
            for (Shows.Show show : catalogue.shows.shows) {
                if (Shows.firstSessionAfter(show, now) != null) {
                    all.add(show);
                    if (show.cityCode.equals(data.getString("cityId"))) {
                        local.add(show);
                    }
                }
            }
            return new LocalGateway.Answer(null).with("searchRankingList", rankWords(all))
                    .with("localSearchRankingList", rankWords(local));
        });
        // the pay result's ticket: whether the show order is paid (the wallet stand-in pays nothing, so it stays unpaid)
        gateway.register("mtop.damai.wireless.order.paymentcompletion", (data, catalogue) -> {
            Shows.ShowOrder order = catalogue.shows.order(data.getString("orderId"));
            if (order == null) {
                throw new LocalGateway.Refusal(NO_SHOW, "订单不存在");
            }
            Shows.Show show = catalogue.shows.show(order.showId);
            return new LocalGateway.Answer(null).with("isPaid", order.paid).with("isRefresh", !order.paid)
                    .with("orderForm", 1).with("resultDesc", order.paid ? "支付成功" : "订单待支付")
                    .with("resultContent", show.name + " " + order.count + "张 " + yuan(order.amountCents));
        });
        // the pay result page: the ticket's place (the page puts the ticket in it), then more shows of the city
        gateway.register("mtop.damai.wireless.order.paydone.combo.get", (data, catalogue, user) -> {
            JSONObject args = args(data);
            Shows.ShowOrder order = catalogue.shows.order(args.getString("orderId"));
            if (order == null) {
                throw new LocalGateway.Refusal(NO_SHOW, "订单不存在");
            }
            JSONArray components = new JSONArray();
            JSONObject ticket = new JSONObject();
            ticket.put("type", TICKET_AREA);
            ticket.put("nodes", new JSONArray());
            components.add(ticket);
            Shows.Show bought = catalogue.shows.show(order.showId);
            List<Shows.Show> more = new ArrayList<Shows.Show>();
            for (Shows.Show show : catalogue.shows.comingIn(bought.cityCode, System.currentTimeMillis())) {
                if (show.id != bought.id) {
                    more.add(show);
                }
            }
            if (!more.isEmpty()) {
                components.add(showList("为你推荐", more, catalogue, user));
            }
            return new LocalGateway.Answer(null).with("nodes", module(components));
        });
    }

    // ---- the shows a user wants to see (the want list's show tab) ----

    /** The shows' search: its list of shows (component) and a show's row (item), as the all-results tab reads them. */
    static final int SEARCH_SHOWS = 7594, SEARCH_SHOW_ROW = 7587;

    static void registerSearch(LocalGateway gateway) {
        // the shows' search, all results (patternName searchHome): the shows still to come whose names hold the keyword
        // (args), those of the caller's city first, each a row (DMSearchProjectPresenter) that highlights the keyword in
        // the name and opens the show's page; no keyword or no match: no component
        gateway.registerPattern(PAGE_API, "searchHome", (data, catalogue, user) -> {
            JSONObject args = args(data);
            String keyword = args.getString("keyword") == null ? "" : args.getString("keyword").trim();
            String cityCode = args.getString("comboCityId");
            long now = System.currentTimeMillis();
            List<Shows.Show> found = new ArrayList<Shows.Show>();
            for (Shows.Show show : catalogue.shows.shows) {
                if (!keyword.isEmpty() && show.name.contains(keyword) && Shows.firstSessionAfter(show, now) != null) {
                    found.add(show);
                }
            }
            found.sort((a, b) -> Boolean.compare(!a.cityCode.equals(cityCode), !b.cityCode.equals(cityCode)));
            JSONArray rows = new JSONArray();
            for (Shows.Show show : found) {
                JSONObject row = projectItem(show, catalogue, user);
                row.put("priceShowText", yuan(show.lowestPriceCents()).substring(1));
                row.put("highlightWordColumn", List.of("name"));
                row.put("highlightWord", List.of(keyword));
                row.put("action", HomeApis.itemAction("damai://projectdetail?id=" + show.id));
                rows.add(HomeApis.node(SEARCH_SHOW_ROW, row));
            }
            JSONArray components = new JSONArray();
            if (!rows.isEmpty()) {
                components.add(HomeApis.node(SEARCH_SHOWS, new JSONObject()).fluentPut("nodes", rows));
            }
            return new LocalGateway.Answer(null).with("nodes", components.isEmpty() ? new JSONArray() : module(components));
        });
    }

    static void registerWantList(LocalGateway gateway) {
        // the shows that a user (referUserId; the caller without it) wants, in the catalogue's order (it keeps no time of a
        // mark), a page (pageSize) after the one whose orderId is lastOrderId; with the count of all
        gateway.registerSignedIn("mtop.damai.wireless.performance.wanna.list", (data, catalogue, user) -> {
            String whose = data.getString("referUserId") == null || data.getString("referUserId").isEmpty()
                    ? user.id : data.getString("referUserId");
            List<Shows.Show> wanted = new ArrayList<Shows.Show>();
            for (Shows.Show show : catalogue.shows.shows) {
                if (show.wantedBy.contains(whose)) {
                    wanted.add(show);
                }
            }
            int from = 0;
            for (int i = 0; i < wanted.size(); i++) {
                if (String.valueOf(wanted.get(i).id).equals(data.getString("lastOrderId"))) {
                    from = i + 1;
                }
            }
            int size = data.getIntValue("pageSize") > 0 ? data.getIntValue("pageSize") : 20;
            JSONArray list = new JSONArray();
            for (Shows.Show show : wanted.subList(from, Math.min(wanted.size(), from + size))) {
                Catalogue.City city = catalogue.city(show.cityCode);
                Shows.Category category = catalogue.shows.category(show.categoryId);
                List<String> artistes = new ArrayList<String>();
                for (Long id : show.artisteIds) {
                    artistes.add(catalogue.shows.artiste(id).name);
                }
                JSONObject item = new JSONObject();
                item.put("id", String.valueOf(show.id));
                item.put("orderId", String.valueOf(show.id));
                item.put("name", show.name);
                item.put("tip", artistes.isEmpty() ? null : String.join("、", artistes));
                item.put("showTime", showTime(show));
                item.put("venue", (city == null ? "" : city.name + " · ") + show.venue);
                item.put("venueCity", city == null ? null : city.name);
                item.put("cityName", city == null ? null : city.name);
                item.put("venueName", show.venue);
                item.put("category", category == null ? null : category.name);
                item.put("priceLow", show.sessions.isEmpty() ? null : yuan(show.lowestPriceCents()).substring(1));
                item.put("wantSeeCount", show.wantCount());
                item.put("saleType", buyStatus(show) == 204 ? 1 : 0);
                item.put("jumpUrl", "damai://projectdetail?id=" + show.id);
                list.add(item);
            }
            JSONObject module = new JSONObject();
            module.put("performanceCount", wanted.size());
            module.put("performanceList", list);
            return module;
        });
    }

    /** The show that an item id names; refused when there is none. */
    static Shows.Show show(String itemId, Catalogue catalogue) throws LocalGateway.Refusal {
        Shows.Show show;
        try {
            show = itemId == null ? null : catalogue.shows.show(Long.parseLong(itemId.trim()));
        } catch (NumberFormatException e) {
            show = null;
        }
        if (show == null) {
            throw new LocalGateway.Refusal(NO_SHOW, "项目不存在");
        }
        return show;
    }

    /** The page's bean of a show: its item, venue, prices, buy button, wants, artistes and introduction. */
    static LocalGateway.Answer detail(Shows.Show show, Catalogue catalogue, Catalogue.User user) {
        Catalogue.City city = catalogue.city(show.cityCode);
        Shows.Category category = catalogue.shows.category(show.categoryId);
        JSONObject item = new JSONObject();
        item.put("itemId", show.id);
        item.put("itemName", show.name);
        item.put("categoryId", show.categoryId);
        item.put("cityName", city == null ? null : city.name);
        item.put("nationalStandardCityId", show.cityCode);
        item.put("showTime", showTime(show));
        item.put("subTitle", category == null ? null : category.name);
        JSONObject venue = new JSONObject();
        venue.put("venueName", show.venue);
        venue.put("venueCityName", city == null ? null : city.name);
        venue.put("venueAddr", show.address);
        JSONObject price = new JSONObject();
        price.put("range", priceRange(show));
        JSONObject button = new JSONObject();
        int status = buyStatus(show);
        button.put("status", status);
        button.put("text", buttonText(status));
        JSONObject want = new JSONObject();
        want.put("wantNum", show.wantCount());
        want.put("wantNumStr", show.wantCount() + "人想看");
        want.put("showWant", true);
        want.put("subFlag", user != null && show.wantedBy.contains(user.id));
        want.put("canFollow", 1);
        // No artistes block (guide.artists): it draws its follow button from theme attributes, which the packaged
        // resources can't hold (see the header below).
        JSONObject guide = new JSONObject();
        guide.put("want", want);
        JSONObject desc = new JSONObject();
        desc.put("introduceTitle", "演出介绍");
        desc.put("introduce", show.intro);
        // The general header for every show: the concert header reads theme attributes (R.attr 0x7f04...) that
        // the packaged resources can't hold (aapt1 numbers attributes 0x7f01...), so it can't be drawn here.
        JSONObject render = new JSONObject();
        render.put("isConcertType", false);
        return new LocalGateway.Answer(null).with("version", "2").with("item", item).with("venue", venue)
                .with("price", price).with("buyButton", button).with("guide", guide).with("desc", desc)
                .with("renderControl", render);
    }

    /** The detail page's buy button: 204 buy now, 92 sold out, 303 over (no session to come). */
    static int buyStatus(Shows.Show show) {
        long now = System.currentTimeMillis();
        boolean coming = false;
        for (Shows.Session session : show.sessions) {
            if (session.time > now) {
                coming = true;
                for (Shows.Ticket ticket : session.tickets) {
                    if (ticket.stock > 0) {
                        return 204;
                    }
                }
            }
        }
        return coming ? 92 : 303;
    }

    static String buttonText(int status) {
        return status == 204 ? "立即购买" : status == 92 ? "售罄" : "已结束";
    }

    /** A show as the lists' project item: name, category, city, venue, dates and lowest price. */
    static JSONObject projectItem(Shows.Show show, Catalogue catalogue, Catalogue.User user) {
        Catalogue.City city = catalogue.city(show.cityCode);
        Shows.Category category = catalogue.shows.category(show.categoryId);
        JSONObject item = new JSONObject();
        item.put("id", String.valueOf(show.id));
        item.put("name", show.name);
        item.put("categoryName", category == null ? null : category.name);
        item.put("cityName", city == null ? null : city.name);
        item.put("venueName", show.venue);
        item.put("showTime", showTime(show));
        item.put("formattedPriceStr", yuan(show.lowestPriceCents()) + "起");
        item.put("itemScore", score(show, catalogue));
        item.put("wantSeeStatus", user != null && show.wantedBy.contains(user.id) ? 1 : 0);
        item.put("schema", "damai://projectdetail?id=" + show.id);
        return item;
    }

    /** The average score of a show's comments, one decimal, or null without any. */
    static String score(Shows.Show show, Catalogue catalogue) {
        List<Shows.Review> reviews = catalogue.shows.reviewsOf(show.id);
        if (reviews.isEmpty()) {
            return null;
        }
        int sum = 0;
        for (Shows.Review review : reviews) {
            sum += review.score;
        }
        return String.format(Locale.ROOT, "%.1f", sum * 2.0 / reviews.size());
    }

    static JSONObject comment(Shows.Review review, Catalogue.User user) {
        JSONObject comment = new JSONObject();
        comment.put("commentId", review.id);
        comment.put("targetId", String.valueOf(review.showId));
        comment.put("gmtDisplay", Catalogue.dateFormat("yyyy-MM-dd", Locale.ROOT).format(review.time));
        JSONObject author = new JSONObject();
        author.put("damaiUserId", review.userId);
        author.put("nickname", review.nick);
        comment.put("userDO", author);
        JSONArray grades = new JSONArray();
        JSONObject grade = new JSONObject();
        grade.put("value", String.valueOf(review.score));
        grades.add(grade);
        comment.put("gradeDOList", grades);
        JSONArray texts = new JSONArray();
        JSONObject text = new JSONObject();
        text.put("value", review.text);
        texts.add(text);
        comment.put("textDOList", texts);
        JSONArray images = new JSONArray();
        for (String url : review.pictures) {
            JSONObject image = new JSONObject();
            image.put("url", url);
            images.add(image);
        }
        comment.put("imageDOList", images);
        JSONObject praise = new JSONObject();
        praise.put("hasPraised", user != null && review.praisedBy.contains(user.id));
        comment.put("praiseInfo", praise);
        return comment;
    }

    static JSONObject label(String name, String type, int count) {
        JSONObject label = new JSONObject();
        label.put("labelName", name);
        label.put("labelType", type);
        label.put("count", count);
        return label;
    }

    /** The dates of a show's sessions: "2025.01.10" for one day, "2025.01.10-01.11" for several. */
    static String showTime(Shows.Show show) {
        long first = Long.MAX_VALUE, last = Long.MIN_VALUE;
        for (Shows.Session session : show.sessions) {
            first = Math.min(first, session.time);
            last = Math.max(last, session.time);
        }
        if (show.sessions.isEmpty()) {
            return null;
        }
        SimpleDateFormat day = Catalogue.dateFormat("yyyy.MM.dd", Locale.ROOT);
        if (day.format(first).equals(day.format(last))) {
            return day.format(first);
        }
        Calendar a = Calendar.getInstance(Catalogue.ZONE), b = Calendar.getInstance(Catalogue.ZONE);
        a.setTimeInMillis(first);
        b.setTimeInMillis(last);
        return day.format(first) + "-" + Catalogue.dateFormat(a.get(Calendar.YEAR) == b.get(Calendar.YEAR) ? "MM.dd" : "yyyy.MM.dd", Locale.ROOT).format(last);
    }

    static String sessionTime(long time) {
        return Catalogue.dateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(time);
    }

    /** The prices of a show in yuan, lowest to highest ("380-980"); the page puts the "¥" before. */
    static String priceRange(Shows.Show show) {
        if (show.sessions.isEmpty()) {
            return null;
        }
        String low = yuan(show.lowestPriceCents()).substring(1), high = yuan(show.highestPriceCents()).substring(1);
        return low.equals(high) ? low : low + "-" + high;
    }

    /** Cents as "¥380" (or "¥39.5"). */
    static String yuan(int cents) {
        return "¥" + (cents % 100 == 0 ? String.valueOf(cents / 100) : String.format(Locale.ROOT, "%.2f", cents / 100.0).replaceAll("0$", ""));
    }

    /** The page's arguments (the call's "args", a JSON text). */
    static JSONObject args(JSONObject data) {
        String args = data.getString("args");
        JSONObject parsed = args == null || args.isEmpty() ? null : JSON.parseObject(args);
        return parsed == null ? new JSONObject() : parsed;
    }

    /** The city of a page's call (comboCityId, cityId or cityCode); refused when the catalogue has none. */
    static String city(JSONObject args, Catalogue catalogue) throws LocalGateway.Refusal {
        String cityCode = args.getString("comboCityId");
        if (cityCode == null) {
            cityCode = args.getString("cityId");
        }
        if (cityCode == null) {
            cityCode = args.getString("cityCode");
        }
        if (cityCode == null || catalogue.city(cityCode) == null) {
            throw new LocalGateway.Refusal(2, "城市不存在");
        }
        return cityCode;
    }

    /** The first day (midnight) and the day after the last of a calendar's dates. */
    static long[] dates(JSONObject args, long today) {
        long day = 24L * 3600 * 1000;
        String type = args.getString("dateType");
        if ("10".equals(type)) {
            return new long[] {today, today + 7 * day};
        }
        if ("4".equals(type)) {
            return new long[] {today, today + 30 * day};
        }
        if ("9".equals(type)) {
            Calendar now = Calendar.getInstance(Catalogue.ZONE);
            now.setTimeInMillis(today);
            if (now.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                return new long[] {today, today + day};
            }
            long saturday = today + (Calendar.SATURDAY - now.get(Calendar.DAY_OF_WEEK)) * day;
            return new long[] {saturday, saturday + 2 * day};
        }
        if ("5".equals(type)) {
            try {
                SimpleDateFormat format = Catalogue.dateFormat("yyyy-MM-dd", Locale.ROOT);
                return new long[] {format.parse(args.getString("startDate")).getTime(),
                        format.parse(args.getString("endDate")).getTime() + day};
            } catch (Exception e) {
                return new long[] {today, today};
            }
        }
        return new long[] {today, today + 366 * day};
    }

    /** The page's nodes: one module holding the components. */
    static JSONArray module(JSONArray components) {
        JSONObject module = new JSONObject();
        module.put("type", MODULE);
        module.put("nodes", components);
        JSONArray nodes = new JSONArray();
        nodes.add(module);
        return nodes;
    }

    /** A titled component of a list of shows, an item a show. */
    static JSONObject showList(String title, List<Shows.Show> shows, Catalogue catalogue, Catalogue.User user) {
        JSONObject component = new JSONObject();
        component.put("type", SHOW_LIST);
        JSONObject data = new JSONObject();
        data.put("title", title);
        component.put("data", data);
        JSONArray items = new JSONArray();
        for (Shows.Show show : shows) {
            JSONObject item = new JSONObject();
            item.put("type", SHOW_LIST);
            item.put("data", projectItem(show, catalogue, user));
            items.add(item);
        }
        component.put("nodes", items);
        return component;
    }

    static JSONArray rankWords(List<Shows.Show> shows) {
        shows.sort((a, b) -> Integer.compare(b.wantCount(), a.wantCount()));
        JSONArray words = new JSONArray();
        for (int i = 0; i < shows.size(); i++) {
            JSONObject word = new JSONObject();
            word.put("id", String.valueOf(shows.get(i).id));
            word.put("keyword", shows.get(i).name);
            word.put("index", i + 1);
            word.put("url", "damai://projectdetail?id=" + shows.get(i).id);
            words.add(word);
        }
        return words;
    }

    /** A tab of the show channel: its page is the shows of a kind (0: all). */
    static JSONObject tab(String name, long categoryId) {
        JSONObject tab = new JSONObject();
        tab.put("name", name);
        tab.put("type", 1);
        tab.put("patternName", CATEGORY_PAGE);
        tab.put("patternVersion", "1.0");
        JSONObject args = new JSONObject();
        args.put("categoryId", String.valueOf(categoryId));
        tab.put("objArgs", args);
        return tab;
    }

    /** An answer whose data holds the object's fields (the damai apis answer their bean as data itself). */
    static LocalGateway.Answer fields(JSONObject bean) {
        LocalGateway.Answer answer = new LocalGateway.Answer(null);
        for (String name : bean.keySet()) {
            answer.with(name, bean.get(name));
        }
        return answer;
    }
}
