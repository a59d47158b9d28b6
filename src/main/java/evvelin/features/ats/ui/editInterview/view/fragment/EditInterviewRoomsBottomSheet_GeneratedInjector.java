/*
 * Declares the method Hilt calls to inject dependencies into EditInterviewRoomsBottomSheet.
 */
package evvelin.features.ats.ui.editInterview.view.fragment;

public interface EditInterviewRoomsBottomSheet_GeneratedInjector {
  void injectEditInterviewRoomsBottomSheet(EditInterviewRoomsBottomSheet editInterviewRoomsBottomSheet);
}
