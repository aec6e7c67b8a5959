/*
 * Shows a project's photos in a grid. The project name and a serializable ImageRef list arrive as
 * intent extras, each image becomes a 640-size URL, and the URL array goes to a PhotoGridAdapter.
 * Thumbnail size and spacing are read from dimension resources into fields, and the grid also gets
 * a global layout listener and an item click listener.
 */
package cn.talvirix.sse309.hdd.activity;

import android.os.Bundle;
import android.widget.GridView;

import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.adapter.PhotoGridAdapter;
import cn.talvirix.sse309.hdd.model.ImageRef;

import java.util.ArrayList;
import java.util.List;

/**
 * 照片墙页面. 用于显示项目相集。
 */
public class PhotosWallActivity extends BaseActivity {

    private String projectName;
    GridView photoWall;
    List<String> thumbnailUrls;
    private String[] thumbUrlArray;
    PhotoGridAdapter photoAdapter;
    int thumbnailSize;
    int thumbnailSpacing;
    private ArrayList<ImageRef> photos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photos_wall);
        // Must run before initGrid, which uses projectName and thumbUrlArray filled here.
        loadPhotoData();
        initGrid();
    }

    /**
     * 加载照片数据。<br/>
     * 该方法将从Bundle中读取照片信息。
     */
    private void loadPhotoData() {
        // 得到intent数据
        projectName = getIntentExtras().getString("projectName");
        // Requires the "imageList" extra, since photos.size() is read right after.
        photos = (ArrayList<ImageRef>) getIntentExtras().getSerializable("imageList");

        thumbnailUrls = new ArrayList<String>();
        thumbUrlArray = new String[photos.size()];

        int length = photos.size();
        String thumbnailUrl;
        for (int i = 0; i < length; i++) {

            // The same URL goes into both the adapter array and the list, so index i in each
            // matches photos.get(i).
            thumbnailUrl = photos.get(i).buildUrl(640);
            thumbUrlArray[i] = thumbnailUrl;

            thumbnailUrls.add(thumbnailUrl);
        }

        thumbnailSize = getResources().getDimensionPixelSize(R.dimen.image_thumbnail_size);
        thumbnailSpacing = getResources().getDimensionPixelSize(R.dimen.image_thumbnail_spacing);

    }

    /**
     * 将照片显示与照片墙上。<br/>
     * 该方法使用GridView进行Item的填充。
     */
    private void initGrid() {

        // 设置标题
        getTitleView().setText(projectName);

        photoWall = (GridView) findViewById(R.id.photo_wall);
        photoAdapter = new PhotoGridAdapter(this, android.R.layout.simple_list_item_1, thumbUrlArray, photoWall);
        photoWall.setAdapter(photoAdapter);
        photoWall.getViewTreeObserver().addOnGlobalLayoutListener(new PhotosWallLayoutListener(this));
        photoWall.setOnItemClickListener(new PhotosWallItemClickListener(this));
    }

    @Override
    public String getPageName() {
        return null;
    }

}
