/*
 * Draws an animated stroke. Cap, join, miter limit, opacity, width and dash settings go to the
 * base stroke class, while this class owns the stroke color and an optional color filter. The
 * color animation is registered with the layer and reports changes back here. At draw time the
 * current color is computed from that animation and the filter, if any, is read from a
 * callback-driven animation before the base class draws. Value callbacks let callers override the
 * color or replace the filter at runtime.
 */
package graphics.shape;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;

import util.ResourceUtils;
import value.ValueCallback;
import drawable.AnimationDrawable;
import drawable.Property;
import animation.BaseKeyframeAnimation;
import animation.ColorKeyframeAnimation;
import animation.ValueCallbackKeyframeAnimation;
import convert.CapConverter;
import model.ShapeStroke;
import layer.BaseLayer;

public final class StrokeContent extends BaseStrokeContent {
    public final String name;

    public final BaseKeyframeAnimation<Integer, Integer> colorAnimation;

    /**
     * Null unless a COLOR_FILTER callback is set; each new callback replaces it instead of
     * updating it.
     */
    public ValueCallbackKeyframeAnimation colorFilterAnimation;

    public final boolean hidden;
    public final BaseLayer baseLayer;

    public StrokeContent(AnimationDrawable drawable, BaseLayer baseLayer, ShapeStroke shapeStroke) {
        super(drawable, baseLayer, converToCap(shapeStroke.lineCap),
                ResourceUtils.toJoin(shapeStroke.lineJoin), shapeStroke.miterLimit,
                shapeStroke.opacity, shapeStroke.width, shapeStroke.lineDashPattern,
                shapeStroke.dashOffset);

        this.baseLayer = baseLayer;
        name = shapeStroke.name;
        // When true, draw() returns before touching the paint.
        hidden = shapeStroke.hidden;
        colorAnimation = shapeStroke.color.createAnimation();
        // Registered as listener before being added to the layer, so layer-driven updates reach
        // this object.
        colorAnimation.addUpdateListener(this);
        baseLayer.addAnimation(colorAnimation);
    }

    @Override
    public String getName() {
        return name;
    }

    // Index 0 is a butt cap, 1 a round cap, anything else a square cap.
    private static Paint.Cap converToCap(int lineCap) {
        int index = CapConverter.toIndex(lineCap);
        // Example: index 1 fails the first test, passes the second and yields ROUND.
        return index != 0 ? index != 1 ? Paint.Cap.SQUARE : Paint.Cap.ROUND : Paint.Cap.BUTT;
    }

    @Override
    public <T> void addValueCallback(T property, ValueCallback<T> callback) {
        // The base class receives every callback first; the branches below act only on COLOR and
        // COLOR_FILTER.
        super.addValueCallback(property, callback);

        if (property == Property.COLOR) {
            // Unchecked cast: the callback must produce Integer colors for the COLOR property.
            colorAnimation.setValueCallback((ValueCallback<Integer>) callback);
        } else if (property == Property.COLOR_FILTER) {
            if (colorFilterAnimation != null) {
                // The old filter animation is taken off the layer before being replaced, so the
                // layer stops advancing an animation that nothing reads.
                baseLayer.removeAnimation(colorFilterAnimation);
            }

            if (callback == null) {
                // A null callback removes the filter; draw() then clears the paint's filter.
                colorFilterAnimation = null;
            } else {
                colorFilterAnimation =
                        new ValueCallbackKeyframeAnimation<>((ValueCallback<ColorFilter>) callback, null /* initialValue */);

                colorFilterAnimation.addUpdateListener(this);

                baseLayer.addAnimation(colorFilterAnimation);
            }
        }
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (hidden) {
            return;
        }

        ColorKeyframeAnimation colorKeyframeAnimation = (ColorKeyframeAnimation) colorAnimation;
        // Reads the interpolated color of the current keyframe directly rather than through
        // getValue(). The cast requires colorAnimation to be a ColorKeyframeAnimation; any other
        // type throws ClassCastException here.
        paint.setColor(colorKeyframeAnimation.getIntValue(colorKeyframeAnimation.getCurrentKeyframe(),
                colorKeyframeAnimation.getInterpolatedCurrentKeyframeProgress()));

        if (colorFilterAnimation != null) {
            paint.setColorFilter((ColorFilter) colorFilterAnimation.getValue());
        } else {
            // paint is a field kept between draws, so the filter is reset explicitly; otherwise a
            // filter from an earlier frame would stay after its callback is removed.
            paint.setColorFilter(null);
        }

        super.draw(canvas, parentMatrix, parentAlpha);
    }
}
