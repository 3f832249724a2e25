/*
 * Checks the today column of TimePickViewHelper by faking the clock through the default time zone.
 * localTime picks a zone offset that makes the current instant read the wanted local time, and the
 * @After method puts the saved zone back so other tests see the real one.
 */
package com.support.common.helper;

import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;

/** The time picker's today rows: every offered hour has minutes, and none of them is past. */
public class TimePickViewHelperTest {

    /**
     * Captured when the test instance is built, before any test changes the default zone.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** Makes the local clock read hour:minute:00 now, by the default time zone's offset. */
    private static void localTime(int hour, int minute) {
        long day = 24 * 3600_000L;
        // Worked example: at 10:00 UTC, wanting 14:40 gives (52800000 - 36000000 + 86400000) %
        // 86400000 = 16800000 ms, a +4h40 zone. Adding day before % keeps the result non-negative.
        long offset = ((hour * 60 + minute) * 60_000L - System.currentTimeMillis() % day + day) % day;
        // Keeps the offset within ±12h, a range zone offsets can take: wanting 23:00 at 01:00 UTC
        // gives 79200000, which becomes -7200000, or -2h.
        if (offset > day / 2) offset -= day;
        TimeZone.setDefault(new SimpleTimeZone((int) offset, "picker"));
    }

    @Test
    public void todayStartsAfterTheMinutesPastAndEachHourHasMinutes() {
        localTime(14, 40);
        ArrayList<String> hours = TimePickViewHelper.getOptions2Items().get(0);
        ArrayList<ArrayList<String>> minutes = TimePickViewHelper.getOptions3Items().get(0);
        // At 14:40 the first hour offered for today is 15, and that hour's minutes start at 0.
        assertEquals("15点", hours.get(0));
        assertEquals("0分", minutes.get(0).get(0));
        // Every hour offered has its own list of minutes, so the two lists match in size.
        assertEquals(hours.size(), minutes.size());

        localTime(23, 50);
        hours = TimePickViewHelper.getOptions2Items().get(0);
        minutes = TimePickViewHelper.getOptions3Items().get(0);
        // At 23:50 only hour 23 is left, and its minutes start at 50 rather than 0.
        assertEquals(1, hours.size());
        assertEquals(1, minutes.size());
        assertEquals("50分", minutes.get(0).get(0));
    }
}
