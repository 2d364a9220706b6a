/*
 * Implements one Mapper whose behaviour is chosen by an integer kind. Each instance captures two
 * values, and invoke casts them and its argument to the types that branch needs. The branches
 * cover analytics settings setup, text layout, padding and sizing steps, font matching with cached
 * and async loading, merging character styles, computing a span's offset, keeping a typeface cache
 * up to date, view binding, and lifecycle-bound attachment. The branches share no state beyond the
 * captured values. If a kind is paired with values of the wrong types, the first cast in its
 * branch throws ClassCastException.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;

import com.segment.analytics.kotlin.core.Settings;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ActionFunction implements Mapper {
	/**
	 * Selects the branch of invoke. Values 0 to 12 each have their own case, and any other value
	 * runs the lifecycle attachment branch.
	 */
	public final int kind;
	/**
	 * First captured value, whose type depends on kind: for example a TypefaceResolver for kind 3
	 * or a RangeResolver for kind 10.
	 */
	public final Object payload;
	/**
	 * Second captured value, cast alongside payload. For kind 7 it may be null, because that
	 * branch checks it before use.
	 */
	public final Object context;

	public ActionFunction(int i, Object obj, Object obj2) {
		this.kind = i;
		this.payload = obj;
		this.context = obj2;
	}

	/**
	 * Always builds kind 9, with the span as payload and the holder as context.
	 */
	public ActionFunction(RangeResolver r, Span span, Holder holder) {
		this.kind = 9;
		this.payload = span;
		this.context = holder;
	}

	@Override
	public final Object invoke(Object obj) {
		switch (kind) {
			case 0 : {
				ConfigHolder configHolder = (ConfigHolder) payload;
				Mapper callback = (Mapper) context;
				SettingsHolder settingsHolder = (SettingsHolder) obj;
				settingsHolder.getClass();
				// Copies the host and sdk options from the config into the holder and clears ready
				// before the settings are rebuilt.
				settingsHolder.apiHost = configHolder.apiHost;
				settingsHolder.cdnHost = configHolder.cdnHost;
				settingsHolder.sdkName = configHolder.sdkName;
				settingsHolder.ready = false;
				Settings current = settingsHolder.settings;
				Settings settings;
				// Rebuilds settings so that their first JSON object holds exactly one entry, the
				// pipeline defaults under a fixed key. When settings already exist, their other
				// six JSON objects carry over unchanged; otherwise the rest is left to the
				// Settings constructor.
				if (current != null) {
					Map m = new LinkedHashMap();
					kotlinx.serialization.json.c mapCopy = PipelineDefaults.defaults;
					mapCopy.getClass();
					m.put("Customer.io Data Pipelines", mapCopy);
					kotlinx.serialization.json.c mapCopy2 = new kotlinx.serialization.json.c(m);
					kotlinx.serialization.json.c currentB = current.b;
					kotlinx.serialization.json.c currentC = current.c;
					kotlinx.serialization.json.c currentD = current.d;
					kotlinx.serialization.json.c currentE = current.e;
					kotlinx.serialization.json.c currentF = current.f;
					kotlinx.serialization.json.c currentG = current.g;
					// Each getClass call throws NullPointerException if that field of the current
					// settings is null, and it does so before any new Settings is built.
					currentB.getClass();
					currentC.getClass();
					currentD.getClass();
					currentE.getClass();
					currentF.getClass();
					currentG.getClass();
					settings = new Settings(mapCopy2, currentB, currentC, currentD, currentE, currentF, currentG);
				} else {
					Map m = new LinkedHashMap();
					kotlinx.serialization.json.c mapCopy = PipelineDefaults.defaults;
					mapCopy.getClass();
					m.put("Customer.io Data Pipelines", mapCopy);
					kotlinx.serialization.json.c mapCopy2 = new kotlinx.serialization.json.c(m);
					settings = new Settings(mapCopy2, null, null, null, 126);
				}
				settingsHolder.settings = settings;
				// Flush thresholds and the callback are written only after the settings have been
				// replaced.
				settingsHolder.flushAt = configHolder.flushAt;
				settingsHolder.flushInterval = configHolder.flushInterval;
				settingsHolder.callback = callback;
				return Unit.INSTANCE;
			}
			case 1 : {
				TextLayoutNode textLayoutNode = (TextLayoutNode) payload;
				LayoutContext layoutContext = (LayoutContext) context;
				// Lays the node out on the builder using the layout context's size.
				TextLayoutBuilder.layout(
					(TextLayoutBuilder) obj, textLayoutNode, layoutContext.size, 4
				);
				return Unit.INSTANCE;
			}
			case 2 : {
				DescriptorProvider descriptorProvider = (DescriptorProvider) payload;
				Callback3 callback3 = (Callback3) context;
				ContentView contentView = (ContentView) obj;
				// The view is prepared, then the descriptor is rendered into it with the callback;
				// the remaining render arguments are fixed.
				contentView.prepare();
				Renderer.render(contentView, descriptorProvider, callback3, 0.0F, null, 0, 60);
				return Unit.INSTANCE;
			}
			case 3 : {
				// Resolves a typeface for the request. Font-list families are matched by weight
				// and style, walked until one yields a typeface, and may start an async load for
				// uncached fonts. Other families go to the platform provider.
				TypefaceResolver typefaceResolver = (TypefaceResolver) payload;
				TypefaceRequest typefaceRequest = (TypefaceRequest) context;
				Mapper onAsyncComplete = (Mapper) obj;
				FontFileSync fontLoader = typefaceResolver.loader;
				FontErrorHandler registerTypefaceAndAsyncLoad = typefaceResolver.errors;
				Fallback fallback = typefaceResolver.fallback;
				FontSource requestedFamily = typefaceRequest.fontFamily;
				Object result = null;
				Object listResult;
				// Only font-list families go through the matching below. Any other family leaves
				// listResult null.
				if (requestedFamily instanceof FontListFontFamily) {
					FontSelector selector = FontFileSync.defaults;
					List list = ((FontListFontFamily) requestedFamily).fonts;
					WeightHolder weightHolder = typefaceRequest.weight;
					int style = typefaceRequest.style;
					selector.getClass();
					ArrayList arrayList = new ArrayList(list.size());
					Collection l = (Collection) list;
					int size = l.size();
					// First pass keeps the fonts whose weight equals the requested weight and
					// whose style equals the requested style.
					for (int i = 0; i < size; i++) {
						Object item2 = list.get(i);
						FontSpec fontSpec = (FontSpec) item2;
						if (Intrinsics.areEqual(fontSpec.weight, weightHolder)) {
							int fontStyle = fontSpec.style;
							StyleLookup styleKeys = StyleDefaults.styleKeys;
							if (fontStyle == style) {
								arrayList.add(item2);
							}
						}
					}
					if (arrayList.isEmpty()) {
						// No exact match: pick the closest weight among fonts of the same style
						ArrayList sameStyle = new ArrayList(list.size());
						int size2 = l.size();
						for (int i2 = 0; i2 < size2; i2++) {
							Object item3 = list.get(i2);
							int fontStyle2 = ((FontSpec) item3).style;
							StyleLookup styleKeys2 = StyleDefaults.styleKeys;
							if (fontStyle2 == style) {
								sameStyle.add(item3);
							}
						}
						// If no font has the requested style, every font in the list stays a
						// candidate.
						List candidates = !sameStyle.isEmpty() ? sameStyle : list;
						WeightSource fontWeight = WeightHolder.Companion;
						int distance400 = weightHolder.distance(fontWeight.getW400());
						int weight = weightHolder.weight;
						// Each weight search below walks the candidates and tracks two things: the
						// heaviest weight lighter than requested and the lightest weight heavier
						// than requested. It stops early on an exact weight. A request of 300
						// against 100, 200 and 500 ends with 200 below and 500 above. This branch
						// prefers the one below and uses the one above only when nothing is
						// lighter.
						if (distance400 < 0) {
							Collection l2 = (Collection) candidates;
							int size3 = l2.size();
							WeightHolder fontWeightToCheckRemaining = null;
							WeightHolder fontWeightInIntermediateRange = null;
							for (int i3 = 0; i3 < size3; i3++) {
								WeightHolder fontWeightInArrayList =
									((FontSpec) candidates.get(i3)).weight;
								int fontWeight2 = fontWeightInArrayList.weight;
								if (Intrinsics.compare(fontWeight2, weight) < 0) {
									if (fontWeightToCheckRemaining == null || Intrinsics.compare(
										fontWeight2, fontWeightToCheckRemaining.weight
									) > 0) {
										fontWeightToCheckRemaining = fontWeightInArrayList;
									}
								} else if (Intrinsics.compare(fontWeight2, weight) <= 0) {
									fontWeightToCheckRemaining = fontWeightInArrayList;
									fontWeightInIntermediateRange = fontWeightToCheckRemaining;
									break;
								} else if (fontWeightInIntermediateRange == null || Intrinsics.compare(
									fontWeight2, fontWeightInIntermediateRange.weight
								) < 0) {
									fontWeightInIntermediateRange = fontWeightInArrayList;
								}
							}
							if (fontWeightToCheckRemaining == null) {
								fontWeightToCheckRemaining = fontWeightInIntermediateRange;
							}

							// Keeps every candidate with the chosen weight, so several fonts
							// sharing that weight all stay, in list order.
							arrayList = new ArrayList(candidates.size());
							int size4 = l2.size();
							for (int i4 = 0; i4 < size4; i4++) {
								Object item4 = candidates.get(i4);
								if (Intrinsics.areEqual(
									((FontSpec) item4).weight, fontWeightToCheckRemaining
								)) {
									arrayList.add(item4);
								}
							}
						} else if (weightHolder.distance(fontWeight.getW500()) > 0) {
							Collection l3 = (Collection) candidates;
							int size5 = l3.size();
							WeightHolder fontWeightToCheckRemaining = null;
							WeightHolder fontWeightInIntermediateRange = null;
							for (int i5 = 0; i5 < size5; i5++) {
								WeightHolder fontWeightInArrayList =
									((FontSpec) candidates.get(i5)).weight;
								int fontWeight3 = fontWeightInArrayList.weight;
								if (Intrinsics.compare(fontWeight3, weight) < 0) {
									if (fontWeightToCheckRemaining == null || Intrinsics.compare(
										fontWeight3, fontWeightToCheckRemaining.weight
									) > 0) {
										fontWeightToCheckRemaining = fontWeightInArrayList;
									}
								} else if (Intrinsics.compare(fontWeight3, weight) <= 0) {
									fontWeightToCheckRemaining = fontWeightInArrayList;
									fontWeightInIntermediateRange =
										fontWeightToCheckRemaining;
									break;
								} else if (fontWeightInIntermediateRange == null || Intrinsics.compare(
									fontWeight3, fontWeightInIntermediateRange.weight
								) < 0) {
									fontWeightInIntermediateRange = fontWeightInArrayList;
								}
							}
							if (fontWeightInIntermediateRange != null) {
								fontWeightToCheckRemaining = fontWeightInIntermediateRange;
							}

							arrayList = new ArrayList(candidates.size());
							int size6 = l3.size();
							for (int i6 = 0; i6 < size6; i6++) {
								Object item5 = candidates.get(i6);
								if (Intrinsics.areEqual(
									((FontSpec) item5).weight, fontWeightToCheckRemaining
								)) {
									arrayList.add(item5);
								}
							}
						} else {
							// Otherwise only candidates up to W500 are searched first. Within that
							// bound the closest heavier weight is preferred, then the closest
							// lighter one.
							WeightHolder w500 = fontWeight.getW500();
							Collection l4 = (Collection) candidates;
							int size7 = l4.size();
							WeightHolder fontWeightToCheckRemaining = null;
							WeightHolder fontWeightInIntermediateRange = null;
							for (int i7 = 0; i7 < size7; i7++) {
								WeightHolder fontWeightInArrayList =
									((FontSpec) candidates.get(i7)).weight;
								if (w500 == null || Intrinsics.compare(
									fontWeightInArrayList.weight, w500.weight
								) <= 0) {
									int fontWeight4 = fontWeightInArrayList.weight;
									if (Intrinsics.compare(fontWeight4, weight) < 0) {
										if (fontWeightToCheckRemaining == null || Intrinsics.compare(
											fontWeight4, fontWeightToCheckRemaining.weight
										) > 0) {
											fontWeightToCheckRemaining = fontWeightInArrayList;
										}
									} else if (Intrinsics.compare(fontWeight4, weight) <= 0) {
										fontWeightToCheckRemaining = fontWeightInArrayList;
										fontWeightInIntermediateRange =
											fontWeightToCheckRemaining;
										break;
									} else if (fontWeightInIntermediateRange == null || Intrinsics.compare(
										fontWeight4, fontWeightInIntermediateRange.weight
									) < 0) {
										fontWeightInIntermediateRange = fontWeightInArrayList;
									}
								}
							}
							if (fontWeightInIntermediateRange != null) {
								fontWeightToCheckRemaining = fontWeightInIntermediateRange;
							}

							arrayList = new ArrayList(candidates.size());
							int size8 = l4.size();
							for (int i8 = 0; i8 < size8; i8++) {
								Object item6 = candidates.get(i8);
								if (Intrinsics.areEqual(
									((FontSpec) item6).weight, fontWeightToCheckRemaining
								)) {
									arrayList.add(item6);
								}
							}
							// If no candidate sits at or below W500, candidates at or above W500
							// are searched the same way, heavier first.
							if (arrayList.isEmpty()) {
								WeightHolder w500Fallback = WeightHolder.Companion.getW500();
								int size9 = l4.size();
								WeightHolder fontWeightToCheckRemaining2 = null;
								WeightHolder fontWeightInIntermediateRange2 = null;
								for (int i9 = 0; i9 < size9; i9++) {
									WeightHolder fontWeightInArrayList =
										((FontSpec) candidates.get(i9)).weight;
									if (w500Fallback == null || Intrinsics.compare(
										fontWeightInArrayList.weight, w500Fallback.weight
									) >= 0) {
										int fontWeight5 = fontWeightInArrayList.weight;
										if (Intrinsics.compare(
											fontWeight5, weight
										) < 0) {
											if (fontWeightToCheckRemaining2 == null || Intrinsics.compare(
												fontWeight5, fontWeightToCheckRemaining2.weight
											) > 0) {
												fontWeightToCheckRemaining2 = fontWeightInArrayList;
											}
										} else if (Intrinsics.compare(
											fontWeight5, weight
										) <= 0) {
											fontWeightToCheckRemaining2 = fontWeightInArrayList;
											fontWeightInIntermediateRange2 =
												fontWeightToCheckRemaining2;
											break;
										} else if (fontWeightInIntermediateRange2 == null || Intrinsics.compare(
											fontWeight5, fontWeightInIntermediateRange2.weight
										) < 0) {
											fontWeightInIntermediateRange2 = fontWeightInArrayList;
										}
									}
								}
								if (fontWeightInIntermediateRange2 != null) {
									fontWeightToCheckRemaining2 = fontWeightInIntermediateRange2;
								}

								arrayList = new ArrayList(candidates.size());
								int size10 = l4.size();
								for (int i10 = 0; i10 < size10; i10++) {
									Object item7 = candidates.get(i10);
									if (Intrinsics.areEqual(
										((FontSpec) item7).weight, fontWeightToCheckRemaining2
									)) {
										arrayList.add(item7);
									}
								}
							}
						}
					}
					// Walks the matched fonts in order until one yields a typeface. Async fonts
					// not yet in the cache are gathered into pendingFonts and the walk goes on.
					TypefaceCacheStore cacheStore = fontLoader.source;
					int count = arrayList.size();
					int index = 0;
					List pendingFonts = null;
					while (true) {
						Pair2 pair;
						if (index < count) {
							FontSpec fontSpec3 = (FontSpec) arrayList.get(index);
							int loadingStrategy = fontSpec3.type;
							LoadingStrategyConstants strategies = LoadingStrategyType.constants;
							if (loadingStrategy != strategies.getBlocking_PKNRLFQ()) {
								// For optional-local fonts a cached entry is used as it is.
								// Otherwise the font is loaded, and a failure becomes null; a null
								// result skips to the next font instead of using the fallback.
								if (loadingStrategy == strategies.getOptionalLocal_PKNRLFQ()) {
									ApiLevel lock = (ApiLevel) cacheStore.lock;
									CacheEntry entry;
									synchronized (lock) {
										FontCacheKey fontCacheKey = new FontCacheKey(fontSpec3);
										// Looks in the main cache first, then in the pending
										// cache, both under the store's lock.
										entry = (CacheEntry) ((TypefaceCache) cacheStore.cache).get(
											fontCacheKey
										);
										if (entry == null) {
											entry = (CacheEntry) ((FallbackCache) cacheStore.pending).get(
												fontCacheKey
											);
										}
									}
									Object loaded;
									if (entry != null) {
										loaded = entry.value;
									} else {
										Failure failure;
										Object value = null;
										try {
											int code = Results.code;
											value = FontErrorHandler.check(fontSpec3);
											failure = null;
										} catch (Throwable th) {
											int code = Results.code;
											failure = new Failure(th);
										}
										if (failure != null) {
											loaded = null;
										} else {
											loaded = value;
										}
										// Records the outcome, null included, in the store before
										// it is used.
										TypefaceCacheStore.record(
											cacheStore,
											fontSpec3,
											registerTypefaceAndAsyncLoad,
											loaded
										);
									}
									if (loaded == null) {
										index++;
										continue;
									}
									Object adjusted = InsetsTypeIndex.adjust(
										typefaceRequest.resolver,
										loaded,
										fontSpec3,
										typefaceRequest.weight,
										typefaceRequest.style
									);
									pair = new Pair2(pendingFonts, adjusted);
								} else {
									// Any strategy other than blocking, optional-local or async is
									// reported through ErrorHelper.fail, and resolution ends with
									// null.
									if (loadingStrategy != strategies.getAsync_PKNRLFQ()) {
										ErrorHelper.fail(fontSpec3, "Unknown font type ");
										return null;
									}
									cacheStore.getClass();
									FontCacheKey fontCacheKey = new FontCacheKey(fontSpec3);
									CacheEntry entry;
									synchronized ((ApiLevel) cacheStore.lock) {
										entry = (CacheEntry) ((TypefaceCache) cacheStore.cache).get(
											fontCacheKey
										);
										if (entry == null) {
											entry = (CacheEntry) ((FallbackCache) cacheStore.pending).get(
												fontCacheKey
											);
										}
									}
									if (entry == null) {
										// Not cached yet: collect for the async load
										if (pendingFonts == null) {
											pendingFonts = Checks3.listOf(new FontSpec[]{fontSpec3});
										} else {
											pendingFonts.add(fontSpec3);
										}
										index++;
										continue;
									}
									Object cached = entry.value;
									// A cached entry holding null skips this font; only a non-null
									// cached value ends the walk.
									if (cached == null) {
										index++;
										continue;
									}
									Object adjusted = InsetsTypeIndex.adjust(
										typefaceRequest.resolver,
										cached,
										fontSpec3,
										typefaceRequest.weight,
										typefaceRequest.style
									);
									pair = new Pair2(pendingFonts, adjusted);
								}
							} else {
								// Blocking fonts always end the walk. On a load exception the
								// fallback typeface is what gets recorded, and a null result is
								// also replaced by the fallback.
								ApiLevel lock = (ApiLevel) cacheStore.lock;
								CacheEntry entry;
								synchronized (lock) {
									FontCacheKey fontCacheKey = new FontCacheKey(fontSpec3);
									entry = (CacheEntry) ((TypefaceCache) cacheStore.cache).get(
										fontCacheKey
									);
									if (entry == null) {
										entry = (CacheEntry) ((FallbackCache) cacheStore.pending).get(
											fontCacheKey
										);
									}
								}
								Object loaded;
								if (entry != null) {
									loaded = entry.value;
								} else {
									try {
										loaded = FontErrorHandler.check(fontSpec3);
									} catch (Exception e) {
										loaded = fallback.invoke(typefaceRequest);
									}
									TypefaceCacheStore.record(
										cacheStore,
										fontSpec3,
										registerTypefaceAndAsyncLoad,
										loaded
									);
								}
								Object typeface = loaded == null ? fallback.invoke(typefaceRequest) : loaded;
								Object adjusted = InsetsTypeIndex.adjust(
									typefaceRequest.resolver,
									typeface,
									fontSpec3,
									typefaceRequest.weight,
									typefaceRequest.style
								);
								pair = new Pair2(pendingFonts, adjusted);
							}
						} else {
							// When no font yields a typeface, the fallback becomes the initial
							// value, still paired with any pending async fonts.
							Object typeface = fallback.invoke(typefaceRequest);
							pair = new Pair2(pendingFonts, typeface);
						}
						List pending = (List) pair.first;
						Object initial = pair.second;
						// With nothing pending, the result is final. Otherwise an async load is
						// built from the pending fonts, the initial typeface, the store and
						// onAsyncComplete, and it is launched in the loader's scope; the caller
						// gets a result wrapping that load.
						if (pending == null) {
							listResult = new ValueHolder2(initial, true);
							break;
						}
						AsyncFontLoad asyncLoad = new AsyncFontLoad(
							pending,
							initial,
							typefaceRequest,
							fontLoader.source,
							onAsyncComplete,
							registerTypefaceAndAsyncLoad
						);
						LoaderScope scope = fontLoader.scope;
						LaunchMode mode = LaunchMode.UNDISPATCHED;
						Launcher.launch(scope, null, mode, new LaunchBlock(asyncLoad, null, 6), 1);
						listResult = new AsyncResult(asyncLoad);
						break;
					}
				} else {
					listResult = null;
				}
				// For non-list families, null or generic families get the default typeface and
				// labelled families get a named one, both as final results. Any other family logs
				// an error and the branch returns null.
				if (listResult == null) {
					FontProvider fontProvider =
						(FontProvider) typefaceResolver.provider.value;
					FontSource fontFamily = typefaceRequest.fontFamily;
					int style2 = typefaceRequest.style;
					WeightHolder weightHolder2 = typefaceRequest.weight;
					ValueHolder2 platformResult;
					if (fontFamily == null || (fontFamily instanceof GenericFamily)) {
						Typeface typeface2 = fontProvider.createDefault(weightHolder2, style2);
						platformResult = new ValueHolder2(typeface2, true);
					} else if (fontFamily instanceof LabeledValue) {
						Typeface typeface2 = fontProvider.createNamed(
							(LabeledValue) fontFamily,
							weightHolder2,
							style2
						);
						platformResult = new ValueHolder2(typeface2, true);
					} else {
						platformResult = null;
					}

					if (platformResult != null) {
						result = platformResult;
					} else {
						Logger2.error("Could not load font");
					}
				} else {
					result = listResult;
				}

				return result;
			}
			case 4 : {
				List list2 = (List) payload;
				ArrangeParams arrangeParams = (ArrangeParams) context;
				TextLayoutBuilder textLayoutBuilder = (TextLayoutBuilder) obj;
				// Pairs each node with an optional size supplier. A missing supplier sets that
				// node's size to zero, and a null list leaves the builder untouched.
				ArrayList arrayList2 =
					ParcelWriter.collect(list2, arrangeParams.values);
				if (arrayList2 != null) {
					int size11 = arrayList2.size();
					for (int i11 = 0; i11 < size11; i11++) {
						Pair2 pair = (Pair2) arrayList2.get(i11);
						TextLayoutNode textLayoutNode2 = (TextLayoutNode) pair.first;
						Supplier0 supplier0 = (Supplier0) pair.second;
						long j = supplier0 != null ? ((Dimension) supplier0.invoke()).value : Dimension.Companion.getZero_nOcc_ac();
						TextLayoutBuilder.setSize(textLayoutBuilder, textLayoutNode2, j);
					}
				}
				return Unit.INSTANCE;
			}
			case 5 : {
				PaddingModifier paddingModifier = (PaddingModifier) payload;
				TextLayoutNode textLayoutNode3 = (TextLayoutNode) context;
				TextLayoutBuilder textLayoutBuilder2 = (TextLayoutBuilder) obj;
				// When reversed is set, setPadding gets the top and start paddings in pixels.
				// Otherwise the node is placed at those pixel offsets with 0.0F as the last
				// argument.
				boolean z = paddingModifier.reversed;
				float f = paddingModifier.top;
				if (z) {
					TextLayoutBuilder.setPadding(
						textLayoutBuilder2,
						textLayoutNode3,
						textLayoutBuilder2.toPixels(f),
						textLayoutBuilder2.toPixels(paddingModifier.startPadding));
				} else {
					textLayoutBuilder2.place(
						textLayoutNode3,
						textLayoutBuilder2.toPixels(f),
						textLayoutBuilder2.toPixels(paddingModifier.startPadding),
						0.0F
					);
				}
				return Unit.INSTANCE;
			}
			case 6 : {
				ModifierSource modifierSource = (ModifierSource) payload;
				PreferenceEntry preferenceEntry =
					(PreferenceEntry) context;
				SqlDatabase sqlDatabase = (SqlDatabase) obj;
				// Throws NullPointerException on a null database before the handler runs.
				sqlDatabase.getClass();
				modifierSource.handler.apply(sqlDatabase, preferenceEntry);
				return Unit.INSTANCE;
			}
			case 7 : {
				Scope scope = (Scope) payload;
				Consumer2 consumer = (Consumer2) context;
				// The value goes to the scope first, then to the consumer when one was captured.
				scope.emit(obj);
				if (consumer != null) {
					consumer.accept(obj);
				}
				return Unit.INSTANCE;
			}
			case 8 : {
				TextLayoutNode textLayoutNode4 = (TextLayoutNode) payload;
				SizeSpec sizeSpec = (SizeSpec) context;
				// Same layout call as kind 1, but sized from the size spec's intrinsic value.
				TextLayoutBuilder.layout(
					(TextLayoutBuilder) obj, textLayoutNode4, sizeSpec.intrinsic, 4
				);
				return Unit.INSTANCE;
			}
			case 9 : {
				Span span = (Span) payload;
				Holder holder = (Holder) context;
				FontParams fontParams = holder.params;
				StateHolder stateHolder = (StateHolder) obj;
				Paragraph annotatedStringParagraph =
					(Paragraph) span.paragraph;
				StyleSet annotatedStringParagraphStyles =
					annotatedStringParagraph.getStyles();
				CharacterStyle annotatedStringParagraphBase =
					annotatedStringParagraphStyles != null ?
						annotatedStringParagraphStyles.base :
						null;
				CharacterStyle annotatedStringParagraphFirst = null;
				// Bits of flags choose which styles join the merge: 1 adds first, 2 adds second
				// and 4 adds third. The base style always leads, and each later style is merged
				// onto the running result. With flags 5, first is merged onto base, second stays
				// unset, and third is merged onto that result.
				if ((1 & fontParams.flags()) != 0) {
					StyleSet styles = annotatedStringParagraph.getStyles();
					annotatedStringParagraphFirst =
						styles != null ? styles.first : null;
				}

				if (annotatedStringParagraphBase != null) {
					annotatedStringParagraphFirst =
						annotatedStringParagraphBase.merge(annotatedStringParagraphFirst);
				}

				CharacterStyle annotatedStringParagraphSecond = null;
				if ((fontParams.flags() & 2) != 0) {
					StyleSet styles2 = annotatedStringParagraph.getStyles();
					annotatedStringParagraphSecond =
						styles2 != null ? styles2.second : null;
				}

				if (annotatedStringParagraphFirst != null) {
					annotatedStringParagraphSecond =
						annotatedStringParagraphFirst.merge(annotatedStringParagraphSecond);
				}

				CharacterStyle annotatedStringParagraphThird = null;
				if ((fontParams.flags() & 4) != 0) {
					StyleSet styles3 = annotatedStringParagraph.getStyles();
					annotatedStringParagraphThird =
						styles3 != null ? styles3.third : null;
				}

				CharacterStyle characterStyle = annotatedStringParagraphSecond != null ?
					annotatedStringParagraphSecond.merge(annotatedStringParagraphThird) :
					annotatedStringParagraphThird;
				// Replaces stateHolder.value with the new subscription. Its listener carries a
				// fresh boolean holder, the span and the merged style.
				BooleanHolder booleanHolder = new BooleanHolder();
				stateHolder.value = stateHolder.source.subscribe(new Listener3b(
					booleanHolder, span, characterStyle
				));
				return Unit.INSTANCE;
			}
			case 10 : {
				RangeResolver resolveSpanBounds = (RangeResolver) payload;
				Span span2 = (Span) context;
				Sink channel = (Sink) obj;
				StyledText styledText4 =
					resolveSpanBounds.text;
				ContactInfoFlow currentSpec = resolveSpanBounds.flow;
				ValueWrapper wrapper = (ValueWrapper) currentSpec.getValue();
				StyledText text = null;
				if (wrapper != null) {
					RunHolder run = wrapper.run;
					if (run != null) {
						text = run.text;
					}

				}
				DescriptorProvider provider = null;
				// Proceeds only while the resolver's text is the same as the text in the flow's
				// current value; otherwise nothing is emitted.
				if (Intrinsics.areEqual(styledText4, text)) {
					ValueWrapper valueWrapper =
						(ValueWrapper) currentSpec.getValue();
					if (valueWrapper != null) {
						MetricsSource metricsSource = valueWrapper.metrics;

						Span resolvedRanges =
							RangeResolver.resolve(span2, valueWrapper);
						if (resolvedRanges != null) {
							int endExclusive =
								resolvedRanges.end;
							int startInclusive =
								resolvedRanges.start;
							// Gets a descriptor for the resolved range, with start inclusive and
							// end exclusive.
							provider = valueWrapper.descriptorFor(startInclusive, endExclusive);

							Metric desc1 =
								valueWrapper.metricAt(startInclusive);
							int lastIndex = endExclusive - 1;
							Metric desc2 = valueWrapper.metricAt(lastIndex);
							// x is the smaller left edge of the first and last characters when
							// both are on one line, otherwise 0. y is the first character's top.
							float widthDp = metricsSource.lineOf(startInclusive) == metricsSource.lineOf(
								lastIndex
							) ? Math.min(
								desc2.left, desc1.left
							) : 0.0F;
							float baselineDp =
								desc1.top;

							// Packs x into the high 32 bits and y into the low 32 bits as raw
							// float bits.
							final long packed = (((long) Float.floatToRawIntBits(
								widthDp
							)) << 32) | (0xffffffffL & ((long) Float.floatToRawIntBits(
								baselineDp
							)));
							// With x 12.0 and y 30.0, the descriptor is given the packed offset of
							// -12.0 and -30.0.
							PackedOffsetCompanion offsetCompanion = PackedOffset.Companion;
							// Flip the sign bit of both packed floats
							provider.apply(packed ^ 0x8000000080000000L);
						}
					}
				}
				FontResult intents = null;
				if (provider != null) {
					intents = new FontResult(provider);
				}
				// A descriptor is emitted wrapped in a FontResult, and the sink is made visible.
				// Without a descriptor the sink is left as it was.
				if (intents != null) {
					channel.emit(intents);
					channel.setVisible(true);
				}
				return Unit.INSTANCE;
			}
			case 11 : {
				LockedCache stableCache = (LockedCache) payload;
				TypefaceRequest key = (TypefaceRequest) context;
				Toggleable toggleable = (Toggleable) obj;
				ApiLevel lock = (ApiLevel) stableCache.lock;
				// Under the cache lock, an enabled value is stored under the request and a
				// disabled one removes any entry for that request. As a result only enabled values
				// stay cached.
				synchronized (lock) {
					boolean cacheable = toggleable.isEnabled();
					TypefaceCache typefaceCache = (TypefaceCache) stableCache.cache;
					if (cacheable) {
						Toggleable previous = (Toggleable) typefaceCache.put(key, toggleable);
					} else {
						Toggleable previous = (Toggleable) typefaceCache.remove(key);
					}
				}
				return Unit.INSTANCE;
			}
			case 12 : {
				// Delegates entirely to ViewBinder.bind and returns its result.
				return ViewBinder.bind((BinderArgs) payload, (View) context, (ViewContext) obj);
			}
			default : {
				LifecycleTrigger lifecycleTrigger = (LifecycleTrigger) payload;
				ComposeOp composeOp = (ComposeOp) context;
				ViewOwner viewOwner = (ViewOwner) obj;
				// Once the trigger is attached, this branch does nothing.
				if (!lifecycleTrigger.attached) {
					Listener2 lifecycleOwner = viewOwner.getLifecycleOwner();
					View view = viewOwner.view;
					LifecycleHandle lifecycle = lifecycleOwner.getLifecycle();
					// The op is replaced on every call while the trigger is unattached, even when
					// no other step follows.
					lifecycleTrigger.op = composeOp;
					// The first call registers the trigger as a lifecycle observer, posting to the
					// view when called off the view's looper. Later calls launch the attacher only
					// once the lifecycle is at least CREATED.
					if (lifecycleTrigger.lifecycle == null) {
						boolean z = Intrinsics.areEqual(
							Looper.myLooper(), view.getHandler().getLooper()
						);
						if (!z) {
							// Observers must be added on the view's own thread
							view.post(new DispatchRunnable5(12, lifecycleTrigger, lifecycle));
						} else {
							lifecycleTrigger.lifecycle = lifecycle;
							lifecycle.addObserver(lifecycleTrigger);
						}
					} else if (lifecycle.currentState().compareTo(LifecycleState.CREATED) >= 0) {
						Scope scope =
							lifecycleTrigger.scope;
						ContentAttacher attacher = new ContentAttacher(lifecycleTrigger, viewOwner, composeOp);
						// The attacher wraps the trigger, the view owner and the op, and runs in
						// the trigger's scope.
						scope.launch(new ComposeOp(attacher, true, -1723985096));
					}
				}
				return Unit.INSTANCE;
			}
		}
	}
}
