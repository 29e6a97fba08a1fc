/*
 * Runs one test that drives the app from the taps property. After each action, print() dumps the
 * screen, its texts and whatever is new since the last print.
 */
package com.pridano.london_2012;

import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Not a surefire test (name doesn't match); run by Start.main(). Starts the stand-in servers
 * (inside the sandbox, so that both ends use its TLS provider), launches the app, does the
 * -Dtaps actions in order, comma-separated: a view's id name or shown text ("tv_Countries",
 * "South Korea"), "list:N" for item N of a list or gallery, "long:X" a long press, "X=text" typing,
 * "back", "offline", "install:package", "boot" (the boot broadcast). Prints each screen and writes
 * target/screenshot.png.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRunner {
    @Test
    public void start() throws Exception {
        StubServers.start();
        AppUser user = AppUser.launch();
        print(user);
        // An unset property gives "", which splits into one empty action that is skipped, so the
        // run only launches, prints once and takes the screenshot.
        for (String action : System.getProperty("taps", "").split(",")) {
            action = action.trim();
            if (action.isEmpty()) continue;
            System.out.println("> " + action);
            // The checks run in order, so an action that starts with "install:" or "long:" goes to
            // those branches even if it holds "=". For typing, the first "=" splits the id from
            // the text, so "X=a=b" types "a=b".
            if (action.equals("back")) user.back();
            else if (action.equals("offline")) user.offline();
            else if (action.startsWith("install:")) user.install(action.substring(8));
            else if (action.equals("boot")) {
                user.app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
                user.settle();
            }
            else if (action.startsWith("long:")) user.longTap(action.substring(5));
            else if (action.contains("=")) user.type(action.substring(0, action.indexOf('=')), action.substring(action.indexOf('=') + 1));
            else user.tap(action);
            print(user);
        }
        user.screenshot("target/screenshot.png");
        System.out.println("screenshot: target/screenshot.png");
    }

    /**
     * Static counters that persist across prints; each marks how much of its source has already
     * been shown, so every Intent and log line prints once.
     */
    static int shown = 0, toasts = 0, logs = 0;

    static void print(AppUser user) {
        System.out.println("screen: " + user.screen() + (user.dialog() != null ? " (dialog)" : ""));
        for (String text : user.texts()) System.out.println("  text: " + text.replace("\n", " / "));
        for (; shown < user.handedOut.size(); shown++) {
            Intent intent = user.handedOut.get(shown);
            System.out.println("  handed to another app: " + intent + " " + intent.getExtras());
        }
        for (; logs < ShadowLog.getLogsForTag("Airpush").size(); logs++)
            System.out.println("  ad SDK: " + ShadowLog.getLogsForTag("Airpush").get(logs).msg);
        // Only the latest toast's text is available, so if several toasts appear between prints,
        // only the last one is printed.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
    }
}
