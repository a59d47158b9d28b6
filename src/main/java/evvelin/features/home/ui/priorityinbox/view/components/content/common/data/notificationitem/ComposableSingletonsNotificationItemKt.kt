package evvelin.features.home.ui.priorityinbox.view.components.content.common.data.notificationitem

import `in`.d0_2
import app.shimmer.e_2
import eh.a_2
import f0.z2_2
import evvelin.features.home.R
import evvelin.libraries.common.core.ui.theme.dimen.space_20
import evvelin.libraries.common.core.ui.theme.dimen.space_4
import j0.g_2
import u0.h_2

/**
 * Both lambdas are object vals, built once on first access and shared by every caller.
 */
public object `ComposableSingletons$NotificationItemKt` {

    // Sample interview item with an action button, padded horizontally and vertically
    internal val lambda_1: (g_2, Int) -> Unit = d0_2.B(-1767110, false) { composer: g_2, changed: Int ->
        // Nothing changed and the composer may skip: jump to the end of the group
        if ((changed and 0xb) == 2 && composer.D()) {
            composer.f()
        } else {
            val modifier = e_2.P(h_2.a_2.g, space_20, space_4)
            // Unlike the other samples, this one passes literal text and a drawable instead of
            // sample data, so the shown strings are changed here.
            NotificationItem(
                a_2.X(R.drawable.ic_home_notification_interview_scheduled, composer),
                "Interview", "Alex Morgan", "Android Developer \u2022 Technical Round",
                "4:00 PM \u2022 30 min", "Join Now", false, {}, {}, modifier, true,
                composer, 115043768, 6, 0
            )
        }
    } as (g_2, Int) -> Unit

    // Wraps lambda_1 in a surface with default settings
    internal val lambda_2: (g_2, Int) -> Unit = d0_2.B(-140031242, false) { composer: g_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.D()) {
            // Uses the same skip check as lambda_1, leaving the surface and nested item untouched
            // when nothing changed.
            composer.f()
        } else {
            z2_2.a(null, null, 0L, 0L, null, 0.0f, lambda_1, composer, 1572864, 63)
        }
    } as (g_2, Int) -> Unit
}
