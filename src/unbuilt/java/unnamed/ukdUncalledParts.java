/*
 * Gathers static helpers next to an abstract two-way index mapping, where subclasses supply
 * toRawIndex and toSourceIndex and the cs9 methods c, e, g and i are built on them. Other helpers
 * turn parsed JSON elements into plain maps, lists and values, and replay a list of path commands
 * onto an Android Path, splitting elliptical arcs into cubic curves. Firestore helpers flatten
 * nested maps into field-path and value pairs, then write a document, batched with its parent when
 * it sits under users/…/resumes. The Compose functions lay out a product grid, a full-screen panel
 * showing either an error with a retry button or bd8.a, and a themed container; each records its
 * changed arguments and re-registers itself for restart. The remaining helpers validate indexes
 * with descriptive messages, parse locales, detect night mode, set bullet spans, and pick a
 * security provider, a telemetry logger and an empty-offerings message.
 */
package unnamed;

import androidx.compose.ui.graphics.Color;

import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.TextKt;
import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.graphics.Path;
import android.os.Build;
import android.text.Editable;
import android.text.style.BulletSpan;
import android.transition.Fade;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.animation.PathInterpolator;

import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.firestore.FirebaseFirestore;

import java.lang.reflect.Method;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlinx.serialization.json.JsonNull;

import mivirio.cvbuilder.R;

public abstract class ukdUncalledParts implements cs9 {

    /**
     * getCronetLogger sets this under the ukd class lock, and it is never null after the first
     * call, so the SDK check and the telemetry flag are consulted only on that first call.
     */
    public static hxe cronetLogger;
    public static boolean loaded;
    public static Method cachedMethod;

    public abstract boolean matches(ne8 item);

    public abstract Object getPayload();

    /**
     * Returns -1 when sourceIndex has no counterpart; c and i are both built on this lookup.
     */
    public abstract int toRawIndex(int sourceIndex);

    // Returns the mapped index only when it can be mapped once more as well.
    @Override
    public int c(int sourceIndex) {
        // Example: if toRawIndex(3) is 7 but toRawIndex(7) is -1, c(3) returns -1 even though 3
        // maps on its own; only when both lookups succeed does c(3) return 7.
        int raw = toRawIndex(sourceIndex);
        if (raw == -1) {
            return -1;
        }
        int sourceAgain = toRawIndex(raw);
        if (sourceAgain == -1) {
            return -1;
        }
        return raw;
    }

    public abstract int toSourceIndex(int rawIndex);

    @Override
    public int e(int sourceIndex) {
        // The same double check as c, but through toSourceIndex: e(2) returns toSourceIndex(2)
        // only when toSourceIndex applied to that result is also not -1.
        int raw = toSourceIndex(sourceIndex);
        if (raw == -1) {
            return -1;
        }
        int sourceAgain = toSourceIndex(raw);
        if (sourceAgain == -1) {
            return -1;
        }
        return raw;
    }

    @Override
    public int g(int sourceIndex) {
        // Unlike e there is no second lookup, so a -1 from toSourceIndex is passed straight
        // through.
        return toSourceIndex(sourceIndex);
    }

    @Override
    public int i(int rawIndex) {
        // Single-lookup counterpart of c, with no check on the mapped value.
        return toRawIndex(rawIndex);
    }

    public static boolean isUnicodeSpace(char c) {
        // Matches only no-break and typographic spaces: U+00A0, U+1680, the twelve code points
        // U+2000 through U+200B, U+202F, U+205F and U+3000. The ordinary space, tab and newline
        // all return false.
        return c == 0x00A0 || c == 0x1680 || ('\u2000' <= c && c <= '\u200B') || c == 0x202F || c == 0x205F || c == 0x3000;
    }

    public static final su1 cacheHolder = new su1(new sj(28), false, 415543169);
    public static final x60 sentinelCache = new x60(21);
    public static final ec5 defaultHolder = new ec5(27);
    public static final Object lock = new Object();
    public static final fya lazyValue = new fya(2);
    public static final afc stateHolder = new afc(5);
    public static final euc emptyHolder = new euc(0);
    public static final a46 factoryHolder = new a46(17);

    /**
     * Converts a parsed JSON tree into plain Java values by recursion. JsonNull becomes null, d
     * elements go through a chain of conversions, c elements become maps through jsonObjectToMap,
     * and a elements become lists.
     */
    public static final Object jsonElementToObject(kotlinx.serialization.json.b element) {
        if (element instanceof JsonNull) return null;
        if (element instanceof kotlinx.serialization.json.d) {
            kotlinx.serialization.json.d primitive = (kotlinx.serialization.json.d) element;
            // The first conversion that yields non-null wins, so this order decides the resulting
            // Java type. When none succeeds, the primitive's a() value is returned unchanged.
            if (primitive.b()) return primitive.a();
            if (ml5.e(primitive) != null) return ml5.e(primitive);
            if (ml5.f(primitive) != null) return ml5.f(primitive);
            Long longVal = null;
            // A kl5 thrown by ml5.j is swallowed, so the remaining conversions still get tried.
            try { longVal = ml5.j(primitive); } catch (kl5 e) {}
            if (longVal != null) {
                Long again = null;
                try { again = ml5.j(primitive); } catch (kl5 e) {}
                return again;
            }
            if (ema.o(primitive.a()) != null) return ema.o(primitive.a());
            return primitive.a();
        }
        if (element instanceof kotlinx.serialization.json.c) {
            return jsonObjectToMap((kotlinx.serialization.json.c) element);
        }
        if (element instanceof kotlinx.serialization.json.a) {
            Iterable list = (Iterable) element;
            ArrayList result = new ArrayList();
            // Elements that convert to null are dropped, so an array with a JsonNull comes back
            // shorter: three elements with a null in the middle give a two-element list.
            for (Object item : list) {
                Object converted = jsonElementToObject((kotlinx.serialization.json.b) item);
                if (converted != null) result.add(converted);
            }
            return result;
        }
        // Any other element type reaches d.d() and the method yields null.
        d.d();
        return null;
    }

