/*
 * Adapts the MediaPlayer completion callback to static handlers on the $playRecording$1 and
 * $startPlayingAudio$1 classes, passing the stored view model and the finished player.
 */
package evvelin.features.hris.ui.namepronunciation.viewmodel;

import android.media.MediaPlayer;

// Forwards playback completion to the recording or the audio handler, chosen by listenerType.
public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
  public final int listenerType;

  public final EmployeeNamePronunciationViewModel viewModel;

  public PlaybackCompletionListener(EmployeeNamePronunciationViewModel viewModel, int listenerType) {
    this.listenerType = listenerType;
    this.viewModel = viewModel;
  }

  @Override
  public final void onCompletion(MediaPlayer mediaPlayer) {
    switch (listenerType) {
      // Only type 0 reaches the recording handler; any other listenerType value selects audio
      // playback handling in the default branch.
      case 0:
        EmployeeNamePronunciationViewModel$playRecording$1.onRecordingPlaybackCompleted(viewModel, mediaPlayer);
        return;
      default:
        EmployeeNamePronunciationViewModel$startPlayingAudio$1.onAudioPlaybackCompleted(viewModel, mediaPlayer);
        return;
    }
  }
}
