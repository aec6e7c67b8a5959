/*
 * Base for pages that show web content under a shared title bar: setContentView stacks the title
 * bar above the page layout, finds its views, wires the back button and attaches a swipe-back
 * layout. MyWebViewClient enables JavaScript and, once a page finishes, injects a script that
 * makes each image clickable. A click reaches JavascriptInterface.openImage, which opens
 * BrowseImageActivity on all the page's image URLs at the clicked index. The title bar getters
 * return null until setContentView has run.
 */
package cn.talvirix.sse309.hdd.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.thirdpart.umeng.UMengShareSettingsActivity;
import cn.talvirix.sse309.hdd.view.DialogHelper;
import cn.talvirix.sse309.hdd.view.SwipeBackLayout;

import java.util.ArrayList;

@SuppressLint("SetJavaScriptEnabled")
public abstract class BaseWebViewActivity extends UMengShareSettingsActivity implements DialogInterface.OnCancelListener{
	public SwipeBackLayout swipeBackLayout;
	private Button backButton;
	private TextView titleView;
	private Button extrasButton1;
	private Button extrasButton2;
	/**
	 * Created on first use by showLoadingDialog and kept for reuse; setupQq only dismisses it.
	 */
	private Dialog loadingDialog;
	private ArrayList<String> imagePaths = new ArrayList<String>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void setContentView(int layoutResID) {
		// The title bar base_title3 is put on top of the page's layout; the window keeps no title
		// or action bar of its own, so any theme works.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		getLayoutInflater().inflate(R.layout.base_title3, root, true);
		getLayoutInflater().inflate(layoutResID, root, true);
		super.setContentView(root);
		
		// Only the enter animation is replaced here; the exit animation is set in finish and
		// onBackPressed.
		overridePendingTransition(R.anim.activity_ani_enter, 0);
		getWindow().setBackgroundDrawable(new ColorDrawable(0));	
		getWindow().getDecorView().setBackground(null);
		
		swipeBackLayout = (SwipeBackLayout) LayoutInflater.from(this).inflate(R.layout.swipe_back_layout, null);
		swipeBackLayout.attachToActivity(this);
		
		// These views live in base_title3, so they can only be found once the content is set.
		backButton = (Button) findViewById(R.id.btn_back);
		titleView = (TextView) findViewById(R.id.tv_title);
		extrasButton1 = (Button) findViewById(R.id.btn_extras1);
		extrasButton1.setVisibility(View.GONE);
		extrasButton2 = (Button) findViewById(R.id.btn_extras2);
		extrasButton2.setVisibility(View.GONE);
		// As written here, setupWeixin only makes the back button call finish, so it must run
		// after backButton is found.
		setupWeixin();
	}
	
	public void configurePlatforms() {
	}

	protected void setupWeixin() {
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	public abstract String getPageName();
	
	/**
	 * A null msg falls back to the default querying text. The dialog is built only on the first
	 * call, so later calls show it again with the first call's message and context, whatever msg
	 * they pass.
	 */
	protected void showLoadingDialog(Activity context, String msg) {
		if(msg == null) {
			msg = getString(R.string.querying_dialog_msg);
		}
		if(loadingDialog == null) {
			loadingDialog = DialogHelper.showLoadingDialog(context, msg);
		}
		loadingDialog.show();
	}
	
	
	/**
	 * Hides the dialog but keeps it, so the next showLoadingDialog reuses the same instance.
	 */
	protected void setupQq() {
		if(loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}
	
	public void openActivity(Class<?> pClass) {
		Intent intent = new Intent();
		intent.setClass(this, pClass);
		startActivity(intent);
	}

	public void openActivity(Class<?> pClass, Bundle pBundle) {
		Intent intent = new Intent();
		intent.setClass(this, pClass);
		intent.putExtras(pBundle);
		startActivity(intent);
	}
	
	protected Bundle getIntentExtras() {
		return getIntent().getExtras();
	}
	
	protected String getStringById(int id) {
		return getResources().getString(id);
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
	}
	
	public Button getBackButton() {
		return backButton;
	}

	public TextView getTitleView() {
		return titleView;
	}
	
	public Button getExtrasButton1() {
		return extrasButton1;
	}

	public Button getExtrasButton2() {
		return extrasButton2;
	}

	// Makes every image in the page open the image browser when clicked
	private void  injectImageClickScript(WebView view) {
		String javaScript = "javascript:(function(){var objs = document.getElementsByTagName(\"img\"); var urls = new Array();"
						+"for(var i=0;i<objs.length;i++)  {"
						+"    urls[i] = objs[i].src;  "
						+"        objs[i].onclick=function()  "
						+"    {  "
						+"        window.imagelistner.openImage(urls, this.src);  "
						+"    }  "
					    +"}"
					    +"})()";
		view.loadUrl(javaScript);
	}
	
	/**
	 * JavaScript is switched on at both page start and page finish, and the image script is
	 * injected only after super.onPageFinished, so it sees the finished DOM.
	 */
	public class MyWebViewClient extends WebViewClient {
		
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			return super.shouldOverrideUrlLoading(view, url);
		}
		@Override
	    public void onPageFinished(WebView view, String url) {
			view.getSettings().setJavaScriptEnabled(true);
			super.onPageFinished(view, url);
			injectImageClickScript(view);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			view.getSettings().setJavaScriptEnabled(true);
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
		}
		
		
	}
	
	public class JavascriptInterface {
        private Context context;
        public JavascriptInterface(Context context) {
                this.context = context;
        }
        /** 
         * @param urls 图片地址集合
         * @param currentUrl 图片的点击地址
         */  
        @android.webkit.JavascriptInterface
        public void openImage(String[] urls, String currentUrl) {  
			// The clicked image's index is the first position whose URL equals currentUrl, and it
			// stays 0 if none matches. For urls [a, b, a] and currentUrl a, the browser opens at
			// 0, not 2.
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			// The shared list is emptied first so URLs from an earlier click do not stay in it.
			imagePaths.clear();
			int index = 0;
			Boolean found = false;
			for(int i = 0; i < urls.length; i++) {
				imagePaths.add(urls[i]);
				System.out.println("Url:" + urls[i]);
				if(!found && urls[i].equals(currentUrl)) {
					found = true;
					index = i;
				}			
			}
			bundle.putSerializable(BrowseImageActivity.EXTRA_IMAGES_PATH, imagePaths);
			bundle.putInt(BrowseImageActivity.EXTRA_POSITION, index);
			intent.putExtras(bundle);
			intent.setClass(context, BrowseImageActivity.class);
			context.startActivity(intent);
        }
	} 
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(0, R.anim.activity_ani_exist);
	}
	
	@Override
	public void finish() {
		// overridePendingTransition has to follow finish to replace the closing animation with the
		// slide-out one.
		super.finish();
		overridePendingTransition(0, R.anim.activity_ani_exist);
		
	}
}
