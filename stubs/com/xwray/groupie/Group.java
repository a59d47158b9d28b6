// Stand-in for Groupie's com.xwray.groupie.Group (not served by Maven Central here):
// anything that shows as a run of items in a GroupAdapter.
package com.xwray.groupie;

import androidx.annotation.NonNull;

public interface Group {
    int getItemCount();

    @NonNull
    Item getItem(int position);

    int getPosition(@NonNull Item item);

    void registerGroupDataObserver(@NonNull GroupDataObserver groupDataObserver);

    void unregisterGroupDataObserver(@NonNull GroupDataObserver groupDataObserver);
}
