/*
 * Lays out and paints text items, boxes and lists on a Canvas and measures their preferred sizes,
 * reading per-side margins and borders from each item's Style. Each draw method first calls the
 * inherited drawItem, then places text and an optional icon. layoutText works out a start point
 * from the alignment and icon position, which mirrorAlign swaps for right-to-left items, and hands
 * text to drawClipped. drawClipped narrows the clip, wraps the ticker scroll offset and truncates
 * with "..." before drawing. The measure methods add icon sizes, text widths, gaps and margins,
 * and activateItem and deactivateItem start and stop the item ticker.
 */
package unnamed;

import javax.microedition.lcdui.TextField;

// Side indices: 0 top, 1 start, 2 bottom, 3 end; an alignment of 4 centers.
public final class LabelLayoutPainter extends BaseLayoutPainter implements Painter
{
    /**
     * Starts true; while false, applyTo does not install this painter on any item.
     */
    private boolean active = true;

    /**
     * Items that are not TextItem instances are ignored.
     */
    public final void applyTo(Item item) { if (active && (item instanceof TextItem)) ((TextItem)item).setPainter(this); }
    
    /**
     * Both text paths pass no trailing icon and flags 0, so layoutText places at most one icon.
     */
    public final void drawBox(Canvas g, BoxItem box) { layoutText(g, box, box.getBoxIcon(), null, 0); }
    public final void drawText(Canvas g, TextItem source) { layoutText(g, source, source.getIcon(), null, 0); }

    /**
     * Rows are stacked one font height plus the row gap apart. Rows outside the clip are skipped,
     * and once a visible row has been drawn, the first row outside the clip ends the loop, since
     * every later row lies further down.
     */
    public final void drawList(Canvas g, ListItem list) 
    {
        drawItem(g, list);
        
        int itemCount = list.getRowCount();
        int clipX = g.getClipX(), clipY = g.getClipY();
        int clipW = g.getClipWidth(), clipH = g.getClipHeight();
        Font font = list.getStyle().getFont();
        int height = font.getHeight(); 

        int align = list.getAlignment();
        int startMargin = list.getStyle().getMargin(list.isRightToLeft(), 1);
        int endMargin = list.getStyle().getMargin(list.isRightToLeft(), 3);        
        int topMargin = list.getStyle().getMargin(false, 0);

        boolean started = false;
        for (int i = 0; i < itemCount; i++)
        {
            int x = list.getX() + startMargin;            
            // Example: list y 100, top margin 2, gap 3, font height 12 puts row 2 at
            // 100+2+15*2=132.
            int y = list.getY() + topMargin + (list.getRowGap() + height) * i;
            // Only rows whose rectangle passes the Hit.overlaps test against the current clip are
            // painted.
            if (Hit.overlaps(x, y, list.getWidth(), height, clipX, clipY, clipW, clipH)) 
            {
                String itemText = list.getItemText(i);
                String text = "";
                
                // If paint as password is set, draw it with *'s
                if ((list.getConstraint() & TextField.PASSWORD) != 0)
                {
                    // Masking keeps the text length, one asterisk per character.
                    for (int j = 0; j < itemText.length(); j++) text += "*";
                }
                else text = itemText;
                
                // Uses the raw alignment without mirrorAlign: 4 centers within the width less both
                // margins (width 100, margins 4 and 4, text 40 gives x += 26), 3 aligns against
                // the end margin, and any other value keeps the start-margin x.
                switch (align) {
                case 4: x += (list.getWidth() - startMargin - endMargin - font.getStringWidth(text)) / 2; break;
                case 3:  x = list.getX() + list.getWidth() - endMargin - font.getStringWidth(text); break;
                }            
                g.drawString(text, x, y);
                // Marks that the visible band has been reached, so a later off-clip row can stop
                // the loop.
                started = true;
            }
            else if (started) break;
        }        
    }
    
    /**
     * All three icons take part, but computeTextSize uses only their largest width and height, not
     * their sum.
     */
    public final Measure measureBox(BoxItem box) 
    {
        return computeTextSize(box, new Icon[] { 
                box.getIcon(), box.getSideIcon(), 
                box.getTrailingIcon() 
                }, null);
    }
    
    public final Measure measureText(TextItem textItem) 
    {       
        return computeTextSize(textItem, new Icon[] { textItem.getIcon() }, null);
    }
    
