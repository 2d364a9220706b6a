/*
 * Supplies a ViewModelProvider with an AiRewriteViewModel built from the stored name, menu type
 * and argument bundle, plus an IO dispatcher picked in the constructor. The tracking object is
 * kept on the factory but is not handed to the view model.
 */
package unnamed;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import mivirio.cvbuilder.enums.MenuType;

public final class MenuViewModelFactory implements ViewModelProvider.Factory
{
    public final String name;
    public final MenuType menuType;
    public final CoroutineDispatcher settings;
    public final Bundle arguments;
    public final AiAssistantEntryTracking callbacks;

    public MenuViewModelFactory(String name, MenuType menuType, Bundle arguments, AiAssistantEntryTracking callbacks)
    {
        this.name = name;
        this.menuType = menuType;
        // The dispatcher is always Dispatchers.IO, and callers cannot choose another one.
        this.settings = Dispatchers.getIO();
        this.arguments = arguments;
        this.callbacks = callbacks;
    }

    @Override
    public final ViewModel create(Class modelClass)
    {
        // Accepts AiRewriteViewModel or any supertype of it. Anything else throws.
        if (modelClass.isAssignableFrom(AiRewriteViewModel.class))
        {
            // Each call builds a new instance from the same stored values.
            return new AiRewriteViewModel(name, menuType, settings, arguments);
        }

        throw new IllegalArgumentException("Unknown ViewModel Class");
    }
}
