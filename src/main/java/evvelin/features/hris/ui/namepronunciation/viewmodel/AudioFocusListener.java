/*
 * Adapts the platform audio focus callback to static handlers on
 * EmployeeNamePronunciationViewModel$audioFocus$2, passing along the view model this listener was
 * built with.
 */
package evvelin.features.hris.ui.namepronunciation.viewmodel;

import android.media.AudioManager;

// Forwards focus changes to one of two handlers, chosen by listenerType.
public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
  public final int listenerType;

  public final EmployeeNamePronunciationViewModel viewModel;

  public AudioFocusListener(EmployeeNamePronunciationViewModel viewModel, int listenerType) {
    this.listenerType = listenerType;
    this.viewModel = viewModel;
  }

  @Override
  public final void onAudioFocusChange(int focusChange) {
    switch (listenerType) {
      // Type 0 routes to the Api26 handler; every other value, including negatives, falls to the
      // default branch below.
      case 0:
        EmployeeNamePronunciationViewModel$audioFocus$2.onAudioFocusChangedApi26(viewModel, focusChange);
        return;
      default:
        EmployeeNamePronunciationViewModel$audioFocus$2.onAudioFocusChangedLegacy(viewModel, focusChange);
        return;
    }
  }
}
