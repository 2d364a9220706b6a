/*
 * Factory functions that build lighting, blend-mode tint and colour-matrix filters; colorMatrix
 * also keeps the source matrix on the filter it returns.
 */
package unnamed

import android.graphics.ColorMatrixColorFilter

object ColorFilters {
  fun lighting(multiply: Color, add: Color): ColorFilter = LightingColorFilter(multiply, add)

  fun tint(color: Color, blendMode: BlendMode = BlendMode.SrcIn): ColorFilter = BlendModeColorFilter(blendMode, color)

  fun colorMatrix(colorMatrix: ColorMatrix): ColorFilter = MatrixColorFilter(
    ColorMatrixColorFilter(colorMatrix.values),
  ).also { it.matrix = colorMatrix }
}
