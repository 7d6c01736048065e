/*
 * Checks that GameRunTime reports elapsed time as hours:minutes:seconds without zero padding: a
 * real 1.1 s sleep between start and end gives 0:0:1.
 */
package com.jaldevik.sajaseongeo;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameRunTimeTest {

    @Test
    public void infoGivesTheElapsedHoursMinutesAndSeconds() throws InterruptedException {
        GameRunTime.getInstance().setStartDate();
        Thread.sleep(1100);
        GameRunTime.getInstance().setEndDate();
        assertEquals("0:0:1", GameRunTime.getInstance().getInfo());
    }
}
