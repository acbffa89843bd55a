/*
 * Builds the modal wait dialog shown while a result is computed, with a message chosen by the
 * caller.
 */
package com.galnorix.writing.helper;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galnorix.writing.R;

public class MyDialog {
	// 计算时显示的等待框，不可取消
	public static Dialog createLoadingDialog(Context context, String msg) {
		View v = LayoutInflater.from(context).inflate(R.layout.loading_dialog, null);
		TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);
		tipTextView.setText(msg);
		Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);
		// Neither the back key nor an outside tap dismisses it, so whoever shows it must also
		// dismiss it.
		loadingDialog.setCancelable(false);
		loadingDialog.setContentView(v);
		// Returned unshown, and the caller decides when to show it.
		return loadingDialog;
	}
}
