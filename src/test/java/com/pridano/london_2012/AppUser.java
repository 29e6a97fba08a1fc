/*
 * Keeps its own stack of ActivityControllers. follow builds and sets up each activity the app
 * starts, close pauses, stops and destroys one, and settle loops until nothing starts or finishes.
 * Every action that can move the app (launch, tap, longTap, back) ends with settle, so afterwards
 * current() is the front screen, and texts() and find() read its window plus any dialog that is
 * showing. Intents aimed outside the app are collected in handedOut instead of being run.
 */
package com.pridano.london_2012;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Uses the app as a person would, under Robolectric: starts the manifest's launcher, taps views by
 * id name or shown text, follows the activities the app starts, keeps those it hands to other apps,
 * and reads what the screen shows. The start command and the tests drive the app through it.
 */
public class AppUser {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Controllers of this app's activities from bottom to top; the last one is the screen in
     * front.
     */
    final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * Controllers this class paused because another activity covered them, so close does not pause
     * them twice and settle resumes exactly those once they are on top again.
     */
    final Set<ActivityController<? extends Activity>> paused = new HashSet<>();
    /** Intents the app handed to other programs of the device (store, mail, share). */
    public final List<Intent> handedOut = new ArrayList<>();

    /**
     * Starts from the manifest's launcher intent, as the home screen would, then runs whatever
     * that first activity starts.
     */
    public static AppUser launch() throws Exception {
        AppUser user = new AppUser();
        user.follow(user.app.getPackageManager().getLaunchIntentForPackage(user.app.getPackageName()));
        user.settle();
        return user;
    }

    public Activity current() {
        return stack.get(stack.size() - 1).get();
    }

