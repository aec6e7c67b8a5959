/*
 * Persists the session object held in AppData.userSession to the private SharedPreferences file
 * "userInfo" and loads it back. A few standalone values (bonus, fans, login phone and password)
 * are written straight to the same file without touching the session object. saveUserInfo and
 * restoreUserInfo must agree on the keys below, and every value is read back with a default, so a
 * cleared or never-written file restores with the login flag false. Restoring also logs the chat
 * account in again when AppData reports a logged-in user. The portrait paths are computed once,
 * when the class is first used, from the application's files directory.
 */
package cn.talvirix.sse309.hdd.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.database.DbHelper;
import cn.talvirix.sse309.hdd.model.ImageRef;
import cn.talvirix.sse309.hdd.thirdpart.huanxin.ChatAccount;

import com.easemob.chat.EMChatManager;

import java.io.File;

public class UserSession {
	
	/** prefs file name */
	private static final String prefsName = "userInfo";
	/* save user info to shareprefs */
	private static final String tokenKey = "token";
	
	private static final String userIdKey = "userId";
	private static final String userNameKey = "userName";
	private static final String genderKey = "gender";
	
	private static final String emailKey = "email";
	private static final String idNumberKey = "idNumber";
	private static final String backupPhoneKey = "backupPhone";
	
	private static final String industryKey = "industry";
	private static final String addressKey = "address";
	
	private static final String firstZoneKey = "firstZone";
	private static final String secondZoneKey = "secondZone";
	private static final String thirdZoneKey = "thirdZone";
	
	private static final String inviteCodeKey = "inviteCode";
	private static final String huanxinUserIdKey = "huanxin_userId";
	private static final String huanxinPasswordKey = "huanxin_password";
	
	private static final String isLoginKey = "isLogin";
	
	private static final String loginPhoneKey = "loginPhone";
	private static final String loginPasswordKey = "loginPassword";
	
	private static final String imageDirKey = "imageDir";
	private static final String extKey = "ext";
	private static final String ratioKey = "ratio";
	
	private static final String fansKey = "fans";
	private static final String bonusKey = "bonus";
	
	/** portrait file path */
	public static final String portraitPath = AppData.getInstance()
			.getApplicationContext().getFilesDir().getAbsolutePath()+"/portrait.png";

	/**
	 * The same files directory with a trailing slash, so a file name can be appended directly.
	 */
	public static final String portraitDirPath = AppData.getInstance()
			.getApplicationContext().getFilesDir().getAbsolutePath()+"/";

	
	 /**
	  * Copies every session field into one editor and commits them together; a null string from a
	  * getter is stored as a removal of that key, so restore then returns its default null.
	  */
	 public static void saveUserInfo(){
		 SharedPreferences prefs = AppData.getInstance().
				 getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		 SharedPreferences.Editor editor = prefs.edit();
		 editor.putString(tokenKey, AppData.userSession.getToken());
		 editor.putInt(userIdKey, AppData.userSession.getUserId());
		 editor.putString(userNameKey, AppData.userSession.getUserName());
		 editor.putInt(genderKey, AppData.userSession.getGender());
		 editor.putString(emailKey, AppData.userSession.getEmail());
		 editor.putString(idNumberKey, AppData.userSession.getIdNumber());
		 editor.putString(addressKey, AppData.userSession.getAddress());
		 editor.putString(firstZoneKey, AppData.userSession.getFirstZone());
		 editor.putString(secondZoneKey, AppData.userSession.getSecondZone());
		 editor.putString(thirdZoneKey, AppData.userSession.getThirdZone());
		 editor.putString(inviteCodeKey, AppData.userSession.getInviteCode());
		 editor.putString(huanxinUserIdKey, AppData.userSession.getHuanxinUserId());
		 editor.putString(huanxinPasswordKey, AppData.userSession.getHuanxinPassword());
		 editor.putBoolean(isLoginKey, AppData.userSession.isLogin());
		 editor.putString(backupPhoneKey, 	AppData.userSession.getBackupPhone());
		 editor.putString(loginPhoneKey, AppData.userSession.getLoginPhone());
		 editor.putString(loginPasswordKey, AppData.userSession.getLoginPassword());
		 editor.putString(industryKey, AppData.userSession.getIndustry());
		 // The image keys are written only when an image reference exists; otherwise values from
		 // an earlier save remain, and a file that never had them restores to "", "" and 1.
		 if(AppData.userSession.getImageRef() != null){
			 editor.putString(imageDirKey, AppData.userSession.getImageRef().getPrefix());
			 editor.putString(extKey, AppData.userSession.getImageRef().getSuffix());
			 editor.putInt(ratioKey, AppData.userSession.getImageRef().getSize());
		 }
		 // commit writes to disk synchronously on the calling thread before returning.
		 editor.commit();
	 }
	 
	
	 /**
	  * Bonus and fans are kept as strings outside the session object; their getters return "0"
	  * when nothing was saved or after clearPrefs.
	  */
	 public static void saveBonus(String bonus){
		 SharedPreferences prefs = AppData.getInstance().
				 getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		 SharedPreferences.Editor editor = prefs.edit();
		 editor.putString(bonusKey, bonus);
		 editor.commit();
	 }
	 
	 public static String getBonus(){
		 SharedPreferences prefs = AppData.getInstance().
				 getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		 String bonus = prefs.getString(bonusKey, "0");
		 return bonus;
	 }
	 
