/*
 * A BoxItem that code outside the package can construct.
 */
package unnamed;

public class SelectButton extends BoxItem
{
    public SelectButton(String text) { super(text); }
}
