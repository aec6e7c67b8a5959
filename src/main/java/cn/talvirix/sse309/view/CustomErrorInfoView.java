package cn.talvirix.sse309.view;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.talvirix.sse309.res.AppResources;

/**
 * The loading / error panel that screens put over their content (id error_view). LOADING shows a
 * spinner, SUCCESS hides the panel, the other states show a message; a tap on a message means
 * "retry" and goes to the listener set with setOnClickListener. Taps while LOADING are ignored.
 */
public class CustomErrorInfoView extends FrameLayout {

    public enum ViewState {
        LOADING, SUCCESS, ERROR, EMPTY, FAILURE
    }

    private final View icon;
    private final TextView title;
    private final View loading;
    private ViewState state = ViewState.LOADING;

    public CustomErrorInfoView(Context context) {
        this(context, null);
    }

    public CustomErrorInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(AppResources.Layout.custom_error_info_layout, this, true);
        icon = findViewById(AppResources.Id.custom_error_info_icon);
        title = (TextView) findViewById(AppResources.Id.custom_error_info_title);
        loading = findViewById(AppResources.Id.custom_error_info_loading);
        showContent(ViewState.LOADING);
        // Touches on the panel never reach the content under it.
        setClickable(true);
    }

    public ViewState getState() {
        return state;
    }

    public void setState(ViewState state) {
        this.state = state;
        if (state == ViewState.SUCCESS) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        showContent(state);
    }

    /** Sets the spinner / icon / message for a visible state; the layout's visibility stays. */
    private void showContent(ViewState state) {
        boolean isLoading = state == ViewState.LOADING;
        loading.setVisibility(isLoading ? VISIBLE : GONE);
        icon.setVisibility(isLoading ? GONE : VISIBLE);
        title.setVisibility(isLoading ? GONE : VISIBLE);
        if (isLoading) {
            return;
        }
        int message;
        if (state == ViewState.EMPTY) {
            message = AppResources.StringRes.error_no_data;
        } else if (state == ViewState.FAILURE) {
            message = AppResources.StringRes.error_data_parse;
        } else if (isConnected()) {
            message = AppResources.StringRes.error_network_connect;
        } else {
            message = AppResources.StringRes.error_no_network;
        }
        title.setText(message);
    }

    private boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    @Override
    public boolean performClick() {
        if (state == ViewState.LOADING) {
            return false;
        }
        return super.performClick();
    }
}
