package evvelin.libraries.swipereveallayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the open or closed state of swipe rows in a list by row id, so a recycled row shows the
 * state of the row it now stands for. With open-only-one set, starting to drag or opening a row
 * closes every other open row.
 */
public class ViewBinderHelper {

    private final Map<String, Boolean> openStates = new HashMap<>();
    private final Map<String, SwipeRevealLayout> layouts = new HashMap<>();
    private boolean openOnlyOne;

    public void setOpenOnlyOne(boolean openOnlyOne) {
        this.openOnlyOne = openOnlyOne;
    }

    public void bind(SwipeRevealLayout layout, final String id) {
        // A recycled layout may still be registered under the id of the row it showed before.
        layouts.values().remove(layout);
        layouts.put(id, layout);
        layout.stateListener = new SwipeRevealLayout.StateListener() {
            @Override
            public void onDragStarted(SwipeRevealLayout view) {
                if (openOnlyOne) {
                    closeOthers(id);
                }
            }

            @Override
            public void onOpenStateChanged(SwipeRevealLayout view, boolean opened) {
                openStates.put(id, opened);
                if (opened && openOnlyOne) {
                    closeOthers(id);
                }
            }
        };
        if (Boolean.TRUE.equals(openStates.get(id))) {
            layout.open(false);
        } else {
            layout.close(false);
        }
    }

    public void openLayout(String id) {
        openStates.put(id, true);
        if (openOnlyOne) {
            closeOthers(id);
        }
        SwipeRevealLayout layout = layouts.get(id);
        if (layout != null) {
            layout.open(true);
        }
    }

    public void closeLayout(String id) {
        openStates.put(id, false);
        SwipeRevealLayout layout = layouts.get(id);
        if (layout != null) {
            layout.close(true);
        }
    }

    private void closeOthers(String id) {
        for (Map.Entry<String, Boolean> entry : new ArrayList<>(openStates.entrySet())) {
            if (!entry.getKey().equals(id) && entry.getValue()) {
                closeLayout(entry.getKey());
            }
        }
    }
}
