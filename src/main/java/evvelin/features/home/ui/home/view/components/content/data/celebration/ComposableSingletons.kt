/*
 * Builds preview content for the home screen's celebration widgets. Each nested object holds a
 * pair of composable lambdas, each created once through d0_2.B with a fixed integer key. The first
 * lambda in a pair renders one widget with HomeSampleData models and empty callbacks. The second
 * passes that first lambda into z2_2.a, so lambda_1 must be declared and initialized before
 * lambda_2. Every lambda applies the same guard on its Int argument before rendering anything.
 */
package evvelin.features.home.ui.home.view.components.content.data.celebration

import a6.c_2
import androidx.activity.l_2
import androidx.compose.ui.platform.p0_2
import f0.z2_2
import evvelin.features.home.R
import evvelin.features.home.ui.home.view.components.sampledata.HomeSampleData
import `in`.d0_2
import j0.g_2
import p1.f
import u0.a_2
import u0.h_2
import x.j0_2

/**
 * Groups one nested object per celebration composable; the lambdas are internal vars, so any code
 * in the module can replace them.
 */
object ComposableSingletons {

    object UserItemKt {
        /**
         * Renders UserItem with the sample widget user model and two empty callbacks, passing 440
         * as the final argument.
         */
        internal var lambda_1: Function2<g_2, Int, Unit> =
            d0_2.B(1906051180, false) { composer: g_2, i: Int ->
                if ((i and 11) == 2 && composer.D()) {
                    // Reached only when i masked with 11 equals 2 and composer.D() returns true;
                    // e.g. i = 2 gives 2 and 11 = 2, while i = 3 gives 3 and renders instead.
                    composer.f()
                } else {
                    UserItem(HomeSampleData.createWidgetUserUIModel(),
                        {},
                        {},
                        composer,
                        440
                    )
                }
            } as Function2<g_2, Int, Unit>
        /**
         * Wraps lambda_1 by passing it to z2_2.a with null or zero for the other leading
         * arguments, then 1572864 and 63.
         */
        internal var lambda_2: Function2<g_2, Int, Unit> =
            d0_2.B(-1495290576, false) { composer: g_2, i: Int ->
                if ((i and 11) == 2 && composer.D()) {
                    composer.f()
                } else {
                    z2_2.a(
                        null,
                        null,
                        0,
                        0,
                        null,
                        0f,
                        lambda_1,
                        composer,
                        1572864,
                        63
                    )
                }
            } as Function2<g_2, Int, Unit>
    }

    object CelebrationWidgetHeaderRowKt {
        /**
         * Renders the header row from the sample celebration model with one empty callback and 56
         * as the final argument.
         */
        internal var lambda_1: Function2<g_2, Int, Unit> =
            d0_2.B(188311468, false) { composer: g_2, i: Int ->
                if ((i and 11) == 2 && composer.D()) {
                    composer.f()
                } else {
                    CelebrationWidgetHeaderRow(
                        HomeSampleData.createCelebrationUIModel(),
                        {},
                        composer,
                        56)
                }
            } as Function2<g_2, Int, Unit>
        internal var lambda_2: Function2<g_2, Int, Unit> =
            d0_2.B(1569324656, false) { composer: g_2, i: Int ->
                if ((i and 11) == 2 && composer.D()) {
                    composer.f()
                } else {
                    z2_2.a(
                        null,
                        null,
                        0,
                        0,
                        null,
                        0f,
                        lambda_1,
                        composer,
                        1572864,
                        63)
                }
            } as Function2<g_2, Int, Unit>
    }

