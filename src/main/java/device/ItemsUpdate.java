package device;

import java.util.List;

import app.caldatix.CaldaTixFragment;
import app.caldatix.PresetKitsFragment;
import models.Kit;
import tasks.PurchaseResolver;

/**
 * Runs on the UI thread with kits fetched from an online index: appends them to the owner
 * fragment's list and redraws it. Kind 13: a PresetKitsFragment, any other kind: a
 * CaldaTixFragment.
 */
public final class ItemsUpdate implements Runnable {
    public final Object owner;
    public final int kind;
    public final List<Kit> items;

    public ItemsUpdate(Object owner, int kind, List<Kit> items) {
        this.owner = owner;
        this.kind = kind;
        this.items = items;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 13:
                PresetKitsFragment presetKitsFragment = (PresetKitsFragment) this.owner;
                PurchaseResolver.markTasks(presetKitsFragment.ctx, this.items);
                presetKitsFragment.getKits().addAll(this.items);
                presetKitsFragment.refreshKits();
                return;
            default:
                CaldaTixFragment caldaTixFragment = (CaldaTixFragment) this.owner;
                PurchaseResolver.markTasks(caldaTixFragment.ctx, this.items);
                caldaTixFragment.getKits().addAll(this.items);
                caldaTixFragment.refreshKits();
        }
    }
}
