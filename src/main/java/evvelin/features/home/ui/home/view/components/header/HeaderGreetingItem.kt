package evvelin.features.home.ui.home.view.components.header

import app.shimmer.OnboardingResources
import android.content.Context
import androidx.activity.ComposeGroups
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.runtime.internal.ComposableLambdaImpl
import eh.ShimmerBrushFactory
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.SizeKt
import evvelin.features.home.ui.home.view.components.header.state.HomeHeaderState
import evvelin.features.home.ui.home.view.components.header.util.HomeHeaderItemHelper
import evvelin.features.home.ui.home.view.components.util.HomeUIConstants
import evvelin.libraries.common.core.ui.theme.EvvelinTheme
import evvelin.libraries.common.core.ui.theme.colors.getInkMediumEmphasis
import evvelin.libraries.common.core.ui.theme.dimen.space_4
import `in`.AdvancedFilterHelper
import java.util.Objects
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.material.TextKt
import androidx.compose.ui.node.ComposeUiNode
import resource.ResourceUtils
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
/**
 * Greeting for firstName above displayDate, in a full-width column faded by state.greetingAlpha
 * and moved down by state.greetingOffset. Defaults bits 1, 2, 4 and 8 stand for state, firstName,
 * displayDate and modifier.
 */
fun HeaderGreetingItem(
    state: HomeHeaderState,
    firstName: String,
    displayDate: String,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    val restartComposer = composer.startRestartGroup(-218332504)
    // Track which arguments changed so the group can be skipped.
    var dirty: Int
    // dirty holds a 3-bit slot per argument from bit 1: state, firstName, displayDate, modifier.
    // Slot value 1 means unchanged, 2 changed, 3 defaulted; for firstName these are 16, 32 and
    // 0x30.
    if (defaults and 1 != 0) {
        dirty = changed or 6
    } else if (changed and 0xe == 0) {
        dirty = (if (restartComposer.changed(state)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if (defaults and 2 != 0) {
        dirty = dirty or 0x30
    } else if (changed and 0x70 == 0) {
        dirty = dirty or (if (restartComposer.changed(firstName)) 32 else 16)
    }
    if (defaults and 4 != 0) {
        dirty = dirty or 0x180
    } else if (changed and 0x380 == 0) {
        dirty = dirty or (if (restartComposer.changed(displayDate)) 256 else 128)
    }
    val modifierDefault = defaults and 8
    var currentModifier: Modifier?
    if (modifierDefault != 0) {
        dirty = dirty or 0xc00
        currentModifier = modifier
    } else if (changed and 0x1c00 == 0) {
        currentModifier = modifier
        dirty = dirty or (if (restartComposer.changed(modifier)) 2048 else 1024)
    } else {
        currentModifier = modifier
    }
    // 0x16db keeps bit 0 plus the low and high bit of each slot; 1170 (0x492) passes only when
    // every slot reads unchanged or defaulted and bit 0 is clear. A changed state gives 0x494,
    // which fails the test and forces a redraw.
    if (dirty and 0x16db == 1170 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        // The default modifier is swapped in only on this path; a skipped pass keeps the passed
        // value.
        if (modifierDefault != 0) {
            currentModifier = Modifier.Companion.instance
        }
        val marker = ComposerKt.marker
        val localDensity = CompositionLocalsKt.LocalDensity
        val headerOffset = (restartComposer.consume(localDensity) as Density).toPx(state.greetingOffset)
        val contentModifier = SizeKt.fillMaxWidth(currentModifier)
        val topAlignment = Alignment.Companion.Top
        // Applied inside out: full width, top-aligned wrapped height, padding, alpha, then a
        // vertical offset of headerOffset with x held at 0.
        val greetingModifier = AdvancedFilterHelper.offset(ShimmerBrushFactory.alpha(OnboardingResources.padding(
            contentModifier.then(SizeKt.wrapContentHeight(topAlignment, true)),
            HomeUIConstants.ITEM_HORIZONTAL_PADDING, space_4),
            state.greetingAlpha), 0.0f, headerOffset, 1)
        // This and the later startReplaceableGroup calls have no end call here other than
        // ComposeGroups.endColumnGroups, so keep both sides in step.
        restartComposer.startReplaceableGroup(-483455358)
        val arrangement = Arrangement.INSTANCE
        val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Companion.Start, restartComposer)
        restartComposer.startReplaceableGroup(-1323940314)
        val density = restartComposer.consume(localDensity) as Density
        val layoutDirection = restartComposer.consume(CompositionLocalsKt.LocalLayoutDirection) as LayoutDirection
        val viewConfiguration = restartComposer.consume(CompositionLocalsKt.LocalViewConfiguration) as ViewConfiguration
        Objects.requireNonNull(ComposeUiNode.companion)
        val constructor = ComposeUiNode.Companion.Constructor
        val materializer = LayoutKt.materializerOf(greetingModifier)
        if (restartComposer.applier !is Applier<*>) {
            ShimmerBrushFactory.invalidApplier()
            throw NullPointerException()
        }
        restartComposer.startReusableNode()
        if (restartComposer.inserting) {
            restartComposer.createNode(constructor)
        } else {
            restartComposer.useNode()
        }
        restartComposer.disableReusing()
        ShimmerBrushFactory.updaterSet(restartComposer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
        ShimmerBrushFactory.updaterSet(restartComposer, density, ComposeUiNode.Companion.SetDensity)
        ShimmerBrushFactory.updaterSet(restartComposer, layoutDirection, ComposeUiNode.Companion.SetLayoutDirection)
        val updater = ResourceUtils.setViewConfiguration(restartComposer, viewConfiguration,
            ComposeUiNode.Companion.SetViewConfiguration, restartComposer)
        (materializer as ComposableLambdaImpl).invoke(updater, restartComposer, 0)
        restartComposer.startReplaceableGroup(2058660585)
        restartComposer.startReplaceableGroup(-1163856341)
        val welcomeMessage: AnnotatedString = HomeHeaderItemHelper.getWelcomeMessage(
            restartComposer.consume(AndroidCompositionLocals_androidKt.LocalContext) as Context, firstName)
        val theme = EvvelinTheme
        TextKt.AnnotatedText(welcomeMessage, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, null, null,
            theme.getFtTypography(restartComposer, 8).headline2, restartComposer, 0, 3072, 57342)
        val dateModifier = OnboardingResources.paddingWithDefaults(Modifier.Companion.instance, 0.0f, space_4, 0.0f, 0.0f, 13)
        val body: TextStyle = theme.getFtTypography(restartComposer, 8).body
        // dirty shr 6 and 0xe moves displayDate's slot into bits 1-3, Text's first slot, so a
        // changed date, 256, arrives as 4.
        TextKt.Text(displayDate, dateModifier, getInkMediumEmphasis(theme.getMaterialColors(restartComposer, 8)), 0L, null, null,
            null, 0L, null, null, 0L, 0, false, 1, null, body, restartComposer, dirty shr 6 and 0xe, 3072, 24568)
        ComposeGroups.endColumnGroups(restartComposer)
    }
    val endRestartGroup = restartComposer.endRestartGroup()
    if (endRestartGroup != null) {
        val restartModifier = currentModifier
        // The rerun passes the same arguments with changed or 1; bit 0 then fails the skip test,
        // so a rerun always draws.
        endRestartGroup.updateScope { nextComposer: Composer, _: Int ->
            HeaderGreetingItem(state, firstName, displayDate, restartModifier, nextComposer, changed or 1, defaults)
        }
    }
}

fun PreviewHeaderGreetingItem(composer: Composer, changed: Int) {
    val restartComposer = composer.startRestartGroup(-1171971310)
    // Skips only when no flag is set; the rerun passes changed or 1, so reruns never skip.
    if (changed == 0 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        val marker = ComposerKt.marker
        EvvelinTheme(false,
            `ComposableSingletons$HeaderGreetingItemKt`.`getLambda_2$home_release`(), restartComposer, 48, 1)
    }
    val endRestartGroup = restartComposer.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.updateScope { nextComposer: Composer, _: Int ->
            PreviewHeaderGreetingItem(nextComposer, changed or 1)
        }
    }
}