	 public static void saveFans(String fans){
		 SharedPreferences prefs = AppData.getInstance().
				 getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		 SharedPreferences.Editor editor = prefs.edit();
		 editor.putString(fansKey, fans);
		 editor.commit();
	 }
	 
	 public static String getFans(){
		 SharedPreferences prefs = AppData.getInstance().
				 getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		 String fans = prefs.getString(fansKey, "0");
		 return fans;
	 }
	 
	
	 /**
	  * Changes only the stored login phone; AppData.userSession keeps its own value, and a later
	  * saveUserInfo overwrites this key with it.
	  */
	 public static void saveLoginPhone(String loginPhone){
		 SharedPreferences prefs = AppData.getInstance().
				 getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		 SharedPreferences.Editor editor = prefs.edit();
		 editor.putString(loginPhoneKey, loginPhone);
		 editor.commit();
	 }
	 
	
	 /**
	  * Same pattern as saveLoginPhone: a later saveUserInfo replaces this value with the session's
	  * login password.
	  */
	 public static void saveLoginPassword(String loginPassword){
		 SharedPreferences prefs = AppData.getInstance().
				 getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		 SharedPreferences.Editor editor = prefs.edit();
		 editor.putString(loginPasswordKey, loginPassword);
		 editor.commit();
	 }
	 
	 
	 /**
	  * Overwrites every field of AppData.userSession, including ones already set in memory, with
	  * stored values or defaults of null, 0 and false.
	  */
	 public static void restoreUserInfo(){
		 SharedPreferences prefs = AppData.getInstance().
				 getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		 if(null != prefs){
			 /* restore user info */
			 AppData.userSession.setToken(prefs.getString(tokenKey, null));
			 AppData.userSession.setUserId(prefs.getInt(userIdKey, 0));
			 AppData.userSession.setUserName(prefs.getString(userNameKey, null));
			 AppData.userSession.setGender(prefs.getInt(genderKey, 0));
			 AppData.userSession.setEmail(prefs.getString(emailKey, null));
			 AppData.userSession.setIdNumber(prefs.getString(idNumberKey, null));
			 AppData.userSession.setBackupPhone(prefs.getString(backupPhoneKey, null));
			 AppData.userSession.setAddress(prefs.getString(addressKey, null));
			 AppData.userSession.setFirstZone(prefs.getString(firstZoneKey, null));
			 AppData.userSession.setSecondZone(prefs.getString(secondZoneKey, null));
			 AppData.userSession.setThirdZone(prefs.getString(thirdZoneKey, null));
			 AppData.userSession.setInviteCode(prefs.getString(inviteCodeKey, null));
			 AppData.userSession.setHuanxinUserId(prefs.getString(huanxinUserIdKey, null));
			 AppData.userSession.setHuanxinPassword(prefs.getString(huanxinPasswordKey, null));
			 AppData.userSession.setLogin(prefs.getBoolean(isLoginKey, false));
			 AppData.userSession.setLoginPhone(prefs.getString(loginPhoneKey, null));
			 AppData.userSession.setLoginPassword(prefs.getString(loginPasswordKey, null));
			 AppData.userSession.setIndustry(prefs.getString(industryKey, null));
			 // A new ImageRef is always set, so getImageRef is non-null after restore even when no
			 // image was ever saved.
			 ImageRef ref = new ImageRef();
			 ref.setPrefix(prefs.getString(imageDirKey, ""));
			 ref.setSuffix(prefs.getString(extKey, ""));
			 ref.setSize(prefs.getInt(ratioKey, 1));
			 AppData.userSession.setImageRef(ref);
			 
			 // Runs after the fields above are restored, because the chat user id and password
			 // passed to login2 come from them.
			 if(AppData.isLoggedIn()){
				 /* login huanxin */
				 ChatAccount.login2(
						 AppData.userSession.getHuanxinUserId(), 
						 AppData.userSession.getHuanxinPassword());
			 }
		 }
		 
	 }
	 
	 /**
	  * Decodes the file again on each call; BitmapFactory.decodeFile returns null if the file is
	  * missing or cannot be decoded.
	  */
	 public static Bitmap getPortraitBitmap() {
			return BitmapFactory.decodeFile(portraitPath);
		}
	
	/* Remove user info from sharepref, set isLogin=false */
	 public static void logout() {
			// Clear prefs
			clearPrefs();
			// Set isLogin=false
			AppData.userSession.setLogin(false);
			// delete portrait file
			deletePortraitFile();
			/* logout from huanxin */
			EMChatManager.getInstance().logout();
			// Prefs are cleared and committed before the chat logout and the database release, so
			// the stored session is already gone if either of these throws.
			DbHelper.releaseInstance();
	}
	
	
	/** clear user info sharedpreferences */
	 public static void clearPrefs(){
		 // Clears every key in the file, so bonus, fans and the saved login phone and password go
		 // too, not only the session fields.
		 SharedPreferences prefs = AppData.getInstance().
				 getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		 SharedPreferences.Editor editor = prefs.edit();
		 editor.clear();
		 editor.commit();
	}
	
	 public static void deletePortraitFile(){
			File fd = new File(portraitPath);
			// Only an existing portrait is deleted; a missing one is not an error.
			if(fd.exists()){
				fd.delete();
			}
	 }

}
