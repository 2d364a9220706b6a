package unnamed;

import android.os.Bundle;

import mivirio.cvbuilder.enums.MenuType;

public final class MenuViewModelFactory implements ViewModelFactory
{
    public final String name;
    public final MenuType menuType;
    public final Dispatcher settings;
    public final Bundle arguments;
    public final MenuEvents callbacks;

    public MenuViewModelFactory(String name, MenuType menuType, Bundle arguments, MenuEvents callbacks)
    {
        this.name = name;
        this.menuType = menuType;
        // The dispatcher is always the background one and cannot be chosen by the caller.
        this.settings = BackgroundDispatcher.INSTANCE;
        this.arguments = arguments;
        this.callbacks = callbacks;
    }

    @Override
    public final BaseViewModel create(Class modelClass)
    {
        // Accepts MenuViewModel or any supertype of it. Anything else goes to Logger3.fail, and
        // null is returned only if that call returns.
        if (modelClass.isAssignableFrom(MenuViewModel.class))
        {
            return new MenuViewModel(name, menuType, settings, arguments, callbacks);
        }

        Logger3.fail("Unknown ViewModel Class");
        return null;
    }
}
