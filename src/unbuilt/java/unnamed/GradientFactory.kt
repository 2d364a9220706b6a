/*
 * Builds gradient and composite brushes. Horizontal and vertical variants fix one coordinate of
 * the start and end offsets and delegate to linearGradient. Color-stop overloads split each
 * (position, color) pair into parallel color and stop lists, kept in input order, and pass both to
 * the brush. Color-list overloads pass null stops instead.
 */
package unnamed

class GradientFactory private constructor() {
   /**
    * Both brushes are converted with toShader before being combined under blendMode.
    */
   fun composite(
      first: Brush,
      second: Brush,
      blendMode: BlendMode,
   ): Brush = CompositeBrush(
      firstShader = first.toShader(),
      secondShader = second.toShader(),
      blendMode = blendMode,
   )

   /**
    * Both ends have y of 0, so colors vary only along x; endX defaults to positive infinity.
    */
   fun horizontalGradient(
      colors: List<Color>,
      startX: Float = 0.0F,
      endX: Float = Float.POSITIVE_INFINITY,
      tileMode: TileMode = TileMode.Clamp,
   ): Brush = linearGradient(
      colors = colors,
      start = Offset(startX, 0.0F),
      end = Offset(endX, 0.0F),
      tileMode = tileMode,
   )

   /**
    * Spreads the array into the vararg linearGradient overload. For example, [(0f, red), (1f,
    * blue)] yields colors [red, blue] and stops [0f, 1f].
    */
   fun horizontalGradient(
      colorStops: Array<Pair<Float, Color>>,
      startX: Float = 0.0F,
      endX: Float = Float.POSITIVE_INFINITY,
      tileMode: TileMode = TileMode.Clamp,
   ): Brush = linearGradient(
      colorStops = *colorStops,
      start = Offset(startX, 0.0F),
      end = Offset(endX, 0.0F),
      tileMode = tileMode,
   )

   fun linearGradient(
      colors: List<Color>,
      start: Offset = Offset.Zero,
      end: Offset = Offset.Infinite,
      tileMode: TileMode = TileMode.Clamp,
   ): Brush = LinearGradientBrush(
      colors = colors,
      stops = null,
      start = start,
      end = end,
      tileMode = tileMode,
   )

   /**
    * Two passes over the same array keep colors and stops index-aligned. Positions are passed as
    * given, with no sorting or range checks here.
    */
   fun linearGradient(
      vararg colorStops: Pair<Float, Color>,
      start: Offset = Offset.Zero,
      end: Offset = Offset.Infinite,
      tileMode: TileMode = TileMode.Clamp,
   ): Brush {
      val colors = ArrayList<Color>(colorStops.size)

      for (colorStop in colorStops) {
         colors.add(colorStop.second)
      }

      val stops = ArrayList<Float>(colorStops.size)

      for (colorStop in colorStops) {
         stops.add(colorStop.first)
      }

      return LinearGradientBrush(colors, stops, start, end, tileMode)
   }

   /**
    * The center defaults to Offset.Unspecified and the radius to positive infinity; both are
    * passed through unchanged.
    */
   fun radialGradient(
      colors: List<Color>,
      center: Offset = Offset.Unspecified,
      radius: Float = Float.POSITIVE_INFINITY,
      tileMode: TileMode = TileMode.Clamp,
   ): Brush = RadialGradientBrush(
      colors = colors,
      stops = null,
      center = center,
      radius = radius,
      tileMode = tileMode,
   )

   /**
    * Uses the same split into aligned lists as the vararg linearGradient, but takes the array
    * directly.
    */
   fun radialGradient(
      colorStops: Array<Pair<Float, Color>>,
      center: Offset = Offset.Unspecified,
      radius: Float = Float.POSITIVE_INFINITY,
      tileMode: TileMode = TileMode.Clamp,
   ): Brush {
      val colors = ArrayList<Color>(colorStops.size)

      for (colorStop in colorStops) {
         colors.add(colorStop.second)
      }

      val stops = ArrayList<Float>(colorStops.size)

      for (colorStop in colorStops) {
         stops.add(colorStop.first)
      }

      return RadialGradientBrush(colors, stops, center, radius, tileMode)
   }

   fun sweepGradient(
      colors: List<Color>,
      center: Offset = Offset.Unspecified,
   ): Brush = SweepGradientBrush(
      center = center,
      colors = colors,
      stops = null,
   )

   /**
    * SweepGradientBrush takes center as its first positional argument, unlike the linear and
    * radial brushes.
    */
   fun sweepGradient(
      colorStops: Array<Pair<Float, Color>>,
      center: Offset = Offset.Unspecified,
   ): Brush {
      val colors = ArrayList<Color>(colorStops.size)

      for (colorStop in colorStops) {
         colors.add(colorStop.second)
      }

      val stops = ArrayList<Float>(colorStops.size)

      for (colorStop in colorStops) {
         stops.add(colorStop.first)
      }

      return SweepGradientBrush(center, colors, stops)
   }

   /**
    * Mirrors horizontalGradient: x is fixed at 0 and the gradient runs from startY to endY.
    */
   fun verticalGradient(
      colors: List<Color>,
      startY: Float = 0.0F,
      endY: Float = Float.POSITIVE_INFINITY,
      tileMode: TileMode = TileMode.Clamp,
   ): Brush = linearGradient(
      colors = colors,
      start = Offset(0.0F, startY),
      end = Offset(0.0F, endY),
      tileMode = tileMode,
   )

   fun verticalGradient(
      colorStops: Array<Pair<Float, Color>>,
      startY: Float = 0.0F,
      endY: Float = Float.POSITIVE_INFINITY,
      tileMode: TileMode = TileMode.Clamp,
   ): Brush = linearGradient(
      colorStops = *colorStops,
      start = Offset(0.0F, startY),
      end = Offset(0.0F, endY),
      tileMode = tileMode,
   )
}
