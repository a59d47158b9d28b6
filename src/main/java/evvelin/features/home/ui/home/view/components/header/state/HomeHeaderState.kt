/*
 * Tracks how far a collapsing home header has scrolled and derives its height, collapse progress
 * and the sizes, alphas and offsets of its parts from that one value. Callers set scrollOffset
 * with a proposed value. The setter clamps it, checks three flags that callers keep up to date,
 * and either moves the offset or leaves it. It then records the amount moved in consumed, which
 * callers read right after the set. Only _scrollOffset is Compose state, so reading any derived
 * property in composition recomposes when the offset changes.
 */
package evvelin.features.home.ui.home.view.components.header.state

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.mapSaver
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import androidx.compose.ui.util.lerp

class HomeHeaderState(
    private val minHeight: Float,
    private val maxHeight: Float,
    scrollOffsetInitialValue: Float = 0f
) {
    /**
     * This is the offset range. For example, min 56 and max 156 give offsets from 0 to 100.
     */
    private val rangeDifference = maxHeight - minHeight
    /**
     * These flags are plain fields, not Compose state. They only gate the scrollOffset setter, so
     * callers must update them before setting the offset.
     */
    var scrollTopLimitReached: Boolean = true
    var scrollBottomLimitReached: Boolean = false
    var isSwipeRefreshSwipeInProgress: Boolean = false
    private var _scrollOffset: Float by mutableStateOf(
        scrollOffsetInitialValue.coerceIn(0f, rangeDifference)
    )
    var scrollOffset: Float
        get() = _scrollOffset
        set(value) {
            val newOffset = value.coerceIn(0f, rangeDifference)
            // Nothing moves during a swipe refresh. Nothing moves at the bottom limit unless the
            // offset is falling. Nothing moves below the top limit unless the offset is rising or
            // unchanged. In each blocked case consumed is 0.
            _consumed = when {
                isSwipeRefreshSwipeInProgress -> 0f
                scrollBottomLimitReached && newOffset >= _scrollOffset -> 0f
                !scrollTopLimitReached && newOffset < _scrollOffset -> 0f
                else -> {
                    val oldOffset = _scrollOffset
                    _scrollOffset = newOffset
                    // A fall from 50 to 30 gives 20 and a rise from 30 to 50 gives -20. When
                    // clamping stops the move, the result is 0.
                    oldOffset - _scrollOffset
                }
            }
        }

    private var _consumed: Float = 0f
    val consumed
        get() = _consumed

    val height: Float
        get() = (maxHeight - scrollOffset).coerceIn(minHeight, maxHeight)

    /**
     * Progress is 0 when fully expanded, at offset 0, and 1 at offset rangeDifference. With range
     * 100 and offset 25, height is 131 and progress is 0.25.
     */
    val progress: Float
        get() = (maxHeight - height) / rangeDifference

    val avatarSize: Dp
        get() = lerp(40.dp, 32.dp, progress)

    val titleAlpha: Float
        get() = lerp(0f, 1f, progress)

    val titleOffset: Dp
        get() = lerp(-8.dp, 0.dp, progress)

    val greetingAlpha: Float
        get() = lerp(1f, 0f, progress)

    /**
     * The greeting moves up by the whole offset instead of following progress.
     */
    val greetingOffset: Float
        get() = -scrollOffset

    companion object {
        private const val KEY_MIN_HEIGHT_KEY = "KEY_MIN_HEIGHT_KEY"
        private const val KEY_MAX_HEIGHT_KEY = "KEY_MAX_HEIGHT_KEY"
        private const val KEY_SCROLL_OFFSET = "KEY_SCROLL_OFFSET"
        /**
         * The saver stores only the bounds and the offset, and the flags come back at their
         * defaults. Restore casts each entry back to Float.
         */
        val Saver: Saver<HomeHeaderState, Any> = mapSaver(
            save = { state ->
                return@mapSaver mapOf(
                    KEY_MIN_HEIGHT_KEY to state.minHeight,
                    KEY_MAX_HEIGHT_KEY to state.maxHeight,
                    KEY_SCROLL_OFFSET to state.scrollOffset
                )
            },
            restore = { map ->
                return@mapSaver HomeHeaderState(
                    map[KEY_MIN_HEIGHT_KEY] as Float,
                    map[KEY_MAX_HEIGHT_KEY] as Float,
                    map[KEY_SCROLL_OFFSET] as Float
                )
            }
        )
    }
}
