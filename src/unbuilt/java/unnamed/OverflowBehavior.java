/*
 * Holds an overflow mode, horizontal and vertical ints and two optional mappers, with preset
 * VISIBLE and CLIP instances. The short constructor sets both ints to zero and config to null.
 */
package unnamed;

public final class OverflowBehavior {
   public static final OverflowBehaviorCompanion Companion = new OverflowBehaviorCompanion(null);
   public static final OverflowBehavior VISIBLE = new OverflowBehavior(OverflowMode.Visible, null, 30);
   public static final OverflowBehavior CLIP = new OverflowBehavior(OverflowMode.Clip, null, 30);
   public final OverflowMode overflow;
   public final int horizontal;
   public final int vertical;
   public final Mapper mapper;
   public final Mapper config;

   public OverflowBehavior(OverflowMode overflow, int horizontal, int vertical, Mapper mapper, OverflowMapper config) {
      this.overflow = overflow;
      this.horizontal = horizontal;
      this.vertical = vertical;
      this.mapper = mapper;
      this.config = config;
   }

   // Bit 8 of the mask drops the given mapper
   public OverflowBehavior(OverflowMode overflow, OverflowMapper mapper, int mask) {
      // The presets pass mask 30, which has the 8 bit set, and a null mapper, so both presets keep
      // no mapper either way.
      this(overflow, 0, 0, (mask & 8) != 0 ? null : mapper, null);
   }
}
