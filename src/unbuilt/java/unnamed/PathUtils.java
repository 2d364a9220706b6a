/*
 * Static helpers for numbers and graphics paths: integer floor modulo, clamping, point addition,
 * interpolation, and fillPath. fillPath rebuilds an Android Path from a start point and cubic
 * segments, writing its running previous point into the shared static tmpPoint.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;

public abstract class PathUtils {
  public static final PointF tmpPoint = new PointF();

  public static int floorMod(float left, float right) {
    // Both arguments are truncated toward zero to ints first, so 7.9 and 3.2 are treated as 7 and
    // 3.
    int dividend = (int) left;
    int divisor = (int) right;
    // A divisor that truncates to 0 makes this division throw ArithmeticException.
    int quotient = dividend / divisor;
    // Java division truncates toward zero, so when the signs differ and there is a remainder, the
    // quotient is lowered by one: -7 and 3 give quotient -3 and result -7 + 9 = 2.
    if ((dividend ^ divisor) < 0 && dividend % divisor != 0) {
      quotient--;
    }
    return dividend - (divisor * quotient);
  }

  public static float clamp(float number, float min, float max) {
    // If min exceeds max, the result is always min.
    return Math.max(min, Math.min(max, number));
  }

  public static int clampToByte(int value) {
    return Math.max(0, Math.min(255, value));
  }

  public static PointF add(PointF p, PointF p2) {
    return new PointF(p.x + p2.x, p.y + p2.y);
  }

  public static void fillPath(PathData pathData, Path path) {
    // Resetting clears earlier contours, so the path holds only this shape.
    path.reset();
    PointF startPoint = pathData.startPoint;
    ArrayList segments = pathData.segments;
    int i = 0;
    path.moveTo(startPoint.x, startPoint.y);
    PointF lastPoint = tmpPoint;
    lastPoint.set(startPoint.x, startPoint.y);
    while (i < segments.size()) {
      CubicSegment segment = (CubicSegment) segments.get(i);
      PointF control1 = segment.controlPoint1;
      PointF control2 = segment.controlPoint2;
      PointF vertex = segment.vertex;
      // Control points lying on the segment's ends make it a straight line.
      if (control1.equals(lastPoint) && control2.equals(vertex)) {
        path.lineTo(vertex.x, vertex.y);
      } else {
        float c1x = control1.x;
        float c1y = control1.y;
        float c2x = control2.x;
        float c2y = control2.y;
        float endX = vertex.x;
        float endY = vertex.y;
        path.cubicTo(c1x, c1y, c2x, c2y, endX, endY);
      }
      // The vertex becomes the previous point for the next segment's straight-line test.
      lastPoint.set(vertex.x, vertex.y);
      i++;
    }
    if (pathData.closed) {
      path.close();
    }
  }

  public static void addMatch(
      SearchState current, int textOffset, ArrayList results,
      SearchState state, SearchNode child) {
    if (current.matches(textOffset, child.getName())) {
      String nodeName = child.getName();
      // Two successive copies are made: the first gets the child's name appended, the second gets
      // the node set, and only the second is added to results.
      SearchState nextState = new SearchState(state);
      nextState.names.add(nodeName);
      SearchState finalState = new SearchState(nextState);
      finalState.node = child;
      results.add(finalState);
    }
  }

  public static float lerp(float start, float stop, float fraction) {
    return LogFormatter.interpolate(stop, start, fraction, start);
  }

  public static final DescriptorProvider createPath() {
    return new DescriptorProvider(new Path());
  }

  public static final void fail(String errorMessage) {
    // Always throws, so this method never returns normally.
    throw new IllegalStateException(errorMessage);
  }
}
