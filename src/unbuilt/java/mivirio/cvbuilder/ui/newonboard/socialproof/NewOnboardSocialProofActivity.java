package mivirio.cvbuilder.ui.newonboard.socialproof;

import a3.a;

import android.os.Bundle;

import e.b_2;

import j.k;

import m1.d_2;

import wd.y1_2;

public final class NewOnboardSocialProofActivity extends k {
    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Android throws if an activity's onCreate skips the superclass call.
        super.onCreate(savedInstanceState);
        y1_2.O(this);

        a contentLambda = new a(this, 4);
        // onCreate reruns on recreation, so the content is set again.
        b_2.a(this, new d_2(1663552131, contentLambda, true));
    }
}