    /**
     * Icons add the largest width and height among the non-null ones. Text at positions 1 or 3
     * adds its width and raises the height to the font height; at 0 or 2 it widens to the text
     * width and adds the font height. The gap is added only when the first icon and non-empty text
     * are both present. Example: 16x16 icon, text 40 wide, font 12, position 3, gap 2, margins 1
     * each gives 60 by 18.
     */
    private static Measure computeTextSize(TextItem item, Icon icons[], Icon child)
    {
        int w = 0, h = 0;
        Style style = item.getStyle();
        int iconSep = item.getIconGap();

        for (int i = 0; i < icons.length; i++)
        {
            Icon icon = icons[i];
            if (icon != null) 
            {
                w = Math.max(w, icon.getWidth());
                h = Math.max(h, icon.getHeight());
            }
        }

        String text = item.getText();
        Font font = style.getFont();
        // A missing font is logged to standard output and replaced by Font.defaultFont so
        // measuring can go on.
        if (null == font) 
        {
            System.out.println("Missing font for " + item);
            font = Font.defaultFont();
        }

        if (text != null && text.length() > 0) 
        {
            // Icon positions outside 0 to 3, such as 4, leave the text out of the size.
            switch(item.getIconPosition()) 
            {
            case 1: case 3:
                w += font.getStringWidth(text);
                h = Math.max(h, font.getHeight());
                break;
            case 0: case 2:
                w = Math.max(w, font.getStringWidth(text)); 
                h += font.getHeight();
                break;
            }
        }
        
        switch (item.getIconPosition()) 
        {
        case 3: case 1: w += icons[0] != null && text != null && text.length() > 0 ? iconSep : 0; break;
        case 2: case 0: h += icons[0] != null && text != null && text.length() > 0 ? iconSep : 0; break;
        }

        // Take margins into account
        h = h != 0 ? h + style.getMargin(false, 0) + style.getMargin(false, 2) : h;
        w = w != 0 ? w + style.getMargin(item.isRightToLeft(), 3) + style.getMargin(item.isRightToLeft(), 1) : w;
        
        return new Measure(w, h);        
    }
    
    /**
     * Samples at most five cells in their unselected form for the largest cell size, and builds
     * the first item again in selected form for the selected cell size. Each is then grown by its
     * borders. Orientation 0 stacks cells vertically, orientation 1 lays them side by side, and
     * anything above 1 shows a single selected cell with a title pad. Example, orientation 0:
     * three items, cells 20 high, selected 24, gap 2, margins 4 gives 24+22*2+4=72.
     */
    public final Measure measureGrid(GridItem item)
    {
        int cellWidth = 0, cellHeight = 0;
        int selectedWidth, selectedHeight;
        
        final ItemList list = item.getItems();
        final int itemCount = list.size();
        Style style = null;
        Style selectedStyle;
        
        // Only the first few cells are sampled
        int sampleCount = Math.min(5, itemCount);
        final ItemSource source = item.getSource();
        
        for (int i = 0; i < sampleCount; i++)
        {
            Item sampleItem = source.getItem(list.get(i), i, false);
            // After the loop, style holds the last sampled cell's style, which supplies the
            // borders of unselected cells.
            style = sampleItem.getStyle();
            cellHeight = Math.max(cellHeight, sampleItem.getHeight());
            cellWidth = Math.max(cellWidth, sampleItem.getWidth());
        }
        
        selectedStyle = style;
        selectedHeight = cellHeight;
        selectedWidth = cellWidth;

        if (list.size() > 0) 
        {
            // The true argument asks the source for the selected form of the first item, whose
            // size can differ from the unselected cells.
            Item selectedItem = source.getItem(list.get(0), 0, true);
            selectedHeight = Math.max(cellHeight, selectedItem.getHeight());
            selectedWidth = Math.max(cellWidth, selectedItem.getWidth());
            selectedStyle = selectedItem.getStyle();
        }
        
        // Borders are added only when at least one cell was sampled.
        if (style != null)
        {
            selectedWidth += selectedStyle.getBorder(false, 1) + selectedStyle.getBorder(false, 3);
            selectedHeight += selectedStyle.getBorder(false, 0) + selectedStyle.getBorder(false, 2);
            
            cellWidth += style.getBorder(false, 1) + style.getBorder(false, 3);
            cellHeight += style.getBorder(false, 0) + style.getBorder(false, 2);
        }

        final Style itemStyle = item.getStyle();
        final int verticalMargin = itemStyle.getMargin(false, 0) + itemStyle.getMargin(false, 2);
        final int horizontalMargin = itemStyle.getMargin(false, 3) + itemStyle.getMargin(false, 1);

        // An empty grid measures as its margins alone.
        if (itemCount == 0) return new Measure(horizontalMargin, verticalMargin);
        if (item.getOrientation() > 1) {
            // The pad is the grid font height plus 2 pixels, added to the width beside the
            // selected cell.
            final int titlePad = item.getStyle().getFont().getHeight() + 2;
            return new Measure(titlePad + selectedWidth + horizontalMargin, selectedHeight + verticalMargin);
        }
        else if (item.getOrientation() == 0) {
            return new Measure(selectedWidth + horizontalMargin, selectedHeight + (cellHeight + item.getGap()) * (itemCount - 1) + verticalMargin);
        }
        else {
            return new Measure(selectedWidth + (cellWidth + item.getGap()) * (itemCount - 1) + horizontalMargin, selectedHeight + verticalMargin);
        }
    }
    
