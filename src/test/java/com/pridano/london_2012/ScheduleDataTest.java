/*
 * Cross-checks the data tables without the UI: every event and venue row of DataCentral must find
 * sessions through scheduleData.getData and a non-empty paragraph through getPara.
 */
package com.pridano.london_2012;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The data the sport and venue screens join: every sport and venue has its sessions and its About text. */
@RunWith(AppTestRunner.class)
public class ScheduleDataTest {

    @Test
    public void everySportAndVenueHasSessionsAndText() {
        Context context = RuntimeEnvironment.getApplication();
        scheduleData data = new scheduleData(context);
        DataCentral tables = new DataCentral(context);
        for (Object[] event : tables.events) {
            // event[0] names the failing row; event[2] is the Integer that getEvent turns into the
            // lookup value for key 11.
            assertFalse(event[0].toString(), data.getData(11, data.getEvent((Integer) event[2])).isEmpty());
            assertFalse(tables.getPara(event[1].toString()).isEmpty());
        }
        for (Object[][] venues : new Object[][][] {tables.londonVenues, tables.olympicParkVenues, tables.outOfLondonVenues})
            for (Object[] venue : venues) {
                // venue[0] is the name that getData matches under key 22, and venue[3] keys the
                // About paragraph; all three venue groups share this layout.
                assertFalse(venue[0].toString(), data.getData(22, venue[0].toString()).isEmpty());
                assertFalse(tables.getPara(venue[3].toString()).isEmpty());
            }
        assertTrue(data.getData(33, "ExCeL").isEmpty());
    }
}
