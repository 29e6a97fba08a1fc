/*
 * Checks the news screens against the local feed server started before each test: first the world
 * list, then a country list opened by its flag, then an article opened from a row in the web view.
 * Rows are Maps of pubDate, title and PUB_BY, so the tests compare whole items, including how a
 * title splits into headline and publisher. The last test stops the server and expects an empty
 * list with no progress dialog left open.
 */
package com.pridano.london_2012;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;
import android.widget.ListView;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Google News, world and by country, through the feed's stand-in. */
@RunWith(AppTestRunner.class)
public class GoogleNewsTest {
    @Before
    public void servers() throws Exception {
        // start() returns at once when the servers already run, so this only matters after
        // feedDownClosesTheProgressOnAnEmptyList has stopped them.
        StubServers.start();
    }

    static ListView news(AppUser user) {
        return (ListView) user.find("gNews_listView");
    }

    @Test
    public void worldNewsThenFranceThenAnArticle() throws Exception {
        AppUser user = AppUser.launch().tap("tv_GoogleNews");
        assertTrue(user.texts().contains("Google Olympic News - World"));
        assertNull(user.dialog());
        assertEquals(20, news(user).getCount());
        // "Olympics: London opens ... ceremony - Daily Courier": the prefix goes, the last " - " splits off the publisher.
        assertEquals(Map.of("pubDate", "Fri, 27 Jul 2012 23:40:00 GMT", "title", "London opens the Games with a spectacular ceremony ",
                "PUB_BY", "- Daily Courier"), news(user).getItemAtPosition(0));

        user.tap("iv_flagFrance");
        assertEquals("GoogleNewsActivity", user.screen());
        // The country list opens as a second screen on top of the world list, not in its place.
        assertEquals(2, user.stack.size());
        assertTrue(user.texts().containsAll(List.of("Google Olympic News - France", "France beats USA in the men's 4x100m freestyle relay ",
                "France's fencers leave London without a medal ")));
        assertEquals(2, news(user).getCount());

        user.tap("gNews_listView:1");
        assertEquals("WebViewNewArticle", user.screen());
        assertTrue(user.texts().contains("Google Olympic News"));
        assertEquals("http://sport.example.com/london-olympics/france-fencing", ((WebView) user.find("webView_NewsArticle")).getUrl());
        user.tap("iv_venue_back_webView").tap("iv_GNews_Home");
        assertEquals("OlympicsMainScreen", user.screen());
    }

    @Test
    public void titleWithoutPublisherIsAllHeadline() throws Exception {
        AppUser user = AppUser.launch().tap("tv_GoogleNews").tap("iv_flagCanada");
        // The title has no " - ", so the whole text is the headline and PUB_BY is empty; the
        // "London Olympics:" opening is kept as well.
        assertEquals(Map.of("pubDate", "Sun, 12 Aug 2012 09:15:00 GMT", "title", "London Olympics: Canada wins a record haul of bronze",
                "PUB_BY", ""), news(user).getItemAtPosition(0));
    }

    @Test
    public void feedDownClosesTheProgressOnAnEmptyList() throws Exception {
        StubServers.stop();
        AppUser user = AppUser.launch().tap("tv_GoogleNews");
        // A null dialog means the progress indicator was dismissed even though the fetch failed.
        assertNull(user.dialog());
        assertEquals(0, news(user).getCount());
    }
}
