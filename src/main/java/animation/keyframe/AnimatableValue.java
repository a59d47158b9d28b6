/*
 * Contract for animatable properties: their keyframes, a static flag, and a factory for a runtime
 * animation.
 */
package animation.keyframe;

import java.util.List;

import animations.BaseKeyframeAnimation;
import keyframes.Keyframe;

public interface AnimatableValue<K, A> {
    BaseKeyframeAnimation<K, A> createAnimation();

    List<Keyframe<K>> getKeyframes();

    boolean isStatic();
}
