// Stand-in: the apis of the cinema gateway replacement (see LocalGateway) for my orders, tickets, refunds, coupons, profile, lists and settings,
// computed from its catalogue.
package localgateway;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

class AccountApis {
    /** Refunds and changes close this many minutes before the show. */
    static final int CHANGE_CLOSES_MINUTES = 30;
    /** An unpaid order waits this long for its payment. */
    static final long PAY_WINDOW_SECONDS = 15 * 60;

    static void registerAll(LocalGateway gateway) {
        orders(gateway);
        coupons(gateway);
        messages(gateway);
        profile(gateway);
        people(gateway);
        favourites(gateway);
        lists(gateway);
        settings(gateway);
        timelineAndNotices(gateway);
    }

    // ---- the film pages' coupon notices, the profile's timeline, the coupons of a redirect ----

    private static void timelineAndNotices(LocalGateway gateway) {
        // the coupons that the film pages remind the user of: the user's usable film coupons (none for a guest)
        gateway.register("mtop.film.MtopCycleDiscountAPI.getCouponNotify", (data, catalogue, user) -> {
            JSONArray notices = new JSONArray();
            for (Accounts.Coupon coupon : catalogue.coupons.values()) {
                if (user != null && user.id.equals(coupon.userId) && "FILM".equals(coupon.domain) && !coupon.used
                        && coupon.expireTime >= System.currentTimeMillis()) {
                    JSONObject notice = new JSONObject();
                    notice.put("couponNotifyType", "cinemaCoupon");
                    notice.put("couponNotifyName", coupon.title);
                    notice.put("couponNotifyInfo", "你有一张<b>" + coupon.title + "</b>可用，" + coupon.description);
                    notice.put("buttonTxt", "去使用");
                    notices.add(notice);
                }
            }
            return notices;
        });
        // the user's film timeline, newest first, before beginTime (0: now), pageSize a page (10): the films seen
        // (paid tickets whose show has begun), the comments and the films wanted (at their open day: the catalogue keeps
        // no time of a want); the last page ends with the registration mark, whose
        // time the catalogue does not keep (0: the app dates it itself)
        gateway.registerSignedIn("mtop.film.MtopContentGuideAPI.timelineUserAssent", (data, catalogue, user) -> {
            List<JSONObject> lines = new ArrayList<JSONObject>();
            Set<String> commented = new LinkedHashSet<String>();
            for (Catalogue.Comment comment : comments(catalogue, user.id)) {
                Catalogue.Film film = film(catalogue, comment.filmId);
                JSONObject vo = CommunityApis.comment(catalogue, comment, user);
                vo.put("show", CommunityApis.showOf(film, data.getString("cityCode")));
                JSONObject line = new JSONObject();
                line.put("dateTime", comment.time);
                line.put("type", "SHOW_COMMENT");
                line.put("commentVo", vo);
                lines.add(line);
                commented.add(film.id);
            }
            for (Catalogue.Order order : catalogue.orders) {
                Catalogue.Schedule schedule = schedule(catalogue, order);
                if (order.userId.equals(user.id) && order.state == Catalogue.Order.PAID && schedule != null
                        && schedule.showTime <= System.currentTimeMillis() && commented.add(schedule.filmId)) {
                    JSONObject show = TicketingApis.film(catalogue, film(catalogue, schedule.filmId), data.getString("cityCode"), user);
                    show.put("userShowStatus", 2);
                    JSONObject line = new JSONObject();
                    line.put("dateTime", schedule.showTime);
                    line.put("type", "SHOW");
                    line.put("showVo", show);
                    lines.add(line);
                }
            }
            for (String filmId : catalogue.wants.getOrDefault(user.id, Collections.<String>emptySet())) {
                if (commented.add(filmId)) {
                    Catalogue.Film film = film(catalogue, filmId);
                    JSONObject line = new JSONObject();
                    line.put("dateTime", film.openDay);
                    line.put("type", "SHOW");
                    line.put("showVo", TicketingApis.film(catalogue, film, data.getString("cityCode"), user));
                    lines.add(line);
                }
            }
            lines.sort((a, b) -> Long.compare(b.getLongValue("dateTime"), a.getLongValue("dateTime")));
            long before = data.getLongValue("beginTime") > 0 ? data.getLongValue("beginTime") : Long.MAX_VALUE;
            int size = data.getIntValue("pageSize") > 0 ? data.getIntValue("pageSize") : 10;
            JSONArray page = new JSONArray();
            int left = 0;
            for (JSONObject line : lines) {
                if (line.getLongValue("dateTime") < before) {
                    if (page.size() < size) {
                        page.add(line);
                    } else {
                        left++;
                    }
                }
            }
            if (left == 0) {
                page.add(new JSONObject().fluentPut("dateTime", 0).fluentPut("type", "REGISTRY_TIME"));
            }
            return page;
        });
        // the rewards of the qualification that the user came in with from a redirect: the catalogue holds none
        gateway.registerSignedIn("mtop.film.mtopphonelotteryflowapi.useredirectqualification", (data, catalogue, user) ->
                new JSONObject().fluentPut("rewards", new JSONArray()));
    }

    // ---- my orders, ticket detail and code, refund and change, soon tickets ----

