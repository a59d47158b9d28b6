// Stand-in for Groupie's com.xwray.groupie.ExpandableItem (not served by Maven Central here):
// the parent row of an ExpandableGroup, given the group so it can toggle it.
package com.xwray.groupie;

import androidx.annotation.NonNull;

public interface ExpandableItem {
    void setExpandableGroup(@NonNull ExpandableGroup onToggleListener);
}
