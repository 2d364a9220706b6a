/*
 * Shows an onboarding screen whose content is a Compose lambda, after switching the window to
 * edge-to-edge so that drawing extends behind the status and navigation bars.
 */
package mivirio.cvbuilder.ui.newonboard.socialproof;

import unnamed.SocialProofContent;

import android.graphics.Color;
import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.activity.compose.ComponentActivityKt;
import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class NewOnboardSocialProofActivity extends AppCompatActivity {
    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // enableEdgeToEdge() with its default styles: transparent status bar, the library's light and
        // dark navigation scrims.
        EdgeToEdge.enable(this, SystemBarStyle.Companion.auto(Color.TRANSPARENT, Color.TRANSPARENT),
                SystemBarStyle.Companion.auto(Color.argb(0xe6, 0xff, 0xff, 0xff), Color.argb(0x80, 0x1b, 0x1b, 0x1b)));

        // The activity and the value 4 are passed straight into the content lambda's constructor.
        SocialProofContent contentLambda = new SocialProofContent(this, 4);
        // A null parent means no parent composition context; the fixed key and the tracked flag
        // let Compose identify and recompose the lambda.
        ComponentActivityKt.setContent(this, null, new ComposableLambdaImpl(1663552131, true, contentLambda));
    }
}
