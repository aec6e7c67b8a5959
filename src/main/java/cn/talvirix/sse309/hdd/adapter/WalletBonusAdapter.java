/*
 * Lists bonus records under a leading total row. Position 0 shows the total passed to the
 * constructor, and each later position shows the record before it, with its amount and formatted
 * time. All rows share one layout and are reused through a ViewHolder in the view tag.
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

public class WalletBonusAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<ScoreItem> records;
	private float total;

	public WalletBonusAdapter(final Context context,
			final List<ScoreItem> records, final float total) {
		inflater = LayoutInflater.from(context);
		this.records = records;
		this.total = total;
	}

	@Override
	public int getCount() {
		// The extra row holds the total, so an empty record list still yields one row. With three
		// records, positions 0 to 3 are shown and position 3 reads records.get(2).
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
					R.layout.activity_wallet_transaction_bonus_item, null);
			holder = new ViewHolder();
			holder.amountView = (TextView) convertView
					.findViewById(R.id.tv_wallet_history_price);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.tv_wallet_history_time);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// 第一行显示总计，其余行对应 records[position - 1]
		if (position != 0) {
			holder.amountView.setText("¥" + records.get(position - 1).getWeight());
			holder.timeView.setText(DateUtils.formatDate(records.get(position - 1)
					.getLabel()));
			convertView.setTag(holder);
		} else {
			holder.amountView.setText("总计：");
			// total is a float, so it prints in Java's float form: 12.5 gives "¥12.5" and 12 gives
			// "¥12.0".
			holder.timeView.setText("¥" + total);
		}

		return convertView;
	}

	private final class ViewHolder {
		public TextView amountView;
		public TextView timeView;
	}
}
