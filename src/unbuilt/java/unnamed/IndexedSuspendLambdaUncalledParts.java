// Moved out of the build (n2): IndexedSuspendLambda's kinds 0-7 and 9-23 (the default kind, CacheHolder), which nothing in
// src/main/java or stubs/ constructs. Only kind 8 (DeepLinkActivity's cold-start link task) stays in
// src/main/java/unnamed/IndexedSuspendLambda.java; the copy below is the class as it stood, less kind 8, under this file's name.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import mivirio.cvbuilder.MainActivity;
import mivirio.cvbuilder.MyApplication;
import mivirio.cvbuilder.R;
import mivirio.cvbuilder.enums.MenuType;
import mivirio.cvbuilder.ui.deeplink.DeepLinkActivity;
import mivirio.cvbuilder.ui.details.DetailsFragment;
import mivirio.cvbuilder.ui.launcher.LauncherActivity;

/**
 * One class serves many suspend bodies: index picks how create casts target and which branch
 * invokeSuspend runs, and any index not listed is handled as the CacheHolder kind.
 */
public final class IndexedSuspendLambdaUncalledParts extends SuspendLambdaBase implements Function2{
	public final Object target;
	public final int index;
	/**
	 * Index and target are fixed for the object's life; each create call builds a new instance
	 * with the same pair and the new completion.
	 */
	public IndexedSuspendLambdaUncalledParts(Object target, Continuation2 continuation, int index) {
		super(2, continuation);
		this.index = index;
		this.target = target;
	}
	
	@Override
	public final Continuation2 create(Object value, Continuation2 completion) {
		switch(index){
			case 0:
				return new IndexedSuspendLambdaUncalledParts((SettingsRepositoryState)target, completion, 0);
			case 1:
				return new IndexedSuspendLambdaUncalledParts((AiRewriteViewModel)target, completion, 1);
			case 2:
				return new IndexedSuspendLambdaUncalledParts((CloudAvatarUploader)target, completion, 2);
			case 3:
				return new IndexedSuspendLambdaUncalledParts((Flusher)target, completion, 3);
			case 4:
				// Kind 4 accepts any Context; the body checks for Activity itself.
				return new IndexedSuspendLambdaUncalledParts((Context)target, completion, 4);
			case 5:
				return new IndexedSuspendLambdaUncalledParts((ChooseTemplateViewModel)target, completion, 5);
			case 6:
				return new IndexedSuspendLambdaUncalledParts((WorkSpec)target, completion, 6);
			case 7:
				return new IndexedSuspendLambdaUncalledParts((ContactInfoViewModel)target, completion, 7);
			case 9:
				return new IndexedSuspendLambdaUncalledParts((DetailsFragment)target, completion, 9);
			case 10:
				return new IndexedSuspendLambdaUncalledParts((DetailsViewModel)target, completion, 10);
			case 11:
				return new IndexedSuspendLambdaUncalledParts((Buffer)target, completion, 11);
			case 12:
				return new IndexedSuspendLambdaUncalledParts((Trigger)target, completion, 12);
			case 13:
				return new IndexedSuspendLambdaUncalledParts((LauncherActivity)target, completion, 13);
			case 14:
				return new IndexedSuspendLambdaUncalledParts((MainActivity)target, completion, 14);
			case 15:
				return new IndexedSuspendLambdaUncalledParts((CvAssistantGate)target, completion, 15);
			case 16:
				return new IndexedSuspendLambdaUncalledParts((LockManager)target, completion, 16);
			case 17:
				return new IndexedSuspendLambdaUncalledParts((ResumeScanViewModel)target, completion, 17);
			case 18:
				return new IndexedSuspendLambdaUncalledParts((ResourceLoader)target, completion, 18);
			case 19:
				return new IndexedSuspendLambdaUncalledParts((SettingsBackend)target, completion, 19);
			case 20:
				return new IndexedSuspendLambdaUncalledParts((SegChooseTemplateViewModel)target, completion, 20);
			case 21:
				return new IndexedSuspendLambdaUncalledParts((IdleTask)target, completion, 21);
			case 22:
				return new IndexedSuspendLambdaUncalledParts((JobFeedViewModel)target, completion, 22);
			default:
				// The default branch normalises the index to 23, so an instance created from any
				// unlisted index, 8 included, later runs the CacheHolder body.
				return new IndexedSuspendLambdaUncalledParts((CacheHolder)target, completion, 23);
		}
	}
	
