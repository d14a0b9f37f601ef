/*
 * Checks ViewHelper.isSensitiveInput on text fields and a plain View, and the JavaScript string
 * callOmidMethod evaluates in a WebView. In these cases a field counts as sensitive through its
 * input type variation (password, email, person name or postal address) or through text that
 * passes a Luhn check. A plain View returns false.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void isSensitiveInputFlagsPasswordsAndCardNumbersOnly() {
        EditText password = new EditText(context);
        // The password variation alone marks the field, whatever text it holds.
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        assertTrue(ViewHelper.isSensitiveInput(password));

        EditText plain = new EditText(context);
        plain.setText("hello piano");
        // Ordinary text in a field with no sensitive input type is not flagged.
        assertFalse(ViewHelper.isSensitiveInput(plain));

        // A Luhn-valid number, spaces ignored, counts; one wrong digit does not.
        EditText card = new EditText(context);
        // Luhn trace: from the right, doubling every second digit turns the leading 4 into 8 and
        // seven 1s into 2s, for 14, and the eight undoubled 1s add 8. The total is 30, which
        // divides by 10.
        card.setText("4111 1111 1111 1111");
        assertTrue(ViewHelper.isSensitiveInput(card));
        // The final 2 raises the sum from 30 to 31, which does not divide by 10, so the number
        // fails.
        card.setText("4111 1111 1111 1112");
        assertFalse(ViewHelper.isSensitiveInput(card));

        // A View that is not a text field returns false.
        assertFalse(ViewHelper.isSensitiveInput(new View(context)));
    }

    @Test
    public void isSensitiveInputReadsTheVariationOfTextFields() {
        // a password shown in clear text is still a password field
        EditText shown = new EditText(context);
        shown.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Removing the transformation only changes how the text is shown; the input type still
        // declares a password.
        shown.setTransformationMethod(null);
        assertTrue(ViewHelper.isSensitiveInput(shown));
        for (int variation : new int[] {InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
                InputType.TYPE_TEXT_VARIATION_PERSON_NAME, InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS}) {
            EditText field = new EditText(context);
            field.setInputType(InputType.TYPE_CLASS_TEXT | variation);
            assertTrue(ViewHelper.isSensitiveInput(field));
        }
    }

    @Test
    public void callOmidMethodEvaluatesGuardedBridgeCall() {
        WebView webView = new WebView(context);
        // null is written as an empty quoted string, other strings are quoted, the JSON argument
        // goes in as it is, and the call runs only when window.omidBridge is defined.
        ViewHelper.primary.callOmidMethod(webView, "f", 1, null, "x", "{\"a\":1}");
        assertEquals("if(window.omidBridge!==undefined){omidBridge.f(1,\"\",\"x\",{\"a\":1})}",
                shadowOf(webView).getLastEvaluatedJavascript());
    }
}
