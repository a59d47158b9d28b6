/*
 * Raw-typed animatable value whose integer type code, fixed at construction, picks which keyframe
 * animation class createAnimation builds over the keyframes. Codes 0 to 5 map to color, point,
 * path and shape animations, and any other code falls back to an integer animation.
 */
package animation.keyframe;

import java.util.List;

import animations.BaseKeyframeAnimation;
import animations.ColorKeyframeAnimation;
import animations.IntegerKeyframeAnimation;
import animations.PathKeyframeAnimation;
import animations.PointKeyframeAnimation;
import animations.ShapeKeyframeAnimation;
import values.BaseKeyframeValue;

public final class KeyframeAnimationFactory extends BaseKeyframeValue {
    public final int type;

    public KeyframeAnimationFactory(List keyframes, int type) {
        super(keyframes, 1);
        this.type = type;
    }

    @Override
    public final BaseKeyframeAnimation createAnimation() {
        // Codes 1, 3 and 4 all build a point animation and differ only in the mode number passed
        // along: 0, 1 and 2. An unlisted code such as 7 reaches the default branch.
        switch (this.type) {
            case 0:
                return new ColorKeyframeAnimation(keyframes);
            case 1:
                return new PointKeyframeAnimation(keyframes, 0);
            case 2:
                return new PathKeyframeAnimation(keyframes);
            case 3:
                return new PointKeyframeAnimation(keyframes, 1);
            case 4:
                return new PointKeyframeAnimation(keyframes, 2);
            case 5:
                return createPathAnimation();
            default:
                return new IntegerKeyframeAnimation(keyframes);
        }
    }

    /**
     * Type code 5 also reaches this method, and callers can call it directly to get the shape
     * animation typed as such.
     */
    public final ShapeKeyframeAnimation createPathAnimation() {
        return new ShapeKeyframeAnimation(keyframes);
    }

}
