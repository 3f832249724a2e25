/*
 * Part of the stand-in backend server (stubs/server): weather of the catalogue's cities (dates
 * and hours counted from now), each user's list of cities, search by name and delete.
 */
package standin;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static standin.Call.map;
import static standin.Catalogue.s;

/**
 * Serves the weather routes from the catalogue's city records, with each user's own list of city
 * ids kept in the Store.
 */
final class WeatherApi {
    /**
     * Indexed by DayOfWeek.getValue() minus one, so Monday is at 0 and Sunday at 6.
     */
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    private WeatherApi() {
    }

    /** A city by its id, else by its area code (a district's code finds its city). */
    private static JsonObject city(Call c, String id, String code) {
        // The id lookup wins; the area code is tried only when no city has that id.
        JsonObject city = Catalogue.find(c.store.cat.cities(), "id", id);
        for (JsonObject o : c.store.cat.cities()) {
            String cc = s(o, "code");
            // Once a city is found it is kept, so the first catalogue city whose code matches
            // wins. A code of "310115" matches a city coded "310115" or any code starting "3101".
            // Codes shorter than four characters never match.
            city = city == null && code != null && code.length() >= 4 && (cc.equals(code) || cc.startsWith(code.substring(0, 4))) ? o : city;
        }
        return city;
    }

    private static Map<String, Object> condition(JsonObject o, String hour) {
        return map("temp", s(o, "temp"), "condition", s(o, "condition"), "windDir", s(o, "windDir"),
                "windLevel", s(o, "windLevel"), "humidity", s(o, "humidity"), "uvi", s(o, "uvi"),
                "sunRise", s(o, "sunRise"), "sunSet", s(o, "sunSet"), "iconDay", s(o, "iconDay"), "hour", hour);
    }

    /** The city's weather; the city joins the user's cities. */
    static Object homePage(Call c) {
        Store.User u = c.user();
        JsonObject city = city(c, c.str("cityId"), c.str("cityCode"));
        if (city == null) {
            // Refusal code 0 goes out as an unsuccessful BaseResponse carrying this message.
            throw new Call.Refusal(0, "暂无该城市的天气");
        }
        // The id is added only once, so repeated visits do not duplicate it in "my cities".
        if (!u.cities.contains(s(city, "id"))) {
            u.cities.add(s(city, "id"));
        }
        List<Map<String, Object>> days = new ArrayList<>();
        List<JsonObject> forecast = Catalogue.list(city, "days");
        for (int i = 0; i < forecast.size(); i++) {
            JsonObject d = forecast.get(i);
            LocalDate date = LocalDate.now().plusDays(i);
            // The forecast is dated from today whatever the catalogue holds. Entry 0 is labelled
            // today and entry 1 tomorrow; later entries get a weekday name. A Sunday has
            // getValue() 7, so it reads WEEK[6].
            days.add(map("week", i == 0 ? "今天" : i == 1 ? "明天" : WEEK[date.getDayOfWeek().getValue() - 1],
                    "predictDate", date.format(DateTimeFormatter.ofPattern("MM/dd")),
                    "conditionIdDay", s(d, "conditionIdDay"), "conditionDay", s(d, "conditionDay"),
                    "conditionIdNight", s(d, "conditionIdNight"), "conditionNight", s(d, "conditionNight"),
                    "windDirDay", s(d, "windDirDay"), "windLevelDay", s(d, "windLevelDay"),
                    "tempDay", s(d, "tempDay"), "tempNight", s(d, "tempNight")));
        }
        List<Map<String, Object>> hours = new ArrayList<>();
        LocalDateTime now = LocalDateTime.now();
        for (JsonObject h : Catalogue.list(city, "hours")) {
            // hours.size() is read before the add, so it gives this entry's offset from now. At
            // 22:40 the labels run "22:00", "23:00", "00:00".
            hours.add(condition(h, String.format("%02d:00", now.plusHours(hours.size()).getHour())));
        }
        List<Map<String, Object>> live = new ArrayList<>();
        for (JsonObject l : Catalogue.list(city, "liveIndex")) {
            live.add(map("icon", c.url(s(l, "icon")), "name", s(l, "name"), "status", s(l, "status")));
        }
        LocalDate today = LocalDate.now();
        // The airBubbles values are gold counts from the ledger as strings: today's income per
        // kind and the whole balance.
        return map("bg", c.url(s(city, "bg")), "cityName", s(city, "name"), "cityId", s(city, "id"),
                "airBubbles", map("activityEarnRecordYuan", String.valueOf(u.income(today, "ACTIVITY")),
                        "goldCoinAvailableYuan", String.valueOf(u.balance()),
                        "signRecordYuan", String.valueOf(u.income(today, "SIGN")),
                        "taskRecordYuan", String.valueOf(u.income(today, "TASK")),
                        "videoRecordYuan", String.valueOf(u.income(today, "VIDEO"))),
                "condition", condition(city.getAsJsonObject("condition"), null),
                "forecast15days", days, "forecast24hours", hours,
                "aqi", map("value", s(city.getAsJsonObject("aqi"), "value")), "liveIndex", live);
    }

    private static Map<String, Object> cityItem(JsonObject city) {
        JsonObject now = city.getAsJsonObject("condition");
        // The list item takes its icon and temperature from the city's current condition.
        return map("id", s(city, "id"), "code", s(city, "code"), "name", s(city, "name"), "shortName", s(city, "shortName"),
                "icon", s(now, "iconDay"), "temp", s(now, "temp"));
    }

    static Object myCities(Call c) {
        List<Map<String, Object>> out = new ArrayList<>();
        // Items come out in the order the user's cities were added.
        for (String id : c.user().cities) {
            out.add(cityItem(Catalogue.find(c.store.cat.cities(), "id", id)));
        }
        return out;
    }

    static Object search(Call c) {
        c.user();
        String text = c.param("city").trim();
        if (text.isEmpty()) {
            throw new Call.Refusal(0, "请输入城市名");
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject city : c.store.cat.cities()) {
            // The match is a plain substring test on either name, in catalogue order. An empty
            // query is refused above rather than matching everything.
            if (s(city, "name").contains(text) || s(city, "shortName").contains(text)) {
                out.add(cityItem(city));
            }
        }
        return out;
    }

    static Object delete(Call c) {
        // List.remove(Object) takes out the first equal id and answers false if the id is not in
        // the list.
        if (!c.user().cities.remove(c.param("id"))) {
            throw new Call.Refusal(0, "该城市不在列表中");
        }
        // A null result becomes the data of a successful BaseResponse.
        return null;
    }
}
