/*
 * Response body holding celebration entries and their Meta, as WidgetDataResponse.
 */
package evvelin.features.home.data.model

import evvelin.libraries.common.business.data.model.common.Meta

data class CelebrationWidgetDataResponse(
    val homepageWidgetData: List<CelebrationWidgetData>,
    val meta: Meta
) : WidgetDataResponse
