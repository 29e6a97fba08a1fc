/*
 * Covers the main-screen icons that either open the shared info screen or hand an Intent to
 * another app, which AppUser records in handedOut. The info loop opens each screen and returns
 * home before the next one, so every row of its table starts from the same place. The social test
 * runs twice: first with none of the target apps installed, then with all three. The last test
 * sends the boot broadcast straight to the application, with no screen involved.
 */
package com.pridano.london_2012;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Info screens, Twitter, Facebook and Google+, store and feedback, boot. */
@RunWith(AppTestRunner.class)
public class InfoSocialTest {

    @Test
    public void infoScreensShowTheirTextAndGiftBoxComposesMail() throws Exception {
        AppUser user = AppUser.launch();
        // Each row gives the icon id, the expected title, and text that the summary must contain.
        String[][] screens = {{"iv_Info", "Application Guide", "London 2012 Schedule is developed"}, {"iv_Disclaimer", "Disclaimer", "Thanks for using"},
                {"iv_NoAds", "Why Ads?", "Why Ads? :"}, {"iv_GiftBox", "Gift An App !!!", "Gift an App"}};
        for (String[] screen : screens) {
            List<String> texts = user.tap(screen[0]).texts();
            assertEquals("InfoActivity", user.screen());
            assertEquals(screen[1], texts.get(0));
            assertTrue(texts.get(1).contains(screen[2]));
            // Only the gift-box summary is long-pressed. No earlier screen handed anything out, so
            // handedOut's first Intent is this mail.
            if (screen[0].equals("iv_GiftBox")) {
                user.longTap("tv_Summary");
                Intent mail = user.handedOut.get(0);
                assertEquals("com.google.android.gm", mail.getComponent().getPackageName());
                assertArrayEquals(new String[] {"giftbox@sample-apps.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
            }
            user.tap("iv_info_Home");
            assertEquals("OlympicsMainScreen", user.screen());
        }
    }

    @Test
    public void socialIconsHandTheirTextToTheirApps() throws Exception {
        AppUser user = AppUser.launch();
        user.tap("iv_Twitter").tap("iv_FBShare").tap("iv_GPlusShare");
        // Without the apps installed, the taps neither hand out an Intent nor leave the main
        // screen.
        assertTrue(user.handedOut.isEmpty());
        assertEquals(1, user.stack.size());

        user.install("com.twitter.android").install("com.facebook.katana").install("com.google.android.apps.plus");
        // A null third column means the plain icon sends no EXTRA_TEXT; each Share icon's text
        // must end with the app's store address.
        String[][] icons = {{"iv_Twitter", "com.twitter.android", null}, {"iv_TwitterShare", "com.twitter.android", "market://details?id=com.pridano.london_2012"},
                {"iv_FB", "com.facebook.katana", null}, {"iv_FBShare", "com.facebook.katana", "market://details?id=com.pridano.london_2012"},
                {"iv_GPlus", "com.google.android.apps.plus", null}, {"iv_GPlusShare", "com.google.android.apps.plus", "market://details?id=com.pridano.london_2012"}};
        for (String[] icon : icons) {
            // Cleared on each pass so that get(0) is this icon's Intent.
            user.handedOut.clear();
            user.tap(icon[0]);
            Intent share = user.handedOut.get(0);
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals(icon[1], share.getPackage());
            String text = share.getStringExtra(Intent.EXTRA_TEXT);
            if (icon[2] == null)
                assertNull(text);
            else
                assertTrue(text.endsWith(icon[2]));
            assertEquals(1, user.stack.size());
        }
    }

    @Test
    public void storeAndFeedbackOpenTheirPages() throws Exception {
        AppUser user = AppUser.launch().tap("iv_MoreApps").tap("iv_Rateus").tap("iv_Feedback");
        // The three taps add one Intent each, in tap order: more apps, rate, feedback.
        assertEquals("market://details?id=alfi.programs.android1", user.handedOut.get(0).getDataString());
        assertEquals("market://details?id=com.pridano.london_2012", user.handedOut.get(1).getDataString());
        // The rate Intent must carry exactly FLAG_ACTIVITY_NEW_TASK and no other flag.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, user.handedOut.get(1).getFlags());
        assertEquals("com.google.android.gm.ComposeActivityGmail", user.handedOut.get(2).getComponent().getClassName());
        assertEquals("Feedback: London 2012 Schedule", user.handedOut.get(2).getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void bootStartsTheAdSdk() throws Exception {
        ShadowLog.clear();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Robolectric delivers the broadcast through the main looper, so queued work has to run
        // before the Airpush log is read.
        new AppUser().settle();
        assertFalse(ShadowLog.getLogsForTag("Airpush").isEmpty());
    }
}
