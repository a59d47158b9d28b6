/*
 * Supplies the outline path of an animated shape and caches it between animation updates. The
 * shape's keyframe animation is registered with the layer and reports changes here, which clears
 * the cache flag and asks the drawable to redraw. getPath() then rebuilds the path from the
 * animation value, sets even-odd filling and lets the combiner apply the trim paths gathered in
 * setContents(). Those trim paths also notify this object, so a change to them forces the same
 * rebuild.
 */
package graphics.shape;

import android.graphics.Path;

import pathutil.PathCombiner;

import drawable.AnimationDrawable;
import animation.BaseKeyframeAnimation;
import animation.ShapeKeyframeAnimation;
import model.ShapeContentData;
import layer.BaseLayer;

import java.util.ArrayList;
import java.util.List;

public final class PathContent
        implements PathSource, BaseKeyframeAnimation.AnimationListener {
    public final ShapeKeyframeAnimation pathAnimation;
    public final AnimationDrawable drawable;

    public final Path path = new Path();
    public final PathCombiner pathCombiner = new PathCombiner(3);
    /**
     * True means path already holds the current result and getPath() returns it untouched;
     * onValueChanged() sets it back to false.
     */
    public boolean dirty;

    /**
     * Taken from the shape's isHidden flag; when set, getPath() always yields an empty path.
     */
    public final boolean inverted;

    public PathContent(AnimationDrawable drawable, BaseLayer baseLayer,
                                    ShapeContentData shapeContentData) {
        inverted = shapeContentData.isHidden;
        this.drawable = drawable;
        pathAnimation = shapeContentData.shapePath.createAnimation();
        baseLayer.addAnimation(pathAnimation);
        pathAnimation.addUpdateListener(this);
    }

    @Override
    public Path getPath() {
        if (dirty) {
            return path;
        }

        // The reset comes before the hidden and null checks, so both of those cases return an
        // empty path rather than the previous frame's outline.
        path.reset();

        if (inverted) {
            dirty = true;
            return path;
        }

        final Path path = pathAnimation.getValue();
        // A null animation value leaves dirty false, so the next call tries again instead of
        // caching the empty path.
        if (path == null) {
            return this.path;
        }

        this.path.set(path);
        this.path.setFillType(Path.FillType.EVEN_ODD);
        // Trim paths are applied to the copy in this.path after its fill type is set, never to the
        // animation's own value.
        pathCombiner.combine(this.path);
        dirty = true;
        return this.path;
    }

    @Override
    public void onValueChanged() {
        // Clearing the flag before invalidateSelf() ensures the redraw it requests gets a rebuilt
        // path.
        dirty = false;
        drawable.invalidateSelf();
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        // Stays null when no modifiers are found, so the animation receives null rather than an
        // empty list.
        List<ShapeModifier> shapeModifiers = null;
        // Only contents earlier in the list are scanned; contentsAfter is ignored.
        for (int i = 0, size = contentsBefore.size(); i < size; i++) {
            final Content content = contentsBefore.get(i);
            if (content instanceof TrimPathContent) {
                final TrimPathContent trimPath = ((TrimPathContent) content);
                // only trim paths of type 1 are joined into the combined path
                if (trimPath.type == 1) {
                    pathCombiner.add(trimPath);
                    trimPath.addListener(this);
                }
            } else if (content instanceof ShapeModifier) {
                if (shapeModifiers == null) {
                    shapeModifiers = new ArrayList<>();
                }
                shapeModifiers.add(((ShapeModifier) content));
            }
        }
        pathAnimation.shapeModifiers = shapeModifiers;
    }
}
