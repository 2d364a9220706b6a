/*
 * Whatever class the provider asks for, create returns a new AdviceState with the stored menu
 * type, so the factory suits only providers that request that model.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import mivirio.cvbuilder.enums.MenuType;

/**
 * Builds the advice screen's AdviceState for one menu type.
 */
public final class MenuScreenState implements ViewModelProvider.Factory {
    public final MenuType menuType;

    public MenuScreenState(MenuType menuType) {
        this.menuType = menuType;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new AdviceState(menuType);
    }
}
