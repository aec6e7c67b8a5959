/*
 * Shows the session's superior value as the invite code and prepares share content from it: a
 * title from the team name, text carrying the code, the launcher icon, and a portal link with the
 * code as its code parameter. InviteButtonClickListener handles the share button.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.activity.BaseActivity;
import cn.talvirix.sse309.hdd.query.ApiRequest;

public class InviteActivity extends BaseActivity {
    private TextView inviteCodeView;
    private Button shareButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);

        getTitleView().setText("邀请加入");
        initViews();
    }

    private void initViews() {
        inviteCodeView = (TextView) findViewById(R.id.tv_invite_code);
        // The same superior value is repeated in the share text and link below, so all three carry
        // one code.
        inviteCodeView.setText(AppData.userSession.getSuperior());

        // The link's host is the API server's (the hdd.api.base setting).
        shareWithResource(AppData.userSession.getTeamName()+"的分享",
             "我正在使用好东东，欢迎你也加入，邀请码："+AppData.userSession.getSuperior(),
                R.drawable.ic_launcher,
                ApiRequest.getServer()
                        + "/portal/index.php?r=WebEdit/HtmlPage/GetHtmlPage&type=8&id=1&code="+AppData.userSession.getSuperior());


        shareButton = (Button) findViewById(R.id.btn_share_invite_code);
        shareButton.setOnClickListener(new InviteButtonClickListener(this));
    }

    @Override
    public String getPageName() {
        return null;
    }

}
