/*
 * Collects image-load settings and turns them into an ImageLoadRequest. A builder starts either
 * from a Context with shared RequestDefaults or from an existing request, whose explicitly set
 * options, headers, tags and parameters are copied into mutable form. Its public fields and addTag
 * may be set before build. build fills every unset value from the defaults, the target view or the
 * context, so a null field means "derive during build" rather than "none". clearOverrides drops
 * the values carried from a copied request so they are derived again on the next build.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import java.util.LinkedHashMap;

import okhttp3.Headers;
import okhttp3.internal._HeadersCommonKt;

public final class ImageRequestBuilder {
    public final Context context;
    /**
     * Source of fallback values in build: bitmap config, dispatcher and coroutine contexts; it is
     * also passed on to the built request.
     */
    public RequestDefaults defaults;
    public PrecisionMode precision;
    public RequestListener lifecycleOwner;
    public SizeSource sizeResolver;
    public ResultSink2 target;
    public RequestDispatcher dispatcher;

    public final LinkedHashMap tagsMap;
    public ParameterMapBuilder tagsBuilder;
    public ScaleMode scale;
    public Object data;
    public HostLifecycle lifecycle;
    /**
     * Set only by the copy constructor; build uses it as the second choice after sizeResolver, and
     * scaleOverride plays the same role for scale.
     */
    public SizeSource sizeResolverOverride;
    public final Headers.Builder headersBuilder;

    public ScaleMode scaleOverride;
    public Integer widthOverride;
    public Integer heightOverride;

    public ImageRequestBuilder(Context context) {
        this.context = context;
        this.defaults = RequestDefaultsHolder.DEFAULTS;
        this.data = null;
        this.target = null;
        this.lifecycleOwner = null;
        this.precision = null;
        this.dispatcher = null;
        this.headersBuilder = null;
        this.tagsMap = null;
        this.tagsBuilder = null;
        this.widthOverride = null;
        this.heightOverride = null;
        this.sizeResolver = null;
        this.scale = null;
        this.lifecycle = null;
        this.sizeResolverOverride = null;
        this.scaleOverride = null;
    }

    /**
     * Copies the request's defined options rather than its resolved ones, so values that build
     * derived from a view or context are computed again instead of being frozen.
     */
    public ImageRequestBuilder(ImageLoadRequest request, Context context) {
        this.context = context;
        this.defaults = request.defaults;
        this.data = request.data;
        this.target = request.target;
        this.lifecycleOwner = request.lifecycleOwner;
        DefinedOptions options = request.definedOptions;
        this.precision = options.precision;
        this.dispatcher = options.dispatcher;
        Headers requestHeaders = request.headers;
        requestHeaders.getClass();
        // okhttp's newBuilder copies the header pairs, so headers added here leave the source
        // request's headers unchanged.
        this.headersBuilder = _HeadersCommonKt.commonNewBuilder(requestHeaders);
        this.tagsMap = MapFactory.toLinkedMap(request.tags.entries);
        RequestParameters requestParameters = request.parameters;
        requestParameters.getClass();
        this.tagsBuilder = new ParameterMapBuilder(requestParameters);
        this.widthOverride = request.widthOverride;
        this.heightOverride = request.heightOverride;
        this.sizeResolver = options.sizeResolver;
        this.scale = options.scale;
        // Context-bound overrides only carry over when the request uses the same context.
        if (request.context == context) {
            this.lifecycle = request.lifecycle;
            this.sizeResolverOverride = request.sizeResolver;
            this.scaleOverride = request.scale;
        } else {
            this.lifecycle = null;
            this.sizeResolverOverride = null;
            this.scaleOverride = null;
        }

    }

    /**
     * Stores value under key in the parameter builder, with value.toString() as its cache key, so
     * a null value throws before anything is stored; the builder is created on first use.
     */
    public static void addTag(ImageRequestBuilder imageRequestBuilder, String key, Object value) {
        String cacheKey = value.toString();
        ParameterMapBuilder tagsBuilder = imageRequestBuilder.tagsBuilder;
        if (tagsBuilder == null) {
            tagsBuilder = new ParameterMapBuilder(2);
            imageRequestBuilder.tagsBuilder = tagsBuilder;
        }


        tagsBuilder.entries.put(key, new ParameterEntry(value, cacheKey));
    }

    /**
     * Each value is resolved in a fixed order of preference: what is set on this builder, then,
     * for size and scale, the value carried from a copied request, then something derived from the
     * target view or context, and finally a default.
     */
    public final ImageLoadRequest build() {
        Object data = this.data;
        if (data == null) {
            data = NullData.INSTANCE;
        }

        ResultSink2 target = this.target;
        RequestListener lifecycleOwner = this.lifecycleOwner;
        RequestDefaults startDefaults = this.defaults;
        Bitmap.Config bitmapConfig = startDefaults.bitmapConfig;
        PrecisionMode precision = this.precision;
        // An unset precision becomes AUTOMATIC rather than a value taken from the defaults.
        if (precision == null) {
            startDefaults.getClass();
            precision = PrecisionMode.AUTOMATIC;
        }

        RequestDispatcher dispatcher = this.dispatcher;
        if (dispatcher == null) {
            dispatcher = this.defaults.dispatcher;
        }

        Headers.Builder headersBuilder = this.headersBuilder;

        Headers headers;
        if (headersBuilder != null) {
            headers = _HeadersCommonKt.commonBuild(headersBuilder);
        } else {
            headers = null;
        }

        // A missing builder or map, or a null result, falls back to a shared empty instance, so
        // the request never holds null headers or tags.
        if (headers == null) {
            headers = RequestUtils.EMPTY_HEADERS;
        }

        LinkedHashMap tagsMap = this.tagsMap;
        RequestTags tags;
        if (tagsMap != null) {
            tags = RequestTags.Companion.from(tagsMap);
        } else {
            tags = null;
        }

        if (tags == null) {
            tags = RequestTags.EMPTY;
        }

        this.defaults.getClass();
        this.defaults.getClass();
        this.defaults.getClass();
        // All three cache modes passed to the request are ENABLED, whatever the builder holds.
        CacheMode bitmapEnabled = CacheMode.ENABLED;
        this.defaults.getClass();
        this.defaults.getClass();
        RequestDefaults contextDefaults = this.defaults;
        CoroutineContextHolder backgroundContext = contextDefaults.backgroundContext;
        CoroutineContextHolder decodeContext = contextDefaults.decodeContext;
        CoroutineContextHolder transformContext = contextDefaults.transformContext;
        CoroutineContextHolder fetchContext = contextDefaults.fetchContext;
        HostLifecycle lifecycle = this.lifecycle;
        Context appContext = this.context;
        // Without an explicit lifecycle, the search starts from the target view's context when the
        // target is a view target, and from the builder's context otherwise.
        if (lifecycle == null) {
            ResultSink2 lifecycleTarget = this.target;
            Context context;
            if (lifecycleTarget instanceof CacheEntryLookup) {
                context = ((ViewTargetImpl) (CacheEntryLookup) lifecycleTarget).getView().getContext();
            } else {
                context = appContext;
            }

            // Walk the context wrappers until one exposes a lifecycle.
            while (true) {
                HostLifecycle found;
                if (context instanceof Listener2) {
                    found = ((Listener2) context).getLifecycle();
                } else {
                    if (context instanceof ContextWrapper) {
                        context = ((ContextWrapper) context).getBaseContext();
                        continue;
                    }

                    found = null;
                }

                // A Listener2 that returns null and a chain ending in a context that is neither
                // Listener2 nor ContextWrapper both give FallbackLifecycle.INSTANCE, so lifecycle
                // is never null after this step.
                lifecycle = found == null ? FallbackLifecycle.INSTANCE : found;
                break;
            }
        }

        SizeSource sizeResolver = this.sizeResolver;
        if (sizeResolver == null) {
            sizeResolver = this.sizeResolverOverride;
            if (sizeResolver == null) {
                ResultSink2 sizeTarget = this.target;
                if (sizeTarget instanceof CacheEntryLookup) {
                    View view = ((ViewTargetImpl) (CacheEntryLookup) sizeTarget).getView();
                    ImageView.ScaleType scaleType = view instanceof ImageView ? ((ImageView) view).getScaleType() : null;
                    // For CENTER and MATRIX the resolver is a fixed Size.ZERO wrapper. Every other
                    // case, including a non-ImageView view whose scale type is read as null, gets
                    // a resolver built from the view. Targets that are not view targets measure
                    // from the display through DisplaySizeSource.
                    if (scaleType != ImageView.ScaleType.CENTER && scaleType != ImageView.ScaleType.MATRIX) {
                        sizeResolver = CommonUtils.createImageViewTarget(view);
                    } else {
                        Size size = Size.ZERO;
                        sizeResolver = new ValueWrapper(size);
                    }
                } else {
                    sizeResolver = new DisplaySizeSource(appContext);
                }
            }
        }

        ScaleMode scale = this.scale;
        if (scale == null) {
            scale = this.scaleOverride;
            if (scale == null) {
                // The view used to infer scale comes from the builder's own sizeResolver field
                // when that is a ViewSizeSource, not from the resolver chosen above; otherwise it
                // comes from a view target.
                SizeSource currentSizeResolver = this.sizeResolver;
                ViewSizeSource viewSizeResolver;
                if (currentSizeResolver instanceof ViewSizeSource) {
                    viewSizeResolver = (ViewSizeSource) currentSizeResolver;
                } else {
                    viewSizeResolver = null;
                }

                View view;
                if (viewSizeResolver != null) {
                    view = ((RealViewSizeSource) viewSizeResolver).getView();
                } else {
                    view = null;
                }

                if (view == null) {
                    ResultSink2 scaleTarget = this.target;
                    CacheEntryLookup viewTarget;
                    if (scaleTarget instanceof CacheEntryLookup) {
                        viewTarget = (CacheEntryLookup) scaleTarget;
                    } else {
                        viewTarget = null;
                    }

                    if (viewTarget != null) {
                        view = ((ViewTargetImpl) viewTarget).getView();
                    } else {
                        view = null;
                    }
                }

                if (view instanceof ImageView) {
                    ImageView imageView = (ImageView) view;
                    ImageView.ScaleType scaleType = imageView.getScaleType();
                    int mapped;
                    if (scaleType == null) {
                        mapped = -1;
                    } else {
                        mapped = ScaleTypeMappings.$SwitchMap$unnamed$ir2[scaleType.ordinal()];
                    }

                    // Scale types that ScaleTypeMappings maps to 1 through 4 use FIT, and all
                    // others use FILL, including a null scale type (mapped to -1). When no
                    // ImageView is found, the scale is FIT.
                    switch (mapped) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            scale = ScaleMode.FIT;
                            break;
                        default:
                            scale = ScaleMode.FILL;
                    }
                } else {
                    scale = ScaleMode.FIT;
                }
            }
        }

        ParameterMapBuilder tagsBuilder = this.tagsBuilder;
        RequestParameters parameters;
        if (tagsBuilder != null) {
            // Parameters come from entries added through addTag or copied from a request, frozen
            // into an immutable map.
            parameters = new RequestParameters(Checks3.toImmutableMap(tagsBuilder.entries));
        } else {
            parameters = null;
        }

        if (parameters == null) {
            parameters = RequestParameters.EMPTY;
        }

        Integer widthOverride = this.widthOverride;
        Integer heightOverride = this.heightOverride;
        // Unlike the resolved arguments, DefinedOptions records the raw builder fields, which may
        // be null, and these are what the copy constructor reads back.
        DefinedOptions components = new DefinedOptions(this.sizeResolver, this.scale, this.dispatcher, this.precision);
        RequestDefaults defaults = this.defaults;
        return new ImageLoadRequest(appContext, data, target, lifecycleOwner, bitmapConfig, precision, dispatcher, headers, tags, true, false, bitmapEnabled, bitmapEnabled, bitmapEnabled, backgroundContext, decodeContext, transformContext, fetchContext, lifecycle, sizeResolver, scale, parameters, widthOverride, heightOverride, components, defaults);
    }

    /**
     * Drops the three values carried from a copied request, so the next build derives lifecycle,
     * size and scale afresh unless sizeResolver or scale is set directly.
     */
    public final void clearOverrides() {
        this.lifecycle = null;
        this.sizeResolverOverride = null;
        this.scaleOverride = null;
    }
}
