package inappreview;

import android.content.Context;

import lb.f_2;
import lb.i_2;

import storage.AppDataStore;

public final class ReviewRepository {
    public final AppDataStore dataStore;

    public final f_2 reviewManager;

    public ReviewRepository(Context context, AppDataStore appDataStore) {
        this.dataStore = appDataStore;
        // Prefers the application context, which outlives any Activity passed in. Falls back to
        // the given context when it is null.
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            context = applicationContext;
        }
        this.reviewManager = new f_2(new i_2(context));
    }
}
