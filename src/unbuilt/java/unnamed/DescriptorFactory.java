/*
 * Callback whose invoke result is chosen by the index fixed at construction, so one class can
 * stand in for many lazy value suppliers. Most cases return serializers or wrap them in b70 or
 * g97, and others return AppState values, a fixed topic label, or an oda built from a resource
 * color. Cases that return a singleton hand back a shared object, while cases that call a
 * constructor build a new object on every invoke.
 */
package unnamed;

import java.lang.annotation.Annotation;

import mivirio.cvbuilder.AppState;
import mivirio.cvbuilder.MyApplication;
import mivirio.cvbuilder.R;
import mivirio.cvbuilder.ui.plus.SuperPurchaseActivity;
import mivirio.cvbuilder.ui.plus.SuperUserActivity;

public final class DescriptorFactory implements Callback {
    public final int index;
    public DescriptorFactory(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Indexes 0 to 28 each have their own case; any other value, negative ones included, falls
        // to the default and yields a new b70 around bia.a.
        switch (this.index) {
            case 0:
                // Cases 0 and 25 both build an r72 from a serial name string, a singleton instance
                // and an empty annotation array.
                return new r72("com.revenuecat.purchases.paywalls.components.properties.Shape.Pill", t1a.INSTANCE, new Annotation[0]);
            case 1:
                return w1a.Companion.serializer();
            case 2:
                return t1a.INSTANCE.serializer();
            case 3:
                return new j3a();
            case 4:
                return wnb.a;
            case 5:
                return l5a.a;
            case 6:
                return w6a.a();
            case 7:
                return s8a.Companion.serializer();
            case 8:
                return p8a.Companion.serializer();
            case 9:
                return v8a.Companion.serializer();
            case 10:
                throw null;
            case 11:
                return new b70(new su7());
            case 12:
                return LayoutSpec.Companion.serializer();
            case 13:
                return new g97(hu1.Companion.serializer(fr7.a));
            case 14:
                return "the subscriber_dimensions topic";
            case 15:
                return ak7.Companion.serializer();
            case 16:
                return wy7.Companion.serializer();
            case 17: {
                int defaultValue = SuperPurchaseActivity.defaultValue;
                AppState state = AppState.INSTANCE;
                // Several indexes share a result: 17 and 24 return AppState.l(), 18 and 20 return
                // AppState.c(), and 19 and 21 return AppState.p().
                return AppState.l();
            }
            case 18: {
                int defaultValue = SuperPurchaseActivity.defaultValue;
                AppState state = AppState.INSTANCE;
                return AppState.c();
            }
            case 19: {
                int defaultValue = SuperPurchaseActivity.defaultValue;
                AppState state = AppState.INSTANCE;
                return AppState.p();
            }
            case 20: {
                AppState state = AppState.INSTANCE;
                return AppState.c();
            }
            case 21: {
                AppState state = AppState.INSTANCE;
                return AppState.p();
            }
            case 22:
                // Returns whatever AppState.E holds at the moment invoke runs, not a value
                // captured at construction.
                return AppState.E;
            case 23:
                // The color is read from the application context's resources on each call, through
                // MyApplication.i.
                int color = MyApplication.i.getAppContext().getColor(R.color.plusPurchaseSuperColor);
                return new oda(eg5.c(color), 0L, zd4.b.getBlack(), null, null, null, null, 0L, null, null, null, 0L, null, null, 65530);
            case 24: {
                int defaultValue = SuperUserActivity.defaultValue;
                AppState state = AppState.INSTANCE;
                return AppState.l();
            }
            case 25:
                return new r72("tab_control", mva.INSTANCE, new Annotation[0]);
            case 26:
                return rwa.Companion.serializer();
            case 27:
                return new b70(hwa.a);
            case 28:
                return new g97(hu1.Companion.serializer(ir7.a));
            default:
                return new b70(bia.a);
        }
    }
}
