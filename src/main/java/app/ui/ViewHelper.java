/*
 * Gathers helpers that the program reaches through its static methods or the interfaces this class
 * implements. Text fields are judged sensitive by a chain of input-type checks, a Luhn card-number
 * test and an email pattern; each check answers false when CrashGuard disables it or when it
 * throws. Web views get script execution with a javascript: URL fallback, and omidBridge calls are
 * built as script and run on the view's looper thread. Other methods download a URL to a file
 * while posting percent progress to a TextView, build one track selection per definition, and
 * parse serialized AES-GCM and XChaCha20-Poly1305 data after checking its type URL and version 0.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import bandwidth.BandwidthMeter;

import clock.Clock;

import com.google.android.gms.internal.ads.b41;
import com.google.android.gms.internal.ads.c41;
import com.google.android.gms.internal.ads.d31;
import com.google.android.gms.internal.ads.d41;
import com.google.android.gms.internal.ads.e51;
import com.google.android.gms.internal.ads.es0;
import com.google.android.gms.internal.ads.f31;
import com.google.android.gms.internal.ads.f51;
import com.google.android.gms.internal.ads.h10;
import com.google.android.gms.internal.ads.i8_2;
import com.google.android.gms.internal.ads.jv;
import com.google.android.gms.internal.ads.k_2;
import com.google.android.gms.internal.ads.kk;
import com.google.android.gms.internal.ads.n51;
import com.google.android.gms.internal.ads.n91;
import com.google.android.gms.internal.ads.o51;
import com.google.android.gms.internal.ads.po;
import com.google.android.gms.internal.ads.q41;
import com.google.android.gms.internal.ads.q51;
import com.google.android.gms.internal.ads.qb1;
import com.google.android.gms.internal.ads.r81;
import com.google.android.gms.internal.ads.rn;
import com.google.android.gms.internal.ads.v11;
import com.google.android.gms.internal.ads.w71;
import com.google.android.gms.internal.ads.xa1;
import com.google.android.gms.internal.ads.z30;
import com.google.android.gms.internal.measurement.v6_2;
import com.google.android.gms.internal.measurement.x6_2;
import com.google.android.gms.internal.play_billing.l2_2;

import crypto.Key;

import guard.CrashGuard;

import mapping.Mapper;

import measurement.Flags;
import measurement.ValueSource;

import selection.AdaptiveSelection;
import selection.BaseSelection;
import selection.FixedSelection;
import selection.SelectionDefinition;
import selection.SelectionFactory;
import selection.TrackSelection;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.security.GeneralSecurityException;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONObject;

import ui.ViewTask;

public final class ViewHelper implements SelectionFactory,z30,kk,q41,e51,ValueSource,Mapper {
    /**
     * The class has no instance fields, so these eight instances differ only by identity;
     * isSensitiveInput runs its checks through primary.
     */
    public static final ViewHelper primary=new ViewHelper();public static final ViewHelper secondary=new ViewHelper();public static final ViewHelper tertiary=new ViewHelper();
    public static final ViewHelper quaternary=new ViewHelper();public static final ViewHelper quinary=new ViewHelper();public static final ViewHelper senary = new ViewHelper();
    public static final ViewHelper septenary=new ViewHelper();
    public static final ViewHelper octonary=new ViewHelper();

    /**
     * Tells whether the view is a text field that is likely to hold sensitive data.
     */
    public static final boolean isSensitiveInput(final View inputView) {
        // When CrashGuard reports the class disabled, the answer is false without looking at the
        // view.
        if (CrashGuard.isDisabled(ViewHelper.class)) {
            return false;
        }

        // Views that are not TextViews are never sensitive; the first check that answers true ends
        // the chain, so the email check, which may read the text, runs last.
        try {
            return inputView instanceof TextView
                    && (primary.isPassword((TextView) inputView)
                    || primary.isValidCardNumber((TextView) inputView)
                    || primary.isPersonName((TextView) inputView)
                    || primary.isPostalAddress((TextView) inputView)
                    || primary.isPhoneNumber((TextView) inputView)
                    || primary.isEmail((TextView) inputView));
        } catch (
                Throwable th) {
            // Any error thrown here goes to CrashGuard and the view counts as not sensitive.
            CrashGuard.handle(ViewHelper.class, th);
            return false;
        }
    }

    /** The input type is the text class with this variation; flags do not count. */
    private static boolean isTextVariation(final TextView textView, final int variation) {
        // Masking keeps the class and variation bits and drops flags: a text-class password field
        // with the multi-line flag still matches the password variation, while a number-class
        // field never matches.
        return (textView.getInputType() & (InputType.TYPE_MASK_CLASS | InputType.TYPE_MASK_VARIATION))
                == (InputType.TYPE_CLASS_TEXT | variation);
    }

    private boolean isEmail(final TextView textView) {
        boolean isEmailInputType = false;
        if (CrashGuard.isDisabled(this)) {
            isEmailInputType = false;
        } else {
            try {
                // An email-address variation is enough; otherwise the current text decides.
                if (isTextVariation(textView, InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)) {
                    isEmailInputType = true;
                } else {
                    final String text = ViewTexts.getText(textView);
                    if (text != null && !text.isEmpty()) {
                        isEmailInputType = Patterns.EMAIL_ADDRESS.matcher(text).matches();
                    }
                }
            } catch (final Throwable th) {
                // A thrown error is reported to CrashGuard and counts as not an email.
                CrashGuard.handle(this, th);
                isEmailInputType = false;
            }
        }
        return isEmailInputType;
    }

    /**
     * Returns the downloaded file, or null after logging the message of any exception, so callers
     * must check for null.
     */
    public static File downloadFile(String link, File path,String filename,FragmentActivity act,TextView bar) {
        try {
            URL aURL = new URL(link);
            URLConnection conn = aURL.openConnection();
            conn.connect();
            // The length is -1 when the server sends none; it is used only for the progress value.
            int lenghtOfFile = conn.getContentLength();
            InputStream input = new BufferedInputStream(aURL.openStream(), 8192);
            if(!path.exists()){
                // If the directories cannot be made, opening the output stream fails and the
                // method returns null.
                path.mkdirs();
            }
            // FileOutputStream truncates an existing file of this name, so a second download
            // replaces the first.
            File file = new File(String.valueOf(path), filename);
            // Both streams are closed when the copy ends, also when it fails.
            try (input; OutputStream output = new FileOutputStream(file)) {
                byte data[] = new byte[1024];
                long total = 0;
                int count=1;
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // Percent done so far: 512 of 2048 bytes gives 512*100/2048 = 25. An unknown
                    // (-1) or zero length shows no percent.
                    if (lenghtOfFile > 0) {
                        final long i=((total*100)/lenghtOfFile);
                        // The update is posted through runOnUiThread so the bar is touched only on
                        // the UI thread; one update is posted per chunk read.
                        act.runOnUiThread(new ViewTask(bar,i,1));
                    }
                    // Only count bytes are written, since a read may fill just part of the buffer,
                    // above all the last one.
                    output.write(data,0,count);
                }
                output.flush();
            }
            return file;
        } catch (Exception e) {
            Log.e("Error: ",e.getMessage());
            return null;
        }
    }

    public static void evaluateScript(WebView view, String script) {
        // A null view or a null or empty script does nothing.
        if (view != null && !TextUtils.isEmpty(script)) {
            try {
                // The null callback means any result of the script is dropped.
                view.evaluateJavascript(script, null);
            } catch (IllegalStateException e) {
                // If evaluateJavascript throws IllegalStateException, the same script runs by
                // loading it as a javascript: URL.
                view.loadUrl("javascript: " + script);
            }
        }
    }

    /**
     * Tells whether the text, without whitespace, is a 12 to 19 digit number that passes the Luhn check.
     */
    public boolean isValidCardNumber(TextView textView) {
        if (CrashGuard.isDisabled(this)) {
            return false;
        }

        try {
            // If the text is null, the matcher call below throws and the catch ends in false.
            String input = ViewTexts.getText(textView);
            final Pattern p = Pattern.compile("\\s");
            // All whitespace is removed, so "4111 1111 1111 1111" becomes 16 digits.
            input = p.matcher(input).replaceAll("");
            int s1 = 0;
            int s2 = 0;
            // Lengths outside 12 to 19 fall through to false.
            if (input.length() >= 12 && input.length() <= 19) {
                // Reversing puts the check digit at index 0, so every odd index is a digit the
                // Luhn rule doubles.
                final String reverse = new StringBuffer(input).reverse().toString();
                int len = reverse.length();
                for (int i = 0; i < len; i++) {
                    int digit = Character.digit(reverse.charAt(i), 10);
                    // Any character that is not a decimal digit rejects the whole text.
                    if (digit < 0) {
                        return false;
                    }
                    if (i % 2 == 0) {
                        s1 += digit;
                    } else {
                        int doubled = 2 * digit;
                        if (doubled > 9) {
                            // A doubled digit over 9 has its digits summed: 7 doubled is 14, and
                            // (14 % 10) + 1 gives 5.
                            doubled = (doubled % 10) + 1;
                        }
                        s2 += doubled;
                    }
                }
                // For 4111111111111111 the reversed digits give 8 at even indices and 7*2 + 8 = 22
                // at odd ones; 30 % 10 is 0, so it passes.
                if ((s1 + s2) % 10 == 0) {
                    return true;
                }
            }
        } catch (final Throwable th) {
            CrashGuard.handle(this, th);
        }
        return false;
    }
    /**
     * Null or trackless definitions leave a null at their index; one track gets a FixedSelection
     * and several tracks an AdaptiveSelection.
     */
    @Override
    public TrackSelection[] buildTransforms(final SelectionDefinition[] sizes, final BandwidthMeter affinity) {
        // Checkpoint lists are computed once for all definitions and picked by the same index i,
        // so they line up with sizes.
        com.google.common.collect.ImmutableList descriptorIds = AdaptiveSelection.checkpointsFor(sizes);
        final TrackSelection[] result = new TrackSelection[sizes.length];
        for (int i = 0; i < sizes.length; i++) {
            final SelectionDefinition scale = sizes[i];
            if (scale == null || scale.tracks.length == 0) {
                continue;
            }
            BaseSelection transform;
            if (scale.tracks.length == 1) {
                transform = new FixedSelection(scale.tracks[0], scale.type, scale.group);
            } else {
                transform = new AdaptiveSelection(scale.group, scale.tracks, scale.type, affinity, 10000,25000,25000
                        , 1279, 719, 0.7f, 0.75f, (com.google.common.collect.ImmutableList) descriptorIds.get(i), Clock.DEFAULT);
            }
            // Each selection keeps the index of its definition, so result has the same length and
            // order as sizes.
            result[i] = transform;
        }
        return result;
    }

    /**
     * The argument must be an l2_2; any other type throws ClassCastException.
     */
    @Override
    public final Object apply(final Object obj) {
        return ((l2_2) obj).b();
    }

    /**
     * The long value is returned boxed as a Long.
     */
    @Override
    public Object read() {
        List list = Flags.ALL;
        v6_2.e.b().getClass();
        return x6_2.n.b().longValue();
    }

    private boolean isPersonName(TextView textView) {
        boolean isPersonNameInputType = false;
        if (CrashGuard.isDisabled(this)) {
            isPersonNameInputType = false;
        } else {
            try {
                // Only the person-name text variation counts; the text itself is not read.
                if (isTextVariation(textView, InputType.TYPE_TEXT_VARIATION_PERSON_NAME)) {
                    isPersonNameInputType = true;
                }
            } catch (final Throwable th) {
                CrashGuard.handle(this, th);
                isPersonNameInputType = false;
            }
        }
        return isPersonNameInputType;
    }

    private boolean isPostalAddress(TextView textView) {
        boolean isPostalAddressInputType = false;
        if (CrashGuard.isDisabled(this)) {
            isPostalAddressInputType = false;
        } else {
            try {
                // Only the postal-address text variation counts; the text itself is not read.
                if (isTextVariation(textView, InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS)) {
                    isPostalAddressInputType = true;
                }
            } catch (final Throwable th) {
                CrashGuard.handle(this, th);
                isPostalAddressInputType = false;
            }
        }
        return isPostalAddressInputType;
    }

    private boolean isPassword(final TextView textView) {
        boolean isPasswordInputType = false;
        if (CrashGuard.isDisabled(this)) {
            isPasswordInputType = false;
        } else {
            try {
                // Either the password text variation or a password transformation method counts,
                // so a field masked only by its transformation method is still caught.
                isPasswordInputType = isTextVariation(textView, InputType.TYPE_TEXT_VARIATION_PASSWORD)
                        ||textView.getTransformationMethod() instanceof PasswordTransformationMethod;
            } catch (final Throwable th) {
                CrashGuard.handle(this, th);
                isPasswordInputType = false;
            }
        }
        return isPasswordInputType;
    }
    private boolean isPhoneNumber(TextView textView) {
        boolean isPhoneNumberInputType = false;
        if (CrashGuard.isDisabled(this)) {
            isPhoneNumberInputType = false;
        } else {
            try {
                // Unlike the text checks, the full input type is compared, so only a plain phone
                // class with no variation or flags counts.
                if (textView.getInputType() == InputType.TYPE_CLASS_PHONE) {
                    isPhoneNumberInputType = true;
                }
            } catch (final Throwable th) {
                CrashGuard.handle(this, th);
                isPhoneNumberInputType = false;
            }
        }
        return isPhoneNumberInputType;
    }

    /**
     * Calls a method of the page's omidBridge object, if there is one, on the web view's thread.
     */
    public final void callOmidMethod(final WebView webView, final String methodName, final Object... params) {
        // A null web view builds no script.
        if(webView != null) {
            final StringBuilder jsCode = new StringBuilder(128);
            // The call is wrapped in a check, so a page without window.omidBridge runs nothing.
            jsCode.append("if(window.omidBridge!==undefined){");
            jsCode.append("omidBridge.").append(methodName).append("(");
            final int paramOrder = params.length;
            if(paramOrder > 0) {
                for(int i = 0; i < paramOrder; i++) {
                    final Object param = params[i];
                    // Null becomes an empty string, strings starting with "{" go in as they are,
                    // other strings are JSON-quoted, and other objects use toString: ("init", "x",
                    // 5, null) gives omidBridge.init("x",5,"").
                    if(param == null) {
                        jsCode.append("\"\"");
                    } else {
                        if(param instanceof String) {
                            final String temp = param.toString();
                            if(temp.startsWith("{")) {
                                jsCode.append(temp);
                            } else {
                                jsCode.append(JSONObject.quote(temp));
                            }
                        } else {
                            jsCode.append(param);
                        }
                    }
                    jsCode.append(",");
                }
                // Drops the comma after the last argument; with no parameters nothing was
                // appended, so the call stays "()".
                jsCode.setLength(jsCode.length() - 1);
            }
            jsCode.append(")}");
            final String jsCodeString = jsCode.toString();
            final Handler handler = webView.getHandler();
            // Runs at once when already on the view's looper or when the view has no handler;
            // otherwise the script is posted to the view's handler.
            if( handler == null || Looper.myLooper() == handler.getLooper()) {
                evaluateScript(webView, jsCodeString);
            } else {
                handler.post(new k_2(this, webView, jsCodeString, 8));
            }
        } else {
            es0.a.booleanValue();
        }
    }


    /**
     * The type URL must name the XChaCha20Poly1305 key, else IllegalArgumentException names the
     * URL found; the value must then parse and carry version 0.
     */
    @Override
    public final v11 i(final o51 serialization) throws GeneralSecurityException {
        final f51 registry = d41.a;
        final r81 format = serialization.b;
        if (!format.B().equals("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) {
            final String typeUrl = format.B();
            throw new IllegalArgumentException("Wrong type URL in call to XChaCha20Poly1305ProtoSerialization.parseParameters: " + typeUrl);
        }
        try {
            if (false) {
                throw (qb1) null;
            }
            final n91 params = n91.y(format.A(), xa1.b);
            // Any version other than 0 is rejected with GeneralSecurityException.
            if (params.v() != 0) {
                throw new GeneralSecurityException("Only version 0 parameters are accepted");
            }
            final b41 variant = d41.a(format.z());
            return new c41(variant);
        } catch (final qb1 e) {
            throw new GeneralSecurityException("Parsing XChaCha20Poly1305Parameters failed: ", e);
        }
    }

    /**
     * Same steps for AES-GCM keys: type URL check, parse, version 0 check, then a key built from
     * the parsed data and the serialization's fields.
     */
    @Override
    public final Key j(final q51 serialization) throws GeneralSecurityException {
        final n51 keySerialization = (n51) serialization;
        final f51 registry = f31.a;
        // A wrong type URL throws IllegalArgumentException whose message does not include the URL.
        if (!keySerialization.a.equals("type.googleapis.com/google.crypto.tink.AesGcmKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesGcmProtoSerialization.parseKey");
        }
        try {
            if (false) {
                throw (qb1) null;
            }
            final w71 protoKey = w71.y(keySerialization.c, xa1.b);
            // Only version 0 keys pass; other versions throw GeneralSecurityException.
            if (protoKey.v() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            final rn builder = new rn((Object) null);
            builder.S(protoKey.z().m());
            builder.J();
            builder.X();
            builder.h = f31.a(keySerialization.e);
            final d31 parameters = builder.h0();
            final jv keyBuilder = new jv((Object) null);
            keyBuilder.e = parameters;
            keyBuilder.f = i8_2.v(protoKey.z().e());
            keyBuilder.g = keySerialization.f;
            return keyBuilder.w();
        } catch (final qb1 e) {
            // The parse exception is not attached, so only the message reaches the caller.
            throw new GeneralSecurityException("Parsing AesGcmKey failed");
        }
    }

    /**
     * Each call builds a new object from the given JSON; nothing is cached.
     */
    @Override
    public final Object g(final JSONObject jsonObject) {
        return new po(jsonObject);
    }
    /**
     * The argument must be an h10; any other type throws ClassCastException.
     */
    @Override
    public final void d(final Object adObject) {
        ((h10) adObject).b();
    }
}