	@Override
	public final Object invoke(Object scope, Object completion) {
		// index 6 is started with a collector scope, all others with a coroutine scope
		final var c = (IndexedSuspendLambdaUncalledParts)create(
			index == 6 ? (CollectorScope)scope : (CoroutineScope)scope, (Continuation2)completion
		);
		// Kinds 0, 2, 11, 16, 18 and 19 return whatever invokeSuspend returns (the getAll result,
		// bytes or null, Unit, an Integer, the read result, a Boolean); every other kind discards
		// it and returns Unit.
		Unit v0 = Unit.INSTANCE;
		switch(index){
			case 0:
				return c.invokeSuspend(v0);
			case 1:
				c.invokeSuspend(v0);
				return v0;
			case 2:
				return c.invokeSuspend(v0);
			case 3:
				c.invokeSuspend(v0);
				return v0;
			case 4:
				c.invokeSuspend(v0);
				return v0;
			case 5:
				c.invokeSuspend(v0);
				return v0;
			case 6:
				c.invokeSuspend(v0);
				return v0;
			case 7:
				c.invokeSuspend(v0);
				return v0;
			case 9:
				c.invokeSuspend(v0);
				return v0;
			case 10:
				c.invokeSuspend(v0);
				return v0;
			case 11:
				return c.invokeSuspend(v0);
			case 12:
				c.invokeSuspend(v0);
				return v0;
			case 13:
				c.invokeSuspend(v0);
				return v0;
			case 14:
				c.invokeSuspend(v0);
				return v0;
			case 15:
				c.invokeSuspend(v0);
				return v0;
			case 16:
				return c.invokeSuspend(v0);
			case 17:
				c.invokeSuspend(v0);
				return v0;
			case 18:
				return c.invokeSuspend(v0);
			case 19:
				return c.invokeSuspend(v0);
			case 20:
				c.invokeSuspend(v0);
				return v0;
			case 21:
				c.invokeSuspend(v0);
				return v0;
			case 22:
				c.invokeSuspend(v0);
				return v0;
			default:
				c.invokeSuspend(v0);
				return v0;
		}
	}
	
