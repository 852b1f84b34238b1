// Property endpoints of the backend stand-in: house home, map search filters and lists, house details, favourites, white papers and their PDFs, themes, best sellers.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Houses come from data.json "houses" (with "house_countries" for names and coordinates) and are
 * filtered by the list request's country_id, room_city, price_type, apartment_type,
 * invest_purpose and keyword, ordered by order_type and paged by start (1-based page) and num (0:
 * all). Favourites are kept in memory per logged-in user; a favourite's id is its house's f_prj_id
 * (the app cancels with the id it had before adding). White papers are grouped by "cat"; each
 * one's PDF (at its f_url path) is a one-page file this server makes, titled with its id.
 */
final class HouseApi {

    private final BackendServer server;
    /** uid -> the prj ids of the houses collected, in the order added. A collect's id is its house's prj id. */
    private final Map<String, java.util.LinkedHashSet<String>> collects = new HashMap<>();

    private HouseApi(BackendServer server) {
        this.server = server;
    }

    static void register(BackendServer s) {
        HouseApi a = new HouseApi(s);
        s.route("/hf/app/home/houseHomePage", a::homePage);
        s.route("/hf/app/home/houseHomeAssess", a::homeAssess);
        s.route("/hf/ad/getAppHouseHomePopWindow", a::homePopup);
        s.route("/ym/app/project/getActive", a::active);
        s.route("/estate/house/getAppFilter", a::filters);
        s.route("/estate/house/getAppListinfo", a::listInfo);
        s.route("/estate/house/getinfobyid", a::infoById);
        s.route("/estate/house/addCollect", a::addCollect);
        s.route("/estate/house/cancelCollect", a::cancelCollect);
        s.route("/estate/house/getCollectList", a::collectList);
        // The app asks for "//estate/house/getCityContractOrderList"; the JDK server reads "//estate" as an authority
        s.route("/house/getCityContractOrderList", a::sellWellRank);
        s.route("/hf/doc/getListByRegion", a::whitePapers);
        s.route("/hf/app/theme/houseThemeDetail", a::themeDetail);
        for (JsonObject g : a.list("white_papers")) {
            for (JsonObject w : Json.objects(Json.arr(g, "data"))) {
                byte[] pdf = pdfBytes(Json.str(w, "f_id", ""));
                s.route(Json.str(w, "f_url", ""), c -> Reply.bytes("application/pdf", pdf));
            }
        }
    }

    private List<JsonObject> list(String key) {
        return Json.objects(Json.arr(server.data, key));
    }

