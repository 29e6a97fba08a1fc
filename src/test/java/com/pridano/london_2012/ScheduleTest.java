/*
 * Tests the schedule lists and the reminder dialog with the JVM's default zone set to India before
 * each test, and both the zone and the locale restored afterwards. Rows show London times beside a
 * local time worked out in the default zone. A reminder writes two rows through the content
 * resolver, the event first and then its reminder. Robolectric records these inserts in order, so
 * inserted(user, n) can read them back. Other tests switch to Paris and to a French locale to
 * check the summer offset and the fallback when no local time can be worked out.
 */
package com.pridano.london_2012;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.widget.ImageView;
import android.widget.ListView;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

/** The schedule by day, and the reminder dialog. */
@RunWith(AppTestRunner.class)
public class ScheduleTest {
    /**
     * Captured when the instance is built, before india() runs, so restore() puts back the
     * device's own zone; JUnit builds a new instance for each test.
     */
    final TimeZone deviceZone = TimeZone.getDefault();
    final Locale deviceLocale = Locale.getDefault();

    @Before
    public void india() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
    }

    @After
    public void restore() {
        TimeZone.setDefault(deviceZone);
        // Only the French-locale test changes the locale, and restoring it here keeps that change
        // out of later tests.
        Locale.setDefault(deviceLocale);
    }

    static AppUser fullSchedule() throws Exception {
        AppUser user = AppUser.launch().tap("tv_Full_Schedule");
        assertEquals("OlympicsActivity", user.screen());
        return user;
    }

    @Test
    public void fullScheduleListsThe25thWithLondonAndLocalTimeAndIcons() throws Exception {
        AppUser user = fullSchedule();
        ListView list = (ListView) user.find("listViewDateWise");
        assertEquals(3, list.getCount());
        // London is on UTC+1 in summer and Kolkata on UTC+5:30, so the 16:00 start shows four and
        // a half hours later as 20:30 IST.
        assertTrue(user.texts().containsAll(List.of("Football", "25 Jul / 16:00-18:00", "Local Time : 25 Jul / 20:30 IST",
                "Women's Group E: Great Britain v New Zealand", "Millennium Stadium, Cardiff")));
        ImageView gender = list.getChildAt(0).findViewById(R.id.iv_gender);
        assertEquals(R.drawable.women_icon, shadowOf(gender.getDrawable()).getCreatedFromResId());
        // A group match wins no medal, so the medal icon is left without a drawable.
        assertNull(((ImageView) list.getChildAt(0).findViewById(R.id.iv_medal)).getDrawable());
    }

    @Test
    public void dayTileReopensTheTabsOnThatDay() throws Exception {
        AppUser user = fullSchedule().tap("iv_12thAug");
        // The toast names the chosen day, and every row of the list must belong to that day.
        assertEquals("Events On 12 Aug", ShadowToast.getTextOfLatestToast());
        ListView list = (ListView) user.find("listViewDateWise");
        for (int i = 0; i < list.getCount(); i++)
            assertTrue(list.getItemAtPosition(i).toString().contains("date=12 Aug / "));
        user.tap("listViewDateWise:" + (list.getCount() - 1));
        assertTrue(user.texts().contains("Closing Ceremony"));
        // getChildAt counts only the rows on screen, so the item position is shifted by the first
        // visible position to reach its row view.
        ImageView medal = list.getChildAt(list.getCount() - 1 - list.getFirstVisiblePosition()).findViewById(R.id.iv_medal);
        assertEquals(R.drawable.ceremony, shadowOf(medal.getDrawable()).getCreatedFromResId());
    }

    static ContentValues inserted(AppUser user, int n) {
        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(user.app.getContentResolver()).getInsertStatements();
        return inserts.get(n).getContentValues();
    }

    static void assertStart(ContentValues event, String zone, int day, int hour, int minute) {
        Calendar expected = Calendar.getInstance(TimeZone.getTimeZone(zone));
        expected.set(2012, Calendar.JULY, day, hour, minute, 0);
        // Compared in whole minutes, because expected keeps the seconds' fraction of the current
        // time that set() leaves untouched.
        assertEquals(expected.getTimeInMillis() / 60000, event.getAsLong("dtstart") / 60000);
        // Start and end are the same instant, so the event has no length.
        assertEquals(event.getAsLong("dtstart"), event.getAsLong("dtend"));
        assertEquals(zone, event.getAsString("eventTimezone"));
    }

    @Test
    public void reminderInLondonTimeWritesEventAndAlarm() throws Exception {
        AppUser user = fullSchedule().tap("listViewDateWise:0");
        assertEquals(List.of("Set Reminder: minutes before", "10"), user.texts().subList(0, 2));
        user.type("editTextReminder", "15").tap("London Time Zone");
        ContentValues event = inserted(user, 0);
        assertEquals("Football", event.getAsString("title"));
        assertEquals("Women's Group E: Great Britain v New Zealand", event.getAsString("description"));
        assertEquals("Millennium Stadium, Cardiff", event.getAsString("eventLocation"));
        assertStart(event, "Europe/London", 25, 16, 0);
        ContentValues reminder = inserted(user, 1);
        // The reminder is the second insert and points at event 1.
        assertEquals(1L, (long) reminder.getAsLong("event_id"));
        assertEquals(15, (int) reminder.getAsInteger("minutes"));
        assertEquals("Reminder Set as per British Summer Time.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reminderInLocalTimeUsesTheDeviceZone() throws Exception {
        AppUser user = fullSchedule().tap("listViewDateWise:0").type("editTextReminder", "30").tap("Local Time Zone");
        // Local Time Zone stores Kolkata's 20:30 with the device zone as eventTimezone.
        assertStart(inserted(user, 0), "Asia/Kolkata", 25, 20, 30);
        assertEquals(30, (int) inserted(user, 1).getAsInteger("minutes"));
        assertEquals("Reminder Set as per Local Time.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void localTimeTakesThe2012SummerTimeInBothLists() throws Exception {
        // Paris in summer is UTC+2, one hour ahead of London, so 16:00 shows as 17:00 CEST and the
        // 09:00 archery session as 10:00.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Paris"));
        AppUser user = fullSchedule();
        assertTrue(user.texts().contains("Local Time : 25 Jul / 17:00 CEST"));
        user.tap("Event Wise").tap("ivarchery").tap("Schedule");
        assertTrue(user.texts().contains("Local Time : 27 Jul / 10:00 CEST"));
    }

    /** A device locale whose month names the parse doesn't know: London times stand in, and Gmail is missing. */
    @Test
    public void failedConversionFallsBackAndEmptyReminderKeepsTen() throws Exception {
        // French short month names don't match the English ones in the rows, so the conversion to
        // local time fails.
        Locale.setDefault(Locale.FRANCE);
        // With activity checks on, starting an activity that nothing resolves throws, and that is
        // how the report buttons reach the Gmail toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        String noGmail = "This requires Gmail to be installed on your device.";
        AppUser user = AppUser.launch().tap("Report");
        assertEquals(noGmail, ShadowToast.getTextOfLatestToast());
        user.tap("tv_Full_Schedule").tap("Report");
        // Two toasts by now: one from the main screen's report and one from the full schedule's.
        assertEquals(2, ShadowToast.shownToastCount());
        // The failed conversion leaves the London time, with a GMT+01:00 suffix, where the local
        // time would be.
        assertEquals("Local Time : 25 Jul / 16:00-18:00GMT+01:00", ((Map<?, ?>) ((ListView) user.find("listViewDateWise")).getItemAtPosition(0)).get("localtime"));
        user.tap("listViewDateWise:0").type("editTextReminder", "").tap("Local Time Zone");
        // Without a local time the reminder falls back to London's 16:00, stored as a Kolkata
        // wall-clock time.
        assertStart(inserted(user, 0), "Asia/Kolkata", 25, 16, 0);
        // An empty minutes field keeps the dialog's default of 10.
        assertEquals(10, (int) inserted(user, 1).getAsInteger("minutes"));

        user.tap("Event Wise").tap("ivarchery").tap("Schedule").tap("Report");
        assertEquals(noGmail, ShadowToast.getTextOfLatestToast());
        user.tap("listView:0").type("editTextReminder", "").tap("Local Time Zone");
        // The same fallback holds in the sport's schedule list: London's 09:00 is kept as 09:00 in
        // Kolkata, as inserts 2 and 3 after the first pair.
        assertStart(inserted(user, 2), "Asia/Kolkata", 27, 9, 0);
        assertEquals(10, (int) inserted(user, 3).getAsInteger("minutes"));
    }

    @Test
    public void cancelWritesNothing() throws Exception {
        AppUser user = fullSchedule().tap("listViewDateWise:1").tap("Cancel");
        assertNull(user.dialog());
        // Cancel closes the dialog without any insert into the content resolver.
        assertTrue(shadowOf(user.app.getContentResolver()).getInsertStatements().isEmpty());
    }
}
