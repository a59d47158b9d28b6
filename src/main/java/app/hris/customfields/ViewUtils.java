package app.hris.customfields;

import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import app.utils.ViewBindings;

public final class ViewUtils {

    /*
     * Adds the child's left/top to the offset, walking up the hierarchy until parentView is reached
     */
    public static void accumulateOffset(ViewGroup parentView, ViewParent view, View child, Point offset) {
        // view must be child's parent and a ViewGroup. parentView must be an ancestor of child;
        // otherwise the walk climbs past the root and fails with an exception.
        ViewGroup viewGroup = (ViewGroup) view;
        // Left and top are relative to the immediate parent and ignore scrolling. Example: a child
        // at left 10 inside a group at left 30 in parentView gives offset.x += 40.
        offset.x += child.getLeft();
        offset.y += child.getTop();
        if (viewGroup.equals(parentView)) {
            return;
        }
        accumulateOffset(parentView, viewGroup.getParent(), viewGroup, offset);
    }

    /**
     * Returns localized text if reTranslate is true and a slug is given. Else returns english text.
     *
     * @param context Context
     * @return Localized text in the case of reTranslate is true. Otherwise english text.
     */
    public static String getLocalizedText(Context context,
                                          boolean reTranslate, String slug, String englishText) {
        // A null slug or a false reTranslate returns englishText unchanged.
        String localizedText = englishText;
        if (reTranslate && slug != null) {
            localizedText = ViewBindings.getStringByName(slug, context, englishText);
        }
        return localizedText;
    }

    /**
     * The text of a filter label: a label that is a string resource name is looked up, any other
     * label is shown as it is (or the value, when there is no label).
     */
    public static String getLabel(Context context, boolean isResource, String label, String value) {
        if (isResource && context != null && label != null) {
            int id = context.getResources().getIdentifier(label, "string", context.getPackageName());
            if (id != 0) {
                return context.getString(id);
            }
        }
        return label != null ? label : (value != null ? value : "");
    }
}
