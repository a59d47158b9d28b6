package evvelin.features.hris.ui.namepronunciation.viewmodel

/**
 * MAX_RECORD_DURATION is ten times this value.
 */
private const val DURATION_SEC_START_RANGE = 1000
private const val EXTENSION = ".mp4"
private const val MAX_RECORD_DURATION = 10000
private const val FILE_NAME_RECORD = "Recording_"
private const val FILE_NAME_DOWNLOAD = "DownloadedAudio_"
private const val SHOW_ERROR_UI_DURATION = 3000L
