/*
 * Picks the home header's look and greeting text from the current local time. Each method calls
 * LocalTime.now() and maps the result through getTimeOfTheDay, so the output matches the moment of
 * the call. The five day bands share three tints: afternoon and mid-night share one, and evening
 * and night share another. Every gradient fades vertically from the tint to the theme's background
 * colour. All three backgrounds use the same end drawable and differ only in the start drawable.
 */
package evvelin.features.home.ui.home.view.components.header.util

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import evvelin.features.home.R
import evvelin.libraries.common.core.ui.theme.EvvelinTheme
import java.time.LocalTime

@Stable
object HomeHeaderItemHelper {
    /**
     * There are three tints for five bands, each used as the top colour of a gradient.
     */
    private val morningBgColor = Color(0xFFFFCDC6)
    private val afternoonBgColor = Color(0xFFFFF3C6)
    private val eveningBgColor = Color(0xFFD4C6FF)

    /**
     * This is composable only because it reads EvvelinTheme. The time is not remembered, so each
     * recomposition reads the clock again.
     */
    @Composable
    fun getHeaderBackground(): HomeHeaderBackground {
        val time = LocalTime.now()
        return when (time.getTimeOfTheDay()) {
            TimeOfTheDay.MORNING -> {
                // An end y of Float.POSITIVE_INFINITY makes Compose stretch the gradient to the
                // bottom of the drawn area, so the tint sits at the top.
                HomeHeaderBackground(
                    background = Brush.linearGradient(
                        colors = listOf(
                            morningBgColor,
                            EvvelinTheme.materialColors.background
                        ),
                        start = Offset(0f, 0f),
                        end = Offset(0f, Float.POSITIVE_INFINITY)
                    ),
                    startImageRes = R.drawable.ic_home_header_morning_start,
                    endImageRes = R.drawable.ic_home_header_end
                )
            }

            // MID_NIGHT reuses the afternoon tint and drawable rather than having its own.
            TimeOfTheDay.AFTERNOON, TimeOfTheDay.MID_NIGHT -> {
                HomeHeaderBackground(
                    background = Brush.linearGradient(
                        colors = listOf(
                            afternoonBgColor,
                            EvvelinTheme.materialColors.background
                        ),
                        start = Offset(0f, 0f),
                        end = Offset(0f, Float.POSITIVE_INFINITY)
                    ),
                    startImageRes = R.drawable.ic_home_header_afternoon_start,
                    endImageRes = R.drawable.ic_home_header_end
                )
            }

            TimeOfTheDay.EVENING, TimeOfTheDay.NIGHT -> {
                HomeHeaderBackground(
                    background = Brush.linearGradient(
                        colors = listOf(
                            eveningBgColor,
                            EvvelinTheme.materialColors.background
                        ),
                        start = Offset(0f, 0f),
                        end = Offset(0f, Float.POSITIVE_INFINITY)
                    ),
                    startImageRes = R.drawable.ic_home_header_evening_start,
                    endImageRes = R.drawable.ic_home_header_end
                )
            }
        }
    }

    /**
     * This builds the greeting, a space, firstName in bold and "!". The greeting and the "!" are
     * medium weight. It reads the clock on its own, separately from getHeaderBackground.
     */
    fun getWelcomeMessage(context: Context, firstName: String) = buildAnnotatedString {
        // Adding greeting text based on time of day
        withStyle(
            style = SpanStyle(fontWeight = FontWeight.Medium)
        ) {
            val timeOfTheDay = LocalTime.now().getTimeOfTheDay()
            append(timeOfTheDay.getDisplayText(context))
        }
        // The space is appended outside any style span, so it keeps the surrounding text style.
        append(' ')
        // Adding user name text
        withStyle(
            style = SpanStyle(fontWeight = FontWeight.Bold)
        ) {
            append(firstName)
        }
        withStyle(
            style = SpanStyle(fontWeight = FontWeight.Medium)
        ) {
            append('!')
        }
    }
}
