/*
 * Holds one color in CAM16 terms (hue in degrees, chroma, lightness J, a derived brightness value
 * and two hue-rotated coordinates) and converts it to and from ARGB ints. fromArgb runs linearized
 * sRGB through the XYZ and cone matrices of ForEachPage, adapts and compresses each channel under
 * DEFAULT viewing conditions, then derives the fields. fromJch builds the same fields straight
 * from J, chroma and hue. toColor runs the chain backward with caller-supplied conditions and ends
 * in ColorUtils.xyzToArgb.
 */
package unnamed;

import android.graphics.Color;

public final class Cam16Color {
    public final float astar;
    public final float bstar;
    public final float brightness;
    public final float chroma;
    public final float hue;
    public final float lightness;

    public Cam16Color(float hue, float chroma, float lightness, float brightness, float astar, float bstar) {
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        this.brightness = brightness;
        this.astar = astar;
        this.bstar = bstar;
    }

    // Converts an sRGB color into CAM16 coordinates under the default viewing conditions.
    public static Cam16Color fromArgb(int argb) {
        ViewingConditions vc = ViewingConditions.DEFAULT;
        float redL = ForEachPage.linearize(Color.red(argb));
        float greenL = ForEachPage.linearize(Color.green(argb));
        float blueL = ForEachPage.linearize(Color.blue(argb));
        float[][] rgbToXyz = ForEachPage.RGB_TO_XYZ;
        float[] row0 = rgbToXyz[0];
        float x = (redL * row0[0]) + (greenL * row0[1]) + (blueL * row0[2]);
        float[] row1 = rgbToXyz[1];
        float y = (redL * row1[0]) + (greenL * row1[1]) + (blueL * row1[2]);
        float[] row2 = rgbToXyz[2];
        float z = (redL * row2[0]) + (greenL * row2[1]) + (blueL * row2[2]);
        float[][] xyzToCone = ForEachPage.XYZ_TO_CONE;
        float[] coneRow0 = xyzToCone[0];
        float coneR = (coneRow0[0] * x) + (coneRow0[1] * y) + (coneRow0[2] * z);
        float[] coneRow1 = xyzToCone[1];
        float coneG = (coneRow1[0] * x) + (coneRow1[1] * y) + (coneRow1[2] * z);
        float[] coneRow2 = xyzToCone[2];
        float coneB = (x * coneRow2[0]) + (y * coneRow2[1]) + (z * coneRow2[2]);
        // Each cone response is scaled by its per-channel adaptation factor in rgbD before
        // compression.
        float[] matrix0 = vc.rgbD;
        float factor = vc.flRoot;
        float rGain = vc.surroundFactor;
        float threshold = vc.aw;
        float r = matrix0[0] * coneR;
        float g = matrix0[1] * coneG;
        float b = matrix0[2] * coneB;

        float g1 = vc.fl;
        // Each channel is compressed as sign(c)*400*x/(x+27.13) with x = (|c|*fl/100)^0.42, so the
        // result stays under 400 in magnitude; x = 27.13 gives 200.
        float r1 = (float) Math.pow((Math.abs(r) * g1) / 100.0d, 0.42d);
        float g2 = (float) Math.pow((Math.abs(g) * g1) / 100.0d, 0.42d);
        float rAdjusted = (Math.signum(r) * 400.0f * r1) / (r1 + 27.13f);
        float gAdjusted = (Math.signum(g) * 400.0f * g2) / (g2 + 27.13f);
        float bAdjusted = (Math.signum(b) * 400.0f * ((float) Math.pow((Math.abs(b) * g1) / 100.0d, 0.42d))) / (((float) Math.pow((Math.abs(b) * g1) / 100.0d, 0.42d)) + 27.13f);

        // a and c are opponent axes built from the compressed channels; their atan2 sets hue and
        // their length feeds chroma.
        float a = (float) (rAdjusted * 11.0d + gAdjusted * -12.0d + bAdjusted) / 11.0f;
        float c = (float) (rAdjusted + gAdjusted - bAdjusted * 2.0d) / 9.0f;

        float g20 = gAdjusted * 20.0f;
        float u = (21.0f * bAdjusted + (rAdjusted * 20.0f + g20)) / 20.0f;
        float p2 = (rAdjusted * 40.0f + g20 + bAdjusted) / 20.0f;
        float hue = ((float) Math.atan2(c, a) * 180.0f) / 3.1415927f;
        // atan2 yields degrees in [-180, 180], so negatives wrap into [0, 360): -30 becomes 330.
        if (hue < 0.0f) {
            hue += 360.0f;
        } else if (hue >= 360.0f) {
            hue -= 360.0f;
        }

        float sign = 3.1415927f * hue / 180.0f;
        // Lightness J = 100*(p2*nbb/aw)^(z*surroundFactor); p2 equal to aw/nbb gives exactly 100.
        float lightness = (float) Math.pow(p2 * vc.nbb / threshold, vc.z * rGain) * 100.0f;
        Math.sqrt(lightness / 100.0f);
        float awPlus4 = threshold + 4.0f;
        // Adding 360 below 20.14 degrees is one full turn and leaves the cosine unchanged; the hue
        // term (cos+3.8)*0.25 lies between 0.7 and 1.2.
        float t = (float) (Math.cos((hue < 20.14d ? 360.0f + hue : hue) * 3.141592653589793d / 180.0d + 2.0d) + 3.8d)
                * 0.25f * 3846.1538f * vc.nc * vc.ncb * (float) Math.sqrt(c * c + a * a) / (u + 0.305f);

        float alpha = (float) Math.pow(1.64d - Math.pow(0.29d, vc.n), 0.73d) * (float) Math.pow(t, 0.9d);
        // Chroma is alpha scaled by sqrt(J/100), so J = 0 forces chroma 0.
        float n = alpha * (float) Math.sqrt(lightness / 100.0d);
        Math.sqrt(alpha * rGain / awPlus4);
        // The astar and bstar radius is log(1 + 0.0228*flRoot*chroma)*43.86, turned by the hue
        // angle.
        float flScaled = (float) Math.log(factor * n * 0.0228f + 1.0f) * 43.85965f;
        double rad = sign;
        // The brightness argument is 1.7J/(1+0.007J); J = 50 gives 85/1.35, about 62.96.
        return new Cam16Color(hue, n, lightness, ((1.7f * lightness) / ((0.007f * lightness) + 1.0f)), flScaled * (float) Math.cos(rad), flScaled * (float) Math.sin(rad));
    }

