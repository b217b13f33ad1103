package unnamed;

import android.content.DialogInterface;

/**
 * A dialog cancel listener that keeps a DialogHost; its onCancel is empty, so cancelling the
 * dialog does nothing here.
 */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {

    public final DialogHost owner;

    public DialogCancelListener(DialogHost host) {
        super();
        this.owner = host;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
    }
}
