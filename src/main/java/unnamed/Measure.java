/*
 * Immutable width and height pair returned by measuring and by layouts.
 */
package unnamed;

public final class Measure
{
    final int width, height;

    public Measure(int width, int height)
    {
        this.width = width;
        this.height = height;
    }
}
