/*
 * Exercises three Interpolator motions by sampling real time. Checks compare values against ranges
 * and against each other rather than exact timings, since currentValue depends on when it is read.
 */
package com.syreren.recipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import unnamed.Interpolator;

/** Motion values over time, checked by bounds and order rather than exact timings. */
public class InterpolatorTest {

    @Test
    public void linearMovesTowardsItsEndAndStopsThere() throws Exception {
        Interpolator down = Interpolator.createLinear(100, 0, 1000);
        down.restart();
        int first = down.currentValue();
        // Right after restart, a linear motion from 100 to 0 is at most 100 but has not yet
        // reached 0.
        assertTrue(first <= 100 && first > 0);
        Thread.sleep(1100);
        assertTrue(down.isFinished());
        assertEquals(0, down.currentValue());
    }

    @Test
    public void easeInOutRisesSteadilyFromStartToEnd() throws Exception {
        Interpolator up = Interpolator.createEaseInOut(-200, 0, 400);
        up.restart();
        int previous = up.currentValue();
        assertTrue(previous < -150);
        while (!up.isFinished()) {
            int value = up.currentValue();
            assertTrue(value >= previous && value <= 0);
            previous = value;
            Thread.sleep(5);
        }
        assertEquals(0, up.currentValue());
    }

    @Test
    public void flingStopsWhenItsDecelerationHasUsedUpTheVelocity() throws Exception {
        Interpolator fling = Interpolator.createFling(10, -0.5f, 0.002f);
        fling.restart();
        Thread.sleep(50);
        assertFalse(fling.isFinished());
        int value = fling.currentValue();
        // At 50 ms the fling must still be running, below its start of 10 by at most 63, and it
        // must have finished by about 350 ms.
        assertTrue(value < 10 && value >= 10 - 63);
        Thread.sleep(300);
        assertTrue(fling.isFinished());
    }
}
