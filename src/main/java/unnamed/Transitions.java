package unnamed;

// A slide: what enters moves in from one side over the duration
public final class Transitions
{
    private final boolean vertical, forward;
    private final int duration;
    private Interpolator motion;

    private Transitions(boolean vertical, boolean forward, int duration)
    {
        this.vertical = vertical;
        this.forward = forward;
        this.duration = duration;
    }

    // type 0 slides horizontally, 1 vertically; forward enters from the end or the bottom
    public static Transitions createSlide(int type, boolean forward, int duration) { return new Transitions(type == 1, forward, duration); }

    // Starts the slide of a frame that ends at right, bottom
    final void start(int right, int bottom)
    {
        int distance = vertical ? bottom : right;
        motion = Interpolator.createEaseInOut(forward ? distance : -distance, 0, duration);
        motion.restart();
    }

    // Moves the graphics to the current offset; asks for a next frame while it runs
    final void apply(Canvas g)
    {
        int offset = motion.currentValue();
        g.graphics.translate(vertical ? 0 : offset, vertical ? offset : 0);
        if (!motion.isFinished()) DisplayManager.getInstance().animate(40);
    }
}
