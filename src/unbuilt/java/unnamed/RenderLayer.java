/*
 * Keeps a drawing layer's outline, clipping, alpha and recorded content in step with a
 * LayerBackend, and counts how many other layers depend on it. The shape setters store origin,
 * size and corner radius as packed longs and mark needsUpdate; updateOutline turns them into an
 * android Outline and a clip flag on the backend. drawContent runs the recording block while the
 * DependencyTracker collects child layers, then drops references held by the previous recording.
 * releaseLayers frees a layer once it is invalidated and unreferenced, recursing through its own
 * dependencies.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;

public final class RenderLayer {
    public boolean clipToOutline;
    public RectF pathBounds;
    public Outline androidOutline;
    public float cornerRadius;
    /**
     * Cached result of getOutlineImpl, cleared by resetOutline.
     */
    public CoroutineUtils outlineImpl;
    public DescriptorSource outline;
    public DescriptorProvider tmpPath;
    /**
     * Set when the platform outline cannot clip the path; clipping is then turned off and the
     * display list discarded.
     */
    public boolean cannotClipPath;
    public RenderEffectValue renderEffect;
    public PaintValue tmpPathPaint;
    /**
     * Number of other layers whose recordings hold this one; release happens only once it reaches
     * zero with isInvalidated set.
     */
    public int referenceCount;
    public boolean isInvalidated;
    public int translationX;
    public int translationY;
    public int offsetX;
    public int offsetY;
    public final LayerBackend graphicsLayer;
    public CoroutineDispatcher2 density;
    public Direction layoutDirection;
    public Mapper recordingBlock;
    public final IndexedCallback updateDelegate;
    /**
     * Set whenever an outline input changes; updateOutline clears it on every call.
     */
    public boolean needsUpdate;
    public long topLeft;
    /**
     * Packed outline size; while it holds the unspecified sentinel the outline follows the layer
     * size, so a resize in graphicsLayerBlock rebuilds it.
     */
    public long outlineSize;
    public final DependencyTracker state;
    public long position;
    public long size;
    public long pivotOffset;

    static {
        new EnvironmentCheck(null).isRobolectric();
    }

    public RenderLayer(LayerBackend graphicsLayer) {
        this.graphicsLayer = graphicsLayer;
        this.density = CoroutineUtils.DEFAULT_DENSITY;
        this.layoutDirection = Direction.Ltr;
        this.recordingBlock = DefaultCallbacks.DEFAULT_BLOCK;
        this.updateDelegate = new IndexedCallback(this, 5);
        // Starts dirty, so the first updateOutline pushes an outline to the backend.
        this.needsUpdate = true;
        DurationConstantsCompanion companion = DurationConstants.Companion;
        this.topLeft = companion.getZero_F1C5BW0();
        this.outlineSize = Dimensions.Companion.getUnspecified_NH_jbRc();
        this.state = new DependencyTracker();
        // The backend starts unclipped until updateOutline applies clipToOutline.
        graphicsLayer.setClip(false);
        this.position = PixelOffsets.Companion.getZero_nOcc_ac();
        this.size = PixelSizes.Companion.getZero_YbymL2g();
        this.pivotOffset = companion.getUnspecified_F1C5BW0();
    }

    /**
     * When needsUpdate is false it only clears the flag. With neither clipping nor a positive
     * shadow elevation it removes clip and outline. With a path source it builds a path Outline
     * from the path's bounds; without one it builds a rounded rectangle from topLeft, the outline
     * size and cornerRadius.
     */
    public final void updateOutline() {
        if (this.needsUpdate) {
            boolean clip = this.clipToOutline;
            Outline resolved = null;
            LayerBackend graphicsLayer = this.graphicsLayer;
            if (!clip && !(graphicsLayer.getShadowElevation() > 0.0f)) {
                graphicsLayer.setClip(false);
                graphicsLayer.setOutline(null, PixelSizes.Companion.getZero_YbymL2g());
            } else {
                DescriptorSource descriptorSource = this.outline;
                if (descriptorSource != null) {
                    RectF rectF = this.pathBounds;
                    if (rectF == null) {
                        rectF = new RectF();
                        this.pathBounds = rectF;
                    }
                    boolean isAndroidPath = descriptorSource instanceof DescriptorProvider;
                    if (!isAndroidPath) {
                        // Only a DescriptorProvider carries an android.graphics.Path, so any other
                        // outline source fails here.
                        throw new IllegalStateException("Unable to obtain android.graphics.Path");
                    }
                    Path path = ((DescriptorProvider) descriptorSource).path;
                    // Bounds go into the reused pathBounds rect and later become the outline size.
                    path.computeBounds(rectF, false);
                    int sdk = Build.VERSION.SDK_INT;
                    Outline outline;
                    // Up to API 28 a path outline must be convex, so a concave path empties the
                    // outline and marks it unclippable.
                    if (sdk <= 28 && !path.isConvex()) {
                        Outline outline2 = this.androidOutline;
                        if (outline2 != null) {
                            outline2.setEmpty();
                        }
                        this.cannotClipPath = true;
                        outline = null;
                    } else {
                        outline = this.androidOutline;
                        if (outline == null) {
                            outline = new Outline();
                            this.androidOutline = outline;
                        }
                        // API 30 and later set the path through OutlineCompat; API 29 uses
                        // setConvexPath.
                        if (sdk >= 30) {
                            OutlineCompat.setPath(outline, descriptorSource);
                        } else {
                            if (!isAndroidPath) {
                                throw new IllegalStateException("Unable to obtain android.graphics.Path");
                            }
                            outline.setConvexPath(path);
                        }
                        // The outline is shifted by the layer's integer translation.
                        outline.offset(this.translationX, this.translationY);
                        this.cannotClipPath = !outline.canClip();
                    }
                    this.outline = descriptorSource;
                    if (outline != null) {
                        outline.setAlpha(graphicsLayer.getAlpha());
                        resolved = outline;
                    }
                    // The rounded bounds become the packed size; a 100.4 by 50.6 rect gives width
                    // 100 and height 51.
                    int width = Math.round(rectF.width());
                    // width in the high 32 bits, height in the low 32 bits
                    long packedSize = 4294967295L & Math.round(rectF.height()) | (long) width << 32;
                    PixelSizesCompanion sizes = PixelSizes.Companion;
                    graphicsLayer.setOutline(resolved, packedSize);
                    if (this.cannotClipPath && this.clipToOutline) {
                        graphicsLayer.setClip(false);
                        graphicsLayer.discardDisplayList();
                    } else {
                        graphicsLayer.setClip(this.clipToOutline);
                    }
                } else {
                    // Without a path, clipping follows clipToOutline directly.
                    graphicsLayer.setClip(this.clipToOutline);
                    Dimensions.Companion.getZero_NH_jbRc();
                    Outline outline3 = this.androidOutline;
                    if (outline3 == null) {
                        outline3 = new Outline();
                        this.androidOutline = outline3;
                    }
                    long cornerSize = SizeConversions.toSize(this.size);
                    long origin = this.topLeft;
                    long customSize = this.outlineSize;
                    // an unspecified outline size falls back to the layer size
                    if (customSize != 9205357640488583168L) {
                        cornerSize = customSize;
                    }
                    // topLeft packs the x float's bits in its high 32 bits and y's in its low 32;
                    // each is read back with intBitsToFloat.
                    int xBits = (int) (origin >> 32);
                    int iRound3 = Math.round(Float.intBitsToFloat(xBits));
                    int yBits = (int) (origin & 4294967295L);
                    int iRound4 = Math.round(Float.intBitsToFloat(yBits));
                    float x = Float.intBitsToFloat(xBits);
                    // Right and bottom are origin plus size, rounded after the addition; topLeft
                    // (2.0, 3.0) with size 10 by 20 gives the rect 2, 3, 12, 23.
                    int iRound5 = Math.round(Float.intBitsToFloat((int) (cornerSize >> 32)) + x);
                    float y = Float.intBitsToFloat(yBits);
                    outline3.setRoundRect(iRound3, iRound4, iRound5,
                            Math.round(Float.intBitsToFloat((int) (4294967295L & cornerSize)) + y), this.cornerRadius);
                    // The outline alpha is copied from the backend so it matches the layer's.
                    outline3.setAlpha(graphicsLayer.getAlpha());
                    graphicsLayer.setOutline(outline3, SizeConversions.toIntSize(cornerSize));
                }
            }
        }
        // Cleared even when nothing ran, so a later change must set needsUpdate again before
        // updateOutline does any work.
        this.needsUpdate = false;
    }

    /**
     * Acts only when the layer is invalidated and has no referents. It drops its single dependency
     * and every layer in its dependency set, decrementing each count and recursing, so chains of
     * freed layers cascade; then it clears the set and discards its own display list.
     */
    public final void releaseLayers() {
        if (this.isInvalidated && this.referenceCount == 0) {
            DependencyTracker tracker = this.state;
            RenderLayer renderLayer = (RenderLayer) tracker.dependency;
            if (renderLayer != null) {
                renderLayer.referenceCount--;
                renderLayer.releaseLayers();
                tracker.dependency = null;
            }
            LayerSet layerSet = (LayerSet) tracker.dependencies;
            if (layerSet != null) {
                Object[] elements = layerSet.elements;
                long[] metadata = layerSet.metadata;
                int length = metadata.length - 2;
                if (length >= 0) {
                    int i = 0;
                    // visit every occupied slot, eight metadata bytes per group
                    while (true) {
                        long j = metadata[i];
                        // A group that passes this mask test has no filled slot and is skipped
                        // whole.
                        if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                            // For i below length, ~(i - length) is non-negative, so count is 8; at
                            // i == length it is -1, whose top bit gives count 7, and the loop
                            // stops after that group.
                            int count = 8 - ((~(i - length)) >>> 31);
                            for (int k = 0; k < count; k++) {
                                // A metadata byte below 128 marks a filled slot, whose element
                                // index is the group times eight plus k.
                                if ((255 & j) < 128) {
                                    RenderLayer renderLayer2 = (RenderLayer) elements[(i << 3) + k];
                                    renderLayer2.referenceCount--;
                                    renderLayer2.releaseLayers();
                                }
                                j >>= 8;
                            }
                            if (count != 8) {
                                break;
                            }
                        }
                        if (i == length) {
                            break;
                        } else {
                            i++;
                        }
                    }
                }
                layerSet.clear();
            }
            this.graphicsLayer.discardDisplayList();
        }
    }

    /**
     * Moves the current dependencies to the old slots and clears them, then runs the recording
     * block with trackingInProgress set. Afterwards, every layer held in the old single slot or
     * old set loses one reference and may be released.
     */
    public final void drawContent(DrawTarget drawTarget) {
        DependencyTracker tracker = this.state;
        // The previous single dependency is parked in oldDependency before recording starts.
        tracker.oldDependency = (RenderLayer) tracker.dependency;
        tracker.dependency = null;
        LayerSet dependencies = (LayerSet) tracker.dependencies;
        if (dependencies != null && dependencies.isNotEmpty()) {
            LayerSet previous = (LayerSet) tracker.oldDependencies;
            // The old set is created lazily, on the first recording that had dependencies.
            if (previous == null) {
                LayerSet empty = SetDefaults.EMPTY;
                previous = new LayerSet();
                tracker.oldDependencies = previous;
            }
            previous.addAll(dependencies);
            dependencies.clear();
        }
        // The flag is true only while the block draws.
        tracker.trackingInProgress = true;
        this.recordingBlock.invoke(drawTarget);
        tracker.trackingInProgress = false;
        RenderLayer oldDependency = (RenderLayer) tracker.oldDependency;
        if (oldDependency != null) {
            oldDependency.referenceCount--;
            oldDependency.releaseLayers();
        }
        LayerSet oldDependencies = (LayerSet) tracker.oldDependencies;
        if (oldDependencies != null && oldDependencies.isNotEmpty()) {
            Object[] elements = oldDependencies.elements;
            long[] metadata = oldDependencies.metadata;
            int length = metadata.length - 2;
            if (length >= 0) {
                int i = 0;
                // visit every occupied slot, eight metadata bytes per group
                while (true) {
                    long j = metadata[i];
                    if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                        // Same group and slot walk as in releaseLayers.
                        int count = 8 - ((~(i - length)) >>> 31);
                        for (int k = 0; k < count; k++) {
                            if ((255 & j) < 128) {
                                RenderLayer layer = (RenderLayer) elements[(i << 3) + k];
                                layer.referenceCount--;
                                layer.releaseLayers();
                            }
                            j >>= 8;
                        }
                        if (count != 8) {
                            break;
                        }
                    }
                    if (i == length) {
                        break;
                    } else {
                        i++;
                    }
                }
            }
            oldDependencies.clear();
        }
    }

    /**
     * Returns the cached outline when present. Otherwise a path source is wrapped, a positive
     * cornerRadius yields a rounded outline and anything else a plain rectangle; the result is
     * cached until resetOutline.
     */
    public final CoroutineUtils getOutlineImpl() {
        CoroutineUtils outline = this.outlineImpl;
        DescriptorSource descriptorSource = this.outline;
        if (outline != null) {
            return outline;
        }
        if (descriptorSource != null) {
            return this.outlineImpl = new SerialDescriptorHolder(descriptorSource);
        }
        long cornerSize = SizeConversions.toSize(this.size);
        long origin = this.topLeft;
        long customSize = this.outlineSize;
        // As in updateOutline, the layer size is used while the outline size is unspecified.
        if (customSize != 9205357640488583168L) {
            cornerSize = customSize;
        }
        float f2 = Float.intBitsToFloat((int) (origin >> 32));
        float f3 = Float.intBitsToFloat((int) (origin & 4294967295L));
        float f4 = Float.intBitsToFloat((int) (cornerSize >> 32)) + f2;
        float f5 = Float.intBitsToFloat((int) (cornerSize & 4294967295L)) + f3;
        float f6 = this.cornerRadius;
        CoroutineUtils result;
        if (f6 > 0.0f) {
            // The radius fills both 32-bit halves, so the x and y corner radii are equal.
            long packedFloats = (long) Float.floatToRawIntBits(f6) << 32 | 4294967295L & Float.floatToRawIntBits(f6);
            CornerRadiiCompanion corners = CornerRadii.Companion;
            ActionEvent action = StringResources.roundRect(f2, f3, f4, f5, packedFloats);
            result = new RoundedOutline(action);
        } else {
            RectBounds rectBounds = new RectBounds(f2, f3, f4, f5);
            result = new RectangleOutline(rectBounds);
        }
        this.outlineImpl = result;
        return result;
    }

    /**
     * Applies a new size, density, direction and content block, then records through the backend,
     * passing updateDelegate.
     */
    public final void graphicsLayerBlock(CoroutineDispatcher2 density, Direction layoutDirection, long j, Mapper block) {
        boolean sameSize = PixelSizes.isEqual(this.size, j);
        LayerBackend graphicsLayer = this.graphicsLayer;
        if (!sameSize) {
            this.size = j;
            long j2 = this.position;
            PixelOffsetsCompanion offsets = PixelOffsets.Companion;
            // The position's x comes from its high 32 bits and y from its low 32.
            graphicsLayer.setPosition((int) (j2 >> 32), j, (int) (4294967295L & j2));
            // On resize, only an outline that follows the layer size is rebuilt; an explicit
            // outlineSize stays as set.
            if (this.outlineSize == 9205357640488583168L) {
                this.needsUpdate = true;
                updateOutline();
            }
        }
        this.density = density;
        this.layoutDirection = layoutDirection;
        this.recordingBlock = block;
        graphicsLayer.record(density, layoutDirection, this, this.updateDelegate);
    }

    /**
     * Resets every outline input to its default and marks the layer dirty; the backend is not
     * touched until updateOutline runs.
     */
    public final void resetOutline() {
        this.outlineImpl = null;
        this.outline = null;
        this.outlineSize = Dimensions.Companion.getUnspecified_NH_jbRc();
        this.topLeft = DurationConstants.Companion.getZero_F1C5BW0();
        this.cornerRadius = 0.0f;
        this.needsUpdate = true;
        this.cannotClipPath = false;
    }

    public final void setAlpha$ui_release(float f2) {
        LayerBackend graphicsLayer = this.graphicsLayer;
        if (graphicsLayer.getAlpha() == f2) {
            return;
        }
        graphicsLayer.setAlpha(f2);
    }

    /**
     * Sets a rounded-rect outline from corner radius f2, offset j and size j2, storing j plus the
     * layer translation as the origin. Nothing happens when origin, size and radius already match
     * and no path source is set. Otherwise resetOutline drops cached and path state and sets
     * needsUpdate, so updateOutline rebuilds the outline.
     */
    public final void setShape(float f2, long j, long j2) {
        float x = this.translationX;
        float y = this.translationY;
        long xBits = Float.floatToRawIntBits(x);
        long origin = DurationConstants.plus(j, Float.floatToRawIntBits(y) & 4294967295L | xBits << 32);
        if (DurationConstants.isEqual(this.topLeft, origin) && Dimensions.isEqual(this.outlineSize, j2)
                && this.cornerRadius == f2 && this.outline == null) {
            return;
        }
        resetOutline();
        this.topLeft = origin;
        this.outlineSize = j2;
        this.cornerRadius = f2;
        updateOutline();
    }
}
