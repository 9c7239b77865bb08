package app.gifmaker.presenter;

import androidx.lifecycle.MutableLiveData;

import com.brivaza.gifmaker.bean.UserInfo;

import app.media.Prefs;
import app.support.GsonUtils2;

/**
 * 全局用户信息管理器
 */
public class UserInfoHolder {
    public static UserInfoHolder instance;
    public static MutableLiveData<UserInfo> liveUser = new MutableLiveData<>();
    public UserInfo user;

    public static UserInfoHolder getInstance() {
        if (instance == null) {
            instance = new UserInfoHolder();
        }
        return instance;
    }

    public void saveUser(UserInfo user) {
        this.user = user;
        Prefs.putString("user_info", GsonUtils2.toJson(user));
        // postValue allows calls from any thread. Observers receive the value on the main thread.
        liveUser.postValue(user);
    }

    // 创建一个游客身份
    public UserInfo createGuestUser() {
        // The guest user is local only. It is not stored until it is passed to saveUser.
        UserInfo user = new UserInfo();
        user.setNickname("游客");
        user.setLocalUser(true);
        return user;
    }

    // 登录状态判断
    public boolean isLoggedIn() {
        // user must be set. Local (guest) users count as logged out.
        return !user.getLocalUser();
    }
}