    public final Measure measureList(ListItem list, boolean maximize)
    {
        Font font = list.getStyle().getFont();
        // Layout mode 1 measures the list text; any other mode uses pad character width times the
        // indent, e.g. indent 3 with a 6-pixel pad character gives 18.
        int width = list.getLayoutMode() == 1 
            ? font.getStringWidth(list.getText()) : font.getCharWidth(ListItem.getPadChar()) * list.getIndent();
        // maximize picks getGrownRowCount over getRowCount; each row is counted as font height
        // plus 2 pixels.
        int rows = maximize ? list.getGrownRowCount() : list.getRowCount();
        int height = (font.getHeight() + 2) * rows;

       int indent = list.getIndent();
       String space = "";
       for (int i = 0; i < indent; i++) space += ListItem.getPadChar();
       // The width is never less than a string of indent pad characters.
       if (indent > 0) width = Math.max(width, font.getStringWidth(space));
       height = Math.max(height, rows * font.getHeight());
       
       return new Measure(width + 
                list.getStyle().getMargin(false, 3) + 
                list.getStyle().getMargin(false, 1),
               height + 
               list.getStyle().getMargin(false, 0) +
               list.getStyle().getMargin(false, 2));        
    }
    
    
    /**
     * For right-to-left items, swaps start (1) and end (3); top, bottom and center (0, 2, 4) stay
     * unchanged.
     */
    private static int mirrorAlign(Item item, int align) 
    {
        if (item.isRightToLeft()) {
            switch (align) {
            case 1: align = 3; break;
            case 3: align = 1; break;
            }
        }
        return align;
    }

