/*
 * Raw-typed animatable value over a new empty list or a supplied keyframe list. It chooses its
 * animation class from whether the first keyframe is static.
 */
package animation.keyframe;

import java.util.ArrayList;
import java.util.List;

import animations.BaseKeyframeAnimation;
import animations.ListKeyframeAnimation;
import animations.PointKeyframeAnimation;
import keyframes.Keyframe;

public final class KeyframesWrapper implements AnimatableValue {
    public final List keyframes;

    public KeyframesWrapper() {
        this.keyframes = new ArrayList();
    }

    @Override
    public BaseKeyframeAnimation createAnimation() {
        // get(0) is read before any size check, so an empty list throws here. A static first
        // keyframe yields a point animation with mode 1.
        if (((Keyframe) this.keyframes.get(0)).isStatic()) {
            return new PointKeyframeAnimation(this.keyframes, 1);
        }
        return new ListKeyframeAnimation(this.keyframes);
    }

    @Override
    public List getKeyframes() {
        return this.keyframes;
    }

    public KeyframesWrapper(List keyframes) {
        this.keyframes = keyframes;
    }

    @Override
    public boolean isStatic() {
        // Static only with exactly one keyframe that is itself static; an empty list returns false
        // without indexing.
        return this.keyframes.size() == 1 && ((Keyframe) this.keyframes.get(0)).isStatic();
    }
}
