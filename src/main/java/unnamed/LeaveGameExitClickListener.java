package unnamed;

import android.content.DialogInterface;

import com.cybevik.basemixup.dialogs.LeaveGameDialog;

/**
 * The Leave button: tells the dialog's listener, when it has one.
 * A dialog the system recreates has none.
 */
public final class LeaveGameExitClickListener implements DialogInterface.OnClickListener {

  final LeaveGameDialog  dialog;
  public LeaveGameExitClickListener(LeaveGameDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    if (this.dialog.onLeaveGameDialogListener != null) {
      this.dialog.onLeaveGameDialogListener.onExitClicked();
    }
  }
}
