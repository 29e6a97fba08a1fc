/*
 * Checks the main screen's menu, the scrolling message fetched from the local message server, the
 * ad start logged under the Airpush tag, and the countdown labels. The servers start before each
 * test; one test stops them to see the built-in message kept. The offline test taps each network
 * button in turn and dismisses the warning with Okay before the next tap, so every tap starts from
 * a clear main screen.
 */
package com.pridano.london_2012;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLog;

/** The main screen, and the warning instead of a network screen when offline. */
@RunWith(AppTestRunner.class)
public class MainScreenTest {
    @Before
    public void servers() throws Exception {
        StubServers.start();
    }

    @Test
    public void mainScreenShowsMenuCountdownAndServedMessage() throws Exception {
        AppUser user = AppUser.launch();
        assertEquals("OlympicsMainScreen", user.screen());
        assertTrue(user.texts().containsAll(java.util.List.of("Full Schedule", "Venues", "Events", "Countries", "Google News", "Medals")));
        TextView scroll = user.current().findViewById(R.id.tv_ScrollText);
        // The label must hold the served file exactly, so the expected text is read from the same
        // file the message server sends.
        assertEquals(Files.readString(Path.of("stubs/servers/very_new_app_scroll.txt")), scroll.getText().toString());
        assertFalse(ShadowLog.getLogsForTag("Airpush").isEmpty());
        // 27 July 2012 has passed: no timer runs, the labels keep the layout's text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("0", ((TextView) user.current().findViewById(R.id.tvsecs)).getText().toString());
        assertEquals("0", ((TextView) user.current().findViewById(R.id.tvdays)).getText().toString());
    }

    @Test
    public void messageServerDownKeepsBuiltInMessage() throws Exception {
        StubServers.stop();
        AppUser user = AppUser.launch();
        TextView scroll = user.current().findViewById(R.id.tv_ScrollText);
        assertTrue(scroll.getText().toString().startsWith("*This Application is developed by AppMaker"));
    }

    @Test
    public void offlineShowsWarningInsteadOfNetworkScreens() throws Exception {
        AppUser user = AppUser.launch().offline();
        for (String networkButton : new String[] {"tv_GoogleNews", "iv_Twitter", "iv_FBShare", "iv_GPlus", "iv_MoreApps", "iv_Feedback"}) {
            user.tap(networkButton);
            assertEquals("OlympicsMainScreen", user.screen());
            assertNotNull(user.dialog());
            assertTrue(user.texts().contains("No Network Connectivity\nPlease check connection and try again."));
            user.tap("Okay");
        }
        // None of the network buttons handed an Intent out while offline.
        assertTrue(user.handedOut.isEmpty());
    }
}
