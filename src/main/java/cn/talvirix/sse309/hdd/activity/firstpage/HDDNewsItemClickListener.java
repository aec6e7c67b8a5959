/*
 * Toggles a tapped news row between a two-line preview and its full text, swapping the expand
 * arrow to match. It also removes the pushed-news badge from the tapped row. It reads
 * HDDNewsActivity's pushNewsId and reads and sets its isRefreshing, so the badge is removed at
 * most once while isRefreshing stays true.
 */
package cn.talvirix.sse309.hdd.activity.firstpage;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talvirix.sse309.hdd.R;

/**
 * activity item监听
 */
class HDDNewsItemClickListener implements AdapterView.OnItemClickListener {
        final HDDNewsActivity activity;
        /**
         * lineCount, maxLines and ivExpandImgView are overwritten on every click and describe only
         * the row tapped last.
         */
        int lineCount;
        int maxLines;
        ImageView ivExpandImgView;
        HDDNewsItemClickListener(HDDNewsActivity activity) {
            this.activity=activity;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view,
                                int position, long id) {

            lineCount = ((TextView)view.findViewById(R.id.tv_activityContent)).getLineCount();
            maxLines =((TextView)view.findViewById(R.id.tv_activityContent)).getMaxLines();
            ivExpandImgView =(ImageView)view.findViewById(R.id.iv_expand);

            // A row counts as collapsed when maxLines is 2. A collapsed row whose text has exactly
            // 2 lines is left as it is, because expanding it would change nothing.
            if (2 == maxLines && 2 != lineCount) {
                ((TextView)view.findViewById(R.id.tv_activityContent)).setMaxLines(lineCount);//设置最大行数为TextView的实际行数
                ivExpandImgView.setImageResource(R.drawable.activity_hdd_news_arrow_up);
            } else if (2 != maxLines) {
                ((TextView)view.findViewById(R.id.tv_activityContent)).setMaxLines(2);//设置最大行数为2
                ivExpandImgView.setImageResource(R.drawable.activity_hdd_news_arrow_down);//icon收起展开效果
            }
            // Only when a pushed news id is set does the first click on the row carrying the
            // badge (the title layout's second child) remove it. isRefreshing then stops later
            // clicks from removing again.
            if (activity.pushNewsId == -1) {

            } else {
                if(!activity.isRefreshing && ((RelativeLayout)view.findViewById(R.id.rl_activityTitle)).getChildCount() > 1) {
                    ((RelativeLayout)view.findViewById(R.id.rl_activityTitle)).removeViewAt(1);
                    activity.isRefreshing =true;
                }

            }
        }

    }
