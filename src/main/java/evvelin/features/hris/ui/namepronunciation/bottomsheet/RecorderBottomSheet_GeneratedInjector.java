/*
 * Declares the single injection call that Hilt_RecorderBottomSheet.inject makes on the fragment's
 * component.
 */
package evvelin.features.hris.ui.namepronunciation.bottomsheet;

public interface RecorderBottomSheet_GeneratedInjector {
  void injectRecorderBottomSheet(RecorderBottomSheet recorderBottomSheet);
}