    private static void orders(LocalGateway gateway) {
        // the user's orders, newest first, a page at a time; the catalogue's orders are all tickets (bizType 1)
        gateway.registerSignedIn("mtop.film.MtopOrderAPI.getBizOrders", (data, catalogue, user) -> {
            List<Catalogue.Order> mine = new ArrayList<Catalogue.Order>();
            if (data.getIntValue("bizType") == 1) {
                for (Catalogue.Order order : catalogue.orders) {
                    if (order.userId.equals(user.id) && !catalogue.deletedOrders.contains(order.id)) {
                        mine.add(0, order);
                    }
                }
            }
            int size = data.getIntValue("pageSize") > 0 ? data.getIntValue("pageSize") : 10;
            int from = Math.min(mine.size(), (Math.max(1, data.getIntValue("currentPage")) - 1) * size);
            int to = Math.min(mine.size(), from + size);
            JSONArray orders = new JSONArray();
            for (Catalogue.Order order : mine.subList(from, to)) {
                orders.add(bizOrder(catalogue, order));
            }
            JSONObject page = new JSONObject();
            page.put("orders", orders);
            page.put("isEnd", to >= mine.size());
            page.put("mark", to > from ? mine.get(to - 1).id : null);
            return page;
        });
        // an unpaid order of the user is closed
        gateway.registerSignedIn("mtop.film.MtopOrderAPI.closeUnpayOrder", (data, catalogue, user) -> {
            Catalogue.Order order = order(catalogue, user, data.getString("tbOrderId"));
            if (order.state != Catalogue.Order.UNPAID) {
                throw new LocalGateway.Refusal(2, "订单已支付或已关闭");
            }
            order.state = Catalogue.Order.CLOSED;
            return true;
        });
        // a finished order (shown or refunded) leaves the user's history
        gateway.registerSignedIn("mtop.film.MtopOrderAPI.delHistoryOrder", (data, catalogue, user) -> {
            Catalogue.Order order = order(catalogue, user, data.getString("tbOrderId"));
            String status = status(catalogue, order);
            if (!"USED".equals(status) && !"REFUNDED".equals(status)) {
                throw new LocalGateway.Refusal(2, "订单未完结，不能删除");
            }
            catalogue.deletedOrders.add(order.id);
            return true;
        });
        gateway.registerSignedIn("mtop.film.MtopOrderAPI.getTicketDetail", (data, catalogue, user) ->
                ticketDetail(catalogue, order(catalogue, user, data.getString("tbOrderId"))));
        // the refund of a paid ticket whose show is more than the closing time away; the codes are those RefundApplyActivity reads
        gateway.registerSignedIn("mtop.film.MtopOrderAPI.customerRefundOrderWithUserRight", (data, catalogue, user) -> {
            Catalogue.Order order = order(catalogue, user, data.getString("tbOrderId"));
            if (order.state == Catalogue.Order.REFUNDED) {
                throw new LocalGateway.Refusal(55103, "该订单已退款");
            }
            if (order.state != Catalogue.Order.PAID) {
                throw new LocalGateway.Refusal(55126, "订单未支付，不能退款");
            }
            if (!changeable(catalogue, order)) {
                throw new LocalGateway.Refusal(55126, "开场前" + CHANGE_CLOSES_MINUTES + "分钟内不能退票");
            }
            order.state = Catalogue.Order.REFUNDED;
            notice(catalogue, user.id, "退款成功", film(catalogue, order).name + " 的 " + order.seats.size() + " 张票已退款，"
                    + price(order.priceCents) + "元将原路退回", "tbmovie://taobao.com/orderdetail?orderId=" + order.id);
            JSONObject result = new JSONObject();
            result.put("refundReturnCode", 0);
            result.put("refundFee", order.priceCents);
            return result;
        });
        // a change (endorse) of a paid ticket: the order's change terms, before a new schedule is picked
        gateway.registerSignedIn("mtop.film.mtoporderapi.checkendorseorder", (data, catalogue, user) -> {
            Catalogue.Order order = order(catalogue, user, data.getString("tbOrderId"));
            if (order.state != Catalogue.Order.PAID) {
                throw new LocalGateway.Refusal(2, "订单未支付，不能改签");
            }
            if (!changeable(catalogue, order)) {
                throw new LocalGateway.Refusal(2, "开场前" + CHANGE_CLOSES_MINUTES + "分钟内不能改签");
            }
            return endorseDetail(order);
        });
        // the user's paid tickets whose show is yet to end and starts within a day
        gateway.registerSignedIn("mtop.film.mtoporderapi.getsoontickets", (data, catalogue, user) -> {
            long now = System.currentTimeMillis();
            JSONArray tickets = new JSONArray();
            for (Catalogue.Order order : catalogue.orders) {
                Catalogue.Schedule schedule = schedule(catalogue, order);
                if (order.userId.equals(user.id) && order.state == Catalogue.Order.PAID && schedule != null
                        && showEnd(catalogue, schedule) > now && schedule.showTime < now + 24 * 3600 * 1000L) {
                    JSONObject ticket = new JSONObject();
                    ticket.put("tbOrderId", order.id);
                    ticket.put("showName", film(catalogue, order).name);
                    ticket.put("cinemaId", schedule.cinemaId);
                    ticket.put("cinemaName", catalogue.cinema(schedule.cinemaId).name);
                    ticket.put("hallName", schedule.hall);
                    ticket.put("showTime", schedule.showTime / 1000);
                    ticket.put("showEndTime", showEnd(catalogue, schedule) / 1000);
                    ticket.put("count", order.seats.size());
                    ticket.put("seatInfo", order.seats);
                    ticket.put("codes", codes(order));
                    ticket.put("fullTicketStatus", "TRADE_SUCCESS");
                    ticket.put("createTime", order.createTime);
                    tickets.add(ticket);
                }
            }
            JSONObject soon = new JSONObject();
            soon.put("soonTickets", tickets);
            return soon;
        });
    }

    /** The user's order of that id, or a refusal. */
    static Catalogue.Order order(Catalogue catalogue, Catalogue.User user, String id) throws LocalGateway.Refusal {
        for (Catalogue.Order order : catalogue.orders) {
            if (order.id.equals(id) && order.userId.equals(user.id) && !catalogue.deletedOrders.contains(order.id)) {
                return order;
            }
        }
        throw new LocalGateway.Refusal(2, "订单不存在");
    }

    static Catalogue.Schedule schedule(Catalogue catalogue, Catalogue.Order order) {
        for (Catalogue.Schedule schedule : catalogue.schedules) {
            if (schedule.id.equals(order.scheduleId)) {
                return schedule;
            }
        }
        return null;
    }

    static Catalogue.Film film(Catalogue catalogue, String id) {
        for (Catalogue.Film film : catalogue.films) {
            if (film.id.equals(id)) {
                return film;
            }
        }
        return null;
    }

