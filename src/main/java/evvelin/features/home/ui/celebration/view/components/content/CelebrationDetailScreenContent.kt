/*
 * Draws the celebration detail screen from a CelebrationDetailUIState and sends every user action
 * back up as a CelebrationDetailEvent through handleEvent, so the composables hold no screen state
 * of their own. A remembered ScaffoldState links the Scaffold to ShowSnackBar. When the state
 * carries a userMessage, that message is shown as a snackbar, and UserMessageShown is sent only
 * after the snackbar is gone.
 */
package evvelin.features.home.ui.celebration.view.components.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import evvelin.features.home.ui.celebration.model.CelebrationDetailEvent
import evvelin.features.home.ui.celebration.model.CelebrationDetailUIState
import evvelin.features.home.ui.celebration.view.components.content.data.CelebrationDetailContent
import evvelin.features.home.ui.celebration.view.components.header.CelebrationAppBar
import evvelin.features.home.ui.home.view.components.sampledata.HomeSampleData
import evvelin.libraries.common.core.ui.theme.EvvelinTheme

val CELEBRATION_ITEM_HORIZONTAL_PADDING = 20.dp

@Composable
fun CelebrationDetailScreenContent(
    state: CelebrationDetailUIState,
    handleEvent: (event: CelebrationDetailEvent) -> Unit
) {
    // The Scaffold and ShowSnackBar must share this one remembered instance, or the snackbar would
    // go to a host that the Scaffold never displays.
    val scaffoldState = rememberScaffoldState()
    // ShowSnackBar is composed only while userMessage is non-null.
    state.userMessage?.let { userMessage ->
        val message = userMessage.getMessage(context = LocalContext.current)
        ShowSnackBar(scaffoldState, message) {
            handleEvent(CelebrationDetailEvent.UserMessageShown)
        }
    }

    // The Scaffold hands the space taken by the top bar to content as innerPadding, and the Column
    // applies it so that items are not drawn under the app bar.
    Scaffold(scaffoldState = scaffoldState,
        topBar = {
            CelebrationAppBar(
                onNavigationIconClick = {
                    handleEvent(CelebrationDetailEvent.NavigationIconClicked)
                }
            )
        },
        backgroundColor = EvvelinTheme.materialColors.background,
        content = { innerPadding ->
            Column(
                modifier = Modifier
                    .padding(innerPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Each callback wraps its argument, the clicked item data or tab, in the matching
                // event, so the handler can tell the three kinds of click apart.
                CelebrationDetailContent(
                    state.celebrationWidgetDetailUIModel,
                    onMailIconClick = { itemData ->
                        handleEvent(
                            CelebrationDetailEvent.MailToIconClicked(itemData)
                        )
                    },
                    onItemClick = { itemData ->
                        handleEvent(
                            CelebrationDetailEvent.CelebrationUserItemClicked(itemData)
                        )
                    },
                    onCelebrationWidgetClick = { tab ->
                        handleEvent(
                            CelebrationDetailEvent.CelebrationWidgetClicked(tab)
                        )
                    }
                )
            }
        }
    )
}

/**
 * The preview uses sample data with a no-op handler, so clicks in it have no effect.
 */
@Composable
fun PreviewCelebrationDetailScreenDataState() {
    EvvelinTheme {
        CelebrationDetailScreenContent(
            HomeSampleData.createCelebrationUIData(),
            handleEvent = {}
        )
    }
}

@Composable
private fun ShowSnackBar(scaffoldState: ScaffoldState, message: String, onDismissed: () -> Unit) {
    scaffoldState.snackbarHostState.apply {
        // The keys are the remembered host state and the message, so the effect starts when
        // ShowSnackBar enters composition and restarts when the message changes. It is cancelled when
        // userMessage turns null and this call leaves composition.
        LaunchedEffect(scaffoldState.snackbarHostState, message) {
            // showSnackbar suspends until the snackbar is dismissed or times out. If the effect is
            // cancelled first, for example because the message changed, onDismissed is never
            // reached for the old message.
            showSnackbar(message)
            onDismissed()
        }
    }
}
