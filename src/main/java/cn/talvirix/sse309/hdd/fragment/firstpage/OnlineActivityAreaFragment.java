/*
 * Shows a fixed layout for the online activity area, with no data loading or listeners.
 */
package cn.talvirix.sse309.hdd.fragment.firstpage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.talvirix.sse309.hdd.R;

public class OnlineActivityAreaFragment extends Fragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// With no parent given, the root's layout parameters are not built from the container.
		return inflater.inflate(R.layout.fragment_online_activity_area, null);
	}
}
