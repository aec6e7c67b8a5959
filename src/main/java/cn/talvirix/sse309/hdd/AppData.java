/*
 * Holds process-wide state for the app. onCreate builds the shared Volley request queue, the
 * device-info helper, the image cache directory, the disk image cache, the screen size, the filter
 * categories parsed from a raw resource and a location client. It then starts the chat SDK and
 * records whether it came up. Other code reaches this object through the static getInstance or
 * getContext and reads those members through getters, while login state and token come from the
 * static Team session. initialize is a separate step, not called from onCreate, that registers the
 * network monitor and the push service.
 */
package cn.talvirix.sse309.hdd;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;

import cn.talvirix.sse309.hdd.cache.DiskImageCache;
import cn.talvirix.sse309.hdd.database.DbHelper;
import cn.talvirix.sse309.hdd.model.FilterItem;
import cn.talvirix.sse309.hdd.model.Team;
import cn.talvirix.sse309.hdd.common.DeviceInfo;
import cn.talvirix.sse309.hdd.common.NetworkMonitor;
import cn.talvirix.sse309.hdd.common.PushManager2;
import cn.talvirix.sse309.hdd.thirdpart.huanxin.ChatManager;
import cn.talvirix.sse309.hdd.util.StorageUtils;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.baidu.location.l;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * 应用基类
 */
public class AppData extends Application {
    public static final String TAG = "AppData";
    public static String basePath;
    /**
     * Both stay 0 until onCreate copies the display metrics in, so reading them any earlier yields
     * a zero size.
     */
    public static int screenWidth = 0;
    public static int screenHeight = 0;
    /**
     * 推送管理
     */
    private PushManager2 pushManager;
    /**
     * Set at the start of onCreate; getInstance and getContext return null before that.
     */
    private static AppData instance;
    /**
     * 数据管理
     */
    private DeviceInfo dataManager;
    /**
     * Volley请求对象
     */
    private RequestQueue requestQueue;
    /**
     * 图片存储路径
     */
    private File imageDir;
    /**
     * 磁盘缓存类
     */
    private DiskImageCache cacheHelper;
    /**
     * 所有筛选项，按id索引
     */
    public static HashMap<Integer, FilterItem> filterItemsById = new HashMap<Integer, FilterItem>();
    /**
     * 所有筛选项，按名称索引
     */
    public static HashMap<String, Integer> filterIdsByName = new HashMap<String, Integer>();

    /**
     * 筛选项分类介绍
     */
    private HashMap<String, List<FilterItem>> filterTypes;
    /**
     * 用户信息
     * */
    public static Team userSession = Team.getInstance();
    public static String token = "";
    //获取屏幕数据对象
    private static DisplayMetrics displayMetrics = null;

    /**
     * 环信管理类
     */
    public static ChatManager chatManager = ChatManager.getInstance();

    /**
     * SDK是否初始化完成
     */
    public static Boolean initialized = false;

    public String lastError = null;

    //定位客户端
    public l locationClient;
    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before anything else so that any code reached from the steps below that calls
        // getInstance or getContext gets this object rather than null.
        instance = this;
        // A helper left from an earlier Application (a new one per test) would point at its files.
        DbHelper.releaseInstance();
        dataManager = new DeviceInfo(this);
        requestQueue = Volley.newRequestQueue(this);
        imageDir = StorageUtils.getDiskCacheDir(this, "image");
        cacheHelper = DiskImageCache.getInstance();
        displayMetrics = getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        // The map of filter lists keyed by category name is built once here from the bundled raw
        // resource; setFilterTypes can later replace it wholesale.
        filterTypes = FilterItem.parseFilters(getResources().openRawResource(R.raw.filter_type));
        locationClient = new l(getApplicationContext());

        //初始化环信

        if(chatManager.onInit(this))
        {
            // Set only when the chat SDK reports success; on failure the flag keeps its false
            // default.
            initialized = true;
        }
    }

    /**
     * 注册网络监听并初始化推送
     */
    public String initialize() {
        //注册网络监听器
        NetworkMonitor.getInstance().register(getApplicationContext());
        //初始化推送
        pushManager = PushManager2.getInstance();
        pushManager.initialize(this.getApplicationContext());
        // Fixed string, returned whatever the registration and push setup did.
        return "Init Done";
    }

    /**
     * 在内存很低，并且后台进程不可得时提前调用
     *
     * @see android.app.Application#onLowMemory()
     */
    @Override
    public void onLowMemory() {
        Log.d(TAG, "onLowMemory...");
        super.onLowMemory();
    }

    @Override
    public void onTerminate() {
        Log.d(TAG, "onTerminate");
    }

    public static AppData getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public DeviceInfo getDataManager() {
        return dataManager;
    }

    /**
     * Returns the same DeviceInfo reference as getDataManager, so changes made through either one
     * are shared.
     */
    public DeviceInfo getDataManagerCopy() {
        return dataManager;
    }

    public static String getToken() {
        // Reads the motto of the shared Team session, not the static token field.
        return userSession.getMotto();
    }
    public static boolean isLoggedIn()
    {
        return userSession.getActive();
    }

    /**
     * Delegates to isLoggedIn, so both report the session's active flag.
     */
    public static boolean isLogin() {
        return isLoggedIn();
    }

    public HashMap<String, List<FilterItem>> getFilterTypes() {
        return filterTypes;
    }

    public void setFilterTypes(HashMap<String, List<FilterItem>> filterTypes) {
        this.filterTypes = filterTypes;
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }

    public File getImageDir() {
        return imageDir;
    }

    public DiskImageCache getCacheHelper() {
        return cacheHelper;
    }

}
