/*
 * Builds ModelProvider instances from an explicit store or from an owner, whose store is used and,
 * when it is a DefaultFactoryOwner, whose default factory and creation extras replace the shared
 * defaults.
 */
package unnamed

class CvBuilderFactory private constructor() {

    constructor(marker: ConstructorMarker?) : this()

    fun create(
        store: ModelStore,
        factory: ModelFactory = DefaultModelFactory,
        extras: ModelExtras = EmptyModelExtras
    ): ModelProvider {
        return ModelProvider(store, factory, extras)
    }

    /**
     * The defaults are worked out on each call from the owner passed in; any other owner gets
     * DefaultModelFactory and EmptyModelExtras.
     */
    fun create(
        owner: ModelStoreOwner,
        factory: ModelFactory =
            if (owner is DefaultFactoryOwner) owner.defaultViewModelProviderFactory else DefaultModelFactory,
        extras: ModelExtras =
            if (owner is DefaultFactoryOwner) owner.defaultViewModelCreationExtras else EmptyModelExtras
    ): ModelProvider {
        return ModelProvider(owner.viewModelStore, factory, extras)
    }
}
