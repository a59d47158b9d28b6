/*
 * Point-valued animatable built from separate x and y float values. Its animation combines one
 * float animation per axis instead of keyframing points directly.
 */
package animation.keyframe;

import android.graphics.PointF;

import java.util.List;

import animations.BaseKeyframeAnimation;
import animations.SplitDimensionPathKeyframeAnimation;
import keyframes.Keyframe;

public final class SplitDimensionPathValue implements AnimatableValue<PointF, PointF> {
    public final FloatAnimatableValue xDimension;
    public final FloatAnimatableValue yDimension;

    public SplitDimensionPathValue(FloatAnimatableValue xDimension, FloatAnimatableValue yDimension) {
        this.xDimension = xDimension;
        this.yDimension = yDimension;
    }

    @Override
    public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
        // Each axis builds a fresh float animation, so every combined animation gets its own pair.
        return new SplitDimensionPathKeyframeAnimation(xDimension.createAnimation(), yDimension.createAnimation());
    }

    @Override
    public List<Keyframe<PointF>> getKeyframes() {
        // There is no single list of point keyframes, so keyframes are read per axis through
        // xDimension and yDimension instead.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public boolean isStatic() {
        // Static only when both axes are static.
        return xDimension.isStatic() && yDimension.isStatic();
    }

}