    public static final Map jsonObjectToMap(kotlinx.serialization.json.c obj) {
        // Entries whose value converts to null are left out instead of being mapped to null. The
        // surviving key-value pairs go to al6.P0 in the object's iteration order.
        Iterable entries = (Iterable) obj.a.entrySet();
        ArrayList pairs = new ArrayList();
        for (Object entryObj : entries) {
            Map.Entry entry = (Map.Entry) entryObj;
            String key = (String) entry.getKey();
            Object converted = jsonElementToObject((kotlinx.serialization.json.b) entry.getValue());
            io7 pair = converted == null ? null : new io7(key, converted);
            if (pair != null) pairs.add(pair);
        }
        return al6.P0(pairs);
    }

    // Approximates an elliptical arc with cubic Bezier segments.
    public static final void addArcToPath(nu toPath, double startX, double startY, double endX, double endY, double radiusX, double radiusY, double arcRotationGr, boolean isMoreThanHalf, boolean isPositiveArc) {
        // Degrees are converted to radians. Both endpoints are then rotated by minus the arc
        // rotation and divided by the radii, which turns the ellipse into a unit circle.
        double arcRotation = (arcRotationGr / 180) * Math.PI;
        double xStart1 = (startX * Math.cos(arcRotation) + startY * Math.sin(arcRotation)) / radiusX;
        double yStart1 = (-startX * Math.sin(arcRotation) + startY * Math.cos(arcRotation)) / radiusY;
        double xEnd1 = (endX * Math.cos(arcRotation) + endY * Math.sin(arcRotation)) / radiusX;
        double yEnd1 = (-endX * Math.sin(arcRotation) + endY * Math.cos(arcRotation)) / radiusY;
        double xx = xStart1 - xEnd1;
        double yy = yStart1 - yEnd1;
        double xm = (xStart1 + xEnd1) / 2;
        double ym = (yStart1 + yEnd1) / 2;
        double dsq = xx * xx + yy * yy;
        // Coincident endpoints define no arc, so nothing is appended to the path.
        if (dsq == 0.0) return;
        // disc goes negative when the unit-space chord is longer than the circle's diameter of 2,
        // meaning the radii are too small to reach both endpoints.
        double disc = 1.0 / dsq - 1.0 / 4.0;
        if (disc < 0.0) {
            // The radii are scaled up so the chord becomes just under the diameter, and the arc is
            // tried again. With a unit-space chord of 4, adjust is about 2.00001, the new chord is
            // about 1.99999, and disc turns slightly positive.
            float adjust = (float)(Math.sqrt(dsq) / 1.99999);
            addArcToPath(toPath, startX, startY, endX, endY, radiusX * adjust, radiusY * adjust, arcRotationGr, isMoreThanHalf, isPositiveArc);
            return;
        }
        // s times the chord vector, turned a quarter turn, is the offset from the chord midpoint
        // to a center. The two flags choose which of the two possible centers is used.
        double s = Math.sqrt(disc);
        double sdx = s * xx;
        double sdy = s * yy;
        double cx;
        double cy;
        if (isMoreThanHalf == isPositiveArc) {
            cx = xm - sdy;
            cy = ym + sdx;
        } else {
            cx = xm + sdy;
            cy = ym - sdx;
        }
        double eta0 = Math.atan2(yStart1 - cy, xStart1 - cx);
        double eta1 = Math.atan2(yEnd1 - cy, xEnd1 - cx);
        double sweep = eta1 - eta0;
        // The sweep is wrapped by one full turn whenever its sign disagrees with isPositiveArc, so
        // the arc always runs in the requested direction.
        if (isPositiveArc != (sweep >= 0)) {
            if (sweep > 0) sweep -= 2 * Math.PI;
            else sweep += 2 * Math.PI;
        }
        // The center is mapped back from unit-circle space: it is scaled by the radii, then
        // rotated by the arc rotation.
        cx *= radiusX;
        cy *= radiusY;
        double tcx = cx;
        cx = cx * Math.cos(arcRotation) - cy * Math.sin(arcRotation);
        cy = tcx * Math.sin(arcRotation) + cy * Math.cos(arcRotation);
        // Each cubic covers at most a quarter of pi radians. A sweep of pi gives 4 segments; a
        // sweep of 0.1 gives 1.
        int segMax = (int) Math.ceil(Math.abs(sweep * 4 / Math.PI));
        double e1x = Math.cos(arcRotation);
        double e1y = Math.sin(arcRotation);
        double ax = Math.cos(eta0);
        double ay = Math.sin(eta0);
        // This is the ellipse tangent at the start angle, scaled by the radii and rotated. It
        // places the first control point, and each segment's end tangent is carried over as the
        // next segment's start tangent.
        double tplDx = -radiusX * e1x * ay - radiusY * e1y * ax;
        double tplDy = -radiusX * e1y * ay + radiusY * e1x * ax;
        double etaStep = sweep / segMax;
        double segStartX = startX;
        double segStartY = startY;
        for (int seg = 0; seg < segMax; seg++) {
            double eta1_ = eta0 + etaStep;
            double e2x = Math.cos(eta1_);
            double e2y = Math.sin(eta1_);
            double seg1X = cx + radiusX * e1x * e2x - radiusY * e1y * e2y;
            double seg1Y = cy + radiusX * e1y * e2x + radiusY * e1x * e2y;
            double tdp2Dx = -radiusX * e1x * e2y - radiusY * e1y * e2x;
            double tdp2Dy = -radiusX * e1y * e2y + radiusY * e1x * e2x;
            // l is the control-arm factor for drawing an arc of angle eta1_ - eta0 with one cubic.
            // Both control points lie along the end tangents at l times those tangents.
            double t = Math.tan((eta1_ - eta0) / 2);
            double l = Math.sin(eta1_ - eta0) * (Math.sqrt(4 + (3 * t * t)) - 1) / 3;
            // All points are computed in double and cast to float only when written into the
            // Android path.
            toPath.a.cubicTo((float)(segStartX + l * tplDx), (float)(segStartY + l * tplDy), (float)(seg1X - l * tdp2Dx), (float)(seg1Y - l * tdp2Dy), (float) seg1X, (float) seg1Y);
            tplDx = tdp2Dx;
            tplDy = tdp2Dy;
            segStartX = seg1X;
            segStartY = seg1Y;
            eta0 = eta1_;
        }
    }

