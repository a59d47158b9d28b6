/*
 * Adapts an EasingCurve to Android's Interpolator by passing each input fraction to the curve and
 * narrowing its double result to float.
 */
package app.dispatch;

import android.view.animation.Interpolator;

import easing.EasingCurve;

public final class InterpolatorAdapter implements Interpolator {
    public final EasingCurve delegate;

    public InterpolatorAdapter(EasingCurve delegate) {
        this.delegate = delegate;
    }

    @Override
    public final float getInterpolation(float input) {
        return (float) this.delegate.interpolate(input);
    }
}
