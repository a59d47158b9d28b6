// Stand-in for the swipe-reveal-layout library's ViewBinderHelper (com.chauthai.swipereveallayout, kept
// by the app under evvelin.libraries.swipereveallayout; not served by Maven Central here): remembers
// which rows are open by key across view recycling, and can keep at most one open.
package evvelin.libraries.swipereveallayout;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ViewBinderHelper {
    private final Set<String> openKeys = Collections.synchronizedSet(new HashSet<String>());
    private final Map<String, SwipeRevealLayout> layouts = Collections.synchronizedMap(new HashMap<String, SwipeRevealLayout>());
    private volatile boolean openOnlyOne = false;

    /** Ties the layout to the key and shows the key's remembered state. */
    public void bind(final SwipeRevealLayout swipeLayout, final String id) {
        synchronized (layouts) {
            layouts.values().remove(swipeLayout);
            layouts.put(id, swipeLayout);
        }
        swipeLayout.setStateListener(null);
        if (openKeys.contains(id)) swipeLayout.open(false); else swipeLayout.close(false);
        swipeLayout.setStateListener(new SwipeRevealLayout.StateListener() {
            @Override
            public void onStateChanged(SwipeRevealLayout view, boolean opened) {
                if (opened) {
                    if (openOnlyOne) closeOthers(id);
                    openKeys.add(id);
                } else {
                    openKeys.remove(id);
                }
            }
        });
    }

    public void setOpenOnlyOne(boolean openOnlyOne) {
        this.openOnlyOne = openOnlyOne;
    }

    public void openLayout(String id) {
        if (openOnlyOne) closeOthers(id);
        openKeys.add(id);
        SwipeRevealLayout layout = layouts.get(id);
        if (layout != null) layout.open(true);
    }

    public void closeLayout(String id) {
        openKeys.remove(id);
        SwipeRevealLayout layout = layouts.get(id);
        if (layout != null) layout.close(true);
    }

    private void closeOthers(String id) {
        for (String key : new HashSet<>(openKeys)) {
            if (!key.equals(id)) closeLayout(key);
        }
    }
}
