/*
 * Binds a list of MenuItem2 into rows of four text views, reusing rows through a holder kept in
 * each view's tag. The label, icon URL, route and tag values are written into the name, phone,
 * salary and bonus fields of each row. getItem returns the list element itself.
 */
package cn.talvirix.sse309.hdd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.model.MenuItem2;

import java.util.List;

public class TeamMemberListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<MenuItem2> items;
	
	/**
	 * Stores the caller's list by reference; it must be non-null because getCount reads its size.
	 */
	public TeamMemberListAdapter(Context context, List<MenuItem2> items){
		this.inflater = LayoutInflater.from(context);
		this.items = items;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the element at this position; an out-of-range position throws
		// IndexOutOfBoundsException from the list.
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		TeamMemberHolder holder;
		
		// The holder is built only for a freshly inflated row and then kept in its tag for later
		// reuse.
		if(convertView == null){
			holder = new TeamMemberHolder();
			convertView = inflater.inflate(R.layout.activity_my_sub_team_members_item, null);
			
			holder.userName = (TextView)convertView.findViewById(R.id.tv_userName);
			holder.phoneNumber = (TextView)convertView.findViewById(R.id.tv_phoneNumber);
			holder.salary = (TextView)convertView.findViewById(R.id.tv_currentSalary);
			holder.bonus = (TextView)convertView.findViewById(R.id.tv_currentBonus);
			convertView.setTag(holder);
		}
		else{
			holder = (TeamMemberHolder)convertView.getTag();
		}
		
		// All four fields are rewritten on every bind, so recycled rows never show the previous
		// item's values.
		holder.userName.setText(items.get(position).getLabel());
		holder.phoneNumber.setText(items.get(position).getIconUrl());
		holder.salary.setText(items.get(position).getRoute());
		holder.bonus.setText(items.get(position).getTag());
		
		return convertView;
	}
	
	/**
	 * Package-private fields are enough because only this adapter reads them.
	 */
	private class TeamMemberHolder{
		TextView userName;
		TextView phoneNumber;
		TextView salary; //用于设置工资。
		TextView bonus;  //用于设置奖金
	}

}
