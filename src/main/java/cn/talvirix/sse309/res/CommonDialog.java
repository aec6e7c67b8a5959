/*
 * Keeps the title, message and two callbacks from its constructor and binds them only when
 * setContentLayout sets a layout; until then nothing is shown. The layout must contain the title,
 * message and both button ids, because each findViewById result is used directly. Each button
 * dismisses the dialog and then runs its callback, if it has one.
 */
package cn.talvirix.sse309.res;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * The alert dialog that DialogFactory.createAlertDialog builds. setContentLayout picks the layout
 * (any layout with the alert ids of AppResources) and binds the title, message and buttons.
 */
public class CommonDialog extends Dialog {

    private final String title;
    private final String message;
    private final DialogFactory.ClickCallback positiveCallback;
    private final DialogFactory.ClickCallback negativeCallback;

    public CommonDialog(Context context, String title, String message,
            DialogFactory.ClickCallback positiveCallback,
            DialogFactory.ClickCallback negativeCallback) {
        // Every instance uses the Dialog style from AppResources, whatever layout is set later.
        super(context, AppResources.Style.Dialog);
        this.title = title;
        this.message = message;
        this.positiveCallback = positiveCallback;
        this.negativeCallback = negativeCallback;
    }

    public void setContentLayout(int layoutId) {
        setContentView(layoutId);
        ((TextView) findViewById(AppResources.Id.alert_title_text)).setText(title);
        ((TextView) findViewById(AppResources.Id.custom_alert_dialog_msg_text)).setText(message);
        bindButton(AppResources.Id.custom_alert_dialog_positive_button, positiveCallback);
        bindButton(AppResources.Id.custom_alert_dialog_negative_button, negativeCallback);
    }

    private void bindButton(int id, final DialogFactory.ClickCallback callback) {
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the callback runs with this dialog already closed, so it
                // can open another dialog or leave the screen.
                dismiss();
                if (callback != null) {
                    callback.onClick();
                }
            }
        });
    }
}
