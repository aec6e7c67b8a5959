package cn.talvirix.sse309.res;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Builds the app's dialogs from the layouts and ids in AppResources. The dialogs are returned
 * unshown; callers call show().
 */
public final class DialogFactory {

    /** A dialog button's action, run after the dialog is dismissed. */
    public interface ClickCallback {
        void onClick();
    }

    private DialogFactory() {
    }

    /**
     * A loading dialog with an image and a message. A null cancelListener makes it
     * non-cancelable; otherwise Back cancels it and calls the listener.
     */
    public static Dialog createLoadingDialog(Activity activity, int style, String msg,
            int drawable, DialogInterface.OnCancelListener cancelListener) {
        Dialog dialog = new Dialog(activity, style);
        dialog.setContentView(AppResources.Layout.custom_progress_dialog);
        ((ImageView) dialog.findViewById(AppResources.Id.custom_progress_dialog_image))
                .setImageResource(drawable);
        ((TextView) dialog.findViewById(AppResources.Id.custom_progress_dialog_msg_text))
                .setText(msg);
        dialog.setCancelable(cancelListener != null);
        dialog.setOnCancelListener(cancelListener);
        return dialog;
    }

    /**
     * An alert with a title, a message and Cancel / OK buttons; either callback may be null
     * (the button then only dismisses).
     */
    public static CommonDialog createAlertDialog(Context context, String title, String msg,
            ClickCallback positiveCallback, ClickCallback negativeCallback, boolean cancelable) {
        CommonDialog dialog = new CommonDialog(context, title, msg, positiveCallback,
                negativeCallback);
        dialog.setCancelable(cancelable);
        dialog.setContentLayout(AppResources.Layout.custom_alert_dialog);
        return dialog;
    }

    /** A titled list; a row tap calls listener.onClick(dialog, position) and dismisses. */
    public static ListDialog createListDialog(Context context, String title, boolean cancelable,
            BaseAdapter adapter, DialogInterface.OnClickListener listener) {
        return new ListDialog(context, title, cancelable, adapter, listener);
    }
}
