package app.gifmaker.presenter;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.brivaza.gifmaker.bean.UserInfo;
import com.brivaza.gifmaker.net.NetRepo;

import app.media.Prefs;
import app.support.GsonUtils2;

/**
 * 全局用户信息管理器
 */
public class UserInfoHolder {
    public static UserInfoHolder instance;
    public static MutableLiveData<UserInfo> userLiveData = new MutableLiveData<>();
    public static MutableLiveData<UserInfo> userInfoLiveData = userLiveData;
    public UserInfo userInfo;

    public static UserInfoHolder getInstance() {
        if (instance == null) {
            instance = new UserInfoHolder();
        }
        return instance;
    }

    public static UserInfoHolder instance() {
        return getInstance();
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    // Keeps the user in memory and tells the observers; it is not written to Prefs.
    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        userLiveData.postValue(userInfo);
    }

    public void saveUserInfo(UserInfo user) {
        this.userInfo = user;
        Prefs.putString("user_info", GsonUtils2.toJson(user));
        // postValue allows calls from any thread. Observers receive the value on the main thread.
        userLiveData.postValue(user);
    }

    // Re-reads the user saved under "user_info"; without one, a guest user.
    public UserInfo loadUserInfo() {
        String userJson = Prefs.getString2("user_info", "");
        if (TextUtils.isEmpty(userJson)) {
            return createDefault();
        }
        return (UserInfo) GsonUtils2.fromJson(userJson, new UserInfoRepository(this).getType());
    }

    // The account being logged out, identified by its user id.
    public String getToken() {
        return userInfo == null ? "" : String.valueOf(userInfo.getId());
    }

    // 退出登录：清除会话 cookie，回到游客身份
    public void logout(String token) {
        NetRepo.INSTANCE.clearCookie();
        saveUserInfo(createDefault());
    }

    // 创建一个游客身份
    public UserInfo createDefault() {
        // The guest user is local only. It is not stored until it is passed to saveUserInfo.
        UserInfo user = new UserInfo();
        user.setNickname("游客");
        user.setLocalUser(true);
        return user;
    }

    // 登录状态判断
    public boolean isLoggedIn() {
        // userInfo must be set. Local (guest) users count as logged out.
        return !userInfo.getLocalUser();
    }

    public boolean isLogin() {
        return isLoggedIn();
    }
}
