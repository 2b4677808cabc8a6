/*
 * Carries the names and ids of a screening's city, film, cinema, hall and session, and formats
 * them as one labelled line.
 */
package com.taobao.movie.seat.model;

public class SeatInfo {
    public String cityName;
    public String filmId;
    public String filmName;
    /**
     * 影院id
     */
    public String cinemaId;
    public String cinemaName;

    public String hallName;

    public String sessionId;



    /**
     * All seven parameters are Strings stored as given, so swapped arguments compile without
     * error; note the order film id, film name, then cinema id, cinema name.
     */
    public SeatInfo(String cityName,String filmId,String filmName,String cinemaId,String cinemaName,String hallName,String sessionId){
        this.cityName=cityName;
        this.filmId=filmId;
        this.filmName=filmName;
        this.cinemaId=cinemaId;
        this.cinemaName=cinemaName;
        this.hallName=hallName;
        this.sessionId=sessionId;
    }

    @Override
    public String toString() {
        StringBuilder sb=new StringBuilder();
        sb.append("\u57CE\u5E02\u540D\u79F0:").append(cityName).append("--")
                .append("\u5F71\u9662\u540D\u79F0:").append(cinemaName).append("--")
                .append("\u5F71\u9662id:").append(cinemaId).append("--")
                .append("\u7535\u5F71\u540D\u79F0\uFF1A").append(filmName).append("--")
                .append("\u7535\u5F71id:").append(filmId).append("--")
                .append("\u5F71\u5385\u540D:").append(hallName).append("--")
                .append("\u573A\u6B21id:").append(sessionId);
        return sb.toString();
    }
}
