/*
 * Holds path data strings and nullable Path fields that act as caches, all as mutable state on one
 * shared object. Reading scaledIconPath parses pathDataScaled on first use and scales it so its
 * 1024-unit space spans 17dp in pixels. It stores the result in scaledPath and records the new
 * size in pathScale. Later reads return the stored path without parsing again.
 */
package app.mindmap.ui

import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.dp
import com.dalneren.utils.canvas.postScale
import com.dalneren.utils.canvas.transformPath
import com.dalneren.utils.richpath.PathParserCompat
import com.dalneren.utils.view.px

object IconPaths {
  @JvmField
  var firstPath: Path? = null

  @JvmField
  var secondPath: Path? = null

  @JvmField
  var thirdPath: Path? = null

  @JvmField
  var fourthPath: Path? = null

  /**
   * Cache for scaledIconPath. It is null until the first read, then holds the already scaled path
   * rather than the raw parse.
   */
  @JvmField
  var scaledPath: Path? = null

  init {
    17.dp.px
  }

  @JvmField
  val pathDataOne: String =
      "M512,32C245.1,32 32,245.1 32,512s213.1,480 480,480c42.7,0 80.2,-37.4 80.2,-80.2 0,-21.6 -5.3,-37.4 -21.1,-53.3 -10.6,-15.8 -21.6,-32.2 -21.6,-53.3 0,-42.7 37.4,-80.2 80.2,-80.2h96c149.3,0 266.9,-117.1 266.9,-266.9C992,224 778.9,32 512,32z"

  @JvmField
  val pathDataTwo: String =
      "M805.3,512c-42.7,0 -80.2,-37.4 -80.2,-80.2 0,-42.7 37.4,-80.2 80.2,-80.2 42.7,0 80.2,37.4 80.2,80.2 0,42.7 -37.4,80.2 -80.2,80.2zM645.4,298.4c-42.7,0 -80.2,-37.4 -80.2,-80.2s37.4,-80.2 80.2,-80.2c42.7,0 80.2,37.4 80.2,80.2 -0.5,43.2 -37.4,80.2 -80.2,80.2zM378.6,298.4c-42.7,0 -80.2,-37.4 -80.2,-80.2s37.4,-80.2 80.2,-80.2c42.7,0 80.2,37.4 80.2,80.2 0,43.2 -37.4,80.2 -80.2,80.2zM218.7,512c-42.7,0 -80.2,-37.4 -80.2,-80.2 0,-42.7 37.4,-80.2 80.2,-80.2 42.7,0 80.2,37.4 80.2,80.2 0,42.7 -37.4,80.2 -80.2,80.2z"

  @JvmField
  val pathDataThree: String =
      "M391.6,265.8L580.4,76.3A257.9,257.9 0,0 1,764.4 0a258.6,258.6 0,0 1,183.7 441.1l-86.4,86.5c-22.6,23.3 -62.5,27.9 -96.3,-3.2 -28.5,-26.3 -31,-65.8 -4.2,-93.4l86.4,-86.5a122.1,122.1 0,0 0,0 -172,117 117,0 0,0 -83.4,-34.6c-31.5,0 -61,12.3 -83.6,34.8L491.9,362.4c-45.2,46.4 -39.5,131.6 11.3,184 22.8,30 16.8,55.4 -12.4,85.2 -30.7,27.8 -77.7,21.3 -99.3,-0.7a258.8,258.8 0,0 1,0.1 -365zM75.4,582.3l89.1,-94.3c21.3,-21.5 62.4,-21.7 96,8.9 26.3,28.1 28.2,60.5 2.4,87L176,678.3a122,122 0,0 0,-0.1 171.8,117.7 117.7,0 0,0 167.2,0l188.9,-189.6c45.9,-47 42,-130 -7.3,-180.8 -24.6,-28.1 -17.2,-61 12.4,-88.1 27.5,-24.9 68.4,-30.7 95.2,-6.2 100.5,101 100.5,270.8 0,371.7l-188.8,189.6a258,258 0,0 1,-184.2 76.4,257.9 257.9,0 0,1 -183.6,-76.3A258.6,258.6 0,0 1,75.3 582.3z"

  @JvmField
  val pathDataScaled: String =
      "M627.343,98.395 L627.926,155.484 L480.543,156.649 C468.309,156.649 458.406,166.552 458.406,178.786 L460.154,490.446 L393.744,491.028 L393.161,395.492 C393.161,362.869 366.364,336.655 333.742,336.655 L98.395,337.237 C65.773,337.237 39.558,364.034 39.558,396.657 L40.723,632.586 C40.723,665.209 67.52,691.423 100.143,691.423 L336.072,690.258 C368.695,690.258 394.909,663.461 394.909,630.839 L394.326,535.302 L460.736,534.719 L462.484,845.797 C462.484,858.03 472.387,867.933 484.621,867.933 L632.004,867.351 L632.586,924.44 C632.586,957.062 659.383,983.277 692.006,983.277 L927.935,982.112 C960.558,982.112 986.772,955.315 986.772,922.692 L985.607,686.763 C985.607,654.14 958.81,627.926 926.188,627.926 L690.84,629.091 C658.218,629.091 632.004,655.888 632.004,688.51 L632.586,823.078 L506.175,823.078 L502.679,200.34 L627.926,199.757 L628.508,334.325 C628.508,366.947 655.305,393.161 687.928,393.161 L923.857,391.996 C956.48,391.996 982.694,365.199 982.694,332.577 L981.529,96.647 C981.529,64.025 954.732,37.811 922.11,37.811 L686.18,38.976 C653.558,39.558 627.343,65.773 627.343,98.395 Z"

  /**
   * Starts at the 1024-unit viewport size and is replaced on the first read of scaledIconPath. If
   * 17dp is 51px, it becomes 51.
   */
  @JvmField
  var pathScale: Float = (1024).toFloat()

  // Parsed once and scaled from the 1024 viewport to 17dp
  @JvmStatic
  val scaledIconPath: Path
    get() {
      // Only the first read parses and scales. Later reads return the cached path, so the size
      // fixed at that first read stays in use.
      if (scaledPath == null) {
        // Holds the unscaled parse only briefly; it is overwritten with the transformed path a few
        // lines below.
        scaledPath = PathParserCompat.createPathFromPathData(pathDataScaled)
        val matrix = Matrix()
        // Maps 1024 units onto 17dp of pixels. If 17dp is 51px, scale is 51 / 1024 ≈ 0.0498, so
        // the point 1024,1024 lands at 51,51.
        val scale = (17.dp.px - 0.dp.px) / 1024.0f
        val scaledMatrix = matrix.postScale(scale, scale)
        // The transformed path returned here is what gets cached, not the parsed original.
        val path = scaledPath!!.transformPath(scaledMatrix)
        // scale * 1024 undoes the division above, so pathScale equals 17dp in pixels.
        pathScale = scale * 1024f
        scaledPath = path
      }
      // Non-null because scaledPath was assigned in the branch above, either on this call or on an
      // earlier one.
      return scaledPath!!
    }
}
