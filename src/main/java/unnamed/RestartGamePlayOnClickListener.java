package unnamed;

import android.content.DialogInterface;

import com.cybevik.basemixup.dialogs.RestartGameDialog;

/**
 * The Play On button: tells the dialog's listener, when it has one.
 * A dialog the system recreates has none.
 */
public final class RestartGamePlayOnClickListener implements DialogInterface.OnClickListener {

  final RestartGameDialog  dialog;
  public RestartGamePlayOnClickListener(RestartGameDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    if (this.dialog.onRestartGameDialog != null) {
      this.dialog.onRestartGameDialog.onPlayOnClicked();
    }
  }
}
