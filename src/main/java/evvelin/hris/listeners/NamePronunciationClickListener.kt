/*
 * Routes a click on a name-pronunciation control by mode: 0 downloads the user's audio, 1 toggles
 * playback from the view model's audio state, and 2 or any other value checks the audio permission
 * and records.
 */
package evvelin.hris.listeners

import android.view.View
import com.ralrolor.evvelin.hris.fragment.EmployeeEditBasicFragment
import evvelin.features.hris.ui.namepronunciation.viewmodel.EmployeeNamePronunciationViewModel
import evvelin.libraries.common.business.data.model.common.User

class NamePronunciationClickListener(
    private val basicFragment: EmployeeEditBasicFragment,
    private val user: User,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                basicFragment.viewModel.downloadAudio(user)
            }
            1 -> {
                // Playback starts only from PlayState and only when the user has a pronunciation;
                // PlayingState stops it, and every other state makes the click do nothing.
                when (basicFragment.viewModel.audioState) {
                    is EmployeeNamePronunciationViewModel.AudioPlayingUIState.PlayState -> {
                        if (user.namePronunciation != null) {
                            basicFragment.viewModel.startPlayingAudio(user)
                        }
                    }
                    is EmployeeNamePronunciationViewModel.AudioPlayingUIState.PlayingState -> {
                        basicFragment.viewModel.stopPlayingAudio()
                    }
                    else -> {}
                }
            }
            2 -> {
                basicFragment.checkAudioPermissionAndRecord(user)
            }
            else -> {
                basicFragment.checkAudioPermissionAndRecord(user)
            }
        }
    }
}
