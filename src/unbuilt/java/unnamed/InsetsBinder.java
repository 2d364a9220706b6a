/*
 * Forwards setInsets to the platform builder after converting the type mask and the insets to
 * their platform forms.
 */
package unnamed;

public class InsetsBinder extends InsetsBuilderBase {
    public InsetsBinder() {
    }

    public InsetsBinder(InsetsConsumer consumer) {
        super(consumer);
    }

    @Override
    public void setInsets(int typeMask, Insets insets) {
        platformBuilder.setInsets(InsetsTypes.toPlatformType(typeMask), insets.toPlatformInsets());
    }
}
