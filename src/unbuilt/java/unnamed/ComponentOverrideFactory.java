/*
 * Supplies one object chosen by the integer variant fixed at construction: app dependency sets,
 * Paint objects, or serializers for paywall component override conditions, operators and payload
 * models. invoke takes no arguments, so the variant alone picks the result, and several variants
 * call the same factory method, such as 10 and 11, or 18, 22, 26 and 28.
 */
package unnamed;

import android.graphics.Paint;

import java.lang.annotation.Annotation;

import mivirio.cvbuilder.AppDependencies;

public final class ComponentOverrideFactory implements DependencyHolder {
    /**
     * Case selector for invoke; values 0 to 28 have their own branch and any other value falls to
     * the default.
     */
    public final int variant;

    public ComponentOverrideFactory(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return AppDependencies.DEFAULT;
            case 1: {
                AppDependencies dependencies = AppDependencies.INSTANCE;
                return AppDependencies.create();
            }
            case 2: {
                AppDependencies dependencies = AppDependencies.INSTANCE;
                return AppDependencies.createAlternate();
            }
            case 3: {
                AppDependencies dependencies = AppDependencies.INSTANCE;
                return AppDependencies.create();
            }
            case 4:
                return AppDependencies.DEFAULT;
            case 5:
                // Paint variants 5 to 7 each return a fresh Paint, so callers never share one
                // through this factory.
                return new Paint();
            case 6:
                return new Paint();
            case 7:
                return new Paint();
            case 8:
                // Variants 8, 9 and 12 wrap an element serializer in a new ValueSerializer on each
                // call.
                return new ValueSerializer(ItemSerializer.INSTANCE);
            case 9:
                return new ValueSerializer(ItemSerializer.INSTANCE);
            case 10:
                return PayloadModel.Companion.serializer();
            case 11:
                return PayloadModel.Companion.serializer();
            case 12:
                return new ValueSerializer(PropertySerializers.PRIMARY);
            case 13:
                // Serial names pair with ArrayOperator.values() by position, so the first constant
                // is written as "in" and the second as "not in", and the annotation array holds
                // one null entry per name.
                return BorderUtils.createEnumSerializer("com.revenuecat.purchases.paywalls.components.common.ComponentOverride.ArrayOperator", ArrayOperator.values(), new String[]{"in", "not in"}, new Annotation[][]{null, null});
            case 14:
                // Five names map in declaration order onto ComparisonOperator.values(), so the
                // first constant is written as ">="; reordering the enum constants changes which
                // symbol each one uses.
                return BorderUtils.createEnumSerializer("com.revenuecat.purchases.paywalls.components.common.ComponentOverride.ComparisonOperator", ComparisonOperator.values(), new String[]{">=", ">", "<=", "<", "="}, new Annotation[][]{null, null, null, null, null});
            case 15:
                // Object serializers pair a fully qualified serial name with a singleton instance
                // and no annotations.
                return new ObjectSerializer("com.revenuecat.purchases.paywalls.components.common.ComponentOverride.Condition.Compact", CompactCondition.INSTANCE, new Annotation[0]);
            case 16:
                return new ObjectSerializer("com.revenuecat.purchases.paywalls.components.common.ComponentOverride.Condition.Expanded", ExpandedCondition.INSTANCE, new Annotation[0]);
            case 17:
                return new ObjectSerializer("com.revenuecat.purchases.paywalls.components.common.ComponentOverride.Condition.IntroOffer", IntroOfferCondition.INSTANCE, new Annotation[0]);
            case 18:
                return ConditionModel.Companion.serializer();
            case 19:
                return new ObjectSerializer("com.revenuecat.purchases.paywalls.components.common.ComponentOverride.Condition.Medium", MediumCondition.INSTANCE, new Annotation[0]);
            case 20:
                return new ObjectSerializer("com.revenuecat.purchases.paywalls.components.common.ComponentOverride.Condition.MultiplePhaseOffers", MultiplePhaseOffersCondition.INSTANCE, new Annotation[0]);
            case 21:
                return new ObjectSerializer("com.revenuecat.purchases.paywalls.components.common.ComponentOverride.Condition.PromoOffer", PromoOfferCondition.INSTANCE, new Annotation[0]);
            case 22:
                return ConditionModel.Companion.serializer();
            case 23:
                return new ObjectSerializer("com.revenuecat.purchases.paywalls.components.common.ComponentOverride.Condition.Selected", SelectedCondition.INSTANCE, new Annotation[0]);
            case 24:
                return ArrayOperator.Companion.serializer();
            case 25:
                return new ValueSerializer(qla.a);
            case 26:
                return ConditionModel.Companion.serializer();
            case 27:
                return new ObjectSerializer("com.revenuecat.purchases.paywalls.components.common.ComponentOverride.Condition.Unsupported", UnsupportedCondition.INSTANCE, new Annotation[0]);
            case 28:
                return ConditionModel.Companion.serializer();
            // Any variant outside 0 to 28, negative numbers included, gets the ComparisonOperator
            // companion serializer instead of an error.
            default:
                return ComparisonOperator.Companion.serializer();
        }
    }
}