    static Catalogue.Film film(Catalogue catalogue, Catalogue.Order order) {
        return film(catalogue, schedule(catalogue, order).filmId);
    }

    static long showEnd(Catalogue catalogue, Catalogue.Schedule schedule) {
        return schedule.showTime + film(catalogue, schedule.filmId).duration * 60 * 1000L;
    }

    /** The order's state as the app names it (ProductFullStatus): a paid ticket is USED once its show has ended. */
    static String status(Catalogue catalogue, Catalogue.Order order) {
        switch (order.state) {
            case Catalogue.Order.UNPAID:
                return "UN_PAY";
            case Catalogue.Order.PAID:
                return showEnd(catalogue, schedule(catalogue, order)) < System.currentTimeMillis() ? "USED" : "TRADE_SUCCESS";
            case Catalogue.Order.REFUNDED:
                return "REFUNDED";
            default:
                return "CLOSED";
        }
    }

    /** A paid order may be refunded or changed until the closing time before its show. */
    static boolean changeable(Catalogue catalogue, Catalogue.Order order) {
        return schedule(catalogue, order).showTime - CHANGE_CLOSES_MINUTES * 60 * 1000L > System.currentTimeMillis();
    }

    /** The pick-up code of a paid order: eight digits from its id. */
    static JSONArray codes(Catalogue.Order order) {
        JSONObject code = new JSONObject();
        code.put("name", "取票码");
        code.put("code", String.format(Locale.ROOT, "%08d", Math.floorMod(("ticket:" + order.id).hashCode(), 100000000)));
        JSONArray codes = new JSONArray();
        codes.add(code);
        return codes;
    }

    static String price(int cents) {
        return cents % 100 == 0 ? String.valueOf(cents / 100) : String.format(Locale.ROOT, "%.2f", cents / 100.0);
    }

    /** An order as the order list shows it (BizOrdersMo). */
    static JSONObject bizOrder(Catalogue catalogue, Catalogue.Order order) {
        Catalogue.Schedule schedule = schedule(catalogue, order);
        Catalogue.Film film = film(catalogue, order);
        JSONObject mo = new JSONObject();
        mo.put("tbOrderId", order.id);
        mo.put("bizType", "SEAT");
        mo.put("orderBizType", "ST");
        mo.put("title", film.name);
        mo.put("showName", film.name);
        mo.put("filmId", film.id);
        mo.put("cinemaId", schedule.cinemaId);
        mo.put("cinemaName", catalogue.cinema(schedule.cinemaId).name);
        mo.put("hallName", schedule.hall);
        mo.put("seatInfo", order.seats);
        mo.put("count", order.seats.size());
        mo.put("amount", order.priceCents);
        mo.put("showTime", schedule.showTime / 1000);
        mo.put("showEndTime", showEnd(catalogue, schedule));
        mo.put("dateStr", Catalogue.dateFormat("MM月dd日 HH:mm", Locale.CHINA).format(schedule.showTime));
        mo.put("fullTicketStatus", status(catalogue, order));
        mo.put("nowTime", System.currentTimeMillis() / 1000);
        mo.put("payEndTime", order.createTime / 1000 + PAY_WINDOW_SECONDS);
        return mo;
    }

    /** The ticket of an order (TicketDetailMo): the show, the seats, the code once paid, the refund and change terms. */
    static JSONObject ticketDetail(Catalogue catalogue, Catalogue.Order order) {
        Catalogue.Schedule schedule = schedule(catalogue, order);
        Catalogue.Film film = film(catalogue, order);
        Catalogue.Cinema cinema = catalogue.cinema(schedule.cinemaId);
        String status = status(catalogue, order);
        JSONObject mo = new JSONObject();
        mo.put("tbOrderId", order.id);
        mo.put("fullTicketStatus", status);
        mo.put("title", film.name);
        mo.put("showId", film.id);
        mo.put("cinemaId", cinema.id);
        mo.put("cinemaName", cinema.name);
        mo.put("cinemaAdr", cinema.address);
        mo.put("hallName", schedule.hall);
        mo.put("showTime", schedule.showTime / 1000);
        mo.put("showEndTime", showEnd(catalogue, schedule) / 1000);
        mo.put("seatInfo", order.seats);
        mo.put("ticketNumber", order.seats.size());
        mo.put("amount", order.priceCents);
        mo.put("gmtCreate", order.createTime / 1000);
        mo.put("nowTime", System.currentTimeMillis() / 1000);
        mo.put("payEndTime", order.createTime / 1000 + PAY_WINDOW_SECONDS);
        if (order.state == Catalogue.Order.PAID || order.state == Catalogue.Order.REFUNDED) {
            mo.put("codes", codes(order));
            // the QR the cinema's gate reads holds the pick-up code
            mo.put("qrCode", codes(order).getJSONObject(0).getString("code"));
            mo.put("refundFee", order.priceCents);
            JSONObject refund = new JSONObject();
            refund.put("title", "开场前" + CHANGE_CLOSES_MINUTES + "分钟可退票");
            refund.put("refundable", order.state == Catalogue.Order.PAID && changeable(catalogue, order));
            refund.put("refundServiceFee", 0);
            refund.put("changeRule", changeRule());
            refund.put("refundAmountDesc", "原路退回 1-3个工作日到账");
            // the refund is made at once (an instant refund): the money goes back the way it came
            refund.put("syncRefund", true);
            refund.put("refundAmountDescV2", "1-3个工作日到账");
            JSONObject reasons = new JSONObject(true);
            reasons.put("2", "买错了");
            reasons.put("5", "计划有变");
            reasons.put("6", "其他原因");
            refund.put("refundReasons", reasons);
            JSONObject refundDesc = new JSONObject();
            refundDesc.put("ticketTimeExpire", "开场前" + CHANGE_CLOSES_MINUTES + "分钟内不能退票");
            refundDesc.put("ticketMoneyV2", "元，原路退回");
            refund.put("refundDescMap", refundDesc);
            mo.put("refundDetail", refund);
            if (order.state == Catalogue.Order.PAID) {
                mo.put("endorseDetail", endorseDetail(order));
            }
        }
        return mo;
    }

