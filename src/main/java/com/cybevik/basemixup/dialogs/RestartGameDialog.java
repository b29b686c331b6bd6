/*
 * Builds a restart confirmation dialog with restart and play-on buttons, each handled by a
 * listener object that receives this fragment.
 */
package com.cybevik.basemixup.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.cybevik.basemixup.R;

import unnamed.RestartGameRestartClickListener;
import unnamed.RestartGamePlayOnClickListener;

public class RestartGameDialog extends DialogFragment
{
	public interface OnRestartGameDialog
	{
		public void onRestartClicked();
		public void onPlayOnClicked();
	}

	/**
	 * Public callback set by the host; this class only stores it.
	 */
	public OnRestartGameDialog onRestartGameDialog;	
	
	public void setOnRestartGameDialog(OnRestartGameDialog listener)
	{
		onRestartGameDialog = listener;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		AlertDialog.Builder restartDialogBuilder = new AlertDialog.Builder(getActivity());
		restartDialogBuilder.setTitle(R.string.restart_game_title)
			.setMessage(R.string.restart_game_message)
			.setPositiveButton(R.string.restart_game, new RestartGameRestartClickListener(this))
			.setNegativeButton(R.string.play_on, new RestartGamePlayOnClickListener(this));
		return restartDialogBuilder.create();
	}
}
