/*
 * Records, plays back, uploads, downloads and deletes a user's spoken name clip, and drives a
 * bottom sheet and a separate play button through three state streams. At start the sheet either
 * previews an already downloaded clip or offers recording. A recording is written to a per-user
 * file, measured through the player and shown as a draft, and applying it uploads the file,
 * refetches the user and copies the file to the download path. One MediaPlayer and one
 * MediaRecorder are shared by every path, with isMediaPlayerPrepared, isNewRecord and duration
 * tracking what the player holds. Every state change goes through a setter that stores the value
 * before posting it, and audio focus is requested on each start and abandoned on each stop or
 * completion.
 */
package evvelin.features.hris.ui.namepronunciation.viewmodel

import android.app.Application
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.net.Uri
import android.os.Build

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import evvelin.features.hris.data.NamePronunciationBottomSheetParam
import evvelin.features.hris.domain.usecase.DeleteAudioUseCase
import evvelin.features.hris.domain.usecase.NamePronunciationUseCase
import evvelin.libraries.common.business.data.model.common.User
import evvelin.libraries.common.business.domain.core.Result
import evvelin.libraries.common.business.domain.usecase.user.GetCurrentUserUseCase
import evvelin.libraries.common.business.domain.usecase.user.GetCurrentUserUseCaseParam
import evvelin.libraries.common.core.ui.base.viewmodel.EvveLinBaseViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.nio.channels.Channels

/**
 * Shortest recording accepted, in milliseconds, compared with the player's duration in
 * stopRecording: 850 ms is rejected, 1000 ms is kept.
 */
private const val DURATION_SEC_START_RANGE = 1000
/**
 * Both file kinds share this suffix, matching the MPEG_4 output format set in startRecording.
 */
private const val EXTENSION = ".mp4"
/**
 * Passed to setMaxDuration in milliseconds; after 10 s the recorder's info listener calls
 * stopRecording.
 */
private const val MAX_RECORD_DURATION = 10000
/**
 * With userId "42" the recording path is filesDir/Recording_42.mp4, so each new recording for a
 * user overwrites the previous one.
 */
private const val FILE_NAME_RECORD = "Recording_"
private const val FILE_NAME_DOWNLOAD = "DownloadedAudio_"
/**
 * Milliseconds the recording error stays on screen before showErrorRecordingUi falls back to
 * RecordUI.
 */
private const val SHOW_ERROR_UI_DURATION = 3000L

