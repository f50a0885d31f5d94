package com.dalneren.utils.view

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize

import com.dalneren.utils.Rect
import androidx.compose.ui.graphics.Color
import com.dalneren.utils.canvas.drawRoundRect
import com.dalneren.utils.canvas.setShadow

import kotlin.math.min

@Composable
fun EdgeShadowBackground(
    modifier: Modifier = Modifier,
    edges: Int = ShadowBackgroundEdge.all,
    isSolid: Boolean = true,
    showShadow: Boolean = true,
    shadowRadius: Float? = null,
    color: Int = 0xFFE0E0E0.toInt(),
    cornerRadius: Float = defaultUITheme.radius.px,
    content: @Composable () -> Unit
) {
    // size of content, after layout has completed
    var contentWidth by remember { mutableStateOf(0f) }
    var contentHeight by remember { mutableStateOf(0f) }

    var isCornerTooBig by remember{ mutableStateOf(false) }
    var contentSize by remember { mutableStateOf(IntSize.Zero) }
    // Caps the clip radius at the smaller side once a measured size shows cornerRadius exceeds it;
    // converted to dp because RoundedCornerShape takes dp.
    val adjustedCornerRadius = if (isCornerTooBig) min(contentSize.width, contentSize.height).toFloat().px2dp else cornerRadius.px2dp

    Box(
        modifier = Modifier
            .onSizeChanged {
                contentSize = it
                // Compares a px radius with px sizes; the result feeds both the clip shape and the
                // canvas radius on the next recomposition, so the first frame always uses
                // cornerRadius.
                isCornerTooBig = cornerRadius > it.width || cornerRadius > it.height
            }
            .then(modifier)
            .clip(RoundedCornerShape(adjustedCornerRadius)),
        contentAlignment = Alignment.TopStart
    ) {

        if (showShadow) {
            Canvas(modifier = Modifier) {

                // fill
                val canvas = drawContext.canvas
                val paint = Paint()
                val pc = Color(color)
                paint.color = pc
                paint.style = PaintingStyle.Fill

                // Same cap as the clip radius but kept in px, since canvas drawing works in px.
                val radius = if (isCornerTooBig) min(contentSize.width, contentSize.height).toFloat() else cornerRadius
                // An explicit shadowRadius wins; otherwise the theme picks the factor, e.g. radius
                // 20 px gives 8 px when dark and 16 px when light.
                val shadowDx = shadowRadius ?: if (defaultUITheme.dark) (radius * 0.4f).toFloat() else (radius * 0.8f).toFloat()
                // shadowDx is not just about shadow but also is which is covered which solid contnet at center, hence it's based on cornerRadius
                // it's used to move the rectangle, hence, we can't control it's value, so just use some other value when corner is too big.

                val shadowDxForLargeCorner = (defaultUITheme.radius.px * 0.4f).toFloat()
                // When the corner is capped, the shadow offset falls back to 0.4 of the theme
                // radius instead of scaling with the capped radius.
                val adjustedShadow = if (isCornerTooBig) shadowDxForLargeCorner else shadowDx


                // Insets the rect by the shadow distance on every side, e.g. a 200x100 px box with
                // adjustedShadow 8 gives (8, 8, 192, 92), so the blurred shadow stays inside the
                // clipped Box.
                val rect = Rect(adjustedShadow, adjustedShadow, contentSize.width - adjustedShadow, contentSize.height - adjustedShadow)

                // for edges that are fully-open, expand the
                // bounding box of rectangle in that direction, so the rounded
                // corner is not visible, and only shadow is visible in that direction.
                if (edges and ShadowBackgroundEdge.start == 0) {
                    // Pushing the edge out by radius moves the rounded corner past the clip, so
                    // that side reads as open.
                    rect.left -= radius
                }
                if (edges and ShadowBackgroundEdge.top == 0) {
                    rect.top -= radius
                }
                if (edges and ShadowBackgroundEdge.end == 0) {
                    rect.right += radius
                }
                if (edges and ShadowBackgroundEdge.bottom == 0) {
                    rect.bottom += radius
                }

                // The base background is painted first; the gradient and the shadowed fill are
                // drawn over it.
                paint.color = defaultUITheme.baseBackgroundColor
                //  for large values of adjustedCornerRadius, drawRoundRect doesn't cover it with solid color.
                //  so fir a dirty work around, just use a large corner size, which should be covered with solid color, even if other corner shape will be wrong.

                canvas.drawRoundRect(rect, radius * 2, radius * 2, paint)

                // The gradient spans the measured content height, which stays 0 until the inner
                // Box has reported its size.
                paint.shader = LinearGradientShader(
                    Offset(0.0f, 0.0f),
                    Offset(0.0f, contentHeight),
                    listOf(defaultUITheme.primaryColor.copy(alpha = 0.1f), defaultUITheme.primaryColor.copy(alpha = 0.2f))
                )

                // The gradient tint is drawn only for non-solid backgrounds; the shader stays set
                // until it is cleared below.
                if (isSolid == false) {
                    canvas.drawRoundRect(rect, radius * 2, radius * 2, paint)
                }

                // shadow
                paint.setShadow(adjustedShadow, pc.toArgb())

                // The shader is cleared so the final fill uses the plain colour with the shadow
                // set above.
                paint.shader = null
                paint.color = pc

                canvas.drawRoundRect(rect, radius * 2, radius * 2, paint)
            }
        }

        // This Box only records the content size for the gradient; the content is drawn after the
        // canvas, so it sits above it.
        Box(
            modifier = Modifier.onSizeChanged {
                contentWidth = it.width.toFloat()
                contentHeight = it.height.toFloat()
            }
        ) {
            content.invoke()
        }
    }
}

