/*
 * Static helpers that build this app's dialogs: a loading dialog from DialogFactory with the app's
 * loading style and drawable, an alert from DialogFactory whose content layout is then set to
 * common_alert_dialog, and a ListDialog constructed directly.
 */
package cn.talvirix.sse309.hdd.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.BaseAdapter;

import cn.talvirix.sse309.res.CommonDialog;
import cn.talvirix.sse309.res.DialogFactory;
import cn.talvirix.sse309.res.ListDialog;
import cn.talvirix.sse309.hdd.R;

public final class DialogHelper {

    /**
     * Both show methods are static synchronized, so they share the class lock and never run at the
     * same time on two threads.
     */
    public synchronized static Dialog showLoadingDialog(Activity activity, String msg) {
        return DialogFactory.createLoadingDialog(activity, R.style.loading_dialog, msg,
                R.drawable.normal_loading, null);
    }

    public synchronized static CommonDialog showAlertDialog(Context context,
                                                            String title, String msg, DialogFactory.ClickCallback positiveCallback,
                                                            DialogFactory.ClickCallback negitiveCallback, boolean cancelable) {
        // Title, message, both callbacks and cancelable pass straight through; only the layout is
        // applied here.
        CommonDialog dialog = DialogFactory.createAlertDialog(context, title, msg,
                positiveCallback, negitiveCallback, cancelable);
        dialog.setContentLayout(R.layout.common_alert_dialog);
        return dialog;
    }

    public static ListDialog createListDialog(Context context, String title,
                                              boolean cancelable, BaseAdapter adapter, DialogInterface.OnClickListener listener) {
        return new ListDialog(context, title, cancelable, adapter, listener);
    }
}
