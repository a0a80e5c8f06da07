/*
 * An Item subtype that cell renderers return and focus listeners receive.
 */
package unnamed;

public abstract class Widget extends Item
{
}
