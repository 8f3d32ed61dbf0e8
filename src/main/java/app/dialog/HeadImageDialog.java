/*
 * Dialog with a fixed theme and layout, put together through a nested builder. The builder's
 * setters only store values. create() inflates the layout, connects the upload button to the
 * positive listener, and returns a dialog that closes when touched outside.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evnevex.guide.R;

public class HeadImageDialog extends Dialog {

    public HeadImageDialog(Context context) {
        super(context);
    }

    public HeadImageDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Each setter returns the builder, so calls can be chained before create().
     */
    public static class Builder {
        private Context context;
        private String title;
        private String positiveText;
        private String message;
        private String cancelText;
        private View contentView;

        private DialogInterface.OnClickListener positiveListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitle(int title) {
            // getText returns a CharSequence, so this cast works only when the resource holds
            // plain unstyled text; styled text would throw ClassCastException.
            this.title = (String) context.getText(title);
            return this;
        }

        /**
         * Set the Dialog message from resource
         */
        public Builder setMessage(int message) {
            // The same plain-text requirement applies here as for the resource title.
            this.message = (String) context.getText(message);
            return this;
        }

        /**
         * Set the Dialog message from String
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        public Builder setPositiveButton(int positiveButtonText, final DialogInterface.OnClickListener listener) {
            // The resource must hold plain text for the String cast to succeed; the listener is
            // stored next to the text.
            this.positiveText = (String) context.getText(positiveButtonText);
            this.positiveListener = listener;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText, final DialogInterface.OnClickListener listener) {
            this.positiveText = positiveButtonText;
            this.positiveListener = listener;
            return this;
        }

        /**
         * Each call builds a new dialog and inflates a fresh layout, so one builder can produce
         * several independent dialogs.
         */
        public HeadImageDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final HeadImageDialog dialog = new HeadImageDialog(context, R.style.HeadImageDialog);
            View layout = inflater.inflate(R.layout.head_request_dialog, null);
            // set the confirm button
            if (positiveListener != null) {
                ((TextView) layout.findViewById(R.id.alert_guide_upload_button)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener receives the dialog being built and BUTTON_POSITIVE as the
                        // which argument.
                        positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                });
            }
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(layout);
            return dialog;
        }

    }

}
