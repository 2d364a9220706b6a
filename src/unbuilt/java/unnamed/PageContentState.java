/*
 * Page state carrying content, layout, theme and an index that may be null. Only content and index
 * are exposed through the PageState overrides. Layout and theme are read directly as fields.
 */
package unnamed;

public final class PageContentState extends PageState {

    public final PageContent content;

    public final PageLayout layout;

    public final PageTheme theme;

    public final Integer index;

    public PageContentState(PageContent content, PageLayout layout, PageTheme theme, Integer index) {
        this.content = content;
        this.layout = layout;
        this.theme = theme;
        this.index = index;
    }

    @Override
    public final PageItem getContent() {
        return content;
    }

    @Override
    public final Integer getIndex() {
        return index;
    }

}
