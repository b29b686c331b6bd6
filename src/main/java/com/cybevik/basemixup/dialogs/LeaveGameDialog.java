/*
 * Builds a confirm-to-leave dialog whose exit and play-on buttons are wired to listener objects
 * given this fragment; the host sets the game status and an OnLeaveGameDialog callback before it
 * is shown.
 */
package com.cybevik.basemixup.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.cybevik.basemixup.R;
import com.cybevik.basemixup.game.GameStatus;

import unnamed.LeaveGameExitClickListener;
import unnamed.LeaveGamePlayOnClickListener;

public class LeaveGameDialog extends DialogFragment 
{
	public interface OnLeaveGameDialog
	{
		public void onExitClicked();
		public void onPlayOnClicked();
	}

	/**
	 * Read only while the dialog is being built, so it must be set before showing.
	 */
	protected GameStatus mGameStatus;
	
	public void setGameStatus(GameStatus gameStatus)
	{
		mGameStatus = gameStatus;
	}
	
	/**
	 * Public callback for the exit and play-on choices; this class stores it but does not read it.
	 */
	public OnLeaveGameDialog onLeaveGameDialogListener;	
	
	public void setOnLeaveGameDialog(OnLeaveGameDialog listener)
	{
		onLeaveGameDialogListener = listener;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		String leaveGameMessage = getResources().getString(R.string.leave_game_message);
		// Only the Playing status appends the saved-game sentence; any other status, or null,
		// shows the base message alone.
		if (mGameStatus == GameStatus.Playing)
			leaveGameMessage += " " + getResources().getString(R.string.leave_game_saved_message);

		AlertDialog.Builder exitDialogBuilder = new AlertDialog.Builder(getActivity());
		exitDialogBuilder.setTitle(R.string.leave_game_title)
			.setMessage(leaveGameMessage)
			.setPositiveButton(R.string.leave_game, new LeaveGameExitClickListener(this))
			.setNegativeButton(R.string.play_on, new LeaveGamePlayOnClickListener(this));
		return exitDialogBuilder.create();
	}
}
