/*
 * Produces an integer that moves over time from a start value in one of three modes chosen by the
 * factory methods: linear, ease in-out, or a fling that slows from an initial velocity. restart()
 * stamps startTime from the system clock, and currentValue() and isFinished() both measure the
 * elapsed time against that stamp and durationMillis. Until restart() is called, startTime is 0,
 * so the elapsed time is the whole clock value.
 */
package unnamed;

public final class Interpolator
{
    private int startValue, endValue, durationMillis;
    /**
     * Set only by restart(); every time-based calculation subtracts it from the current clock.
     */
    private long startTime;    
    private float initialVelocity, deceleration;
    // 0 linear, 1 ease in-out, 2 fling
    private int mode;
    
    private Interpolator(int startValue, int endValue, int durationMillis)
    {
        this.startValue = startValue;
        this.endValue = endValue;
        this.durationMillis = durationMillis;        
    }

    private Interpolator(int startValue, float initialVelocity, float deceleration)
    {
        this.startValue = startValue;
        this.initialVelocity = initialVelocity;
        this.deceleration = deceleration;
        // Duration is the time the speed takes to fall to zero, e.g. velocity -2.0 with
        // deceleration 0.01 gives 200 ms.
        this.durationMillis = (int)(Math.abs(initialVelocity) / deceleration);
    }    
    
    public static Interpolator createLinear(int startValue, int endValue, int durationMillis) 
    {
        final Interpolator result = new Interpolator(startValue, endValue, durationMillis);
        result.mode = 0x0;
        return result;
    }
    
    public static Interpolator createEaseInOut(int startValue, int endValue, int durationMillis) 
    {
        final Interpolator result = new Interpolator(startValue, endValue, durationMillis);
        result.mode = 0x1;
        return result;
    }
    
    public static Interpolator createFling(int startValue, float velocity, float deceleration) 
    {
        final Interpolator result = new Interpolator(startValue, velocity, deceleration);
        result.mode = 0x2;
        return result;
    }
    
    public final void restart() { this.startTime = System.currentTimeMillis(); }
        
    public final boolean isFinished() 
    {
        // The comparison is strict, so the exact end millisecond still counts as unfinished.
        return System.currentTimeMillis() > durationMillis + startTime; 
    }
    
    public final int currentValue() 
    {
        // Ease in-out joins two parabolas: the value speeds up at rate peak until half the
        // duration, then slows to land on the range. With start 0, end 100 and duration 200,
        // halfDuration is 100 and peak is 0.01, so t=50 gives 12, t=100 gives 50, t=150 gives 87
        // and t=200 gives 100.
        if (mode == 0x1)
        {       
            if (isFinished()) return endValue;
            final float maxDuration = durationMillis;

            // Elapsed time is truncated to whole milliseconds, then capped at the duration so the
            // curve cannot overshoot.
            float duration = (int)(System.currentTimeMillis() - startTime);
            duration = duration < maxDuration ? duration : maxDuration;

            final int valueDiff = Math.abs(endValue - startValue);
            int result;

            float halfDuration = maxDuration / 2.0f;
            final float peak = valueDiff / (halfDuration * halfDuration);

            if (startValue < endValue)
            {
                if (duration > halfDuration) result = startValue + (int)(peak * (-(halfDuration * halfDuration) + 2.0f * halfDuration * duration - (duration * duration) / 2.0f));
                else result = startValue + (int)(peak * duration * duration / 2.0f);
            }
            else
            {
                // A falling range runs the same rising curve from endValue on the remaining time,
                // so t=0 yields endValue+valueDiff, which is startValue.
                duration = maxDuration - duration;
                if (duration > halfDuration) result = endValue + (int)(peak * (-(halfDuration * halfDuration) + 2.0f * halfDuration * duration - (duration * duration) / 2.0f));
                else result = endValue + (int)(peak * duration * duration / 2.0f);
            }
            return result;            
        }
        else if (mode == 0x2)
        {
            // Fling distance is |v|*t - d*t*t/2, applied in the velocity's sign; v=2, d=0.01 gives
            // 150 at t=100 and reaches its most, 200, at t=200.
            int millis = (int)(System.currentTimeMillis() - startTime);
            int result = (int)(Math.abs(initialVelocity) * millis - deceleration * ((float) millis * millis / 2.0f));
            return startValue + ( initialVelocity < 0 ? -result : result);
        }
        else 
        {
            if (isFinished()) return endValue;
            final float maxDuration = durationMillis;
            float duration = (int)(System.currentTimeMillis() - startTime);        
            final int range = endValue - startValue;
        
            // Linear scales the range by the elapsed fraction, e.g. start 10, end 0, duration 100
            // at t=30 gives 10+0.3*(-10)=7; the next lines cap it at endValue in either direction.
            int result = (int)(startValue + duration / maxDuration * range);
            if (endValue < startValue) return result < endValue ? endValue : result;
            else return result > endValue ? endValue : result;
        }
    }
}
