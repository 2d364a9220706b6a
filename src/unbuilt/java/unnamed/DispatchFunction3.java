/*
 * Defers one of four composable calls by holding its arguments and replaying them when invoked
 * with a Composer and an Integer. Each constructor writes a fixed kind plus six object slots and
 * an int, and invoke switches on kind, casts the slots back to the target's parameter types and
 * calls the target. Every target receives the Composer second to last and a value from
 * BitmaskUtils.mask last, and invoke returns Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * One class serves four call sites. kind records which constructor ran, and each field holds a
 * different type per kind; invoke casts the fields back by that same kind. Constructors and switch
 * cases must stay paired.
 */
public final class DispatchFunction3 implements Function2 {
    /**
     * Every constructor assigns 0, 1, 2 or 3 here, and the field is final, so those are the only
     * values invoke ever sees.
     */
    public final int kind;
    /**
     * How flags is used depends on kind. Kind 0 passes it as a plain argument, and kinds 1 and 2
     * pass mask(flags | 1), so a stored 6 becomes mask(7). Kind 3 passes it as the leading
     * argument.
     */
    public final int flags;
    /**
     * The six slots hold arguments in the order the target takes them. Kind 2 is the exception:
     * its first two arguments sit in second and first.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    /**
     * Kind 0 keeps three strings in first to third, the int in flags and three mappers in fourth
     * to sixth.
     */
    public DispatchFunction3(String str, String str2, String str3, int i, Mapper mapper, Mapper mapper2, Mapper mapper3, int i2) {
        this.kind = 0;
        this.first = str;
        this.second = str2;
        this.third = str3;
        this.flags = i;
        this.fourth = mapper;
        this.fifth = mapper2;
        this.sixth = mapper3;
    }

    /**
     * Kind 1 keeps its six objects in parameter order in first to sixth, and the trailing int in
     * flags.
     */
    public DispatchFunction3(Modifier modifier, ComposeFieldState composeFieldState, ComposeFieldCallback composeFieldCallback, ComposeSpacing composeSpacing, OverflowBehavior overflowBehavior, Icon icon, int i) {
        this.kind = 1;
        this.first = modifier;
        this.second = composeFieldState;
        this.third = composeFieldCallback;
        this.fourth = composeSpacing;
        this.fifth = overflowBehavior;
        this.sixth = icon;
        this.flags = i;
    }

    public DispatchFunction3(ResumeState resumeState, String str, Function0 invokable, Function0 invokable2, Function0 invokable3, Function0 invokable4, int i) {
        this.kind = 2;
        // For kind 2 the string goes into first and the state into second. invoke reads them back
        // in that order.
        this.second = resumeState;
        this.first = str;
        this.third = invokable;
        this.fourth = invokable2;
        this.fifth = invokable3;
        this.sixth = invokable4;
        this.flags = i;
    }

    /**
     * Kind 3 keeps four Function2 values, an icon and a theme in first to sixth, in parameter
     * order apart from the leading int.
     */
    public DispatchFunction3(int i, Function2 function2, Icon icon, Function2 function22, Function2 function23, ComposeTheme composeTheme, Function2 function24, int i2) {
        this.kind = 3;
        // For kind 3, flags is the leading int and is passed on as the first argument of
        // ComposeBoxHost.compose.
        this.flags = i;
        this.first = function2;
        this.second = icon;
        this.third = function22;
        this.fourth = function23;
        this.fifth = composeTheme;
        this.sixth = function24;
    }

    /**
     * obj must be a Composer and obj2 an Integer. Any other type fails the casts below with
     * ClassCastException before a target is called.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every field is read into a local before the switch, so each branch only picks and casts
        // the locals it needs.
        int i = this.kind;
        int i2 = this.flags;
        Object obj3 = this.sixth;
        Object obj4 = this.fifth;
        Object obj5 = this.fourth;
        Object obj6 = this.third;
        Object obj7 = this.second;
        Object obj8 = this.first;
        // The default branch serves kind 3, since no constructor sets any other value.
        switch (i) {
            case 0:
                String str = (String) obj8;
                String str2 = (String) obj7;
                String str3 = (String) obj6;
                Mapper mapper = (Mapper) obj5;
                Mapper mapper2 = (Mapper) obj4;
                Mapper mapper3 = (Mapper) obj3;
                obj = (Composer) obj;
                ((Integer) obj2).intValue();
                // The mask is computed before the call and passed as the last argument, after the
                // Composer.
                int iMask = BitmaskUtils.mask(1);
                // Kind 0 passes flags as an ordinary argument and uses a fixed mask(1).
                AbstractTraceSink.compose(str, str2, str3, this.flags, mapper, mapper2, mapper3, (Composer) obj, iMask);
                return Unit.INSTANCE;
            case 1:
                Modifier modifier = (Modifier) obj8;
                ComposeFieldState composeFieldState = (ComposeFieldState) obj7;
                ComposeFieldCallback composeFieldCallback = (ComposeFieldCallback) obj6;
                ComposeSpacing composeSpacing = (ComposeSpacing) obj5;
                OverflowBehavior overflowBehavior = (OverflowBehavior) obj4;
                Icon icon = (Icon) obj3;
                obj = (Composer) obj;
                ((Integer) obj2).intValue();
                // Kinds 1 and 2 OR bit 1 into the stored flags before masking.
                ComposeLayoutHost.compose(modifier, composeFieldState, composeFieldCallback, composeSpacing, overflowBehavior, icon, (Composer) obj, BitmaskUtils.mask(i2 | 1));
                return Unit.INSTANCE;
            case 2:
                ResumeState resumeState = (ResumeState) obj7;
                String str4 = (String) obj8;
                Function0 invokable = (Function0) obj6;
                Function0 invokable2 = (Function0) obj5;
                Function0 invokable3 = (Function0) obj4;
                Function0 invokable4 = (Function0) obj3;
                obj = (Composer) obj;
                ((Integer) obj2).intValue();
                // The Composer and the mask are passed after the four callbacks, in the same
                // trailing order as the other branches.
                CompatUtils.ComposeResumeScanScreen(resumeState, str4, invokable, invokable2, invokable3, invokable4, (Composer) obj, BitmaskUtils.mask(i2 | 1));
                return Unit.INSTANCE;
            default:
                Function2 function2 = (Function2) obj8;
                Icon icon2 = (Icon) obj7;
                Function2 function22 = (Function2) obj6;
                Function2 function23 = (Function2) obj5;
                ComposeTheme composeTheme = (ComposeTheme) obj4;
                Function2 function24 = (Function2) obj3;
                obj = (Composer) obj;
                ((Integer) obj2).intValue();
                // Kind 3 also uses a fixed mask(1), like kind 0.
                int iMask2 = BitmaskUtils.mask(1);
                int iUpdateChangedFlags = i2;
                Function2 function25 = function2;
                Icon icon3 = icon2;
                Function2 function26 = function22;
                Function2 function27 = function23;
                ComposeTheme composeTheme2 = composeTheme;
                // The arguments go in the order flags, first, second, third, fourth, fifth, sixth,
                // then the Composer and the mask.
                ComposeBoxHost.compose(iUpdateChangedFlags, function25, icon3, function26, function27, composeTheme2, function24, (Composer) obj, iMask2);
                return Unit.INSTANCE;
        }
    }
}
