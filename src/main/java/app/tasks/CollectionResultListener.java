/*
 * Turns a successful achievement load into a plain list for a ResultCallback. It copies each item
 * from the AnnotatedData payload into a new ArrayList and passes that list to onSuccess.
 */
package app.tasks;

import app.callbacks.ResultCallback;

import com.google.android.gms.games.AnnotatedData;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;
import java.util.Collection;

public final class CollectionResultListener implements OnSuccessListener<AnnotatedData<AchievementBuffer>> {
    public final ResultCallback callback;

    public CollectionResultListener(ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    @Override
    public void onSuccess(AnnotatedData<AchievementBuffer> data) {
        ResultCallback resultCallback = this.callback;
        Collection collection = new ArrayList();
        Iterable iterable = data.get();
        // A null payload still leads to onSuccess, which then receives an empty list.
        if (iterable != null) {
            // A Collection is copied in one addAll call, while any other Iterable is walked item
            // by item; both give the list in the payload's iteration order.
            if (iterable instanceof Collection) {
                ((Collection) collection).addAll((Collection) iterable);
            } else {
                for (Object item : iterable) {
                    collection.add(item);
                }
            }
        }
        resultCallback.onSuccess(collection);
    }
}
