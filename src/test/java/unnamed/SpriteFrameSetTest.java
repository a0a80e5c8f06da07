/*
 * Checks that resampling a parent set with one frame can leave the scaled set empty, so that
 * getFrame gives null rather than a frame.
 */
package unnamed;

import static org.junit.Assert.assertNull;

import java.util.Vector;

import org.junit.Test;

public class SpriteFrameSetTest {

    @Test
    public void resamplingThatMatchesNoFrameGivesAnEmptySet() {
        Vector indices = new Vector(), frames = new Vector();
        indices.addElement(Integer.valueOf(5));
        // Only this frame's index matters here, not its contents.
        frames.addElement(new byte[4]);
        SpriteFrameSet parent = new SpriteFrameSet(0, null, indices, frames, false);
        // Rows 0 and 1 at 16.16 steps of one: neither is the parent's row 5
        SpriteFrameSet scaled = new SpriteFrameSet(1, null, parent, 65536, 65536, 2, 2);
        assertNull(SpriteFrameSet.getFrame(scaled, 0));
    }
}
