/*
 * Holds a shared default color, packed by Color.rgb from three equal components.
 */
package ui.color;

import android.graphics.Color;

public final class Colors {

    public static int defaultColor = Color.rgb(200, 200, 200);

    static {
        Color.parseColor("#AEC6F2");
    }
}