    /**
     * Builds the same derived fields as fromArgb from the given J, chroma and hue under DEFAULT
     * conditions, with no RGB step, so hue is used as given and not wrapped.
     */
    public static Cam16Color fromJch(float lightness, float chroma, float hue) {
        ViewingConditions vc = ViewingConditions.DEFAULT;
        float rGain = vc.surroundFactor;
        double j = lightness / 100.0d;
        Math.sqrt(j);
        float awPlus4 = vc.aw + 4.0f;
        float colorfulness = vc.flRoot * chroma;
        Math.sqrt(chroma / (float) Math.sqrt(j) * vc.surroundFactor / awPlus4);
        float flScaled = (float) Math.log(colorfulness * 0.0228d + 1.0d) * 43.85965f;
        double rad = 3.1415927f * hue / 180.0f;
        return new Cam16Color(hue, chroma, lightness, ((1.7f * lightness) / ((0.007f * lightness) + 1.0f)),
            flScaled * (float) Math.cos(rad), flScaled * (float) Math.sin(rad));
    }

    // Inverse CAM16 transform back to an ARGB color under the given viewing conditions.
    public final int toColor(ViewingConditions vc) {
        float chroma = this.chroma;
        float n = 0.0f;
        // Skipping the division when chroma or lightness is zero keeps n at 0 rather than dividing
        // by sqrt(0).
        if (!(chroma == 0.0d || this.lightness == 0.0d)) {
            n = chroma / (float) Math.sqrt(this.lightness / 100.0d);
        }

        // Undoes the alpha step of fromArgb: t = (n/(1.64-0.29^vc.n)^0.73)^(1/0.9).
        float t = (float) Math.pow(n / Math.pow(1.64d - Math.pow(0.29d, vc.n), 0.73d), 1.1111111111111112d);
        float sign = 3.1415927f * this.hue / 180.0f;
        float eHue = (float) (Math.cos(2.0d + sign) + 3.8d) * 0.25f;
        // ac inverts the lightness formula of fromArgb, giving aw at J = 100.
        float ac = vc.aw * (float) Math.pow(this.lightness / 100.0d, 1.0d / vc.surroundFactor / vc.z);
        float p1 = eHue * 3846.1538f * vc.nc * vc.ncb;
        float p2 = ac / vc.nbb;
        float sinSign = (float) Math.sin(sign);
        float cosSign = (float) Math.cos(sign);
        // gamma solves the opponent equations for the given t, hue and p2; a and b follow from it
        // through the hue angle.
        float gamma = (0.305f + p2) * 23.0f * t / (t * 108.0f * sinSign + (11.0f * t * cosSign + p1 * 23.0f));
        float a = cosSign * gamma;
        float b = gamma * sinSign;
        float p2Scaled = p2 * 460.0f;

        // Linear combinations recover the three compressed channels from p2, a and b.
        float r1 = (288.0f * b + (451.0f * a + p2Scaled)) / 1403.0f;
        float g1 = (p2Scaled - 891.0f * a - 261.0f * b) / 1403.0f;
        float b1 = (p2Scaled - a * 220.0f - b * 6300.0f) / 1403.0f;

        // Inverse compression: |c|*27.13/(400-|c|), raised to 1/0.42 and scaled by 100/fl; an
        // input of 200 maps back to 27.13 before the power, and magnitudes past 400 make the
        // quotient negative, so it is clamped to 0.
        float r100 = (float) Math.max(0.0d, Math.abs(r1) * 27.13d / (400.0d - Math.abs(r1)));
        float signum = Math.signum(r1);
        float flFactor = 100.0f / vc.fl;
        float rC = signum * flFactor * (float) Math.pow(r100, 2.380952380952381d);
        float g100 = (float) Math.max(0.0d, Math.abs(g1) * 27.13d / (400.0d - Math.abs(g1)));
        float gC = Math.signum(g1) * flFactor * (float) Math.pow(g100, 2.380952380952381d);
        float b100 = (float) Math.max(0.0d, Math.abs(b1) * 27.13d / (400.0d - Math.abs(b1)));
        float bC = Math.signum(b1) * flFactor * (float) Math.pow(b100, 2.380952380952381d);

        float[] g = vc.rgbD;
        // Removes the rgbD adaptation before returning to XYZ through CONE_TO_XYZ.
        float rF = rC / g[0];
        float gF = gC / g[1];
        float bF = bC / g[2];
        float[][] coneToXyz = ForEachPage.CONE_TO_XYZ;
        float[] row0 = coneToXyz[0];
        float x = (rF * row0[0]) + (gF * row0[1]) + (bF * row0[2]);
        float[] row1 = coneToXyz[1];
        float y = (rF * row1[0]) + (gF * row1[1]) + (bF * row1[2]);
        float[] row2 = coneToXyz[2];
        float z = (rF * row2[0]) + (gF * row2[1]) + (bF * row2[2]);

        return ColorUtils.xyzToArgb(x, y, z);
    }
}
