/*
 * Runs later to let the user cancel the progress dialog, and does nothing if that dialog was never
 * created.
 */
package com.evmeria.lock.user.ui.profile;

class EnableCancelRunnable implements Runnable {
	

		final UpdateUserInfoDialog dialog;
		EnableCancelRunnable(UpdateUserInfoDialog dialog)
		{
			this.dialog=dialog;
		}
		
		@Override
		public void run() {
			if(dialog.progressDialog!=null){
				dialog.progressDialog.setCancelable(true);
			}
		}
	}
