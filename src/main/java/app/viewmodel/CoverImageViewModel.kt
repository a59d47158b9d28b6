package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.data.entity.SessionState
import hris.repository.CoverImageRepository

/**
 * state holds no value until something sets it.
 */
class CoverImageViewModel(app: Application) : AndroidViewModel(app) {
    val imageRepository = CoverImageRepository(app)
    val state = MutableLiveData<SessionState>()
}
