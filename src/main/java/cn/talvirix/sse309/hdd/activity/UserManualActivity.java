/*
 * Shows a fixed usage guide under the title 用户手册 with the right title-bar view hidden. The guide
 * is assembled as HTML paragraphs, each wrapped in a grey font tag, and converted with
 * Html.fromHtml into styled text for a single TextView. Nothing is loaded from outside, so
 * changing the guide means editing these appended strings.
 */
package cn.talvirix.sse309.hdd.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import cn.talvirix.sse309.hdd.R;

/**
 * 用户使用说明界面
 */

public class UserManualActivity extends BaseActivity{
    private TextView manualText;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_manual);
        getTitleTextView().setText("用户手册");
        getRightView().setVisibility(View.INVISIBLE);
        manualText = (TextView) findViewById(R.id.tv_activity_user_manual);
        StringBuffer content = new StringBuffer();
        content.append("<p> <font color='#7A7A7A' size='2'>好东东通过行业、区域精准划分，全方位整合项目资源，用户可以快速获取、传递项目信息，将客户资料信息远程上传，实现销售结果。</font></p>")
                .append("<p> <font color='#7A7A7A' size='2'>【论坛】可以让会员自由进行平台之外资源信息的交流互换，真正实现客户百分百成交。</font></p>")
                .append("<p> <font color='#7A7A7A' size='2'>【礼包】获取额外红利，增强平台人气与热度。</font></p>")
                .append("<p> <font color='#7A7A7A' size='2'>【好友】能实现营销圈层的有效沟通、资源互换，达到共赢。</font></p>")
                .append("<p> <font color='#7A7A7A' size='2'>【我的团队】功能实时查看销售结果进度，在客户端用户能及时地了解相关商品信息，并实时地查询用户自身盈利状况，且方便用户间迅速沟通、交流。</font></p>")
                .append("<p> <font color='#7A7A7A' size='2'>在服务器端及时处理来自客服端的信息，发放佣金，发布新闻等，为用户提供更好的服务</font></p>")
                .append("<p> <font color='#7A7A7A' size='2'>工欲善其事必先利其器，好东东旨在为房地产开发商以及销售人员建立一条更高效的信息获取渠道，为其谋利提供更多便捷。</font></p>")
                .append("<p> <font color='#7A7A7A' size='2'></font></p>")
        ;
        // The content is markup, so setText gets the styled result of Html.fromHtml rather than
        // the raw tags.
        manualText.setText(Html.fromHtml(content.toString()));
    }

    @Override
    public String getPageName(){
        return null;
    }
}
