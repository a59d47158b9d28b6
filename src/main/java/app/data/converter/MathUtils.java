/*
 * Static numeric helpers: point addition, clamping of floats and of ints to 0–255, truncating
 * integer interpolation and integer floor modulo, plus a step that adds a resolved shape to a list
 * when a transformation matches it. Only scratchPoint is shared state, and no method here touches
 * it.
 */
package app.data.converter;

import android.graphics.PointF;

import java.util.List;

import graphics.shape.Shape;
import com.bumptech.glide.load.Transformation;

public final class MathUtils {
    public static final PointF scratchPoint = new PointF();

    public static PointF addPoints(PointF firstPoint, PointF secondPoint) {
        return new PointF(firstPoint.x + secondPoint.x, firstPoint.y + secondPoint.y);
    }

    public static float clampFloat(float value, float minimum, float maximum) {
        return Math.max(minimum, Math.min(maximum, value));
    }

    public static int clampColor(int color) {
        return Math.max(0, Math.min(255, color));
    }

    /**
     * The result is truncated toward zero: from 10 to 20 at fraction 0.25 gives 12.5, which is
     * returned as 12.
     */
    public static int lerpInt(int startValue, int endValue, float fraction) {
        return (int) (startValue + (fraction * (endValue - startValue)));
    }

    // Integer floor modulo: the result takes the sign of the divisor.
    public static int floorMod(float x, float y) {
        // Both arguments are truncated to int first, so fractions are lost, and a divisor that
        // truncates to 0 throws ArithmeticException. Example x=-7, y=3: quotient -2, signs differ,
        // remainder -1, so the result is -7 - 3*(-3) = 2.
        int dividend = (int) x;
        int divisor = (int) y;
        int quotient = dividend / divisor;
        boolean sameSign = (dividend ^ divisor) >= 0;
        int remainder = dividend % divisor;
        return dividend - divisor * (!sameSign && remainder != 0 ? quotient - 1 : quotient);
    }

    public static void collectMatching(Transformation sub, int holder, List<Transformation> result, Transformation parent, Shape holder2) {
        // A result is added only when sub matches the shape's name with holder; parent is then
        // extended with that name and resolves holder2.
        if (sub.matches(holder2.getName(), holder)) {
            Transformation matrix = parent.append(holder2.getName());
            result.add(matrix.resolve(holder2));
        }
    }
}
