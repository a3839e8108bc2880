package config;

import com.video.downloader.snapx.domain.model.UpdateAppInfo;

import com.google.gson.reflect.TypeToken;

/** TypeToken to deserialize the update notice. */
public final class UpdateAppInfoTypeToken extends TypeToken<UpdateAppInfo> {
}
