/*
 * Declares the single method through which a MultiUserSelectBottomSheet is handed its
 * dependencies.
 */
package evvelin.libraries.common.ui.view.fragments.multiuserselect;

public interface MultiUserSelectBottomSheet_GeneratedInjector {
    void injectMultiUserSelectBottomSheet(MultiUserSelectBottomSheet multiUserSelectBottomSheet);
}
