/*
 * Routes a view click to one of several actions, chosen by the integer kind given at construction,
 * with target as the object the action works on. onClick switches on kind, casts target to the
 * type that branch expects, and runs that branch. The branches open a store listing, cancel a
 * dialog, close a panel, clear or mask a text field, show a drop-down, finish an activity, start a
 * purchase screen, show a confirmation dialog, or launch an audio picker. Any kind without its own
 * case falls to the audio-picker branch. Throwables raised inside the switch, checked ones
 * included, leave onClick through rethrow without being wrapped.
 */
package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import util.NullChecks;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.textfield.TextInputLayout;
import com.belnonia.megapiano.R;
import com.belnonia.megapiano.activities.MenuActivity;
import com.belnonia.megapiano.activities.SongsActivityV2;

import dialogs.CancelableDialog;

import app.caldatix.CaldaTixFragment;
import app.caldatix.MusicLibraryFragment;
import app.caldatix.PreferencesFragment;

import session.SessionState;

import widgets.ClosablePanel;
import listeners.DialogButtonListener;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the branch of onClick. Kinds 0 to 11 have their own case, and every other value runs
     * the default branch.
     */
    public final int kind;
    /**
     * The object the chosen branch acts on. It must be of the type that branch casts it to, or
     * onClick fails with ClassCastException.
     */
    public final Object target;

    public ClickHandler(int type, Object target) {
        this.kind = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        try {
            switch (this.kind) {
                case 0: {
                    MediaAdapter adapter = (MediaAdapter) this.target;
                    NullChecks.checkNotNullParameter(adapter, "this$0");
                    Context context = v.getContext();
                    NullChecks.checkNotNullExpressionValue(context, "it.context");
                    String id = (String) adapter.appPackage;
                    try {
                        // The market scheme opens an installed store app. When no activity handles
                        // it, startActivity throws ActivityNotFoundException, and the web listing
                        // for the same id is opened instead.
                        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + id)));
                    } catch (ActivityNotFoundException e) {
                        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
                    }
                    return;
                }
                case 1: {
                    CancelableDialog dialog = (CancelableDialog) this.target;
                    NullChecks.checkNotNullParameter(dialog, "this$0");
                    dialog.cancel();
                    return;
                }
                case 2: {
                    ClosablePanel panel = (ClosablePanel) this.target;
                    NullChecks.checkNotNullParameter(panel, "this$0");
                    panel.close();
                    return;
                }
                case 3: {
                    MaterialDatePicker picker = (MaterialDatePicker) this.target;
                    picker.getSelection();
                    throw null;
                }
                case 4: {
                    TextInputLayout delegate = (TextInputLayout) this.target;
                    EditText editText = delegate.getEditText();
                    // With no EditText attached, the click does nothing. Otherwise the text is
                    // cleared, if any, before delegate.refreshEndIconDrawableState() runs.
                    if (editText != null) {
                        Editable text = editText.getText();
                        if (text != null) {
                            text.clear();
                        }
                        delegate.refreshEndIconDrawableState();
                        return;
                    }
                    return;
                }
                case 5: {
                    ((android.widget.AutoCompleteTextView) this.target).showDropDown();
                    return;
                }
                case 6: {
                    TextInputLayout passwordDelegate = (TextInputLayout) this.target;
                    EditText editText = passwordDelegate.getEditText();
                    if (editText != null) {
                        // Saved before the transformation is switched so the cursor can be put
                        // back afterwards. getSelectionEnd returns -1 when there is no selection,
                        // and the check below skips that case.
                        int selection = editText.getSelectionEnd();
                        EditText currentEditText = passwordDelegate.getEditText();
                        // Despite its name, visible is true when the text is currently masked by a
                        // PasswordTransformationMethod. Each click therefore toggles: masked text
                        // is unmasked, and plain text is masked.
                        boolean visible = currentEditText != null && currentEditText.getTransformationMethod() instanceof PasswordTransformationMethod;
                        if (visible) {
                            passwordDelegate.getEditText().setTransformationMethod(null);
                        } else {
                            passwordDelegate.getEditText().setTransformationMethod(PasswordTransformationMethod.getInstance());
                        }
                        if (selection >= 0) {
                            passwordDelegate.getEditText().setSelection(selection);
                        }
                        // Refreshes the end icon so its drawable state follows the new masking.
                        passwordDelegate.refreshEndIconDrawableState();
                        return;
                    }
                    return;
                }
                case 7: {
                    MenuActivity activity = (MenuActivity) this.target;
                    NullChecks.checkNotNullParameter(activity, "this$0");
                    // Kinds 7 and 8 differ only in the activity type they cast to; both just
                    // finish that activity.
                    activity.finish();
                    return;
                }
                case 8: {
                    SongsActivityV2 activity = (SongsActivityV2) this.target;
                    NullChecks.checkNotNullParameter(activity, "this$0");
                    activity.finish();
                    return;
                }
                case 9: {
                    CaldaTixFragment fragment = (CaldaTixFragment) this.target;
                    NullChecks.checkNotNullParameter(fragment, "this$0");
                    Context ctx = fragment.ctx;
                    // throw null is reached only if throwUninitializedPropertyAccessException
                    // returns. It makes the branch end here either way.
                    if (ctx == null) {
                        NullChecks.throwUninitializedPropertyAccessException("ctx");
                        throw null;
                    }
                    // The cast assumes the fragment's ctx is an Activity; any other Context fails
                    // here with ClassCastException.
                    Activity mActivity = (Activity) ctx;
                    String pack = mActivity.getApplicationContext().getPackageName();
                    // The class is looked up by name under the application's package. For example,
                    // package app.demo gives app.demo.activities.BuyPremiumActivity. If the class
                    // is absent, ClassNotFoundException leaves onClick through rethrow.
                    Class<?> clss = Class.forName(pack + ".activities.BuyPremiumActivity");
                    Intent localIntent = new Intent(mActivity, clss);
                    mActivity.startActivity(localIntent);
                    return;
                }
                case 10: {
                    FragmentActivity act = (FragmentActivity) this.target;
                    NullChecks.checkNotNullParameter(act, "$act");
                    // Performs the same launch as kind 9, but takes the package and context
                    // straight from a FragmentActivity target, so no ctx field is involved.
                    String pack2 = act.getApplicationContext().getPackageName();
                    Class<?> clss2 = Class.forName(pack2 + ".activities.BuyPremiumActivity");
                    Intent localIntent2 = new Intent(act, clss2);
                    act.startActivity(localIntent2);
                    return;
                }
                case 11: {
                    PreferencesFragment fragment = (PreferencesFragment) this.target;
                    NullChecks.checkNotNullParameter(fragment, "this$0");
                    Context context2 = fragment.ctx;
                    if (context2 == null) {
                        NullChecks.throwUninitializedPropertyAccessException("ctx");
                        throw null;
                    }
                    // ctx is re-read and re-checked before every use. Each read throws through
                    // throwUninitializedPropertyAccessException if it is null.
                    AlertDialog.Builder builder = new AlertDialog.Builder(context2).setIcon(R.drawable.whatsapp);
                    Context context3 = fragment.ctx;
                    if (context3 == null) {
                        NullChecks.throwUninitializedPropertyAccessException("ctx");
                        throw null;
                    }
                    AlertDialog.Builder title = builder.setTitle(context3.getResources().getString(R.string.developer_s_whatsapp));
                    Context context4 = fragment.ctx;
                    if (context4 == null) {
                        NullChecks.throwUninitializedPropertyAccessException("ctx");
                        throw null;
                    }
                    AlertDialog.Builder message = title.setMessage(context4.getResources().getString(R.string.developer_s_whatsapp_details));
                    Context context5 = fragment.ctx;
                    if (context5 == null) {
                        NullChecks.throwUninitializedPropertyAccessException("ctx");
                        throw null;
                    }
                    // Only the positive button gets a listener, a DialogButtonListener of kind 2
                    // on the same fragment. The negative button has a null listener, so it only
                    // dismisses the dialog.
                    AlertDialog.Builder positiveButton = message.setPositiveButton(context5.getResources().getString(R.string.yes), new DialogButtonListener(2, fragment));
                    Context context6 = fragment.ctx;
                    if (context6 == null) {
                        NullChecks.throwUninitializedPropertyAccessException("ctx");
                        throw null;
                    }
                    positiveButton.setNegativeButton(context6.getResources().getString(R.string.no), null).show();
                    return;
                }
                default: {
                    MusicLibraryFragment fragment = (MusicLibraryFragment) this.target;
                    NullChecks.checkNotNullParameter(fragment, "this$0");
                    // The flag is set before the picker starts, so the session state already
                    // records the external launch when the app leaves for the picker.
                    SessionState.externalActivityLaunched = true;
                    Intent localIntent3 = new Intent();
                    localIntent3.setAction("android.intent.action.GET_CONTENT");
                    localIntent3.setType("audio/*");
                    // Request code 200 identifies this pick when its result comes back to the
                    // fragment.
                    fragment.startActivityForResult(localIntent3, 200);
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Catches everything raised by any branch, including the checked
            // ClassNotFoundException, so onClick needs no throws clause and callers see the
            // original throwable.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as from Class.forName) unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so this cast checks nothing and the original throwable is thrown as it is.
        // The RuntimeException return type is never produced; it only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
