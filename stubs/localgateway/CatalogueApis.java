// Stand-in: the apis of the cinema gateway replacement (see LocalGateway), computed from its catalogue.
package localgateway;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

class CatalogueApis {

    static void registerAll(LocalGateway gateway) {
        // cities: "hot" and one group a first letter of the pinyin
        gateway.register("mtop.film.MtopRegionAPI.getHotAndAllRegion", (data, catalogue) -> {
            JSONObject groups = new JSONObject(true);
            JSONArray hot = new JSONArray();
            Map<String, JSONArray> byLetter = new TreeMap<String, JSONArray>();
            for (Catalogue.City city : catalogue.cities) {
                if (city.hot) {
                    hot.add(region(city));
                }
                String letter = city.pinYin.substring(0, 1).toUpperCase(Locale.ROOT);
                if (!byLetter.containsKey(letter)) {
                    byLetter.put(letter, new JSONArray());
                }
                byLetter.get(letter).add(region(city));
            }
            groups.put("hot", hot);
            groups.putAll(byLetter);
            return groups;
        });
        // the city nearest to the given point
        gateway.register("mtop.film.MtopRegionAPI.getRegion", (data, catalogue) -> {
            double latitude = data.getDoubleValue("latitude");
            double longitude = data.getDoubleValue("longitude");
            Catalogue.City nearest = null;
            double best = Double.MAX_VALUE;
            for (Catalogue.City city : catalogue.cities) {
                double d = (city.latitude - latitude) * (city.latitude - latitude)
                        + (city.longitude - longitude) * (city.longitude - longitude);
                if (d < best) {
                    best = d;
                    nearest = city;
                }
            }
            return nearest == null ? null : region(nearest);
        });
        // films now showing in a city, a page at a time (pageIndex from 1; no pagesize: all)
        gateway.register("mtop.film.MtopShowAPI.getShowsByCityCode", (data, catalogue) -> {
            String cityCode = data.getString("citycode");
            if (cityCode == null || catalogue.city(cityCode) == null) {
                throw new LocalGateway.Refusal(2, "城市不存在");
            }
            List<Catalogue.Film> films = catalogue.filmsShowingIn(cityCode);
            int size = data.getIntValue("pagesize");
            int index = Math.max(1, data.getIntValue("pageIndex"));
            int from = size > 0 ? Math.min(films.size(), (index - 1) * size) : 0;
            int to = size > 0 ? Math.min(films.size(), from + size) : films.size();
            JSONArray shows = new JSONArray();
            for (Catalogue.Film film : films.subList(from, to)) {
                shows.add(show(film, cityCode));
            }
            return new LocalGateway.Answer(shows).with("count", films.size());
        });
        // the gateway's clock: its time in milliseconds, as text ("t" in data)
        gateway.register("mtop.common.getTimestamp", (data, catalogue) ->
                new LocalGateway.Answer(null).with("t", String.valueOf(System.currentTimeMillis())));
        TicketingApis.registerAll(gateway);
        AccountApis.registerAll(gateway);
        CommunityApis.registerAll(gateway);
        HomeApis.registerAll(gateway);
        ShowApis.registerAll(gateway);
    }

    static JSONObject region(Catalogue.City city) {
        JSONObject region = new JSONObject();
        region.put("id", Long.parseLong(city.cityCode));
        region.put("regionName", city.name);
        region.put("cityCode", city.cityCode);
        region.put("pinYin", city.pinYin);
        return region;
    }

    static JSONObject show(Catalogue.Film film, String cityCode) {
        JSONObject show = new JSONObject();
        show.put("id", film.id);
        show.put("showName", film.name);
        show.put("type", film.type);
        show.put("duration", film.duration);
        show.put("openDay", Catalogue.dateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(film.openDay));
        show.put("remark", film.remark);
        show.put("wantCount", film.wantCount);
        show.put("cityCode", cityCode);
        show.put("poster", "poster" + film.id + ".jpg"); // the file name of the film's poster (the home-screen widget draws it)
        return show;
    }
}
