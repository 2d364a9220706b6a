/*
 * Makes the rewrite view model from a fixed title, menu type and argument bundle, with the
 * repository set to EmptyContext.INSTANCE. Any other requested class goes to ErrorReporter.fail.
 */
package unnamed;

import android.os.Bundle;

import mivirio.cvbuilder.enums.MenuType;

public final class GenericViewModelFactory implements ViewModelFactory {
    public final Bundle arguments;
    public final MenuType menuType;
    public final CoroutineContextHolder repository;
    public final String title;

    public GenericViewModelFactory(String title, MenuType menuType, Bundle bundle) {
        TaskDispatcher defaultDispatcher = DispatcherProvider.DEFAULT;
        EmptyContext sessionRepository = EmptyContext.INSTANCE;
        // getClass() only null-checks menuType, so a null menu type fails at construction, not in
        // create.
        menuType.getClass();
        sessionRepository.getClass();
        this.title = title;
        this.menuType = menuType;
        this.repository = sessionRepository;
        this.arguments = bundle;
    }

    @Override // unnamed.ViewModelFactory
    public final BaseViewModel2 create(Class modelClass) {
        // isAssignableFrom accepts AiRewriteViewModel itself or any supertype of it.
        if (modelClass.isAssignableFrom(AiRewriteViewModel.class)) {
            return new AiRewriteViewModel(this.title, this.menuType, this.repository, this.arguments);
        }
        ErrorReporter.fail("Unknown ViewModel Class");
        // The null return is reached only if ErrorReporter.fail returns normally.
        return null;
    }
}