    static JSONObject changeRule() {
        JSONObject rule = new JSONObject();
        rule.put("minUserChangeTime", CHANGE_CLOSES_MINUTES);
        return rule;
    }

    static JSONObject endorseDetail(Catalogue.Order order) {
        JSONObject endorse = new JSONObject();
        endorse.put("title", "开场前" + CHANGE_CLOSES_MINUTES + "分钟可改签一次");
        endorse.put("endorseable", true);
        endorse.put("endorseableTimes", 1);
        endorse.put("endorseServiceFee", 0);
        endorse.put("oriTbOrderId", order.id);
        endorse.put("oriSeatNum", order.seats.size());
        endorse.put("oriAmount", order.seats.isEmpty() ? 0 : order.priceCents / order.seats.size());
        endorse.put("changeRule", changeRule());
        JSONObject endorseDesc = new JSONObject();
        endorseDesc.put("ticketTimeExpire", "开场前" + CHANGE_CLOSES_MINUTES + "分钟内不能改签");
        endorse.put("endorseDescMap", endorseDesc);
        return endorse;
    }

    /** Sends the user a notice (the message centre's notifications). */
    static void notice(Catalogue catalogue, String userId, String title, String desc, String url) {
        long logId = catalogue.notices.isEmpty() ? 1 : catalogue.notices.get(catalogue.notices.size() - 1).logId + 1;
        catalogue.notices.add(new Accounts.Notice(logId, userId, title, desc, url, System.currentTimeMillis()));
    }

    // ---- coupons, coupon detail, binding a code ----

    private static void coupons(LocalGateway gateway) {
        // the user's coupons of a domain (FILM, SHOW): fcodeStatus 0 the usable ones, else the used or expired
        gateway.registerSignedIn("mtop.film.mtopfcodeapi.getcoupons", (data, catalogue, user) ->
                couponPage(catalogue, user, data.getString("domain"), data));
        gateway.registerSignedIn("mtop.film.mtopfcodeapi.getExtCoupons", (data, catalogue, user) ->
                couponPage(catalogue, user, "EXT", data));
        gateway.registerSignedIn("mtop.film.mtopfcodeapi.getcoupondetail", (data, catalogue, user) ->
                coupon(mine(catalogue, user, data.getString("code"))));
        gateway.registerSignedIn("mtop.film.mtopfcodeapi.getExtCouponDetail", (data, catalogue, user) ->
                coupon(mine(catalogue, user, data.getString("code"))));
        // a known code that nobody holds binds to the user; the codes are those PresaleBindResultMo names
        gateway.registerSignedIn("mtop.film.MtopFCodeAPI.bindFCode4Detail", (data, catalogue, user) -> {
            String code = data.getString("fcode") == null ? "" : data.getString("fcode").trim().toUpperCase(Locale.ROOT);
            Accounts.Coupon coupon = catalogue.coupons.get(code);
            if (coupon == null) {
                throw new LocalGateway.Refusal(41001, "券码不存在，请核对后重新输入");
            }
            if (coupon.userId != null) {
                throw new LocalGateway.Refusal(40028, coupon.userId.equals(user.id) ? "该券码已绑定到你的账户" : "该券码已被使用");
            }
            if (coupon.expireTime < System.currentTimeMillis()) {
                throw new LocalGateway.Refusal(40026, "该券码已过期");
            }
            coupon.userId = user.id;
            coupon.bindTime = System.currentTimeMillis();
            notice(catalogue, user.id, "优惠券已到账", coupon.title + "已放入你的券包", "tbmovie://taobao.com/myfcode");
            JSONObject detail = new JSONObject();
            detail.put("fCode", coupon.code);
            detail.put("productId", coupon.code);
            detail.put("titleDesc", coupon.title);
            detail.put("description", coupon.description);
            detail.put("fCodeCostPrice", coupon.valueCents);
            detail.put("gmtExpired", Catalogue.dateFormat("yyyy-MM-dd", Locale.ROOT).format(coupon.expireTime));
            return detail;
        });
        gateway.registerSignedIn("mtop.film.MtopFCodeAPI.unbindFcode", (data, catalogue, user) -> {
            Accounts.Coupon coupon = mine(catalogue, user, data.getString("fcode"));
            if (coupon.used) {
                throw new LocalGateway.Refusal(40022, "已使用的券不能解绑");
            }
            coupon.userId = null;
            return true;
        });
        // the kinds of code that the binding page offers
        gateway.register("mtop.film.MtopInteractionAPI.queryBizConfig", (data, catalogue) -> {
            if (!"coupon-type".equals(data.getString("bizType"))) {
                throw new LocalGateway.Refusal(2, "配置不存在");
            }
            JSONObject kinds = new JSONObject(true);
            kinds.put("1", "电影优惠券");
            kinds.put("2", "演出优惠券");
            JSONObject config = new JSONObject();
            config.put("currentSysTime", System.currentTimeMillis());
            config.put("coupons", kinds);
            return config;
        });
    }

    static Accounts.Coupon mine(Catalogue catalogue, Catalogue.User user, String code) throws LocalGateway.Refusal {
        Accounts.Coupon coupon = code == null ? null : catalogue.coupons.get(code);
        if (coupon == null || !user.id.equals(coupon.userId)) {
            throw new LocalGateway.Refusal(41001, "券码不存在");
        }
        return coupon;
    }

