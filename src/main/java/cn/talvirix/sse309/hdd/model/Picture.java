package cn.talvirix.sse309.hdd.model;

import android.graphics.Bitmap;

import java.io.Serializable;

/**@desc 图片*/
public class Picture implements Serializable {
	
	private String title;//标题
	private String url;  //地址
	/**
	 * Bitmap is not Serializable, so it is transient and is null after
	 * deserialization.
	 */
	private transient Bitmap bitmap; //图片
	private String localPath; //本地地址
	private static final long serialVersionUID = 1L;
	private int id;
	private int kind;
	
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
	/**
	 * @return 标题
	 */
	public String getTitle() {
		return title;
	}
	
	/**
	 * @param title 标题
	 */
	public void setTitle(String title) {
		this.title = title;
	}
	
	/**
	 * @return 地址
	 */
	public String getUrl() {
		return url;
	}
	
	/**
	 * @param url 地址
	 */
	public void setUrl(String url) {
		this.url = url;
		
	}
	
	/**
	 * @return 图片
	 */
	public Bitmap getBitmap() {
		return bitmap;
	}
	
	/**
	 * @param bitmap 图片
	 */
	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}
	
	/**
	 * @return 本地路径
	 */
	public String getLocalPath() {
		return localPath;
	}
	/**
	 * @param localPath 本地路径
	 */
	public void setLocalPath(String localPath) {
		this.localPath = localPath;
	}
	/**
	 * This leaves id and kind at 0 and all strings and the bitmap null.
	 */
	public Picture(){
		
	}
	/**
	 * The argument order is title, url, bitmap, localPath, id, kind.
	 */
	public Picture(String title, String url, Bitmap bitmap,String localPath,int id,int kind) {
		this.title = title;
		this.url = url;
		this.bitmap = bitmap;
		this.localPath = localPath;
		this.id = id;
		this.kind = kind;
	}
	public int getKind() {
		return kind;
	}
	public void setKind(int kind) {
		this.kind = kind;
	}

}