	@Override
	public final Object invokeSuspend(final Object result) {
		try {
			var coroutineState = CoroutineState.COROUTINE_SUSPENDED;
			// Each branch first calls throwOnFailure, so a failed resume result is rethrown before
			// target is touched.
			switch(index){
				case 0:
					{
						CoroutineResults.throwOnFailure(result);
						final var s = (SettingsRepositoryState)target;
						// Kind 0 returns the dao's getAll result directly instead of reaching the
						// trailing Unit return.
						return s.repository.dao().getAll();
					}
				case 1:
					{
						CoroutineResults.throwOnFailure(result);
						// Kind 1 first publishes the prepared input text, then either reuses a
						// rewrite saved in savedState or launches a new rewrite job.
						final var s = (AiRewriteViewModel)target;
						final var t = s.inputText;
						final String v;
						// INTRO input is trimmed, the list-like sections go through
						// normalizeLines, and any other menu type yields an empty string.
						switch(s.menuType){
							case INTRO:
								v = StringUtils2.trim(t).toString();
								break;
							case CAREER:
							case EDUCATION:
							case SKILLS:
							case PROJECTS:
							case USER_NAMED:
							case INTERESTS:
								v = AiRewriteViewModel.normalizeLines(t);
								break;
							default:
								v = "";
								break;
						}
						final var vm2 = s.uiStateFlow;
						// Compare-and-set retry loop: reread the state and rebuild the copy until
						// no concurrent update slipped in between, so a change made elsewhere is
						// not overwritten.
						while(true){
							final var previous = vm2.getValue();
							// The second text argument is v when isLoading is true and the
							// action_loading string otherwise.
							var some = AiRewriteState.copy(
								(AiRewriteState)previous, v, s.isLoading() ? v : s.getString(R.string.action_loading), null, false, null, false, s.isLoading(), 121
							);
							if(vm2.compareAndSet(previous, some)){
								break;
							}
						}
						
						// Restore or launch happens only when the input is non-blank and has at
						// least one letter; the loop returns at the first letter, so input of only
						// digits or punctuation falls through to the blank-input state below.
						if(!StringUtils2.isBlank(s.inputText)){
							final var text = s.inputText;
							for(int i = 0; i < text.length(); i++){
								if(Character.isLetter(text.charAt(i))){
									// With no saved Bundle the restore block is skipped and a
									// fresh rewrite job is launched.
									final Bundle bundle = s.savedState;
									label2: {
										if(bundle != null){
											// The usage and retry counters are restored before the
											// request check, so they keep their saved values even
											// when the request is dropped.
											s.usageIncremented = bundle.getBoolean("usage_incremented");
											s.retryCount = bundle.getInt("retry_count");
											final var request = ((RewriteRequestFactory)s.rewriteFactoryLazy.getValue())
												.fromBundle(bundle.getBundle("request"));
											s.currentRequest = request;
											if(request != null){
												final String section = request.params.section;
												final String expectedSection;
												switch(s.menuType){
													case INTRO:
														expectedSection = "personal_statement";
														break;
													case CAREER:
														expectedSection = "career";
														break;
													default:
														expectedSection = null;
														break;
												}
												// Only INTRO and CAREER map to a section, so for
												// other menu types any restored request with a
												// non-null section is dropped; after a drop, label2
												// is left and a new job is launched.
												if(!RuntimeHelpers.areEqual(section, expectedSection)){
													s.currentRequest = null;
													break label2;
												}
											}
											s.displayedText = bundle.getString("displayed_text");
											// If the saved state was neither loading nor in error,
											// a non-blank rewrite_text is shown again without a
											// new job; a loading or error state cancels the
											// restored request and falls through to a relaunch.
											if(!bundle.getBoolean("rewrite_loading") && !bundle.getBoolean("rewrite_error")){
												String displayedText = bundle.getString("rewrite_text");
												if(displayedText != null){
													if(StringUtils2.isBlank(displayedText)){
														displayedText = null;
													}
													if(displayedText != null){
														// For INTRO and CAREER the saved text is reused only
														// when the restored request ended with SUCCESS; any
														// other status launches a new job instead.
														if(ArrayHelpers.toSet(new MenuType[]{MenuType.INTRO, MenuType.CAREER})
																.contains(s.menuType)){
															final var current = s.currentRequest;
															if((current != null ? current.status : null) != RewriteOutcome.SUCCESS){
																break label2;
															}
														}
														final var rewrite = s.uiStateFlow;
														while(true){
															final var o2 = rewrite.getValue();
															final var g = s.currentRequest;
															if(rewrite.compareAndSet(
																o2,
																AiRewriteState.copy(
																	(AiRewriteState)o2,
																	null,
																	displayedText,
																	g != null ? g.resultText : null,
																	false,
																	null,
																	false,
																	false,
																	179
																)
															)){
																break;
															}
														}
														s.showProgressFlow.setValue(Boolean.TRUE);
														// showLoadingFlow stays true until five retries have
														// been counted: retryCount 4 gives true, 5 gives
														// false.
														s.showLoadingFlow.setValue(s.retryCount < 5);
														return Unit.INSTANCE;
													}
												}
											}
											else{
												final var targetRequest = s.currentRequest;
												if(targetRequest != null){
													targetRequest.complete(RewriteOutcome.CANCELLED);
												}
											}
										}
									}
									// The new job runs SuspendTask kind 1 on the view model's
									// scope with its dispatcher, and its handle is kept in
									// rewriteJob.
									s.rewriteJob = ActivityHelper.launch(
										SharedHelpers.scopeOf(s),
										s.dispatcher,
										null,
										new SuspendTask(s, null, 1),
										2
									);
									return Unit.INSTANCE;
								}
							}
						}
						
						// Reached when the input is blank or has no letters: both flags are
						// cleared and a blank-input message chosen by menu type is put into the
						// state.
						s.showLoadingFlow.setValue(Boolean.FALSE);
						s.showProgressFlow.setValue(Boolean.FALSE);
						final String displayedText;
						switch(s.menuType){
							case INTRO:
							case SKILLS:
							case INTERESTS:
								displayedText = s.getString(R.string.cv_assistant_blank_text);
								break;
							default:
								displayedText = s.getString(R.string.cv_assistant_blank_details);
								break;
						}
						final var next0 = s.uiStateFlow;
						while(true){
							final var o3 = next0.getValue();
							final var ik3 = AiRewriteState.copy(
								(AiRewriteState)o3, null, null, null, false, displayedText, false, false, 223
							);
							if(next0.compareAndSet(o3, ik3)){
								break;
							}
						}
						break;
					}
				case 2:
					{
						CoroutineResults.throwOnFailure(result);
						final var uploader = (CloudAvatarUploader)target;
						// pictureSource supplies the file; a missing file, or one outside the size
						// range, yields null bytes rather than an error.
						final File file = (File)uploader.pictureSource.invoke();
						byte[] bytes = null;
						if(file.exists()){
							final long length = file.length();
							// Length must lie strictly between 0 and 5242880 bytes (5 MiB); e.g.
							// an empty file or one of exactly 5242880 bytes is only logged.
							if(file.isFile() && length > 0L && length < 5242880L){
								final var stream = new FileInputStream(file);
								try{
									// The output is presized from length, but the loop below
									// enforces the limit on the bytes actually read, not on that
									// earlier value.
									final var output = new ByteArrayOutputStream((int)length);
									final var buffer = new byte[8192];
									while(true){
										final int read = stream.read(buffer);
										if(read < 0){
											break;
										}
										// The check uses >=, so reaching exactly the limit also
										// fails; e.g. 5242000 buffered bytes plus an 880-byte read
										// gives 5242880 and throws.
										if(output.size() + read >= 5242880){
											throw new IOException("Initial photo exceeds upload limit");
										}
										output.write(buffer, 0, read);
									}
									bytes = output.toByteArray();
									if(bytes.length == 0){
										throw new IOException("Initial photo is empty");
									}
								}
								catch(Throwable th){
									// On failure closeFinally receives the stream and the thrown
									// exception before it propagates; on success the stream is
									// closed below.
									try{
										throw th;
									}
									finally{
										Closeables.closeFinally(stream, th);
									}
								}
								stream.close();
							}
							else{
								Logger5.warn("Invalid initial photo size");
							}
						}
						// Returns null when the file is absent or rejected by size, otherwise the
						// bytes read.
						return bytes;
					}
				case 3:
					CoroutineResults.throwOnFailure(result);
					((Flusher)target).flush();
					break;
				case 4:
					{
						CoroutineResults.throwOnFailure(result);
						final var context = (Context)target;
						// Only an Activity context is finished; any other Context makes this kind
						// a no-op.
						if(context instanceof Activity){
							((Activity)context).finish();
						}
						break;
					}
				case 5:
					CoroutineResults.throwOnFailure(result);
					((ChooseTemplateViewModel)target).refreshTemplates();
					break;
				case 6:
					{
						CoroutineResults.throwOnFailure(result);
						final String tag = ConstraintWorkerUtils.TAG;
						final var spec = (WorkSpec)target;
						// Kind 6 only logs the WorkSpec under the ConstraintWorkerUtils tag.
						Logger3.get().debug(tag, "Constraints changed for " + spec);
						break;
					}
				case 7:
					{
						CoroutineResults.throwOnFailure(result);
						final var it = (ContactInfoViewModel)target;
						// The current settings are cached first; the loop that follows copies the
						// gate's isHighPerformance value into the contact state.
						it.cachedSettings = ((SettingsRepositoryState)it.settingsLazy.getValue()).repository.dao().getCurrent();
						final var flow = it.stateFlow;
						Object it0;
						do{
							it0 = flow.getValue();
						} while(!flow.compareAndSet(it0, ContactInfoViewState.copy((ContactInfoViewState)it0, false, null, 0L, false, false, false, false, false, false, false, false, false, null, ((CvAssistantGate)it.assistantGateLazy.getValue()).isHighPerformance(), 16383)));
						break;
					}
				case 9:
					{
						CoroutineResults.throwOnFailure(result);
						final var fragment = (DetailsFragment)target;
						// Kind 9 only calls launchAiAssistant on the fragment.
						fragment.launchAiAssistant();
						break;
					}
				case 10:
					{
						CoroutineResults.throwOnFailure(result);
						final var vm = (DetailsViewModel)target;
						// dao().getCurrent() is stored in active, then spareText becomes 8 when
						// job search is enabled and 0 otherwise.
						vm.active = vm.getCvData().repository.dao().getCurrent();
						final var text = vm.spareText;
						text.setValue(vm.getJobSearchData().isEnabled() ? Integer.valueOf(8) : Integer.valueOf(0));
						break;
					}
				case 11:
					{
						CoroutineResults.throwOnFailure(result);
						final var b = (Buffer)target;
						// The whole body holds the Buffer's monitor; an inactive or stopped buffer
						// returns at once without flushing.
						synchronized(b){
							if(!b.active || b.stopped){
								return Unit.INSTANCE;
							}
							try{
								// lets the checked IOException be caught even where the callee does not declare it
								if(false){
									throw (IOException)null;
								}
								b.flush();
							}
							catch(IOException e){
								// A flush failure only sets readFailed; compaction is still tried
								// afterwards.
								b.readFailed = true;
							}
							try{
								if(false){
									throw (IOException)null;
								}
								// compact runs only once pendingOps reaches 2000; e.g. 1999 skips
								// it.
								if(b.pendingOps >= 2000){
									b.compact();
								}
							}
							catch(IOException e){
								// A compaction failure sets writeFailed and replaces the sink with
								// a BufferedSinkWrapper around a new BlackholeSink(0), so later
								// writes go to that replacement.
								b.writeFailed = true;
								final var sink = new BlackholeSink(0);
								b.sink = new BufferedSinkWrapper(sink);
							}
						}
						return Unit.INSTANCE;
					}
				case 12:
					CoroutineResults.throwOnFailure(result);
					((Trigger)target).lazyValue.getValue();
					break;
				case 13:
					{
						CoroutineResults.throwOnFailure(result);
						final var launcher = (LauncherActivity)target;
						// Kind 13 removes pending_user_id from the launcher's preferences.
						final SharedPreferences.Editor editor = ((PreferenceStore)launcher.prefsLazy.getValue()).preferences.edit();
						editor.remove("pending_user_id");
						// commit writes synchronously, unlike apply, so the key is gone before
						// this body returns.
						editor.commit();
						break;
					}
				case 14:
					{
						CoroutineResults.throwOnFailure(result);
						// Kind 14 restores the last selected page from preferences, navigates to
						// it, and marks the editor observer ready.
						final var main = (MainActivity)target;
						final var prefs = main.getMenuController().settingsStore.getPrefs();
						final SharedPreferences preferences = prefs.getPreferences();
						final String key = PrefsAccessor.keyOf(prefs, R.string.restore_page_key);
						String page = "";
						final String stored = preferences.getString(key, "");
						// page starts empty and takes the stored value only when it is non-null.
						if(stored != null){
							page = stored;
						}
						final Integer itemId;
						// The stored page is matched against each menu title in turn; the first
						// equal title picks the navigation item id, and no match leaves itemId
						// null.
						if(page.equals(main.getString(R.string.menu_contact))){
							itemId = R.id.nav_contact;
						}
						else if(page.equals(main.getString(R.string.menu_intro))){
							itemId = R.id.nav_intro;
						}
						else if(page.equals(main.getString(R.string.menu_career))){
							itemId = R.id.nav_career;
						}
						else if(page.equals(main.getString(R.string.menu_edu))){
							itemId = R.id.nav_edu;
						}
						else if(page.equals(main.getString(R.string.menu_skills))){
							itemId = R.id.nav_key_skills;
						}
						else if(page.equals(main.getString(R.string.menu_projects))){
							itemId = R.id.nav_projects;
						}
						else if(page.equals(main.getString(R.string.menu_user_named))){
							itemId = R.id.nav_user_named;
						}
						else if(page.equals(main.getString(R.string.menu_interests))){
							itemId = R.id.nav_interests;
						}
						else if(page.equals(main.getString(R.string.menu_references))){
							itemId = R.id.nav_references;
						}
						else if(page.equals(main.getString(R.string.menu_hosted_cv))){
							itemId = R.id.nav_hosted_pdf;
						}
						else if(page.equals(main.getString(R.string.menu_resignation_letter))){
							// The resignation letter and job search pages are restored only when
							// their gate allows it; otherwise itemId is null and no navigation
							// happens.
							if(ResignationLetterGate.isAvailable(main)){
								itemId = R.id.nav_resignation_letter;
							}
							else{
								itemId = null;
							}
						}
						else if(page.equals(main.getString(R.string.menu_job_search)) && JobSearchGate.isAvailable(main.getAppConfig())){
							itemId = R.id.nav_job_search;
						}
						else{
							itemId = null;
						}
						// Without a matching id, selection and navigation are skipped, but
						// observer.ready and refreshUi below still run.
						if(itemId != null){
							final int id = itemId.intValue();
							main.getMenuController().selectPage(page);
							final var options = new NavigateOptions(false, true, R.id.nav_contact, false, true, -1, -1, -1, -1);
							main.getNavigator().navigate(id, options);
							main.getNavigationView().getMenu().findItem(id).setChecked(true);
						}
						final var observer = main.editorEntryObserver;
						// editorEntryObserver must be set before this body runs; if it is null,
						// throwUninitializedProperty is called with the property name and the body
						// ends with a throw.
						if(observer == null){
							RuntimeHelpers.throwUninitializedProperty("editorEntryObserver");
							throw null;
						}
						observer.ready = true;
						main.refreshUi();
						break;
					}
				case 15:
					CoroutineResults.throwOnFailure(result);
					((CvAssistantGate)target).refreshPremiumState();
					break;
				case 16:
					{
						CoroutineResults.throwOnFailure(result);
						final var manager = (LockManager)target;
						final var counter = (CounterHandle)manager.sharedCounter.getValue();
						// The counter is incremented natively at the address held by the shared
						// CounterHandle, and the new value is returned boxed as an Integer.
						return Integer.valueOf(CounterHandle.nativeCounter.nativeIncrementAndGetCounterValue(counter.address));
					}
				case 17:
					{
						CoroutineResults.throwOnFailure(result);
						final var scan = (ResumeScanViewModel)target;
						final var flow = scan.stateFlow;
						Object previous;
						// This loop writes currentInput and the gate's hasPremium value into the
						// scan state.
						do{
							previous = flow.getValue();
						} while(!flow.compareAndSet(previous, ResumeScanUiState.copy((ResumeScanUiState)previous, scan.currentInput(), ((CvAssistantGate)scan.assistantGateLazy.getValue()).hasPremium(), false, null, null, null, 121)));
						break;
					}
				case 18:
					{
						CoroutineResults.throwOnFailure(result);
						final var loader = (ResourceLoader)target;
						// The read result is stored in loader.bytes, and that same value is
						// returned.
						return loader.bytes = ResourceReads.read(loader.source, loader.path);
					}
				case 19:
					{
						CoroutineResults.throwOnFailure(result);
						final var storeResult = (SettingsBackend)target;
						// Returns true only when ready is set and the store holds a non-null
						// value; because of short-circuiting, getStored is not called when ready
						// is false.
						return storeResult.ready && storeResult.store.getStored() != null;
					}
				case 20:
					{
						CoroutineResults.throwOnFailure(result);
						final var vm = (SegChooseTemplateViewModel)target;
						// LabelResolver receives a reference to Context.getString on the
						// application context and applies it to the current template items before
						// refreshTemplates runs.
						new LabelResolver(
							new MethodRef(
								1,
								MyApplication.Companion.getAppContext(),
								Context.class,
								"getString",
								"getString(I)Ljava/lang/String;",
								0,
								11
							),
							2
						).apply(vm, ((TemplateUiState)vm.templateFlow.getValue()).items);
						vm.refreshTemplates();
						break;
					}
				case 21:
					CoroutineResults.throwOnFailure(result);
					// Kind 21 does nothing beyond rethrowing a failed result.
					break;
				case 22:
					{
						CoroutineResults.throwOnFailure(result);
						final var v = (JobFeedViewModel)target;
						final var lazy = v.lazy;
						final var flow = v.stateFlow;
						Object first;
						// This loop copies the controller's prefs mode and isSearchActive into the
						// job-feed state; the lazy controller is read twice per attempt.
						do{
							first = flow.getValue();
						} while(
							!flow.compareAndSet(
								first, JobFeedItemState.copy(
									(JobFeedItemState)first, null, 0, ((CvMenuController)lazy.getValue()).settingsStore.getPrefs().getMode(), ((CvMenuController)lazy.getValue()).isSearchActive(), false, false, 51
								)
							)
						);
						return Unit.INSTANCE;
					}
				default:
					{
						CoroutineResults.throwOnFailure(result);
						final var holder = (CacheHolder)target;
						// The local target shadows the field and holds the holder's current entry.
						final var target = holder.entry;
						if(target != null){
							final var store = target.store;
							// The entry's job is cancelled before removal; the entry leaves the
							// store under its CacheEntryKey lookup when it has one, and under the
							// entry itself in every case.
							target.job.cancel(null);
							final var lookup = target.lookup;
							if(lookup instanceof CacheEntryKey){
								store.remove((CacheEntryKey)lookup);
							}
							store.remove(target);
						}
						// entry is cleared even when it was already null, so a repeated call
						// changes nothing further.
						holder.entry = null;
						break;
					}
			}
			// Kinds that break out of the switch return Unit here.
			return Unit.INSTANCE;
		}
		catch(Throwable e){
			throw rethrow(e);
		}
	}
	
	/**
	 * The cast to T is erased at runtime, so any Throwable, checked or not, propagates unchanged;
	 * the RuntimeException return type only lets callers write throw rethrow(e).
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T)thrown;
	}
}
