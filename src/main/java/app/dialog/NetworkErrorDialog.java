/*
 * Builds and immediately shows an AlertDialog with a message and an underlined reload link.
 * Tapping the link passes the dialog to a ReloadListener and does not dismiss it, and touching
 * outside does not close it either.
 */
package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnevex.guide.R;

public class NetworkErrorDialog {

    public static Dialog showErrorDialog(Context context, String msg, final ReloadListener listener){
        final LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.network_error_layout, null);
        final AlertDialog dialog = new AlertDialog.Builder(context).setView(layout).create();
        TextView reloadTV = (TextView) layout.findViewById(R.id.reload_page);
        TextView textTV = (TextView) layout.findViewById(butterknife.R.id.title);
        textTV.setText(msg);
        // setFlags replaces the whole flag set with the underline flag alone, rather than adding
        // it to the existing flags.
        reloadTV.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        reloadTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onDialogClick(dialog);
                }
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // The dialog is returned already showing, so the caller can dismiss it later.
        return dialog;
    }

    public interface ReloadListener{
        void onDialogClick(Dialog dialog);
    }
}