    /**
     * Starts inside the start and top margins. Alignment 1 only centers the label block
     * vertically, 4 also centers it horizontally, and 3 pushes it to the end margin. Horizontal
     * moves are clamped so x never goes left of the start margin. The block height is text plus
     * icon plus gap for stacked positions 0 and 2, or the taller of icon and text for side
     * positions 1 and 3.
     */
    private void layoutText(Canvas g, TextItem source, Icon icon, Icon trailing, int flags)
    {
        drawItem(g, source);
        final int sep = source.getIconGap(); 
        String text = source.getText();
        
        Style style = source.getStyle();
        int startMargin = style.getMargin(source.isRightToLeft(), 1);
        int endMargin = style.getMargin(source.isRightToLeft(), 3);            
        Font font = style.getFont();
        
        int height = 0;
        if (null == text) text = "";
        // Empty text adds no height, so a lone icon is centered by its own height.
        if (text.length() > 0) height += font.getHeight();
        int x = source.getX() + source.getStyle().getMargin(source.isRightToLeft(), 1); 
        int y = source.getY() + source.getStyle().getMargin(false, 0);
        
        int horizontalAlign = mirrorAlign(source, source.getAlignment());
        int iconPosition = mirrorAlign(source, source.getIconPosition());

        if (horizontalAlign == 1)
        {
            switch (iconPosition)
            {
            case 0: case 2: 
                // Example: item 40 high, margins 2 and 2, icon 16, gap 2, text 12 gives y +=
                // (40-(4+18+12))/2 = 3.
                y += (source.getHeight() - (source.getStyle().getMargin(false, 0) + source.getStyle().getMargin(false, 2) + (icon != null ? icon.getHeight() + sep : 0) + height)) / 2;
                break;
                
            case 1: case 3:
                int iconHeight = icon != null ? icon.getHeight() : 0;
                iconHeight = Math.max(iconHeight, height);
                y += (source.getHeight() - (source.getStyle().getMargin(false, 0) + 
                        source.getStyle().getMargin(false, 2) + iconHeight)) / 2;
                break;
            }
        }
        else if (horizontalAlign == 4)
        {
            switch (iconPosition)
            {
            case 0: case 2:
                x = Math.max(x + (source.getWidth() - (startMargin + endMargin + 
                        Math.max(icon != null ? icon.getWidth() : 0, font.getStringWidth(text)))) / 2, source.getX() + startMargin);
                y += (source.getHeight() - (style.getMargin(false, 0) + style.getMargin(false, 2) + (icon != null ? icon.getHeight() + sep : 0) + height)) / 2;
                break;
                
            case 1: case 3:
                int labelWidth = icon != null ? icon.getWidth() : 0;
                labelWidth += font.getStringWidth(text);
                x = Math.max(x + (source.getWidth() - (startMargin + endMargin + labelWidth)) / 2, source.getX() + startMargin);
                int iconHeight = icon != null ? icon.getHeight() : 0;
                iconHeight = Math.max(iconHeight, height);
                y += (source.getHeight() - (style.getMargin(false, 0) + style.getMargin(false, 2) + iconHeight)) / 2;
                break;
            }
        }
        else if (horizontalAlign == 3)
        {
            switch (iconPosition)
            {
            case 0: case 2:
                x = Math.max(source.getX() + source.getWidth() - endMargin - 
                        Math.max(icon != null ? icon.getWidth() : 0, font.getStringWidth(text)), source.getX() + startMargin);
                y += (source.getHeight() - (style.getMargin(false, 0) + style.getMargin(false, 2) + (icon != null ? icon.getHeight() + sep : 0) + height)) / 2;
                break;

            case 1: case 3:
                int labelWidth = icon != null ? icon.getWidth() + sep : 0;
                labelWidth += font.getStringWidth(text);
                x = source.getX() + source.getWidth() - endMargin -  labelWidth;
                x = Math.max(x, source.getX() + startMargin);
                
                int iconHeight = icon != null ? icon.getHeight() : 0;
                iconHeight = Math.max(iconHeight, height);
                y += (source.getHeight() - (style.getMargin(false, 0) + style.getMargin(false, 2) + iconHeight)) / 2;
                break;
            }
        }
        
        // Text may use the inner width, less the icon width when the icon sits beside it;
        // drawClipped confines drawing to this width.
        int clipWidth = source.getWidth() - style.getMargin(false, 3) - style.getMargin(false, 1);
        if (icon != null && (iconPosition == 3 || iconPosition == 1)) clipWidth -= icon.getWidth();
        
        // Without an icon, only the text is drawn, at the aligned point.
        if (null == icon)
        {
            drawClipped(g, source, text, x, y, clipWidth);
            return;
        }
        
        // The icon is non null at this point
        int tw = source.getStyle().getFont().getStringWidth(text);
        int th = height;
        int iw = icon.getWidth();
        int ih = icon.getHeight();

        switch (iconPosition)
        {
        // Text sits above the icon. The narrower of the two is centered on the wider; when the
        // text is wider, only its visible part counts, e.g. icon 16, text 40, clip 30 gives an
        // icon offset of (30-16)/2=7.
        case 0:
            if (iw > tw) 
            {
                drawClipped(g, source, text, x + (iw - tw) / 2, y, clipWidth);
                g.drawIcon(icon, x, y + th + sep);
            }
            else
            {
                int offset = (Math.min(tw, clipWidth) - iw) / 2;
                drawClipped(g, source, text, x, y, clipWidth);
                g.drawIcon(icon, x + offset, y + th + sep);
            }
            break;
            
        // Icon sits above the text, centered the same way.
        case 2:
            if (iw > tw) 
            {
                int offset = (iw - tw) / 2;
                g.drawIcon(icon, x, y);
                drawClipped(g, source, text, x + offset, y + ih + sep, clipWidth);
            }
            else 
            {
                // x is moved to center the icon, then moved back so the text starts at the aligned
                // point.
                x += (Math.min(tw, clipWidth) - iw) / 2;
                g.drawIcon(icon, x, y);
                x -= (Math.min(tw, clipWidth) - iw) / 2;
                drawClipped(g, source, text, x, y + ih + sep, clipWidth);                
            }
            break;
            
        // The icon is drawn first at x and the text follows after the gap. The taller of the two
        // sets the row, and the shorter is placed against it: text through drawAligned, the icon
        // centered on the text height.
        case 3:
            if (ih > th)
            {
                g.drawIcon(icon, x, y);
                drawAligned(g, source, text, x + iw + sep, y, (ih - th) / 2, ih, clipWidth, th, 0);
            }
            else
            {
                g.drawIcon(icon, x, y + (th - ih) / 2);
                drawClipped(g, source, text, x + iw + sep, y, clipWidth);
            }
            break;
            
        // Text is drawn first; drawClipped returns the width it actually drew, capped at the clip,
        // so the icon follows the visible text plus the gap.
        case 1:
            if (ih > th)
            {
                x += drawAligned(g, source, text, x, y, (ih - th) / 2, ih, clipWidth, th, 0);
                g.drawIcon(icon, x + sep, y);
            }
            else 
            {
                x += drawClipped(g, source, text, x, y, clipWidth);
                y += (th - ih) / 2;
                g.drawIcon(icon, x + sep, y);
            }
            break;
        }
    }

