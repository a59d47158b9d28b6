/*
 * Float-valued animatable property that turns its keyframe list into a float keyframe animation.
 */
package animation.keyframe;

import java.util.List;

import animations.BaseKeyframeAnimation;
import animations.FloatKeyframeAnimation;
import keyframes.Keyframe;
import values.BaseKeyframeValue;

public final class FloatAnimatableValue extends BaseKeyframeValue<Float, Float> {

    public FloatAnimatableValue(List<Keyframe<Float>> keyframes) {
        super(keyframes, 1);
    }

    @Override
    public BaseKeyframeAnimation<Float, Float> createAnimation() {
        // Each call returns a new animation instance built over the keyframes held by the base
        // class.
        return new FloatKeyframeAnimation(keyframes);
    }

}
