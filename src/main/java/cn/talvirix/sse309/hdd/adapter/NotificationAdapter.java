/*
 * Binds Notice objects to notification rows, each made of a left part filling the row and a right
 * part whose width is fixed by the constructor. A row shows the notice type name, a formatted time
 * and the text, and may carry a badge. Taps on the right part reach the listener given to
 * setOnItemClickListener through a NotificationItemClickHandler built for that row's position.
 */
package cn.talvirix.sse309.hdd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.model.Notice;
import cn.talvirix.sse309.hdd.util.DateUtils;

import java.util.List;

public class  NotificationAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private int rightWidth = 0;
    private List<Notice> notices;

    public NotificationAdapter(Context context, List<Notice> notices,int rightWidth) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.notices = notices;
        this.rightWidth = rightWidth;
    }

    @Override
    public int getCount() {
        return notices.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
         View itemView = null;
                // convertView is ignored and a fresh row is inflated on every call, so a badge
                // added below never lingers on another notice's row; the holder is filled but not
                // stored as a tag.
                itemView = inflater.inflate(R.layout.fragment_system_notification_item, null);
                NotificationViewHolder holder = new NotificationViewHolder();
                holder.leftLayout=(LinearLayout)itemView.findViewById(R.id.ll_item_left);
                holder.rightLayout=(RelativeLayout)itemView.findViewById(R.id.rl_item_right);
                holder.typeLayout=(RelativeLayout)itemView.findViewById(R.id.rl_noticeType);
                holder.typeText=(TextView)itemView.findViewById(R.id.tv_noticeType);
                holder.timeText=(TextView)itemView.findViewById(R.id.tv_noticeTime);
                holder.contentText=(TextView)itemView.findViewById(R.id.tv_noticeContent);
                holder.rightText=(TextView)itemView.findViewById(R.id.tv_item_right_txt);
                LinearLayout.LayoutParams leftParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
                holder.leftLayout.setLayoutParams(leftParams);
                // rightWidth is applied as a width in pixels through these LayoutParams.
                LinearLayout.LayoutParams rightParams = new LinearLayout.LayoutParams(rightWidth,
                        LinearLayout.LayoutParams.MATCH_PARENT);
                holder.rightLayout.setLayoutParams(rightParams);
                // The type name comes from Notice.getTypeName on getCount(), the time from
                // DateUtils.formatTime on getContent(), and the body from getTitle().
                holder.typeText.setText(Notice.getTypeName(notices.get(position).getCount()));
                holder.timeText.setText(DateUtils.formatTime(notices.get(position).getContent()));
                holder.contentText.setText(notices.get(position).getTitle());
                // A badge with count 1 is added only when getUnreadCount() returns 0; it sits
                // right of the type text, aligned with the top of the type layout.
                if (notices.get(position).getUnreadCount()==0){
                    com.badge.view.Badge badge = new com.badge.view.Badge(context);
                    badge.setBadgeCount(1);
//设置角标摆放的位置
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                    lp.addRule(RelativeLayout.RIGHT_OF, R.id.tv_noticeType);
                    lp.addRule(RelativeLayout.ALIGN_TOP,R.id.rl_noticeType);
                    holder.typeLayout.addView(badge, lp);
                }
                // The handler keeps the position bound here and looks up the adapter's listener
                // only when tapped.
                holder.rightLayout.setOnClickListener(new NotificationItemClickHandler(this,position));

        return itemView;
    }


    public final class NotificationViewHolder{
        public LinearLayout leftLayout;
        public RelativeLayout rightLayout;
        public RelativeLayout typeLayout;
        public TextView typeText;
        public TextView timeText;
        public TextView contentText;
        public TextView rightText;
    }

    /**
     * Null until setOnItemClickListener is called; taps before then do nothing.
     */
    NotificationItemClickListener itemClickListener=null;
    public void setOnItemClickListener(NotificationItemClickListener itemClickListener){
        this.itemClickListener=itemClickListener;
    }

    public interface NotificationItemClickListener {
        void onItemClick(View v, int position);
    }

}
