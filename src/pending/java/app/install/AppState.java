package app.install;

import android.content.ClipData;
import android.content.Context;

import androidx.annotation.NonNull;

import com.fm.openinstall.Configuration;

public class AppState {
    public Context appContext;

    public static final AppState INSTANCE = new AppState();

    public Configuration configuration;
    public Boolean cachedFlag;


    public Boolean cachedFlagTwo;
    public String extra;

    public String installData;
    public Boolean defaultFlag;
    public Runnable callback;
    public ClipData clipData;

    public static AppState getInstance() {
        return INSTANCE;
    }

    @NonNull
    public Configuration getConfiguration() {
        if(configuration == null) {
            configuration = Configuration.getDefault();
        }
        return configuration;
    }

    public void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public Runnable getCallback() {
        return callback;
    }

    public void setExtra(String afk) {
        this.extra = afk;
    }

    public void setCallback(Runnable callback) {
        this.callback = callback;
    }

    public String getInstallData() {
        return installData;
    }

    @NonNull
    public Boolean getCachedFlagTwo() {
        if(cachedFlagTwo == null) {
            cachedFlagTwo = DeviceChecks.computeFlagTwo(appContext);
        }
        return cachedFlagTwo;
    }

    public ClipData getClipData() {
        return clipData;
    }

    @NonNull
    public Boolean getDefaultFlag() {
        if(defaultFlag == null) {
            defaultFlag = true;
        }
        return defaultFlag;
    }

    public Context getAppContext() {
        return appContext;
    }

    public Boolean getCachedFlag() {
        if(cachedFlag == null) {
            cachedFlag = DeviceChecks.computeFlag(appContext);
        }
        return cachedFlag;
    }

    public void setDefaultFlag(Boolean defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public void setConfiguration(Configuration configuration){
        this.configuration = configuration;
    }

    public String getExtra() {
        return extra;
    }

    public void setCachedFlagTwo(Boolean cachedFlagTwo) {
        this.cachedFlagTwo = cachedFlagTwo;
    }

    public void setInstallData(String installData) {
        this.installData = installData;
    }

    public void setClipData(ClipData clipData) {
        this.clipData = clipData;
    }
}