    static JSONObject couponPage(Catalogue catalogue, Catalogue.User user, String domain, JSONObject data) {
        boolean usable = data.getIntValue("fcodeStatus") == 0;
        long now = System.currentTimeMillis();
        List<Accounts.Coupon> found = new ArrayList<Accounts.Coupon>();
        int available = 0;
        for (Accounts.Coupon coupon : catalogue.coupons.values()) {
            if (user.id.equals(coupon.userId) && coupon.domain.equals(domain)) {
                boolean open = !coupon.used && coupon.expireTime >= now;
                available += open ? 1 : 0;
                if (open == usable) {
                    found.add(0, coupon);
                }
            }
        }
        int size = data.getIntValue("pageSize") > 0 ? data.getIntValue("pageSize") : 10;
        int from = Math.min(found.size(), (Math.max(1, data.getIntValue("pageIndex")) - 1) * size);
        JSONArray list = new JSONArray();
        for (Accounts.Coupon coupon : found.subList(from, Math.min(found.size(), from + size))) {
            list.add(coupon(coupon));
        }
        JSONObject page = new JSONObject();
        page.put("coupons", list);
        page.put("availableCount", available);
        return page;
    }

    /** A coupon as the coupon pages show it (BizCouponsMo). */
    static JSONObject coupon(Accounts.Coupon coupon) {
        JSONObject mo = new JSONObject();
        mo.put("code", coupon.code);
        mo.put("title", coupon.title);
        mo.put("description", coupon.description);
        mo.put("costPrice", coupon.valueCents);
        mo.put("type", 2);
        mo.put("gmtExpire", coupon.expireTime);
        mo.put("gmtExpireDesc", Catalogue.dateFormat("yyyy.MM.dd", Locale.ROOT).format(coupon.expireTime) + "到期");
        mo.put("consumable", !coupon.used);
        mo.put("status", coupon.used ? "USED" : coupon.expireTime < System.currentTimeMillis() ? "EXPIRED" : "NORMAL");
        mo.put("statusDesc", coupon.used ? "已使用" : coupon.expireTime < System.currentTimeMillis() ? "已过期" : "可使用");
        mo.put("userId", coupon.userId);
        return mo;
    }

    // ---- the message centre ----

    private static void messages(LocalGateway gateway) {
        // the user's notices, newest first: those before logId when one is given, at most size
        gateway.registerSignedIn("mtop.tpp.msgbox.user.message.query", (data, catalogue, user) -> {
            long before = data.getLongValue("logId");
            int size = data.getIntValue("size") > 0 ? data.getIntValue("size") : 20;
            JSONArray messages = new JSONArray();
            for (int i = catalogue.notices.size() - 1; i >= 0 && messages.size() < size; i--) {
                Accounts.Notice notice = catalogue.notices.get(i);
                if (notice.userId.equals(user.id) && (before <= 0 || notice.logId < before)) {
                    JSONObject payload = new JSONObject();
                    payload.put("title", notice.title);
                    payload.put("desc", notice.desc);
                    payload.put("url", notice.url);
                    JSONObject message = new JSONObject();
                    message.put("id", String.valueOf(notice.logId));
                    message.put("logId", notice.logId);
                    message.put("msgType", data.getIntValue("msgType"));
                    message.put("bizType", data.getString("bizType"));
                    message.put("read", notice.logId <= catalogue.profile(user.id).noticesReadTo ? 1 : 0);
                    message.put("payload", payload.toJSONString());
                    messages.add(message);
                }
            }
            return messages;
        });
        // the notices up to maxLogId are read
        gateway.registerSignedIn("mtop.tpp.msgbox.user.message.read", (data, catalogue, user) -> {
            Accounts.Profile profile = catalogue.profile(user.id);
            profile.noticesReadTo = Math.max(profile.noticesReadTo, data.getLongValue("maxLogId"));
            return true;
        });
        // likes of and replies to the user's comments by others, newest first
        gateway.registerSignedIn("mtop.film.MtopSNSAPI.getuserCommentAndLike", (data, catalogue, user) -> {
            List<JSONObject> items = new ArrayList<JSONObject>();
            for (Catalogue.Comment comment : catalogue.comments) {
                if (!comment.userId.equals(user.id)) {
                    continue;
                }
                for (String liker : comment.likedBy) {
                    if (!liker.equals(user.id)) {
                        items.add(commentMessage(catalogue, comment, "FAVOR", liker, comment.content, comment.time));
                    }
                }
                for (Catalogue.Comment reply : comment.replies) {
                    if (!reply.userId.equals(user.id)) {
                        items.add(commentMessage(catalogue, comment, "COMMENT", reply.userId, reply.content, reply.time));
                    }
                }
            }
            items.sort((a, b) -> Long.compare(b.getJSONObject("payload").getLongValue("sendTime"),
                    a.getJSONObject("payload").getLongValue("sendTime")));
            return page(items, data.getString("lastId"), data.getIntValue("pageSize"), "id");
        });
    }

    static JSONObject commentMessage(Catalogue catalogue, Catalogue.Comment comment, String type, String fromId, String content, long time) {
        Catalogue.Film film = film(catalogue, comment.filmId);
        JSONObject creator = new JSONObject();
        creator.put("userId", fromId);
        creator.put("mixUserId", fromId);
        creator.put("userNick", catalogue.users.containsKey(fromId) ? catalogue.users.get(fromId).nick : fromId);
        JSONObject payload = new JSONObject();
        payload.put("id", type + ":" + comment.id + ":" + fromId + ":" + time);
        payload.put("msgType", type);
        payload.put("commentId", comment.id);
        payload.put("showId", comment.filmId);
        payload.put("showName", film == null ? null : film.name);
        payload.put("content", content);
        payload.put("sendTime", time);
        payload.put("creator", creator);
        JSONObject item = new JSONObject();
        item.put("id", payload.getString("id"));
        item.put("userId", comment.userId);
        item.put("payload", payload);
        return item;
    }

    /** The items after the one whose key is lastId (from the first when none), at most size (10 when none). */
    static JSONArray page(List<JSONObject> items, String lastId, int size, String key) {
        int from = 0;
        for (int i = 0; lastId != null && i < items.size(); i++) {
            if (lastId.equals(items.get(i).getString(key))) {
                from = i + 1;
            }
        }
        JSONArray page = new JSONArray();
        page.addAll(items.subList(from, Math.min(items.size(), from + (size > 0 ? size : 10))));
        return page;
    }

