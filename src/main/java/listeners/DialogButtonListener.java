package listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.SoundPool;
import android.net.Uri;

import app.caldatix.PreferencesFragment;

import com.belnonia.megapiano.R;

/**
 * Button listener of the menu's dialogs; kind 1 is the metronome sound picker's OK (frees its
 * SoundPool), kind 2 the "yes" of the developer's WhatsApp dialog (opens the chat).
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogButtonListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 1:
                ((SoundPool) this.target).release();
                return;
            default:
                Context context = ((PreferencesFragment) this.target).ctx;
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.developer_whatsapp_link))));
        }
    }
}
