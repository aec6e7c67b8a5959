/*
 * Binds ContactInfo objects to team rows showing a level, a member count and a bonus, recycling
 * rows through a holder stored in the view's tag.
 */
package cn.talvirix.sse309.hdd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.model.ContactInfo;

import java.util.List;

public class TeamAdapter extends BaseAdapter{
    private List<ContactInfo> teams;
    public TeamAdapter(Context context,List<ContactInfo> teams){
        inflater=LayoutInflater.from(context);
        this.teams=teams;
    }
    @Override
    public int getCount() {
        return teams.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike getItemId, which always returns 0, this returns the ContactInfo at the position.
        return teams.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
    private class TeamViewHolder{
        TextView levelText;
        TextView numText;
        TextView bonusText;
    }
    private LayoutInflater inflater;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TeamViewHolder holder = null;
               // A new holder is made only with a new row; a recycled row reuses the one in its
               // tag, and all three texts are overwritten below.
               if(convertView==null){
            holder = new TeamViewHolder();
            convertView = inflater.inflate(R.layout.activity_team_item, null);
            holder.levelText = (TextView) convertView.findViewById(R.id.tv_team_level);
            holder.numText = (TextView) convertView.findViewById(R.id.tv_team_num);
            holder.bonusText = (TextView) convertView.findViewById(R.id.tv_team_bonus);
            convertView.setTag(holder);
            //在给View添加Tag的时候，视图就会记住这些子UI组件
        }
               else {

                   holder = (TeamViewHolder) convertView.getTag();
               }
        // Labels are built from ContactInfo getters: getContactName() plus 级团队, getContactPhone()
        // plus 人, and getContactEmail() as is; a name of 2 shows as 2级团队.
        holder.levelText.setText(teams.get(position).getContactName()+"级"+"团队");
        holder.numText.setText(teams.get(position).getContactPhone()+"人");
        holder.bonusText.setText(teams.get(position).getContactEmail());

        return convertView;
    }
}