    // ---- the profile tab, editing the profile ----

    private static void profile(LocalGateway gateway) {
        gateway.registerSignedIn("mtop.film.mtopuserapi.getminiuserprofile", (data, catalogue, user) -> {
            Accounts.Profile profile = catalogue.profile(user.id);
            JSONObject mo = new JSONObject();
            mo.put("userId", user.id);
            mo.put("mixUserId", user.id);
            mo.put("userNick", user.nick);
            mo.put("gender", profile.gender);
            mo.put("highlight", profile.highlight);
            mo.put("userPhone", profile.phone);
            mo.put("ipCityName", profile.ipCityName);
            mo.put("fansNum", fans(catalogue, user.id).size());
            mo.put("focusNum", followed(catalogue, user.id).size());
            mo.put("followNum", followed(catalogue, user.id).size());
            mo.put("wantedNum", wanted(catalogue, user.id).size());
            mo.put("wantedNumAll", wanted(catalogue, user.id).size());
            mo.put("watchedNum", watched(catalogue, user.id).size());
            mo.put("commentNum", comments(catalogue, user.id).size());
            int coupons = 0;
            for (Accounts.Coupon coupon : catalogue.coupons.values()) {
                coupons += user.id.equals(coupon.userId) && !coupon.used && coupon.expireTime >= System.currentTimeMillis() ? 1 : 0;
            }
            mo.put("usableVoucherCount", coupons);
            int unused = 0;
            for (Catalogue.Order order : catalogue.orders) {
                unused += order.userId.equals(user.id) && "TRADE_SUCCESS".equals(status(catalogue, order)) ? 1 : 0;
            }
            mo.put("notConsumeCount", unused);
            return mo;
        });
        // the fields sent (nickName, gender, highlight, userPhone) change; the others stay
        gateway.registerSignedIn("mtop.film.MtopUserAPI.updateUserProfile", (data, catalogue, user) -> {
            Accounts.Profile profile = catalogue.profile(user.id);
            String nick = data.getString("nickName");
            if (nick != null) {
                if (nick.trim().isEmpty() || nick.length() > 20) {
                    throw new LocalGateway.Refusal(2, "昵称需为1-20个字");
                }
                user.nick = nick.trim();
                profile.nickChanged = true;
            }
            String gender = data.getString("gender");
            if (gender != null) {
                if (!gender.equals("M") && !gender.equals("F")) {
                    throw new LocalGateway.Refusal(2, "性别不正确");
                }
                profile.gender = gender;
            }
            if (data.getString("highlight") != null) {
                profile.highlight = data.getString("highlight");
            }
            String phone = data.getString("userPhone");
            if (phone != null) {
                if (!phone.matches("1\\d{10}")) {
                    throw new LocalGateway.Refusal(2, "手机号格式不正确");
                }
                profile.phone = phone;
                profile.usedPhones.remove(phone);
                profile.usedPhones.add(0, phone);
            }
            return true;
        });
        gateway.registerSignedIn("mtop.film.MtopUserAPI.getUserUsedPhone", (data, catalogue, user) ->
                new JSONArray(new ArrayList<Object>(catalogue.profile(user.id).usedPhones)));
        // what the member header shows: the nick and whether the user has changed it
        gateway.registerSignedIn("mtop.film.MtopMemberAPI.getMemberChangeInfo", (data, catalogue, user) -> {
            JSONObject mo = new JSONObject();
            mo.put("userNick", user.nick);
            mo.put("updNickStatus", catalogue.profile(user.id).nickChanged);
            mo.put("updIconStatus", false);
            mo.put("updBirthdayStatus", false);
            return mo;
        });
    }

    // ---- a user's page, fans, follows, their comments ----

    private static void people(LocalGateway gateway) {
        gateway.register("mtop.film.MtopSnsAPI.getMixFocusedUser", (data, catalogue, caller) -> {
            Catalogue.User user = person(catalogue, data.getString("mixUserId"), data.getString("toUserId"));
            Accounts.Profile profile = catalogue.profile(user.id);
            JSONObject mo = new JSONObject();
            mo.put("userId", user.id);
            mo.put("mixUserId", user.id);
            mo.put("userNick", user.nick);
            mo.put("gender", profile.gender);
            mo.put("highlight", profile.highlight);
            mo.put("ipCityName", profile.ipCityName);
            mo.put("fansNum", fans(catalogue, user.id).size());
            mo.put("focusNum", followed(catalogue, user.id).size());
            mo.put("isFocused", caller != null && followed(catalogue, caller.id).contains(user.id));
            List<String> wanted = wanted(catalogue, user.id);
            List<String> watched = watched(catalogue, user.id);
            mo.put("wantedNum", wanted.size());
            mo.put("watchedNum", watched.size());
            mo.put("commentNum", comments(catalogue, user.id).size());
            if (data.getBooleanValue("showWanted")) {
                mo.put("wantedShows", shows(catalogue, wanted, null));
            }
            if (data.getBooleanValue("showWatched")) {
                mo.put("watchedShows", shows(catalogue, watched, null));
            }
            return mo;
        });
        // the caller follows (isFocused) or stops following another user
        gateway.registerSignedIn("mtop.film.MtopSnsAPI.focusUser", (data, catalogue, user) -> {
            Catalogue.User other = person(catalogue, data.getString("toMixUserId"), data.getString("toUserId"));
            if (other == user) {
                throw new LocalGateway.Refusal(2, "不能关注自己");
            }
            Set<String> mine = catalogue.follows.computeIfAbsent(user.id, id -> new LinkedHashSet<String>());
            if (data.getBooleanValue("isFocused")) {
                mine.add(other.id);
            } else {
                mine.remove(other.id);
            }
            return true;
        });
        gateway.registerSignedIn("mtop.film.MtopSnsAPI.getFansByPage", (data, catalogue, user) ->
                userPage(catalogue, user, fans(catalogue, user.id), data));
        gateway.registerSignedIn("mtop.film.mtopsnsapi.getfocususersbypage", (data, catalogue, user) ->
                userPage(catalogue, user, followed(catalogue, user.id), data));
        // a user's film comments, newest first (the count beside them)
        gateway.register("mtop.film.mtopcommentapi.queryusercommentsbyoption", (data, catalogue, caller) -> {
            Catalogue.User user = person(catalogue, data.getString("mixUserId"), data.getString("userId"));
            List<JSONObject> list = new ArrayList<JSONObject>();
            for (Catalogue.Comment comment : comments(catalogue, user.id)) {
                Catalogue.Film film = film(catalogue, comment.filmId);
                JSONObject mo = new JSONObject();
                mo.put("id", comment.id);
                mo.put("showId", comment.filmId);
                mo.put("showName", film == null ? null : film.name);
                mo.put("content", comment.content);
                mo.put("remark", comment.score);
                mo.put("commentTime", comment.time / 1000);
                mo.put("nickName", user.nick);
                mo.put("mixUserId", user.id);
                mo.put("favorCount", comment.likedBy.size());
                mo.put("isFavor", caller != null && comment.likedBy.contains(caller.id));
                mo.put("replyCount", comment.replies.size());
                list.add(0, mo);
            }
            return new LocalGateway.Answer(page(list, data.getString("lastId"), data.getIntValue("pageSize"), "id"))
                    .with("count", list.size());
        });
    }

