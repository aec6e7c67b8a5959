package cn.talvirix.sse309.hdd.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

/**
 * A mail address field that suggests common mail domains: typing "abc" offers "abc@qq.com",
 * "abc@163.com", ...; after "abc@1" only the domains starting with "1" remain. Choosing one
 * completes the address. Leaving the field checks the address (EmailFocusListener).
 */
public class EmailAutoCompleteTextView extends AutoCompleteTextView {

    private static final String[] DOMAINS = {"@qq.com", "@163.com", "@126.com", "@sina.com",
            "@sohu.com", "@gmail.com", "@hotmail.com", "@yahoo.com", "@139.com", "@foxmail.com"};

    public EmailAutoCompleteTextView(Context context) {
        super(context);
        init(context);
    }

    public EmailAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setAdapter(new DomainAdapter(context));
        setThreshold(1);
        setOnFocusChangeListener(new EmailFocusListener(this, context));
    }

    /** The typed text before "@". */
    private String localPart() {
        String text = getText().toString();
        int at = text.indexOf('@');
        return at == -1 ? text : text.substring(0, at);
    }

    /** Filters the domains by what follows "@"; a name without "@" offers them all. */
    @Override
    protected void performFiltering(CharSequence text, int keyCode) {
        String input = text.toString();
        int at = input.indexOf('@');
        if (at == -1) {
            if (input.matches("^[a-zA-Z0-9_]+$")) {
                super.performFiltering("@", keyCode);
            } else {
                dismissDropDown();
            }
        } else {
            super.performFiltering(input.substring(at), keyCode);
        }
    }

    /** A chosen domain is appended to the typed name. */
    @Override
    protected void replaceText(CharSequence domain) {
        super.replaceText(localPart() + domain);
    }

    private class DomainAdapter extends ArrayAdapter<String> {
        DomainAdapter(Context context) {
            super(context, android.R.layout.simple_dropdown_item_1line, DOMAINS);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView row = (TextView) super.getView(position, convertView, parent);
            row.setText(localPart() + getItem(position));
            return row;
        }
    }
}
