/*
 * Holds the start, end and offset animations of a trim path together with its hidden flag and
 * type. All three animations are registered with the layer and report to this object. Each change
 * is then forwarded to every listener added through addListener(), such as a path content that
 * must rebuild its outline. It takes nothing from sibling contents.
 */
package graphics.shape;

import java.util.ArrayList;
import java.util.List;

import animation.BaseKeyframeAnimation;
import animation.FloatKeyframeAnimation;
import model.ShapeTrimPath;
import layer.BaseLayer;

public final class TrimPathContent
        implements Content, BaseKeyframeAnimation.AnimationListener {
    /**
     * Listeners are called in the order added. A listener added twice is notified twice per
     * change, and none is ever removed.
     */
    public final ArrayList<BaseKeyframeAnimation.AnimationListener> listeners = new ArrayList<>();

    public final boolean hidden;
    /**
     * Read by path content, which only combines trim paths whose type is 1.
     */
    public final int type;
    public final FloatKeyframeAnimation start, end, offset;

    public TrimPathContent(BaseLayer baseLayer, ShapeTrimPath shapeTrimPath) {
        hidden = shapeTrimPath.hidden;
        type = shapeTrimPath.type;
        start = (FloatKeyframeAnimation) shapeTrimPath.start.createAnimation();
        end = (FloatKeyframeAnimation) shapeTrimPath.end.createAnimation();
        offset = (FloatKeyframeAnimation) shapeTrimPath.offset.createAnimation();

        baseLayer.addAnimation(start);
        baseLayer.addAnimation(end);
        baseLayer.addAnimation(offset);

        start.addUpdateListener(this);
        end.addUpdateListener(this);
        offset.addUpdateListener(this);
    }

    @Override
    public void onValueChanged() {
        // A change in any one of the three animations triggers one pass over all listeners.
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    @Override
    public void setContents(final List<Content> contentsBefore, List<Content> contentsAfter) {
    }

    public void addListener(BaseKeyframeAnimation.AnimationListener listener) {
        listeners.add(listener);
    }
}
