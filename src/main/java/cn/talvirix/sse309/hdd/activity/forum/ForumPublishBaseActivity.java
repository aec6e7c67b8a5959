/*
 * Base for forum publish pages that adds a photo picker. Overriding setContentView inflates the
 * page, keeps it as rootView, sets the app-wide ImageSaver folder and SelectedPhotos limit, and
 * builds the camera/album popup and the photo grid. Selected photos live in the static
 * SelectedPhotos.selectedPhotos list: camera results add to it, onResume shows it by refreshing
 * the grid adapter, and clearSelectedImages empties it when the page finishes or is left with
 * back. Subclasses must call setContentView before touching imageGrid or imageAdapter, and must
 * supply the exit confirmation.
 */
package cn.talvirix.sse309.hdd.activity.forum;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.activity.BaseActivity;
import cn.talvirix.sse309.hdd.view.MyGridView;
import cn.talvirix.sse309.res.DialogFactory;
import com.king.photo.adapter.PhotoGridAdapter;
import com.king.photo.model.ImageItem;
import com.king.photo.model.SelectedPhotos;
import com.king.photo.util.ImageSaver;
import com.king.photo.util.StorageUtils;

public abstract class ForumPublishBaseActivity extends BaseActivity{
	
	private static final int REQUEST_CAPTURE = 1;
	
	private LinearLayout popupLayout;
	PhotoGridAdapter imageAdapter;
	protected MyGridView imageGrid;
	
	/**
	 * Copied into SelectedPhotos.maxCount, capping how many photos can be picked.
	 */
	private final int maxImageCount = 6;
	
	PopupWindow popupWindow = null;

	/** 根视图，该界面全部的控件 */
	View rootView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

    @Override
    public void setContentView(int layoutResID) {
        // The inflated root is kept so initPopupWindow can find the photo grid in it, so the
        // layout must contain gv_images.
        rootView = this.getLayoutInflater().inflate(layoutResID, null);
        
        super.setContentView(rootView);
        
        initPhotoConfig();
        initPopupWindow();
    }
    
	/**
     * 初始化ImageSaver和SelectedPhotos中的数据
     */
    private void initPhotoConfig() {
    	// 资源图片保存到固定文件夹
    	ImageSaver.saveDir = StorageUtils.getStorageDir(this, "HDD_Forum");
    	// 设置最大选择图片数量
    	SelectedPhotos.maxCount = maxImageCount;
		
	}

    /**
     * 初始化拍照弹出界面
     */
    private void initPopupWindow() {
		// 一些初始化，包括弹出一个PopWindow,选择相机或者相册
		View view = this.getLayoutInflater().inflate(R.layout.popup_window, null);
		
		popupLayout = (LinearLayout) view.findViewById(R.id.ll_popup);
		popupLayout.setOnClickListener(new DismissPopupClickListener(this));
		
		// Initialize popup window
		popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// A background drawable together with outside-touchable lets a touch outside the popup
		// dismiss it.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setAnimationStyle(R.style.PopupAnimation);
		
		Button cameraButton = (Button) view.findViewById(R.id.item_popupwindows_camera);
		Button photoButton = (Button) view.findViewById(R.id.item_popupwindows_Photo);
		Button cancelButton = (Button) view.findViewById(R.id.item_popupwindows_cancel);

		cameraButton.setOnClickListener(new DismissPopupRefreshListener(this));
		photoButton.setOnClickListener(new PopupShowAllImagesListener(this));
		cancelButton.setOnClickListener(new PopupCloseClickListener(this));

		imageGrid = (MyGridView) rootView.findViewById(R.id.gv_images);
		// A transparent selector removes the pressed highlight from grid cells.
		imageGrid.setSelector(new ColorDrawable(0));
		imageAdapter = new PhotoGridAdapter(this);
		imageGrid.setAdapter(imageAdapter);
		imageGrid.setOnItemClickListener(new PhotoGridClickListener(this));
		imageGrid.setOnItemLongClickListener(new PhotoGridLongClickListener(this));
	}
	
	@Override
	protected void onResume() {
		// 刷新图片
		imageAdapter.notifyDataSetChanged();
		// Runs after the adapter refresh above, which shows photos added while the page was away,
		// such as a camera result.
		super.onResume();
	}

	/**
	 * 打开照相机
	 */
	public void openCamera() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); 
		startActivityForResult(intent, REQUEST_CAPTURE);
	}
	
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
	        case REQUEST_CAPTURE:
	        	// -1 is Activity.RESULT_OK, so a cancelled capture or a full selection adds
	        	// nothing. Without an output URI the camera returns only a small bitmap in the
	        	// data extra, which is saved under the current time in milliseconds and added
	        	// along with its path.
	        	if (SelectedPhotos.selectedPhotos.size() < SelectedPhotos.maxCount && resultCode == -1) {
	                //从相机返回的数据
	                String name = String.valueOf(System.currentTimeMillis());
	                Bitmap photoBitmap = (Bitmap) data.getExtras().get("data");
	                String path = ImageSaver.save(photoBitmap, name);
	                ImageItem takePhoto = new ImageItem();
	                takePhoto.setBitmap(photoBitmap);
	                takePhoto.setPath(path);
	                SelectedPhotos.selectedPhotos.add(takePhoto);
				}
				break;
	        default:
	        	break;
        }
    }

	/**
     * 清除选择图片信息
     */
	protected void clearSelectedImages() {
		int count = SelectedPhotos.selectedPhotos.size();
		for (int i = 0; i < count; i++) {
			// Recycled bitmaps can no longer be drawn, so this must run only once the selection is
			// no longer shown. Items whose picture cannot be read have none. On an empty list
			// nothing happens, so repeated calls are harmless.
			Bitmap bitmap = SelectedPhotos.selectedPhotos.get(i).getBitmap();
			if (bitmap != null) {
				bitmap.recycle();
			}
		}
		SelectedPhotos.selectedPhotos.clear();
	}

	/**
     * 标题栏返回按钮点击事件处理
     */
    @Override
    protected void bindTitleClick() {
    	// The title's back button goes through a confirm step instead of leaving at once.
    	getLeftButton().setOnClickListener(new PublishConfirmClickListener(this));
    }
    
	/**
     * 按系统按钮退出时清空选择图片信息
     */
    @Override
    public void onBackPressed() {
    	// The static selection is cleared after leaving so it does not carry over into the next
    	// publish page.
    	super.onBackPressed();
		clearSelectedImages();
    }
    
    @Override
    public void finish() {
    	// 清除选择的图片
    	super.finish();
		clearSelectedImages();
    }
    
	@Override
	public String getPageName() {
		// Returns null unless a subclass overrides it.
		return null;
	}

	/**
	 * Shows the prompt that asks whether to drop the input; subclasses choose the dialog and pass
	 * the callback on.
	 */
	protected abstract void showExitConfirm(DialogFactory.ClickCallback callback);

	protected abstract void handleAction(int whichButton);

}
