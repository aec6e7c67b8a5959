/*
 * Lists commission records after a total row, using the same layout for both. Position 0 shows the
 * total given to the constructor, and position n shows records.get(n - 1) with its amount and
 * formatted time. Inflated rows are reused through a ViewHolder stored in the view tag.
 */
package cn.talvirix.sse309.hdd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.model.ScoreItem;
import cn.talvirix.sse309.hdd.util.DateUtils;

import java.util.List;

public class WalletCommissionAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<ScoreItem> records;
	private float total;

	public WalletCommissionAdapter(final Context context,
			final List<ScoreItem> records, final float total) {

		inflater = LayoutInflater.from(context);
		this.records = records;
		this.total = total;
	}

	@Override
	public int getCount() {
		// The added row holds the total, so with no records the list still shows that one row.
		return records.size() + 1;
	}

	@Override
	public Object getItem(int i) {
		return null;
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.activity_wallet_transaction_commission_item, null);
			holder = new ViewHolder();
			holder.amountView = (TextView) convertView
					.findViewById(R.id.textView1);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.textView2);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// 第一行显示总计，其余行对应 records[position - 1]
		if (position != 0) {
			// getWeight's value is shown as the amount after "¥", and getLabel's string is
			// formatted as the time.
			holder.amountView.setText("¥" + records.get(position - 1).getWeight());
			holder.timeView.setText(DateUtils.formatDate(records.get(position - 1)
					.getLabel()));
			convertView.setTag(holder);
		} else {
			holder.amountView.setText("总计：");
			// Concatenating the float total uses its float string form, so a total of 0 shows as
			// "¥0.0".
			holder.timeView.setText("¥" + total);
		}

		return convertView;
	}

	private final class ViewHolder {
		public TextView amountView;
		public TextView timeView;
	}
}
