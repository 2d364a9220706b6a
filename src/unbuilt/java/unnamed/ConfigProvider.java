/*
 * Acts as a zero-argument function whose result depends only on the integer variant fixed at
 * construction. Each call to invoke re-runs the selected case, so variants that make UUIDs or ids
 * give a new value on every call. Other variants return shared objects from AppModule, a fixed tag
 * or style, a Play Services client, or a Boolean from comparing two string resources. Many listed
 * variants return Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.UUID;

import mivirio.cvbuilder.AppModule;
import mivirio.cvbuilder.MyApplication;
import mivirio.cvbuilder.R;
import mivirio.cvbuilder.service.AiFunctionsService;
import mivirio.cvbuilder.ui.aiassistant.AiAssistantActivity;
import mivirio.cvbuilder.ui.signin.AuthRequestHandlerActivity;

public final class ConfigProvider implements Function0 {
    /**
     * Set once by a constructor and read on each invoke; only 0 to 28 have their own case.
     */
    public final int variant;

    public ConfigProvider(int i) {
        this.variant = i;
    }

    // Always the "is the app language English" variant
    public ConfigProvider(Object strings) {
        // The argument is never read; the instance just records variant 22.
        this.variant = 22;
    }

    @Override
    public final Object invoke() {
        int which = this.variant;
        Unit unit = Unit.INSTANCE;
        // Numbers with no case fall to default and return Unit, as many listed cases do.
        switch (which) {
            case 0:
                return Boolean.TRUE;
            case 1:
                // Variant 1 returns the UUID as a String, while 19 and 21 return the UUID object
                // itself.
                return UUID.randomUUID().toString();
            case 2:
                // The component is looked up from the application context on each call, and its
                // provider is asked for a fresh get each time.
                ComponentProvider provider = (ComponentProvider) PlayServicesComponent.getInstance(MyApplication.companion.getAppContext()).provider;
                return (PlayServiceClient) provider.get();
            case 3:
                return unit;
            case 4:
                return unit;
            case 5:
                return unit;
            case 6:
                return AppModule.provideRepository();
            case 7:
                return unit;
            case 8:
                return unit;
            case 9:
                return unit;
            case 10:
                return AppModule.sharedState;
            case 11:
                return (AiFunctionsService) AppModule.aiFunctionsService.getValue();
            case 12:
                return AppModule.provideApi();
            case 13:
                return AppModule.provideStore();
            case 14:
                return AppModule.sharedState;
            case 15:
                return AppModule.provideRepository();
            case 16:
                return AppModule.sharedConfig;
            case 17:
                return StringConcat.generateId();
            case 18:
                return DefaultStyle.INSTANCE;
            case 19:
                return UUID.randomUUID();
            case 20:
                return "DEFAULT_TEST_TAG";
            case 21:
                return UUID.randomUUID();
            case 22:
                // Both strings are read from the app context's resources, so the result follows
                // whichever resource values are active; for example, equal texts give Boolean
                // true, anything else false.
                String language = MyApplication.companion.getAppContext().getString(R.string.app_language);
                String english = MyApplication.companion.getAppContext().getString(R.string.language_english);
                return language.equals(english);
            case 23:
                return unit;
            case 24:
                return unit;
            case 25:
                return unit;
            case 26:
                return PrimaryService.INSTANCE;
            case 27:
                return SecondaryService.DEFAULT;
            case 28:
                return AppModule.sharedState;
            default:
                return unit;
        }
    }
}
