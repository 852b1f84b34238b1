/*
 * Drives the map house search against AppRun's server. A quick filter cuts the house count, then
 * taps on the map go from country to city to house, and the house card shows as an overlay.
 * filterAndTapHouse sets mapView, map and search, which tapMap and the tests read, so it must run
 * first in each test. The favourite test sets a server session cookie before opening the map, then
 * taps the follow icon twice and reads the favourites screen after each tap.
 */
package com.albetix.migrate.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.albetix.migrate.AppConfig;
import com.albetix.migrate.AppRun;
import com.albetix.migrate.R;
import com.albetix.migrate.Steps;
import com.albetix.migrate.activity.profile.AtMyFavorite;
import com.albetix.migrate.http.HttpManager;
import com.albetix.migrate.utils.AgSP;
import com.huawei.hms.maps.HuaweiMap;
import com.huawei.hms.maps.MapView;
import com.huawei.hms.maps.model.LatLng;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** A filter narrows the houses on the map, and a marker tap shows that house. The house is favourited, listed, then cancelled. */
@RunWith(RobolectricTestRunner.class)
public class MapSearchHouseActivityTest {
    private AppRun run;
    private MapView mapView;
    /**
     * Set by getMapAsync's callback; it stays null until a settle lets that callback run.
     */
    private HuaweiMap map;
    private Activity search;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
    }

    @After
    public void tearDown() {
        run.stop();
    }

    /**
     * Converts a latitude and longitude to screen pixels with the map's current projection and
     * taps there, then settles 800 ms. Because the projection is read at tap time, each tap lands
     * correctly after the camera moves of the one before.
     */
    private void tapMap(double lat, double lng) {
        Point p = map.getProjection().toScreenLocation(new LatLng(lat, lng));
        Steps.tapAt(mapView, p.x, p.y);
        run.settle(800);
    }

    /** Opens the map, filters "100万以下", then taps 日本, 大阪 and the Osaka house; returns the house dialog. */
    private View filterAndTapHouse() {
        Steps.consented();
        search = run.launch(MapSearchHouseActivity.class, new Intent());
        run.settle(1500);
        RecyclerView quick = search.findViewById(R.id.rv_quick);
        // The first quick-filter row must be the under-one-million price band, and tapping it
        // leaves 2 houses.
        assertEquals("100万以下", AppRun.texts(quick).get(0));
        Steps.tapRow(quick, 0);
        run.settle(1000);
        assertEquals("共2套房源", ((TextView) search.findViewById(R.id.tv_more_info)).getText().toString());
        mapView = search.findViewById(R.id.mapView);
        mapView.getMapAsync(m -> map = m);
        // The short settle lets the async callback store map before tapMap uses it.
        run.settle(100);
        tapMap(35.68, 139.69); // 日本：筛选后只剩大阪的房子，地图移到大阪
        tapMap(34.69, 135.50); // 大阪
        tapMap(34.66, 135.50); // 大阪难波投资公寓
        return AppRun.overlay();
    }

    @Test
    public void filterNarrowsAndMarkerShowsHouse() throws Exception {
        List<String> texts = AppRun.texts(filterAndTapHouse());
        assertTrue(texts.toString(), texts.contains("大阪难波投资公寓"));
        assertTrue(texts.contains("85万"));
        // 收起房源卡片，「更多房源」列出筛选后的房子
        AppRun.click(AppRun.overlay().findViewById(R.id.iv_down));
        AppRun.screenshot(search, "map-search");
        AppRun.click(search.findViewById(R.id.iv_more));
        Activity more = run.follow();
        assertTrue(AppRun.texts(more).contains("大阪难波投资公寓"));
        AppRun.screenshot(more, "more-houses");

        // 关键字搜索：每行写出国家、城市和区
        Activity houseSearch = run.launch(HouseSearchActivity.class, new Intent());
        EditText box = houseSearch.findViewById(R.id.et_search);
        box.setText("曼谷");
        // onEditorAction with IME_ACTION_SEARCH takes the same path as the keyboard's search key.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        run.settle(1500);
        List<String> rows = AppRun.texts(houseSearch.findViewById(R.id.rv_search));
        // Each row must join country, city and district, such as country Thailand, city Bangkok
        // and a district name.
        assertTrue(rows.toString(), rows.contains("泰国曼谷素坤逸") && rows.contains("泰国曼谷挽叻区"));
    }

    private List<String> myHouses() {
        // A fresh launch each call makes the favourites screen load again from the server, so the
        // list reflects the latest tap.
        Activity favorites = run.launch(AtMyFavorite.class, new Intent());
        ((ViewPager) favorites.findViewById(R.id.viewPager)).setCurrentItem(2); // 鲲洲海房
        run.settle(1000);
        return AppRun.texts(favorites);
    }

    @Test
    public void favouriteStoredListedThenCancelled() {
        // newSession creates a server session for that mobile; saving it as the HNBSESSIONID
        // cookie lets the app's requests count as logged in without the login form.
        String session = run.server.newSession("13800138000");
        HttpManager.getInstance().saveCookies("HNBSESSIONID=" + session + "; Path=/", run.server.url());
        View dialog = filterAndTapHouse();
        // 登录后的状态：登录标记和用户资料
        AgSP.putBooleanToSP("\u0192", true);
        // uid and ym_uid come from the server's own user record, so the stored profile matches the
        // session.
        AgSP.putStringToSP(AppConfig.USER_INFO_JSON, "{\"state\":0,\"data\":{\"uid\":\""
                + run.server.userField("13800138000", "uid") + "\",\"ym_uid\":\"" + run.server.userField("13800138000", "ym_uid") + "\"}}");
        // The first tap adds the house to favourites; the second tap on the same still-open card
        // removes it.
        AppRun.click(dialog.findViewById(R.id.iv_follow));
        run.settle(800);
        assertTrue(myHouses().contains("大阪难波投资公寓"));

        AppRun.click(dialog.findViewById(R.id.iv_follow));
        run.settle(800);
        assertFalse(myHouses().contains("大阪难波投资公寓"));
    }
}
