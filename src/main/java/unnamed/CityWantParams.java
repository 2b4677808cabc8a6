package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.pictures.bricks.component.artist.wishcity.cityrequest.CityWantRequest;
import com.alibaba.pictures.bricks.component.artist.wishcity.cityrequest.CityWantService;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The want-in-this-city parameters of an artist's tour city: a city remind on the artist IP
 * (targetId), with the city in the extras JSON, as buildIpCityRemindParams sends it.
 */
public final class CityWantParams {

    private CityWantParams() {
    }

    public static CityWantService.FollowUpdateParams create(String cityId, String cityName, String operateType,
                                                            String targetId, String pageName) {
        Map<String, String> extras = new LinkedHashMap<>();
        extras.put("cityId", cityId);
        extras.put("cityName", cityName);
        return new CityWantService.FollowUpdateParams(CityWantRequest.GroupType.IP_GROUP.getValue(),
                CityWantRequest.TargetType.IP_CITY_REMIND.getValue(), operateType, targetId, pageName, null,
                JSON.toJSONString(extras));
    }
}
