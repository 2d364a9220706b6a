/*
 * Class initialization sets a to 0 and fills four hash sets that are local to the static block.
 * The first holds "DES", "DESEDE" and three values read from other classes, and the other three
 * hold only values read from other classes.
 */
package unnamed;

import java.util.HashSet;

public abstract class b81 {

    public static final int a;

    static {
        a = 0;
        HashSet firstGroup = new HashSet<>();
        HashSet secondGroup = new HashSet<>();
        HashSet thirdGroup = new HashSet<>();
        HashSet fourthGroup = new HashSet<>();
        firstGroup.add("DES");
        firstGroup.add("DESEDE");
        firstGroup.add(m87.a.a);
        firstGroup.add(rm7.i.a);
        firstGroup.add(rm7.u.a);
        secondGroup.add(u9c.h);
        secondGroup.add(gf9.i);
        secondGroup.add(gf9.j);
        secondGroup.add(gf9.k);
        secondGroup.add(gf9.l);
        thirdGroup.add(u9c.g);
        thirdGroup.add(u9c.f);
        thirdGroup.add(gf9.e);
        thirdGroup.add(gf9.a);
        thirdGroup.add(gf9.f);
        thirdGroup.add(gf9.b);
        thirdGroup.add(gf9.g);
        thirdGroup.add(gf9.c);
        thirdGroup.add(gf9.h);
        thirdGroup.add(gf9.d);
        fourthGroup.add(jh2.l);
        fourthGroup.add(cc9.g);
        fourthGroup.add(cc9.h);
    }
}