    /** Taps the view with that id name or text; "name:N" taps item N of that list or gallery. */
    public AppUser tap(String what) throws Exception {
        // The list form needs a colon after the first character and only digits after the last
        // colon, so galleryLV:2 taps item 2, while any other text containing a colon is looked up
        // as it stands.
        int colon = what.lastIndexOf(':');
        if (colon > 0 && what.substring(colon + 1).matches("\\d+")) {
            AdapterView<?> list = (AdapterView<?>) find(what.substring(0, colon));
            int position = Integer.parseInt(what.substring(colon + 1));
            list.setSelection(position);
            // Settling after setSelection lets the selection reach its listener before the click
            // is sent; in VenueWiseActivity that sets the venue label.
            settle();
            // Children exist only for visible positions, so the child index is the position minus
            // the first visible one; with first visible 1, position 3 is child 2.
            list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, list.getItemIdAtPosition(position));
        } else {
            View view = find(what);
            // Climbs from the found view, often a label, to the first clickable ancestor. It stops
            // at a list row or at the window root, so the click goes where a finger would land.
            while (!view.isClickable() && !(view.getParent() instanceof AdapterView) && view.getParent() instanceof View)
                view = (View) view.getParent();
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
            } else {
                view.performClick();
            }
        }
        settle();
        return this;
    }

    public AppUser longTap(String what) throws Exception {
        find(what).performLongClick();
        settle();
        return this;
    }

    public AppUser type(String what, String text) throws Exception {
        ((TextView) find(what)).setText(text);
        return this;
    }

    public AppUser back() throws Exception {
        current().onBackPressed();
        settle();
        return this;
    }

    /** Takes the device off the network: no active network. */
    public AppUser offline() {
        // With no active network, TweetActivity's Install button only finishes that activity and
        // does not open the store.
        shadowOf((ConnectivityManager) app.getSystemService(Application.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        return this;
    }

    /** Puts an app on the device that takes text/plain shares, as Twitter or Facebook would. */
    public AppUser install(String packageName) throws Exception {
        // Registers an activity with an ACTION_SEND, DEFAULT, text/plain filter, which
        // TweetActivity's package-bound MATCH_DEFAULT_ONLY query needs to find a match; after
        // install("com.twitter.android"), its share starts and lands in handedOut.
        ComponentName share = new ComponentName(packageName, packageName + ".Share");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("text/plain");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(share);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(share, filter);
        return this;
    }

    /** The dialog on screen, or null. */
    public Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The texts shown, dialog first, in layout order. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (View root : roots())
            collect(root, texts);
        return texts;
    }

    public String screen() {
        return current().getClass().getSimpleName();
    }

    /** Draws the screen, and the dialog over it, to a PNG file. */
    public void screenshot(String file) throws Exception {
        View decor = current().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        if (dialog() != null) {
            View top = dialog().getWindow().getDecorView();
            // Centres the dialog over the screen; a 480x800 screen and a 400x300 dialog give an
            // offset of (40, 250).
            canvas.translate((decor.getWidth() - top.getWidth()) / 2f, (decor.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * The dialog window comes first, so find() and texts() prefer what the dialog shows over the
     * screen behind it.
     */
    List<View> roots() {
        List<View> roots = new ArrayList<>();
        if (dialog() != null)
            roots.add(dialog().getWindow().getDecorView());
        roots.add(current().getWindow().getDecorView());
        return roots;
    }

    static void collect(View view, List<String> texts) {
        // A view that is not visible hides its whole subtree; INVISIBLE and GONE are both skipped.
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof WebView)
            texts.add("web page: " + ((WebView) view).getUrl());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), texts);
    }

    View find(String what) {
        // getIdentifier returns 0 when no id has that name, which leaves matching by shown text
        // only.
        int id = app.getResources().getIdentifier(what, "id", app.getPackageName());
        for (View root : roots()) {
            View view = find(root, id, what);
            if (view != null)
                return view;
        }
        throw new AssertionError("no view " + what + " on " + screen() + ": " + texts());
    }

    /** The shown view with that id, or that text; unlike findViewById it looks into tab activities' windows. */
    static View find(View view, int id, String text) {
        if (view.getVisibility() != View.VISIBLE)
            return null;
        // The search is depth-first in child order, so the first match in layout order wins,
        // whether by id or by exact text.
        if ((id != 0 && view.getId() == id) || (view instanceof TextView && ((TextView) view).getText().toString().equals(text)))
            return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id, text);
                if (found != null)
                    return found;
            }
        return null;
    }

    /** Runs the app until it rests: delayed posts, background fetches, started and finished activities. */
    void settle() throws Exception {
        // AsyncTask work runs on real threads, so each round waits for the pool to drain between
        // looper runs.
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        for (int round = 0; round < 20; round++) {
            // Each round advances the clock one second so posted delays run. A round that follows
            // or closes nothing ends the loop, and after 20 rounds the loop stops regardless.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            while (pool.getActiveCount() > 0)
                Thread.sleep(20);
            // A second idle runs what the finished background work posted back to the main thread.
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = false;
            // Activities started while another is being set up are queued as well, so this keeps
            // following until the queue is empty. For example, a TweetActivity built here queues
            // its share intent and finishes in onCreate, so in the same round the share lands in
            // handedOut and TweetActivity is closed.
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; changed = true)
                follow(next);
            // Scanning from the top down keeps the indexes below a removed entry valid.
            for (int i = stack.size() - 1; i >= 0; i--)
                if (stack.get(i).get().isFinishing()) {
                    close(i);
                    changed = true;
                }
            if (!stack.isEmpty() && paused.remove(stack.get(stack.size() - 1)))
                stack.get(stack.size() - 1).resume();
            if (!changed)
                return;
        }
    }

    @SuppressWarnings("unchecked")
    void follow(Intent intent) throws Exception {
        ComponentName component = intent.getComponent();
        // Intents with no explicit component, such as the share and store intents, or aimed at
        // another package, are recorded rather than started.
        if (component == null || !component.getPackageName().equals(app.getPackageName())) {
            handedOut.add(intent);
            return;
        }
        // With CLEAR_TOP, the lowest activity of the target class and everything above it are
        // closed, and then a fresh instance is built in its place.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0)
            for (int i = 0; i < stack.size(); i++)
                if (stack.get(i).get().getClass().getName().equals(component.getClassName())) {
                    while (stack.size() > i)
                        close(stack.size() - 1);
                    break;
                }
        // paused.add returns false for an activity that is already paused, so it is paused only
        // once.
        if (!stack.isEmpty() && paused.add(stack.get(stack.size() - 1)))
            stack.get(stack.size() - 1).pause();
        // setup() takes the new activity through create, start and resume; anything it starts in
        // onCreate waits in the queue until settle follows it.
        stack.add(Robolectric.buildActivity((Class<? extends Activity>) Class.forName(component.getClassName()), intent).setup());
    }

    void close(int i) {
        ActivityController<? extends Activity> controller = stack.remove(i);
        // An activity that follow already paused goes straight to stop and destroy.
        if (!paused.remove(controller))
            controller.pause();
        controller.stop().destroy();
    }
}
