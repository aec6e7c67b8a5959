/*
 * Binds Project objects to product search result rows, each with a network image, name, view
 * count, zone, price with unit, location and up to three keyword labels. Rows are recycled through
 * a view holder stored in the view's tag. Images load through the request queue and disk cache
 * obtained from the AppData singleton.
 */
package cn.talvirix.sse309.hdd.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.cache.DiskImageCache;
import cn.talvirix.sse309.hdd.model.Project;
import cn.talvirix.sse309.hdd.util.StringUtils;
import cn.talvirix.sse309.hdd.util.UnitConverter;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.util.List;

public class ProductSearchAdapter extends BaseAdapter {
    /**
     * TAG used for system debug
     */
   private static  final String TAG = "FirstPageFragmentAdapter";
    private LayoutInflater inflater;

    private List<Project> products;

    /**
     * Both are fetched from AppData once per adapter, when it is created.
     */
    private RequestQueue requestQueue = AppData.getInstance().getRequestQueue();
    private DiskImageCache imageCache = AppData.getInstance().getCacheHelper();
    public ProductSearchAdapter(Context context, List<Project> products) {
        inflater = LayoutInflater.from(context);
        this.products = products;
    }

    @Override
    public int getCount() {
        return products.size();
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
        // Logs each bind at verbose level with the position and the recycled view, printed as null
        // when a new row is inflated.
        Log.v(TAG,"getView " + position + " " + convertView);
        ProductViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_search_product_item, null);
            holder = new ProductViewHolder();
            /*得到各个控件的对象*/
            holder.imageView = (NetworkImageView) convertView.findViewById(R.id.niv_projectImage);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_projectName);
            holder.viewCountText = (TextView) convertView.findViewById(R.id.tv_viewCount);
            holder.zoneText = (TextView) convertView.findViewById(R.id.tv_projectZone);
            holder.priceText = (TextView) convertView.findViewById(R.id.tv_completePrice);
            holder.locationText=(TextView)convertView.findViewById(R.id.tv_projectLocation);
            holder.keywordText1=(TextView)convertView.findViewById(R.id.tv_projectKeyword1);
            holder.keywordText2=(TextView)convertView.findViewById(R.id.tv_projectKeyword2);
            holder.keywordText3=(TextView)convertView.findViewById(R.id.tv_projectKeyword3);
            /*绑定ViewHolder对象*/
            convertView.setTag(holder);
        } else {
            holder = (ProductViewHolder) convertView.getTag();
        }
        // Every view of the row is set on each bind, so a recycled row shows nothing of its
        // previous project.
        Project info = products.get(position);
        holder.imageView.setDefaultImageResId(R.drawable.default_240);
        holder.imageView.setErrorImageResId(R.drawable.default_240);
        // getEndDate() supplies the image URL, getStartDate() the zone text and getManager() the
        // location.
        holder.imageView.setImageUrl(info.getEndDate(), new ImageLoader(requestQueue, imageCache));
        holder.nameText.setText(info.getProjectName());
        holder.viewCountText.setText(info.getCompletedCount()+"");
        holder.zoneText.setText(info.getStartDate());
        // The price text is getProjectCode() followed by the unit name UnitConverter gives for
        // getStatus().
        String unit = UnitConverter.getUnitName(info.getStatus());//设置佣金的时候加上计量单位
        holder.priceText.setText(info.getProjectCode() + unit);
        holder.priceText.setText(info.getProjectCode() + unit);
        holder.locationText.setText(info.getManager());
        // getDepartment() is split on spaces and the first three parts fill the keyword labels; a
        // label with no part is hidden and parts past the third are not shown, so two parts fill
        // labels 1 and 2 and hide label 3.
        String[] temp = StringUtils.split(info.getDepartment(), " ");
        //设置关键字
        if (temp.length >= 1) {
            holder.keywordText1.setVisibility(View.VISIBLE);
            holder.keywordText1.setText(temp[0]);
        } else {
            holder.keywordText1.setVisibility(View.GONE);
        }
        if (temp.length >= 2) {
            holder.keywordText2.setVisibility(View.VISIBLE);
            holder.keywordText2.setText(temp[1]);
        } else {
            holder.keywordText2.setVisibility(View.GONE);
        }
        if (temp.length >= 3) {
            holder.keywordText3.setVisibility(View.VISIBLE);
            holder.keywordText3.setText(temp[2]);
        } else {
            holder.keywordText3.setVisibility(View.GONE);
        }
        return convertView;
    }



    /**
     * The holder is stored as the row's tag so a recycled row skips the findViewById lookups.
     */
    public final class ProductViewHolder {
        public NetworkImageView imageView;/*显示图片的ImageView*/
        public TextView viewCountText;/*显示浏览人数的TextView*/
        public TextView nameText;/*显示名称的TextView*/
        public TextView zoneText;/*显示区域的TextView*/
        public TextView priceText;/*显示佣金的TextView*/
        public TextView locationText;/*显示地点的TextView*/
        public TextView keywordText1;/*显示关键字1的TextView*/
        public TextView keywordText2;/*显示关键字2的TextView*/
        public TextView keywordText3;/*显示关键字3的TextView*/
    }
}