    public static final void applyPathSegments(List segments, os7 builder) {
        // The builder is used as nu, and every command is written directly into its Android Path
        // a.
        nu pathBuilder = (nu) builder;
        Path path = pathBuilder.a;
        // The fill type is captured before pathBuilder.g() is called and passed back through h()
        // afterwards.
        int pathFillType = path.getFillType() == android.graphics.Path.FillType.EVEN_ODD
                ? ss7.a.getEvenOdd_Rg_k1Os()
                : ss7.a.getNonZero_Rg_k1Os();
        pathBuilder.g();
        pathBuilder.h(pathFillType);
        // State tracked across commands: the current point, the last control point that smooth
        // curves reflect (arcs also use it for their endpoint), and the start of the current
        // subpath for close.
        float currentX = 0.0f, currentY = 0.0f;
        float reflectiveCtrlX = 0.0f, reflectiveCtrlY = 0.0f;
        float pathStartX = 0.0f, pathStartY = 0.0f;
        // For the first segment, previousCommand is that segment itself. An empty list falls back
        // to xs7.c, but the loop then does nothing.
        pt7 previousCommand = segments.isEmpty() ? xs7.c : (pt7) segments.get(0);

        for (int i = 0, n = segments.size(); i < n; i++) {
            pt7 segment = (pt7) segments.get(i);
            if (segment instanceof xs7) {
                // Closing moves the pen back to the subpath start and resets the reflection point
                // there, so a smooth curve that follows carries over no earlier control.
                path.close();
                currentX = pathStartX;
                reflectiveCtrlX = pathStartX;
                currentY = pathStartY;
                reflectiveCtrlY = pathStartY;
            } else if (segment instanceof jt7) {
                jt7 cmd = (jt7) segment;
                currentX += cmd.c;
                currentY += cmd.d;
                path.rMoveTo(cmd.c, cmd.d);
                pathStartX = currentX;
                pathStartY = currentY;
            } else if (segment instanceof bt7) {
                bt7 cmd = (bt7) segment;
                currentX = cmd.c;
                currentY = cmd.d;
                path.moveTo(cmd.c, cmd.d);
                pathStartX = currentX;
                pathStartY = currentY;
            } else if (segment instanceof it7) {
                it7 cmd = (it7) segment;
                path.rLineTo(cmd.c, cmd.d);
                currentX += cmd.c;
                currentY += cmd.d;
            } else if (segment instanceof at7) {
                at7 cmd = (at7) segment;
                path.lineTo(cmd.c, cmd.d);
                currentX = cmd.c;
                currentY = cmd.d;
            } else if (segment instanceof ht7) {
                // Horizontal and vertical segments change only one coordinate. Their absolute
                // forms reuse the other coordinate of the current point.
                ht7 cmd = (ht7) segment;
                path.rLineTo(cmd.c, 0.0f);
                currentX += cmd.c;
            } else if (segment instanceof zs7) {
                zs7 cmd = (zs7) segment;
                path.lineTo(cmd.c, currentY);
                currentX = cmd.c;
            } else if (segment instanceof nt7) {
                nt7 cmd = (nt7) segment;
                path.rLineTo(0.0f, cmd.c);
                currentY += cmd.c;
            } else if (segment instanceof ot7) {
                ot7 cmd = (ot7) segment;
                path.lineTo(currentX, cmd.c);
                currentY = cmd.c;
            } else if (segment instanceof gt7) {
                // The second control point is stored in absolute form, as the current point plus
                // (e, f), because that is what a following smooth curve reflects.
                gt7 cmd = (gt7) segment;
                path.rCubicTo(cmd.c, cmd.d, cmd.e, cmd.f, cmd.g, cmd.h);
                reflectiveCtrlX = currentX + cmd.e;
                reflectiveCtrlY = currentY + cmd.f;
                currentX += cmd.g;
                currentY += cmd.h;
            } else if (segment instanceof ys7) {
                ys7 cmd = (ys7) segment;
                path.cubicTo(cmd.c, cmd.d, cmd.e, cmd.f, cmd.g, cmd.h);
                reflectiveCtrlX = cmd.e;
                reflectiveCtrlY = cmd.f;
                currentX = cmd.g;
                currentY = cmd.h;
            } else if (segment instanceof lt7) {
                // When previousCommand.a is set, the first control is the mirror of the stored
                // control through the current point; otherwise it sits on the current point.
                // Example: current (10, 10) and stored control (8, 6) give the offset (2, 4).
                float dCtrlX = previousCommand.a ? currentX - reflectiveCtrlX : 0.0f;
                float dCtrlY = previousCommand.a ? currentY - reflectiveCtrlY : 0.0f;
                lt7 cmd = (lt7) segment;
                path.rCubicTo(dCtrlX, dCtrlY, cmd.c, cmd.d, cmd.e, cmd.f);
                reflectiveCtrlX = currentX + cmd.c;
                reflectiveCtrlY = currentY + cmd.d;
                currentX += cmd.e;
                currentY += cmd.f;
            } else if (segment instanceof dt7) {
                dt7 cmd = (dt7) segment;
                if (previousCommand.a) {
                    // currentX and currentY briefly hold the reflected first control point for
                    // cubicTo, and are then overwritten with the segment's end point.
                    currentX = 2.0f * currentX - reflectiveCtrlX;
                    currentY = 2.0f * currentY - reflectiveCtrlY;
                }
                path.cubicTo(currentX, currentY, cmd.c, cmd.d, cmd.e, cmd.f);
                reflectiveCtrlX = cmd.c;
                reflectiveCtrlY = cmd.d;
                currentX = cmd.e;
                currentY = cmd.f;
            } else if (segment instanceof kt7) {
                kt7 cmd = (kt7) segment;
                path.rQuadTo(cmd.c, cmd.d, cmd.e, cmd.f);
                reflectiveCtrlX = currentX + cmd.c;
                reflectiveCtrlY = currentY + cmd.d;
                currentX += cmd.e;
                currentY += cmd.f;
            } else if (segment instanceof ct7) {
                ct7 cmd = (ct7) segment;
                path.quadTo(cmd.c, cmd.d, cmd.e, cmd.f);
                reflectiveCtrlX = cmd.c;
                reflectiveCtrlY = cmd.d;
                currentX = cmd.e;
                currentY = cmd.f;
            } else if (segment instanceof mt7) {
                // Quadratic smoothing checks previousCommand.b instead of a. The reflected control
                // itself becomes the stored control, so a chain of smooth quadratics keeps
                // mirroring.
                float dCtrlX = previousCommand.b ? currentX - reflectiveCtrlX : 0.0f;
                float dCtrlY = previousCommand.b ? currentY - reflectiveCtrlY : 0.0f;
                mt7 cmd = (mt7) segment;
                path.rQuadTo(dCtrlX, dCtrlY, cmd.c, cmd.d);
                reflectiveCtrlX = currentX + dCtrlX;
                reflectiveCtrlY = currentY + dCtrlY;
                currentX += cmd.c;
                currentY += cmd.d;
            } else if (segment instanceof et7) {
                et7 cmd = (et7) segment;
                float ctrlX = previousCommand.b ? 2.0f * currentX - reflectiveCtrlX : currentX;
                float ctrlY = previousCommand.b ? 2.0f * currentY - reflectiveCtrlY : currentY;
                path.quadTo(ctrlX, ctrlY, cmd.c, cmd.d);
                reflectiveCtrlX = ctrlX;
                reflectiveCtrlY = ctrlY;
                currentX = cmd.c;
                currentY = cmd.d;
            } else if (segment instanceof ft7) {
                ft7 cmd = (ft7) segment;
                // For relative arcs, reflectiveCtrl holds the absolute endpoint (the current point
                // plus h, i) during the call and then becomes the current point. After an arc it
                // no longer holds a curve control point.
                reflectiveCtrlX = currentX + cmd.h;
                reflectiveCtrlY = currentY + cmd.i;
                addArcToPath(pathBuilder, currentX, currentY, reflectiveCtrlX, reflectiveCtrlY, cmd.c, cmd.d, cmd.e, cmd.f, cmd.g);
                currentX = reflectiveCtrlX;
                currentY = reflectiveCtrlY;
            } else if (segment instanceof ws7) {
                ws7 cmd = (ws7) segment;
                // The absolute arc ends at (h, i); its radii, rotation and the two flags come from
                // c through g.
                reflectiveCtrlY = cmd.i;
                reflectiveCtrlX = cmd.h;
                addArcToPath(pathBuilder, currentX, currentY, reflectiveCtrlX, reflectiveCtrlY, cmd.c, cmd.d, cmd.e, cmd.f, cmd.g);
                currentY = reflectiveCtrlY;
                currentX = reflectiveCtrlX;
            } else {
                // An unrecognized segment type calls d.d() and ends the loop, leaving only the
                // commands already written in the path.
                d.d();
                return;
            }
            // Recorded after every command, so smooth curves can check whether the previous
            // command left a control point to reflect.
            previousCommand = segment;
        }
    }

