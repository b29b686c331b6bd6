package unnamed;

import android.content.DialogInterface;

import com.cybevik.basemixup.dialogs.LeaveGameDialog;

/**
 * The Play On button: tells the dialog's listener, when it has one.
 * A dialog the system recreates has none.
 */
public final class LeaveGamePlayOnClickListener implements DialogInterface.OnClickListener {

  final LeaveGameDialog  dialog;
  public LeaveGamePlayOnClickListener(LeaveGameDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    if (this.dialog.onLeaveGameDialogListener != null) {
      this.dialog.onLeaveGameDialogListener.onPlayOnClicked();
    }
  }
}
