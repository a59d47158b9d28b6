package drawables;

import android.graphics.drawable.GradientDrawable;

/**
 * The rounded, outlined background of a chip: a rectangle with the given corner radius and a
 * border of the given width and colour, its inside left clear.
 */
public final class RoundedBackground {

    private RoundedBackground() {
    }

    public static GradientDrawable create(float cornerRadius, float strokeWidth, int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(cornerRadius);
        drawable.setStroke(Math.round(strokeWidth), strokeColor);
        return drawable;
    }
}
