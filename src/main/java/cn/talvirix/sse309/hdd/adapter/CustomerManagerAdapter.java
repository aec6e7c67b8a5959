/*
 * Binds FeedInfo entries to rows of the customer manager list, reusing inflated rows through a
 * ViewHolder kept in each view's tag. getItem and getItemId return the entry and its position, so
 * list clicks can map back to the list given to the constructor.
 */
package cn.talvirix.sse309.hdd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.model.FeedInfo;

import java.util.ArrayList;

public class CustomerManagerAdapter extends BaseAdapter {
	private ArrayList<FeedInfo> customers;
	private LayoutInflater inflater;

	public CustomerManagerAdapter(final Context context,
			final ArrayList<FeedInfo> customers) {
		inflater = LayoutInflater.from(context);
		this.customers = customers;
	}

	@Override
	public int getCount() {
		return customers.size();
	}

	@Override
	public Object getItem(int position) {
		return customers.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.activity_customer_manager_item, null);
			holder = new ViewHolder();
			holder.projectNameView = (TextView) convertView
					.findViewById(R.id.tv_project_name);
			holder.customerNameView = (TextView) convertView
					.findViewById(R.id.tv_customer_name);
			holder.stateView = (TextView) convertView
					.findViewById(R.id.tv_project_state);
			holder.stateLogoView = (ImageView) convertView
					.findViewById(R.id.tv_project_state_logo);
			holder.commissionView = (TextView) convertView
					.findViewById(R.id.tv_project_commission);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Row text comes from FeedInfo getters: getContent for the customer name, getTeacherName
		// for the state and getTime for the project name. stateLogoView is looked up but keeps the
		// image its layout defines.
		holder.customerNameView.setText(customers.get(position).getContent());
		holder.stateView.setText(customers.get(position).getTeacherName());
		// Appending an empty string turns getFavor's value into a String, so setText takes it as
		// text whatever its type.
		holder.commissionView.setText(customers.get(position).getFavor() + "");
		holder.projectNameView.setText(customers.get(position).getTime());
		return convertView;
	}

	private final class ViewHolder {
		TextView customerNameView;
		TextView projectNameView;
		TextView stateView;
		ImageView stateLogoView;
		TextView commissionView;
	}

}
