/*
 * Drives the app through AppUser the way a user would: from the main screen to the country grid,
 * into one country's Wikipedia page in the web view and back, and on to the medal list. Each step
 * taps a view by its id name or shown text, then checks the screen name and the views found there.
 * The offline case expects a dialog while the screen stays the country grid.
 */
package com.pridano.london_2012;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TextView;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Countries and their Wikipedia pages in the web view, and the medal table. */
@RunWith(AppTestRunner.class)
public class CountriesAndMedalsTest {

    @Test
    public void countriesListTwoARowAndOpenWikipedia() throws Exception {
        AppUser user = AppUser.launch().tap("tv_Countries");
        assertEquals("CountriesActivity", user.screen());
        TableLayout table = (TableLayout) user.find("tl_country");
        // Each row holds two countries, so 92 rows hold up to 184 names.
        assertEquals(92, table.getChildCount());
        // Each table child wraps one more ViewGroup, and that inner group holds the pair of name
        // TextViews side by side.
        ViewGroup firstRow = (ViewGroup) ((ViewGroup) table.getChildAt(0)).getChildAt(0);
        assertEquals("Afghanistan", ((TextView) firstRow.getChildAt(0)).getText());
        assertEquals("Albania", ((TextView) firstRow.getChildAt(1)).getText());

        user.tap("South Korea");
        assertEquals("WebViewNewArticle", user.screen());
        assertTrue(user.texts().contains("Countries"));
        assertEquals("http://en.m.wikipedia.org/wiki/South_Korea_at_the_Olympics", ((WebView) user.find("webView_NewsArticle")).getUrl());
        user.tap("iv_venue_back_webView");
        assertEquals("CountriesActivity", user.screen());
        user.tap("Great Britain").tap("iv_venue_home_webView");
        assertEquals("OlympicsMainScreen", user.screen());
        // Home from the web view must unwind every screen pushed since launch, leaving only the
        // main screen on the stack.
        assertEquals(1, user.stack.size());
    }

    @Test
    public void offlineCountryShowsTheWarning() throws Exception {
        AppUser user = AppUser.launch().tap("tv_Countries").offline().tap("France");
        assertEquals("CountriesActivity", user.screen());
        assertNotNull(user.dialog());
    }

    @Test
    public void medalTableListsEveryCountryWithItsFlag() throws Exception {
        AppUser user = AppUser.launch().tap("tv_Medals");
        ListView list = (ListView) user.find("lv_medals");
        assertEquals(137, list.getCount());
        // Items are Maps keyed by the adapter's column names. Their numbers come back as Integers,
        // so List.of can compare them with the int literals.
        Map<?, ?> algeria = (Map<?, ?>) list.getItemAtPosition(1);
        assertEquals(List.of("Algeria", 11, 4, 2, 8, 14), List.of(algeria.get("country"), algeria.get("appeared"), algeria.get("gold"),
                algeria.get("silver"), algeria.get("bronze"), algeria.get("total")));
        ImageView flag = list.getChildAt(1).findViewById(R.id.iv_medals_countryFlag);
        // getCreatedFromResId gives the resource the flag drawable was loaded from, which ties
        // this row's image to its country.
        assertEquals(R.drawable.algeria, shadowOf(flag.getDrawable()).getCreatedFromResId());
        user.tap("iv_Medals_Home");
        assertEquals("OlympicsMainScreen", user.screen());
    }
}
