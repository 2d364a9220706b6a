// ActionRunner's kinds 0 (a RewriteEventFactory on the view model's analytics) and 1 (launches
// CvSectionCoroutine's kind 5, moved out), which nothing in the build constructs (only
// CvSectionCoroutine's delete builds ActionRunner(host, 2)). The default kind stays in
// src/main/java/unnamed/ActionRunner.java. Kept as text.
/*
            case 0:
                return new RewriteEventFactory(this.owner.analytics);
            case 1:
                BuildersKt.launch(ViewModelKt.getViewModelScope(this.owner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CvSectionCoroutine(this.owner, null, 5));
                return unit;
*/
