/*
 * Builds a blocking loading dialog for an activity: a horizontal row with a spinner and the
 * loading label, spaced by the padding_m dimension, placed in an AlertDialog that neither the back
 * key nor an outside tap can close. Only static members are declared, and the dialog is returned
 * without being shown, so the caller must show and dismiss it.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.unit.Density;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.material3.ButtonKt;
import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import mivirio.cvbuilder.R;

public abstract class CommonUtils
{

    public static final AlertDialog createLoadingDialog(AppCompatActivity activity) {
        // One pixel size from resources drives every gap and the spinner size, so changing
        // padding_m rescales the whole dialog.
        int padding = activity.getResources().getDimensionPixelSize(R.dimen.padding_m);
        LinearLayout layout = new LinearLayout(activity);
        // Orientation 0 is horizontal and gravity 16 is center-vertical, so the spinner and label
        // sit side by side on one centered line.
        layout.setOrientation(0);
        layout.setGravity(16);
        layout.setPadding(padding, padding, padding, padding);
        int size;
        // The spinner is a square twice the padding; with a padding of 24 px it is 48 by 48 px.
        layout.addView(new ProgressBar(activity), new LinearLayout.LayoutParams(size = padding * 2, size));
        TextView text = new TextView(activity);
        text.setText(R.string.action_loading);
        // Only the left padding is set, separating the label from the spinner while the row
        // padding handles the outer edges.
        text.setPadding(padding, 0, 0, 0);
        layout.addView(text);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(layout);
        // Disabling cancel stops the back key from closing the dialog, and the outside-touch flag
        // below is set on the built dialog as well, so only code can dismiss it.
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
