/*
 * Keeps a controller and a menu type and passes both to every SectionsViewModel it creates.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import mivirio.cvbuilder.enums.MenuType;

/**
 * Builds the SectionsViewModel of one menu type on the CV menu controller.
 */
public final class SectionsViewModelFactory implements ViewModelProvider.Factory {
    public final CvMenuController controller;
    public final MenuType menuType;

    public SectionsViewModelFactory(CvMenuController controller, MenuType menuType) {
        this.controller = controller;
        this.menuType = menuType;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is not consulted. The unchecked cast is erased, so asking for another class
        // fails only where the caller uses the result.
        return (T) new SectionsViewModel(controller, menuType);
    }
}
