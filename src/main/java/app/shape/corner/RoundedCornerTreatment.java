/*
 * Draws a rounded corner onto a ShapePath, scaling the radius by the interpolation factor.
 */
package app.shape.corner;

import support.CommonUtils;

public final class RoundedCornerTreatment extends CommonUtils {

    @Override
    public void placeholderDraw(ShapePath shapePath, float interpolation, float radius) {
        shapePath.addArc(radius * interpolation, 180.0F, 90.0F);
        // sin 90° is 1 and sin 0° is 0, so the line ends at (radius*interpolation, 0); radius 8
        // with interpolation 0.5 gives (4, 0).
        double sin = Math.sin(Math.toRadians(90.0F));
        double radiusVal = radius;
        double d = interpolation;
        float f = (float) (sin * radiusVal * d);
        double sin2 = Math.sin(Math.toRadians(0.0F));
        shapePath.lineTo(f, (float) (sin2 * radiusVal * d));
    }

}
