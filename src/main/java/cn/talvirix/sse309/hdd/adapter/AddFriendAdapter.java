/*
 * Binds a list of UserProfile objects to rows of the add-friend screen, each showing a network
 * avatar, a user name and either a status label or an agree button chosen by the profile's
 * getPoints() value. Rows are recycled through a view holder kept in the view's tag. Avatars are
 * fetched through one Volley request queue shared by every instance of the adapter and a memory
 * cache owned by each instance.
 */
package cn.talvirix.sse309.hdd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.app.activity.mine.AddFriendActivity;
import cn.talvirix.sse309.hdd.cache.MemoryImageCache;
import cn.talvirix.sse309.hdd.model.UserProfile;
import cn.talvirix.sse309.hdd.thirdpart.huanxin.ChatAccount;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.Volley;

import java.util.List;

public class AddFriendAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private RequestQueue requestQueue;
    private MemoryImageCache imageCache;
    AddFriendActivity activity;
    public AddFriendAdapter(Context context,List<UserProfile>f){
        // The context must be an AddFriendActivity; any other context makes this cast throw
        // ClassCastException.
        activity=(AddFriendActivity)context;
        inflater = LayoutInflater.from(context);
        // Each adapter gets its own memory cache, so loaded avatars are not shared with other
        // screens. The Volley queue is shared by all adapters of this class.
        requestQueue = getSharedRequestQueue(context);
        imageCache=new MemoryImageCache();
        friends=f;
    }

    private static RequestQueue sharedRequestQueue;

    /**
     * Synchronized so two adapters created at once cannot each build a queue; building it from the
     * application context keeps it from holding the first activity.
     */
    private static synchronized RequestQueue getSharedRequestQueue(Context context) {
        if (sharedRequestQueue == null) {
            sharedRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return sharedRequestQueue;
    }
    List<UserProfile> friends;
    @Override
    public int getCount() {
        // friends is the caller's own list, not a copy, so changes to it show after
        // notifyDataSetChanged.
        return friends.size();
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
        AddFriendViewHolder holder=null;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_add_friend_item, null);
            holder = new AddFriendViewHolder();
            holder.imageView = (NetworkImageView) convertView.findViewById(R.id.niv_userImage);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_userName);
            holder.statusView = (TextView) convertView.findViewById(R.id.tv_added);
            holder.actionButton=(Button)convertView.findViewById(R.id.btn_agree);
            convertView.setTag(holder);
        }
        else {
            holder = (AddFriendViewHolder) convertView.getTag();
        }
        // A new ImageLoader is built on every bind over the shared queue and this adapter's cache.
        holder.imageView.setDefaultImageResId(R.drawable.default_user_portrait);
        holder.imageView.setErrorImageResId(R.drawable.default_user_portrait);
        holder.imageView.setImageUrl(friends.get(position).getAvatarUrl(), new ImageLoader(requestQueue, imageCache));
        holder.nameView.setText(friends.get(position).getUserName());
        // getPoints() selects the row state: 0 hides label and button, 1 shows 已添加, 2 shows the
        // agree button, 3 shows 待验证. Any other value changes neither view, so a recycled row keeps
        // its previous item's state.
        int status=friends.get(position).getPoints();
        if(status==0){
             holder.statusView.setVisibility(View.GONE);
            holder.actionButton.setVisibility(View.GONE);
        }
        if(status==1){
             holder.statusView.setVisibility(View.VISIBLE);
            holder.statusView.setText("已添加");
            holder.actionButton.setVisibility(View.GONE);
            // syncCurrentUser runs each time a status-1 row is bound, including when it scrolls
            // back into view.
            ChatAccount.syncCurrentUser();
        }
        if(status==2){
             holder.statusView.setVisibility(View.GONE);
            holder.actionButton.setVisibility(View.VISIBLE);
            // A fresh listener is attached on each bind so the button carries the current
            // position.
            holder.actionButton.setOnClickListener(new AddUserClickListener(this,position));
        }
        if(status==3){
             holder.statusView.setVisibility(View.VISIBLE);
            holder.statusView.setText("待验证");
            holder.actionButton.setVisibility(View.GONE);
        }

        return convertView;
    }


    public final class AddFriendViewHolder{
        public NetworkImageView imageView;
        public TextView nameView;
        public TextView statusView;
        public Button actionButton;
    }
}
