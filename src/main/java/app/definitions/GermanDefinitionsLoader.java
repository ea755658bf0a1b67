/*
 * Passes the file name de_definitions.txt and the caller's context to the inherited
 * WordLoader.load, through one shared INSTANCE.
 */
package app.definitions;

import android.content.Context;

public final class GermanDefinitionsLoader extends WordLoader {
    public static final GermanDefinitionsLoader INSTANCE = new GermanDefinitionsLoader();

    public final void loadDefinitions(Context context) {
        super.load(context, "de_definitions.txt");
    }
}