    /** The user that a call names by mixUserId (the same as the id here) or by id, or a refusal. */
    static Catalogue.User person(Catalogue catalogue, String mixUserId, String userId) throws LocalGateway.Refusal {
        Catalogue.User user = catalogue.users.get(mixUserId != null && !mixUserId.isEmpty() ? mixUserId : String.valueOf(userId));
        if (user == null) {
            throw new LocalGateway.Refusal(2, "用户不存在");
        }
        return user;
    }

    static Set<String> followed(Catalogue catalogue, String userId) {
        Set<String> followed = catalogue.follows.get(userId);
        return followed == null ? Collections.<String>emptySet() : followed;
    }

    static List<String> fans(Catalogue catalogue, String userId) {
        List<String> fans = new ArrayList<String>();
        for (String fan : catalogue.follows.keySet()) {
            if (catalogue.follows.get(fan).contains(userId)) {
                fans.add(fan);
            }
        }
        return fans;
    }

    static List<Catalogue.Comment> comments(Catalogue catalogue, String userId) {
        List<Catalogue.Comment> mine = new ArrayList<Catalogue.Comment>();
        for (Catalogue.Comment comment : catalogue.comments) {
            if (comment.userId.equals(userId)) {
                mine.add(comment);
            }
        }
        return mine;
    }

    /** A page of users (SnsUserPageModel): isFocused tells whether the caller follows each. */
    static JSONObject userPage(Catalogue catalogue, Catalogue.User caller, java.util.Collection<String> ids, JSONObject data) {
        List<JSONObject> users = new ArrayList<JSONObject>();
        for (String id : ids) {
            Catalogue.User user = catalogue.users.get(id);
            if (user == null) {
                continue;
            }
            JSONObject mo = new JSONObject();
            mo.put("userId", user.id);
            mo.put("mixUserId", user.id);
            mo.put("userNick", user.nick);
            mo.put("highlight", catalogue.profile(user.id).highlight);
            mo.put("isFocused", followed(catalogue, caller.id).contains(user.id));
            users.add(mo);
        }
        JSONArray page = page(users, data.getString("lastId"), data.getIntValue("pageSize"), "userId");
        JSONObject result = new JSONObject();
        result.put("focusUsers", page);
        result.put("count", users.size());
        result.put("lastId", page.isEmpty() ? data.getString("lastId") : page.getJSONObject(page.size() - 1).getString("userId"));
        return result;
    }

    // ---- the contents of the media accounts the user follows (pg focus) ----

    private static void favourites(LocalGateway gateway) {
        // the followed accounts' contents (feedData), else accounts to follow (recMedias): the catalogue holds no
        // media account, so no user follows one and none is offered
        gateway.register("mtop.film.MtopRecommendAPI.getMyFavorContents", (data, catalogue, user) -> {
            JSONObject result = new JSONObject();
            result.put("feedData", new JSONArray());
            result.put("recMedias", new JSONArray());
            return result;
        });
    }

    // ---- the want-to-see and watched lists ----

    private static void lists(LocalGateway gateway) {
        // the films a user wants to see (another user's when referUserId or mixUserId names one), after lastId
        gateway.registerSignedIn("mtop.film.MtopShowAPI.getWantShows", (data, catalogue, user) -> {
            String other = data.getString("mixUserId") != null ? data.getString("mixUserId") : data.getString("referUserId");
            Catalogue.User whose = other == null || other.isEmpty() ? user : person(catalogue, other, other);
            List<String> films = wanted(catalogue, whose.id);
            JSONObject wanted = new JSONObject();
            wanted.put("count", films.size());
            wanted.put("soldCount", 0);
            wanted.put("shows", page(shows(catalogue, films, data.getString("cityCode")), data.getString("lastId"), data.getIntValue("pageSize"), "id"));
            return wanted;
        });
        gateway.registerSignedIn("mtop.film.mtopshowapi.getwatchedshow", (data, catalogue, user) -> {
            List<String> films = watched(catalogue, user.id);
            JSONObject watched = new JSONObject();
            watched.put("count", films.size());
            watched.put("shows", page(shows(catalogue, films, null), data.getString("lastId"), data.getIntValue("pageSize"), "id"));
            return watched;
        });
        // a film leaves the user's want-to-see list
        gateway.registerSignedIn("mtop.film.mtopshowapi.deleteWantShow", (data, catalogue, user) -> {
            Set<String> wants = catalogue.wants.get(user.id);
            if (wants == null || !wants.remove(data.getString("showId"))) {
                throw new LocalGateway.Refusal(2, "该影片不在想看列表中");
            }
            Catalogue.Film film = film(catalogue, data.getString("showId"));
            if (film != null && film.wantCount > 0) {
                film.wantCount--;
            }
            return true;
        });
    }