    /** Server paths in these fields (and in lists of strings under f_img_list) made absolute. */
    private static JsonElement abs(Call c, JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) {
                out.add(abs(c, x));
            }
            return out;
        }
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
                out.add(x.getKey(), abs(c, x.getValue()));
            }
            return out;
        }
        if (e.isJsonPrimitive() && e.getAsString().startsWith("/static/")) {
            return new com.google.gson.JsonPrimitive(c.abs(e.getAsString()));
        }
        return e.deepCopy();
    }

    // ---------------------------------------------------------------- home

    /**
     * HOUSE_HOME_PAGE: HouseEntity; price = houses 100万 and below, price_high = the best rents,
     * match_specials = the user's matched property expert.
     */
    private Reply homePage(Call c) {
        JsonObject home = abs(c, Json.obj(server.data, "house_home")).getAsJsonObject();
        JsonArray cheap = new JsonArray();
        List<JsonObject> byRent = new ArrayList<>();
        for (JsonObject h : list("houses")) {
            if (Json.num(h, "price_wan", 0) <= 100) {
                cheap.add(priceItem(c, h));
            }
            byRent.add(h);
        }
        byRent.sort(Comparator.comparingDouble((JsonObject h) -> rate(Json.str(h, "rental_rate", "0"))).reversed());
        JsonArray high = new JsonArray();
        for (JsonObject h : byRent.subList(0, Math.min(3, byRent.size()))) {
            high.add(priceItem(c, h));
        }
        home.add("price", cheap);
        home.add("price_high", high);
        JsonArray guide = new JsonArray();
        for (JsonObject g : list("white_papers")) {
            for (JsonObject w : Json.objects(Json.arr(g, "data"))) {
                guide.add(paper(c, w));
            }
        }
        home.add("investment_guide", guide);
        home.add("match_specials", Json.GSON.toJsonTree(ClassroomApi.homeExperts(server, c, "hf", true)));
        return Reply.ok(home);
    }

    private static double rate(String s) {
        try {
            return Double.parseDouble(s.replace("%", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** HousePriceEntity {id, room_name, price_total_rmb, benefit_rate, promotion_img, url, room_rate}. */
    private JsonObject priceItem(Call c, JsonObject h) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Json.str(h, "f_prj_id", ""));
        o.addProperty("room_name", Json.str(h, "room_name", ""));
        o.addProperty("price_total_rmb", Json.num(h, "price_wan", 0) + "万");
        // In this stub, every price item has an empty benefit_rate and the same cover image,
        // whatever the house.
        o.addProperty("benefit_rate", "");
        o.addProperty("promotion_img", c.abs("/static/house/cover.png"));
        o.addProperty("url", mUrl(h));
        o.addProperty("room_rate", Json.str(h, "room_rate", ""));
        return o;
    }

    private static String mUrl(JsonObject h) {
        // Every detail link uses this one fixed host; only the id at the end changes, taken from
        // the house's f_prj_id.
        return "https://m.portal.example/overseas/NewHouseDetail?_is_show_native_top_menu=0&id="
                + Json.str(h, "f_prj_id", "");
    }

    /** HOUSE_HOME_ASSESS: only access_url, the plan page. */
    private Reply homeAssess(Call c) {
        return Reply.ok(Json.map("access_url", Json.str(Json.obj(server.data, "house_home"), "access_url", "")));
    }

    /** URL_PROJECT_GET_ACTIVE type=ym|hf: ResponseActive {popup, suspension, second_floor} of data.json "project_active". */
    private Reply active(Call c) {
        JsonObject all = Json.obj(server.data, "project_active");
        String type = c.p("type", "");
        if (!all.has(type)) {
            return Reply.failNoData(AccountApi.BAD_PARAM, "活动类型不存在");
        }
        return Reply.ok(abs(c, all.get(type)));
    }

    private Reply homePopup(Call c) {
        return Reply.ok(abs(c, Json.obj(server.data, "house_home_popup")));
    }

    // ---------------------------------------------------------------- map search

    /** getAppFilter: countries with their cities, and the normal filters (server-only bounds dropped). */
    private Reply filters(Call c) {
        JsonArray countries = new JsonArray();
        for (JsonObject k : list("house_countries")) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Json.str(k, "id", ""));
            o.addProperty("name", Json.str(k, "name", ""));
            JsonArray cities = new JsonArray();
            JsonObject all = new JsonObject();
            all.addProperty("name_cn", "全国");
            cities.add(all);
            for (JsonObject city : Json.objects(Json.arr(k, "cities"))) {
                JsonObject n = new JsonObject();
                n.addProperty("name_cn", Json.str(city, "f_name_cn", ""));
                cities.add(n);
            }
            o.add("data_map", cities);
            countries.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("country", countries);
        JsonObject f = Json.obj(server.data, "house_filters");
        for (String name : new String[]{"price", "houseType", "investPurpose", "order", "shortcut"}) {
            JsonArray items = new JsonArray();
            for (JsonObject x : Json.objects(Json.arr(f, name))) {
                JsonObject o = x.deepCopy();
                o.remove("min");
                o.remove("max");
                items.add(o);
            }
            out.add(name, items);
        }
        return Reply.ok(out);
    }

    private JsonObject country(String id) {
        for (JsonObject k : list("house_countries")) {
            if (id.equals(Json.str(k, "id", ""))) {
                return k;
            }
        }
        return new JsonObject();
    }

    private JsonObject city(JsonObject country, String id) {
        for (JsonObject city : Json.objects(Json.arr(country, "cities"))) {
            if (id.equals(Json.str(city, "f_id", ""))) {
                return city;
            }
        }
        return new JsonObject();
    }

    private static boolean anyOf(String commaKeys, JsonArray values) {
        for (String k : commaKeys.split(",")) {
            for (JsonElement v : values) {
                if (k.trim().equals(v.getAsString())) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The houses that pass the request's filters, ordered by order_type. */
    private List<JsonObject> filtered(Call c) {
        String countryId = c.p("country_id", "");
        String roomCity = c.p("room_city", "");
        String price = c.p("price_type", "");
        String type = c.p("apartment_type", "");
        String purpose = c.p("invest_purpose", "");
        String keyword = c.p("keyword", "");
        JsonObject bounds = null;
        for (JsonObject p : Json.objects(Json.arr(Json.obj(server.data, "house_filters"), "price"))) {
            if (price.equals(Json.str(p, "key", ""))) {
                bounds = p;
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject h : list("houses")) {
            JsonObject k = country(Json.str(h, "country_id", ""));
            String cityName = Json.str(city(k, Json.str(h, "city_id", "")), "f_name_cn", "");
            int wan = Json.num(h, "price_wan", 0);
            if (!countryId.isEmpty() && !countryId.equals(Json.str(h, "country_id", ""))) continue;
            if (!roomCity.isEmpty() && !roomCity.equals("全国") && !roomCity.equals(Json.str(k, "name", ""))
                    && !roomCity.equals(cityName)) continue;
            if (bounds != null && (wan < Json.num(bounds, "min", 0) || wan >= Json.num(bounds, "max", 0))) continue;
            if (!type.isEmpty() && !anyOf(type, Json.arr(h, "type_keys"))) continue;
            if (!purpose.isEmpty() && !anyOf(purpose, Json.arr(h, "invest_purpose"))) continue;
            if (!keyword.isEmpty() && !(Json.str(h, "room_name", "") + cityName + Json.str(k, "name", "")).contains(keyword)) continue;
            out.add(h);
        }
        String order = c.p("order_type", "");
        // Only order_type 1 (price ascending) and 2 (price descending) reorder the list here. Any
        // other value keeps the houses in data.json order.
        if ("1".equals(order)) {
            out.sort(Comparator.comparingInt(h -> Json.num(h, "price_wan", 0)));
        } else if ("2".equals(order)) {
            out.sort(Comparator.comparingInt((JsonObject h) -> Json.num(h, "price_wan", 0)).reversed());
        }
        return out;
    }

    /** ResponseMapCountry.House of a data.json house; collect of the request's user. */
    private JsonObject house(Call c, JsonObject h) {
        JsonObject k = country(Json.str(h, "country_id", ""));
        JsonObject city = city(k, Json.str(h, "city_id", ""));
        JsonObject o = new JsonObject();
        String prj = Json.str(h, "f_prj_id", "");
        o.addProperty("f_prj_id", prj);
        for (String f : new String[]{"room_name", "room_desc", "room_zone", "property_right", "rental_rate", "room_rate",
                "refer_rent", "downpayment_rate", "house_latitude", "house_longitude", "city_id", "price_per_sqm"}) {
            o.addProperty(f, Json.str(h, f, ""));
        }
        o.add("apartment_type", Json.arr(h, "apartment_type"));
        o.add("apartment_type_show", Json.arr(h, "apartment_type_show"));
        o.addProperty("price_total_rmb", Json.num(h, "price_wan", 0) + "万");
        o.addProperty("national_name", Json.str(k, "name", ""));
        o.addProperty("room_country", Json.str(k, "name", ""));
        o.addProperty("room_country_id", Json.str(k, "id", ""));
        o.addProperty("room_city", Json.str(city, "f_name_cn", ""));
        o.addProperty("promotion_img", c.abs("/static/house/cover.png"));
        o.addProperty("m_url_app", mUrl(h));
        // vr_link is always empty in this stub.
        o.addProperty("vr_link", "");
        // Favourites are held only in this object's memory, so they are lost when the server
        // stops. A request without a user always gets isCollect false.
        o.add("collect", Json.GSON.toJsonTree(Json.map("isCollect", mine(c.user()).contains(prj), "id", prj)));
        return o;
    }

    /** getAppListinfo: {total, data_grp[country{..., city_list[city{..., f_house_list[house]}]}]}. */
    private Reply listInfo(Call c) {
        List<JsonObject> all = filtered(c);
        int num = c.intParam("num", 0);
        List<JsonObject> page = all;
        if (num > 0) {
            int from = (Math.max(1, c.intParam("start", 1)) - 1) * num;
            page = all.subList(Math.min(from, all.size()), Math.min(all.size(), from + num));
        }
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonObject h : page) {
            JsonObject k = country(Json.str(h, "country_id", ""));
            JsonObject g = groups.computeIfAbsent(Json.str(k, "id", ""), id -> {
                JsonObject o = new JsonObject();
                for (String f : new String[]{"id", "name", "name_en", "latitude", "longitude"}) {
                    o.addProperty(f, Json.str(k, f, ""));
                }
                o.addProperty("house_cnt", "0");
                o.add("city_list", new JsonArray());
                return o;
            });
            g.addProperty("house_cnt", String.valueOf(Integer.parseInt(g.get("house_cnt").getAsString()) + 1));
            JsonObject cityData = city(k, Json.str(h, "city_id", ""));
            JsonObject city = null;
            for (JsonObject x : Json.objects(g.getAsJsonArray("city_list"))) {
                if (Json.str(cityData, "f_id", "").equals(Json.str(x, "f_id", ""))) {
                    city = x;
                }
            }
            if (city == null) {
                city = cityData.deepCopy();
                city.addProperty("f_pid", Json.str(k, "id", ""));
                city.addProperty("f_house_cnt", "0");
                city.add("f_house_list", new JsonArray());
                g.getAsJsonArray("city_list").add(city);
            }
            city.addProperty("f_house_cnt", String.valueOf(Integer.parseInt(city.get("f_house_cnt").getAsString()) + 1));
            city.getAsJsonArray("f_house_list").add(house(c, h));
        }
        return Reply.ok(Json.map("total", all.size(), "data_grp", new ArrayList<>(groups.values())));
    }

    private JsonObject houseById(String prj) {
        for (JsonObject h : list("houses")) {
            if (prj.equals(Json.str(h, "f_prj_id", ""))) {
                return h;
            }
        }
        return null;
    }

    /** getinfobyid (type=1, id=f_prj_id): one House. */
    private Reply infoById(Call c) {
        // The type parameter is not read here; the house is found by id alone.
        JsonObject h = houseById(c.p("id", ""));
        if (h == null) {
            return Reply.failNoData(AccountApi.BAD_PARAM, "房源不存在");
        }
        return Reply.ok(house(c, h));
    }

    // ---------------------------------------------------------------- favourites

    private java.util.Set<String> mine(Store.User u) {
        return u == null ? new java.util.HashSet<>() : collects.computeIfAbsent(u.get("uid"), x -> new java.util.LinkedHashSet<>());
    }

    /** addCollect (type=1, prj_id): data the collect id. */
    private Reply addCollect(Call c) {
        Store.User u = c.user();
        if (u == null) {
            return Reply.failNoData(AccountApi.NOT_LOGGED_IN, "请先登录");
        }
        // The type parameter is ignored; only prj_id is read, and it must name a house in
        // data.json.
        String prj = c.p("prj_id", "");
        if (houseById(prj) == null) {
            return Reply.failNoData(AccountApi.BAD_PARAM, "房源不存在");
        }
        mine(u).add(prj);
        return Reply.ok(Json.map("id", prj));
    }

    /** cancelCollect (id): removes the user's collect of that id. */
    private Reply cancelCollect(Call c) {
        Store.User u = c.user();
        if (u == null) {
            return Reply.failNoData(AccountApi.NOT_LOGGED_IN, "请先登录");
        }
        if (!mine(u).remove(c.p("id", ""))) {
            return Reply.failNoData(AccountApi.BAD_PARAM, "没有这条收藏");
        }
        return Reply.ok(Json.map("id", c.p("id", "")));
    }

    /** getCollectList: {data[UserFavoriteHouse]} of the logged-in user, newest first. */
    private Reply collectList(Call c) {
        Store.User u = c.user();
        if (u == null) {
            return Reply.failNoData(AccountApi.NOT_LOGGED_IN, "请先登录");
        }
        List<JsonObject> out = new ArrayList<>();
        for (String prj : mine(u)) {
            JsonObject h = house(c, houseById(prj));
            h.remove("collect");
            // 收藏列表里总价是万元数，涨幅和租金是百分数，都不带单位
            h.addProperty("price_total_rmb", h.get("price_total_rmb").getAsString().replace("万", ""));
            h.addProperty("room_rate", h.get("room_rate").getAsString().replace("%", ""));
            h.addProperty("rental_rate", h.get("rental_rate").getAsString().replace("%", ""));
            out.add(0, h);
        }
        return Reply.ok(Json.map("data", c.page(out)));
    }

    /** getCityContractOrderList: ResponseSellWellRank list, most sold first, numbered from 1. */
    private Reply sellWellRank(Call c) {
        // Rows come only from data.json's sell_well_rank and are ordered by its sold count; the
        // request's parameters are not read. list() returns a new list, so sorting it leaves
        // data.json's array unchanged.
        List<JsonObject> rows = list("sell_well_rank");
        rows.sort(Comparator.comparingInt((JsonObject r) -> Json.num(r, "sold", 0)).reversed());
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject r : rows) {
            out.add(Json.map("no", out.size() + 1, "city_name", Json.str(r, "city_name", ""),
                    "country_name", Json.str(r, "country_name", "")));
        }
        return Reply.ok(out);
    }

    // ---------------------------------------------------------------- white papers

    private static JsonObject paper(Call c, JsonObject w) {
        JsonObject o = abs(c, w).getAsJsonObject();
        o.addProperty("f_url", c.abs(Json.str(w, "f_url", "")));
        return o;
    }

    /** hf/doc/getListByRegion cat=1|2|3: [{region_state_name, region_state_category_name, data[WhitePagerEntity]}]. */
    private Reply whitePapers(Call c) {
        String cat = c.p("cat", "1");
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject g : list("white_papers")) {
            if (cat.equals(Json.str(g, "cat", ""))) {
                List<JsonObject> items = new ArrayList<>();
                for (JsonObject w : Json.objects(Json.arr(g, "data"))) {
                    items.add(paper(c, w));
                }
                out.add(Json.map("region_state_name", Json.str(g, "region_state_name", ""),
                        "region_state_category_name", Json.str(g, "region_state_category_name", ""),
                        "data", c.page(items)));
            }
        }
        return Reply.ok(out);
    }

    static byte[] pdfBytes(String text) {
        // Each PDF holds a single line of Helvetica text, "White paper" and the id, and none of
        // the paper's content.
        String stream = "BT /F1 18 Tf 40 760 Td (White paper " + text + ") Tj ET";
        List<String> objs = Arrays.asList(
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objs.size(); i++) {
            offsets.add(sb.length());
            sb.append(i + 1).append(" 0 obj\n").append(objs.get(i)).append("\nendobj\n");
        }
        int xref = sb.length();
        sb.append("xref\n0 ").append(objs.size() + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) {
            sb.append(String.format("%010d 00000 n \n", off));
        }
        sb.append("trailer\n<< /Size ").append(objs.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    // ---------------------------------------------------------------- themes

    /** HOUSE_THEME_DETAIL id: ThemeDetailEntity with its houses as ThemeListEntity. */
    private Reply themeDetail(Call c) {
        String id = c.p("id", "");
        for (JsonObject t : list("house_themes")) {
            if (id.equals(Json.str(t, "id", ""))) {
                JsonObject o = abs(c, t).getAsJsonObject();
                o.remove("id");
                o.remove("houses");
                JsonArray items = new JsonArray();
                for (JsonElement prj : Json.arr(t, "houses")) {
                    JsonObject h = house(c, houseById(prj.getAsString()));
                    JsonObject item = new JsonObject();
                    item.addProperty("id", prj.getAsString());
                    item.addProperty("total_prices", h.get("price_total_rmb").getAsString());
                    for (String f : new String[]{"promotion_img", "room_name", "room_desc", "national_name",
                            "room_city", "rental_rate", "room_rate"}) {
                        item.add(f, h.get(f));
                    }
                    item.addProperty("url", h.get("m_url_app").getAsString());
                    items.add(item);
                }
                o.add("f_house_list", items);
                return Reply.ok(o);
            }
        }
        return Reply.failNoData(AccountApi.BAD_PARAM, "专题不存在");
    }
}
