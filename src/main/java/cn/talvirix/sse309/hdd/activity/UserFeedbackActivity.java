/*
 * Shows a text box and a submit button for user feedback. FeedbackFocusListener and
 * FeedbackSubmitListener each receive this activity. submitFeedback posts the typed text with the
 * stored AppData token as a FeedbackQuery through PostQueryTask, and FeedbackResultCallback
 * handles the reply.
 */
package cn.talvirix.sse309.hdd.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.network.query.FeedbackQuery;

public class UserFeedbackActivity extends BaseActivity{
    EditText suggestionEdit;
    private Button feedbackButton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_feedback);
        initViews();
    }

    private void initViews(){
        suggestionEdit = (EditText) findViewById(R.id.et_suggestion);
        feedbackButton = (Button) findViewById(R.id.btn_feed_back);
        suggestionEdit.setOnFocusChangeListener(new FeedbackFocusListener(this));
        feedbackButton.setOnClickListener(new FeedbackSubmitListener(this));
    }

    @Override
    public String getPageName(){
        return null;
    }

    final void submitFeedback(){
        // The text is read at the moment of sending, so whatever is in the box when submit fires
        // is what goes out.
        new PostQueryTask<>(new FeedbackResultCallback(this)).execute(
                new ApiRequest[]{new FeedbackQuery(suggestionEdit.getText().toString(), AppData.getToken())});
    }
}