open class EmployeeNamePronunciationViewModel(
    val app: Application,
    private val deleteAudioUseCase: DeleteAudioUseCase,
    private val getNamePronunciationUseCase: NamePronunciationUseCase,
    stateHandle: SavedStateHandle,
    private val getCurrentUserUseCase: GetCurrentUserUseCase
) : EvveLinBaseViewModel() {
    /**
     * Durations carried here are milliseconds read from the player. DraftUI is a fresh recording,
     * PreviewUI an existing clip, and showApply receives isNewRecord.
     */
    sealed class UIState {
        object RecordUI : UIState()
        object RecordingUI : UIState()
        object ErrorRecordingUI : UIState()
        data class DraftUI(val duration: Long) : UIState()
        data class PlayingDraftUI(val duration: Long, val showApply: Boolean) : UIState()
        data class PreviewUI(val duration: Long) : UIState()
    }

    /**
     * ErrorState is also posted for local playback failures, not only for failed network calls.
     */
    sealed class ApiLoadingState {
        object LoadingState : ApiLoadingState()
        object ErrorState : ApiLoadingState()
        data class ApplySuccessState(val user: User) : ApiLoadingState()
        data class DeleteSuccessState(val user: User) : ApiLoadingState()
    }

    /**
     * State of the play button for a user's saved clip, kept apart from the recording sheet's
     * UIState.
     */
    sealed class AudioPlayingUIState {
        object RecordNotAvailable : AudioPlayingUIState()
        object PlayState : AudioPlayingUIState()
        object PlayingState : AudioPlayingUIState()
    }

    /**
     * startPlayingAudio resets this same player, so a clip loaded for draft playback does not
     * survive a call to it.
     */
    private val mediaPlayer: MediaPlayer = MediaPlayer()
    /**
     * The Context constructor is used from API 31; older levels only have the no-argument one.
     */
    private val mediaRecorder: MediaRecorder = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
        MediaRecorder()
    } else {
        MediaRecorder(app)
    }
    /**
     * Set once the record UI is shown. It decides whether finished playback returns to DraftUI or
     * PreviewUI and stops playRecording from loading the downloaded file.
     */
    var isNewRecord: Boolean = false
    /**
     * Milliseconds of the clip currently loaded, set in loadInitialUI and stopRecording and reused
     * by every state that shows a duration.
     */
    var duration : Long = 0L
    /**
     * When true, playRecording starts without setting a data source. It is cleared wherever the
     * player is reset, so the next play reloads the file.
     */
    var isMediaPlayerPrepared = false
    /**
     * Its namePronunciation is cleared by makeArgsNull after a replace, which makes playRecording
     * use the recording file instead.
     */
    var args: NamePronunciationBottomSheetParam? = NamePronunciationBottomSheetParam.fromSavedStateHandle(stateHandle)
    /**
     * Set by a kept recording or by pressing replace; read through isNeedToShowExitPopup.
     */
    private var isRecordedOrReplacedAtLeastOnce = false
    private val audioManager = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    // An AudioFocusRequest on API 26+, a plain focus change listener below that
    private val audioFocus by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).apply {
                setAudioAttributes(
                    AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build()
                )
                // Permanent and transient loss stop playback; every other focus change, ducking
                // included, is ignored there.
                setOnAudioFocusChangeListener {
                        stopPlayingOnAudioFocusLoss(it)
                }
            }.build()
        } else {
            AudioManager.OnAudioFocusChangeListener {
               stopPlayingOnAudioFocusLoss(it)
            }
        }
    }

    /**
     * Setters post with postValue, so they can be called from the IO coroutines used below.
     */
    val uiStateLiveData = MutableLiveData<UIState>()
    val apiLoadingLiveData = MutableLiveData<ApiLoadingState>()
    val audioPlayingUIStateLiveData = MutableLiveData<AudioPlayingUIState>()
    var isDownloadedLiveData = MutableLiveData<Boolean>()

    /**
     * These mirrors change at once, while posted LiveData values arrive later; stopPlaying,
     * stopRecording and showErrorRecordingUi read these.
     */
    private var uiStateViewData: UIState? = null
    private var apiLoadingViewData: ApiLoadingState? = null
    private var audioPlayingViewState: AudioPlayingUIState? = null
    private var isDownloadedViewData: Boolean? = null

    val audioState get() = audioPlayingViewState

    val isNeedToShowExitPopup get() = isRecordedOrReplacedAtLeastOnce


    init {
        loadInitialUI()
    }

    /**
     * Download id 7 gives filesDir/DownloadedAudio_7.mp4; downloadAudio and
     * uploadEmployeeNamePronunciation both write here.
     */
    fun getOutputFormatFileForDownload(downloadID: Long) =
        "${app.filesDir.path}/$FILE_NAME_DOWNLOAD$downloadID$EXTENSION"

    fun getOutputFormatFileForRecord(userId: String?) =
        "${app.filesDir.path}/$FILE_NAME_RECORD$userId$EXTENSION"

    /**
     * Runs on IO because prepare() blocks. With null args nothing is posted. An existing clip must
     * already be downloaded: a missing file throws and posts ErrorState, and a negative duration
     * is treated the same way.
     */
    private fun loadInitialUI(){
        viewModelScope.launch(Dispatchers.IO) {
            try {
                args?.let {
                    val namePronunciation = it.namePronunciation
                    if (namePronunciation != null) {
                        mediaPlayer.setDataSource(getOutputFormatFileForDownload(namePronunciation.id))
                        mediaPlayer.prepare()
                        isMediaPlayerPrepared = true
                        duration = mediaPlayer.duration.toLong()
                        if(mediaPlayer.duration < 0){
                            setApiLoadingViewData(ApiLoadingState.ErrorState)
                        }else {
                            setUiStateViewData(UIState.PreviewUI(duration))
                        }
                    } else {
                        loadRecordUI()
                    }
                }
            } catch (e: Exception) {
                setApiLoadingViewData(ApiLoadingState.ErrorState)
            }
        }
    }

    private fun loadRecordUI(){
        setUiStateViewData(UIState.RecordUI)
        isNewRecord = true
    }

    /**
     * The lazy object is cast to the type that audioFocus built for this API level, and
     * abandonAudioFocus must pass that same instance.
     */
    fun requestAudioFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioManager.requestAudioFocus(
                audioFocus as AudioFocusRequest
            )
        } else {
            @Suppress("deprecation")
            audioManager.requestAudioFocus(
                audioFocus as AudioManager.OnAudioFocusChangeListener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN
            )
        }
    }

    private fun abandonAudioFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioManager.abandonAudioFocusRequest(audioFocus as AudioFocusRequest)
        } else {
            @Suppress("deprecation")
            audioManager.abandonAudioFocus(audioFocus as AudioManager.OnAudioFocusChangeListener)
        }
    }

    /**
     * A null value is stored but nothing is posted, so observers keep the last state.
     */
    private fun setApiLoadingViewData(value: ApiLoadingState?) {
        apiLoadingViewData = value
        apiLoadingViewData?.run { apiLoadingLiveData.postValue(this) }
    }

    fun setAudioPlayingViewState(value: AudioPlayingUIState?) {
        audioPlayingViewState = value
        audioPlayingViewState?.run { audioPlayingUIStateLiveData.postValue(this) }
    }

    fun setDownloadedViewData(value: Boolean?) {
        isDownloadedViewData = value
        isDownloadedViewData?.run { isDownloadedLiveData.postValue(this) }
    }

    fun setUiStateViewData(value: UIState?) {
        uiStateViewData = value
        uiStateViewData?.run { uiStateLiveData.postValue(this) }
    }

    /**
     * The rejected recording file is deleted. After three seconds the sheet returns to RecordUI
     * only if nothing else changed the state meanwhile, such as a new recording.
     */
    private fun showErrorRecordingUi(){
        setUiStateViewData(UIState.ErrorRecordingUI)
        deleteFile()
        viewModelScope.launch {
            delay(SHOW_ERROR_UI_DURATION)
            if(uiStateViewData is UIState.ErrorRecordingUI){
                setUiStateViewData(UIState.RecordUI)
            }
        }
    }

    /**
     * stopPlaying acts only during draft playback, and stopPlayingAudio is called only while a
     * saved clip is playing, so whichever player use is active gets stopped.
     */
    private fun stopPlayingOnAudioFocusLoss(focusChange: Int) {
        when (focusChange) {
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                stopPlaying()
                if (audioPlayingViewState is AudioPlayingUIState.PlayingState) stopPlayingAudio()
            }
            AudioManager.AUDIOFOCUS_LOSS -> {
                stopPlaying()
                if (audioPlayingViewState is AudioPlayingUIState.PlayingState) stopPlayingAudio()
            }
        }
    }

    /**
     * Replace: stops draft playback, deletes the local recording, shows the record UI and drops
     * the existing pronunciation so later playback reads the new recording file.
     */
    fun onRightButtonClicked() {
        isRecordedOrReplacedAtLeastOnce = true
        stopPlaying()
        deleteFile()
        loadRecordUI()
        makeArgsNull()
    }

    private fun makeArgsNull(){
        args?.namePronunciation = null
    }

    /**
     * If the player is not prepared, it loads the recording file when there is no existing clip,
     * or the downloaded file for an existing clip. It then starts playback, takes focus and shows
     * PlayingDraftUI; any exception posts ErrorState.
     */
    fun playRecording() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                args?.let { safeArgs ->
                    val userId = safeArgs.userId
                    val namePronunciation = safeArgs.namePronunciation
                    if (!isMediaPlayerPrepared) {
                        if (namePronunciation == null) {
                            mediaPlayer.setDataSource(getOutputFormatFileForRecord(userId))
                            mediaPlayer.prepare()
                        } else if (!isNewRecord) {
                            mediaPlayer.setDataSource(
                                getOutputFormatFileForDownload(
                                    namePronunciation.id
                                )
                            )
                            mediaPlayer.prepare()
                        }
                    }
                    mediaPlayer.start()
                    requestAudioFocus()
                    setUiStateViewData(UIState.PlayingDraftUI(duration, isNewRecord))
                    // Completion resets the player, which is why the prepared flag is cleared
                    // before going back to the draft or preview state.
                    mediaPlayer.setOnCompletionListener {
                        isMediaPlayerPrepared = false
                        it.stop()
                        it.reset()
                        abandonAudioFocus()
                        setUiStateViewData(
                            if (isNewRecord)
                                UIState.DraftUI(duration)
                            else
                                UIState.PreviewUI(
                                    duration
                                )
                        )
                    }
                }
            }
            catch (e: Exception) {
                setApiLoadingViewData(ApiLoadingState.ErrorState)
            }
        }
    }

    /**
     * Does not overwrite PlayingState, so a clip still playing keeps its playing button.
     */
    fun setInitialStateForPlayingAudio(){
        if (audioPlayingViewState !is AudioPlayingUIState.PlayingState) {
            setAudioPlayingViewState(AudioPlayingUIState.PlayState)
        }
    }

    fun setRecordNotAvailableState(){
        setAudioPlayingViewState(AudioPlayingUIState.RecordNotAvailable)
    }

    /**
     * PlayingState is posted before loading so the button changes at once. The clip is read from
     * the download path for the user's id, so downloadAudio must have stored it; on failure the
     * button returns to PlayState and ErrorState is posted.
     */
    fun startPlayingAudio(user: User) {
        viewModelScope.launch(Dispatchers.IO) {
            setAudioPlayingViewState(AudioPlayingUIState.PlayingState)
            try {
                mediaPlayer.reset()
                mediaPlayer.setDataSource(
                    getOutputFormatFileForDownload(
                        user.namePronunciation.id
                    )
                )
                mediaPlayer.prepare()
                mediaPlayer.start()
                requestAudioFocus()
                mediaPlayer.setOnCompletionListener {
                    setAudioPlayingViewState(AudioPlayingUIState.PlayState)
                    mediaPlayer.stop()
                    mediaPlayer.reset()
                    abandonAudioFocus()
                }
            } catch (e: Exception) {
                setAudioPlayingViewState(AudioPlayingUIState.PlayState)
                setApiLoadingViewData(ApiLoadingState.ErrorState)
            }
        }
    }

    /**
     * Stopping and resetting happen on IO, then the button returns to PlayState and focus is
     * released.
     */
    fun stopPlayingAudio() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                mediaPlayer.also {
                    it.stop()
                    it.reset()
                }
                setAudioPlayingViewState(AudioPlayingUIState.PlayState)
                abandonAudioFocus()
            }
        }
    }

    /**
     * reset() lets the shared recorder be set up again. Source, format and encoder are set before
     * prepare() and start(), and nothing happens when args is null.
     */
    fun startRecording() {
        args?.let {
            mediaRecorder.run {
                reset()
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setMaxDuration(MAX_RECORD_DURATION)
                setOutputFile(getOutputFormatFileForRecord(it.userId))
                prepare()
                start()
                // Only the maximum-duration event is handled; stopRecording then ends the
                // recording exactly as a manual stop would.
                setOnInfoListener { mr, what, extra ->
                    if(what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED){
                        stopRecording()
                    }
                }
            }
            setUiStateViewData(UIState.RecordingUI)
        }
    }

    /**
     * Does nothing unless draft playback is showing. Otherwise it stops and resets the player,
     * clears the prepared flag, releases focus and restores DraftUI or PreviewUI with the stored
     * duration.
     */
    fun stopPlaying() {
        if (uiStateViewData is UIState.PlayingDraftUI){
            isMediaPlayerPrepared = false
            mediaPlayer.stop()
            mediaPlayer.reset()
            abandonAudioFocus()
            setUiStateViewData(
                if (isNewRecord)
                    UIState.DraftUI(duration)
                else
                    UIState.PreviewUI(
                        duration
                    )
            )
        }
    }

    /**
     * Acts only in RecordingUI, so a manual stop and the max-duration listener cannot both process
     * the same recording. The file is loaded into the player to measure it and stays prepared:
     * 4200 ms gives DraftUI(4200), while 850 ms or any exception shows the error UI.
     */
    fun stopRecording() {
        args?.let {
            if(uiStateViewData is UIState.RecordingUI) {
                try {
                    mediaRecorder.stop()
                    mediaPlayer.reset()
                    mediaPlayer.setDataSource(getOutputFormatFileForRecord(it.userId))
                    mediaPlayer.prepare()
                    val duration = mediaPlayer.duration
                    // Recordings shorter than one second are rejected
                    if (duration < DURATION_SEC_START_RANGE) {
                        showErrorRecordingUi()
                    } else {
                        isMediaPlayerPrepared = true
                        this.duration = duration.toLong()
                        isRecordedOrReplacedAtLeastOnce = true
                        setUiStateViewData(
                            UIState.DraftUI(this.duration)
                        )
                    }
                } catch (e: Exception) {
                    showErrorRecordingUi()
                }
            }
        }
    }

    /**
     * Only an existing clip can be deleted; it is sent with destroy = true, and on success the
     * user is fetched again from remote so the caller gets the updated user.
     */
    fun deleteAudio() {
        args?.namePronunciation?.let {
            viewModelScope.launch {
                setApiLoadingViewData(ApiLoadingState.LoadingState)
                val resultForDeleteAudio = deleteAudioUseCase(it.copy(destroy = true))
                if (resultForDeleteAudio is Result.Success) {
                    val resultForCurrentUser = getCurrentUserUseCase(
                        GetCurrentUserUseCaseParam(isFetchFromRemote = true)
                    )
                    setApiLoadingViewData(
                        if (resultForCurrentUser is Result.Success) {
                            ApiLoadingState.DeleteSuccessState(resultForCurrentUser.data)
                        } else {
                            ApiLoadingState.ErrorState
                        }
                    )
                } else {
                    setApiLoadingViewData(ApiLoadingState.ErrorState)
                }
            }
        }
    }

    /**
     * Stops draft playback, uploads the recording as a file Uri and, after a successful upload,
     * fetches the user from remote to get the new clip id.
     */
    fun uploadEmployeeNamePronunciation() {
        args?.run {
            stopPlaying()
            viewModelScope.launch {
                setApiLoadingViewData(ApiLoadingState.LoadingState)
                val uri = Uri.fromFile(File(getOutputFormatFileForRecord(userId)))
                val addResult = getNamePronunciationUseCase(uri)
                if (addResult is Result.Success) {
                    val resultForCurrentUser = getCurrentUserUseCase(
                        GetCurrentUserUseCaseParam(isFetchFromRemote = true)
                    )
                    setApiLoadingViewData(
                        if (resultForCurrentUser is Result.Success) {
                            val user = resultForCurrentUser.data
                            // Keep the uploaded recording locally as the downloaded audio
                            user.namePronunciation?.run {
                                // Copying the recording to the download path for the new id lets
                                // later playback find it, and downloadAudio skips the network when
                                // that file exists.
                                val fileFrom = getOutputFormatFileForRecord(userId)
                                val fileTo = getOutputFormatFileForDownload(id)
                                val inputFile = File(fileFrom)
                                val outputFile = File(fileTo)
                                if (outputFile.exists()) outputFile.delete()

                                if(inputFile.exists()) inputFile.copyTo(outputFile, true)
                                else throw NoSuchFileException(inputFile)

                            }
                            ApiLoadingState.ApplySuccessState(user)
                        } else {
                            ApiLoadingState.ErrorState
                        }
                    )
                } else {
                    setApiLoadingViewData(ApiLoadingState.ErrorState)
                }
            }
        }
    }

    /**
     * With the default of 2, a first failure deletes the partial file and retries with 1, a second
     * retries with 0, and that call posts false. An existing file skips the network and posts
     * true.
     */
    fun downloadAudio(user: User,retryCount: Int = 2) {
        if (retryCount > 0) {
            viewModelScope.launch(Dispatchers.IO) {
                try {

                    val downloadUrl = user.namePronunciation.expiringUrls.original
                    val file = File(getOutputFormatFileForDownload(user.namePronunciation.id))

                    if (!file.exists()) {
                        // Reads the URL stream to its end into the file, and the use blocks close
                        // the stream, channel and file on success or failure.
                        URL(downloadUrl).openStream().use { input ->
                            Channels.newChannel(input).use { rbc ->
                                FileOutputStream(file).use { fos ->
                                    fos.channel.transferFrom(rbc, 0, Long.MAX_VALUE)
                                }
                            }
                        }
                    }
                    setDownloadedViewData(true)
                } catch (e: Exception) {
                    File(getOutputFormatFileForDownload(user.namePronunciation.id)).delete()
                    downloadAudio(user, retryCount - 1)
                }
            }
        }else{
            setDownloadedViewData(false)
        }
    }

    /**
     * Removes only the per-user recording; downloaded clips stay on disk.
     */
    fun deleteFile(){
        args?.let {
            val file = File(getOutputFormatFileForRecord(it.userId))
            if (file.exists()) {
                file.delete()
            }
        }
    }

    /**
     * Deletes any leftover recording, releases focus and then releases both media objects, after
     * which neither can be used again.
     */
    override fun onCleared() {
        super.onCleared()
        deleteFile()
        abandonAudioFocus()
        mediaPlayer.release()
        mediaRecorder.release()
    }
}
