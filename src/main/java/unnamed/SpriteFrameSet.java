/*
 * Holds a sprite's frames as byte arrays, each keyed by a frame index, together with an opaque
 * data array and its own index. Frames can come from parallel Vectors, can be absent, or can be
 * resampled from a parent set by stepping through it in 16.16 fixed point. minIndex and maxIndex
 * record the range of present indices, and getFrame finds a frame by linear search.
 */
package unnamed;

import java.util.Vector;

final class SpriteFrameSet
{
    private int index;
    private byte data[];
    private byte frameData[][];
    private int frameIndices[];
    /**
     * Both stay 0 when no frames are loaded.
     */
    int minIndex, maxIndex;
    
    public SpriteFrameSet(final int index, final byte data[], final Vector indices, final Vector frames, 
            boolean wrap)
    {
        this.index = index;
        this.data = data;
        loadFrames(indices, frames);       
    }
    
    /**
     * indices must hold Integer objects and frames byte arrays, paired by position; entry i of
     * each belongs together.
     */
    private void loadFrames(Vector indices, Vector frames) 
    {
        frameIndices = new int[indices.size()];
        frameData = new byte[frameIndices.length][];
        
        for (int i = 0; i < frameIndices.length; i++)
        {
            frameIndices[i] = ((Integer)indices.elementAt(i)).intValue();                    
            frameData[i] = (byte[])frames.elementAt(i);
        }
        // With no frames, minIndex and maxIndex keep their current values.
        if (frameIndices.length == 0) return;
        minIndex = frameIndices[0];
        maxIndex = frameIndices[0];
        for (int i = 1; i < frameIndices.length; i++) 
        {
            minIndex = Math.min(minIndex, frameIndices[i]);
            maxIndex = Math.max(maxIndex, frameIndices[i]);
        }
    }
    
    public SpriteFrameSet(final int index, final byte data[])
    {
        this.index = index;
        this.data = data;
        frameIndices = new int[0];
    }
    
    public SpriteFrameSet(final int index, final byte data[], final SpriteFrameSet parent,
            int stepX, int stepY, int frameWidth, int frameCount) 
    {
        this.index = index;
        this.data = data;

        // An empty parent gives an empty set that shares the parent's empty index array.
        if (parent.frameIndices.length == 0) {
            frameIndices = parent.frameIndices;
            return;
        }

        Vector indices = new Vector();
        Vector frames = new Vector();
        
        // Offsets are 16.16 fixed point
        int offsetX = stepX / 2;
        int offsetY = stepY / 2;
        
        for (int i = 0; i < frameCount; i++) 
        {
            int y = offsetY >> 16;
            int inner = -1;
            // Output frame i reads the parent frame whose index equals the sampled row. When there
            // is no such parent frame, output i is skipped, so the result can be sparse too.
            for (int j = 0; j < parent.frameIndices.length; j++) if (parent.frameIndices[j] == y) {
                inner = j;
                break;
            }
            
            if (inner != -1) 
            {
                byte newData[] = new byte[frameWidth];
                for (int j = 0; j < frameWidth; j++) {
                    newData[j] = parent.frameData[inner][offsetX >> 16];
                    offsetX += stepX;
                }
                // The new frame is keyed by its output position i, not by the parent's index.
                indices.addElement(new Integer(i));
                frames.addElement(newData);
            }
            
            offsetY += stepY;
            // x sampling restarts at half a step for each output frame.
            offsetX = stepX / 2;
        }
        
        loadFrames(indices, frames);
    }
    
    public final int getIndex() { return index; }
    
    /**
     * Returns the stored array itself, so changes through it affect this set.
     */
    static byte[] getData(SpriteFrameSet s) { return s.data; } 
    
    /**
     * Linear search by frame index; returns null when the index is not present.
     */
    static byte[] getFrame(SpriteFrameSet set, int frame)
    {
        for (int i = 0; i < set.frameIndices.length; i++)
        {
            if (set.frameIndices[i] == frame) return set.frameData[i];
        }
        return null;
    }    
}
