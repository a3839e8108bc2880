/*
 * Holds the app's data store together with a Play Core ReviewManager, which is used to request
 * in-app reviews.
 */
package inappreview;

import android.content.Context;

import app.datastore.SnaptikDataStore;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;


public final class ReviewRepository {
    public final SnaptikDataStore dataStore;

    public final ReviewManager reviewManager;

    public ReviewRepository(Context context, SnaptikDataStore appDataStore) {
        this.dataStore = appDataStore;
        // The application context is preferred so the long-lived ReviewManager is not built on a
        // shorter-lived context. The passed context is used only when getApplicationContext
        // returns null.
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            context = applicationContext;
        }
        this.reviewManager = ReviewManagerFactory.create(context);
    }
}
