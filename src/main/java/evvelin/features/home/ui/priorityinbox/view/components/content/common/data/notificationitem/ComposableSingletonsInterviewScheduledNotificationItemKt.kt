package evvelin.features.home.ui.priorityinbox.view.components.content.common.data.notificationitem

import `in`.d0_2
import app.shimmer.e_2
import f0.z2_2
import evvelin.features.home.ui.priorityinbox.view.components.sampledata.PriorityInboxSampleData
import evvelin.libraries.common.core.ui.theme.dimen.space_20
import evvelin.libraries.common.core.ui.theme.dimen.space_4
import j0.g_2
import u0.h_2

/**
 * Both lambdas are vals of an object, so each is built once on first access and all callers share
 * the same instance.
 */
public object `ComposableSingletons$InterviewScheduledNotificationItemKt` {

    // Sample interview scheduled item, padded horizontally and vertically
    internal val lambda_1: (g_2, Int) -> Unit = d0_2.B(2020458466, false) { composer: g_2, changed: Int ->
        // Nothing changed and the composer may skip: jump to the end of the group
        if ((changed and 0xb) == 2 && composer.D()) {
            composer.f()
        } else {
            val modifier = e_2.P(h_2.a_2.g, space_20, space_4)
            // The callbacks are empty, so taps on this sample have no effect and the content comes
            // only from the sample data.
            InterviewScheduledNotificationItem(
                PriorityInboxSampleData.createPNInterviewScheduled(),
                false, {}, {}, modifier, composer, 3504, 0
            )
        }
    } as (g_2, Int) -> Unit

    // Wraps lambda_1 in a surface with default settings
    internal val lambda_2: (g_2, Int) -> Unit = d0_2.B(1126355870, false) { composer: g_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.D()) {
            // Same skip check as lambda_1; when it holds, neither the surface nor the sample
            // inside it is emitted again.
            composer.f()
        } else {
            z2_2.a(null, null, 0L, 0L, null, 0.0f, lambda_1, composer, 1572864, 63)
        }
    } as (g_2, Int) -> Unit
}
