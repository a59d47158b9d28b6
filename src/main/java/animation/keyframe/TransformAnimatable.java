/*
 * Holds the animatable parts of a layer transform: anchor point, position, scale, rotation,
 * opacity, skew, skew angle, and start and end opacity. It is a content model but creates no
 * drawable content and returns null, so it only carries values for other code to read.
 */
package animation.keyframe;

import android.graphics.PointF;

import content.Content;
import drawable.AnimationDrawable;
import layer.BaseLayer;
import model.ContentModel;

public final class TransformAnimatable implements ContentModel {
    public final KeyframesWrapper anchorPoint;
    public final FloatAnimatableValue endOpacity;
    public final KeyframeAnimationFactory opacity;
    public final AnimatableValue<PointF, PointF> position;
    public final FloatAnimatableValue rotation;
    public final KeyframeAnimationFactory scale;
    public final FloatAnimatableValue skew;
    public final FloatAnimatableValue skewAngle;
    public final FloatAnimatableValue startOpacity;

    public TransformAnimatable() {
        // The no-argument form leaves every property null, so code reading any field has to handle
        // null.
        this(null, null, null, null, null, null, null, null, null);
    }

    /**
     * Argument order differs from field declaration order: position comes second, and the start
     * and end opacity come last.
     */
    public TransformAnimatable(KeyframesWrapper anchorPoint, AnimatableValue<PointF, PointF> position, KeyframeAnimationFactory scale, FloatAnimatableValue rotation, KeyframeAnimationFactory opacity, FloatAnimatableValue skew, FloatAnimatableValue skewAngle, FloatAnimatableValue startOpacity, FloatAnimatableValue endOpacity) {
        this.anchorPoint = anchorPoint;
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
        this.opacity = opacity;
        this.skew = skew;
        this.skewAngle = skewAngle;
        this.startOpacity = startOpacity;
        this.endOpacity = endOpacity;
    }

    @Override
    public Content createContent(AnimationDrawable lottieDrawable, BaseLayer baseLayer) {
        return null;
    }
}