@Composable
fun ShadowBackground(
    modifier: Modifier = Modifier,
    isSolid: Boolean = true,
    showShadow: Boolean = true,
    shadowRadius: Float? = null,
    color: Int = 0xFFE0E0E0.toInt(),
    cornerRadius: Float = defaultUITheme.radius.px,
    showBottomShadow: Boolean = false,
    content: @Composable () -> Unit
) {
    // size of content, after layout has completed
    var contentWidth by remember { mutableStateOf(0f) }
    var contentHeight by remember { mutableStateOf(0f) }

    var isCornerTooBig by remember{ mutableStateOf(false) }
    var contentSize by remember { mutableStateOf(IntSize.Zero) }
    val adjustedCornerRadius = if (isCornerTooBig) min(contentSize.width, contentSize.height).toFloat().px2dp else cornerRadius.px2dp


    Box(
        modifier = Modifier.onSizeChanged {
            contentSize = it
            // Same cap test as in EdgeShadowBackground, but here the outer Box is not clipped;
            // only the inner content is clipped.
            isCornerTooBig = cornerRadius > it.width || cornerRadius > it.height
        }.then(modifier),
        contentAlignment = Alignment.TopStart
    ) {

        if (showShadow) {
            Canvas(modifier = Modifier) {

                // fill
                val canvas = drawContext.canvas
                val paint = Paint()
                val pc = Color(color)
                paint.color = pc
                paint.style = PaintingStyle.Fill

                val radius = if (isCornerTooBig) min(contentSize.width, contentSize.height).toFloat() else cornerRadius
                val shadowDx = shadowRadius ?: if (defaultUITheme.dark) (radius * 0.4f).toFloat() else (radius * 0.8f).toFloat()
                // shadowDx is not just about shadow but also is which is covered which solid contnet at center, hence it's based on cornerRadius
                // it's used to move the rectangle, hence, we can't control it's value, so just use some other value when corner is too big.

                val shadowDxForLargeCorner = (defaultUITheme.radius.px * 0.4f).toFloat()
                val adjustedShadow = if (isCornerTooBig) shadowDxForLargeCorner else shadowDx

                // No edge expansion here, so all four rounded corners stay visible.
                val rect = Rect(adjustedShadow, adjustedShadow, contentSize.width - adjustedShadow, contentSize.height - adjustedShadow)

                paint.color = defaultUITheme.baseBackgroundColor
                //  for large values of adjustedCornerRadius, drawRoundRect doesn't cover it with solid color.
                //  so fir a dirty work around, just use a large corner size, which should be covered with solid color, even if other corner shape will be wrong.

                canvas.drawRoundRect(rect, radius * 2, radius * 2, paint)

                paint.shader = LinearGradientShader(
                    Offset(0.0f, 0.0f),
                    Offset(0.0f, contentHeight),
                    listOf(defaultUITheme.primaryColor.copy(alpha = 0.1f), defaultUITheme.primaryColor.copy(alpha = 0.2f))
                )

                if (isSolid == false) {
                    canvas.drawRoundRect(rect, radius * 2, radius * 2, paint)
                }

                // shadow
                paint.setShadow(adjustedShadow, pc.toArgb())

                paint.shader = null
                paint.color = pc

                // shadow, elevation
                val rectCopy = rect.clone()
                // Shrinks the top, left and right sides by a third of the radius before the
                // shadowed fill, so the shadow shows mostly below and the surface looks raised.
                rect.top += radius / 3
                rect.left += radius / 3
                rect.right -= radius / 3

                canvas.drawRoundRect(rect, radius * 2, radius * 2, paint)

               // bottom
               if (showBottomShadow && rectCopy.height > radius * 5) {
                   // Starts again from the rect as it was before the elevation inset, so the
                   // bottom strip is sized from the full rect.
                   rect.set(rectCopy)

                   // Draws a strip radius tall along the bottom, inset by radius on each side; it
                   // is drawn only when the rect is taller than 5 radii, e.g. more than 100 px for
                   // radius 20.
                   rect.top = rect.bottom - radius
                   rect.left += radius
                   rect.right -= radius

                   canvas.drawRoundRect(rect, radius * 2, radius * 2, paint)
               }

            }
        }

        Box(
            modifier = Modifier
                // content is inset by the theme radius
                .padding(defaultUITheme.radius)
                .clip(RoundedCornerShape(adjustedCornerRadius))
                .onSizeChanged {
                    // The size is measured after padding and clipping, so the gradient height
                    // covers only the padded content area.
                    contentWidth = it.width.toFloat()
                    contentHeight = it.height.toFloat()
                }
        ) {
            content.invoke()
        }
    }
}

// The bookshelf cell names the shadow's colour shadowColor
@Composable
fun ShadowBackground(
    modifier: Modifier,
    isSolid: Boolean,
    showShadow: Boolean,
    shadowColor: Int,
    content: @Composable () -> Unit
) = ShadowBackground(modifier, isSolid, showShadow, color = shadowColor, content = content)
