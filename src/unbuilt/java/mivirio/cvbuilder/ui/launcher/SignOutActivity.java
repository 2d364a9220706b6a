package mivirio.cvbuilder.ui.launcher;

import android.os.Bundle;

import np.NPFog;

import unnamed.bd;
import unnamed.bu;
import unnamed.e82;
import unnamed.en8;
import unnamed.fn8;
import unnamed.kg2;
import unnamed.n72;
import unnamed.pa8;
import unnamed.rm8;
import unnamed.rr7;
import unnamed.v52;
import unnamed.ya4;
import unnamed.zo2;

public final class SignOutActivity extends bu {
    /**
     * Always 0; it is set only in the static block.
     */
    public static final int DEFAULT_VALUE;
    public final rm8 viewModel = new rm8(new rr7(18));

    @Override
    public final void onCreate(Bundle bundle) {
        // Keep this ahead of super.onCreate and setContentView.
        pa8.b.installSplashScreen(this);
        super.onCreate(bundle);
        en8 en8Var = fn8.e;
        // Both colour arguments use the same dark(0) value.
        zo2.a(this, en8Var.dark(0), en8Var.dark(0));
        setContentView(NPFog.d(2084541984));
        e82 dispatcher = kg2.a;
        ya4.S(v52.C(this), n72.c, null, new bd(this, null, 14), 2);
    }

    static {
        DEFAULT_VALUE = 0;
    }
}
