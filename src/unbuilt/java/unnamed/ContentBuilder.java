/*
 * Collects section entries into a list by running a configuration block against itself inside the
 * constructor. The block may call addSection or addFirstSection, which add entries to builder.
 * getSections returns that same list object.
 */
package unnamed;

public final class ContentBuilder extends ContentBuilderBase {
    public final SectionDispatcher dispatcher = new SectionDispatcher(this);
    public final SectionList builder = new SectionList(8, (byte) 0);
    public boolean hasBuilt;
    public static final Accessor DEFAULT_ACCESSOR;

    /**
     * Field initialisers such as dispatcher and builder have already run at this point, so the
     * block can add sections straight away.
     */
    public ContentBuilder(OneArgFunction block) {
        block.invoke(this);
    }

    public final void addFirstSection(OneArgFunction key, ComposeFunction component) {
        ConstantLambda keyLambda = new ConstantLambda(21);
        ComposeLambdaDispatcher dispatcherLambda = new ComposeLambdaDispatcher(key, 19);
        ConstantLambda contentLambda = new ConstantLambda(21);
        ContentWrapper wrapper = new ContentWrapper(component, 0);
        ComposeFunction content = new ComposeFunction(wrapper, true, -291643851);
        SectionEntry entry = new SectionEntry(keyLambda, dispatcherLambda, contentLambda, content);
        // Adds exactly one entry and sets hasBuilt, which addSection leaves unchanged.
        this.builder.add(1, entry);
        this.hasBuilt = true;
    }

    public final void addSection(int count, OneArgFunction key, OneArgFunction content, ComposeFunction block) {
        // Every entry added here shares the single static DEFAULT_ACCESSOR.
        SectionEntry entry = new SectionEntry(key, DEFAULT_ACCESSOR, content, block);
        this.builder.add(count, entry);
    }

    @Override
    public final SectionList getSections() {
        return this.builder;
    }

    static {
        new ContentBuilderCompanion(null);
        DEFAULT_ACCESSOR = new Accessor(8, (byte) 0);
    }
}