    static List<String> wanted(Catalogue catalogue, String userId) {
        Set<String> wants = catalogue.wants.get(userId);
        List<String> films = wants == null ? new ArrayList<String>() : new ArrayList<String>(wants);
        Collections.reverse(films);
        return films;
    }

    /** The films a user has seen: those of paid tickets whose show has begun, and those the user commented on. */
    static List<String> watched(Catalogue catalogue, String userId) {
        Set<String> films = new LinkedHashSet<String>();
        for (Catalogue.Order order : catalogue.orders) {
            Catalogue.Schedule schedule = schedule(catalogue, order);
            if (order.userId.equals(userId) && order.state == Catalogue.Order.PAID && schedule != null
                    && schedule.showTime <= System.currentTimeMillis()) {
                films.add(schedule.filmId);
            }
        }
        for (Catalogue.Comment comment : comments(catalogue, userId)) {
            films.add(comment.filmId);
        }
        List<String> list = new ArrayList<String>(films);
        Collections.reverse(list);
        return list;
    }

    static List<JSONObject> shows(Catalogue catalogue, List<String> ids, String cityCode) {
        List<JSONObject> shows = new ArrayList<JSONObject>();
        for (String id : ids) {
            Catalogue.Film film = film(catalogue, id);
            if (film != null) {
                shows.add(CatalogueApis.show(film, cityCode));
            }
        }
        return shows;
    }

    // ---- settings, privacy, feedback ----

    /** The notification channels that the app knows (NotifyChannel): all on until the user turns one off. */
    static final List<String> CHANNELS = Arrays.asList("ORDER", "COUPON", "MEMBER", "REPLY", "WANTED", "REPORT");

    private static void settings(LocalGateway gateway) {
        // the payment settings of the user's Alipay account: none is bound here, so no target and no payments
        gateway.register("mtop.film.MtopAlipayAPI.verifyIdentity", (data, catalogue) -> new JSONObject());
        gateway.registerSignedIn("mtop.film.user.notifyconfig.get", (data, catalogue, user) -> {
            Accounts.Profile profile = catalogue.profile(user.id);
            List<String> on = new ArrayList<String>(CHANNELS);
            on.removeAll(profile.channelsOff);
            return flags(on, profile.channelsOff);
        });
        gateway.registerSignedIn("mtop.film.user.notifyconfig.set", (data, catalogue, user) -> {
            Accounts.Profile profile = catalogue.profile(user.id);
            set(profile.channelsOn, profile.channelsOff, data.getString("on"), data.getString("off"));
            return true;
        });
        // the SMS flags (calls that do not need a session): kept for the signed-in caller, or for the device when signed out
        gateway.register("mtop.film.user.sms.get", (data, catalogue, user) -> {
            Accounts.Profile profile = catalogue.profile(user == null ? "" : user.id);
            return flags(profile.smsOn, profile.smsOff);
        });
        gateway.register("mtop.film.user.sms.set", (data, catalogue, user) -> {
            Accounts.Profile profile = catalogue.profile(user == null ? "" : user.id);
            set(profile.smsOn, profile.smsOff, data.getString("on"), data.getString("off"));
            return true;
        });
        // privacy by kind: shown to others (1) until the user hides it (0)
        gateway.registerSignedIn("mtop.film.MtopMindAPI.queryUserPrivacy", (data, catalogue, user) ->
                privacy(catalogue.profile(user.id), data.getIntValue("bizType")));
        gateway.registerSignedIn("mtop.film.MtopMindAPI.batchQueryUserPrivacy", (data, catalogue, user) -> {
            JSONArray all = new JSONArray();
            for (String kind : String.valueOf(data.getString("bizTypeStr")).split(",")) {
                if (kind.trim().matches("\\d+")) {
                    all.add(privacy(catalogue.profile(user.id), Integer.parseInt(kind.trim())));
                }
            }
            return all;
        });
        gateway.registerSignedIn("mtop.film.MtopMindAPI.modifyUserPrivacy", (data, catalogue, user) -> {
            Integer status = data.getInteger("status");
            if (data.getInteger("bizType") == null || status == null || (status != 0 && status != 1)) {
                throw new LocalGateway.Refusal(2, "参数错误");
            }
            catalogue.profile(user.id).privacy.put(data.getInteger("bizType"), status);
            return true;
        });
        // feedback is kept; an empty text is refused
        gateway.registerSignedIn("com.taobao.client.user.feedback2", (data, catalogue, user) -> {
            String content = data.getString("content");
            if (content == null || content.trim().isEmpty()) {
                throw new LocalGateway.Refusal(2, "反馈内容不能为空");
            }
            catalogue.feedback.add(new Accounts.Feedback(user.id, data.getString("title"), content, System.currentTimeMillis()));
            return true;
        });
    }

    static JSONObject flags(java.util.Collection<String> on, java.util.Collection<String> off) {
        JSONObject flags = new JSONObject();
        flags.put("on", new JSONArray(new ArrayList<Object>(on)));
        flags.put("off", new JSONArray(new ArrayList<Object>(off)));
        return flags;
    }

    /** The set calls send the flags to turn on and off as comma-joined lists. */
    static void set(Set<String> on, Set<String> off, String turnOn, String turnOff) {
        for (String flag : turnOn == null ? new String[0] : turnOn.split(",")) {
            if (!flag.trim().isEmpty()) {
                off.remove(flag.trim());
                on.add(flag.trim());
            }
        }
        for (String flag : turnOff == null ? new String[0] : turnOff.split(",")) {
            if (!flag.trim().isEmpty()) {
                on.remove(flag.trim());
                off.add(flag.trim());
            }
        }
    }

    static JSONObject privacy(Accounts.Profile profile, int kind) {
        JSONObject privacy = new JSONObject();
        privacy.put("bizType", kind);
        privacy.put("status", profile.privacy.getOrDefault(kind, 1));
        return privacy;
    }
}