    public static final Task addDocumentWithFields(za3 ref, HashMap data) {
        ra3 documentPath = ref.a;
        FirebaseFirestore firestore = ref.b;

        // The data is flattened into alternating field-path and value entries, two per leaf value,
        // so the list length is always even.
        ArrayList parsedFields = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) data.entrySet()) {
            String key = (String) entry.getKey();
            flattenFieldValues(parsedFields, sr2.Q(key), entry.getValue());
        }

        g29 segments = documentPath.e();
        List segmentList = segments.a;
        nk8 docAccessor = nk8.a(segments);
        firestore.getClass();

        // The reference needs an odd number of path segments; otherwise the error text at the end
        // is built and null is returned.
        if (segmentList.size() % 2 == 1) {
            // Parent segments come from the e.n() of nk8. An empty parent leaves nothing to write
            // alongside the new document.
            g29 parentSegments = (g29) docAccessor.e.n();
            za3 parentRef;
            if (parentSegments.isEmpty()) {
                parentRef = null;
            } else {
                parentRef = new za3(new ra3(parentSegments), firestore);
            }

            // Only documents under users/{id}/resumes are written together with their parent.
            if (parentRef != null) {
                g29 resumesSegments = documentPath.e();
                List resumesSegmentList = resumesSegments.a;
                nk8 resumesAccessor = nk8.a(resumesSegments);
                firestore.getClass();
                if (resumesSegmentList.size() % 2 != 1) {
                    String canonicalString = resumesSegments.c();
                    mf9.i(resumesSegmentList.size(), canonicalString, " has ",
                            "Invalid collection reference. Collection references must have an odd number of segments, but ");
                    return null;
                }
                // Compares the segment from e.g() with resumes, and then the parent's with users;
                // a mismatch at either step clears parentRef.
                if (fg5.f(resumesAccessor.e.g(), "resumes")) {
                    g29 usersSegments = parentRef.a.e();
                    List usersSegmentList = usersSegments.a;
                    FirebaseFirestore usersFirestore = parentRef.b;
                    nk8 usersAccessor = nk8.a(usersSegments);
                    usersFirestore.getClass();
                    if (usersSegmentList.size() % 2 != 1) {
                        String canonicalString = usersSegments.c();
                        mf9.i(usersSegmentList.size(), canonicalString, " has ",
                                "Invalid collection reference. Collection references must have an odd number of segments, but ");
                        return null;
                    }
                    if (!fg5.f(usersAccessor.e.g(), "users")) {
                        parentRef = null;
                    }
                } else {
                    parentRef = null;
                }
            }

            zm3 zmClient = zm3.a;
            if (parentRef != null) {
                // Both writes go into one batch: the parent with zm3.a, then the document.
                // writeBatch.j() sends them together.
                firestore.h.n();
                nve writeBatch = new nve(firestore);

                FirebaseFirestore batchFirestore = (FirebaseFirestore) writeBatch.b;
                writeBatch.D(parentRef, zmClient);

                // With no fields, the document is also written with zm3.a.
                if (parsedFields.isEmpty()) {
                    writeBatch.D(ref, zmClient);
                } else {
                    // Indexes 0 and 1 always exist here, because a non-empty flattened list holds
                    // at least one path and its value. The first pair is passed as fp and second,
                    // and the rest as varargs.
                    az3 fp = (az3) parsedFields.get(0);
                    Object second = parsedFields.get(1);
                    List remaining = zn1.D0(parsedFields, 2);
                    Object[] varargs = ((Collection) remaining).toArray(new Object[0]);
                    Object[] copiedVarargs = Arrays.copyOf(varargs, varargs.length);
                    iqb documentData = batchFirestore.f.f(rrb.b(fp, second, copiedVarargs));
                    batchFirestore.c(ref);
                    // A batch already flagged as committed rejects further writes, and the method
                    // returns null.
                    if (writeBatch.a) {
                        d.j("A write batch can no longer be used after commit() has been called.");
                        return null;
                    }
                    ArrayList mutations = (ArrayList) writeBatch.c;
                    // The document write is added directly as an is7 mutation on the path of ref,
                    // with precondition k78.a(true).
                    k78 precondition = k78.a(true);
                    mutations.add(new is7(documentPath, documentData.a, documentData.b, precondition, documentData.c));
                }

                return writeBatch.j();
            }

            // Without a qualifying parent, only ref is written, through ref.h.
            if (parsedFields.isEmpty()) {
                return ref.h(firestore.f.g(zmClient));
            }
            az3 fp = (az3) parsedFields.get(0);
            Object second = parsedFields.get(1);
            List remaining = zn1.D0(parsedFields, 2);
            Object[] varargs = ((Collection) remaining).toArray(new Object[0]);
            Object[] restVarargs = Arrays.copyOf(varargs, varargs.length);
            return ref.h(firestore.f.f(rrb.b(fp, second, restVarargs)));
        }

        String canonicalString = segments.c();
        mf9.i(segmentList.size(), canonicalString, " has ",
                "Invalid collection reference. Collection references must have an odd number of segments, but ");
        return null;
    }

    // Flattens nested maps into alternating field path / value entries.
    public static final void flattenFieldValues(ArrayList result, List fieldPath, Object value) {
        // An empty map is not descended into and is stored as a leaf value. Example: under path
        // ["a"], {"b": 1, "c": {}} yields ["a","b"], 1, ["a","c"], {}.
        if (value instanceof Map && !((Map) value).isEmpty()) {
            for (Object entryObj : ((Map) value).entrySet()) {
                Map.Entry entry = (Map.Entry) entryObj;
                Object key = entry.getKey();
                Object entryValue = entry.getValue();
                // A non-string key is reported through y67.z, and the remaining entries of that
                // map are skipped.
                if (!(key instanceof String)) {
                    y67.z("Firestore map keys must be strings");
                    break;
                }
                flattenFieldValues(result, zn1.W0((Collection) fieldPath, key), entryValue);
            }
            return;
        }
        Collection collection = fieldPath;
        Object[] varargs = ((Collection) collection).toArray(new String[0]);
        Object[] copiedVarargs = Arrays.copyOf(varargs, varargs.length);
        // The path is copied into a String array for az3.c, so every path segment has to be a
        // String.
        result.add(az3.c((String[]) copiedVarargs));
        result.add(value);
    }

    // Adjusts the first range after the second one has been deleted.
    public static final long computeTextRangeOverlap(long range1, long range2) {
        int start1 = t6b.f(range1);
        int end1 = t6b.e(range1);
        int start2 = t6b.f(range2);
        int end1Initial = t6b.e(range1);

        // The outer test checks whether the two ranges intersect. The inner branches cover range1
        // inside range2, range2 inside range1, range2 over the front of range1, and range2 over
        // its back.
        if (start2 < end1Initial && t6b.f(range1) < t6b.e(range2)) {
            if (t6b.f(range2) <= t6b.f(range1) && t6b.e(range1) <= t6b.e(range2)) {
                // Example: range1 with f 4 and e 6, inside range2 with f 2 and e 8, collapses to
                // tw9.a(2, 2).
                start1 = t6b.f(range2);
                end1 = start1;
            } else if (t6b.f(range1) <= t6b.f(range2) && t6b.e(range2) <= t6b.e(range1)) {
                end1 -= t6b.d(range2);
            } else if (start1 < t6b.e(range2) && t6b.f(range2) <= start1) {
                start1 = t6b.f(range2);
                end1 -= t6b.d(range2);
            } else {
                end1 = t6b.f(range2);
            }
        } else if (end1 > t6b.f(range2)) {
            start1 -= t6b.d(range2);
            end1 -= t6b.d(range2);
        }
        return tw9.a(start1, end1);
    }

    /**
     * If the completion's context holds a y85 under key ppd.e, the block is wrapped in z85 and
     * handed to that element's h. Otherwise eg5.w(context).a is called with the completion and the
     * block.
     */
    public static final Object runInCoroutine(ni4 block, t72 completion) {
        y85 element = (y85) completion.getContext().get(ppd.e);
        if (element == null) {
            return eg5.w(completion.getContext()).a(completion, block);
        }
        z85 operation = new z85(block, null, 0);
        return element.h(completion, operation);
    }

    /**
     * Providers are tried in providerNames order and the first one installed is returned. The
     * result is null when none of the three is registered.
     */
    public static Provider findOpenSslProvider() {
        Provider result;
        for (int i = 0; i < providerNames.length; i++) {
            result = Security.getProvider(providerNames[i]);
            if (result != null) return result;
        }
        return null;
    }

    public static final String[] providerNames = {"AndroidOpenSSL", "GmsCore_OpenSSL", "Conscrypt"};

    public static hxe getCronetLogger(Context context, eh2 cronetSource) {
        hxe logger;
        // Locks on ukd.class rather than this class, so any code that synchronizes on ukd shares
        // this lock.
        synchronized (ukd.class) {
            // A real logger is tried only on API level 30 or later, and only while none has been
            // stored yet.
            if (cronetLogger == null && Build.VERSION.SDK_INT >= 30) {
                // Telemetry defaults to on for the two eh2 sources named here. The boolean read
                // through ald.Z(context) under android.net.http.EnableTelemetry overrides that
                // default.
                boolean defaultEnabled = cronetSource == eh2.CRONET_SOURCE_PLATFORM || cronetSource == eh2.CRONET_SOURCE_PLAY_SERVICES;
                if (ald.Z(context).getBoolean("android.net.http.EnableTelemetry", defaultEnabled)) {
                    try {
                        cronetLogger = new hgd();
                    } catch (Exception e) {
                        Log.e("cn_".concat("ukd"), "Exception creating an instance of CronetLoggerImpl", e);
                    }
                }
            }
            logger = cronetLogger;
            // The rwd fallback is stored as well. After one call with an older SDK, telemetry off,
            // or a failed construction, later calls never try hgd again.
            if (logger == null) {
                logger = new rwd();
                cronetLogger = logger;
            }
        }
        return logger;
    }

    public static final void TemplateItemSection(li4 onClick, su1 defaultTemplate, Modifier modifier, bj4 header, bj4 imageContent, bj4 footer, y1a shape, long containerColor, long textColor, long iconColor, long disabledColor, a73 colors, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(94478519);
        // Only onClick, shape and containerColor are actually compared; the other parameters
        // contribute constant bits instead.
        int i = changed | (composerImpl.changedInstance(onClick) ? 4 : 2) | 0x6180 | (composerImpl.changed(shape) ? 8388608 : 4194304)
                | (composerImpl.changed(containerColor) ? 67108864 : 33554432) | 0x10000000;
        Modifier resolvedModifier;
        a73 resolvedColors;
        if (composerImpl.shouldExecute((0x12492493 & i) != 306783378, i & 1)) {
            composerImpl.startDefaults();
            int dirty;
            // Unless the low bit of changed is set and x() is false, the caller's modifier,
            // textColor, iconColor, disabledColor and colors are replaced with Modifier.Companion, theme
            // colors and a new a73(7).
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                dirty = i & 0x8fffffff;
                resolvedModifier = modifier;
                resolvedColors = colors;
            } else {
                resolvedModifier = Modifier.Companion;
                int layoutMarker = pl.a;
                int marker = vw1.a;
                textColor = rp1.d(b73.g, composerImpl);
                dirty = i & 0x8fffffff;
                iconColor = rp1.d(b73.c, composerImpl);
                disabledColor = rp1.d(b73.e, composerImpl);
                resolvedColors = new a73(7);
            }
            // After endDefaults, the resolved modifier, theme colors and colors are forwarded to
            // am.c together with the other arguments.
            composerImpl.endDefaults();
            int marker = vw1.a;
            am.c(onClick, defaultTemplate, resolvedModifier, header, imageContent, footer, shape, containerColor, textColor, iconColor, disabledColor, resolvedColors, composerImpl, dirty & 0x7ffffffe, 3456);
        } else {
            composerImpl.skipToGroupEnd();
            resolvedModifier = modifier;
            resolvedColors = colors;
        }
        jr8 endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda captures the resolved values, so a recomposition started from
            // this scope runs again with them and with the original changed flags.
            endRestartGroup.d = new pp(onClick, defaultTemplate, resolvedModifier, header, imageContent, footer, shape, containerColor, textColor, iconColor, disabledColor, resolvedColors, changed);
        }
    }

    public static final void ErrorMessageContent(boolean isError, li4 onRetry, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1118718313);
        int i = (composerImpl.changed(isError) ? 4 : 2) | changed | (composerImpl.changedInstance(onRetry) ? 32 : 16);
        if (composerImpl.shouldExecute((i & 19) != 18, i & 1)) {
            int marker = vw1.a;
            // ob0(6) is remembered without keys, so fie.a receives the same instance on every
            // recomposition.
            Object remembered = composerImpl.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = new ob0(6);
                composerImpl.updateRememberedValue(remembered);
            }
            fie.a(false, (li4) remembered, composerImpl, 48, 1);
            Modifier baseModifier = Modifier.Companion;
            // The outer node gets a background modifier built by epa.e from z8a.c and
            // R.color.plusPurchaseTransparentBackground, and it centers its child through w01.c.
            Modifier backgroundModifier = epa.e(baseModifier.then(z8a.c), fg5.l(composerImpl, R.color.plusPurchaseTransparentBackground), epa.g);
            em alignment = hm.a;
            tn6 maybeCache = w01.c(alignment.getCenter(), false);
            int hashCode = Long.hashCode(composerImpl.getCompoundKeyHash());
            dz7 compositionLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = zb2.W(composerImpl, backgroundModifier);
            iw1 Companion = jw1.gp;
            li4 constructor = Companion.getConstructor();
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ffc.E(Companion, composerImpl, maybeCache, composerImpl, compositionLocalMap);
            ov9.i(composerImpl, ffc.k(Companion, composerImpl, hashCode, composerImpl), materialized);
            // The two branches use different replace-group keys, so toggling isError swaps the
            // whole subtree instead of updating it in place.
            if (isError) {
                composerImpl.startReplaceGroup(-1190403885);
                jc3 arrangement = kc3.b;
                Modifier paddedModifier = zb2.a0(baseModifier, 24.0f);
                fm centerHorizontally = alignment.getCenterHorizontally();
                dq1 maybeCache2 = cq1.a(k60.c, centerHorizontally, composerImpl, 48);
                int hashCode2 = Long.hashCode(composerImpl.getCompoundKeyHash());
                dz7 compositionLocalMap2 = composerImpl.getCurrentCompositionLocalMap();
                Modifier materialized2 = zb2.W(composerImpl, paddedModifier);
                li4 constructor2 = Companion.getConstructor();
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(constructor2);
                } else {
                    composerImpl.useNode();
                }
                ffc.D(Companion, composerImpl, maybeCache2, composerImpl, compositionLocalMap2);
                ov9.i(composerImpl, ffc.k(Companion, composerImpl, hashCode2, composerImpl), materialized2);
                String message = StringResources_androidKt.stringResource(R.string.error_please_check_your_internet, composerImpl, 0);
                long white_0d7_KjU = Color.Companion.getWhite_0d7_KjU();
                int center_e0LSkKk = e1b.b.getCenter_e0LSkKk();
                TextKt.Text(message, null, white_0d7_KjU, 0L, 0L, null, new e1b(center_e0LSkKk), 0L, 0, false, 0, 0, null, composerImpl, 384, 0, 261114);
                // The shift moves onRetry's change bits into the slot Button uses for its first
                // argument.
                ButtonKt.Button(onRetry, null, false, null, null, null, null, null, ue1.d_2, composerImpl, ((i >> 3) & 14) | 805306368, 510);
                composerImpl.endNode();
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-1189891238);
                // Without an error, bd8.a is shown in place of the message, tinted with
                // colorHighlight.
                bd8.a(null, fg5.l(composerImpl, R.color.colorHighlight), 0.0f, 0L, 0, 0.0f, composerImpl, 0, 61);
                composerImpl.endReplaceGroup();
            }
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        jr8 endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.d = new xf(isError, onRetry, changed, 1);
        }
    }

    public static final void TemplatePageGrid(List products, ud9 selectedPlayProduct, int selectedPosition, ni4 onProductSelected, Modifier modifier, Composer composer, int i) {
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startRestartGroup(964356841);
        int i2 = i | (composer2.changed(products) ? 4 : 2) | (composer2.changed(selectedPlayProduct) ? 32 : 16)
                | (composer2.changed(selectedPosition) ? 256 : 128) | (composer2.changedInstance(onProductSelected) ? 2048 : 1024)
                | (composer2.changed(modifier) ? 16384 : 8192);
        if (composer2.shouldExecute((i2 & 9363) != 9362, i2 & 1)) {
            int marker = vw1.a;
            // The available width in dp is the screen width minus the padding resource on both
            // sides.
            float maxWidth = ((Configuration) composer2.consume(or.a)).screenWidthDp
                    - 2.0f * d31.u(composer2, R.dimen.choose_template_page_button_padding);
            // The column count is en6.S(maxWidth / button_min_height), and itemSize divides the
            // width by that count minus one half. For example, a maxWidth of 368 and a count of 8
            // give en6.S(368 / 7.5), which is en6.S(49.07).
            int itemSize = en6.S(maxWidth / (en6.S(maxWidth / d31.u(composer2, R.dimen.button_min_height)) - 0.5f));
            Modifier mod = vs9.m(modifier);
            // The ji1 item builder is rebuilt when products, itemSize, selectedPlayProduct,
            // selectedPosition or onProductSelected changes. modifier is not part of the key,
            // because it only goes to vs9.m.
            boolean invalid = ((i2 & 14) == 4) | composer2.changed(itemSize) | ((i2 & 112) == 32) | ((i2 & 896) == 256) | ((i2 & 7168) == 2048);
            Object remembered = composer2.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                remembered = new ji1(products, itemSize, selectedPlayProduct, selectedPosition, onProductSelected, 0);
                composer2.updateRememberedValue(remembered);
            }
            do6.e(mod, null, null, null, null, null, false, null, (ni4) remembered, composer2, 0, 510);
        } else {
            composer2.skipToGroupEnd();
        }
        jr8 endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda receives the original i flags, not the merged i2.
            endRestartGroup.d = new sl(products, selectedPlayProduct, selectedPosition, onProductSelected, modifier, i);
        }
    }

    public static final void ThemedContainer(li4 content, Modifier modifier, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(526673541);
        int i = (composerImpl.changedInstance(content) ? 4 : 2) | changed;
        if (composerImpl.shouldExecute((i & 19) != 18, i & 1)) {
            int marker = vw1.a;
            // Six colors are read from resources on each composition: colorPrimary,
            // primaryColor1000, and colorWhite four times.
            lcb textFieldColors = new lcb(
                    fg5.l(composerImpl, R.color.colorPrimary),
                    fg5.l(composerImpl, R.color.primaryColor1000),
                    fg5.l(composerImpl, R.color.colorWhite),
                    fg5.l(composerImpl, R.color.colorWhite),
                    fg5.l(composerImpl, R.color.colorWhite),
                    fg5.l(composerImpl, R.color.colorWhite));
            // content is wrapped in ui1 and turned into a composable lambda by nr.Z before z10.b
            // places it with etd.c and the caller's modifier.
            z10.b(etd.c, modifier, null, nr.Z(1056769974, new ui1(3, content), composerImpl), 0.0f, null, textFieldColors, composerImpl, 3126, 180);
        } else {
            composerImpl.skipToGroupEnd();
        }
        jr8 endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.d = new zj(content, modifier, changed, 3);
        }
    }

    public static final boolean isDarkTheme(Composer composer) {
        int i = vw1.a;
        Configuration configuration = (Configuration) ((ComposerImpl) composer).consume(or.a);
        // uiMode & 48 isolates the Configuration night-mode bits, and 32 is UI_MODE_NIGHT_YES, so
        // both the not-night and the undefined modes return false.
        return (configuration.uiMode & 48) == 32;
    }

    public static final Locale parseLocale(String str) {
        Locale forLanguageTag = Locale.forLanguageTag(str);
        // forLanguageTag does not throw on bad input. An ill-formed tag such as en_US yields the
        // undetermined locale, which is reported on stderr and still returned.
        if (fg5.f(forLanguageTag.toLanguageTag(), "und")) {
            System.err.println("The language tag " + str
                    + " is not well-formed. Locale is resolved to Undetermined. Note that underscore '_' is not a valid subtag delimiter and must be replaced with '-'.");
        }
        return forLanguageTag;
    }

    /**
     * Callers reach this only once the index is out of range, so a non-negative index here means
     * it exceeded size. A negative size is reported through y67.z, and null is returned.
     */
    public static String boundsErrorMessage(int index, int size, String desc) {
        if (index < 0) {
            return c2a.j("%s (%s) must not be negative", desc, index);
        }
        if (size >= 0) {
            return c2a.j("%s (%s) must not be greater than size (%s)", desc, index, size);
        }
        y67.z(jab.m(size, "negative size: "));
        return null;
    }

    public static void checkElementIndex(int index, int size) {
        // Valid element indexes run from 0 to size - 1, so index 5 with size 5 fails with the
        // less-than-size message.
        if (index >= 0 && index < size) {
            return;
        }
        String msg;
        if (index >= 0) {
            // A negative size with a non-negative index goes to y67.z instead of reaching the
            // exception below.
            if (size < 0) {
                y67.z(jab.m(size, "negative size: "));
                return;
            }
            msg = c2a.j("%s (%s) must be less than size (%s)", "index", index, size);
        } else {
            msg = c2a.j("%s (%s) must not be negative", "index", index);
        }
        throw new IndexOutOfBoundsException(msg);
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        // Accepts 0 <= start <= end <= size, so an empty range at the end, such as start 5, end 5,
        // size 5, passes.
        if (start < 0 || end < start || end > size) {
            String msg;
            // Messages are chosen in priority order: a bad start first, then a bad end, and only
            // when both lie within 0..size the reversed-order message. Start 3, end 2, size 5 gets
            // that last message.
            if (start < 0 || start > size) {
                msg = boundsErrorMessage(start, size, "start index");
            } else if (end < 0 || end > size) {
                msg = boundsErrorMessage(end, size, "end index");
            } else {
                msg = c2a.j("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start));
            }
            throw new IndexOutOfBoundsException(msg);
        }
    }

    public static boolean containsInt(int[] array, int value) {
        for (int i = 0; i < array.length; i++) {
            if (array[i] == value) return true;
        }
        return false;
    }

    public static boolean containsObject(Object[] array, hy3 value) {
        int i = 0;
        int length = array.length;
        while (i < length) {
            // Because Objects.equals is used, a null value matches a null element.
            if (!Objects.equals(array[i], value)) { i++; continue; }
            return i >= 0;
        }
        return false;
    }

    public static void animateLayoutChange(TextInputLayout layout) {
        Fade fade = new Fade();
        // A 300 ms fade with a (0.4, 0, 0.2, 1) cubic curve. beginDelayedTransition animates the
        // layout changes made inside layout afterwards, so it has to be called before those
        // changes.
        fade.setDuration(300L);
        fade.setInterpolator(new PathInterpolator(0.4f, 0.0f, 0.2f, 1.0f));
        TransitionManager.beginDelayedTransition(layout, fade);
    }

    public static final Activity findActivity(Context context) {
        // Walks the ContextWrapper chain toward base contexts. Activity is itself a
        // ContextWrapper, so it is tested inside the loop, and null is returned once a context
        // that is not a wrapper is reached.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static final int resolveStableIndex(int index, fx5 items, Object key) {
        if (key == null) return index;
        if (items.a() == 0) return index;
        // Without a key or with no items, the index is kept. If the item at index still has the
        // key, the index is returned; otherwise the key is looked up with items.e, and -1 keeps
        // the original. Example: index 3 whose key moved to 5 returns 5.
        if (index < items.a() && key.equals(items.c(index))) return index;
        int mappedIndex = items.e(key);
        return mappedIndex != -1 ? mappedIndex : index;
    }

    public static final Modifier applyBulletListener(Modifier modifier, xa4 listener) {
        return modifier.then(new ya4(listener));
    }

    // Puts a bullet on every line of the text.
    public static void applyBulletSpans(Editable editable) {
        try {
            // Existing bullets are removed first, so calling this after every edit does not stack
            // spans.
            Object[] oldSpans = editable.getSpans(0, editable.length(), BulletSpan.class);
            for (Object span : oldSpans) {
                editable.removeSpan((BulletSpan) span);
            }
            int i = 0;
            int start = 0;
            int length = editable.length();
            while (i < length) {
                // Each line's span includes its trailing newline; 33 is SPAN_EXCLUSIVE_EXCLUSIVE
                // and 20 is the gap width. For the text a, newline, b, the spans cover [0, 2) and
                // [2, 3).
                if (editable.charAt(i) == '\n') {
                    int end = i + 1;
                    editable.setSpan(new BulletSpan(20), start, end, 33);
                    start = end;
                }
                i++;
            }
            // Text after the last newline gets its own span, while text ending in a newline gets
            // no span for the empty final line.
            if (start < editable.length()) {
                editable.setSpan(new BulletSpan(20), start, editable.length(), 33);
            }
        } catch (Exception e) {
            // Any failure is reported through dr3.g, and the text keeps whatever spans were
            // already set.
            dr3.g("BulletPointEditText.textViewBullets", "set_spans_failed", e, null, 24);
        }
    }

    public static String buildOfferingsEmptyMessage(m activeStore, hka configuredStore) {
        int[] switchMap = ya7.$SwitchMap$unnamed$m;
        String storeName = "Play Store";
        resolved: {
            // Case 1 takes the name from configuredStore, case 2 keeps the default name, and case
            // 3 uses the test-store name. Cases 4 to 10 and unmatched configured stores end with a
            // null name, and any other value ends at d.d() with null.
            unsupported: switch (switchMap[activeStore.ordinal()]) {
                case 1:
                    switch (configuredStore) {
                        case PLAY_STORE:
                            break;
                        case AMAZON:
                            storeName = "Amazon Appstore";
                            break;
                        case GALAXY:
                            storeName = "Galaxy Store";
                            break;
                        default:
                            break unsupported;
                    }
                    break resolved;
                case 2:
                    break resolved;
                case 3:
                    storeName = "Test Store";
                    break resolved;
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                    break;
                default:
                    d.d();
                    return null;
            }
            storeName = null;
        }
        String message;
        if (storeName != null) {
            String article = "a";
            // Only one configuredStore constant switches the article to "an"; every other store
            // name uses "a".
            switch (switchMap[activeStore.ordinal()]) {
                case 1:
                    switch (configuredStore) {
                        case AMAZON:
                            article = "an";
                            break;
                        default:
                            break;
                    }
                    break;
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                    break;
                default:
                    d.d();
                    return null;
            }
            message = jab.u(new StringBuilder("You have configured the SDK with ").append(article).append(' ').append(storeName)
                    .append(" API key, but there are no "), storeName,
                    " products registered in the RevenueCat dashboard for your offerings.");
        } else {
            // Without a store name, a generic sentence is used instead; both variants get the same
            // trailing guidance text.
            message = "You have configured the SDK with an API key from a store that has no products registered in the RevenueCat dashboard for your offerings.";
        }
        return message.concat(" If you don't want to use the offerings system, you can safely ignore this message. To configure offerings and their products, follow the instructions in https://rev.cat/how-to-configure-offerings.\nMore information: https://rev.cat/why-are-offerings-empty");
    }
}
