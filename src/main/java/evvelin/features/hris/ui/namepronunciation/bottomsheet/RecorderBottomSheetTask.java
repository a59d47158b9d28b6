package evvelin.features.hris.ui.namepronunciation.bottomsheet;

import popup.PopupStateHolder;

import kotlin.jvm.internal.Ref.BooleanRef;

/**
 * kind 0 expects a BooleanRef target and clears it. Any other kind expects a PopupStateHolder and
 * marks it not busy. A wrong target type fails only when run() is called, not at construction.
 */
public final class RecorderBottomSheetTask implements Runnable {
    // Selects what the task does with its target
    public final int kind;
    public final Object target;

    public RecorderBottomSheetTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                RecorderBottomSheet$setUpOnDragListener$1$1.clearFlag((BooleanRef) this.target);
                break;
            default:
                ((PopupStateHolder) this.target).busy = false;
                break;
        }
    }
}