    /**
     * Vertical alignment 0 keeps the text at the top, 4 centers it using the full height and font
     * height, and any other value uses the caller's offset. Example: icon 20 high, font 12 gives 4
     * in both the centered and the offset case.
     */
    private int drawAligned(Canvas g, TextItem source, String text, int x, int y, int offset, int height, int clipWidth, int fontHeight, int flags)
    {
        switch (source.getVerticalAlignment())
        {
        case 0: return drawClipped(g, source, text, x, y, clipWidth);
        case 4: return drawClipped(g, source, text, x, y + height / 2 - fontHeight / 2, clipWidth);
        }
        return drawClipped(g, source, text, x, y + offset, clipWidth);
    }
    
    /**
     * Narrows the clip to a column clipWidth wide starting at x, keeping the current vertical
     * clip. It draws the text at x plus the scroll offset and returns the drawn width, capped at
     * clipWidth.
     */
    private int drawClipped(Canvas g, TextItem source, String text, int x, int y, int clipWidth)
    {
        Style style = source.getStyle();

        int clipX = g.getClipX(), clipY = g.getClipY();
        int clipW = g.getClipWidth(), clipH = g.getClipHeight();
        // The full clip is saved first so it can be restored after drawing.
        g.clipRect(x, clipY, clipWidth, clipH);

        if (source.isActive())
        {
            // For a scrolling item, the offset wraps. Text moving right that passes clipWidth
            // jumps back to sit before the start. Text moving left whose end passes the left edge
            // (offset plus width below zero) restarts at clipWidth.
            if (source.getScrollOffset() > 0)
            {
                if (source.getScrollOffset() > clipWidth)
                {
                    source.setScrollOffset(x - source.getX() - style.getFont().getStringWidth(text));
                }
            }
            else if (source.getScrollOffset() + style.getFont().getStringWidth(text) < 0) source.setScrollOffset(clipWidth);
        }        
                
        Font font = source.getStyle().getFont();
        int tw;
        
        // Overflow is handled only when the text is wider than a positive clip, and only for
        // inactive or right-to-left items. An active left-to-right item keeps its full text so it
        // can scroll.
        if ((!source.isActive() || source.isRightToLeft()) && (tw = font.getStringWidth(text)) > clipWidth && clipWidth > 0)
        {
            if (source.isRightToLeft())
            {
                // An inactive, truncated right-to-left item draws the dots at the start and
                // narrows the clip to the area after them.
                if (!source.isActive() && source.isTruncated()) {
                    final String substitution = "...";
                    final int dotsWidth = font.getStringWidth(substitution);
                    g.drawString(substitution, source.getScrollOffset() + x, y);
                    g.clipRect(dotsWidth + source.getScrollOffset() + x, y, clipWidth - dotsWidth, font.getHeight());
                }
                // Right-to-left text is shifted so its end lines up with the end of the clip.
                x = x - tw + clipWidth;
            }
            else if (source.isTruncated())
            {
                final String substitution = "...";
                int index = 1;
                String temp = text.substring(0, 1);
                final int dotsWidth = font.getStringWidth(substitution);
                // The prefix grows until prefix plus dots no longer fits, then the last character
                // is dropped. With 6-pixel characters, 12-pixel dots and a 40-pixel clip, the loop
                // stops at 5 characters (42) and keeps 4 characters plus the dots, 36 wide.
                while (font.getStringWidth(temp) + dotsWidth < clipWidth)
                {
                    index++;
                    if (index >= text.length()) break;
                    temp = text.substring(0, index);                             
                }
                text = text.substring(0, index - 1) + substitution;  
            }
        }

        g.drawString(text, source.getScrollOffset() + x, y);
        tw = Math.min(font.getStringWidth(text), clipWidth);
        // Restoring the saved clip keeps the narrowed clip from affecting later drawing.
        g.restoreClip(clipX, clipY, clipW, clipH);                
        return tw;
    }

    public final void activateItem(Item item) 
    {
        // Only activatable text items start the ticker, at the inherited getTickerSpeed().
        if (item instanceof TextItem && ((TextItem)item).isActivatable())
            ((TextItem)item).activate(getTickerSpeed(), true);
    }

    public final void deactivateItem(Item item) {
        // Only items that are already active are deactivated.
        if (item instanceof TextItem && ((TextItem)item).isActive())
            ((TextItem)item).deactivate();            
    }

}
