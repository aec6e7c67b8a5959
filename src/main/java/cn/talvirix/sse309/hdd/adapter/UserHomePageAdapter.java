/*
 * Binds Project objects to rows of a user's home page, filling four text views from Project
 * getters and reusing each inflated row through a ViewHolder kept in its tag.
 */
package cn.talvirix.sse309.hdd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.model.Project;

import java.util.List;

public class UserHomePageAdapter extends BaseAdapter {
	private Context context;
	private List<Project> projects;

	public UserHomePageAdapter(final Context context,
			final List<Project> projects) {
		this.context = context;
		this.projects = projects;
	}

	@Override
	public int getCount() {
		return projects.size();
	}

	/**
	 * getItem returns null and getItemId returns 0 for every row, so click handlers must look
	 * projects up by position in the constructor's list.
	 */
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
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();

			convertView = LayoutInflater.from(context).inflate(
					R.layout.activity_user_home_page_item, null);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.tv_projectName);
			holder.priceView = (TextView) convertView
					.findViewById(R.id.tv_completePrice);
			holder.salaryView = (TextView) convertView
					.findViewById(R.id.tv_salary);
			holder.bonusView = (TextView) convertView
					.findViewById(R.id.tv_my_bonus);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.nameView.setText(projects.get(position).getProjectName());
		// Prefixing "" turns getLocation's value into text for the price view. The salary and
		// bonus views show getDescription and getObjective.
		holder.priceView.setText("" + projects.get(position).getLocation());
		holder.salaryView.setText(projects.get(position).getDescription());
		holder.bonusView.setText(projects.get(position).getObjective());
		return convertView;
	}

	private class ViewHolder {
		TextView nameView;
		TextView priceView;
		TextView salaryView;
		TextView bonusView;
	}
}
