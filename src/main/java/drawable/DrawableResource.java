/*
 * Base Glide resource for drawables that gives each get call a fresh drawable from the constant
 * state when one exists, so callers don't share one mutable instance.
 */
package drawable;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;

import java.util.Objects;

public abstract class DrawableResource<T extends Drawable> implements Resource, Initializable {
    public final T drawable;

    public DrawableResource(T drawable) {
        Objects.requireNonNull(drawable, "Argument must not be null");
        this.drawable = drawable;
    }

    @Override // com.bumptech.glide.load.engine.Resource
    public final Object get() {
        Drawable.ConstantState constantState = this.drawable.getConstantState();
        // Without a constant state the drawable can't be duplicated, so every caller receives the
        // stored instance.
        if (constantState == null) {
            return this.drawable;
        }
        return constantState.newDrawable();
    }
}
