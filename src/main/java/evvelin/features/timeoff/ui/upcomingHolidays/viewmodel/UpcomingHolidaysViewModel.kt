/*
 * Holds the state of the upcoming holidays screen. When the view model is created, it reads its
 * arguments from the SavedStateHandle, starts a remote fetch of the leave policy and may send a
 * view event to analytics. Each fetch runs in viewModelScope and turns the use case Result into
 * one HolidaysListData value, posted to holidaysListLiveData for the screen to observe. The screen
 * can call reload() to fetch from remote again.
 */
package evvelin.features.timeoff.ui.upcomingHolidays.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import evvelin.features.timeoff.domain.usecase.GetLeavePolicyUseCase
import evvelin.features.timeoff.domain.usecase.GetLeavePolicyUseCaseParam
import evvelin.features.timeoff.ui.common.analytics.TimeOffAnalyticsEvents
import evvelin.features.timeoff.ui.common.utils.TimeOffUtils
import evvelin.features.timeoff.ui.upcomingHolidays.helper.UpcomingHolidaysHelper
import evvelin.features.timeoff.ui.upcomingHolidays.model.HolidaysCalendar
import evvelin.features.timeoff.ui.upcomingHolidays.model.TimeOffUpcomingHolidaysArgs
import evvelin.libraries.analytics.core.Analytics
import evvelin.libraries.common.business.domain.core.Result
import evvelin.libraries.common.core.ui.base.viewmodel.EvveLinBaseViewModel
import kotlinx.coroutines.launch
import java.util.ArrayList

class UpcomingHolidaysViewModel(
    private val getLeavePolicyUseCase: GetLeavePolicyUseCase,
    private val stateHandle: SavedStateHandle,
    private val analytics: Analytics,
) : EvveLinBaseViewModel() {

    /**
     * This is declared above the init block, so it is already set when init calls
     * getUpcomingHolidaysList. If it were moved below init, the fetch would read args before it
     * was assigned.
     */
    val args = TimeOffUpcomingHolidaysArgs.fromSavedStateHandle(stateHandle)

    /**
     * The value is always either Error or Data. postValue is used because it can be called from
     * any thread.
     */
    val holidaysListLiveData = MutableLiveData<HolidaysListData>()

    init {
        getUpcomingHolidaysList(isFetchFromRemote = true)
        // TimeOffUtils decides, based on args.source, whether the tracking lambda runs.
        TimeOffUtils.trackIfSourceIsHome(args.source) {
            analytics.track(TimeOffAnalyticsEvents.holidayCalendarViewedEvent)
        }
    }

    /**
     * Error carries no detail, so a failed fetch, null leave types and a null grouped list all
     * look the same to the screen.
     */
    sealed class HolidaysListData {
        object Error : HolidaysListData()
        data class Data(val holidaysListByYear: ArrayList<HolidaysCalendar>) : HolidaysListData()
    }

    /**
     * The default is false, so a bare call passes isFetchFromRemote = false to the use case. Only
     * init and reload() pass true.
     */
    fun getUpcomingHolidaysList(isFetchFromRemote: Boolean = false) {
        viewModelScope.launch {
            val getParams =
                GetLeavePolicyUseCaseParam(
                    isFetchFromRemote,
                    args.leavePolicyId
                )
            val result = getLeavePolicyUseCase.invoke(
                getParams
            )
            when (result) {
                is Result.Success -> {
                    result.data.let {
                        // Without leave types there is no holiday list to show
                        if (it.leaveTypes == null) {
                            holidaysListLiveData.postValue(HolidaysListData.Error)
                        } else {
                            val holidaysListByYear =
                                UpcomingHolidaysHelper.getHolidayListByYear(it)
                            // The helper can return null. In that case the elvis branch posts
                            // Error instead of leaving the screen without a value.
                            holidaysListByYear?.let {
                                val listData = HolidaysListData.Data(holidaysListByYear)
                                holidaysListLiveData.postValue(listData)
                            } ?: holidaysListLiveData.postValue(HolidaysListData.Error)
                        }
                    }
                }

                is Result.Error -> {
                    holidaysListLiveData.postValue(HolidaysListData.Error)
                }
            }
        }
    }

    fun reload() {
        getUpcomingHolidaysList(isFetchFromRemote = true)
    }
}