    object CelebrationWidgetHeaderItemKt {
        /**
         * Lays out both header items side by side, building the row node by hand on the composer
         * before adding the children.
         */
        internal var lambda_1: Function2<g_2, Int, Unit> =
            d0_2.B(1076694122, false) { composer: g_2, i: Int ->
                if ((i and 11) == 2 && composer.D()) {
                    composer.f()
                } else {
                    // Row layout node holding both header items
                    composer.g(693286680)
                    // The same h_2.a_2.g value is also the first argument of HomeCelebrationWidget
                    // further down.
                    val modifier = h_2.a_2.g
                    val leadImageArray = j0_2.a(x.d_2.b, a_2.a_3.f, composer)
                    composer.g(-1323940314)
                    // These three composer.o reads happen before the node exists and are written
                    // into it by the f0 calls after composer.J().
                    val xRatio = composer.o(p0_2.e_4)
                    val invoke = composer.o(p0_2.k_3)
                    val flex = composer.o(p0_2.o_3)
                    val factory = f.a_2.b_4
                    val fold = n1.o_2.a(modifier)
                    // If composer.L() is not a j0.d_2, eh.a_2.N() runs and a NullPointerException
                    // is thrown, so no row and no items are produced.
                    if (composer.L() !is j0.d_2<*>) {
                        eh.a_2.N()
                        throw NullPointerException()
                    }
                    composer.C()
                    // composer.s() chooses the path: the factory goes to composer.p in one case,
                    // and composer.v() runs in the other.
                    if (composer.s()) {
                        composer.p(factory)
                    } else {
                        composer.v()
                    }
                    composer.J()
                    eh.a_2.f0(composer, leadImageArray, f.a_2.e_4)
                    eh.a_2.f0(composer, xRatio, f.a_2.d_4)
                    eh.a_2.f0(composer, invoke, f.a_2.f_2)
                    // fold is built from the modifier and receives the c_2.f result, after all
                    // three values have been set.
                    fold.invoke(c_2.f(composer, flex, f.a_2.g, composer), composer, 0)
                    composer.g(2058660585)
                    composer.g(-678309503)
                    // Birthdays item with true as its third argument; the anniversaries item below
                    // passes false, so only the first is flagged.
                    CelebrationWidgetHeaderItem(
                        R.string.birthdays,
                        R.drawable.ic_home_birthday,
                        true,
                        {},
                        composer,
                        3456
                    )
                    CelebrationWidgetHeaderItem(
                        R.string.anniversaries,
                        R.drawable.ic_home_work_anniversaries,
                        false,
                        {},
                        composer,
                        3456
                    )
                    // Runs only after both items, ending the sequence started by the composer.g
                    // calls above.
                    l_2.d(composer)
                }
            } as Function2<g_2, Int, Unit>
        internal var lambda_2: Function2<g_2, Int, Unit> =
            d0_2.B(1085473326, false) { composer: g_2, i: Int ->
                if ((i and 11) == 2 && composer.D()) {
                    composer.f()
                } else {
                    z2_2.a(
                        null,
                        null,
                        0,
                        0,
                        null,
                        0f,
                        lambda_1,
                        composer,
                        1572864,
                        63)
                }
            } as Function2<g_2, Int, Unit>
    }

    object HomeCelebrationWidgetKt {
        /**
         * Renders the full widget with the sample celebration model, four empty callbacks and
         * 224710 as the final argument.
         */
        internal var lambda_1: Function2<g_2, Int, Unit> =
            d0_2.B(1075965736, false) { composer: g_2, i: Int ->
                if ((i and 11) == 2 && composer.D()) {
                    composer.f()
                } else {
                    HomeCelebrationWidget(
                        h_2.a_2.g,
                        HomeSampleData.createCelebrationUIModel(),
                        {},
                        {},
                        {},
                        {},
                        composer,
                        224710
                    )
                }
            } as Function2<g_2, Int, Unit>
        /**
         * Same wrapping as the other lambda_2 fields, here around this object's lambda_1.
         */
        internal var lambda_2: Function2<g_2, Int, Unit> =
            d0_2.B(1740073708, false) { composer: g_2, i: Int ->
                if ((i and 11) == 2 && composer.D()) {
                    composer.f()
                } else {
                    z2_2.a(
                        null, null, 0, 0, null, 0f, lambda_1,
                        composer, 1572864, 63)
                }
            } as Function2<g_2, Int, Unit>
    }
}
