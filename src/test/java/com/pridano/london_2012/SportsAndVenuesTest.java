/*
 * Opens the sport grid and the three venue galleries, then the About and Schedule tabs that each
 * sport or venue leads to. scheduleOf switches to the Schedule tab and joins one column of every
 * row, so a single string match checks that all rows belong to the chosen sport or venue. Back
 * returns to the tabbed screen, and home clears the stack down to the main screen.
 */
package com.pridano.london_2012;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabHost;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Sports by Event Wise, and venues by Venue Wise, each with its About and Schedule tabs. */
@RunWith(AppTestRunner.class)
public class SportsAndVenuesTest {

    /** The events of the schedule tab's rows. */
    static String scheduleOf(AppUser user, String column) throws Exception {
        user.tap("Schedule");
        ListView list = (ListView) user.find("listView");
        StringBuilder values = new StringBuilder();
        for (int i = 0; i < list.getCount(); i++)
            values.append(((Map<?, ?>) list.getItemAtPosition(i)).get(column)).append(';');
        return values.toString();
    }

    @Test
    public void archeryShowsItsAboutAndSchedule() throws Exception {
        AppUser user = AppUser.launch().tap("tv_Events");
        assertEquals("Event Wise", ((TabHost) user.find("tabhostOlympic")).getCurrentTabTag());
        user.tap("ivarchery");
        assertEquals("About_Schedule_Activity", user.screen());
        List<String> texts = user.texts();
        assertTrue(texts.containsAll(List.of("Archery", "Lord’s Cricket Ground")));
        // The fifth text is the About paragraph, which opens with the sport's name.
        assertTrue(texts.get(4).startsWith("Archery"));
        ImageView icon = (ImageView) user.find("iv_About_Image");
        assertEquals(R.drawable.archery_t, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals("Archery;Archery;", scheduleOf(user, "event"));
        user.tap("iv_venue_back");
        assertEquals("OlympicsActivity", user.screen());
        user.tap("ivbadminton");
        assertTrue(user.texts().contains("Wembley Arena"));
    }

    @Test
    public void venueGalleriesNameTheSelectionAndOpenEachTable() throws Exception {
        AppUser user = AppUser.launch().tap("tv_Venues");
        assertTrue(user.texts().containsAll(List.of("Earls Court", "Aquatics Centre", "Box Hill")));
        ((Gallery) user.find("galleryLV")).setSelection(1);
        // AdapterView reports a selection change through a posted message, so the looper must run
        // before the caption is read.
        user.settle();
        // The gallery caption reads "ExCel", while the About screen titles the venue "ExCeL".
        assertTrue(user.texts().contains("ExCel"));

        user.tap("galleryLV:1");
        assertTrue(user.texts().containsAll(List.of("ExCeL", "Boxing - Fencing - Judo - Table Tennis - Taekwondo - Weightlifting - Wrestling")));
        ImageView picture = (ImageView) user.find("iv_About_Image");
        assertEquals(R.drawable.v_lv_excel, shadowOf(picture.getDrawable()).getCreatedFromResId());
        assertTrue(scheduleOf(user, "venue").matches("(ExCeL;)+"));
        user.tap("iv_venue_back");

        // Gallery items are addressed as gallery id and position; galleryLV, galleryOPV and
        // galleryOLV are the three venue groups.
        user.tap("galleryOPV:2");
        assertTrue(user.texts().contains("BMX Circuit"));
        assertTrue(scheduleOf(user, "venue").matches("(BMX Circuit;)+"));
        user.tap("iv_venue_back");

        user.tap("galleryOLV:9");
        assertTrue(user.texts().contains("Weymouth and Portland, Dorset"));
        assertTrue(scheduleOf(user, "event").matches("(Sailing;)+"));
        user.tap("iv_venue_home");
        assertEquals("OlympicsMainScreen", user.screen());
        assertEquals(1, user.stack.size());
    }
}
