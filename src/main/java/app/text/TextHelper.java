/*
 * Static helpers that build strings by concatenation, some appending to a caller-supplied
 * StringBuilder and returning its whole contents.
 */
package app.text;

import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.xmlpull.v1.XmlPullParser;

public class TextHelper {
    /**
     * String.valueOf turns a null value into "null", so null counts as 4; for example "abc" with
     * buffer 2 gives 5.
     */
    public static int sumLength(String value, int buffer) {
        return String.valueOf(value).length() + buffer;
    }

    /**
     * The builder is changed in place, and the returned string also holds any text it already had.
     */
    public static String appendExceptionLabel(RecyclerView view, StringBuilder builder) {
        builder.append(" " + view + ", adapter:" + view.getAdapter() + ", layout:" + view.getLayoutManager() + ", context:" + view.getContext());
        return builder.toString();
    }

    public static String concatUri(String prefix, Uri uri) {
        return prefix + uri;
    }

    /**
     * A null fragment or suffix is written as "null" by string concatenation.
     */
    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    public static String concat(String prefix, String suffix) {
        return prefix + suffix;
    }

    /**
     * The parser's position text comes first, then the suffix.
     */
    public static String appendPositionDescription(XmlPullParser parser, StringBuilder builder, String suffix) {
        builder.append(parser.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder newBuilder(String initial) {
        return new StringBuilder().append(initial);
    }
}
