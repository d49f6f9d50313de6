package app.blocklist;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Raw bytes of the app's images, looked up by drawable name.
 */
public final class ResourceLoader {

    private ResourceLoader() {
    }

    /**
     * The bytes of the drawable of that name, or null when there is none.
     */
    public static byte[] loadBytes(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        // getIdentifier returns 0 for a name with no drawable.
        if (id == 0) return null;
        try (InputStream in = context.getResources().openRawResource(id)) {
            return readAll(in);
        } catch (IOException e) {
            // An I/O error is logged and then treated like a missing drawable.
            AppLogger.e("ResourceLoader", e.getMessage());
            return null;
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // With a non-empty buffer, read only returns 0 or less at end of stream, so this copies
        // everything.
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
