/*
 * Passes the file name en_definitions.txt and the caller's context to the inherited
 * WordLoader.load, through one shared INSTANCE.
 */
package app.definitions;

import android.content.Context;

public final class EnglishDefinitionsLoader extends WordLoader {
    public static final EnglishDefinitionsLoader INSTANCE = new EnglishDefinitionsLoader();

    public final void loadDefinitions(Context context) {
        super.load(context, "en_definitions.txt");
    }
}
