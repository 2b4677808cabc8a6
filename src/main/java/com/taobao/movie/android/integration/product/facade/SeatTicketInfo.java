/*
 * Seat-ticket view model built from a BizTicketMo by convertFromBizTicket, which fills only part
 * of its fields. Tickets of other business types produce no instance.
 */
package com.taobao.movie.android.integration.product.facade;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.movie.android.integration.product.model.BizTicketMo;

import java.util.List;

public class SeatTicketInfo {
    public Code code;

    public MovieInfo movie;

    public String hallName;

    public CinemaInfo cinema;

    public List<String> seatList;

    public String status;

    public long showEndTime;

    public long showTime;

    public long tbOrderId;

    /**
     * Returns null for a null ticket or for any bizType other than SEAT. Otherwise it copies the
     * show name, cinema name, start and end times and order id. Code, hallName, seatList and
     * status stay at their defaults, as do the other movie and cinema fields.
     */
    public static SeatTicketInfo convertFromBizTicket(BizTicketMo ticketMo) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        if (ticketMo == null) {
            return null;
        }
        // 仅转换在线选座类型的影票
        if (!"SEAT".equals(ticketMo.bizType)) {
            return null;
        }
        SeatTicketInfo result = new SeatTicketInfo();
        // Movie and cinema are created fresh, so only their names are set and their ids stay 0.
        result.movie = new MovieInfo();
        result.movie.showName = ticketMo.showName;
        result.cinema = new CinemaInfo();
        result.cinema.cinemaName = ticketMo.cinemaName;
        result.showTime = ticketMo.showTime;
        result.showEndTime = ticketMo.showEndTime;
        result.tbOrderId = ticketMo.tbOrderId;
        return result;
    }
}
