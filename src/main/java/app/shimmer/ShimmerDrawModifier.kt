/*
 * Draws a composable's content and a shimmer placeholder over it as a content-draw lambda, each
 * faded by its own progress state. brushOffset supplies the placeholder shape, graphicsLayer the
 * layer paint and size the packed fill colour. The outline, with the size and layout direction it
 * was built for, lives in Ref holders that outlast one draw call, so updateBrush can reuse it on
 * later frames.
 */
package app.shimmer

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.LayoutDirection

class ShimmerDrawModifier(
    private val graphicsLayer: Paint,
    private val shaderState: Ref<Outline>,
    private val brushOffset: Shape,
    private val size: Long,
    private val shimmerSpec: ShimmerSpec,
    private val layoutDirectionState: Ref<LayoutDirection>,
    private val sizeState: Ref<Size>,
    private val contentProgress: State<Float>,
    private val highlightProgress: State<Float>,
    private val alphaState: State<Float>
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        // Partially visible content is drawn through a translucent layer
        if (contentProgress.value in 0.01f..0.99f) {
            graphicsLayer.alpha = contentProgress.value
            scope.drawContext.canvas.saveLayer(scope.size.toRect(), graphicsLayer)
            scope.drawContent()
            scope.drawContext.canvas.restore()
        } else if (contentProgress.value >= 0.99f) {
            scope.drawContent()
        }
        // Same for the highlight, which also caches the last drawn outline
        if (highlightProgress.value in 0.01f..0.99f) {
            // The same Paint serves both layers, so its alpha is reassigned here to the highlight
            // progress.
            graphicsLayer.alpha = highlightProgress.value
            scope.drawContext.canvas.saveLayer(scope.size.toRect(), graphicsLayer)
            // alphaState is passed as updateBrush's progress and drives the brush and its alpha,
            // while highlightProgress only sets the layer fade; the returned outline is kept for
            // the next frame.
            shaderState.value = scope.updateBrush(
                brushOffset,
                size,
                shimmerSpec,
                alphaState.value,
                shaderState.value,
                layoutDirectionState.value,
                sizeState.value
            )
            scope.drawContext.canvas.restore()
        } else if (highlightProgress.value >= 0.99f) {
            shaderState.value = scope.updateBrush(
                brushOffset,
                size,
                shimmerSpec,
                alphaState.value,
                shaderState.value,
                layoutDirectionState.value,
                sizeState.value
            )
        }

        // Recorded only after drawing, so updateBrush compared against the previous frame; storing
        // these earlier would make the cached outline look current even after a resize.
        sizeState.value = scope.size
        layoutDirectionState.value = scope.layoutDirection
    }
}

/**
 * Paints the shape in the packed colour and the highlight brush over it. The outline is reused while size, layout
 * direction and shape are unchanged, and returned for the next call.
 */
private fun ContentDrawScope.updateBrush(
    shape: Shape,
    color: Long,
    highlight: ShimmerSpec?,
    progress: Float,
    lastOutline: Outline?,
    lastLayoutDirection: LayoutDirection?,
    lastSize: Size?
): Outline {
    val outline = lastOutline.takeIf { size == lastSize && layoutDirection == lastLayoutDirection }
        ?: shape.createOutline(size, layoutDirection, this)
    drawOutline(outline, Color(color.toULong()))
    if (highlight != null) {
        drawOutline(outline, highlight.createBrush(progress, size), highlight.getAlphaForProgress(progress))
    }
    return outline
}
