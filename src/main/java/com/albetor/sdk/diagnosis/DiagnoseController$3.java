/*
 * Background task that saves a bitmap under the given file name using the controller's context,
 * swallowing any error.
 */
package com.albetor.sdk.diagnosis;

import android.graphics.Bitmap;

final class DiagnoseController$3 implements Runnable {
	private DiagnoseController controller;
	private Bitmap bitmap;
	private String fileName;

	DiagnoseController$3(DiagnoseController controller, Bitmap bitmap, String fileName) {
		this.controller = controller;
		this.bitmap = bitmap;
		this.fileName = fileName;
	}

	@Override
	public final void run() {
		try {
			String savedPath = DiagnoseController.saveScreenshot(controller.context, bitmap, fileName);
		} catch (Throwable ex) {
		} finally {
			// Runs in finally, so the bitmap is recycled even when the save throws and must not be
			// reused by the caller.
			bitmap.recycle();
		}
	}
}
