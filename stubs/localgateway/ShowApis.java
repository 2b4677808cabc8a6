// Stand-in: the apis of the cinema gateway replacement (see LocalGateway) for the shows tab, show detail, channels, calendar and show comments,
// computed from its catalogue.
package localgateway;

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

    static void registerAll(LocalGateway gateway) {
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
            int status = buyStatus(show, catalogue);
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
            return new LocalGateway.Answer(null).with("comments", comments).with("contentLabelInfo", labels);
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
    }

    /** The show that an item id names; refused when there is none. */
    static Shows.Show show(String itemId, Catalogue catalogue) throws LocalGateway.Refusal {
        Shows.Show show = null;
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
        int status = buyStatus(show, catalogue);
        button.put("status", status);
        button.put("text", buttonText(status));
        JSONObject want = new JSONObject();
        want.put("wantNum", show.wantCount());
        want.put("wantNumStr", show.wantCount() + "人想看");
        want.put("showWant", true);
        want.put("subFlag", user != null && show.wantedBy.contains(user.id));
        want.put("canFollow", 1);
        JSONArray artists = new JSONArray();
        for (Long id : show.artisteIds) {
            Shows.Artiste artiste = catalogue.shows.artiste(id);
            JSONObject artist = new JSONObject();
            artist.put("id", artiste.id);
            artist.put("name", artiste.name);
            artist.put("picUrl", artiste.pictures.isEmpty() ? null : artiste.pictures.get(0));
            artists.add(artist);
        }
        JSONObject guide = new JSONObject();
        guide.put("want", want);
        guide.put("artists", artists);
        guide.put("artistsTitle", "艺人");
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
    static int buyStatus(Shows.Show show, Catalogue catalogue) {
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
        comment.put("gmtDisplay", new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(review.time));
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
        SimpleDateFormat day = new SimpleDateFormat("yyyy.MM.dd", Locale.ROOT);
        if (day.format(first).equals(day.format(last))) {
            return day.format(first);
        }
        Calendar a = Calendar.getInstance(), b = Calendar.getInstance();
        a.setTimeInMillis(first);
        b.setTimeInMillis(last);
        return day.format(first) + "-" + new SimpleDateFormat(a.get(Calendar.YEAR) == b.get(Calendar.YEAR) ? "MM.dd" : "yyyy.MM.dd", Locale.ROOT).format(last);
    }

    static String sessionTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(time);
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

    /** An answer whose data holds the object's fields (the damai apis answer their bean as data itself). */
    static LocalGateway.Answer fields(JSONObject bean) {
        LocalGateway.Answer answer = new LocalGateway.Answer(null);
        for (String name : bean.keySet()) {
            answer.with(name, bean.get(name));
        }
        return answer;
    }
}
