/*
 * Builds its whole UI in the constructor: the list layout, the cancelable flag, the title, and the
 * caller's adapter in a ListView. A row tap passes this dialog and the tapped position to the
 * listener, if one was given, and then dismisses.
 */
package cn.talvirix.sse309.res;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A titled list of choices. A row tap calls listener.onClick(this, position), then dismisses.
 */
public class ListDialog extends Dialog {

    public ListDialog(Context context, String title, boolean cancelable, BaseAdapter adapter,
            final DialogInterface.OnClickListener listener) {
        super(context, AppResources.Style.Dialog);
        setContentView(AppResources.Layout.custom_list_dialog);
        setCancelable(cancelable);
        ((TextView) findViewById(AppResources.Id.alert_title_text)).setText(title);
        ListView listView = (ListView) findViewById(AppResources.Id.alert_listView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    listener.onClick(ListDialog.this, position);
                }
                // Dismiss runs even when the listener is null, so any tap closes the dialog; it
                // comes after the callback, so the listener still sees the dialog showing.
                dismiss();
            }
        });
    }
}
