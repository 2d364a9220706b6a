/*
 * Runs one pass of CV preview rendering as a coroutine body for one of two template-chooser view
 * models, chosen by kind. invoke builds a fresh copy through create and runs invokeSuspend on it.
 * That body logs progress through ErrorReporter2, scales the view model's PreviewDocument, and
 * draws the background, an optional photo, the header and each section in a fixed order. It then
 * marks the document complete and returns its bitmap. Both branches run the same steps apart from
 * the view-model type and its accessor names.
 */
package unnamed;

import androidx.core.graphics.drawable.DrawableKt;
import androidx.lifecycle.ViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import mivirio.cvbuilder.R;

public final class DrawCvCoroutine extends SuspendLambdaBase implements Function2<Object, Object, Object> {
    /**
     * Selects the branch: 0 casts input to ChooseTemplateViewModel and any other value casts it to
     * SegChooseTemplateViewModel, so a kind that does not match the view model fails with
     * ClassCastException.
     */
    public final int kind;
    public final ViewModel input;
    public final Context context;
    /**
     * Scale handed to the preview document before drawing; it is separate from the fixed 30.0
     * scale factor set on the view model.
     */
    public final float scale;

    public DrawCvCoroutine(ViewModel viewModel, Context context, float scale, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.input = viewModel;
        this.context = context;
        this.scale = scale;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int kind = this.kind;
        ViewModel input = this.input;
        switch (kind) {
            case 0: {
                ChooseTemplateViewModel viewModel = (ChooseTemplateViewModel) input;
                float scale = this.scale;
                return new DrawCvCoroutine(viewModel, context, scale, continuation, 0);
                 }
            default: {

                SegChooseTemplateViewModel viewModel = (SegChooseTemplateViewModel) input;
                float slide = this.scale;
                return new DrawCvCoroutine(viewModel, context, slide, continuation, 1); }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (kind) {
            case 0:
                return ((DrawCvCoroutine) create(coroutineScope, continuation)).invokeSuspend(unit);
            default:
                return ((DrawCvCoroutine) create(coroutineScope, continuation)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int kind = this.kind;
        float f = this.scale;
        Context context = this.context;
        ViewModel input = this.input;
        switch (kind) {
            case 0: {
                Object coroutineState = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                // Rethrows if the incoming value carries a failure result, before any drawing or
                // logging happens.
                ResultKt.throwOnFailure(obj);
                ChooseTemplateViewModel viewModel = (ChooseTemplateViewModel) input;
                ErrorReporter2 errorReporter2 = ErrorReporter2.INSTANCE;
                // Each milestone is recorded as an expected user-flow event rather than an error,
                // tagged with a method name and a step name.
                ErrorReporter2.recordExpected(errorReporter2, RetryReason.USER_FLOW_EXPECTED, "ChooseTemplateViewModel.drawCv", "draw_started", MapsKt.emptyMap(), 48);
                PreviewDocument canvasHolder = viewModel.getCanvasHolder();
                // Applied before any of the draw calls below, so all of them run after the
                // document has this pass's scale.
                canvasHolder.applyScale(f);
                ErrorReporter2.recordExpected(errorReporter2, RetryReason.USER_FLOW_EXPECTED, "ChooseTemplateViewModel.createCanvas", "bitmap_created", MapsKt.emptyMap(), 48);
                ErrorReporter2.recordExpected(errorReporter2, RetryReason.USER_FLOW_EXPECTED, "ChooseTemplateViewModel.createCanvas", "canvas_created", MapsKt.emptyMap(), 48);
                // The same fixed 30.0 serves as the view model's scale factor and as the margin
                // passed to drawPhoto.
                viewModel.setScaleFactor(30.0f);
                viewModel.drawBackground();
                // The photo step runs only for templates that show a photo; otherwise drawing goes
                // straight to the header.
                if (viewModel.getSelectedTemplate().hasPhoto()) {
                    // A missing or recycled preview bitmap is replaced by a placeholder built from
                    // a drawable resource. If the resource lookup returns null, the preview bitmap
                    // is set to null and no photo is drawn.
                    if (viewModel.getPreviewBitmap() == null || viewModel.getPreviewBitmap().isRecycled()) {
                        Drawable drawable = context.getDrawable(R.drawable.sherlock);
                        Bitmap placeholder;
                        if (drawable != null) {
                            // RGB_565 stores 2 bytes per pixel with no alpha, and the bitmap takes
                            // the drawable's intrinsic width and height.
                            Bitmap.Config config = Bitmap.Config.RGB_565;
                            placeholder = DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), config);
                        } else {
                            placeholder = null;
                        }
                        viewModel.setPreviewBitmap(placeholder);
                    }
                    ErrorReporter2.recordExpected(errorReporter2, RetryReason.USER_FLOW_EXPECTED, "ChooseTemplateViewModel.addPhoto", "photo_draw_attempt", MapsKt.emptyMap(), 48);
                    Bitmap bitmap = viewModel.getPreviewBitmap();
                    if (bitmap != null) {
                        drawPhoto(canvasHolder.getCanvas2(), bitmap, viewModel.getMainPaint(), 30.0f);
                    }
                }
                // Only drawHeader receives the canvas explicitly. The sections follow in a fixed
                // order: sidebar header, extra contact info, career, education, projects, contact
                // items, key skills, interests, references.
                viewModel.drawHeader(canvasHolder.getCanvas2());
                viewModel.drawSidebarHeader();
                viewModel.drawExtraContactInfo();
                viewModel.drawCareer();
                viewModel.drawEducation();
                viewModel.drawProjects();
                viewModel.drawContactItems();
                // Key skills and interests both go through drawSection, each with its title looked
                // up by section type and, respectively, the title of the header item or the extra
                // item.
                viewModel.drawSection(viewModel.getSectionTitle(SectionType.KEY_SKILLS), viewModel.getHeaderItem().getTitle());
                viewModel.drawSection(viewModel.getSectionTitle(SectionType.INTERESTS), viewModel.getExtraItem().getTitle());
                viewModel.drawReferences();
                // Completion snapshots the document's bitmap together with its page info and sets
                // isComplete. A document without a bitmap counts as never started and throws
                // instead of returning null.
                Bitmap bitmap2 = canvasHolder.bitmap;
                if (bitmap2 != null) {
                    canvasHolder.completedPreview = new PreviewSnapshot(bitmap2, canvasHolder.pageInfo);
                    canvasHolder.isComplete = true;
                } else {
                    throw new IllegalStateException("A preview document must be started before it can complete");
                }
                // The result is the document's own bitmap reference, the same one handed to the
                // snapshot.
                return bitmap2; }
            default: {

                // Same steps as case 0, using getCanvasProvider, setScale and getTemplate in place
                // of getCanvasHolder, setScaleFactor and getSelectedTemplate. A change to one
                // branch has to be mirrored in the other to keep the two previews alike.
                Object coroutineState = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                ResultKt.throwOnFailure(obj);
                SegChooseTemplateViewModel viewModel = (SegChooseTemplateViewModel) input;
                ErrorReporter2 errorReporter2 = ErrorReporter2.INSTANCE;
                ErrorReporter2.recordExpected(errorReporter2, RetryReason.USER_FLOW_EXPECTED, "SegChooseTemplateViewModel.drawCv", "draw_started", MapsKt.emptyMap(), 48);
                PreviewDocument canvasHolder = viewModel.getCanvasProvider();
                canvasHolder.applyScale(f);
                ErrorReporter2.recordExpected(errorReporter2, RetryReason.USER_FLOW_EXPECTED, "SegChooseTemplateViewModel.createCanvas", "bitmap_created", MapsKt.emptyMap(), 48);
                ErrorReporter2.recordExpected(errorReporter2, RetryReason.USER_FLOW_EXPECTED, "SegChooseTemplateViewModel.createCanvas", "canvas_created", MapsKt.emptyMap(), 48);
                viewModel.setScale(30.0f);
                viewModel.drawBackground();
                if (viewModel.getTemplate().hasPhoto()) {
                    if (viewModel.getPreviewBitmap() == null || viewModel.getPreviewBitmap().isRecycled()) {
                        Drawable drawable = context.getDrawable(R.drawable.sherlock);
                        Bitmap placeholder;
                        if (drawable != null) {
                            Bitmap.Config config = Bitmap.Config.RGB_565;
                            placeholder = DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), config);
                        } else {
                            placeholder = null;
                        }
                        viewModel.setPreviewBitmap(placeholder);
                    }
                    ErrorReporter2.recordExpected(errorReporter2, RetryReason.USER_FLOW_EXPECTED, "SegChooseTemplateViewModel.addPhoto", "photo_draw_attempt", MapsKt.emptyMap(), 48);
                    Bitmap bitmap = viewModel.getPreviewBitmap();
                    if (bitmap != null) {
                        drawPhoto(canvasHolder.getCanvas2(), bitmap, viewModel.getMainPaint(), 30.0f);
                    }
                }
                viewModel.drawHeader(canvasHolder.getCanvas2());
                viewModel.drawSidebarHeader();
                viewModel.drawExtraContactInfo();
                viewModel.drawCareer();
                viewModel.drawEducation();
                viewModel.drawProjects();
                viewModel.drawContactItems();
                viewModel.drawSection(viewModel.getSectionTitle(SectionType.KEY_SKILLS), viewModel.getHeaderItem().getTitle());
                viewModel.drawSection(viewModel.getSectionTitle(SectionType.INTERESTS), viewModel.getExtraItem().getTitle());
                viewModel.drawReferences();
                Bitmap bitmap2 = canvasHolder.bitmap;
                if (bitmap2 != null) {
                    canvasHolder.completedPreview = new PreviewSnapshot(bitmap2, canvasHolder.pageInfo);
                    canvasHolder.isComplete = true;
                } else {
                    throw new IllegalStateException("A preview document must be started before it can complete");
                }
                return bitmap2; }
        }
    }

    /** Draws the CV photo scaled into the template's photo square (PhotoFrame: 85 pt at the margin). */
    static void drawPhoto(Canvas canvas, Bitmap bitmap, Paint paint, float margin) {
        // A null source rectangle makes Canvas draw the whole bitmap, stretched to the bounds
        // computed for the given margin and size 85.
        canvas.drawBitmap(bitmap, null, PhotoFrame.calculator.calculate(margin, 85.0f).bounds, paint);
    }
}
